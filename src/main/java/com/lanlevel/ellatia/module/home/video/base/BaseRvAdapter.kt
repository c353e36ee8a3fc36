/*
 * Base adapter over items of any type. Subclasses create holders and bind through the
 * three-argument onBindViewHolder, which receives the item already asserted non-null.
 */
package com.lanlevel.ellatia.module.home.video.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器基类，数据不限类型，子类按位置绑定
 */
abstract class BaseRvAdapter(val context: Context, list: List<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: List<Any?> = list

    fun addData(list: List<*>) {
        // plus builds a new list, so the list passed in at construction is never changed.
        dataList = dataList + list
        notifyDataSetChanged()
    }

    abstract fun onBindViewHolder(holder: BaseRvViewHolder, data: Any, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, or a holder that is not a BaseRvViewHolder, throws here.
        onBindViewHolder(holder as BaseRvViewHolder, dataList[position]!!, position)
    }

    override fun getItemCount(): Int = dataList.size
}
