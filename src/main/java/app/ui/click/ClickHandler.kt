/*
 * Handles a view click in one of several branches chosen by mode. Mode 0 forwards the click to an
 * item binder. Mode 1 reports analytics and opens the video screen for a block. Mode 2 and every
 * other mode either follow an Ellatia at once or ask to cancel the follow through a dialog. The
 * untyped holder, item and param slots are cast differently in each branch, so callers must fill
 * them in the order that branch reads. A mismatch throws, except in mode 2, where it is swallowed.
 */
package app.ui.click

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import callback.RecordCancelCallback
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.app.MyApplication
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment
import com.lanlevel.ellatia.module.classify.adapter.CommAssAdapter
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.module.home.dec.adapter.VideoDecAdapter
import com.lanlevel.ellatia.module.home.dec.adapter.VideoDecCancelCallback
import com.lanlevel.ellatia.module.dialog.CancelCollectionDialog
import com.lanlevel.ellatia.module.home.video.collect.CollectModel
import com.lanlevel.ellatia.module.record.adapter.RecordListAdapter
import com.lanlevel.ellatia.network.response.Block
import com.lanlevel.ellatia.network.response.Ellatia
import com.lanlevel.ellatia.station.AnalyticsManage
import com.lanlevel.ellatia.util.ToastUtil
import repository.CollectionRepository

