/*
 * Binds a screen with a title bar, a change button and two SubTextView rows to two nullable
 * strings, account and name. Each setter stores its value, ORs its bit into dirtyFlags under the
 * instance lock, fires notifyPropertyChanged and calls requestRebind. executeBindings later takes
 * and clears all bits in one locked step and passes only the affected strings to
 * SubTextBindingAdapter.bindSubText. The constructor ends with invalidateAll so that the first
 * pass fills both rows.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class AlipayAccountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RoundText changeButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SubTextView accountText;
    @NonNull
    private final SubTextView nameText;
    @NonNull
    public final CenteredTitleBar toolbar;
    @Nullable
    private String account;
    @Nullable
    private String name;
    // 1: account, 2: name, 4: rebind everything
    private long dirtyFlags;

    public AlipayAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the views are mapped, so hasPendingBindings reports true until
        // invalidateAll narrows the value to the rebind-everything bit.
        this.dirtyFlags = -1L;
        // Five slots: 0 to 2 are views found through their binding tags, which are cleared below,
        // and 3 and 4 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.changeButton = (RoundText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountText = (SubTextView) bindings[1];
        this.accountText.setTag(null);
        this.nameText = (SubTextView) bindings[2];
        this.nameText.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone falls inside both masks tested in
            // executeBindings (5 and 6), so both rows refresh.
            this.dirtyFlags = 4L;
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
        // An unknown id leaves the fields untouched and returns false; a non-String value for
        // either known id throws ClassCastException from the cast.
        if (1 == variableId) {
            this.setAccount((String) variable);
        } else if (50 == variableId) {
            this.setName((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAccount(@Nullable String Account) {
        this.account = Account;
        // The bit is set under the same monitor that executeBindings uses to read and clear
        // dirtyFlags, so a bit set here is not wiped by a pass running at the same time.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Fires with the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(50);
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
            // Snapshot and clear happen in one locked step, so a setter called during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String account = this.account;
        String name = this.name;
        // 5 is account bit 1 plus rebind bit 4; 6 is name bit 2 plus bit 4. Example: after only
        // setName, flags are 2, so 2 & 6 is nonzero and 2 & 5 is zero, and only the update guarded
        // by mask 6 runs.
        long accountDirty = 5L & dirtyFlags;
        if ((dirtyFlags & 6L) != 0L) {
            SubTextBindingAdapter.bindSubText(this.accountText, name);
        }

        if (accountDirty != 0L) {
            SubTextBindingAdapter.bindSubText(this.nameText, account);
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_change_alipay, 4);
    }
}
