/*
 * RecyclerView adapter that inflates item_row_dashbord for each tile and binds the DashBord at
 * that position. The count is the size of subCategory, so replacing the list needs a notify call
 * before the grid shows it.
 */
package com.prilalor.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.prilalor.R
import com.prilalor.comman_class.RegularTextview
import com.prilalor.model.DashBord

/**
 * One dashboard tile per DashBord, showing its image and label; taps are handled by the screen.
 */
class DashBordGridAdapter(var activity: Activity, var subCategory: List<DashBord>) : RecyclerView.Adapter<DashBordGridAdapter.SubViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        return SubViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_dashbord, parent, false))
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int, subCategoryList: List<DashBord>) {
            // image is a drawable resource id, so the picture comes from the app's own resources
            // and not from the network.
            itemView.findViewById<ImageView>(R.id.ivDashBord)?.setImageResource(subCategoryList[position].image)
            itemView.findViewById<RegularTextview>(R.id.tvDashBord)?.text = subCategoryList[position].name
        }
    }
}
