/*
 * Loads a MedalInfo's image URL into an image view held in a linear layout. setMedal stores the
 * medal, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags under the lock and reloads the image when either bit is set,
 * passing null when there is no medal.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.module.dog.data.MedalInfo;

public class MedalBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	public final ImageView medalImage;
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	private MedalInfo medal;
	// runtime
	private long dirtyFlags = -1L;

	public MedalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Two slots are mapped: index 0 is the root layout and index 1 is the medal image.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.medalImage = (ImageView) bindings[1];
		this.medalImage.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the full-refresh bit, covered together with the medal bit by the 0x3 mask in
			// executeBindings.
			dirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// Only id 43 is accepted; every other id leaves the binding unchanged and reports false.
		if (43 == variableId) {
			setMedal((MedalInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMedal(@Nullable MedalInfo medal) {
		this.medal = medal;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(43);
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
		// 0x3 = medal bit 0x1 | full-refresh bit 0x2, so either a new medal or invalidateAll
		// triggers a reload.
		long dataOffset = dirtyFlags & 0x3L;
		MedalInfo medal = this.medal;
		String imageUrl = null;
		if (dataOffset != 0) {
			// A null medal yields a null URL, which is still handed to loadImage, so that adapter
			// decides what the view shows.
			imageUrl = (medal != null) ? medal.getImage() : null;

		}
		if (dataOffset != 0) {
			ImageBindingAdapter.loadImage(this.medalImage, imageUrl);
		}
	}

}
