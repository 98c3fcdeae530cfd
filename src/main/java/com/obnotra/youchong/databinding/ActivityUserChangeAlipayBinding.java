/*
 * Binds one screen's layout to an old phone string, a showCode flag and a countdown, and writes
 * them into its views. The setters for the old phone, the flag and the countdown store the value,
 * OR a dirty bit under the object lock, notify the property id and request a rebind.
 * executeBindings then snapshots and clears the bits and refreshes only the views whose inputs
 * changed. showCode switches between two containers, the old phone fills two text views, and
 * txtRemain gets a seconds label or, at zero, a fixed text. The new phone is only stored and read
 * back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.module.dog.view.VerifyCodeView;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class ActivityUserChangeAlipayBinding extends ViewDataBinding {

     private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the toolbar, the code button and the code view to slots 6 to 8 of the
     * mapBindings array; slots 0 to 5 are the expression-bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_get_code, 7);
        sViewsWithIds.put(R.id.edit_code, 8);
    }
    @NonNull
    public final RoundText btnGetCode;
    @NonNull
    public final VerifyCodeView editCode;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final CenteredTitleBar toolbar;
    @Nullable
    private String mOldPhone;
    @Nullable
    private boolean mShowCode;
    @Nullable
    private String mNewPhone;
    @Nullable
    private long mCountdown;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    public final TextView txtRemain;
    // dirty bits: 0x1 oldPhone, 0x2 showCode, 0x8 countdown, 0x10 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserChangeAlipayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 9 slots; each cast below relies on the layout placing that view type at that
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnGetCode = (RoundText) bindings[7];
        this.editCode = (VerifyCodeView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[6];
        this.txtRemain = (TextView) bindings[5];
        this.txtRemain.setTag(null);
        // Links this binding to the root view after the marker tags of the bound views have been
        // cleared above.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every bound view even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone drives every update branch, because each branch mask (0x11, 0x12,
                // 0x18) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any dirtying setter or invalidateAll until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 48, 58, 46 and 19 each select a setter. The values for 58 and 19 must be non-null
        // because they are unboxed, and a value of the wrong type fails the cast. Unknown ids
        // return false.
        if (48 == variableId) {
            setOldPhone((String) variable);
        }
        else if (58 == variableId) {
            setShowCode((Boolean) variable);
        }
        else if (46 == variableId) {
            setNewPhone((String) variable);
        }
        else if (19 == variableId) {
            setCountdown((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOldPhone(@Nullable String OldPhone) {
        this.mOldPhone = OldPhone;
        synchronized(this) {
            // The bit is ORed under the lock executeBindings uses, so a change made during a pass
            // survives into the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public String getOldPhone() {
        return mOldPhone;
    }
    public void setShowCode(boolean ShowCode) {
        this.mShowCode = ShowCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public boolean getShowCode() {
        return mShowCode;
    }
    public void setNewPhone(@Nullable String NewPhone) {
        // Unlike the other setters, this one only stores the value: it sets no dirty bit, notifies
        // no property change and requests no rebind, so this call alone refreshes no view.
        this.mNewPhone = NewPhone;
    }
    @Nullable
    public String getNewPhone() {
        return mNewPhone;
    }
    public void setCountdown(long Countdown) {
        this.mCountdown = Countdown;
        synchronized(this) {
            // The countdown uses bit 0x8, which the 0x18 masks below test together with the
            // everything bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public long getCountdown() {
        return mCountdown;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting together under the lock means a setter racing this pass
            // re-marks its bit and schedules another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String oldPhone = mOldPhone;
        boolean showCode = mShowCode;
        long countdown = mCountdown;
        java.lang.String countdownS = null;
        java.lang.String remainText = null;
        boolean countdownFinished = false;
        int boolean1VisibleGoneTrue = 0;
        int boolean0VisibleGoneTrue = 0;

        // 0x12 is the showCode bit plus the everything bit.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (showCode) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

                // With showCode true, mboundView3 gets VISIBLE and mboundView1 GONE; with false it
                // is the reverse, so exactly one of the two containers shows.
                boolean0VisibleGoneTrue = ((showCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                boolean1VisibleGoneTrue = ((showCode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Only zero counts as finished; any other value, negative ones included, is
                // treated as running.
                countdownFinished = countdown == 0;
            if ((dirtyFlags & 0x18L) != 0) {
                if (countdownFinished) {
                        // 0x40 marks the finished case and 0x20 the running case; only 0x20 allows
                        // the seconds label below to be built.
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // remaining seconds text, only needed while the countdown runs
        if ((dirtyFlags & 0x20L) != 0) {
            // For countdown 15 this gives "15S". At 0 the step is skipped, countdownS stays null
            // and remainText falls back to the fixed text.
            countdownS = countdown + "S";
        }
        if ((dirtyFlags & 0x18L) != 0) {
            remainText = countdownFinished ? "\u91cd\u65b0\u83b7\u53d6" : countdownS;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setVisibility(boolean1VisibleGoneTrue);
            this.mboundView3.setVisibility(boolean0VisibleGoneTrue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Both text views show the same old phone value, and they are refreshed only when the
            // old-phone bit or the everything bit is set.
            TextViewBindingAdapter.setText(this.mboundView2, oldPhone);
            TextViewBindingAdapter.setText(this.mboundView4, oldPhone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // txtRemain is written only when the countdown or everything changed, so a
            // showCode-only change leaves its text as it was.
            TextViewBindingAdapter.setText(this.txtRemain, remainText);
        }
    }
    @NonNull
    public static ActivityUserChangeAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserChangeAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, and attaches it to root only
        // when attachToRoot is true.
        return (ActivityUserChangeAlipayBinding)DataBindingUtil.<ActivityUserChangeAlipayBinding>inflate(inflater, R.layout.activity_user_change_alipay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserChangeAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserChangeAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned view tree is detached from any
        // container.
        return bind(inflater.inflate(R.layout.activity_user_change_alipay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserChangeAlipayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserChangeAlipayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root marker tag is rejected here, before the constructor's
        // slot casts could fail on it.
        if (!"layout/activity_user_change_alipay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserChangeAlipayBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so nothing can report a field change and
        // false is always returned.
        return false;
    }
}
