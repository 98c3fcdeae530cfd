/*
 * Binds the message screen's header entry to an optional MyMessageInfo. When info is set, the
 * header container and divider are visible and show its title, time and HTML content; when it is
 * null, both are hidden. setInfo stores the value, sets dirty bit 0x1 under the object's lock and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask,
 * applies the info-derived values on either bit, and attaches a fixed link to the container only
 * on the full-refresh bit. The refresh layout, title bar and list are exposed as fields for the
 * caller to drive.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.mine.data.MyMessageInfo;

public class ActivityMessageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 are the tagged views, from the root to the divider, so id-only views start
        // at slot 5 and the array size is 8.
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    // variables
    @Nullable
    private MyMessageInfo mInfo;
    /**
     * Bit 0x1 is info and 0x2 a full refresh; the all-ones start value is narrowed by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout messageContainer;
    @NonNull
    private final ezy.ui.veiw.SubTextView titleView;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags used to find the bound views; the same applies to the
        // setTag(null) calls that follow.
        this.rootLayout.setTag(null);
        this.messageContainer = (android.widget.LinearLayout) bindings[1];
        this.messageContainer.setTag(null);
        this.titleView = (ezy.ui.veiw.SubTextView) bindings[2];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a MyMessageInfo fails the cast with
        // ClassCastException.
        if (29 == variableId) {
            setInfo((MyMessageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable MyMessageInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // This lock pairs with executeBindings, so the bit is either consumed by the current
            // pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public MyMessageInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String infoContent = null;
        java.lang.String infoTime = null;
        java.lang.String infoTitle = null;
        boolean infoNotNull = false;
        int messageContainervISGONE = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step, so a setInfo during the rest of the
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obnotra.youchong.module.mine.data.MyMessageInfo info = mInfo;

        // 0x3 matches an info change or a full refresh. For example, after setInfo(null) the mask
        // is 0x1: the getters are skipped, infoNotNull is false, visibility becomes View.GONE, and
        // title, time and content are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Nothing is read from a null info, so all three strings stay null.
                if (info != null) {
                    // read info.content
                    infoContent = info.getContent();
                    // read info.time
                    infoTime = info.getTime();
                    // read info.title
                    infoTitle = info.getTitle();
                }


                // read info != null
                infoNotNull = (info) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(infoNotNull) {
                        // These bits record the chosen branch in the local copy only; the
                        // visibility is derived from infoNotNull just below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read info != null ? View.VISIBLE : View.GONE
                messageContainervISGONE = ((infoNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Container and divider share one visibility value, so the divider appears and
            // disappears together with the entry.
            this.messageContainer.setVisibility(messageContainervISGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoTitle);
            // The title view gets both the title as its text and the time through adapt_item.
            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.titleView, infoTime);
            // The content goes through the HTML adapter rather than plain setText.
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.contentView, infoContent);
            this.divider.setVisibility(messageContainervISGONE);
        }
        // The link target is a constant, so it is applied only on a full refresh, such as the one
        // the constructor starts, and not on each info change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obnotra.youchong.common.adapter.ViewAdapter.adapt_link(this.messageContainer, "system/message");
        }
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageBinding)DataBindingUtil.<ActivityMessageBinding>inflate(inflater, com.obnotra.youchong.R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(com.obnotra.youchong.R.layout.activity_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view without this layout's root tag with a RuntimeException that includes the
        // tag found.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag 2 (0x4L): info != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): info != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
