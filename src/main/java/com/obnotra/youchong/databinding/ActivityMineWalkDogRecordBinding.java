/*
 * Binds a record screen layout: a SmartRefreshLayout root that holds two TextViews, a toolbar and
 * a RecyclerView, plus one MineWalkDogRecordInfo variable named info. setInfo, or setVariable with
 * id 29, stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags, then reads total distance and total hours from info. It formats each with a
 * string resource, appends a unit suffix and passes the results to TextViewAdapter.adapt_html.
 * Instances come from inflate or bind, which check the layout tag first. The list and toolbar are
 * left to the caller.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;

public class ActivityMineWalkDogRecordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and list take slots 3 and 4. The root (0) and the two text views (1, 2) hold
        // bound values, so the constructor clears their tags.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private com.obnotra.youchong.module.mine.data.MineWalkDogRecordInfo mInfo;

    public ActivityMineWalkDogRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers indexes 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[4];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The root of this layout is the refresh container at index 0, not a plain layout.
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refresh.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It passes the 0x3 mask, so both texts are rebuilt
                // even while info is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is taken, and any other id returns false. A value of a different class fails
        // the cast with a ClassCastException.
        if (29 == variableId) {
            setInfo((com.obnotra.youchong.module.mine.data.MineWalkDogRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.obnotra.youchong.module.mine.data.MineWalkDogRecordInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The field is written before the flag is set under the lock, so the pass that takes
            // the flag sees this object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.obnotra.youchong.module.mine.data.MineWalkDogRecordInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so nothing is reported.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so updates made during the pass start a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnotra.youchong.module.mine.data.MineWalkDogRecordInfo info = mInfo;
        java.lang.String infoTotalHourMboundView2AndroidStringRecordTotalTimeInfoTotalHour = null;
        java.lang.String infoTotalDistanceMboundView1AndroidStringRecordTotalDistanceInfoTotalDistance = null;
        java.lang.String infoTotalHourAndroidStringRecordTotalTimeMboundView2InfoTotalHour = null;
        java.lang.String infoTotalDistanceAndroidStringRecordTotalDistanceMboundView1InfoTotalDistance = null;
        java.lang.String infoTotalHour = null;
        java.lang.String infoTotalDistance = null;

        // Distance is formatted with R.string.record_total_distance and gets 公里 appended. Hours
        // are formatted with R.string.record_total_time and get 小时 appended. Each string is read
        // through its own TextView's Resources.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, both values stay null but are still passed as format
                // arguments. The texts are rebuilt from the resource patterns rather than skipped.
                if (info != null) {
                    // read info.totalHour
                    infoTotalHour = info.getTotalHour();
                    // read info.totalDistance
                    infoTotalDistance = info.getTotalDistance();
                }


                // read android.resources.getString(R.string.record_total_distance, info.totalDistance)
                infoTotalDistanceAndroidStringRecordTotalDistanceMboundView1InfoTotalDistance = mboundView1.getResources().getString(R.string.record_total_distance, infoTotalDistance);
                // read android.resources.getString(R.string.record_total_time, info.totalHour)
                infoTotalHourAndroidStringRecordTotalTimeMboundView2InfoTotalHour = mboundView2.getResources().getString(R.string.record_total_time, infoTotalHour);


                // read android.resources.getString(R.string.record_total_distance, info.totalDistance) + "公里"
                infoTotalDistanceMboundView1AndroidStringRecordTotalDistanceInfoTotalDistance = infoTotalDistanceAndroidStringRecordTotalDistanceMboundView1InfoTotalDistance + "公里";
                // read android.resources.getString(R.string.record_total_time, info.totalHour) + "小时"
                infoTotalHourMboundView2AndroidStringRecordTotalTimeInfoTotalHour = infoTotalHourAndroidStringRecordTotalTimeMboundView2InfoTotalHour + "小时";
        }
        // Same mask as above, so the views are written exactly when the strings were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both finished strings, each with its suffix, go through the adapt_html binding
            // adapter instead of a plain setText.
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.mboundView1, infoTotalDistanceMboundView1AndroidStringRecordTotalDistanceInfoTotalDistance);
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.mboundView2, infoTotalHourMboundView2AndroidStringRecordTotalTimeInfoTotalHour);
        }
    }

    @NonNull
    public static ActivityMineWalkDogRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineWalkDogRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineWalkDogRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_walk_dog_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineWalkDogRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineWalkDogRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_mine_walk_dog_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineWalkDogRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineWalkDogRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other root throws a
        // RuntimeException.
        if (!"layout/activity_mine_walk_dog_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineWalkDogRecordBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
