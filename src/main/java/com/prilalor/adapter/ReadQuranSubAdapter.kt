/*
 * Shows the subcategories of a Quran reading category in a RecyclerView, writing each one's cName
 * into the reading row layout that ReadQuranAdapter also uses. Rows bind from subCategory by
 * position, and the adapter neither filters nor reacts to taps.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prilalor.R
import com.prilalor.bean.ReadAndListenModel
import com.prilalor.comman_class.RegularTextview

class ReadQuranSubAdapter(var context: Context, var subCategory: List<ReadAndListenModel.Data.SubCategory>) : RecyclerView.Adapter<ReadQuranSubAdapter.SubViewHolder>() {

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        val mView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_row_read_quean, parent, false)
        return SubViewHolder(mView)
    }

    fun getSelectedList(): List<ReadAndListenModel.Data.SubCategory> {
        return subCategory
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so pooled holders are never shared across positions.
        return position
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int, subCategoryList: List<ReadAndListenModel.Data.SubCategory>) {
            val QuranReadName = itemView.findViewById<RegularTextview>(R.id.tvReadQuran)
            // A layout without the text view leaves the row empty rather than failing.
            if (QuranReadName != null)
                QuranReadName.text = subCategoryList[position].cName
        }

    }
}
