/*
 * Lists training videos in a RecyclerView, one item_row_taraweeh_traning_video row per
 * TaraWeehTraningVideoModel.Data, each row showing a thumbnail, a title and a description.
 * onBindViewHolder passes the position and the whole list to SubViewHolder.bind, which reads that
 * entry's fields; getSelectedList returns the same list the adapter was built with.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.prilalor.R
import com.prilalor.bean.TaraWeehTraningVideoModel
import com.prilalor.comman_class.RegularTextview

class TaraWeehLerningVideoAdapter(
    var context: Context,
    var subCategory: List<TaraWeehTraningVideoModel.Data>,
) : RecyclerView.Adapter<TaraWeehLerningVideoAdapter.SubViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        return SubViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_taraweeh_traning_video, parent, false))
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)

    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    /**
     * Every row gets a distinct view type equal to its position; onCreateViewHolder ignores it and
     * always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    fun getSelectedList(): List<TaraWeehTraningVideoModel.Data> {
        return subCategory
    }


    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // to keep all the methods of viewholders and binding them to data

        fun bind(position: Int, subCategoryList: List<TaraWeehTraningVideoModel.Data>) = with(itemView)
        {

            // This lookup has no ?., so the row layout must contain llVideoImage; Fresco's
            // SimpleDraweeView loads the thumbnail from the URL string.
            itemView.findViewById<SimpleDraweeView>(R.id.llVideoImage).setImageURI(subCategoryList[position].thumbUrl)
            itemView.findViewById<RegularTextview>(R.id.tvVideoName)?.text = subCategoryList[position].videoTitle
            itemView.findViewById<RegularTextview>(R.id.tvVideoDec)?.text = subCategoryList[position].description

        }
    }
}
