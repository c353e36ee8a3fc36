/*
 * Nests each subclass's ViewBinding root inside base_title_layout's title_content container.
 * initView then sets the title text, makes the back view finish the activity and hands over to
 * setupViews.
 */
package com.lanlevel.ellatia.base.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lanlevel.ellatia.R

/**
 * 带标题栏的 Activity 基类：VB布局放入标题栏下方
 */
abstract class BaseTitleVBActivity<VB : ViewBinding> : BaseVBActivity<VB>() {

    abstract fun getTitleText(): String

    open fun setupViews() {
    }

    // The base class hands its binding here: it goes below the title bar.
    override fun setContentView(view: View) {
        // The base onCreate runs this before initView, so title_text and title_back already exist
        // when initView looks them up.
        super.setContentView(R.layout.base_title_layout)
        findViewById<ViewGroup>(R.id.title_content).addView(view)
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_text).text = getTitleText()
        findViewById<View>(R.id.title_back).setOnClickListener { finish() }
        setupViews()
    }

    override fun initData() {
    }
}
