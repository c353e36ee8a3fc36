/*
 * Web screen launched through start, which puts the title and URL into the intent. The title bar
 * reads the title back, defaulting to empty, and setupViews loads the URL.
 */
package com.lanlevel.ellatia.module.web

import android.content.Context
import android.content.Intent
import com.lanlevel.ellatia.base.activity.BaseTitleVBActivity
import com.lanlevel.ellatia.databinding.ActivityCommonWebViewBinding

/**
 * 网页页面：标题栏显示 title，加载 url
 */
class CommonWebViewActivity : BaseTitleVBActivity<ActivityCommonWebViewBinding>() {

    companion object {
        fun start(context: Context, title: String, url: String?) {
            context.startActivity(
                Intent(context, CommonWebViewActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("url", url)
            )
        }
    }

    override fun getTitleText() = intent.getStringExtra("title") ?: ""

    override fun setupViews() {
        // With no URL extra, nothing is loaded.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }
}
