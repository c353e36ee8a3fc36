/*
 * Search screen whose only wiring here is the close button, which goes to a ClickDispatcher with
 * code 2; initData has nothing to load.
 */
package com.lanlevel.ellatia.module.search

import app.ui.callbacks.ClickDispatcher
import com.lanlevel.ellatia.base.activity.BaseVBActivity
import com.lanlevel.ellatia.databinding.ActivitySearchBinding

/**
 * 搜索页；关闭按钮收起键盘并退出
 */
class SearchActivity : BaseVBActivity<ActivitySearchBinding>() {
    override fun initView() {
        binding.close.setOnClickListener(ClickDispatcher(this, 2))
    }

    override fun initData() {}
}
