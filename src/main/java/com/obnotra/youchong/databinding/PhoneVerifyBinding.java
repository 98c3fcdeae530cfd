/*
 * Drives a phone-verification screen from three values: the phone number, whether a resend
 * countdown is running, and the seconds left. Setters store the value, OR a bit into dirtyFlags
 * under the lock, fire notifyPropertyChanged with the variable id and request a rebind.
 * executeBindings snapshots and clears the flags, derives the visibility of the code and resend
 * rows from counting and the label of getCodeText from countdown, then writes only the views whose
 * mask matches. The phone input, code view, next button and toolbar are exposed as public fields
 * through id-mapped slots for outside code.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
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

public class PhoneVerifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final VerifyCodeView codeView;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout codeLayout;
    @NonNull
    private final LinearLayout resendLayout;
    @NonNull
    private final TextView phoneText;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final RoundText nextButton;
    @Nullable
    private String phone;
    @Nullable
    private boolean counting;
    @Nullable
    private long countdown;
    // 1: phone, 2: counting, 4: countdown, 8: rebind everything
    private long dirtyFlags;

    public PhoneVerifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Nine slots: 0 to 4 carry binding tags and are cleared below, and 5 to 8 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.nextButton = (RoundText) bindings[7];
        this.codeView = (VerifyCodeView) bindings[8];
        this.phoneEdit = (EditText) bindings[6];
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.codeLayout = (LinearLayout) bindings[1];
        this.codeLayout.setTag(null);
        this.resendLayout = (LinearLayout) bindings[2];
        this.resendLayout.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[5];
        this.getCodeText = (TextView) bindings[4];
        this.getCodeText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask that executeBindings tests (10, 12 and 9), so one pass
            // refreshes both layouts, the phone text and the label.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits that setters set after the last pass.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            this.setPhone((String) variable);
        } else if (61 == variableId) {
            // The cast unboxes through Boolean, so a null or non-Boolean value throws instead of
            // returning false.
            this.setCounting((boolean) variable);
        } else if (21 == variableId) {
            // A boxed Long is required here; an Integer fails the cast with ClassCastException.
            this.setCountdown((long) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPhone(@Nullable String Phone) {
        this.phone = Phone;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setCounting(boolean Counting) {
        this.counting = Counting;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setCountdown(long Countdown) {
        this.countdown = Countdown;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String phone = this.phone;
        boolean counting = this.counting;
        long countdown = this.countdown;
        // 10 is counting bit 2 plus rebind bit 8.
        long visibilityDirty = dirtyFlags & 10L;
        int isZero = 0;
        int codeVis;
        int resendVis;
        if (visibilityDirty != 0L) {
            if (visibilityDirty != 0L) {
                if (counting) {
                    dirtyFlags = dirtyFlags | 128L | 512L;
                } else {
                    dirtyFlags = dirtyFlags | 64L | 256L;
                }
            }

            // counting true gives codeVis 8 (View.GONE) and resendVis 0 (View.VISIBLE); false
            // gives the reverse, so one of the two rows shows at a time.
            codeVis = 8;
            if (counting) {
                resendVis = 0;
            } else {
                resendVis = 8;
            }

            if (!counting) {
                codeVis = 0;
            }
        } else {
            // These zeros are never applied, because the visibility writes below test the same
            // mask 10, which was zero here.
            codeVis = 0;
            resendVis = 0;
        }

        // 12 is countdown bit 4 plus rebind bit 8.
        long countdownDirty = dirtyFlags & 12L;
        if (countdownDirty != 0L) {
            // Only an exact zero selects the fixed retry label; any other value, negatives
            // included, selects the seconds text.
            if (countdown == 0L) {
                isZero = 1;
            }

            if (countdownDirty != 0L) {
                if (isZero != 0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        // Bit 16 is set only when the countdown was dirty and nonzero in this pass, so the string
        // is built only then; countdown 45 gives "45S".
        String strCountdown = (dirtyFlags & 16L) != 0L ? countdown + "S" : null;
        long textDirty = dirtyFlags & 12L;
        String valSuf = null;
        if (textDirty != 0L) {
            // Example: setCountdown(0) leaves flags at 4, so textDirty is 4 and isZero is 1, and
            // the label becomes the fixed retry text; countdown 7 would give "7S".
            if (isZero != 0) {
                valSuf = "重新获取";
            } else {
                valSuf = strCountdown;
            }
        }

        if ((dirtyFlags & 10L) != 0L) {
            this.codeLayout.setVisibility(codeVis);
            this.resendLayout.setVisibility(resendVis);
        }

        // 9 is phone bit 1 plus rebind bit 8; a null phone is passed straight to the adapter.
        if ((dirtyFlags & 9L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phone);
        }

        if (textDirty != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeText, valSuf);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions: the toolbar, phone input, next button and
        // code view, in slots 5 to 8.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fld_phone_num, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.edit_code, 8);
    }
}
