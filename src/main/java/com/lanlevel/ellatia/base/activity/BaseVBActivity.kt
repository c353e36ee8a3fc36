/*
 * Activities name their binding only as a type argument. onCreate inflates that binding by
 * reflection, sets its root as the content view, and then runs initView before initData. The
 * top-level inflateBinding is also used by the fragment base.
 */
package com.lanlevel.ellatia.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity 基类 VB布局
 */
abstract class BaseVBActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(javaClass, layoutInflater, null)
        setContentView(binding.root)
        initView()
        initData()
    }

    abstract fun initView()
    abstract fun initData()
}

// 反射调用 VB 的静态 inflate(LayoutInflater, ViewGroup, boolean)
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(clazz: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type = clazz.genericSuperclass
    // Walks up from the concrete class and stops at the first generic supertype, e.g. Foo extends
    // BaseTitleVBActivity<FooBinding> stops at once with FooBinding. A chain with no generic
    // supertype reaches null and throws on the cast.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    // A type variable here instead of a concrete class fails this cast with ClassCastException.
    val vb = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
    return vb.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
}
