/*
 * Binds history rows on top of BaseRvAdapter, showing cover, name, watched episode and follow
 * state. Two click handlers are installed per bind, one from ellatia.ui for the whole row and one
 * from app.ui.click for the follow area. Both receive the adapter and the current drama, and the
 * second also receives the holder.
 */
package com.lanlevel.ellatia.module.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.home.video.base.BaseRvAdapter
import com.lanlevel.ellatia.module.home.video.base.BaseRvViewHolder
import com.lanlevel.ellatia.network.response.Ellatia
import ellatia.ui.ClickHandler
import image.ImageLoader

/**
 * History rows: a tap opens the player at the watched episode, the follow button follows or
 * (after a confirmation) unfollows.
 */
class RecordListAdapter(context: Context, list: List<Ellatia>) : BaseRvAdapter(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false))
    }

    override fun onBindViewHolder(holder: BaseRvViewHolder, data: Any, position: Int) {
        val viewHolder = holder as VideoViewHolder
        val ellatia = data as Ellatia
        ImageLoader.getInstance().loadImage(context, viewHolder.coverImage, ellatia.coverUrl, 2, R.drawable.ic_cover_placeholder)
        viewHolder.nameText.text = ellatia.name
        // A missing episode index shows as episode 1.
        viewHolder.episodeText.text = "观看至第${ellatia.watchingEpisodeIndex ?: 1}集"
        // Only isFollowing equal to 1 counts as followed; any other value shows the follow text
        // and icon.
        viewHolder.collectText!!.text = if (ellatia.isFollowing == 1) "已追剧" else "追剧"
        viewHolder.collectIcon!!.setImageResource(if (ellatia.isFollowing == 1) R.mipmap.ic_followed_small else R.mipmap.ic_follow)
        viewHolder.itemView.setOnClickListener(ClickHandler(1, this, ellatia))
        // Both listeners are rebuilt on each bind, so a recycled row acts on its new drama.
        viewHolder.collectLayout.setOnClickListener(app.ui.click.ClickHandler(3, ellatia, this, viewHolder))
    }

    /**
     * Views are looked up once when the holder is created, so binding does no searching.
     */
    class VideoViewHolder(view: View) : BaseRvViewHolder(view) {
        val coverImage: ImageView = view.findViewById(R.id.iv_cover)
        val nameText: TextView = view.findViewById(R.id.tv_name)
        val episodeText: TextView = view.findViewById(R.id.tv_episode)
        val collectLayout: View = view.findViewById(R.id.ll_collect)
        var collectText: TextView? = view.findViewById(R.id.tv_collect)
        var collectIcon: ImageView? = view.findViewById(R.id.iv_collect)
    }
}
