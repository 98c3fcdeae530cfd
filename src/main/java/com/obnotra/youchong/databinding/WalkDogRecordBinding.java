/*
 * Shows a walk record's total distance and total time as two formatted texts above a refreshable
 * list. setRecordInfo stores the nullable info, sets dirty bit 0x1 and requests a rebind. On that
 * bit or the full-rebind bit 0x2, executeBindings formats both values through string resources and
 * appends a literal suffix to each. It then hands each result to TextViewBindings.bindHtml.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.TextViewBindings;
import com.obnotra.youchong.module.mine.data.MineWalkDogRecordInfo;

public class WalkDogRecordBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.list, 4);
	}
	// views
	@NonNull
	private final TextView totalDistanceView;
	@NonNull
	private final TextView totalTimeView;
	@NonNull
	public final android.support.v7.widget.RecyclerView recyclerView;
	@NonNull
	public final ezy.ui.widget.CenteredTitleBar titleBar;
	@NonNull
	public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
	// variables
	@Nullable
	private MineWalkDogRecordInfo recordInfo;
	// bit 0: record info changed, bit 1: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * Slot 0 is the refresh layout root and slots 1 and 2 are the two bound texts, all untagged.
	 * The title bar and the list come from sViewsWithIds at slots 3 and 4 and keep their tags.
	 */
	public WalkDogRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
		this.totalDistanceView = (TextView) bindings[1];
		this.totalDistanceView.setTag(null);
		this.totalTimeView = (TextView) bindings[2];
		this.totalTimeView.setTag(null);
		this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
		this.refreshLayout.setTag(null);
		this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[3];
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
	 * Only id 32 is accepted, and it must carry a MineWalkDogRecordInfo or null; other ids return
	 * false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (32 == variableId) {
			setRecordInfo((MineWalkDogRecordInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the value first, then ORs in bit 0x1 under the lock, reports id 32 and requests a
	 * rebind, so the next executeBindings reads the new object.
	 */
	public void setRecordInfo(@Nullable MineWalkDogRecordInfo RecordInfo) {
		this.recordInfo = RecordInfo;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Flags are read and cleared under the lock before the record is read. A setter that runs
	 * after the snapshot leaves its bit set for another pass.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			MineWalkDogRecordInfo recordInfo = this.recordInfo;
		java.lang.String totaldistancerecordInfototalDistance = null;
		java.lang.String totalhourrecordInfototalHour = null;

		if ((dirtyFlags & 0x3L) != 0) {

			java.lang.String recordInfoTotalDistance = null;
			java.lang.String recordInfoTotalHour = null;
			android.content.res.Resources totalDistanceViewAndroidResourcesObject = null;
			android.content.res.Resources totalTimeViewAndroidResourcesObject = null;

			// With a null record both strings stay null and are still passed as format arguments,
			// so the texts are built even before anything is loaded.
			if(recordInfo != null) {
				recordInfoTotalDistance = recordInfo.getTotalDistance();
				recordInfoTotalHour = recordInfo.getTotalHour();
			}
			// Each view's own Resources supplies its format string: R.string.record_total_distance
			// for the distance and R.string.record_total_time for the hours.
			if((dirtyFlags & 0x3L) != 0) {
					totalDistanceViewAndroidResourcesObject = totalDistanceView.getResources();
			}
			if((dirtyFlags & 0x3L) != 0) {
					totalTimeViewAndroidResourcesObject = totalTimeView.getResources();
			}
				java.lang.String textViewAndroidStringRecordTotalDistanceR1 = totalDistanceViewAndroidResourcesObject.getString(R.string.record_total_distance, recordInfoTotalDistance);
				java.lang.String textViewAndroidStringRecordTotalTimeR2 = totalTimeViewAndroidResourcesObject.getString(R.string.record_total_time, recordInfoTotalHour);
				// The suffixes are concatenated after getString, outside the format string. A
				// change to the resource text cannot move them away from the end.
				totaldistancerecordInfototalDistance = textViewAndroidStringRecordTotalDistanceR1 + "公里";
				totalhourrecordInfototalHour = textViewAndroidStringRecordTotalTimeR2 + "小时";
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Both results go to TextViewBindings.bindHtml instead of a plain setText. They always
			// change together because one bit covers the whole record.
			TextViewBindings.bindHtml(this.totalDistanceView, totaldistancerecordInfototalDistance);
			TextViewBindings.bindHtml(this.totalTimeView, totalhourrecordInfototalHour);
		}
	}

}