class ClickHandler
    : View.OnClickListener {

    // Values 0, 1 and 2 have their own branches, and every other value falls through to the
    // record-list branch.
    val mode: Int
    // Holds a view holder in modes 0 and 1, a VideoDecAdapter in mode 2, and an Ellatia otherwise.
    val holder: Any
    // Holds an adapter in mode 0, a Block in mode 1, an Ellatia in mode 2 and a RecordListAdapter
    // otherwise. Every branch casts it to a non-null type, so a null here fails the cast.
    val item: Any?
    val param: Any?

    constructor(
        mode: Int,
        holder: Any,
        item: Any?,
        param: Any?,
    ) {
        // Stores the slots as given and does not check that their types match the mode.
        this.mode = mode
        this.holder = holder
        this.item = item
        this.param = param
    }

    // Block-click form that fixes mode 1 and places helper, bean and binder in the slots mode 1
    // reads.
    constructor(
        binder: CommAssAdapter,
        bean: Block,
        helper: BaseViewHolder
    ) {
        mode = 1
        holder = helper
        item = bean
        param = binder
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The item is looked up by the holder's position at click time, not at bind time,
                // so moves or removals since binding are reflected.
                val helper = holder as BaseViewHolder
                val adapter = item as BaseBinderAdapter
                @Suppress("UNCHECKED_CAST")
                val binder = param as BaseItemBinder<Any, BaseViewHolder>
                // Only hand the item to the binder while the holder still has an adapter position
                val position = helper.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    binder.onClick(helper, v, adapter.data[position], position)
                }
            }
            1->{
                val item = item as Block
                val adapter = param as CommAssAdapter
                val holder = holder as BaseViewHolder
                // watchingEpisodeIndex is a nullable String here. When it is null it is sent as
                // the text "null" and parsed to a null Int, and a missing blockPositionId is sent
                // as "0".
                AnalyticsManage.playerOpen(
                    MyApplication.getContext(),
                    item.ellatia.id,
                    item.ellatia.watchingEpisodeIndex.toString(),
                    item.ellatia.watchingEpisodeIndex?.toIntOrNull(),
                    "5",
                    (item.blockPositionId ?: 0).toString(),
                    adapter.pageId.toString(),
                    null,
                    2,
                )
                // A null video URL or episode index becomes an empty string before launch.
                PlaylatVideoDecActivity.Launcher.start(0, MyApplication.getContext(), item.ellatia.watchingEpisodeVideoUrl ?: "", item.ellatia.id.toString(), item.ellatia.watchingEpisodeIndex ?: "", false)
                AnalyticsManage.theaterBlockClick(MyApplication.getContext(),adapter.channelId,item.blockPositionId,adapter.pageId,adapter.pageId,adapter.sectionId)
                // Uses holder.adapterPosition and derives a page by integer division by 20. For
                // example, position 45 gives 2, and NO_POSITION (-1) gives 0 while the position
                // string is "-1".
                AnalyticsManage.resourceEllatiaClick(
                    MyApplication.getContext(),
                    item.ellatia.id,
                    item.blockPositionId,
                    "2",
                    holder.adapterPosition.toString(),
                    adapter.pageId,
                    adapter.channelId,
                    null,
                    holder.adapterPosition/20,
                    2
                )
            }
            // Mode 2 slots differ from mode 1: holder is the VideoDecAdapter, item the Ellatia and
            // param its VideoViewHolder.
            2->{  val adapter = holder as VideoDecAdapter
            val ellatia = item as Ellatia
                var viewHolder = param as VideoDecAdapter.VideoViewHolder
                    // Any Throwable in this branch, including a failed cast, is caught and
                    // dropped, so the click then has no effect and nothing is logged.
                    try {
                // An isFollowing of 0 follows at once, and any other value goes to the
                // cancel-confirmation dialog.
                if (ellatia.isFollowing == 0) {
                    // The flag is set on both the adapter's ellatia and the clicked one before the
                    // local update and the remote collect call.
                    adapter.ellatia.isFollowing = 1
                    ellatia.isFollowing = 1
                    // The local record, icon and toast are all updated before CollectModel.collect
                    // is called.
                    CollectionRepository.instance.update(ellatia)
                    viewHolder.followButton.setImageResource(R.mipmap.ic_following)
                    ToastUtil.show(
                        adapter.context.resources.getString(R.string.successful_collection)
                    )
                    CollectModel.instance.collect(
                        ellatia.id,
                        1
                    )
                } else {
                    // This path changes no follow state itself. It only hands the adapter, ellatia
                    // and holder to the dialog through the callback.
                    val cancelCallback: VideoDecCancelCallback = VideoDecCancelCallback(adapter, ellatia, viewHolder);
                    val dialog: CancelCollectionDialog = CancelCollectionDialog()
                    val bundle = Bundle()
                    // The title, content and two button texts come from string resources, and
                    // dialog_single_btn is explicitly null.
                    bundle.putString("dialog_title", adapter.context.getString(R.string.cancel_following_title))
                    bundle.putString("dialog_content", adapter.context.getString(R.string.cancel_following_content))
                    bundle.putString("dialog_left_btn", adapter.context.getString(R.string.cancel_following_left_btn))
                    bundle.putString("dialog_right_btn", adapter.context.getString(R.string.cancel_following_right_btn))
                    bundle.putString("dialog_single_btn", null)
                    bundle.putBoolean("dialog_cancelable", true)
                    bundle.putBoolean("dialog_cancel_touch_outside", true)
                    dialog.setArguments(bundle)
                    dialog.cancelCallback = cancelCallback
                    // Requires adapter.context to be a FragmentActivity. Otherwise the cast throws
                    // and the surrounding catch swallows it.
                    BaseVBDialogFragment.showDialog(dialog, adapter.context as FragmentActivity)
                }
                    }catch (e: Throwable){
                    }
                }
            else->{
               // Slots differ again: holder is the Ellatia, item the RecordListAdapter and param
               // the view holder.
               val item = holder as Ellatia
               // Unlike mode 2, this branch tests isFollowing == 1 for the dialog, so any other
               // value, including 0, takes the follow path. It also has no catch, so a bad cast
               // propagates out of onClick.
               val adapter = this.item as RecordListAdapter
                val viewHolder = param as RecordListAdapter.VideoViewHolder

                if (item.isFollowing == 1) {
                    val cancelCallback: RecordCancelCallback = RecordCancelCallback(item, viewHolder);
                    val dialog: CancelCollectionDialog = CancelCollectionDialog()
                    val bundle = Bundle()
                    bundle.putString(
                        "dialog_title",
                        adapter.context.getString(R.string.cancel_following_title)
                    )
                    bundle.putString(
                        "dialog_content",
                        adapter.context.getString(R.string.cancel_following_content)
                    )
                    bundle.putString(
                        "dialog_left_btn",
                        adapter.context.getString(R.string.cancel_following_left_btn)
                    )
                    bundle.putString(
                        "dialog_right_btn",
                        adapter.context.getString(R.string.cancel_following_right_btn)
                    )
                    bundle.putString("dialog_single_btn", null)
                    bundle.putBoolean("dialog_cancelable", true)
                    bundle.putBoolean("dialog_cancel_touch_outside", true)
                    dialog.setArguments(bundle)
                    dialog.cancelCallback = cancelCallback
                    // Needs adapter.context to be a FragmentActivity.
                    BaseVBDialogFragment.showDialog(
                        dialog,
                        adapter.context as FragmentActivity
                    )
                } else {
                    // Here collect runs before the local flag and views change, the reverse of
                    // mode 2's order.
                    CollectModel.instance.collect(item.id, 1)
                    item.isFollowing = 1
                    // Both views are nullable, and each is updated only if present. The label is a
                    // fixed string rather than a resource.
                    if (viewHolder.collectText != null) {
                        viewHolder.collectText!!
                            .text= "已追剧"
                    }
                    if (viewHolder.collectIcon != null) {
                        viewHolder.collectIcon!!
                            .setImageResource(R.mipmap.ic_followed_small)
                    }
                    // Saved after the flag is set, so the stored record has isFollowing = 1.
                    CollectionRepository.instance.update(item)
                    // ToastUtil.show gets an extra leading 1 here, unlike the single-argument call
                    // in mode 2.
                    ToastUtil.show(1,adapter.context.getString(R.string.successful_collection))
                }

               }
            }
    }
}
