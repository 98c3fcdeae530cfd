/*
 * Binds five layout variables to a calendar screen: a month label, a date label, an icon loaded
 * from a URL, and two panels whose visibility flips on one flag. Each setter stores its value,
 * sets one bit in a shared dirty mask under the instance lock and requests a rebind.
 * executeBindings later snapshots and clears that mask, then updates only the views whose own bit,
 * or the full-refresh bit, is set. The constructor resolves every view from the root before
 * invalidateAll schedules the first full pass.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.widget.CenteredTitleBar;

public class CalendarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array (slots 6 to 11); slots 0 to 5 are
     * located through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView afterMonthButton;
    @NonNull
    public final TextView currentDateButton;
    @NonNull
    private final TextView dateLabel;
    private boolean selectable;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Pending-update bits: 0x1 image URL, 0x2 expanded, 0x4 month text, 0x8 date text, 0x20
     * refresh everything. After construction the mask is read and changed only inside synchronized
     * (this) blocks.
     */
    private long dirtyFlags = -1L;
    private String imageUrl;
    private boolean expanded;
    private String monthText;
    private String dateText;
    @NonNull
    public final ImageView preMonthButton;
    @NonNull
    private final TextView monthLabel;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    private final LinearLayout emptyPanel;
    @NonNull
    private final ImageView iconView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView dateView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_pre_month, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.btn_after_month, 9);
        sViewsWithIds.put(R.id.calendarView, 10);
        sViewsWithIds.put(R.id.btn_current_date, 11);
    }

    public CalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves 12 slots in one walk of the view tree; the casts below assume the layout puts
        // each view type at its slot, and a mismatch throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        afterMonthButton = (ImageView) bindings[9];
        currentDateButton = (TextView) bindings[11];
        dateLabel = (TextView) bindings[5];
        // Views located by tag have the tag cleared once resolved; views found by id (slots 6 to
        // 11) are left untouched.
        dateLabel.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        monthLabel = (TextView) bindings[1];
        monthLabel.setTag(null);
        emptyPanel = (LinearLayout) bindings[3];
        emptyPanel.setTag(null);
        iconView = (ImageView) bindings[4];
        iconView.setTag(null);
        refreshLayout = (SmartRefreshLayout) bindings[0];
        refreshLayout.setTag(null);
        preMonthButton = (ImageView) bindings[7];
        calendarView = (CalendarView) bindings[10];
        toolbar = (CenteredTitleBar) bindings[6];
        dateView = (TextView) bindings[8];
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every bound view even though no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed: 0x20 alone matches every mask tested in
            // executeBindings (0x21, 0x22, 0x24, 0x28), so every bound view is rewritten.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until executeBindings clears the mask.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Each known variable id routes to one setter; an unknown id returns false so the caller
        // learns this layout lacks that variable. The two boolean ids unbox value, so a null value
        // there throws NullPointerException.
        if (49 == variableId) {
            setImageUrl((String) value);
        } else if (30 == variableId) {
            setExpanded((boolean) value);
        } else if (85 == variableId) {
            setMonthText((String) value);
        } else if (23 == variableId) {
            setDateText((String) value);
        } else if (70 == variableId) {
            setSelectable((boolean) value);
        } else {
            return false;
        }
        return true;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new URL.
        this.imageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setMonthText(@Nullable String monthText) {
        this.monthText = monthText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public void setDateText(@Nullable String dateText) {
        this.dateText = dateText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setSelectable(boolean selectable) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.selectable = selectable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to the superclass), so
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a setter that runs during this pass marks the field
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        int expandedViewGONEViewVISIBLE = 0;
        int expandedViewVISIBLEViewGONE = 0;
        boolean expanded = this.expanded;
        java.lang.String monthText = this.monthText;
        java.lang.String dateText = this.dateText;
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x22 means expanded changed or a full refresh. The two visibilities are opposites:
            // expanded true hides the recycler view and shows the empty panel, false shows the
            // list and hides the panel.
            expandedViewVISIBLEViewGONE = (expanded) ? View.VISIBLE : View.GONE;
            expandedViewGONEViewVISIBLE = (expanded) ? View.GONE : View.VISIBLE;
        }
            if((dirtyFlags&0x22L)!=0){
        this.recyclerView.setVisibility(expandedViewGONEViewVISIBLE);
        this.emptyPanel.setVisibility(expandedViewVISIBLEViewGONE);
        }
        // Example: after setMonthText alone the snapshot is 0x4; 0x4 & 0x22, 0x4 & 0x21 and 0x4 &
        // 0x28 are all 0, while 0x4 & 0x24 is not, so only monthLabel is rewritten.
        if((dirtyFlags&0x24L)!=0){
        TextViewBindingAdapter.setText(this.monthLabel,monthText);
        }
        if((dirtyFlags&0x21L)!=0){
            // The image adapter receives imageUrl exactly as stored, null included.
            ImageBindingAdapter.loadImage(this.iconView,imageUrl);
        }
            if((dirtyFlags&0x28L)!=0){
        TextViewBindingAdapter.setText(this.dateLabel,dateText);
        }
        }
        }
