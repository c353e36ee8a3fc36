/*
 * Item binder for Block cards in a BaseBinderAdapter, inflating item_comm_ass and showing the
 * drama's name.
 */
package com.lanlevel.ellatia.module.classify.adapter

import app.ui.click.ClickHandler
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.network.response.Block

/**
 * 剧场区块中的一张剧卡；点击经 ClickHandler 打开播放页并上报
 */
class CommAssAdapter(val pageId: Int, val channelId: String?, val sectionId: Int) : QuickItemBinder<Block>() {
    override fun getLayoutId(): Int {
        return R.layout.item_comm_ass
    }

    override fun convert(holder: BaseViewHolder, data: Block) {
        holder.setText(R.id.name, data.ellatia.name)
        // A new handler per bind carries the current Block and holder, so a recycled view never
        // acts on its previous card.
        holder.itemView.setOnClickListener(ClickHandler(this, data, holder))
    }
}
