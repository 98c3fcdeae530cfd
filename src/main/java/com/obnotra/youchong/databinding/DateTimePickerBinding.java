/*
 * Binds a combined date and time picker. setDate, setTime and setShowTimePicker each store a
 * value, set their own dirty bit and request a rebind, and executeBindings then updates only the
 * views whose bits are set. Bits 0x1, 0x2 and 0x4 track the date, the time and the boolean. Bit
 * 0x8 comes from invalidateAll and is part of every mask, so a full invalidate refreshes all three
 * groups.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.haibin.calendarview.CalendarView;
import com.pl.wheelview.WheelView;

public class DateTimePickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids for the tabs, the confirm button, the time picker and the hour and minute wheels fill
     * slots 7 to 12. Slots 0 to 6 are not listed, so those views are found through layout tags,
     * which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final CalendarView calendarView;

    static {
        sViewsWithIds.put(R.id.btn_date, 7);
        sViewsWithIds.put(R.id.btn_time, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
        sViewsWithIds.put(R.id.timepicker, 10);
        sViewsWithIds.put(R.id.wheel_hour, 11);
        sViewsWithIds.put(R.id.wheel_minute, 12);
    }

    private long dirtyFlags = -1L;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final LinearLayout dateTabButton;

    @NonNull
    public final LinearLayout timeTabButton;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final View dateDivider;

    @NonNull
    private final View timeDivider;

    @NonNull
    private final FrameLayout calendarContainer;

    @NonNull
    public final LinearLayout timePicker;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final WheelView minuteWheel;

    @Nullable
    private String date;

    @Nullable
    private String time;

    /**
     * Defaults to false until setShowTimePicker is called, so the first pass shows the calendar
     * container and the time divider.
     */
    @Nullable
    private boolean showTimePicker;

    public DateTimePickerBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 13 slots: the root at 0, tagged views at 1 to 6 and id-mapped views at 7 to
        // 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.confirmButton = (TextView) bindings[9];
        this.dateTabButton = (LinearLayout) bindings[7];
        this.timeTabButton = (LinearLayout) bindings[8];
        this.calendarView = (CalendarView) bindings[5];
        this.calendarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateDivider = (View) bindings[2];
        this.dateDivider.setTag(null);
        this.timeDivider = (View) bindings[4];
        this.timeDivider.setTag(null);
        this.calendarContainer = (FrameLayout) bindings[6];
        this.calendarContainer.setTag(null);
        this.timePicker = (LinearLayout) bindings[10];
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.hourWheel = (WheelView) bindings[11];
        this.minuteWheel = (WheelView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set here. Every mask below includes it, so all text and visibility
            // bindings run on the next pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setDate((String) variable);
        } else if (85 == variableId) {
            setTime((String) variable);
        } else if (34 == variableId) {
            // The cast unboxes an Object to boolean, so a null value throws NullPointerException
            // and a non-Boolean value throws ClassCastException.
            setShowTimePicker((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDate(@Nullable String date) {
        this.date = date;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setTime(@Nullable String time) {
        this.time = time;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setShowTimePicker(boolean showTimePicker) {
        this.showTimePicker = showTimePicker;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and zeroed under the lock, so a setter racing with this pass leaves
        // its bit for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String date = this.date;
        String time = this.time;
        boolean showTimePicker = this.showTimePicker;

        String dateLabel = null;

        String timeLabel = null;

        // These locals start at 0, which equals View.VISIBLE, but they reach the views only when
        // the 0xc branch has also computed them.
        int calendarViewVisibility = 0;
        int dateDividerVisibility = 0;
        int timeDividerVisibility = 0;
        int calendarContainerVisibility = 0;
        boolean dateIsNull = false;
        boolean timeIsNull = false;

        // Mask 0x9 selects the date bit or the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {
            dateIsNull = date == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (dateIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            timeIsNull = time == null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (timeIsNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showTimePicker) {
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
            // Example: showTimePicker true gives calendarView VISIBLE, the calendar container
            // GONE, the date divider VISIBLE and the time divider INVISIBLE, and false reverses
            // each one. INVISIBLE keeps the divider's space, so the tab row keeps its layout
            // either way.
            calendarViewVisibility = showTimePicker ? View.VISIBLE : View.GONE;
            calendarContainerVisibility = showTimePicker ? View.GONE : View.VISIBLE;
            dateDividerVisibility = showTimePicker ? View.VISIBLE : View.INVISIBLE;
            timeDividerVisibility = showTimePicker ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            if (dateIsNull) {
                // A null date is shown as --, so this branch never hands null to the date text
                // view.
                date = "--";
            }
            dateLabel = date;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (timeIsNull) {
                // A null time is shown as 00:00.
                time = "00:00";
            }
            timeLabel = time;
        }
        // Visibility is written only when 0xc, the boolean bit or the invalidate bit, is set.
        // Otherwise the views keep what the last pass gave them.
        if ((dirtyFlags & 0xcL) != 0) {
            this.calendarView.setVisibility(calendarViewVisibility);
            this.dateDivider.setVisibility(dateDividerVisibility);
            this.timeDivider.setVisibility(timeDividerVisibility);
            this.calendarContainer.setVisibility(calendarContainerVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeLabel);
        }
    }
}
