/*
 * On confirm, sends an unfollow (state 0) for the item's id, marks the item as not followed,
 * resets the row's label and icon to the follow state, and writes the changed item through
 * CollectionRepository. The row's views are reached through the holder captured at construction.
 */
package callback

import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.dialog.CancelCollectionDialog
import com.lanlevel.ellatia.module.home.video.collect.CollectModel
import com.lanlevel.ellatia.module.record.adapter.RecordListAdapter
import com.lanlevel.ellatia.network.response.Ellatia
import repository.CollectionRepository

/**
 * Unfollows a history row once the user confirms: server, row views and local database.
 */
class RecordCancelCallback(val item: Ellatia, val holder: RecordListAdapter.VideoViewHolder) :
    CancelCollectionDialog.CancelCallback {

    override fun onConfirm() {
        CollectModel.instance.collect(item.id, 0)
        // This is set before update so the repository stores the unfollowed state.
        item.isFollowing = 0
        holder.collectText?.text = "追剧"
        holder.collectIcon?.setImageResource(R.mipmap.ic_follow)
        CollectionRepository.instance.update(item)
    }
}
