/*
 * Bottom sheet that lets the user jump to an episode of one series. initData fills in the title
 * and status and splits episodes into ranges of the stored episodePageSize (default 30). It shows
 * those ranges as a horizontal row, and the range holding currentPosition as a six-column grid.
 * Picking a range swaps the grid's list in place; picking an episode forwards it to listener and
 * closes the sheet. All state comes in through the constructor arguments, so initData must run
 * with them set.
 */
package com.lanlevel.ellatia.module.home.dec.pop

import callback.OnEpisodeSelectListener
import callback.OnPageSelectListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecPopBinding
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.module.home.dec.adapter.VideoDecPopDiversityAdapter
import com.lanlevel.ellatia.module.home.dec.adapter.VideoDecPopEpisodeNumberAdapter
import com.lanlevel.ellatia.network.response.Episode
import com.lanlevel.ellatia.network.response.Ellatia
import com.lanlevel.ellatia.util.AppUtils
import com.lanlevel.ellatia.util.AppPrefs
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment

// The defaults give the no-argument constructor that a restored fragment is built with.
class PlaylatDecDialog(
    context: PlaylatVideoDecActivity? = null,
    var freeEpisodeCount: Int = 0,
    var episodes: List<Episode> = emptyList(),
    var ellatia: Ellatia? = null,
    var currentPosition: Int = 0,
    listener: PlaylatVideoDecActivity? = null
) :
    BaseVBDialogFragment<ActivityPlaylatVideoDecPopBinding>(), OnEpisodeSelectListener {
    val list = ArrayList<Any>()
    var mContext: Context? = context

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Assigning the activity here compiles only because it implements OnEpisodeSelectListener;
     * episode choices go back to it.
     */
    var listener: OnEpisodeSelectListener? = listener

    override fun getThemeResId(): Int {
        return R.style.dialog
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // Restored without the player's episodes
        if (mContext == null) return dismiss()
        mContext?.let {
            ellatia?.let {
                binding.tvName.text = ellatia?.name
                if (ellatia?.isEnd=="1"){
                    binding.tvStatus.text="已完结"
                }else{
                    binding.tvStatus.text="连载中"
                }
            }
            // Ceiling division: 65 episodes at 30 per page gives 65 % 30 = 5 > 0, so 65 / 30 + 1 =
            // 3 pages. 60 episodes give exactly 2, and an empty list gives none.
            var episodeTotal = 0
            episodeTotal = if (episodes.size % AppPrefs.prefs!!.getInt(
                    "episodePageSize",
                    30
                ) > 0
            ) {
                episodes.size / AppPrefs.prefs!!.getInt(
                    "episodePageSize",
                    30
                ) + 1
            } else {
                episodes.size / AppPrefs.prefs!!.getInt("episodePageSize", 30)
            }
            val selectEpisodes = ArrayList<String>()
            (0 until episodeTotal).forEach {
                // The last label ends at the real episode count, so 65 episodes yield 1-30, 31-60
                // and 61-65.
                if (it == episodeTotal - 1) {
                    selectEpisodes.add("${it * AppPrefs.prefs!!.getInt("episodePageSize", 30) + 1}-${episodes.size}")
                } else {
                    selectEpisodes.add("${it * AppPrefs.prefs!!.getInt("episodePageSize", 30) + 1}-${it * AppPrefs.prefs!!.getInt(
                        "episodePageSize",
                        30) + AppPrefs.prefs!!.getInt("episodePageSize", 30)}")
                }
            }
            //按钮选集
            //当前页面
            val page = currentPosition / AppUtils.getPageSize() * (AppUtils.getPageSize())
            // page is the first index of the range holding currentPosition: 37 at size 30 gives 37
            // / 30 * 30 = 30. The grid ends at the range's end or the list's end, whichever comes
            // first, so with 45 episodes it shows items 30 to 44. These bounds use
            // AppUtils.getPageSize(), while the labels and range switching read episodePageSize
            // directly.
            val itemData: List<Episode>

            if ((currentPosition / AppUtils.getPageSize() + 1) * (AppUtils.getPageSize()) > episodes.size) {
                itemData =
                    episodes.subList(page, episodes.size)
            } else {
                itemData =
                    episodes.subList(page, (currentPosition / AppUtils.getPageSize() + 1) * (AppUtils.getPageSize()))
            }


            // freeEpisodeCount becomes the adapter's unlockedCount, which the adapter compares
            // with page-relative positions.
            val episodeAdapter =
                VideoDecPopEpisodeNumberAdapter(it, freeEpisodeCount, ellatia, itemData)
            // Taps route through this dialog's own onEpisodeSelected, so it can dismiss after
            // forwarding.
            episodeAdapter.itemListener = this
            binding.rvEpisode.layoutManager =
                GridLayoutManager(it, 6)
            binding.rvEpisode.adapter = episodeAdapter
            val adapter = VideoDecPopDiversityAdapter(it, selectEpisodes)
            adapter.pageListener = object : OnPageSelectListener {
                override fun onPageSelected(position: Int) {
                    adapter.selectedIndex = position
                    adapter.notifyDataSetChanged()
                    val pageEpisodes: List<Episode>
                    // Same end clipping as for the first page: range 2 of 65 episodes at size 30
                    // covers subList(60, 65).
                    if ((position + 1) * AppPrefs.prefs!!.getInt(
                            "episodePageSize",
                            30
                        ) > episodes.size
                    ) {
                        pageEpisodes = episodes.subList(
                            position * AppPrefs.prefs!!.getInt(
                                "episodePageSize",
                                30
                            ), episodes.size
                        )
                    } else {
                        pageEpisodes = episodes.subList(
                            position * AppPrefs.prefs!!.getInt(
                                "episodePageSize",
                                30
                            ), (position + 1) * AppPrefs.prefs!!.getInt("episodePageSize", 30)
                        )
                    }

                    // The grid adapter is reused and only its list is replaced, so the
                    // playing-marker and lock rules apply to the new range.
                    episodeAdapter.dataList = pageEpisodes
                    episodeAdapter.notifyDataSetChanged()
                }
            }
            binding.rvPage.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            binding.rvPage.adapter = adapter

            binding.ivClose.setOnClickListener {
                dismiss()
            }
            // Highlights the label of the range shown in the grid, matching the page computed
            // above.
            adapter.selectedIndex=currentPosition / AppUtils.getPageSize()

            adapter.notifyDataSetChanged()
            dialog?.window?.setWindowAnimations(R.style.MyDialogStyleBottom)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
    }

    /**
     * Forwards, then closes; with no listener the sheet just closes.
     */
    override fun onEpisodeIndexSelected(episodeIndex: String) {
        listener?.onEpisodeIndexSelected(episodeIndex)
        dismiss()
    }

    override fun onEpisodeSelected(episode: Episode?) {
        listener?.onEpisodeSelected(episode)
        dismiss()
    }

}
