/*
 * Drives a phone-verification screen from six variables: code-sent, agreed and phone-valid flags,
 * a title, a subtitle and a countdown. Setters store their value, set one bit in a lock-guarded
 * dirty mask and request a rebind. executeBindings snapshots and clears the mask, then derives
 * view states. The phone row shows when the phone is valid, and the code row when agreed and the
 * code was sent. The submit row follows a rule combining all three flags, an error line shows the
 * subtitle when agreed and the title otherwise, and the countdown text is blank at zero and the
 * number otherwise.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.view.VerifyCodeView;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class PhoneVerifyBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 11 (toolbar, both buttons, phone field, code input) are resolved by view id;
     * slots 0 to 6 are located through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RoundText btnGetCode;
    @NonNull
    public final RoundText btnNext;
    private boolean codeSent;
    @NonNull
    public final VerifyCodeView editCode;
    @NonNull
    public final EditText fldPhoneNum;
    @NonNull
    public final TextView countdownView;
    private long countdown;
    /**
     * Bits: 0x1 codeSent, 0x2 agreed, 0x4 phoneValid, 0x8 title, 0x10 subtitle, 0x20 countdown,
     * 0x40 full refresh.
     */
    private long dirtyFlags = -1L;
    private boolean agreed;
    private boolean phoneValid;
    private String titleText;
    private String subtitleText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout phoneRow;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    private final LinearLayout codeRow;
    @NonNull
    private final LinearLayout submitRow;
    @NonNull
    private final TextView errorView;
    @NonNull
    private final TextView titleView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btn_get_code, 8);
        sViewsWithIds.put(R.id.fld_phone_num, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.edit_code, 11);
    }

    public PhoneVerifyBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        btnGetCode = (RoundText) bindings[8];
        btnNext = (RoundText) bindings[10];
        editCode = (VerifyCodeView) bindings[11];
        fldPhoneNum = (EditText) bindings[9];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        phoneRow = (LinearLayout) bindings[1];
        phoneRow.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        codeRow = (LinearLayout) bindings[3];
        codeRow.setTag(null);
        submitRow = (LinearLayout) bindings[4];
        submitRow.setTag(null);
        errorView = (TextView) bindings[5];
        errorView.setTag(null);
        toolbar = (CenteredTitleBar) bindings[7];
        countdownView = (TextView) bindings[6];
        countdownView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-refresh bit, which is part of every mask tested in
            // executeBindings, so every view is rewritten.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 37, 36 and 67 cast to Boolean and unbox, so a null value throws
        // NullPointerException; id 21 needs a Long, and an Integer fails the cast.
        if (37 == variableId) {
            setCodeSent((Boolean) value);
        } else if (36 == variableId) {
            setAgreed((Boolean) value);
        } else if (67 == variableId) {
            setPhoneValid((Boolean) value);
        } else if (53 == variableId) {
            setTitleText((String) value);
        } else if (51 == variableId) {
            setSubtitleText((String) value);
        } else if (21 == variableId) {
            setCountdown((long) value);
        } else {
            return false;
        }
        return true;
    }

    public void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Returns the value last passed to setAgreed.
     */
    public boolean getAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setPhoneValid(boolean phoneValid) {
        this.phoneValid = phoneValid;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setSubtitleText(@Nullable String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock so a setter running during this pass marks the field
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean codeSent = this.codeSent;
        boolean agreed = this.agreed;
        boolean phoneValid = this.phoneValid;
        String titleText = this.titleText;
        String subtitleText = this.subtitleText;
        long countdown = this.countdown;
        // Locals default to false, 0 or null, and each keeps its default when the bits that gate
        // its computation are absent from the snapshot.
        boolean phoneValidJavaLangObjectNull = false;
        int agreedViewVISIBLEViewGONE = 0;
        boolean agreedAgreedViewVISIBLEViewGONE = false;
        int phoneValidViewVISIBLEViewGONE = 0;
        boolean phoneValidCountdown0CountdownPhoneValid = false;
        boolean agreedAgreedPhoneValidPhoneValid = false;
        String titleTextAgreedSubtitleTextTitleText = null;
        boolean phoneValidCountdown0 = false;
        boolean agreedCodeSent = false;
        int codeSentViewVISIBLEViewGONE = 0;
        String countdownJavaLangString = null;
        boolean agreedAgreedAgreedAgreed = false;
        String countdownOrEmptyString = null;
        // Bits from 0x80 upward are set only in this local copy to record which branch a value
        // took; a few of them (0x200, 0x800, 0x10000, 0x400000) gate later steps in this same
        // pass.
        if ((dirtyFlags & 0x5bL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if (agreed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (agreed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x47L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (phoneValid) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // phoneValidJavaLangObjectNull holds the negation of phoneValid; when it is true, bit
            // 0x10000 lets agreedAgreedPhoneValidPhoneValid be computed below as the negation of
            // agreed.
            phoneValidJavaLangObjectNull = (phoneValid) ? false : true;
            if ((dirtyFlags & 0x47L) != 0) {
                if (phoneValidJavaLangObjectNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // phoneValidCountdown0 is true only when countdown is exactly 0; bit 0x800 marks the
            // nonzero case so the number is formatted only then.
            if (countdown == 0L) {
                phoneValidCountdown0 = true;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (phoneValidCountdown0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if (agreed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (agreed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            agreedAgreedPhoneValidPhoneValid = (agreed) ? false : true;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: countdown 59 gives "59"; countdown 0 skips this step and the view gets an
            // empty string instead.
            countdownJavaLangString = countdown + "";
        }
        if ((dirtyFlags & 0x60L) != 0) {
            countdownOrEmptyString = (phoneValidCountdown0) ? "" : countdownJavaLangString;
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // For an invalid phone this is the negation of agreed; for a valid phone it is false,
            // which sets bit 0x200 and hands the decision to the codeSent branch below.
            phoneValidCountdown0CountdownPhoneValid = (phoneValidJavaLangObjectNull) ? agreedAgreedPhoneValidPhoneValid : false;
            if ((dirtyFlags & 0x47L) != 0) {
                if (phoneValidCountdown0CountdownPhoneValid) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // agreedCodeSent first holds the negation of codeSent; it is reassigned further down
            // to agreed && codeSent, so the submit-row step that reads this first value must stay
            // before that reassignment.
            agreedCodeSent = !codeSent;
            if ((dirtyFlags & 0x200L) != 0) {
                if (agreedCodeSent) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if (agreed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (agreed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // True only when agreed is true and the code has not been sent.
            agreedAgreedAgreedAgreed = (agreedCodeSent) ? agreed : false;
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // The error line shows subtitleText when agreed and titleText otherwise, so a
            // subtitleText change while agreed is false still rewrites the view with titleText.
            titleTextAgreedSubtitleTextTitleText = (agreed) ? subtitleText : titleText;
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // Submit row rule: visible when the phone is invalid and agreed is false, or when
            // agreed is true and the code has not been sent. Example: phoneValid true, agreed
            // true, codeSent true gives false on both sides, so the row is GONE.
            agreedAgreedViewVISIBLEViewGONE = (phoneValidCountdown0CountdownPhoneValid) ? true : agreedAgreedAgreedAgreed;
            if ((dirtyFlags & 0x47L) != 0) {
                if (agreedAgreedViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            agreedViewVISIBLEViewGONE = (agreedAgreedViewVISIBLEViewGONE) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Reassigned to agreed && codeSent; the code row is visible only when both hold.
            agreedCodeSent = (agreed) ? codeSent : false;
            if ((dirtyFlags & 0x43L) != 0) {
                if (agreedCodeSent) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            codeSentViewVISIBLEViewGONE = (agreedCodeSent) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The phone row simply follows phoneValid: VISIBLE when true, GONE when false.
            phoneValidViewVISIBLEViewGONE = (phoneValid) ? View.VISIBLE : View.GONE;
        }
            // Each view write is gated by the mask of the inputs it reads; e.g. a setCountdown
            // snapshot of 0x20 matches only 0x60, so only countdownView is rewritten.
            if((dirtyFlags&0x44L)!=0){
    this.phoneRow.setVisibility(phoneValidViewVISIBLEViewGONE);
}
if((dirtyFlags&0x48L)!=0){
        // titleView shows titleText directly, independent of agreed.
        TextViewBindingAdapter.setText(this.titleView,titleText);
        }
            if((dirtyFlags&0x43L)!=0){
        this.codeRow.setVisibility(codeSentViewVISIBLEViewGONE);
        }
            if((dirtyFlags&0x47L)!=0){
        this.submitRow.setVisibility(agreedViewVISIBLEViewGONE);
        }
            if((dirtyFlags&0x5aL)!=0){
        TextViewBindingAdapter.setText(this.errorView,titleTextAgreedSubtitleTextTitleText);
        }
            if((dirtyFlags&0x60L)!=0){
        // Zero produces an empty string, so no "0" is ever shown.
        TextViewBindingAdapter.setText(this.countdownView,countdownOrEmptyString);
        }
        }
        }
