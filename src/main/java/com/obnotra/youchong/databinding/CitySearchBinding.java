/*
 * Binds a city search layout and shows the searchText string in a header TextView. Alongside it
 * are a title bar, a PyqFlexBoxLayout, a RecyclerView, an IndexBar and a second TextView that
 * callers reach through public fields. The constructor finds all seven views through mapBindings
 * and then calls invalidateAll. setSearchText, or setVariable with id 17, stores the string, sets
 * bit 0x1 and requests a rebind. executeBindings writes the header when that bit or the
 * full-refresh bit 0x2 is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obnotra.youchong.R;

public class CitySearchBinding extends ViewDataBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 2 to 6; slot 0 is the root and slot 1 is the header TextView, both found
        // without an id here.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fld_hot_city, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.indexBar, 5);
        sViewsWithIds.put(R.id.txt_pinyin, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final com.obnotra.youchong.common.widget.PyqFlexBoxLayout flexLayout;
    @android.support.annotation.NonNull
    public final com.obnotra.youchong.common.widget.indexbar.IndexBar indexBar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView headerText;
    @android.support.annotation.NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView pinyinText;
    // variables
    @android.support.annotation.Nullable
    private String searchText;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public CitySearchBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    flexLayout = (com.obnotra.youchong.common.widget.PyqFlexBoxLayout) bindings[3];
        this.indexBar = (com.obnotra.youchong.common.widget.indexbar.IndexBar) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        // The header's binding tag is cleared because this binding now holds the view directly.
        this.headerText.setTag(null);
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[2];
        this.pinyinText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x2, discarding any single-variable bits, since a
                // full pass covers them.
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
            // Only id 17 is accepted. The cast means the value must be a String or null; any other
            // id returns false with no change.
            if (variableId == 17) {
                setSearchText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSearchText(@android.support.annotation.Nullable String searchText) {
        this.searchText = searchText;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // The same id 17 is announced to property-change listeners before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset atomically, so a setter that runs concurrently marks work
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchText = this.searchText;
        // Mask 0x3 = searchText (0x1) | full refresh (0x2). On the first pass after construction
        // the flags are 0x2, so the header gets the current searchText, which is null until it is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, searchText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchText
        flag 1 (0x2L): null
    flag mapping end*/
}
