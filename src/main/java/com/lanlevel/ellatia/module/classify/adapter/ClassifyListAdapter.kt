/*
 * RecyclerView adapter over a mutable list of Ellatia that it shares with its creator. Each bind
 * loads the cover with a placeholder, sets the name and installs a fresh click listener for that
 * drama, so recycled rows act on their new item.
 */
package com.lanlevel.ellatia.module.classify.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity
import com.lanlevel.ellatia.network.response.Ellatia
import image.ImageLoader

/**
 * Grid of drama covers; a tap remembers the drama in selectedId and opens the player.
 */
class ClassifyListAdapter(
    val context: Context,
    classifyId: String,
    list: MutableList<Ellatia>,
    flag: Int,
    pageId: Int,
    position: Int
) : RecyclerView.Adapter<ClassifyListAdapter.ViewHolder>() {

    var dataList: MutableList<Ellatia>? = list
    var selectedId = 0
    var keepSelection = false

    fun addData(list: List<Ellatia>) {
        // Appends to the very list passed to the constructor, so the caller's list grows too; a
        // dataList set to null makes this throw. No range is reported, so every row is rebound.
        dataList!!.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ellatia = dataList!![position]
        ImageLoader.getInstance().loadImage(context, holder.coverImage, ellatia.coverUrl, 2, R.drawable.ic_cover_placeholder)
        holder.nameText.text = ellatia.name
        holder.itemView.setOnClickListener {
            selectedId = ellatia.id
            // A missing URL or episode index is passed as an empty string, and the numeric id is
            // passed as text.
            PlaylatVideoDecActivity.Launcher.start(0, context, ellatia.watchingEpisodeVideoUrl ?: "", ellatia.id.toString(), ellatia.watchingEpisodeIndex ?: "", false)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = view.findViewById(R.id.iv_cover)
        val nameText: TextView = view.findViewById(R.id.tv_name)
    }
}
