package com.lanlevel.ellatia.module.classify

import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.FragmentClassifyBinding

/**
 * 剧场页；布局中的 FragmentContainerView 承载 ClassifyCommonFragment
 */
class ClassifyFragment : BaseVBFragment<FragmentClassifyBinding>()
