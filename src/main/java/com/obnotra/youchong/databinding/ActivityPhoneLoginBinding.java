/*
 * Binds a phone-login layout to three values, a phone string, a show flag and a countdown number,
 * and pushes them into its views. Each setter stores its value, sets one bit in mDirtyFlags,
 * announces the change and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. Every static inflate and bind method ends in
 * the constructor, which looks up the views by index and marks everything dirty so that the first
 * pass fills every bound view.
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

public class ActivityPhoneLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expression get fixed indices 5 to 8 in the bindings
        // array; the root and the bound views use the lower indices 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fld_phone_num, 6);
        sViewsWithIds.put(R.id.btn_login_go, 7);
        sViewsWithIds.put(R.id.edit_code, 8);
    }
    // views
    @NonNull
    public final RoundText btnLoginGo;
    @NonNull
    public final VerifyCodeView editCode;
    @NonNull
    public final EditText fldPhoneNum;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView txtRemain;
    // variables
    @Nullable
    private String mPhone;
    @Nullable
    private boolean mShow;
    @Nullable
    private long mCountdown;

    public ActivityPhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 is the size of the bindings array, one more than the highest index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLoginGo = (RoundText) bindings[7];
        this.editCode = (VerifyCodeView) bindings[8];
        this.fldPhoneNum = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view has the tag that was used to locate it cleared, which leaves that view's
        // tag free again.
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
        // This sets only the 0x8 bit, and every mask in executeBindings includes it, so the first
        // pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 is phone, 0x2 is show, 0x4 is countdown and 0x8 means refresh
            // everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            // The bit is set under the lock so that executeBindings can take and clear all bits in
            // one step; a change made during a pass is then kept for the next pass.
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
        // Copying and zeroing the flags in one locked step means each change is applied by exactly
        // one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        boolean show = mShow;
        long countdown = mCountdown;
        java.lang.String txtRemainText = null;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;

        // 0xa is show (0x2) plus the full-refresh bit (0x8). The two layouts always get opposite
        // visibility, so show true hides mboundView1 and shows mboundView2.
        if ((dirtyFlags & 0xaL) != 0) {
                // read show ? View.GONE : View.VISIBLE
                mboundView1Visibility = ((show) ? (View.GONE) : (View.VISIBLE));
                // read show ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((show) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is countdown (0x4) plus 0x8. A countdown of 0 gives the fixed label, while 45 gives
        // "45S".
        if ((dirtyFlags & 0xcL) != 0) {
                // read (countdown) == (0) ? ("重新获取") : ((countdown) + ("S"))
                txtRemainText = ((countdown == 0) ? ("重新获取") : ((countdown) + ("S")));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // 0x9 is phone (0x1) plus 0x8, so the phone text is rewritten only when the phone changes
        // or on a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, phone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.txtRemain, txtRemainText);
        }
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The overloads that take no component use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPhoneLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_phone_login, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_phone_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view inflated from any other layout makes
        // this throw instead of producing a binding.
        if (!"layout/activity_phone_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneLoginBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
