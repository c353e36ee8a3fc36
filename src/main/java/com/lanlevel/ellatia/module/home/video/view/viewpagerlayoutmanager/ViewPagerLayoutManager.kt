/*
 * Vertical LinearLayoutManager that snaps one item per page using a PagerSnapHelper, which is
 * attached when the RecyclerView reaches the window. It reports the snapped page after a layout
 * and whenever scrolling stops.
 */
package com.lanlevel.ellatia.module.home.video.view.viewpagerlayoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向整页滑动的 LayoutManager，停稳后回调当前页
 */
class ViewPagerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    /**
     * Starts at -1 so that the first page, position 0, is reported once.
     */
    private var selected = -1

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (childCount > 0) select()
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) select()
    }

    private fun select() {
        val view = snapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        // Repeats are dropped: a relayout or a settle on the same page does not call the listener
        // again.
        if (position != selected) {
            selected = position
            listener?.onPageSelected(position)
        }
    }
}
