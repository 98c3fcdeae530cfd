/*
 * Connects the settings screen layout to one string variable, the cache size, and exposes the
 * toolbar and three buttons as fields. The setter stores the value, sets a bit in mDirtyFlags
 * under a lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The constructor maps seven views, clears the tags of
 * the bound ones, then calls invalidateAll so the first pass fills every bound view. bind and the
 * inflate overloads accept only a root tagged for this layout.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding  {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_open_push, 4);
        sViewsWithIds.put(R.id.btn_clear_cache, 5);
        sViewsWithIds.put(R.id.btn_login_out, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView2;
    @NonNull
    public final FrameLayout btnClearCache;
    @NonNull
    public final RoundText btnLoginOut;
    @NonNull
    public final FrameLayout btnOpenPush;
    @NonNull
    public final CenteredTitleBar toolbar;
    // variables
    @Nullable
    private String mCacheSize;

    /**
     * Bit 0x1 marks cacheSize as changed and bit 0x2 marks a full rebind, and every access holds
     * the lock on this object. The starting value of all ones is replaced in the constructor by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    /**
     * Stores the value before flagging it, so the next pass reads the new string; 11 is the same
     * id that setVariable routes here.
     */
    public void setCacheSize(@Nullable String CacheSize) {
        this.mCacheSize = CacheSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public String getCacheSize() {
        return mCacheSize;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cacheSize = mCacheSize;

        // Mask 0x3 covers the cacheSize bit and the full-rebind bit. After setCacheSize only 0x1
        // is set, and 0x1 & 0x3 is nonzero, so the text is updated; a null value is passed on to
        // the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cacheSize);
        }
        // The link target is constant, so it is set only on a full rebind (0x2); a pass caused by
        // setCacheSize alone (0x1 & 0x2 is zero) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obnotra.youchong.common.adapter.ViewAdapter.adapt_link(this.mboundView2, "about/us");
        }
    }
    /* flag mapping
        flag 0 (0x1L): cacheSize
        flag 1 (0x2L): null
    flag mapping end*/
    
    public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills seven slots: 0 to 2 from layout tags and 3 to 6 from sViewsWithIds; only the
        // tag-found views have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClearCache = (FrameLayout) bindings[5];
        this.btnLoginOut = (RoundText) bindings[6];
        this.btnOpenPush = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ezy.ui.veiw.SubTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than adding to them; since both masks in
                // executeBindings include 0x2, the next pass runs every binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value for id 11 must be a String or null, or the cast throws; any other id returns
        // false and changes nothing.
        if (11 == variableId) {
            setCacheSize((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding)android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a different or null tag throws, with the
        // actual tag in the message.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

}
