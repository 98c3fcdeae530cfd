/*
 * Binds the user-login layout to this object by holding typed references to its views, storing a
 * login text and a click listener, and writing the text to the screen on rebind. The constructor
 * maps the inflated view tree into an array, keeps the views it needs, then calls invalidateAll so
 * the first executeBindings writes both the agreement HTML and the login text. Setters record what
 * changed as bits in mDirtyFlags under a lock. executeBindings takes those bits, zeroes them, and
 * updates only the views whose bits were set.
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
import com.obnotra.youchong.common.adapter.TextViewAdapter;

public class ActivityUserLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to their slots 3 and 4 in the array
        // returned by mapBindings; slots 0 to 2 hold the root and the two bound text views read in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.btn_other_login, 4);
    }

    public final LinearLayout btnLogin;
    public final TextView btnOtherLogin;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView txtAgreement;
    public final TextView txtLogin;
    /**
     * Bit 1 marks the login text as changed and bit 4 asks for a full refresh; the starting -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public ActivityUserLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers indexes 0 to 4 read below, and each cast assumes the layout puts that view
        // type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLogin = (LinearLayout) bindings[3];
        this.btnOtherLogin = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtAgreement = (TextView) bindings[2];
        this.txtAgreement.setTag(null);
        this.txtLogin = (TextView) bindings[1];
        this.txtLogin.setTag(null);
        // The bound views have their tags cleared above, and only the root gets a tag here.
        this.setRootTag(root);
        this.invalidateAll();
    }


    /**
     * Replaces the flags with 4 rather than OR-ing into them, because bit 4 falls inside both
     * masks tested in executeBindings and so rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 43 goes to setLoginTxt and 49 to setOnClick, and any other id returns false; the value is
     * cast unchecked, so a wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setLoginTxt((String) value);
        } else {
            if (49 != variableId) {
                variableSet = false;
            } else {
                this.setOnClick((View.OnClickListener) value);
            }
        }

        return variableSet;
    }

    @Nullable
    private String mLoginTxt;

    /**
     * Setting bit 1 under the lock makes the next executeBindings write txtLogin, and property 43
     * is announced to listeners before the rebind is scheduled.
     */
    public void setLoginTxt(@Nullable String value) {
        this.mLoginTxt = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public String getLoginTxt() {
        return this.mLoginTxt;
    }

    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * Stores the listener without setting a dirty bit or requesting a rebind, and executeBindings
     * does not read it.
     */
    public void setOnClick(@Nullable View.OnClickListener value) {
        this.mOnClick = value;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    /**
     * No observable fields are registered here, so a field change never causes a rebind.
     */
    protected boolean onFieldChange(int fieldId, Object value, int status) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String loginTxt = mLoginTxt;
        // Mask 5 joins bit 1 (text set) and bit 4 (full refresh). After setLoginTxt alone the
        // flags are 1, so 1 & 5 = 1 writes txtLogin, while 1 & 4 = 0 skips the agreement.
        long flag5Binding = dirtyFlags & 5L;

        if ((dirtyFlags & 4L) != 0L) {
            // The agreement comes from a fixed string resource, so it is rendered as HTML only on
            // a full refresh.
            TextViewAdapter.adapt_html(txtAgreement, txtAgreement.getResources().getString(R.string.login_agreement));
        }

        if (flag5Binding != 0L) {
            TextViewBindingAdapter.setText(this.txtLogin, loginTxt);
        }

    }

    @NonNull
    public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserLoginBinding) DataBindingUtil.<ActivityUserLoginBinding>inflate(inflater, R.layout.activity_user_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's tag, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_user_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityUserLoginBinding(bindingComponent, view);
        }
    }
}
