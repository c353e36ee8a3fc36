/*
 * Runs when the user confirms an unfollow. The adapter's ellatia and the passed one are both
 * cleared, the stored copy is updated and the follow icon reset, and only then is the server told,
 * with state 0.
 */
package com.lanlevel.ellatia.module.home.dec.adapter

import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.dialog.CancelCollectionDialog
import com.lanlevel.ellatia.module.home.video.collect.CollectModel
import com.lanlevel.ellatia.network.response.Ellatia
import repository.CollectionRepository

/**
 * 确认取消追剧：改回未追状态并通知服务端
 */
class VideoDecCancelCallback(
    private val adapter: VideoDecAdapter,
    private val ellatia: Ellatia,
    private val viewHolder: VideoDecAdapter.VideoViewHolder
) : CancelCollectionDialog.CancelCallback {
    override fun onConfirm() {
        adapter.ellatia.isFollowing = 0
        ellatia.isFollowing = 0
        CollectionRepository.instance.update(ellatia)
        viewHolder.followButton.setImageResource(R.mipmap.ic_follow)
        CollectModel.instance.collect(ellatia.id, 0)
    }
}
