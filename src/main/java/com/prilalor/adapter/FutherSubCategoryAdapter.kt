/*
 * Shows a list of FuthertHifdhRshouseModel.Data.Pdf entries in a RecyclerView, with one
 * item_row_read_quean row per entry and the entry's name as the row's text. The RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it, and getItemCount takes the
 * list size from subCategory.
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

class FutherSubCategoryAdapter(var context: Context, var subCategory: List<FuthertHifdhRshouseModel.Data.Pdf>) : RecyclerView.Adapter<FutherSubCategoryAdapter.SubViewHolder>() {


    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.item_row_read_quean, parent, false)
        return SubViewHolder(listItem)
    }

    fun getSelectedList(): List<FuthertHifdhRshouseModel.Data.Pdf> {
        return subCategory
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position it was first built for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, subCategoryList: List<FuthertHifdhRshouseModel.Data.Pdf>) {
            val tvReadQuran = itemView.findViewById<RegularTextview>(R.id.tvReadQuran)
            // The row's text is the name of the entry at this position in the list passed in from
            // onBindViewHolder.
            tvReadQuran?.setText(subCategoryList.get(position).name)

        }
    }


}
