/*
 * Binds a settings screen: it shows the versionText string in a TextView and, on a full refresh,
 * passes a fixed "personal/about" path to ViewBindings.bindLink for a SubTextView. The push,
 * clear-cache and logout controls and the title bar are found through mapBindings and exposed as
 * fields for callers. setVersionText, or setVariable with id 12, stores the text, raises bit 0x1
 * and requests a rebind. invalidateAll raises 0x2, the only bit that reaches bindLink.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obnotra.youchong.R;

public class SettingsBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 3 to 6; slots 1 and 2 are the two bound views and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_open_push, 4);
        sViewsWithIds.put(R.id.btn_clear_cache, 5);
        sViewsWithIds.put(R.id.btn_login_out, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout clearCacheButton;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.round.RoundText logoutButton;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout openPushButton;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView labelText;
    @android.support.annotation.NonNull
    private final ezy.ui.veiw.SubTextView aboutText;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    // variables
    @android.support.annotation.Nullable
    private String versionText;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public SettingsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.clearCacheButton = (android.widget.FrameLayout) bindings[5];
        this.logoutButton = (ezy.ui.widget.round.RoundText) bindings[6];
        this.openPushButton = (android.widget.FrameLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        // The binding tags are cleared on the two bound views once they are held in fields.
        this.labelText.setTag(null);
        this.aboutText = (ezy.ui.veiw.SubTextView) bindings[2];
        this.aboutText.setTag(null);
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2, which refreshes both the label and the link; the constructor
                // relies on this for the first pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 12 is accepted; the value must be a String or null, and any other id returns
            // false.
            if (12 == variableId) {
                setVersionText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVersionText(@android.support.annotation.Nullable String versionText) {
        this.versionText = versionText;
        synchronized(this) {
            // Bit 0x1 marks only the version text; a pending 0x2 is kept by the OR.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock so a concurrent setter marks a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionText = this.versionText;
        // Mask 0x3 = versionText 0x1 | full refresh 0x2, so the label updates after either change.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, versionText);
        }
        // Only the full-refresh bit reaches here. For example, after setVersionText alone the
        // flags are 0x1, and 0x1 & 0x2 is 0, so bindLink is not called again.
        if ((dirtyFlags & 0x2L) != 0) {
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.aboutText, "personal/about");
        }
    }
    /* flag mapping
        flag 0 (0x1L): versionText
        flag 1 (0x2L): null
    flag mapping end*/
}
