/*
 * Binds one nullable MyBalanceInfo onto a balance screen's views. The constructor finds the views
 * through mapBindings and calls invalidateAll. setBalanceInfo stores the value, sets a dirty bit
 * and requests a rebind. executeBindings then reads and clears the bits under the object's lock
 * and writes texts and visibilities. The frozen repay and frozen amount figures decide which of
 * two groups of views is shown, and a missing info object counts as all zeros.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.mine.data.MyBalanceInfo;

public class BalanceBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the array that mapBindings returns. This lets the toolbar and the
	 * extract button, which carry no bound expressions, still land at slots 9 and 10.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.toolbar, 9);
		sViewsWithIds.put(R.id.btn_extract, 10);
	}
	// views
	@NonNull
	public final ezy.ui.widget.round.RoundText extractButton;
	@NonNull
	public final android.widget.TextView balanceText;
	@NonNull
	private final android.widget.TextView balanceView;
	@NonNull
	private final android.widget.TextView frozenAmountView;
	@NonNull
	private final android.view.View divider;
	@NonNull
	private final android.widget.TextView frozenRepayView;
	@NonNull
	private final android.widget.TextView frozenAmountValueView;
	@NonNull
	private final android.widget.LinearLayout infoLayout;
	@NonNull
	private final android.widget.TextView balanceValueView;
	@NonNull
	public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
	@NonNull
	public final ezy.ui.widget.CenteredTitleBar titleBar;
	// variables
	@Nullable
	private MyBalanceInfo balanceInfo;
	// bit 0: balance info changed, bit 1: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * Slot numbers must match the layout's binding tags and sViewsWithIds, and 11 is the slot
	 * count. Tagged views get setTag(null) to clear their binding markers, while the id-only views
	 * at slots 9 and 10 keep their tags. The closing invalidateAll replaces the initial all-ones
	 * flags with just the full-rebind bit.
	 */
	public BalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.extractButton = (ezy.ui.widget.round.RoundText) bindings[10];
		this.balanceText = (android.widget.TextView) bindings[7];
		this.balanceText.setTag(null);
		this.balanceView = (android.widget.TextView) bindings[1];
		this.balanceView.setTag(null);
		this.frozenAmountView = (android.widget.TextView) bindings[2];
		this.frozenAmountView.setTag(null);
		this.divider = (android.view.View) bindings[3];
		this.divider.setTag(null);
		this.frozenRepayView = (android.widget.TextView) bindings[4];
		this.frozenRepayView.setTag(null);
		this.frozenAmountValueView = (android.widget.TextView) bindings[5];
		this.frozenAmountValueView.setTag(null);
		this.infoLayout = (android.widget.LinearLayout) bindings[6];
		this.infoLayout.setTag(null);
		this.balanceValueView = (android.widget.TextView) bindings[8];
		this.balanceValueView.setTag(null);
		this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
		this.refreshLayout.setTag(null);
		this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[9];
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Overwrites the flags instead of ORing them. Bit 1 alone makes executeBindings redo every
	 * view, including the constant link on balanceView that bit 0 does not cover.
	 */
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * Any set bit means executeBindings has not yet consumed a change.
	 */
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
	 * Only id 32 is accepted, and it must carry a MyBalanceInfo or null. Any other id returns
	 * false, so the caller can tell nothing was stored.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (32 == variableId) {
			setBalanceInfo((MyBalanceInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The value is stored before the bit is set, so a pass that sees bit 0 reads the new object.
	 * The same id 32 is reported to property listeners before the rebind is requested.
	 */
	public void setBalanceInfo(@Nullable MyBalanceInfo BalanceInfo) {
		this.balanceInfo = BalanceInfo;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}
	@Nullable
	public MyBalanceInfo getBalanceInfo() {
		return balanceInfo;
	}

	/**
	 * No observable fields are registered, since the superclass was given a count of 0, so only
	 * the setter triggers rebinds.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Snapshots and clears the flags under the lock before reading balanceInfo. A setter whose bit
	 * lands after the snapshot leaves it set for the next pass.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			MyBalanceInfo balanceInfo = this.balanceInfo;
		java.lang.String stringRMB = null;
		java.lang.String stringRMB1 = null;
		java.lang.String frozenAmountText = null;
		int frozenAmountViewAndroidCharSequenceVISIBILITY = 0;
		int diviiderAndroidCharSequenceVISIBILITY = 0;
		int frozenRepayViewAndroidCharSequenceVISIBILITY = 0;
		int frozenAmountValueViewAndroidCharSequenceVISIBILITY = 0;

		// Bit 0 and the full-rebind bit both lead here, so a full rebind also recomputes from
		// whatever balanceInfo currently holds.
		if ((dirtyFlags & 0x3L) != 0) {

			final boolean balanceInfoNull = (balanceInfo) == (null);
			// a missing balance info counts as zero everywhere
			final float balanceInfoNullZeroBalanceInfoFrozenAmount = (balanceInfoNull) ? (0) : (balanceInfo.getFrozenAmount());
			final float balanceInfoNullZeroBalanceInfoBalance = (balanceInfoNull) ? (0) : (balanceInfo.getBalance());
			final float balanceInfoNullZeroBalanceInfoFrozenRepay = (balanceInfoNull) ? (0) : (balanceInfo.getFrozenRepay());
			// With frozenRepay 20 and frozenAmount 50, 20 < 50 shows frozenAmountView and
			// infoLayout and hides divider, frozenRepayView and frozenAmountValueView. With both
			// at 0, for example from a null info, the comparison fails and every one of these
			// visibilities flips.
			frozenAmountViewAndroidCharSequenceVISIBILITY = ((balanceInfoNullZeroBalanceInfoFrozenRepay) < (balanceInfoNullZeroBalanceInfoFrozenAmount))?(View.VISIBLE):(View.GONE);
			diviiderAndroidCharSequenceVISIBILITY = ((balanceInfoNullZeroBalanceInfoFrozenRepay) < (balanceInfoNullZeroBalanceInfoFrozenAmount))?(View.GONE):(View.VISIBLE);
			frozenRepayViewAndroidCharSequenceVISIBILITY = ((balanceInfoNullZeroBalanceInfoFrozenRepay) >= (balanceInfoNullZeroBalanceInfoFrozenAmount))?(View.VISIBLE):(View.GONE);
			frozenAmountValueViewAndroidCharSequenceVISIBILITY = ((balanceInfoNullZeroBalanceInfoFrozenRepay) >= (balanceInfoNullZeroBalanceInfoFrozenAmount))?(View.VISIBLE):(View.GONE);
			// Floats concatenate with Java's default formatting, so a balance of 12.5 gives "¥
			// 12.5" and a balance of 0 gives "¥ 0.0".
			stringRMB = "¥ " + balanceInfoNullZeroBalanceInfoBalance;
			stringRMB1 = "¥ " + balanceInfoNullZeroBalanceInfoFrozenRepay;
			final java.lang.String frozenAmount = "冻结回馈金：" + balanceInfoNullZeroBalanceInfoFrozenRepay;
			final java.lang.String frozenAmount_ = frozenAmount + "/";
			// The same example yields "冻结回馈金：20.0/50.0", with repay first and amount second.
			frozenAmountText = frozenAmount_ + balanceInfoNullZeroBalanceInfoFrozenAmount;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// stringRMB1, the frozen repay, goes to balanceText. stringRMB, the balance, feeds
			// both frozenAmountValueView and balanceValueView, and infoLayout reuses
			// frozenAmountView's visibility.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, stringRMB1);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.frozenAmountView, frozenAmountText);
			this.frozenAmountView.setVisibility(frozenAmountViewAndroidCharSequenceVISIBILITY);
			this.divider.setVisibility(diviiderAndroidCharSequenceVISIBILITY);
			this.frozenRepayView.setVisibility(frozenRepayViewAndroidCharSequenceVISIBILITY);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.frozenAmountValueView, stringRMB);
			this.frozenAmountValueView.setVisibility(frozenAmountValueViewAndroidCharSequenceVISIBILITY);
			this.infoLayout.setVisibility(frozenAmountViewAndroidCharSequenceVISIBILITY);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceValueView, stringRMB);
		}
		// The link target is constant, so it is applied only when bit 1 is set, as the
		// constructor's invalidateAll does.
		if ((dirtyFlags & 0x2L) != 0) {
			ViewBindings.bindLink(this.balanceView, "balance/list");
		}
	}

}
