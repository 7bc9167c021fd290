/*
 * Hosts an expandable list of job board entries. onActivityCreated does no setup, so the list
 * stays empty until initViewDataExpandableListViewList is called with a list of JobBordModel.Data.
 * That method wraps the data in JobBordExpandableListAdapter and attaches an expand listener.
 */
package com.prilalor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.prilalor.R
import com.prilalor.adapter.JobBordExpandableListAdapter
import com.prilalor.bean.JobBordModel
import com.prilalor.bean.ReadAndListenModel

import kotlinx.android.synthetic.main.frg_jobs_bords.*

class Frg_JobsBords : Frg_Base() {

    private lateinit var readAndListenModel: ReadAndListenModel

    var expandableListAdapter: JobBordExpandableListAdapter? = null
    var expandableListDetail: HashMap<String, List<String>>? = null
    var expandableListTitle: List<ReadAndListenModel.Data>? = null
    private var readAndLiatenList: ArrayList<ReadAndListenModel.Data> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frg_jobs_bords, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


    }


    // Must run after the view is inflated, since expandableListJobBords is a synthetic view
    // reference; each call replaces the adapter and the listener.
    fun initViewDataExpandableListViewList(data: List<JobBordModel.Data>) {
        expandableListAdapter = JobBordExpandableListAdapter(activity!!, data)
        expandableListJobBords.setAdapter(expandableListAdapter)
        // keeps only one group expanded at a time
        expandableListJobBords.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // Starts at -1, meaning no group is open yet. Example: expanding group 2 and then
            // group 5 collapses 2, because 5 differs from 2, and leaves previousGroup at 5.
            // Re-expanding the group already recorded skips the collapse.
            internal var previousGroup = -1
            override fun onGroupExpand(groupPosition: Int) {

                if (groupPosition != previousGroup)
                    expandableListJobBords.collapseGroup(previousGroup)
                previousGroup = groupPosition
            }
        })


    }
}
