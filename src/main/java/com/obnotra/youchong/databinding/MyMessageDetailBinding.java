/*
 * Shows a MyMessageInfo as a message detail row. The title and the content go into one SubTextView
 * as main and sub text, and a second text view shows a fixed label only when the message's router
 * is non-empty and receives that router through bindLink. The item sets bit 0x1, the listener 0x2
 * and invalidateAll 0x4, and each setter requests a rebind. executeBindings snapshots and clears
 * the flags under the lock, then applies the click and content updates under separate masks.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.mine.data.MyMessageInfo;

import ezy.ui.veiw.SubTextView;

public class MyMessageDetailBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final SubTextView contentView;
	@NonNull
	private final TextView detailView;
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	private MyMessageInfo item;
	@Nullable
	private View.OnClickListener clickListener;
	// runtime
	private long dirtyFlags = -1L;

	public MyMessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Three slots are mapped: 0 root, 1 content SubTextView, 2 detail label.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.contentView = (SubTextView) bindings[1];
		this.contentView.setTag(null);
		this.detailView = (TextView) bindings[2];
		this.detailView.setTag(null);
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
			setItem((MyMessageInfo) variable);
		} else if (54 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			return false;
		}
		return true;
	}

	public void setItem(@Nullable MyMessageInfo item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Nullable
	public MyMessageInfo getItem() {
		return this.item;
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
		// 0x5 = item bit 0x1 | full-refresh bit 0x4.
		long dataOffset = dirtyFlags & 0x5L;
		String itemJavaLangString = null;
		String itemContent = null;
		String itemRouter = null;
		String itemTitle = null;
		MyMessageInfo item = this.item;
		View.OnClickListener clickListener = this.clickListener;
		boolean itemJavaLangStringIsEmpty = false;
		if (dataOffset != 0) {
			itemRouter = (item != null) ? item.getRouter() : null;
			itemTitle = (item != null) ? item.getTitle() : null;
			itemContent = (item != null) ? item.getContent() : null;
			// TextUtils.isEmpty is true for both null and "", so a null item and an absent router
			// both lead to an empty label.
			itemJavaLangStringIsEmpty = TextUtils.isEmpty(itemRouter);
			if (dataOffset != 0) {
				dirtyFlags |= itemJavaLangStringIsEmpty ? 0x10 : 0x8;
			}
			// For example, router "" or null gives "", while any non-empty router gives the fixed
			// label.
			itemJavaLangString = itemJavaLangStringIsEmpty ? "" : "查看详情";
		}
		// 0x6 = listener bit | full-refresh bit, so an item change alone leaves the click binding
		// as it was.
		if ((dirtyFlags & 0x6L) != 0) {
			ViewBindings.bindOnClick(this.rootLayout, clickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			// Both calls target the same view, so the title becomes the main text and the content
			// its sub text, and both are reapplied on every content refresh.
			TextViewBindingAdapter.setText(this.contentView, itemTitle);
			SubTextBindingAdapter.bindSubText(this.contentView, itemContent);
			TextViewBindingAdapter.setText(this.detailView, itemJavaLangString);
			// The router is passed even when it is empty; what bindLink does with that value is
			// left to the adapter.
			ViewBindings.bindLink(this.detailView, itemRouter);
		}
	}

}
