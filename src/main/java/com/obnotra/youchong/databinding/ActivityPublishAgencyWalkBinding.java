/*
 * Binds the walk-publishing form layout to five strings (start time, end time, price, address and
 * walk duration) and writes derived text into four views. Each setter stores its string, sets its
 * own bit in mDirtyFlags, announces the change and asks for a rebind. executeBindings then takes
 * and clears the bits and recomputes only the texts whose inputs changed. The two time views are
 * filled through CustomAdapter.adapt_item, and the address and summary views through
 * TextViewBindingAdapter. The static inflate and bind methods all lead to the constructor, which
 * finds the views and marks everything dirty.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.CustomAdapter;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class ActivityPublishAgencyWalkBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that only have ids take indices 5 to 11. The root and the views with bound
        // expressions use 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.btn_add_dog, 7);
        sViewsWithIds.put(R.id.fld_title, 8);
        sViewsWithIds.put(R.id.fld_desc, 9);
        sViewsWithIds.put(R.id.btn_select_address, 10);
        sViewsWithIds.put(R.id.btn_commit, 11);
    }
    // views
    @NonNull
    public final ImageView btnAddDog;
    @NonNull
    public final RoundText btnCommit;
    @NonNull
    public final SubTextView btnEndTime;
    @NonNull
    public final FrameLayout btnSelectAddress;
    @NonNull
    public final SubTextView btnStartTime;
    @NonNull
    public final EditText fldDesc;
    @NonNull
    public final EditText fldTitle;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final CenteredTitleBar toolbar;
    // variables
    @Nullable
    private String mStartTime;
    @Nullable
    private String mEndTime;
    @Nullable
    private String mWalkdogMoney;
    @Nullable
    private String mAddress;
    @Nullable
    private String mWalkdogTime;

    public ActivityPublishAgencyWalkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is one more than the highest index, 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAddDog = (ImageView) bindings[7];
        this.btnCommit = (RoundText) bindings[11];
        this.btnEndTime = (SubTextView) bindings[3];
        // Each bound view has its locating tag cleared once it is found. Views that only have ids,
        // such as btnAddDog, are left as they are.
        this.btnEndTime.setTag(null);
        this.btnSelectAddress = (FrameLayout) bindings[10];
        this.btnStartTime = (SubTextView) bindings[2];
        this.btnStartTime.setTag(null);
        this.fldDesc = (EditText) bindings[9];
        this.fldTitle = (EditText) bindings[8];
        this.list = (RecyclerView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[5];
        setRootTag(root);
        // Only 0x20 is set, and every mask in executeBindings includes it, so the first pass fills
        // all four bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 is start time, 0x2 end time, 0x4 price, 0x8 address, 0x10 walk
            // duration and 0x20 means refresh everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (69 == variableId) {
            setStartTime((String) variable);
        }
        else if (25 == variableId) {
            setEndTime((String) variable);
        }
        else if (79 == variableId) {
            setWalkdogMoney((String) variable);
        }
        else if (1 == variableId) {
            setAddress((String) variable);
        }
        else if (80 == variableId) {
            setWalkdogTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Nullable
    public String getStartTime() {
        return mStartTime;
    }
    public void setEndTime(@Nullable String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public String getEndTime() {
        return mEndTime;
    }
    public void setWalkdogMoney(@Nullable String WalkdogMoney) {
        this.mWalkdogMoney = WalkdogMoney;
        // Price and duration have separate bits but both feed the one summary text, so changing
        // either of them rebuilds it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public String getWalkdogMoney() {
        return mWalkdogMoney;
    }
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public String getAddress() {
        return mAddress;
    }
    public void setWalkdogTime(@Nullable String WalkdogTime) {
        this.mWalkdogTime = WalkdogTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Nullable
    public String getWalkdogTime() {
        return mWalkdogTime;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String startTime = mStartTime;
        java.lang.String endTime = mEndTime;
        java.lang.String walkdogMoney = mWalkdogMoney;
        java.lang.String address = mAddress;
        java.lang.String walkdogTime = mWalkdogTime;
        java.lang.String endTimeText = null;
        java.lang.String startTimeText = null;
        java.lang.String addressText = null;
        java.lang.String walkdogSummary = null;

        // A null start time shows a fixed placeholder; any non-null value is shown as it is.
        if ((dirtyFlags & 0x21L) != 0) {
                // read startTime == null ? ( "请选择" ) : startTime
                startTimeText = ((startTime == null) ? ( "请选择" ) : startTime);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read endTime == null ? ( "请选择" ) : endTime
                endTimeText = ((endTime == null) ? ( "请选择" ) : endTime);
        }
        // 0x34 is price (0x4) plus duration (0x10) plus the full-refresh bit (0x20). The summary
        // is built by string concatenation: with duration "30" and price "15" both numbers appear
        // in the sentence, and a null part appears as the text null.
        if ((dirtyFlags & 0x34L) != 0) {
                walkdogSummary = "本次代遛" + walkdogTime + "分钟，需花费" + walkdogMoney + "元";
        }
        // 0x28 is address (0x8) plus 0x20. A null address gets its own placeholder, which differs
        // from the one the time views use.
        if ((dirtyFlags & 0x28L) != 0) {
                // read address == null ? ( "请选择地址信息" ) : address
                addressText = ((address == null) ? ( "请选择地址信息" ) : address);
        }
        // All texts are computed before any view is written. Each view is written under the same
        // mask that produced its value, so a view is never given a text still at its null default.
        if ((dirtyFlags & 0x22L) != 0) {
            CustomAdapter.adapt_item(this.btnEndTime, endTimeText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            CustomAdapter.adapt_item(this.btnStartTime, startTimeText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, addressText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, walkdogSummary);
        }
    }

    @NonNull
    public static ActivityPublishAgencyWalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishAgencyWalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishAgencyWalkBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_publish_agency_walk, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishAgencyWalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishAgencyWalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_agency_walk, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishAgencyWalkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishAgencyWalkBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise bind throws rather than taking views
        // from a different layout.
        if (!"layout/activity_publish_agency_walk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishAgencyWalkBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
