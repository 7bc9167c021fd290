/*
 * PagerAdapter that builds one page per index from item_row_view_pager. It adds the page to the
 * container and returns the view itself as the page's key. destroyItem removes that same view
 * again.
 */
package com.prilalor.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.prilalor.R
import com.prilalor.comman_class.RegularTextview

/**
 * One page per name, with the image at the same index; names and images are parallel arrays.
 */
class ViewPagerAdapter(var context: Context?, var names: Array<String>?, var images: IntArray?) : PagerAdapter() {

    /**
     * The page count comes from names alone. images must be at least as long, or the page at the
     * missing index cannot be built.
     */
    override fun getCount(): Int {
        return names?.size ?: 0
    }

    /**
     * The key object of a page is its own view, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_row_view_pager, container, false)
        page.findViewById<RegularTextview>(R.id.tvViewPager)?.text = names!![position]
        page.findViewById<ImageView>(R.id.ivViewPager)?.setImageResource(images!![position])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
