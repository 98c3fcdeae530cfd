/*
 * Sets the title of a tabbed order screen from an integer tab index. setTabIndex stores the index,
 * sets dirty bit 0x1 and requests a rebind. executeBindings maps 1, 2 and 3 to three fixed titles
 * and any other value to an empty string. It writes the title when bit 0x1 or the full-rebind bit
 * 0x2 is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

public class OrderTabsBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.tabs_order, 2);
		sViewsWithIds.put(R.id.view_pager, 3);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
	@NonNull
	public final ezy.ui.widget.CenteredTitleBar titleBar;
	@NonNull
	public final android.support.v4.view.ViewPager viewPager;
	// variables
	@Nullable
	private int mTabIndex;
	// bit 0: tab index changed, bit 1: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * titleBar sits at slot 1 through a binding tag rather than sViewsWithIds, so it is untagged
	 * like the root. The indicator and the pager are found by id at slots 2 and 3.
	 */
	public OrderTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2];
		this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
		this.titleBar.setTag(null);
		this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Id 14 must carry a boxed Integer, which is unboxed for setTabIndex; other ids return false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (14 == variableId) {
			setTabIndex((int) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTabIndex(int TabIndex) {
		this.mTabIndex = TabIndex;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			// The title is chosen through a chain: 3 yields the innermost string, 2 overrides it
			// and 1 overrides both. Index 2 gives "猫舍租猫". Index 0, the default before any setter
			// call, gives "", so the first full rebind sets an empty title.
			int currentIndex = mTabIndex;
		final boolean tabIndexJavaLangIntegerTab_IndexTab_T1Boolean0 = ((currentIndex) == (1));
		final boolean tabIndexJavaLangIntegerTab_IndexTab_T2Boolean0 = ((currentIndex) == (2));
		final boolean tabIndexJavaLangIntegerTab_IndexTab_T3Boolean0 = ((currentIndex) == (3));
		final java.lang.String integerTab_IndexTab_T3 = tabIndexJavaLangIntegerTab_IndexTab_T3Boolean0?"猫舍撸猫":"";
		final java.lang.String integerTab_IndexTab3 = tabIndexJavaLangIntegerTab_IndexTab_T2Boolean0?"猫舍租猫":integerTab_IndexTab_T3;
		final java.lang.String integerTab_IndexTab1 = tabIndexJavaLangIntegerTab_IndexTab_T1Boolean0?"猫舍寄养":integerTab_IndexTab3;

		// The strings are computed on every pass but applied only when bit 0 or bit 1 is set.
		if ((dirtyFlags & 0x3L) != 0) {
			this.titleBar.setTitle(integerTab_IndexTab1);
		}
	}

}
