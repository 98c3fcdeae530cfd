/*
 * Base for data-bound fragments. onCreateView inflates getLayoutId into a binding without
 * attaching it to the container and returns its root. onDestroyView then calls the overridable
 * clearCache.
 */
package com.obnotra.youchong.common.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.HashMap

abstract class BaseBindingFragment<Binding : ViewDataBinding> : Fragment() {
    /**
     * Valid only from onCreateView on and never reset, so after onDestroyView it still refers to
     * the destroyed view tree.
     */
    protected lateinit var mBinding: Binding

    abstract fun getLayoutId(): Int
    private var cache: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    open fun clearCache() {
        cache?.apply {
            clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
