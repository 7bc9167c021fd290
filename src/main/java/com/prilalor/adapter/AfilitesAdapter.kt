/*
 * RecyclerView adapter that inflates item_row_affiliate for each row. On bind, it fills the row's
 * name text and thumbnail from the AffiliateModel.Data at that position. The item count follows
 * whatever list subCategory holds, so replacing it only shows after a notify call.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.prilalor.R
import com.prilalor.bean.AffiliateModel
import com.prilalor.comman_class.RegularTextview

/**
 * One row per affiliate, showing its company name and thumbnail; taps are handled by the screen.
 */
class AfilitesAdapter(var context: Context, var subCategory: List<AffiliateModel.Data>) : RecyclerView.Adapter<AfilitesAdapter.SubViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        return SubViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_affiliate, parent, false))
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int, subCategoryList: List<AffiliateModel.Data>) {
            // Views are looked up again on every bind. The ?. leaves the row untouched where the
            // layout lacks the view.
            itemView.findViewById<RegularTextview>(R.id.tvAffiliateName)?.text = subCategoryList[position].companyName
            // Fresco loads the thumbnail from the thumbUrl string.
            itemView.findViewById<SimpleDraweeView>(R.id.ivAffiliateThumb)?.setImageURI(subCategoryList[position].thumbUrl)
        }
    }
}
