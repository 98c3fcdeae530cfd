/*
 * Binds one walk-record row from a MineWalkDogRecordBean. The track image, time, duration and
 * distance strings fill four views, and an OnClickListener goes on the main layout. One more view,
 * layout_distance, is located by id and exposed publicly but receives no values here. The setters
 * set bit 1 (record) or 2 (listener) and invalidateAll sets 4. executeBindings snapshots and
 * clears the flags under the lock before testing masks 5 and 6.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;

public class WalkDogRecordItemBinding extends ViewDataBinding {

    /**
     * Maps the layout_distance id to slot 5 of the bindings array so mapBindings can find that
     * view, which has an id but no bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_distance, 5);
    }
    public final LinearLayout layoutDistance;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mainLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView trackImageView;
    @android.support.annotation.NonNull
    private final android.widget.TextView timeView;
    @android.support.annotation.NonNull
    private final android.widget.TextView durationView;
    @android.support.annotation.NonNull
    private final android.widget.TextView distanceView;
    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 4; accessed only
     * while synchronized on this.
     */
    private long mDirtyFlags = -1L;
    public WalkDogRecordItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the main layout is at 0, the track image, time, duration and distance at 1 to
        // 4, and the id-only layout at 5.
        final Object[] os = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Found through sViewsWithIds; unlike the bound views below, its tag is left as it is.
        this.layoutDistance = (LinearLayout) os[5];
        this.mainLayout = (android.widget.LinearLayout) os[0];
        this.mainLayout.setTag(null);
        this.trackImageView = (android.widget.ImageView) os[1];
        this.trackImageView.setTag(null);
        this.timeView = (android.widget.TextView) os[2];
        this.timeView.setTag(null);
        this.durationView = (android.widget.TextView) os[3];
        this.durationView.setTag(null);
        this.distanceView = (android.widget.TextView) os[4];
        this.distanceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * There are no included layouts. Although declared after the constructor, this static field is
     * set when the class is initialized, before any instance exists.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public void invalidateAll() {
        synchronized (this) {
                // Assigns bit 4, which both masks in executeBindings include, so every bound view
                // is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setWalkDogRecord((com.obnotra.youchong.module.mine.data.MineWalkDogRecordBean) variable);
        }
        else if (54 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @android.support.annotation.Nullable
    private com.obnotra.youchong.module.mine.data.MineWalkDogRecordBean mWalkDogRecord;
    /**
     * Null is allowed; the next bind then passes null for the image and the three texts.
     */
    public void setWalkDogRecord(@android.support.annotation.Nullable com.obnotra.youchong.module.mine.data.MineWalkDogRecordBean walkDogRecord) {
        this.mWalkDogRecord = walkDogRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.obnotra.youchong.module.mine.data.MineWalkDogRecordBean getWalkDogRecord() {
        return mWalkDogRecord;
    }
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mOnClickListener;
    /**
     * Sets bit 2, so only the main layout's click handler is rebound.
     */
    public void setOnClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock that reads the flags keeps any change made during the
            // bind pending for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String walkDogRecordTime = null;
        java.lang.String walkDogRecordDistance = null;
        com.obnotra.youchong.module.mine.data.MineWalkDogRecordBean walkDogRecord = mWalkDogRecord;
        java.lang.String walkDogRecordDuration = null;
        java.lang.String walkDogRecordTrackImage = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
    
        // Getters run only when the record or a full rebind is pending and the record is non-null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (walkDogRecord != null) {
                // read walkDogRecord.time
                walkDogRecordTime = walkDogRecord.getTime();
                // read walkDogRecord.distance
                walkDogRecordDistance = walkDogRecord.getDistance();
                // read walkDogRecord.duration
                walkDogRecordDuration = walkDogRecord.getDuration();
                // read walkDogRecord.trackImage
                walkDogRecordTrackImage = walkDogRecord.getTrackImage();
            }
        }
        // Bit 2 or 4: the listener, possibly null, is handed to bindOnClick on the main layout.
        if ((dirtyFlags & 0x6L) != 0) {
            com.obnotra.youchong.common.adapter.ViewBindings.bindOnClick(this.mainLayout, onClickListener);
        }
        // Bit 1 or 4: for example, flags of 2 from a listener-only change skip this block, since 2
        // & 5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.trackImageView, walkDogRecordTrackImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, walkDogRecordTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, walkDogRecordDuration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, walkDogRecordDistance);
        }
    }
}
