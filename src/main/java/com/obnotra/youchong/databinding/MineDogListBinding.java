/*
 * Fills a dog-list row from a MineDogListInfo with an avatar, a name and a "category age" text,
 * and uses the info's showAdd flag to switch which of two containers is visible. Setters for the
 * info (bit 0x1) and the row click listener (bit 0x2) record the change and request a rebind, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the flags under the lock, derives
 * every view value from the info in one pass, then applies the click binding and the content
 * updates under separate masks.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.dog.data.MineDogListInfo;

public class MineDogListBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final FrameLayout addContainer;
	@NonNull
	private final LinearLayout addLayout;
	@NonNull
	private final ImageView avatarView;
	@NonNull
	private final TextView ageView;
	@NonNull
	private final TextView nameView;
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	private MineDogListInfo dogInfo;
	@Nullable
	private View.OnClickListener clickListener;
	// runtime
	private long dirtyFlags = -1L;

	public MineDogListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots are mapped: 0 root, 1 addLayout, 2 avatar, 3 name, 4 age, 5 addContainer.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.addContainer = (FrameLayout) bindings[5];
		this.addContainer.setTag(null);
		this.addLayout = (LinearLayout) bindings[1];
		this.addLayout.setTag(null);
		this.avatarView = (ImageView) bindings[2];
		this.avatarView.setTag(null);
		this.ageView = (TextView) bindings[4];
		this.ageView.setTag(null);
		this.nameView = (TextView) bindings[3];
		this.nameView.setTag(null);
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
			setDogInfo((MineDogListInfo) variable);
		} else if (54 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			return false;
		}
		return true;
	}

	public void setDogInfo(@Nullable MineDogListInfo dogInfo) {
		this.dogInfo = dogInfo;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Nullable
	public MineDogListInfo getDogInfo() {
		return this.dogInfo;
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
		// 0x5 = info bit 0x1 | full-refresh bit 0x4.
		long dataOffset = dirtyFlags & 0x5L;
		String dogInfoJavaLangString = null;
		String dogInfoCategoryJavaLangStrin = null;
		String dogInfoNameJavaLangStringDogI = null;
		String ageText = null;
		int dogInfoShowAddViewGoneViewVisibl = 0;
		boolean dogInfoShowAdd = false;
		String dogInfoAvatar = null;
		MineDogListInfo dogInfo = this.dogInfo;
		int addLayoutDogInfoShowAddViewVisib = 0;
		View.OnClickListener clickListener = this.clickListener;
		if (dataOffset != 0) {
			// Each field is read with its own null guard, so a null info gives null strings and a
			// showAdd of false.
			dogInfoJavaLangString = (dogInfo != null) ? dogInfo.age : null;
			dogInfoCategoryJavaLangStrin = (dogInfo != null) ? dogInfo.category : null;
			dogInfoShowAdd = (dogInfo != null) ? dogInfo.showAdd : false;
			dogInfoAvatar = (dogInfo != null) ? dogInfo.avatar : null;
			dogInfoNameJavaLangStringDogI = (dogInfo != null) ? dogInfo.name : null;
			if (dataOffset != 0) {
				// These branch-record bits (0x8 to 0x40) are not read again in this method.
				dirtyFlags |= dogInfoShowAdd ? 0x10 : 0x8;
				dirtyFlags |= dogInfoShowAdd ? 0x40 : 0x20;
			}
			// When showAdd is true, addContainer is VISIBLE and addLayout is GONE; when it is
			// false the two are reversed, so exactly one of them is shown.
			dogInfoShowAddViewGoneViewVisibl = dogInfoShowAdd ? View.VISIBLE : View.GONE;
			addLayoutDogInfoShowAddViewVisib = dogInfoShowAdd ? View.GONE : View.VISIBLE;
			// String concatenation turns null into "null". For example, category "Husky" with age
			// "2" gives "Husky 2", while a null info gives "null null".
			ageText = dogInfoCategoryJavaLangStrin + " " + dogInfoJavaLangString;
		}
		// 0x6 = listener bit | full-refresh bit, so changing only the info does not rebind the
		// click.
		if ((dirtyFlags & 0x6L) != 0) {
			ViewBindings.bindOnClick(this.rootLayout, clickListener);
		}
		// All five content views are refreshed together whenever the info or the full-refresh bit
		// is set, even if only one field changed.
		if ((dirtyFlags & 0x5L) != 0) {

			this.addContainer.setVisibility(dogInfoShowAddViewGoneViewVisibl);
			this.addLayout.setVisibility(addLayoutDogInfoShowAddViewVisib);
			ImageBindingAdapter.loadCircleAvatar(this.avatarView, dogInfoAvatar);
			TextViewBindingAdapter.setText(this.ageView, ageText);
			TextViewBindingAdapter.setText(this.nameView, dogInfoNameJavaLangStringDogI);
		}
	}

}
