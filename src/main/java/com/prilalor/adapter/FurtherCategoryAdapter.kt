/*
 * RecyclerView adapter that inflates item_row_hifdh_tools_and_tips for each
 * FuthertHifdhRshouseModel.Data. On bind it always sets the name line, and it sets the second text
 * view only when there is a description. For example, a null or "" optionDes collapses that line
 * with GONE, while any other text shows it.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilalor.R
import com.prilalor.comman_class.RegularTextview
import com.prilalor.model.FuthertHifdhRshouseModel

/**
 * One row per further Hifdh resource, with its optionName and, when given, its optionDes.
 */
class FurtherCategoryAdapter(var context: Context, var subCategory: List<FuthertHifdhRshouseModel.Data>) : RecyclerView.Adapter<FurtherCategoryAdapter.SubViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        return SubViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_hifdh_tools_and_tips, parent, false))
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int, subCategoryList: List<FuthertHifdhRshouseModel.Data>) {
            // Looked up once and used by both branches. If the layout lacks this view, it is null
            // and the ?. calls change nothing.
            val tvAddress = itemView.findViewById<RegularTextview>(R.id.tvHifdhToolsTipsAddress)
            // Rows are recycled, so the description line is hidden again when optionDes is empty.
            if (!subCategoryList[position].optionDes.isNullOrEmpty()) {
                tvAddress?.visibility = View.VISIBLE
                tvAddress?.text = subCategoryList[position].optionDes
            } else {
                tvAddress?.visibility = View.GONE
            }
            // The name line has no empty check, so a null optionName simply leaves it blank.
            itemView.findViewById<RegularTextview>(R.id.tvHifdhToolsTipsName)?.text = subCategoryList[position].optionName
        }
    }
}
