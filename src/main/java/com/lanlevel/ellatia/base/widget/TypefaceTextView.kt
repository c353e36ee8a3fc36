/*
 * AppCompatTextView with @JvmOverloads constructors, so XML inflation can build it; it adds no
 * behaviour of its own.
 */
package com.lanlevel.ellatia.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TypefaceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle)
