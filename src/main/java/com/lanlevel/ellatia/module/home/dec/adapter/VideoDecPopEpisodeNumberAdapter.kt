/*
 * Binds one page of episodes into cells that show the index, a lock badge and a playing marker.
 * The lock is decided first, from isFree and unlockedCount. The cell matching ellatia's
 * watchingEpisodeIndex is then restyled and always shown unlocked. Tapping the number passes the
 * whole Episode to itemListener.
 */
package com.lanlevel.ellatia.module.home.dec.adapter

import callback.OnEpisodeSelectListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.home.video.base.BaseRvAdapter
import com.lanlevel.ellatia.module.home.video.base.BaseRvViewHolder
import com.lanlevel.ellatia.network.response.Episode
import com.lanlevel.ellatia.network.response.Ellatia
import image.ImageLoader

class VideoDecPopEpisodeNumberAdapter(
    context: Context,
    var unlockedCount: Int,
    var ellatia: Ellatia?,
    datas: List<Episode>
) :
    BaseRvAdapter(context, datas) {


    var itemListener: OnEpisodeSelectListener? = null
    override fun onBindViewHolder(holder: BaseRvViewHolder, data: Any, position: Int) {
        val videoViewHolder = holder as VideoViewHolder
        val item = data as Episode
        // Free episodes ("1") never show the lock, whatever unlockedCount is.
        if (item.isFree == "1") {
            videoViewHolder.lockIcon?.visibility = View.GONE
        } else {
            // Both tests must pass. With unlockedCount 10, index "4" at position 3 is open and
            // index "12" is locked. position counts within the current list, so on a second page
            // of 30 the cell for episode 31 has position 0. A non-numeric episodeIndex makes toInt
            // throw.
            if (unlockedCount > position && unlockedCount >= item.episodeIndex.toInt()) {
                videoViewHolder.lockIcon?.visibility = View.GONE
            } else {
                videoViewHolder.lockIcon?.visibility = View.VISIBLE
            }

        }

        // Indexes are compared as strings. This branch runs after the lock logic, so hiding
        // lockIcon here wins for the playing episode.
        if (ellatia?.watchingEpisodeIndex == item.episodeIndex) {
            videoViewHolder.container?.background =
                context.resources.getDrawable(R.drawable.shape_item_say)
            videoViewHolder.playingIcon?.visibility = View.VISIBLE
            ImageLoader.getInstance().loadImage(context, videoViewHolder.playingIcon, R.drawable.ic_pause, R.drawable.ic_usual)
            videoViewHolder.lockIcon?.visibility = View.GONE
            videoViewHolder.numberView?.setTextColor(context.resources.getColor(R.color.white))
        } else {
            // Recycled cells must reset the background, colour and playing marker, or a former
            // playing cell's style would stay.
            videoViewHolder.container?.background =
                context.resources.getDrawable(R.drawable.shape_item_say_none)
            videoViewHolder.numberView?.setTextColor(context.resources.getColor(R.color.black))
            videoViewHolder.playingIcon?.visibility = View.GONE

        }


        videoViewHolder.numberView?.text = item.episodeIndex
        videoViewHolder.numberView?.setOnClickListener {
            itemListener?.onEpisodeSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_episode_number, parent, false)
        return VideoViewHolder(view)
    }

    class VideoViewHolder(itemView: View) : BaseRvViewHolder(itemView) {

        //按钮
        var container: RelativeLayout? = null

        //集数
        var numberView: TextView? = null

        //锁
        var lockIcon: ImageView? = null

        //播放状态
        var playingIcon: ImageView? = null

        init {
            // Any id missing from item_episode_number leaves its field null, and the safe calls in
            // binding skip it.
            container = itemView.findViewById(R.id.container)
            numberView = itemView.findViewById(R.id.tv_episode_number)
            lockIcon = itemView.findViewById(R.id.iv_vip_corner)
            playingIcon = itemView.findViewById(R.id.ic_playing)
        }
    }
}
