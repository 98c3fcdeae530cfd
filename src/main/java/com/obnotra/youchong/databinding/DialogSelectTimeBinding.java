/*
 * Drives a date-and-time picker dialog in which txtDate and txtTime show the chosen values and
 * isDateSelect switches the body between the CalendarView and the FrameLayout. Callers set date,
 * time and isDateSelect through the setters or setVariable. Each setter stores its value, ORs in
 * its dirty bit and requests a rebind. executeBindings later takes all the dirty bits at once,
 * updates only the views whose inputs changed, and puts "--" or "00:00" in place of a null value.
 * The buttons, wheels and timepicker are exposed as fields for the caller to manage.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.haibin.calendarview.CalendarView;
import com.pl.wheelview.WheelView;

public class DialogSelectTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final LinearLayout btnDate;
    @NonNull
    public final LinearLayout btnTime;
    @NonNull
    public final CalendarView calendarView;
    @Nullable
    private String mDate;
    /**
     * Bit 0x1 is date, 0x2 is time, 0x4 is isDateSelect and 0x8 is set by invalidateAll to mean
     * all of them. Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private boolean mIsDateSelect;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final FrameLayout mboundView6;
    @Nullable
    private String mTime;
    @NonNull
    public final LinearLayout timepicker;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final WheelView wheelHour;
    @NonNull
    public final WheelView wheelMinute;

    static {
        sIncludes = null;
        // Only views without a binding expression are listed here. The views in slots 1 to 6 are
        // located through their binding tags, and slot 0 is the root, which makes 13 slots in
        // total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_date, 7);
        sViewsWithIds.put(R.id.btn_time, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
        sViewsWithIds.put(R.id.timepicker, 10);
        sViewsWithIds.put(R.id.wheel_hour, 11);
        sViewsWithIds.put(R.id.wheel_minute, 12);
    }

    public DialogSelectTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnConfirm = (TextView) bindings[9];
        this.btnDate = (LinearLayout) bindings[7];
        this.btnTime = (LinearLayout) bindings[8];
        this.calendarView = (CalendarView) bindings[5];
        // Each tagged view has its binding tag cleared once it has been mapped.
        this.calendarView.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.timepicker = (LinearLayout) bindings[10];
        this.txtDate = (TextView) bindings[1];
        this.txtDate.setTag((Object) null);
        this.txtTime = (TextView) bindings[3];
        this.txtTime.setTag((Object) null);
        this.wheelHour = (WheelView) bindings[11];
        this.wheelMinute = (WheelView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask tested in executeBindings (0x9, 0xa, 0xc), so this one
                // bit reruns every branch.
                mDirtyFlags = 0x8L;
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

    // Variable ids: 20 = date, 73 = time, 31 = isDateSelect
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The casts assume the matching type. A null passed for isDateSelect throws a
        // NullPointerException when it is unboxed into the boolean setter.
        boolean variableSet = true;
        if (20 == variableId) {
            setDate((String) variable);
        }
        else if (73 == variableId) {
            setTime((String) variable);
        }
        else if (31 == variableId) {
            setIsDateSelect((Boolean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            // The bit is ORed in rather than assigned so that a pending change to time or
            // isDateSelect survives until executeBindings reads it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks about id 20. requestRebind then schedules
        // executeBindings instead of updating txtDate immediately.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public String getDate() {
        return mDate;
    }

    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return mTime;
    }

    public void setIsDateSelect(boolean IsDateSelect) {
        this.mIsDateSelect = IsDateSelect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public boolean getIsDateSelect() {
        return mIsDateSelect;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Starts at 8 (View.GONE). When the 0xc mask is clear this value is never read, because
        // the visibility block runs under the same mask.
        int dateInt_8 = 8;
        int dateInt_0 = 0;
        int dateInt_4 = 0;
        int timeInt_4 = 0;
        boolean dateBoolean_4 = false;
        boolean dateBoolean_8 = false;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so any setter called during this pass
            // marks fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String date = mDate;
        String time = mTime;
        boolean isDateSelect = mIsDateSelect;
        // 0x9 is the date bit or the all bit. The null test is made once here and reused below to
        // choose the text. Bits 0x1000 and 0x2000 record which branch was taken, on the local copy
        // only.
        if ((dirtyFlags & 0x9L) != 0) {
            dateBoolean_4 = date == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (dateBoolean_4) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            dateBoolean_8 = time == null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (dateBoolean_8) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (isDateSelect) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // When isDateSelect is true, calendarView gets 0 (VISIBLE), mboundView2 gets 0,
            // mboundView4 gets 4 (INVISIBLE) and mboundView6 gets 8 (GONE). When it is false,
            // calendarView gets 8, mboundView2 gets 4, and mboundView4 and mboundView6 both get 0.
            dateInt_8 = isDateSelect ? 0 : 8;
            dateInt_0 = isDateSelect ? 8 : 0;
            dateInt_4 = isDateSelect ? 4 : 0;
            timeInt_4 = isDateSelect ? 0 : 4;
        }
        String Time = null;
        String Date = null;
        // After invalidateAll with neither date nor time set, txtDate reads "--" and txtTime reads
        // "00:00".
        if ((dirtyFlags & 0x9L) != 0) {
            if (dateBoolean_4) {
                Date = "--";
            } else {
                Date = date;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (dateBoolean_8) {
                Time = "00:00";
            } else {
                Time = time;
            }
        }
        // Views are updated only when their input bits changed. Setting time alone (0x2) leaves
        // both the visibilities and txtDate untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.calendarView.setVisibility(dateInt_8);
            this.mboundView2.setVisibility(timeInt_4);
            this.mboundView4.setVisibility(dateInt_4);
            this.mboundView6.setVisibility(dateInt_0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.txtDate, Date);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.txtTime, Time);
        }
    }
    @NonNull
    public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSelectTimeBinding)DataBindingUtil.<DialogSelectTimeBinding>inflate(inflater, R.layout.dialog_select_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_select_time, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSelectTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes. Any other tag, including null, throws before any field
        // is mapped.
        if (!"layout/dialog_select_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectTimeBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
