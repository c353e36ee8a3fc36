/*
 * Fragments get their binding from inflateBinding, with the container passed as parent but not
 * attached. Once the view exists, readArguments runs before setupViews. Every onResume calls
 * onTabShow and then onReload. The remaining hooks are empty defaults that this class never calls.
 */
package com.lanlevel.ellatia.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanlevel.ellatia.base.activity.inflateBinding

/**
 * Fragment 基类 VB布局；页面显示时 (onResume) 回调 onTabShow 并重新加载
 */
abstract class BaseVBFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing container lets the root's layout params resolve against it, while attaching is
        // left to the fragment manager.
        binding = inflateBinding(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        onTabShow()
        onReload()
    }

    open fun readArguments() {}
    open fun setupViews() {}
    open fun onTabShow() {}
    open fun onTabChanged() {}
    open fun refreshIfEmpty() {}
    open fun onReload() {}
    open fun onRetry() {}
}
