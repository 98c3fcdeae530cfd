/*
 * Drives a layout from three values: a phone string, a logged-in flag and a countdown number. The
 * flag switches which of two inner layouts is visible, the phone is copied into a text view, and a
 * non-zero countdown is shown as its decimal digits. The setters set bits 1, 2 and 4 under the
 * lock and request a rebind, and invalidateAll sets bit 8. executeBindings writes only the groups
 * whose own bit or bit 8 is set. The code view, phone field, button and toolbar are exposed as
 * fields.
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

public class LoginBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Id-mapped views take slots 5 to 8. Slots 0 to 4 are the root, the two toggled layouts
        // and the two text views that executeBindings writes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.fld_phone_num, 6);
        viewsWithIds.put(R.id.btn_login_go, 7);
        viewsWithIds.put(R.id.edit_code, 8);
    }
    @NonNull
    public final RoundText loginButton;
    @NonNull
    public final VerifyCodeView codeView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout loggedOutLayout;
    @NonNull
    private final LinearLayout loggedInLayout;
    @NonNull
    private final TextView phoneText;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView countdownText;
// values
    @Nullable
    private String phone;
    @Nullable
    private long countdown;
    @Nullable
    private boolean loggedIn;
// dirty flag
    private long dirtyFlags = -1;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots in total; each cast must match the view at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.loginButton = (RoundText) bindings[7];
        this.codeView = (VerifyCodeView) bindings[8];
        this.phoneEdit = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loggedOutLayout = (LinearLayout) bindings[1];
        this.loggedOutLayout.setTag(null);
        this.loggedInLayout = (LinearLayout) bindings[2];
        this.loggedInLayout.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[5];
        this.countdownText = (TextView) bindings[4];
        this.countdownText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-refresh bit; masks 9, 10 and 12 each include it.
            dirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setPhone((String) variable);
        }
        else if (61 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else if (21 == variableId) {
            setCountdown((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhone(@Nullable String Phone) {
        this.phone = Phone;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setLoggedIn(boolean LoggedIn) {
        this.loggedIn = LoggedIn;
        synchronized (this) {
            // Bit 2 affects only the two visibility values, under mask 10.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setCountdown(long Countdown) {
        this.countdown = Countdown;
        synchronized (this) {
            // Bit 4 affects only the countdown text, under mask 12.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared under the lock, so a setter called mid-pass schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        String phone = this.phone;
        boolean loggedIn =  this.loggedIn;
        long countdown =  this.countdown;
        int loggedOutVisibility = 0;
        int loggedInVisibility = 0;
        boolean countdownIsZero = false;
        String countdownString = null;
        String countdownLabel = null;
        if ((dirtyFlags & 10L) != 0) {
            if ((dirtyFlags & 10L) != 0) {
                if (loggedIn) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }
            // Exactly one of the two layouts is visible. When logged in, the first is GONE and the
            // second is 0 (VISIBLE); false gives the reverse.
            loggedOutVisibility = ((loggedIn) ? (View.GONE) : (0));
            loggedInVisibility = ((loggedIn) ? (0) : (View.GONE));
        }
        if ((dirtyFlags & 12L) != 0) {
            // In the local copy, bit 16 means a non-zero countdown, the only case in which the
            // number is turned into text.
            countdownIsZero = countdown == 0L;
            if ((dirtyFlags & 12L) != 0) {
                if (countdownIsZero) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }
        }
        if ((dirtyFlags & 16L) != 0) {
            // A countdown of 42 becomes "42", and a negative value keeps its minus sign, for
            // example "-3".
            countdownString = countdown + "";
        }
        if ((dirtyFlags & 12L) != 0) {
            // a countdown of zero shows no text
            countdownLabel = countdownIsZero ? "" : countdownString;
        }
        // batch finished
        if ((dirtyFlags & 10L) != 0) {
            this.loggedOutLayout.setVisibility(loggedOutVisibility);
            this.loggedInLayout.setVisibility(loggedInVisibility);
        }
        // Mask 9: the phone text is written on a phone change or a full refresh, and a null phone
        // is passed through as null.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phone);
        }
        if ((dirtyFlags & 12L) != 0) {
            TextViewBindingAdapter.setText(this.countdownText, countdownLabel);
        }
    }
}
