/*
 * Adapts a map of titled option lists to an ExpandableListView. Each title becomes a bold group
 * row with an arrow, and each group has exactly one child row that stacks one text line per
 * option. getChildView gets the group's whole list from getChild, which falls back to an empty
 * list when the map has no entry for the title, so that row shows nothing. Both view methods reuse
 * a recycled row when given one and otherwise inflate a fresh layout.
 */
package com.prilalor.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.prilalor.R
import com.prilalor.bean.JobBordModel

/**
 * One group per title; its single child row lists every option stored for that title in detail.
 */
class CustomExpandableListAdapter(
    private val context: Context,
    private val expandableListTitle: List<String>,
    private val expandableListDetail: HashMap<String, List<JobBordModel.Data.Option>>
) : BaseExpandableListAdapter() {

    /**
     * The whole option list of the group, since all options share one child row.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return expandableListDetail[expandableListTitle[listPosition]] ?: emptyList<JobBordModel.Data.Option>()
    }

    /**
     * getChildrenCount is always 1, so the list only asks for child 0 and this id is always 0.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        @Suppress("UNCHECKED_CAST")
        val options = getChild(listPosition, expandedListPosition) as List<JobBordModel.Data.Option>
        if (convertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_item, null)
        }

        val llMultiple = convertView!!.findViewById<LinearLayout>(R.id.llMultipleTextview)
        // A recycled row still holds the text views of its previous group.
        llMultiple.removeAllViews()
        for (option in options) {
            val optionText = TextView(context)
            // One line per option, shaped "placeholder :value".
            optionText.text = (option.placeholder + " :") + option.value
            llMultiple.addView(optionText)
        }
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // All options of a group are shown together in a single child row.
        return 1
    }

    override fun getGroup(listPosition: Int): Any {
        return this.expandableListTitle[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.expandableListTitle.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val listTitle = getGroup(listPosition) as String
        if (convertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_group, null)
        }
        val listTitleTextView = convertView!!.findViewById<TextView>(R.id.listTitle)
        val imgArrow = convertView.findViewById<ImageView>(R.id.ivExcepandableArrow)
        // Bold and the arrow image are set on every bind, so a recycled group row never keeps
        // another group's state.
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle
        // The arrow points down for an expanded group and right for a collapsed one.
        if (isExpanded)
            imgArrow.setImageResource(R.drawable.ic_down_arrow)
        else
            imgArrow.setImageResource(R.drawable.ic_right_arrow)
        return convertView
    }

    /**
     * Ids are plain positions, so they can't be declared stable when the titles list changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
