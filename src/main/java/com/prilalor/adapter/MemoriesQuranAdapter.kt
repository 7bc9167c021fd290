/*
 * Shows memorisation entries as a plain RecyclerView list, one text row per entry showing its
 * memoriseName, with no click handling. Rows bind from the current subCategory by position, and
 * getSelectedList hands back that same list.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prilalor.R
import com.prilalor.bean.MemoriesQuranModel
import com.prilalor.comman_class.RegularTextview

class MemoriesQuranAdapter(var context: Context, var subCategory: List<MemoriesQuranModel.Data>) : RecyclerView.Adapter<MemoriesQuranAdapter.SubViewHolder>() {

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        val mView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_row_memories_quran, parent, false)
        return SubViewHolder(mView)
    }

    fun getSelectedList(): List<MemoriesQuranModel.Data> {
        return subCategory
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so holders are never shared between positions.
        return position
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int, subCategoryList: List<MemoriesQuranModel.Data>) {
            val QuranReadName = itemView.findViewById<RegularTextview>(R.id.tvMemoriesQuran)
            // A row layout without this text view is left blank instead of failing.
            if (QuranReadName != null)
                QuranReadName.text = subCategoryList[position].memoriseName
        }

    }
}
