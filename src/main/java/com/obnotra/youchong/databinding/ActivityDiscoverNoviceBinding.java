/*
 * Binds a NoviceInfo to the activity_discover_novice layout, filling one text view and one image
 * view. The two lists, the add button, the toolbar and the refresh root are exposed without bound
 * data. The constructor maps seven views and invalidates all, and setInfo sets dirty bit 1 and
 * requests a rebind. executeBindings reads and clears the bits under the lock, reads age, category
 * and role once, then pushes the combined text and the role value into the two bound views.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.module.discover.data.NoviceInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;

public class ActivityDiscoverNoviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout btnSwitchAdd;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView listLabels;
    @Nullable
    private NoviceInfo mInfo;
    /**
     * Bit 1 means mInfo changed and bit 2 means invalidateAll ran. The mask 3 in executeBindings
     * covers both, and zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final CenteredTitleBar toolbar;

    public ActivityDiscoverNoviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: the refresh root at 0, the two bound views at 1 and 2, and the four id-only
        // views at 3 to 6, as set in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSwitchAdd = (LinearLayout) bindings[5];
        this.list = (RecyclerView) bindings[6];
        this.listLabels = (RecyclerView) bindings[4];
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag mapBindings used to locate this view. Views found by id are left as they
        // are.
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[0];
        this.refresh.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 makes the first pass run even when setInfo is never called.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            this.setInfo((NoviceInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setInfo(@Nullable NoviceInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // The OR keeps any pending invalidation. After construction the flags are 2, and
            // setInfo turns them into 3.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public NoviceInfo getInfo() {
        return this.mInfo;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a setInfo made during binding leaves a new
            // bit and triggers another pass instead of being dropped.
            this.mDirtyFlags = 0L;
        }

        NoviceInfo info = this.mInfo;
        String infoRole = null;
        String infoAge = null;
        String infoCategory = null;
        String infoAgeCategory = null;
        // Worked example: 3 & 3 = 3 after setInfo, and 2 & 3 = 2 after invalidateAll alone. Either
        // way both views are rebound.
        long dirtyFlagsAndCount = dirtyFlags & 3L;
        if (dirtyFlagsAndCount != 0L) {
            if (info != null) {
                infoCategory = info.getCategory();
                infoAge = info.getAge();
                infoRole = info.getRole();
            }

            // Age comes before category here. Age 3 and category kitten give 3kitten, and a null
            // info gives the text nullnull.
            infoAgeCategory = infoAge + infoCategory;
        }

        if (dirtyFlagsAndCount != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, infoAgeCategory);
            // The role string goes to the image view through ImageAdapter.adapt. It is null when
            // info is null.
            ImageAdapter.adapt(this.mboundView2, infoRole);
        }

    }

    @NonNull
    public static ActivityDiscoverNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscoverNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDiscoverNoviceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_discover_novice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDiscoverNoviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscoverNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root tag is checked on this path as
        // well.
        return bind(inflater.inflate(R.layout.activity_discover_novice, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDiscoverNoviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscoverNoviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this comparison and raises a RuntimeException naming
        // the tag it found.
        if (!"layout/activity_discover_novice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityDiscoverNoviceBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.list_labels, 4);
        sViewsWithIds.put(R.id.btn_switch_add, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
}
