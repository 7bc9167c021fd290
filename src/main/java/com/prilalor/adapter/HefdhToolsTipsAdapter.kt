/*
 * Lists HIfdhToolsTipsModel.Data items as item_row_hifdh_tools_and_tips rows. Each row shows the
 * option name and, when there is one, the option description in a second text view. The adapter
 * passes its whole list and the row position to SubViewHolder.bind, which reads the entry at that
 * position.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prilalor.R
import com.prilalor.bean.HIfdhToolsTipsModel
import com.prilalor.comman_class.RegularTextview

class HefdhToolsTipsAdapter(var context: Context, var subCategory: List<HIfdhToolsTipsModel.Data>) : RecyclerView.Adapter<HefdhToolsTipsAdapter.SubViewHolder>() {


    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.item_row_hifdh_tools_and_tips, parent, false)
        return SubViewHolder(listItem)
    }

    fun getSelectedList(): List<HIfdhToolsTipsModel.Data> {
        return subCategory
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the row it was first
     * bound to.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, subCategoryList: List<HIfdhToolsTipsModel.Data>) {
           // The address view is only made visible and filled when optionDes differs from the
           // empty string; otherwise bind leaves that view's visibility and text as they are.
           if (!subCategoryList.get(position).optionDes.equals("")){
               itemView.findViewById<RegularTextview>(R.id.tvHifdhToolsTipsAddress)?.visibility=View.VISIBLE
               itemView.findViewById<RegularTextview>(R.id.tvHifdhToolsTipsAddress)?.text=subCategoryList.get(position).optionDes
           }
            itemView.findViewById<RegularTextview>(R.id.tvHifdhToolsTipsName)?.setText(subCategoryList.get(position).optionName)
        }
    }


}
