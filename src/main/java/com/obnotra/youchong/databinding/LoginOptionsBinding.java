/*
 * Binds a login screen's text: a label taken from the otherLoginText variable, and an agreement
 * link whose HTML text comes from a string resource. setOtherLoginText stores the label, marks bit
 * 0x1 in a lock-guarded dirty mask and requests a rebind. executeBindings snapshots and clears the
 * mask, writes the label when 0x1 or the full-refresh bit 0x4 is set, and renders the agreement
 * text only on a full refresh.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.TextViewBindings;

public class LoginOptionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are the two login buttons, found by view id; slots 0 to 2 are located through
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout loginButton;
    @NonNull
    public final TextView otherLoginButton;
    /**
     * Bits: 0x1 other-login text, 0x4 full refresh; read and changed after construction only
     * inside synchronized (this) blocks.
     */
    private long dirtyFlags = -1L;
    private String otherLoginText;
    private View.OnClickListener clickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView agreementLink;
    @NonNull
    public final TextView otherLoginView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.btn_other_login, 4);
    }

    public LoginOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        loginButton = (LinearLayout) bindings[3];
        otherLoginButton = (TextView) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag on each view located by tag; the two buttons found by id keep
        // theirs.
        rootLayout.setTag(null);
        agreementLink = (TextView) bindings[2];
        agreementLink.setTag(null);
        otherLoginView = (TextView) bindings[1];
        otherLoginView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Unknown ids return false; for id 54 the cast throws ClassCastException if value is not a
        // View.OnClickListener.
        if (48 == variableId) {
            setOtherLoginText((String) value);
        } else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    public void setOtherLoginText(@Nullable String otherLoginText) {
        this.otherLoginText = otherLoginText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.clickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock so a setter running during this pass marks the field
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String otherLoginText = this.otherLoginText;
        // The agreement text depends on no variable, so only the full-refresh bit from
        // invalidateAll triggers it; the adapter renders the resource string as HTML.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindings.bindHtml(this.agreementLink, this.agreementLink.getResources().getString(R.string.login_agreement));
        }
        // 0x5 is the label bit plus full refresh; a null text is passed through to the adapter
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.otherLoginView, otherLoginText);
        }
    }
}
