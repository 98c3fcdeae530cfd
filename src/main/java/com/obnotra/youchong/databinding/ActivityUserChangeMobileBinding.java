/*
 * Binds the change-mobile screen to six values (isNext, isNew, showGetCode, oldPhone, newPhone,
 * countdown). Each setter stores its value, raises one dirty bit and asks for a rebind. Later,
 * executeBindings turns the accumulated bits into visibility and text updates on the tagged views.
 * The dirty mask is only read and cleared under the object's lock, and executeBindings works on a
 * snapshot, so a value set during a pass is applied in the next one. Every inflate and bind
 * factory ends in the constructor, which maps the views and schedules a first full pass.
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

public class ActivityUserChangeMobileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get slots 7 to 11 of the bindings array;
     * slots 0 to 6 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btn_get_code, 8);
        sViewsWithIds.put(R.id.fld_phone_num, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.edit_code, 11);
    }

    @NonNull
    public final RoundText btnGetCode;
    @NonNull
    public final RoundText btnNext;
    @NonNull
    public final VerifyCodeView editCode;
    @NonNull
    public final EditText fldPhoneNum;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView txtRemain;
    /**
     * The low dirty bits belong to the variables: 0x1 isNext, 0x2 isNew, 0x4 showGetCode, 0x8
     * oldPhone, 0x10 newPhone, 0x20 countdown.
     */
    @Nullable
    private boolean mIsNext;
    @Nullable
    private boolean mIsNew;
    @Nullable
    private boolean mShowGetCode;
    @Nullable
    private String mOldPhone;
    @Nullable
    private String mNewPhone;
    @Nullable
    private long mCountdown;
    /**
     * Starts as all bits set until invalidateAll replaces it with 0x40, the full-rebind bit. Bits
     * from 0x80 upward only appear on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActivityUserChangeMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the total slot count across the tag-mapped and id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnGetCode = (RoundText) bindings[8];
        this.btnNext = (RoundText) bindings[10];
        this.editCode = (VerifyCodeView) bindings[11];
        this.fldPhoneNum = (EditText) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag-mapped view has its binding tag cleared once captured; the id-only views in
        // slots 7 to 11 are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[7];
        this.txtRemain = (TextView) bindings[6];
        this.txtRemain.setTag(null);
        setRootTag(root);
        // Schedules the first pass with everything dirty, so the views show the default values
        // before any setter runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this one bit refreshes all bound
            // views.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * True while any setter or invalidateAll has raised a bit that executeBindings has not yet
     * consumed.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter and returns false for ids this layout does
     * not use. The Boolean and Long values are unboxed, so null for isNext, isNew, showGetCode or
     * countdown throws a NullPointerException; the two phone strings accept null.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setIsNext((Boolean) variable);
        }
        else if (32 == variableId) {
            setIsNew((Boolean) variable);
        }
        else if (60 == variableId) {
            setShowGetCode((Boolean) variable);
        }
        else if (48 == variableId) {
            setOldPhone((String) variable);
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

    /**
     * Each setter follows the same order: store, OR its own bit in under the lock, notify
     * listeners of that property id, then schedule a rebind. The views only change when
     * executeBindings runs.
     */
    public void setIsNext(boolean IsNext) {
        this.mIsNext = IsNext;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public boolean getIsNext() {
        return mIsNext;
    }
    public void setIsNew(boolean IsNew) {
        this.mIsNew = IsNew;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public boolean getIsNew() {
        return mIsNew;
    }
    public void setShowGetCode(boolean ShowGetCode) {
        this.mShowGetCode = ShowGetCode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public boolean getShowGetCode() {
        return mShowGetCode;
    }
    public void setOldPhone(@Nullable String OldPhone) {
        this.mOldPhone = OldPhone;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public String getOldPhone() {
        return mOldPhone;
    }
    public void setNewPhone(@Nullable String NewPhone) {
        this.mNewPhone = NewPhone;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getNewPhone() {
        return mNewPhone;
    }
    public void setCountdown(long Countdown) {
        this.mCountdown = Countdown;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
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
        // Copying and clearing under the lock means a setter running concurrently starts a fresh
        // mask for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies let the isNext local be overwritten further down without changing the
        // stored field.
        boolean isNext = mIsNext;
        boolean isNew = mIsNew;
        boolean showGetCode = mShowGetCode;
        java.lang.String oldPhone = mOldPhone;
        java.lang.String newPhone = mNewPhone;
        long countdown = mCountdown;
        java.lang.String phoneNumber = null;
        java.lang.String countdownText = null;
        boolean showGetCodeNegation = false;
        boolean isNextNegation = false;
        boolean codeForOldPhone = false;
        boolean codeForNewPhone = false;
        boolean showCode = true;
        int getCodeVisibility = 0;
        int nextVisibility = 0;
        int codeVisibility = 0;
        boolean countdown0 = false;

        // Each mask groups the inputs one view depends on, plus 0x40: 0x43 isNext and isNew, 0x44
        // showGetCode, 0x47 those three, 0x48 oldPhone, 0x5a isNew and both phones, 0x60
        // countdown. Bits from 0x80 up only record which branch was taken.
        if ((dirtyFlags & 0x5bL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if (isNew) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (isNew) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // showGetCodeNegation is computed whenever any input of the code container changed, and it
        // gates codeForOldPhone below.
        if ((dirtyFlags & 0x47L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (showGetCode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // read showGetCode ? View.VISIBLE : View.GONE
                getCodeVisibility = ((showGetCode) ? (View.VISIBLE) : (View.GONE));
            }
            // read !showGetCode
            showGetCodeNegation = !showGetCode;
            if (showGetCodeNegation) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // countdown0 is only computed when countdown or the full bit is dirty; the 0x800 bit then
        // gates the numeric text.
        if ((dirtyFlags & 0x60L) != 0) {
            // read countdown == 0
            countdown0 = (countdown) == (0);
            if (countdown0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if (isNew) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (isNew) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Combined with the reset under the next mask check, codeForOldPhone ends up true only
            // for showGetCode false and isNew false. That case alone makes the code container
            // visible.
            codeForOldPhone = !isNew;
        }
        // A nonzero countdown such as 45 becomes "45S".
        if ((dirtyFlags & 0x800L) != 0) {
            // read countdown + "S"
            countdownText = (countdown) + ("S");
        }
        // Zero swaps in the retry label "重新获取". When neither countdown nor the full bit is dirty,
        // the text stays null and txtRemain is not written at all.
        if ((dirtyFlags & 0x60L) != 0) {
            if (countdown0) {
                countdownText = "重新获取";
            }
        }
        else {
            countdownText = null;
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // the code is asked for the old phone only while the get-code button is hidden
            if (!showGetCodeNegation) {
                codeForOldPhone = false;
            }
            if (codeForOldPhone) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        else {
            codeForOldPhone = false;
        }
        // The 0x200 bit is set only when the old-phone case failed inside the code-container
        // block, so the new-phone case is checked only as a fallback.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !isNext
            isNextNegation = !isNext;
            if (isNextNegation) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if (isNew) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (isNew) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // codeForNewPhone means isNew && !isNext: a new phone whose next step has not started.
        if ((dirtyFlags & 0x200L) != 0 && isNextNegation) {
            codeForNewPhone = isNew;
        }
        // showCode is codeForOldPhone || codeForNewPhone. For example, showGetCode true, isNew
        // true and isNext false give VISIBLE. isNew true with isNext true gives GONE, and
        // showGetCode true with isNew false also gives GONE.
        if ((dirtyFlags & 0x47L) != 0) {
            if (!codeForOldPhone) {
                showCode = codeForNewPhone;
            }
            if (showCode) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            codeVisibility = ((showCode) ? (View.VISIBLE) : (View.GONE));
        }
        // The isNext local becomes isNew && isNext. So the next-step container stays at the
        // default 0, which equals View.VISIBLE, only when both are true; otherwise it is set to
        // GONE.
        if ((dirtyFlags & 0x43L) != 0) {
            // read isNew && isNext
            if (!isNew) {
                isNext = false;
            }
            if (isNext) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            if (!isNext) {
                nextVisibility = View.GONE;
            }
        }
        // Shows newPhone once isNew is set and oldPhone before that; either may be null and is
        // passed as is.
        if ((dirtyFlags & 0x5aL) != 0) {
            // read isNew ? newPhone : oldPhone
            phoneNumber = ((isNew) ? (newPhone) : (oldPhone));
        }
        // Each view is written only when something in its mask changed, so setting countdown, for
        // instance, leaves the visibilities alone.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView1.setVisibility(getCodeVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, oldPhone);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.mboundView3.setVisibility(nextVisibility);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            this.mboundView4.setVisibility(codeVisibility);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, phoneNumber);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.txtRemain, countdownText);
        }
    }

    @NonNull
    public static ActivityUserChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The inflate overloads without a component fall back to
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserChangeMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserChangeMobileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_change_mobile,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_user_change_mobile, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserChangeMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserChangeMobileBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view raises a RuntimeException
        // that shows the tag it found.
        if (!"layout/activity_user_change_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserChangeMobileBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is never a field change to
        // handle.
        return false;
    }
}
