/*
 * Binds the walk-dog calendar layout by keeping typed references to its views and holding a medal
 * key, a has-medal flag, a time text, a description and a list flag. Each setter stores its value
 * and sets its own bit in mDirtyFlags under a lock. executeBindings then takes the flags, zeroes
 * them, and touches only the views whose bit or the full-refresh bit 32 is set. The has-medal flag
 * chooses which one of the list and the medal layout is visible. The constructor ends with
 * invalidateAll, so the first pass writes every bound view.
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
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;

public class ActivityWalkdogCalendarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnAfterMonth;
    @NonNull
    public final TextView btnCurrentDate;
    @NonNull
    public final ImageView btnPreMonth;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final LinearLayout medalLayout;
    @NonNull
    private final ImageView medalIcon;
    @NonNull
    private final TextView descText;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView tvDate;
    /**
     * Bits are 1 for medal, 2 for hasMedal, 4 for time, 8 for desc and 32 for a full refresh; the
     * -1 set in the constructor is replaced by 32 when invalidateAll runs.
     */
    private long mDirtyFlags;

    public ActivityWalkdogCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Twelve slots, indexes 0 to 11. The root SmartRefreshLayout sits at index 0, and indexes
        // 1 to 5 are the bound views whose tags are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAfterMonth = (ImageView)bindings[9];
        this.btnCurrentDate = (TextView)bindings[11];
        this.btnPreMonth = (ImageView)bindings[7];
        this.calendarView = (CalendarView)bindings[10];
        this.list = (RecyclerView)bindings[2];
        this.list.setTag(null);
        this.timeText = (TextView)bindings[1];
        this.timeText.setTag(null);
        this.medalLayout = (LinearLayout)bindings[3];
        this.medalLayout.setTag(null);
        this.medalIcon = (ImageView)bindings[4];
        this.medalIcon.setTag(null);
        this.descText = (TextView)bindings[5];
        this.descText.setTag(null);
        this.refresh = (SmartRefreshLayout)bindings[0];
        this.refresh.setTag(null);
        this.toolbar = (CenteredTitleBar)bindings[6];
        this.tvDate = (TextView)bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Views without binding expressions are tied to indexes 6 to 11 of the array built by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_pre_month, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.btn_after_month, 9);
        sViewsWithIds.put(R.id.calendarView, 10);
        sViewsWithIds.put(R.id.btn_current_date, 11);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(44 == variableId) {
            this.setMedal((String)variable);
        } else if(27 == variableId) {
            this.setHasMedal(((Boolean)variable).booleanValue());
        } else if(73 == variableId) {
            this.setTime((String)variable);
        } else if(21 == variableId) {
            this.setDesc((String)variable);
        } else if(63 == variableId) {
            this.setShowList(((Boolean)variable).booleanValue());
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private String mMedal;
    /**
     * Bit 1 is read through mask 33 in executeBindings, which reloads the medal icon through
     * ImageAdapter.
     */
    public void setMedal(@Nullable String Medal) {
        this.mMedal = Medal;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public String getMedal() {
        return this.mMedal;
    }

    private boolean mHasMedal;
    /**
     * Bit 2 makes executeBindings recompute which of the list and the medal layout is shown.
     */
    public void setHasMedal(boolean HasMedal) {
        this.mHasMedal = HasMedal;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public boolean getHasMedal() {
        return this.mHasMedal;
    }

    @Nullable
    private String mTime;
    /**
     * Bit 4 makes the next pass rewrite timeText.
     */
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Nullable
    public String getTime() {
        return this.mTime;
    }

    @Nullable
    private String mDesc;
    /**
     * Bit 8 makes the next pass rewrite descText.
     */
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public String getDesc() {
        return this.mDesc;
    }

    @Nullable
    private boolean mShowList;
    /**
     * Stores the flag without setting a dirty bit or requesting a rebind, and executeBindings does
     * not read it.
     */
    public void setShowList(boolean value) {
        this.mShowList = value;
    }

    public boolean getShowList() {
        return this.mShowList;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are taken and cleared in one locked step and the fields are read afterwards,
        // so a setter that runs during this pass keeps its bit for the next one.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String medal = this.mMedal;
        boolean hasMedal = this.mHasMedal;

        String time = this.mTime;
        String desc = this.mDesc;

        // Both start at 0 (View.VISIBLE) and are applied only when the 0x22 test below passes,
        // which is the same test that computes them.
        int listShowing = 0;
        int listViewing = 0;

        // Medal Layout and List
        long medalViewing = (mDirtyFlags & 0x22L);
        // 0x22 combines bit 2 (hasMedal) with bit 32 (full refresh).
        if(medalViewing != 0) {

            if (medalViewing != 0L) {
                if (hasMedal) {
                    mDirtyFlags |= 0x80;
                    mDirtyFlags |= 0x200;
                } else {
                    mDirtyFlags |= 0x40;
                    mDirtyFlags |= 0x100;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. With hasMedal true the list gets 8 and the
            // medal layout gets 0, so the medal replaces the list; with false it is the reverse.
            listShowing = hasMedal ? 8 : 0;
            listViewing = hasMedal ? 0 : 8;
        }

        // Time
        long timeViewing = mDirtyFlags & 0x24L;
        // Desc
        long descViewing = mDirtyFlags & 0x28L;
        // Medal
        long medalAdapter = mDirtyFlags & 33L;


        // Testing the same mask as above keeps both visibilities tied to the values just computed.
        // For example, flags of 4 from setTime alone give 4 & 0x22 = 0, so visibility is left as
        // it was.
        if((mDirtyFlags & 0x22L) != 0L) {
            this.list.setVisibility(listShowing);
            this.medalLayout.setVisibility(listViewing);
        }
        // Mask 0x24 is bit 4 (time) plus bit 32.
        if(timeViewing != 0L) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
        // Mask 33 is bit 1 (medal) plus bit 32, and the medal string is passed to
        // ImageAdapter.adapt as stored, even when it is null.
        if(medalAdapter != 0L) {
            ImageAdapter.adapt(this.medalIcon, medal);
        }
        // Mask 0x28 is bit 8 (desc) plus bit 32.
        if(descViewing != 0L) {
            TextViewBindingAdapter.setText(this.descText, desc);
        }


    }

    @NonNull
    public static ActivityWalkdogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkdogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWalkdogCalendarBinding)DataBindingUtil.inflate(inflater, R.layout.activity_walkdog_calendar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalkdogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkdogCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it gets no layout params from a container, and
        // the result is then bound through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_walkdog_calendar, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalkdogCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkdogCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag, including a view inflated from another
        // layout, is rejected with a RuntimeException.
        if(!"layout/activity_walkdog_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityWalkdogCalendarBinding(bindingComponent, view);
        }
    }
}
