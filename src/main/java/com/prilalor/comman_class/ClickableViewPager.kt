package com.prilalor.comman_class

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * ViewPager that reports a single tap on its current page; swiping works as in a plain ViewPager.
 */
class ClickableViewPager : ViewPager {

    private var onItemClickListener: OnItemClickListener? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onItemClickListener?.onItemClick(currentItem)
            return true
        }
    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Every event passes here exactly once, whether a page child or the pager itself handles it,
     * so the detector sees the whole gesture; the result of the pager's own handling is kept.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        tapDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
