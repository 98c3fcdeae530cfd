/*
 * Binds a card layout to two values, a RepayInfo and a ClockCardAction. Setters store a value, set
 * a dirty bit and ask for a rebind, and executeBindings later pushes the derived text, icon and
 * visibilities into the views. Bit 0x1 tracks repayInfo, 0x2 clockCardAction and 0x4 a full
 * rebind, so the repay section runs under mask 0x5 and the title and message section under mask
 * 0x6. The only state the methods share is the dirtyFlags word, which is read and written under
 * the instance lock. Only closeButton is exposed, and the other views change only through the
 * bound values.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.ClockCardAction;
import com.obnotra.youchong.module.dog.data.RepayInfo;

public class ClockCardRepayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts btn_close in slot 8 of the array mapBindings returns, which the constructor reads
        // as closeButton.
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout repayInfoLayout;
    @NonNull
    private final TextView redPacketText;
    @NonNull
    private final TextView repayText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    @NonNull
    public final ImageView closeButton;
    // variables
    @Nullable
    private ClockCardAction clockCardAction;
    @Nullable
    private RepayInfo repayInfo;
    // dirty bits: 0x1 repayInfo, 0x2 clockCardAction, 0x4 full rebind
    private long dirtyFlags = -1;

    public ClockCardRepayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root view tree into a 9-slot array: slot 0 is the root container, slots 1 to 7
        // are the bound views and slot 8 is closeButton via sViewsWithIds, with no included
        // layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[8];
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag each bound view carried from the layout leaves view tags free once
        // mapping is done; closeButton keeps its tag since it is found by id.
        this.container.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.messageText = (android.widget.TextView) bindings[4];
        this.messageText.setTag(null);
        this.repayInfoLayout = (android.widget.LinearLayout) bindings[5];
        this.repayInfoLayout.setTag(null);
        this.repayText = (android.widget.TextView) bindings[6];
        this.repayText.setTag(null);
        this.redPacketText = (android.widget.TextView) bindings[7];
        this.redPacketText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-rebind bit, so every view is filled
        // even if no setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 falls in both masks 0x5 and 0x6, so this one
            // bit makes the next pass rewrite every bound view.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Maps numeric variable ids to setters; a value of the wrong type fails with
        // ClassCastException at the cast, and an unknown id returns false so the caller can tell
        // it was not taken.
        if (59 == variableId) {
            setRepayInfo((RepayInfo) variable);
        } else if (32 == variableId) {
            setClockCardAction((ClockCardAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRepayInfo(@Nullable final RepayInfo repayInfo) {
        this.repayInfo = repayInfo;
        // Bit 0x1 is set under the lock because executeBindings reads and clears the word under
        // the same lock; notifyPropertyChanged then tells listeners of id 59 and requestRebind
        // schedules the pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Same pattern as setRepayInfo with bit 0x2 and id 32; the new action reaches the title and
     * message views only after the scheduled executeBindings runs.
     */
    public void setClockCardAction(@Nullable final ClockCardAction clockCardAction) {
        this.clockCardAction = clockCardAction;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RepayInfo repayInfo = this.repayInfo;
        final ClockCardAction clockCardAction = this.clockCardAction;
        java.lang.String repayString;
        java.lang.String redPacketString;
        Drawable statusIconDrawable;
        int dividerVisibility;
        int repayInfoLayoutVisibility;
        int repayTextVisibility;
        int redPacketTextVisibility;
        // Runs when repayInfo changed or on a full rebind. A null repayInfo picks the first status
        // drawable, shows the divider and hides the repay layout; a non-null one picks the second
        // drawable, hides the divider and shows the layout.
        if ((dirtyFlags & 0x5L) != 0) {
            final boolean repayInfoNull = repayInfo == null;
            final boolean repayInfoNotNull = repayInfo != null;
            if (repayInfoNull) {
                dirtyFlags = dirtyFlags | 0x100L | 0x400L;
            } else {
                dirtyFlags = dirtyFlags | 0x80L | 0x200L;
            }
            if (repayInfoNotNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            final java.lang.String repayInfoRepay;
            final java.lang.String repayInfoRedpacket;
            if (repayInfo != null) {
                repayInfoRepay = repayInfo.getRepay();
                repayInfoRedpacket = repayInfo.getRedpacket();
            } else {
                repayInfoRedpacket = null;
                repayInfoRepay = null;
            }
            statusIconDrawable = repayInfoNull ? getDrawableFromResource(statusIcon, R.drawable.ic_clock_card_success_bg) : getDrawableFromResource(statusIcon, R.drawable.ic_clock_card_success_bg2);
            dividerVisibility = repayInfoNull ? View.VISIBLE : View.GONE;
            repayInfoLayoutVisibility = repayInfoNotNull ? View.VISIBLE : View.GONE;
            final boolean repayInfoRepayNotNull = repayInfoRepay != null;
            // Concatenation turns a null amount into the text null, but the matching visibility
            // below hides that view then. Example: repay 5 and redpacket null give repayText the
            // fixed prefix plus 5, visible, and redPacketText GONE.
            repayString = "\u56de  \u9988  \u91d1 : " + repayInfoRepay;
            final boolean repayInfoRedpacketNotNull = repayInfoRedpacket != null;
            redPacketString = "\u73b0\u91d1\u7ea2\u5305 : " + repayInfoRedpacket;
            if (repayInfoRepayNotNull) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            if (repayInfoRedpacketNotNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            repayTextVisibility = repayInfoRepayNotNull ? View.VISIBLE : View.GONE;
            redPacketTextVisibility = repayInfoRedpacketNotNull ? View.VISIBLE : View.GONE;
        } else {
            redPacketTextVisibility = 0;
            repayString = null;
            statusIconDrawable = null;
            repayTextVisibility = 0;
            redPacketString = null;
            dividerVisibility = 0;
            repayInfoLayoutVisibility = 0;
        }
        java.lang.String titleString;
        java.lang.String messageString;
        // Title and message are read only when the action bit or the full-rebind bit is set; with
        // a null action both views receive null text.
        if ((dirtyFlags & 0x6L) != 0 && clockCardAction != null) {
            messageString = clockCardAction.getMessage();
            titleString = clockCardAction.getTitle();
        } else {
            titleString = null;
            messageString = null;
        }
        // Views are written only under the same masks used to compute the values, so the zero and
        // null defaults from skipped branches never reach a view.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            this.divider.setVisibility(dividerVisibility);
            this.repayInfoLayout.setVisibility(repayInfoLayoutVisibility);
            this.repayText.setVisibility(repayTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayText, repayString);
            this.redPacketText.setVisibility(redPacketTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.redPacketText, redPacketString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageString);
        }
    }
}
