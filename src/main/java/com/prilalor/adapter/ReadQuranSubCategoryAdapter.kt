/*
 * Lists subcategory titles in a RecyclerView, one item_row_read_quean row per
 * ReadAndListenSubCategoryModel.Data. onBindViewHolder hands the position and the whole list to
 * SubViewHolder.bind, which picks out that entry itself.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilalor.R
import com.prilalor.bean.ReadAndListenSubCategoryModel
import com.prilalor.comman_class.RegularTextview

class ReadQuranSubCategoryAdapter(
    var context: Context,
    var subCategory: List<ReadAndListenSubCategoryModel.Data>,
) : RecyclerView.Adapter<ReadQuranSubCategoryAdapter.SubViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        return SubViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_read_quean, parent, false))
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)

    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    /**
     * Returning the position gives each row its own view type (0, 1, 2 for three rows), so a
     * recycled holder is only reused at the same position; onCreateViewHolder ignores the value
     * and inflates the same layout every time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    fun getSelectedList(): List<ReadAndListenSubCategoryModel.Data> {
        return subCategory
    }


    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // to keep all the methods of viewholders and binding them to data

        fun bind(position: Int, subCategoryList: List<ReadAndListenSubCategoryModel.Data>) = with(itemView) {
            // The ?. leaves the row untouched when its layout has no tvReadQuran view.
            itemView.findViewById<RegularTextview>(R.id.tvReadQuran)?.text = subCategoryList[position].title



        }
    }
}
