/*
 * Common holder type that BaseRvAdapter casts every holder to before binding.
 */
package com.lanlevel.ellatia.module.home.video.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseRvViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
