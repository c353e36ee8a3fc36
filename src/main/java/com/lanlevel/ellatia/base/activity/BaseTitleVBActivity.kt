package com.lanlevel.ellatia.base.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanlevel.ellatia.R

/**
 * 带标题栏的 Activity 基类：标题栏 + VB布局
 */
abstract class BaseTitleVBActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun getTitleText(): String

    open fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_title_layout)
        val content = findViewById<ViewGroup>(R.id.title_content)
        binding = inflateBinding(javaClass, layoutInflater, content)
        content.addView(binding.root)
        findViewById<TextView>(R.id.title_text).text = getTitleText()
        findViewById<View>(R.id.title_back).setOnClickListener { finish() }
        setupViews()
    }
}
