/*
 * Android Filter over the reciter list. performFiltering runs on the Filter's worker thread and
 * only reads the list. publishResults then runs on the UI thread, installs the match list as the
 * adapter's subCategory and redraws. The source list is never changed, so every query filters from
 * the full set.
 */
package com.prilalor.custom_control.custom_filter

import android.widget.Filter
import com.prilalor.adapter.ListenQuranAudioPlayAdapter
import com.prilalor.bean.ListenQuranAudioModel

/**
 * Filters the reciters by name (case-insensitive contains); an empty query restores the full list.
 */
class ListenQuranSearchFilter(
    private val list: List<ListenQuranAudioModel.Data>,
    private val adapter: ListenQuranAudioPlayAdapter
) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filtered = if (constraint.isNullOrEmpty())
            list
        else
            list.filter { it.name.contains(constraint, ignoreCase = true) }
        val results = FilterResults()
        results.values = filtered
        results.count = filtered.size
        return results
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // If the results carry no list, the full list is shown.
        adapter.subCategory = results?.values as? List<ListenQuranAudioModel.Data> ?: list
        adapter.notifyDataSetChanged()
    }
}
