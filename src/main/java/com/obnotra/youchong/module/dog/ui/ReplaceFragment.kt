/*
 * Inflates fragment_replace into a SelectableBinding through BaseBindingFragment. onViewCreated
 * only defers to the base class and adds no behaviour of its own.
 */
package com.obnotra.youchong.module.dog.ui

import android.os.Bundle
import android.view.View
import com.obnotra.youchong.R
import com.obnotra.youchong.common.base.BaseBindingFragment
import com.obnotra.youchong.databinding.SelectableBinding

class ReplaceFragment : BaseBindingFragment<SelectableBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutId() = R.layout.fragment_replace
}
