/*
 * Binds one screen's layout to three values (a phone string, a show flag and a countdown) and
 * writes them into its views. Each setter stores its value, ORs a dirty bit under the object lock,
 * notifies the property id and asks for a rebind. executeBindings later snapshots and clears those
 * bits, then updates only the views whose inputs changed. The show flag switches two containers in
 * opposite directions, the phone fills one text view, and txtRemain gets either a seconds label
 * or, at zero, a fixed text. Instances come only from the static inflate and bind factories, which
 * check the root view's layout tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.module.dog.view.VerifyCodeView;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class ActivityUserBindingMobileBinding extends ViewDataBinding {

     private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the toolbar, phone field, next button and code view to slots 5 to 8 of the
     * array mapBindings returns; slots 0 to 4 hold the views that binding expressions write to.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fld_phone_num, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.edit_code, 8);
    }
    @NonNull
    public final RoundText btnNext;
    @NonNull
    public final VerifyCodeView editCode;
    @NonNull
    public final EditText fldPhoneNum;
    @NonNull
    public final CenteredTitleBar toolbar;
    @Nullable
    private String mPhone;
    @Nullable
    private boolean mShow;
    @Nullable
    private long mCountdown;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView txtRemain;
    // dirty bits: 0x1 phone, 0x2 show, 0x4 countdown, 0x8 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserBindingMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 9 slots; each cast below relies on the layout placing
        // that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNext = (RoundText) bindings[7];
        this.editCode = (VerifyCodeView) bindings[8];
        this.fldPhoneNum = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding marker tag is cleared on each expression-bound view once it is found, and
        // setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[5];
        this.txtRemain = (TextView) bindings[4];
        this.txtRemain.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every bound view even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 alone drives every update branch in
                // executeBindings, because each branch mask (0x9, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id. The value must match the setter's type, and for ids
        // 55 and 19 it must be non-null because it is unboxed to a primitive; otherwise the cast
        // or the unboxing throws. Unknown ids return false and change nothing.
        if (52 == variableId) {
            setPhone((String) variable);
        }
        else if (55 == variableId) {
            setShow((Boolean) variable);
        }
        else if (19 == variableId) {
            setCountdown((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public String getPhone() {
        return mPhone;
    }
    public void setShow(boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public boolean getShow() {
        return mShow;
    }
    public void setCountdown(long Countdown) {
        this.mCountdown = Countdown;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Snapshot and reset happen together under the lock; a setter that runs after this
            // point sets its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        boolean show = mShow;
        long countdown = mCountdown;
        java.lang.String countdownS = null;
        java.lang.String remainText = null;
        boolean countdownFinished = false;
        int boolean1VisibleGoneTrue = 0;
        int boolean0VisibleGoneTrue = 0;

        // 0xa is the show bit plus the everything bit.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (show) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

                // With show true the second container becomes VISIBLE and the first GONE; with
                // show false it is the reverse, so exactly one of the two is shown.
                boolean0VisibleGoneTrue = ((show) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                boolean1VisibleGoneTrue = ((show) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // 0xc is the countdown bit plus the everything bit. Only zero counts as finished;
                // any other value, including a negative one, is treated as still running.
                countdownFinished = countdown == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (countdownFinished) {
                        // 0x20 marks the finished case and 0x10 the running case; only 0x10 lets
                        // the seconds label be built below.
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // remaining seconds text, only needed while the countdown runs
        if ((dirtyFlags & 0x10L) != 0) {
            // For example, countdown 42 gives "42S". At 0 this step is skipped, countdownS stays
            // null and remainText takes the fixed text instead.
            countdownS = countdown + "S";
        }
        if ((dirtyFlags & 0xcL) != 0) {
            remainText = countdownFinished ? "\u91cd\u65b0\u83b7\u53d6" : countdownS;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(boolean1VisibleGoneTrue);
            this.mboundView2.setVisibility(boolean0VisibleGoneTrue);
        }
        // The phone text is rewritten only when the phone bit or the everything bit is set.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, phone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.txtRemain, remainText);
        }
    }
    @NonNull
    public static ActivityUserBindingMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBindingMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, and attaches it to root only
        // when attachToRoot is true.
        return (ActivityUserBindingMobileBinding)DataBindingUtil.<ActivityUserBindingMobileBinding>inflate(inflater, R.layout.activity_user_binding_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserBindingMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBindingMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned view tree is detached.
        return bind(inflater.inflate(R.layout.activity_user_binding_mobile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserBindingMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBindingMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, so a view from another
        // layout fails here rather than in the constructor's casts.
        if (!"layout/activity_user_binding_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBindingMobileBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is no field change to handle and
        // false is always returned.
        return false;
    }
}
