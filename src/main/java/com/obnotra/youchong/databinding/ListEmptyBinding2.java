/*
 * Binds a ListEmptyData to a single text view inside a frame layout, showing the data's desc or a
 * fixed placeholder string when desc is null. setData records the change as bit 0x1 in dirtyFlags
 * and requests a rebind, and invalidateAll sets bit 0x4. executeBindings later takes and clears
 * those bits under the object's lock, and updates the text only when one of those two bits is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.model.ListEmptyData;

public class ListEmptyBinding2 extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final FrameLayout rootLayout;
	@NonNull
	private final TextView emptyTextView;
	@Nullable
	private ListEmptyData data;
	@Nullable
	private View.OnClickListener clickListener;
	// runtime
	private long dirtyFlags = -1L;

	public ListEmptyBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// mapBindings collects two views from the root. The casts below rely on index 0 being the
		// root frame and index 1 being the text view.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.emptyTextView = (TextView) bindings[1];
		this.emptyTextView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Assigns rather than ORs, so any pending bits collapse into 0x4, which every update mask in
	 * executeBindings includes.
	 */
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
		// Id 43 routes to setData and id 54 to setClickListener. Any other id returns false,
		// telling the caller the variable was not consumed here.
		if (43 == variableId) {
			setData((ListEmptyData) variable);
		} else if (54 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			return false;
		}
		return true;
	}

	public void setData(@Nullable ListEmptyData data) {
		this.data = data;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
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
		// 0x5 combines the data bit 0x1 with the full-refresh bit 0x4. For example, after only
		// setData the flags are 0x1, and 0x1 & 0x5 = 0x1, so the text is recomputed.
		long dataOffset = dirtyFlags & 0x5L;
		String text = null;
		ListEmptyData data = this.data;
		if (dataOffset != 0) {
			String dataDesc = (data != null) ? data.desc : null;
			boolean isDataDescNull = dataDesc == null;

			if (dataOffset != 0) {
				// Records which side of the null check was taken; bits 0x10 and 0x8 are not read
				// again in this method.
				dirtyFlags |= isDataDescNull ? 0x10 : 0x8;
			}
			// A null data object also lands here. An empty but non-null desc is shown as empty
			// text, not as the placeholder.
			if (isDataDescNull) {
				text = "无数据";
			} else {
				text = dataDesc;
			}

		}
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.emptyTextView, text);
		}
	}

}
