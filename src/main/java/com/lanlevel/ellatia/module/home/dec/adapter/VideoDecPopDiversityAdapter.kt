/*
 * Lists page-range labels in a row, colouring the one at selectedIndex red and the rest black. A
 * tap only reports the row's position to pageListener. Moving the highlight is left to the
 * listener, which must set selectedIndex and refresh the list.
 */
package com.lanlevel.ellatia.module.home.dec.adapter

import callback.OnPageSelectListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.home.video.base.BaseRvAdapter
import com.lanlevel.ellatia.module.home.video.base.BaseRvViewHolder
import java.util.ArrayList

class VideoDecPopDiversityAdapter( context: Context, list: ArrayList<String>) :
    BaseRvAdapter( context, list) {

   /**
    * Read only while binding, so a change shows after notifyDataSetChanged.
    */
   var selectedIndex=0
   var pageListener: OnPageSelectListener?=null
    override fun onBindViewHolder(holder: BaseRvViewHolder, data: Any, position: Int) {
        val videoViewHolder = holder as VideoViewHolder
        val item = data as String
       if (selectedIndex==position){
           videoViewHolder.titleView?.setTextColor(context.resources.getColor(R.color.color_ea1c35))
       }else{
           videoViewHolder.titleView?.setTextColor(context.resources.getColor(R.color.black))
       }
        videoViewHolder.titleView?.text=item
        // The lambda captures the position this row was bound with.
        videoViewHolder.titleView?.setOnClickListener {
            pageListener?.onPageSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_episode, parent, false)
        return VideoViewHolder(view)
    }

    class VideoViewHolder(itemView: View) : BaseRvViewHolder(itemView) {
        //标题
        var titleView: TextView? = null
        init {
            // A layout without tv_title leaves titleView null, and the safe calls in binding then
            // do nothing.
            titleView = itemView.findViewById(R.id.tv_title)
        }
    }

}
