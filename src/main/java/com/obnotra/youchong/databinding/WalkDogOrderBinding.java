/*
 * Fills a walk-dog order row from a MineWalkDogOrderInfo: a circular avatar, the title, the
 * address, a quantity line built around the replace number, the status text and colour, and the
 * time with the amount as its sub text. setOrder sets bit 0x1, setClickListener 0x2 and
 * invalidateAll 0x4, and each requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, reads the status once and feeds that single value to both statusText and
 * statusTextColor, so the label and its colour always agree.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.mine.data.MineWalkDogOrderInfo;

import ezy.ui.veiw.SubTextView;

public class WalkDogOrderBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final ImageView avatarView;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView addressView;
	@NonNull
	private final TextView quantityView;
	@NonNull
	private final TextView statusView;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final SubTextView timeView;
	@Nullable
	private MineWalkDogOrderInfo order;
	@Nullable
	private View.OnClickListener clickListener;
	// runtime
	private long dirtyFlags = -1L;

	public WalkDogOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Seven slots are mapped: 0 root, 1 avatar, 2 title, 3 status, 4 address, 5 quantity, 6
		// time.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.avatarView = (ImageView) bindings[1];
		this.avatarView.setTag(null);
		this.addressView = (TextView) bindings[4];
		this.addressView.setTag(null);
		this.quantityView = (TextView) bindings[5];
		this.quantityView.setTag(null);
		this.statusView = (TextView) bindings[3];
		this.statusView.setTag(null);
		this.timeView = (SubTextView) bindings[6];
		this.timeView.setTag(null);
		this.titleView = (TextView) bindings[2];
		this.titleView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (43 == variableId) {
			setOrder((MineWalkDogOrderInfo) variable);
		} else if (54 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			return false;
		}
		return true;
	}

	public void setOrder(@Nullable MineWalkDogOrderInfo order) {
		this.order = order;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Nullable
	public MineWalkDogOrderInfo getOrder() {
		return this.order;
	}

	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(54);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// 0x5 = order bit 0x1 | full-refresh bit 0x4.
		long dataOffset = dirtyFlags & 0x5L;
		MineWalkDogOrderInfo order = this.order;
		String orderStatusText = null;
		String orderAvatar = null;
		long javaLangStringOrderReplaceNumber = 0;
		String orderReplaceNumberJavaLangStr = null;
		String javaLangString = null;
		String orderAmountJavaLangString = null;
		String orderTime = null;
		String orderTitle = null;
		int statusTextColor = 0;
		View.OnClickListener clickListener = this.clickListener;
		if (dataOffset != 0) {
			if (order != null) {
				// The long starts at 0, so after this step it equals getStatus(). With a null
				// order it stays 0.
				javaLangStringOrderReplaceNumber = (javaLangStringOrderReplaceNumber) + order.getStatus();
			}
			orderTime = (order != null) ? order.getTime() : null;
			orderAvatar = (order != null) ? order.getAvatar() : null;
			orderReplaceNumberJavaLangStr = (order != null) ? order.getReplaceNumber() : null;
			orderAmountJavaLangString = (order != null) ? order.getAmount() : null;
			orderTitle = (order != null) ? order.getTitle() : null;
			javaLangString = (order != null) ? order.getAddress() : null;
			// Narrowed to int once, so both status lookups below use the same number.
			int javaLangStringOrderReplaceNumberI_dynamic = (int) javaLangStringOrderReplaceNumber;
			orderStatusText = (order != null) ? order.statusText(javaLangStringOrderReplaceNumberI_dynamic) : null;
			// A null order gives null status text and a colour of 0, which as an ARGB int is fully
			// transparent.
			statusTextColor = (order != null) ? order.statusTextColor(javaLangStringOrderReplaceNumberI_dynamic)
					: 0;
		}
		// 0x6 = listener bit | full-refresh bit, so an order change alone does not rebind the
		// click.
		if ((dirtyFlags & 0x6L) != 0) {
			ViewBindings.bindOnClick(this.rootLayout, clickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			ImageBindingAdapter.loadCircleAvatar(this.avatarView, orderAvatar);
			TextViewBindingAdapter.setText(this.addressView, javaLangString);
			// The replace number sits between a fixed prefix and a fixed suffix. For example, "3"
			// becomes prefix + "3" + suffix, while a null order or null number shows as "null"
			// between them.
			TextViewBindingAdapter.setText(this.quantityView,
					("代遛数量：" + orderReplaceNumberJavaLangStr + "只"));
			TextViewBindingAdapter.setText(this.statusView, orderStatusText);
			// The colour is reapplied on every content refresh, right after the text, so a status
			// change updates both together.
			this.statusView.setTextColor(statusTextColor);
			// The time becomes the main text and the amount the sub text of the same SubTextView.
			TextViewBindingAdapter.setText(this.timeView, orderTime);
			SubTextBindingAdapter.bindSubText(this.timeView, orderAmountJavaLangString);
			TextViewBindingAdapter.setText(this.titleView, orderTitle);
		}
	}

}
