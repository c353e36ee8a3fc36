/*
 * A FrameLayout that holds up to four page views (content, loading, retry, empty), which callers
 * assign through the public properties. showPage makes the passed view visible and sets the other
 * three to GONE. Null slots are skipped by safe calls, and a view that matches none of the four
 * leaves every visibility unchanged.
 */
package com.zh.gamecenter.base.loadretry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * When a caller omits defStyleAttr, -1 is passed on to FrameLayout.
 */
class LoadingAndRetryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1)
    : FrameLayout(context, attrs, defStyleAttr){
    var contentView: View? = null
    var loadingView: View? = null
    var retryView: View? = null
    var emptyView: View? = null


    private val inflater: LayoutInflater
    init {
        inflater = LayoutInflater.from(context)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Shows the given page view and hides the other ones.
    fun showPage(view: View?){
        // A null argument returns early, so the current page stays as it is.
        if (view == null) {
            return
        }
        // Views are compared with equals, which View keeps as identity, so only the assigned
        // instance matches. Branches are tried in the order loading, retry, content, empty.
        if (view == loadingView) {
            loadingView?.visibility = View.VISIBLE
            retryView?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            contentView?.visibility = View.GONE
        } else if (view == retryView){
            retryView?.visibility =View.VISIBLE
            loadingView?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            contentView?.visibility = View.GONE
        }
        else if (view == contentView){
            contentView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
            emptyView?.visibility = View.GONE
            retryView?.visibility =View.GONE
        } else if(view == emptyView){
            emptyView?.visibility =View.VISIBLE
            loadingView?.visibility = View.GONE
            contentView?.visibility = View.GONE
            retryView?.visibility =View.GONE
        }
    }
}
