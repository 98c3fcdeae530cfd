/*
 * Holds typed references to the views of a sharing layout: a LinearLayout root with image views
 * title, avatar and qrcode, text views for name, start time, pet coin and energy, SubTextViews for
 * distance and duration, and the RecyclerView listShare. It declares no binding variables. After
 * inflate or bind, callers fill these views directly. The dirty-flag cycle still runs but has
 * nothing to write.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import ezy.ui.veiw.SubTextView;

public class ViewShareWalkdogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array returned by mapBindings. These slot
     * numbers decide which index each field reads in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_start_time, 4);
        sViewsWithIds.put(R.id.list_share, 5);
        sViewsWithIds.put(R.id.txt_distance, 6);
        sViewsWithIds.put(R.id.txt_duration, 7);
        sViewsWithIds.put(R.id.txt_petCoin, 8);
        sViewsWithIds.put(R.id.txt_energy, 9);
        sViewsWithIds.put(R.id.qrcode, 10);
    }

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RecyclerView listShare;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView qrcode;
    @NonNull
    public final ImageView title;
    @NonNull
    public final SubTextView txtDistance;
    @NonNull
    public final SubTextView txtDuration;
    @NonNull
    public final TextView txtEnergy;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtPetCoin;
    @NonNull
    public final TextView txtStartTime;
    private long mDirtyFlags = -1L;

    public ViewShareWalkdogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root and 1 to 10 come from sViewsWithIds, so the count has to
        // cover the highest index there, which is 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.listShare = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag reset; the ten views located through sViewsWithIds are left as
        // inflated.
        this.mboundView0.setTag((Object) null);
        this.qrcode = (ImageView) bindings[10];
        this.title = (ImageView) bindings[1];
        this.txtDistance = (SubTextView) bindings[6];
        this.txtDuration = (SubTextView) bindings[7];
        this.txtEnergy = (TextView) bindings[9];
        this.txtName = (TextView) bindings[3];
        this.txtPetCoin = (TextView) bindings[8];
        this.txtStartTime = (TextView) bindings[4];
        this.setRootTag(root);
        // Leaves one pending bit so hasPendingBindings reports true until the first pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables with their own bits.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dataBindingTrigger23 = 0L;
        synchronized (this) {
            // The pass only clears the flags, which makes hasPendingBindings false; no view is
            // written.
            dataBindingTrigger23 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, returning true even for ids unrelated
        // to this layout.
        return true;
    }

    @NonNull
    public static ViewShareWalkdogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShareWalkdogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewShareWalkdogBinding) DataBindingUtil.inflate(inflater, R.layout.view_share_walkdog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShareWalkdogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShareWalkdogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.view_share_walkdog, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewShareWalkdogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShareWalkdogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag.
        if (!"layout/view_share_walkdog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewShareWalkdogBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
