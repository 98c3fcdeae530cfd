/*
 * Binds a MyMessageInfo to an expandable message row. The title, the full content and a summary
 * copy of the content come from the item, and the expanded flag chooses whether the content or the
 * summary is visible and which arrow drawable is shown. setItem sets bit 0x1, setExpanded 0x4 and
 * invalidateAll 0x8, and each requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, then refreshes the text when 0x9 matches and the expand-dependent state when 0xc
 * matches, so toggling expansion leaves the text untouched.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.mine.data.MyMessageInfo;

public class MyMessageItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final ImageView arrowView;
	@NonNull
	private final TextView contentView;
	@NonNull
	private final TextView summaryView;
	@NonNull
	private final TextView titleView;
	@Nullable
	private MyMessageInfo item;
	@Nullable
	private View.OnClickListener clickListener;
	@Nullable
	private boolean expanded;
	// runtime
	private long dirtyFlags = -1L;

	public MyMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Five slots are mapped: 0 root, 1 title, 2 arrow, 3 content, 4 summary.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.arrowView = (ImageView) bindings[2];
		this.arrowView.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.contentView = (TextView) bindings[3];
		this.contentView.setTag(null);
		this.summaryView = (TextView) bindings[4];
		this.summaryView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x8 falls inside both the 0x9 and 0xc masks, so a full refresh updates both the text
			// and the expansion state.
			dirtyFlags = 0x8L;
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
		// Id 73 is unboxed to a primitive boolean, so passing null for it throws a
		// NullPointerException.
		if (43 == variableId) {
			setItem((MyMessageInfo) variable);
		} else if (54 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else if (73 == variableId) {
			setExpanded((boolean) variable);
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
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(73);
		super.requestRebind();
	}

	public boolean isExpanded() {
		return this.expanded;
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
		long dataOffset;
		MyMessageInfo item = this.item;
		int contentViewVisibility = 0;
		boolean expanded = this.expanded;
		int summaryViewVisibility = 0;
		String titleText = null;
		String contentText = null;
		Drawable arrowViewExpandDrawableIc_arr = null;
		// 0x9 = item bit 0x1 | full-refresh bit 0x8.
		if ((dataOffset = (dirtyFlags & 0x9L)) != 0 || (dirtyFlags & 0x9L) != 0) {
			titleText = (item != null) ? item.getTitle() : null;
			contentText = (item != null) ? item.getContent() : null;
		}
		if ((dirtyFlags & 0xcL) != 0) {
			if ((dirtyFlags & 0xcL) != 0) {
				// These branch-record bits (0x10 to 0x200) are not read again in this method.
				dirtyFlags |= expanded ? 0x20L : 0x10L;
				dirtyFlags |= expanded ? 0x80L : 0x40L;
				dirtyFlags |= expanded ? 0x200L : 0x100L;
			}
			// When expanded, the summary is gone, the content is visible and the up arrow is
			// shown. When collapsed, all three are reversed and the down arrow is shown.
			summaryViewVisibility = expanded ? View.GONE : View.VISIBLE;

			// The drawable is resolved through the arrow view, so it uses that view's resources.
			arrowViewExpandDrawableIc_arr = getDrawableFromResource(this.arrowView,
					expanded ? R.drawable.ic_arrow_message_up : R.drawable.ic_arrow_message_down);
			contentViewVisibility = expanded ? View.VISIBLE : View.GONE;

		}
		if ((dirtyFlags & 0x9L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, titleText);
			TextViewBindingAdapter.setText(this.contentView, contentText);
			// Content and summary receive the same string; only their visibility differs.
			TextViewBindingAdapter.setText(this.summaryView, contentText);
		}
		// For example, setExpanded(true) alone gives flags 0x4. Since 0x4 & 0x9 = 0 and 0x4 & 0xc
		// = 0x4, only the arrow and the visibilities change.
		if ((dirtyFlags & 0xcL) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.arrowView, arrowViewExpandDrawableIc_arr);
			this.contentView.setVisibility(contentViewVisibility);
			this.summaryView.setVisibility(summaryViewVisibility);
		}
	}

}
