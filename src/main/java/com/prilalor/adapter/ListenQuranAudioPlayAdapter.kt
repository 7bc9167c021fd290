/*
 * Lists audio entries by name in a RecyclerView. Tapping an entry opens the audio list screen for
 * that entry and closes the current activity. Rows bind straight from subCategory by position, and
 * a search filter over that same list is built on first request.
 */
package com.prilalor.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout

import com.prilalor.R
import com.prilalor.activity.Act_ListenDisplyAudionList
import com.prilalor.bean.ListenQuranAudioModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.custom_filter.ListenQuranSearchFilter

class ListenQuranAudioPlayAdapter(var context: Activity, var subCategory: List<ListenQuranAudioModel.Data>) : RecyclerView.Adapter<ListenQuranAudioPlayAdapter.SubViewHolder>() {

    /**
     * Created lazily by filter and then kept, so every caller gets the same filter instance.
     */
    private var searchFilter: ListenQuranSearchFilter? = null

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        holder.bind(position, subCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        val mView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_row_listen_quean_audio, parent, false)
        return SubViewHolder(mView)
    }

    fun getSelectedList(): List<ListenQuranAudioModel.Data> {
        return subCategory
    }

    override fun getItemCount(): Int {
        return subCategory.size
    }

    /**
     * The filter is built from subCategory as it stands at first access; later reads return the
     * cached one.
     */
    val filter: Filter get() {
        if (searchFilter == null)
            searchFilter = ListenQuranSearchFilter(subCategory, this);
        return searchFilter as Filter;
    }


    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a pooled holder is only reused for the same
        // position.
        return position
    }

    inner class SubViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int, subCategoryList: List<ListenQuranAudioModel.Data>) {
            val QuranReadName = itemView.findViewById<RegularTextview>(R.id.tvAudioListenName)
            // When the layout has no name view, the text is skipped instead of throwing.
            if (QuranReadName != null)
                QuranReadName.text = subCategoryList[position].name


            val llListRead = itemView.findViewById<LinearLayout>(R.id.redirect)
            // Unlike the name view, a missing redirect view throws here. The listener is replaced
            // on each bind, so it uses the position the row was last bound with.
            llListRead!!.setOnClickListener {
                // The entry's name and url go out as the extras "name" and "webview_url".
                // Finishing afterwards removes this list from the back stack.
                context.startActivity(Intent(context, Act_ListenDisplyAudionList::class.java).putExtra("name",subCategoryList[position].name).putExtra("webview_url",subCategoryList[position].url))
                context.finish()
            }


        }

    }
}
