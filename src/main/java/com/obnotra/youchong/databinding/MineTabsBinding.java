/*
 * Holds the views of a tabbed screen, namely a title bar, two tab strips and a view pager, and
 * binds no data to them. The constructor fetches the five views from mapBindings and calls
 * invalidateAll. executeBindings only clears the single dirty bit that call sets.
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

public class MineTabsBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot 2 is filled from R.id.tabs_mine and becomes tabLayout, and slot 3, from
	 * R.id.tabs_order, becomes magicIndicator.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.tabs_mine, 2);
		sViewsWithIds.put(R.id.tabs_order, 3);
		sViewsWithIds.put(R.id.view_pager, 4);
	}
	/**
	 * Starts as all ones, but the constructor's invalidateAll resets it to 0x1.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final android.support.design.widget.TabLayout tabLayout;
	@NonNull
	public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
	@NonNull
	public final ezy.ui.widget.CenteredTitleBar titleBar;
	@NonNull
	public final android.support.v4.view.ViewPager viewPager;

	public MineTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
		this.magicIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3];
		this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[1];
		this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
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

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Nothing is bound, so the pass only consumes the flags. Afterwards hasPendingBindings returns
	 * false until invalidateAll runs again.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	/**
	 * Returns true for every id even though this class holds no variable and stores nothing.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
			return true;
	}

}
