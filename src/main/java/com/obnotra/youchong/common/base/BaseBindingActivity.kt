/*
 * Base for activities whose layout comes from data binding. onCreate inflates getLayoutId through
 * DataBindingUtil.setContentView, which runs the overridden setContentView. Any view with id
 * toolbar therefore becomes the action bar, and its navigation icon calls onBackPressed.
 */
package com.obnotra.youchong.common.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.obnotra.youchong.R
import ezy.app.ui.ArchActivity

/**
 * 基类View
 */
abstract class BaseBindingActivity<Binding : ViewDataBinding> : ArchActivity() {
    /**
     * Assigned only in onCreate; reading it or binding before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: Binding
    protected val binding: Binding get() = mBinding
    private var toolbar: Toolbar? = null

    abstract fun getLayoutId(): Int

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initToolbar()
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.apply {
            setSupportActionBar(this)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
    }

}
