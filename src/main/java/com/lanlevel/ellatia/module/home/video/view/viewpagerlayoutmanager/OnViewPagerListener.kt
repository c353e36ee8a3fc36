/*
 * Callback through which ViewPagerLayoutManager reports the page now showing.
 */
package com.lanlevel.ellatia.module.home.video.view.viewpagerlayoutmanager

interface OnViewPagerListener {
    // 首次布局完成或滑动停在新的一页
    fun onPageSelected(position: Int)
}
