/*
 * Binds a verification-code screen to a phone number, a countdown-running flag and a seconds
 * value. Setters mark bits in dirtyFlags under the lock, notify the property id and request a
 * rebind, and executeBindings snapshots, clears and applies those bits. The phone string goes into
 * both hintText and phoneText, counting picks which of codeLayout and resendLayout is visible, and
 * countdown sets the label of getCodeText. The toolbar, get-code button and code input are exposed
 * as public fields through id-mapped slots.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.view.VerifyCodeView;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class VerifyCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final VerifyCodeView codeView;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout codeLayout;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final LinearLayout resendLayout;
    @NonNull
    private final TextView phoneText;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView getCodeText;
    @Nullable
    private String text;
    @NonNull
    public final RoundText getCodeButton;
    @Nullable
    private String phone;
    @Nullable
    private boolean counting;
    @Nullable
    private long countdown;
    // 1: phone, 2: counting, 8: countdown, 16: rebind everything
    private long dirtyFlags;

    public VerifyCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Nine slots: 0 to 5 are tagged views cleared below, and 6 to 8 are id-mapped through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.getCodeButton = (RoundText) bindings[7];
        this.codeView = (VerifyCodeView) bindings[8];
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.codeLayout = (LinearLayout) bindings[1];
        this.codeLayout.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.resendLayout = (LinearLayout) bindings[3];
        this.resendLayout.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[6];
        this.getCodeText = (TextView) bindings[5];
        this.getCodeText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in all three masks used by executeBindings (18, 24 and 17), so one pass
            // refreshes every bound view.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids differ from those in PhoneVerifyBinding for the same names (phone is 53 here and
        // 57 there), so an id meant for that class returns false here.
        if (53 == variableId) {
            this.setPhone((String) variable);
        } else if (65 == variableId) {
            // A null or non-Boolean value fails the unboxing cast with an exception instead of
            // returning false.
            this.setCounting((boolean) variable);
        } else if (51 == variableId) {
            this.setText((String) variable);
        } else if (21 == variableId) {
            // Needs a boxed Long; an Integer throws ClassCastException.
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

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setCounting(boolean Counting) {
        this.counting = Counting;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
    }

    public void setCountdown(long Countdown) {
        this.countdown = Countdown;
        synchronized (this) {
            this.dirtyFlags |= 8L;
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
        // 18 is counting bit 2 plus rebind bit 16.
        long visibilityDirty = dirtyFlags & 18L;
        int isZero = 0;
        int resendVis;
        int codeVis;
        if (visibilityDirty != 0L) {
            if (visibilityDirty != 0L) {
                if (counting) {
                    dirtyFlags = dirtyFlags | 256L | 1024L;
                } else {
                    dirtyFlags = dirtyFlags | 128L | 512L;
                }
            }

            // counting true gives codeVis 8 (GONE) and resendVis 0 (VISIBLE); counting false gives
            // codeVis 0 and resendVis 8.
            resendVis = 8;
            if (counting) {
                codeVis = 8;
            } else {
                codeVis = 0;
            }

            if (counting) {
                resendVis = 0;
            }
        } else {
            // Never applied, because the visibility writes below test the same mask 18, which was
            // zero here.
            resendVis = 0;
            codeVis = 0;
        }

        // 24 is countdown bit 8 plus rebind bit 16.
        long countdownDirty = dirtyFlags & 24L;
        if (countdownDirty != 0L) {
            if (countdown == 0L) {
                isZero = 1;
            }

            if (countdownDirty != 0L) {
                if (isZero != 0) {
                    // Bit 64 marks a zero countdown and bit 32 a nonzero one; bit 32 is what
                    // decides below whether the seconds string is built.
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        // countdown 30 gives "30S"; with bit 32 clear the string stays null.
        String strSec = (dirtyFlags & 32L) != 0L ? countdown + "S" : null;
        long textDirty = dirtyFlags & 24L;
        String valSuf = null;
        // Example: after setCountdown(0), flags hold 8, so textDirty is 8 and isZero is 1, and the
        // fixed retry label is chosen.
        if (textDirty != 0L) {
            if (isZero != 0) {
                valSuf = "重新获取";
            } else {
                valSuf = strSec;
            }
        }

        if ((dirtyFlags & 18L) != 0L) {
            this.codeLayout.setVisibility(codeVis);
            this.resendLayout.setVisibility(resendVis);
        }

        // 17 is phone bit 1 plus rebind bit 16; both text views receive the same string, null
        // included.
        if ((dirtyFlags & 17L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, phone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phone);
        }

        if (textDirty != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeText, valSuf);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold the title bar, the get-code button and the code input, which have ids
        // but no binding expressions.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_get_code, 7);
        sViewsWithIds.put(R.id.edit_code, 8);
    }
}
