/*
 * Shows a list of job entries as an expandable list. Each group row shows a job title in bold with
 * an arrow that points down when expanded and right when collapsed. Each group has exactly one
 * child row, which lists all of its options as "placeholder :value" lines. The adapter only reads
 * the list passed in, and group positions double as ids. Both row kinds reuse the recycled view
 * when the list supplies one and inflate a new layout otherwise.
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

class JobBordExpandableListAdapter(private val context: Context, private val expandableListTitle: List<JobBordModel.Data>) : BaseExpandableListAdapter() {
    /**
     * Scratch copy of the current group's options, replaced on every getChildView call; it only
     * carries data from the copy step to the loop that builds the text views.
     */
    private var childViewList: java.util.ArrayList<JobBordModel.Data.Option>? = null

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // Returns the whole group item whatever expandedListPosition is; getChildView casts it
        // back and reads its option list.
        return this.expandableListTitle[listPosition]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // With one child per group, this is 0 for every child row.
        return expandedListPosition.toLong()
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as JobBordModel.Data
        if (convertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the layout root's params are not resolved against the
            // list.
            convertView = layoutInflater.inflate(R.layout.list_item, null)
        }

        val llMultiple = convertView!!.findViewById<LinearLayout>(R.id.llMultipleTextview)
        // A recycled row still holds the text views of its previous group
        llMultiple.removeAllViews()

        this.childViewList = ArrayList()
        this.childViewList!!.clear()
        this.childViewList!!.addAll(expandedListText.option)
        var i = 0
        val n = this.childViewList!!.size
        // One TextView is added per option, in list order, and an empty option list leaves the
        // child row with no lines. Example: options (Salary, 500) and (Hours, 8) give the lines
        // "Salary :500" and "Hours :8".
        while (i < n) {
            val optionText = TextView(context)
            optionText.text = (childViewList!![i].placeholder + " :") + childViewList!![i].value
            llMultiple.addView(optionText)
            i++
        }
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        this.expandableListTitle[listPosition].option
        // All options of a group are shown together in a single child row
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
        val listTitle = getGroup(listPosition) as JobBordModel.Data
        if (convertView == null) {
            val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_group, null)
        }
        val listTitleTextView = convertView!!.findViewById<TextView>(R.id.listTitle)
        val imgArrow = convertView.findViewById<ImageView>(R.id.ivExcepandableArrow)
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = listTitle.jobTitle
        // The arrow is set on every bind, so a recycled group view never keeps the arrow of the
        // row it showed before.
        if(isExpanded)
            imgArrow.setImageResource(R.drawable.ic_down_arrow)
        else
            imgArrow.setImageResource(R.drawable.ic_right_arrow)
        return convertView
    }

    override fun hasStableIds(): Boolean {
        // Ids are plain positions, so an id does not follow its item if the list changes order.
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
