/*
 * Binds the walk-replacement map screen. It holds typed references to the map, buttons, tabs,
 * pager and dog list, and writes derived text into five text views and a button. Callers set time,
 * info and distance by setter or by numeric id through setVariable; each setter stores the value,
 * ORs its own dirty bit, notifies listeners and requests a rebind. executeBindings takes and
 * clears the dirty bits under the lock, derives texts from the stored values, and writes only the
 * views whose inputs changed. Info drives the button text, a tips label, the address and the mark;
 * time and distance show "--" when null.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.module.dog.data.ReplacerReplaceInfo;

public class ActivityReplaceWalkdogMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids are not bound to data. Slots 1 to 6 hold the bound text views and the button, and
     * slot 0 holds the root, for 19 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.title, 7);
            sViewsWithIds.put(R.id.lyt_distance, 8);
            sViewsWithIds.put(R.id.btn_back, 9);
            sViewsWithIds.put(R.id.btn_camera, 10);
            sViewsWithIds.put(R.id.map_view, 11);
            sViewsWithIds.put(R.id.btn_location, 12);
            sViewsWithIds.put(R.id.lyt_bottom, 13);
            sViewsWithIds.put(R.id.tabs, 14);
            sViewsWithIds.put(R.id.view_pager, 15);
            sViewsWithIds.put(R.id.list_dogs, 16);
            sViewsWithIds.put(R.id.btn_contact_phone, 17);
            sViewsWithIds.put(R.id.btn_contact_message, 18);
    }
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnCamera;
    @NonNull
    public final android.widget.ImageView btnContactMessage;
    @NonNull
    public final android.widget.ImageView btnContactPhone;
    @NonNull
    public final android.widget.ImageView btnLocation;
    @NonNull
    public final ezy.ui.widget.round.RoundText btnStartFinish;
    @NonNull
    public final android.support.v7.widget.RecyclerView listDogs;
    @NonNull
    public final android.widget.LinearLayout lytBottom;
    @NonNull
    public final android.widget.LinearLayout lytDistance;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabs;
    @NonNull
    public final android.widget.RelativeLayout title;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @Nullable
    private ReplacerReplaceInfo mInfo;
    @Nullable
    private String mDistance;
    @Nullable
    private boolean mIsStart;
    @Nullable
    private String mTime;

    /**
     * Bit layout: 0x2 is time, 0x4 is info, 0x8 is distance and 0x10 is full invalidation. The
     * higher bits are only set inside executeBindings, to record which branch of a condition was
     * taken. Starting at -1 makes hasPendingBindings true before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityReplaceWalkdogMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[9];
        this.btnCamera = (android.widget.ImageView) bindings[10];
        this.btnContactMessage = (android.widget.ImageView) bindings[18];
        this.btnContactPhone = (android.widget.ImageView) bindings[17];
        this.btnLocation = (android.widget.ImageView) bindings[12];
        this.btnStartFinish = (ezy.ui.widget.round.RoundText) bindings[6];
        // Clears this view's tag, as is done for the root and the five text views below. Since the
        // root's tag is what bind checks, the same root view cannot be bound twice.
        this.btnStartFinish.setTag(null);
        this.listDogs = (android.support.v7.widget.RecyclerView) bindings[16];
        this.lytBottom = (android.widget.LinearLayout) bindings[13];
        this.lytDistance = (android.widget.LinearLayout) bindings[8];
        this.mapView = (com.amap.api.maps.MapView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tabs = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14];
        this.title = (android.widget.RelativeLayout) bindings[7];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x12, 0x14 and 0x18), so
                // one invalidation rewrites every bound view.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 36, 73, 29 and 23 select the four variables. Any other id changes nothing and
        // returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (36 == variableId) {
            setIsStart((Boolean) variable);
        }
        else if (73 == variableId) {
            setTime((String) variable);
        }
        else if (29 == variableId) {
            setInfo((ReplacerReplaceInfo) variable);
        }
        else if (23 == variableId) {
            setDistance((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsStart(boolean IsStart) {
        this.mIsStart = IsStart;
    }
    public boolean getIsStart() {
        return this.mIsStart;
    }
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x2 lets executeBindings refresh only the time view. The OR keeps bits that
            // other setters have already left pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return this.mTime;
    }
    public void setInfo(@Nullable ReplacerReplaceInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 marks all four info-driven views (button, tips, address and mark) for
            // rewriting on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ReplacerReplaceInfo getInfo() {
        return this.mInfo;
    }
    public void setDistance(@Nullable String Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            // Bit 0x8 limits the next pass to the distance view, unless other bits are also
            // pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public String getDistance() {
        return this.mDistance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = mTime;
        com.obnotra.youchong.common.module.dog.data.ReplacerReplaceInfo info = mInfo;
        java.lang.String distance = mDistance;
        boolean timeNull = false;
        boolean distanceNull = false;
        java.lang.String infoStatusTips = null;
        java.lang.String infoAddress = null;
        java.lang.String infoMark = null;
        int infoStatus = 0;
        boolean infoStatusEq0 = false;
        boolean infoStatusEq1 = false;
        boolean infoStatusEq2 = false;
        java.lang.String infoStatusEq3Text = null;

        // Runs when time changed or everything is invalid. The null check is recorded in bit
        // 0x1000 for null or bit 0x800 for not null.
        if ((dirtyFlags & 0x12L) != 0) {
            // read time == null
            timeNull = time == null;
            if((dirtyFlags & 0x12L) != 0) {
                if(timeNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // With null info, address and mark stay null and status stays 0. The status-0
                // branch is then taken, so the button shows the status-0 text.
                if (info != null) {
                    // read info.address
                    infoAddress = info.getAddress();
                    // read info.mark
                    infoMark = info.getMark();
                    // read info.status
                    infoStatus = info.getStatus();
                }

                // read info.status == 0
                infoStatusEq0 = (infoStatus) == (0);
            if((dirtyFlags & 0x14L) != 0) {
                // Status 0 sets bits 0x10000 and 0x40000. Any other status sets 0x8000 and
                // 0x20000, and 0x20000 gates the status-1 check below.
                if(infoStatusEq0) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }

            // The tips label gets one text for status 0 and another text for every other status.
            infoStatusTips = (infoStatusEq0) ? ("代遛总时长:") : ("代遛剩余时间:");
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read distance == null
            distanceNull = distance == null;
            if((dirtyFlags & 0x18L) != 0) {
                if(distanceNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // A null time is replaced by "--". When time is not dirty it is set to null, but in that
        // case the write to its view is skipped anyway.
        if ((dirtyFlags & 0x12L) != 0) {
            if (timeNull) {
                time = "--";
            }
        }
        else {
            time = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (distanceNull) {
                distance = "--";
            }
        }
        else {
            distance = null;
        }
        // the button text goes through status 0, 1, 2 and 3 in turn; each later check only runs when the earlier one failed
        if ((dirtyFlags & 0x20000L) != 0) {
                if (info != null) {
                    infoStatus = info.getStatus();
                }

                // read info.status == 1
                infoStatusEq1 = (infoStatus) == (1);
            // If the status is not 1, bit 0x200 is set, and that bit gates the status-2 check.
            // Status 1 sets bit 0x400 instead.
            if((dirtyFlags & 0x20000L) != 0) {
                if(infoStatusEq1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (info != null) {
                    infoStatus = info.getStatus();
                }

                // read info.status == 2
                infoStatusEq2 = (infoStatus) == (2);
            if((dirtyFlags & 0x200L) != 0) {
                if(infoStatusEq2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only when the status is neither 0, 1 nor 2. infoStatus still holds the value
        // read in the block above.
        if ((dirtyFlags & 0x20L) != 0) {
                // read info.status == 3
                boolean infoStatusEq3 = (infoStatus) == (3);
            if((dirtyFlags & 0x20L) != 0) {
                if(infoStatusEq3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Status 3 gets its own text. Any other unmatched status, such as 7, gets an empty
            // string, so the button shows no text.
            infoStatusEq3Text = (infoStatusEq3) ? ("已完成") : ("");
        }
        // Resolves the chain from the inside out. For status 2 this holds the status-2 text; for
        // other statuses past 1 it holds the status-3 result. For status 1, the block below
        // replaces it with the status-1 text.
        java.lang.String infoStatusEq1Text = ((dirtyFlags & 0x200L) != 0) ? ((infoStatusEq2) ? ("马上评价") : infoStatusEq3Text) : null;
        if ((dirtyFlags & 0x20000L) != 0) {
            if (infoStatusEq1) {
                infoStatusEq1Text = "完成代遛";
            }
        }
        else {
            infoStatusEq1Text = null;
        }
        // Example: info with status 2 sets bit 0x20000, then 0x200, then 0x40. infoStatusEq1Text
        // becomes the status-2 text, and since the status is not 0, that becomes the button text.
        // For status 0, the button gets the status-0 text and the later checks are skipped.
        java.lang.String buttonText = ((dirtyFlags & 0x14L) != 0) ? ((infoStatusEq0) ? ("开始代遛") : infoStatusEq1Text) : null;

        // Each view is written only when its mask matches, so a value that has not changed is not
        // pushed to the view again.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStartFinish, buttonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoStatusTips);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoMark);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, distance);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, time);
        }
    }

    @NonNull
    public static ActivityReplaceWalkdogMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReplaceWalkdogMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReplaceWalkdogMapBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.obnotra.youchong.R.layout.activity_replace_walkdog_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReplaceWalkdogMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReplaceWalkdogMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the root through bind.
        return bind(inflater.inflate(com.obnotra.youchong.R.layout.activity_replace_walkdog_map, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReplaceWalkdogMapBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReplaceWalkdogMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root not tagged with this layout, which includes a root this class has
        // already bound, since the constructor cleared its tag.
        if (!"layout/activity_replace_walkdog_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReplaceWalkdogMapBinding(bindingComponent, view);
    }
}
