/*
 * Keeps one screen's views in step with four values: an open flag, a time string, a
 * HostOrderDetailInfo and a distance string. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, then writes only the views whose inputs changed. Bit 0x10 means a full refresh and
 * is part of every mask, so the first pass after construction writes every bound view. The static
 * inflate and bind methods create instances, and bind refuses a root whose tag does not name this
 * layout.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;

/**
 * The view fields are final and filled once in the constructor; the four m* values change only
 * through the setters or setVariable.
 */
public class ActivityMyOrderMapBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have an id but no bound expression to slots 11 to 21 of the bindings
     * array; the bound views take slots 0 to 10 and are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.lyt_distance, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.framelayout, 14);
        sViewsWithIds.put(R.id.map_view, 15);
        sViewsWithIds.put(R.id.btn_refresh, 16);
        sViewsWithIds.put(R.id.scroll_down_layout, 17);
        sViewsWithIds.put(R.id.content_scroll_layout, 18);
        sViewsWithIds.put(R.id.list_dogs, 19);
        sViewsWithIds.put(R.id.btn_contact_phone, 20);
        sViewsWithIds.put(R.id.btn_contact_message, 21);
    }

    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnContactMessage;
    @NonNull
    public final android.widget.ImageView btnContactPhone;
    @NonNull
    public final android.widget.ImageView btnLook;
    @NonNull
    public final android.widget.ImageView btnRefresh;
    @NonNull
    public final com.obnotra.youchong.common.module.dog.view.ContentScrollView contentScrollLayout;
    @NonNull
    public final android.widget.FrameLayout framelayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView listDogs;
    @NonNull
    public final android.support.v7.widget.RecyclerView listDogsPhoto;
    @NonNull
    public final android.widget.LinearLayout lytDistance;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    public final com.obnotra.youchong.common.module.dog.view.ScrollLayout scrollDownLayout;
    @NonNull
    public final android.widget.RelativeLayout title;
    @Nullable
    private String mDistance;
    @Nullable
    private boolean mIsOpen;
    @Nullable
    private com.obnotra.youchong.common.module.dog.data.HostOrderDetailInfo mInfo;
    @Nullable
    private String mTime;

    public ActivityMyOrderMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the view tree fills all 22 slots, so each cast below depends on the slot
        // numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageView) bindings[13];
        this.btnContactMessage = (android.widget.ImageView) bindings[21];
        this.btnContactPhone = (android.widget.ImageView) bindings[20];
        this.btnLook = (android.widget.ImageView) bindings[9];
        // The tag was only used to locate this view during mapBindings; clearing it leaves the
        // view's tag free for other use.
        this.btnLook.setTag(null);
        this.btnRefresh = (android.widget.ImageView) bindings[16];
        this.contentScrollLayout = (com.obnotra.youchong.common.module.dog.view.ContentScrollView) bindings[18];
        this.framelayout = (android.widget.FrameLayout) bindings[14];
        this.listDogs = (android.support.v7.widget.RecyclerView) bindings[19];
        this.listDogsPhoto = (android.support.v7.widget.RecyclerView) bindings[7];
        this.listDogsPhoto.setTag(null);
        this.lytDistance = (android.widget.LinearLayout) bindings[12];
        this.mapView = (com.amap.api.maps.MapView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollDownLayout = (com.obnotra.youchong.common.module.dog.view.ScrollLayout) bindings[17];
        this.title = (android.widget.RelativeLayout) bindings[11];
        setRootTag(root);
        // Schedules the first full bind, so views show placeholders or defaults even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, replacing the all-ones initial value with just the
                // full-refresh bit 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x10 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setIsOpen((boolean) variable);
        }
        else if (73 == variableId) {
            setTime((String) variable);
        }
        else if (29 == variableId) {
            setInfo((com.obnotra.youchong.common.module.dog.data.HostOrderDetailInfo) variable);
        }
        else if (23 == variableId) {
            setDistance((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, mark its own bit (open 0x1, time 0x2,
     * info 0x4, distance 0x8), notify listeners, then ask for a rebind.
     */
    public void setIsOpen(boolean IsOpen) {
        this.mIsOpen = IsOpen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean getIsOpen() {
        return mIsOpen;
    }

    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return mTime;
    }

    public void setInfo(@Nullable com.obnotra.youchong.common.module.dog.data.HostOrderDetailInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.obnotra.youchong.common.module.dog.data.HostOrderDetailInfo getInfo() {
        return mInfo;
    }

    public void setDistance(@Nullable String Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public String getDistance() {
        return mDistance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so outside changes to an
        // info object are seen only after setInfo is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass uses one consistent snapshot even if a
        // setter runs meanwhile.
        boolean isOpen = mIsOpen;
        java.lang.String time = mTime;
        com.obnotra.youchong.common.module.dog.data.HostOrderDetailInfo info = mInfo;
        boolean isNull;
        boolean isEvaluateState1 = false;
        boolean isDistanceNull = false;
        int evaluateState = 0;
        java.lang.String recipientImg = null;
        int status = 0;
        boolean isStatusLessThan3;
        boolean isStatusEqual3;
        int statusLessThan3Visibility = 0;
        int statusEqual3Visibility = 0;
        java.lang.String btnLookmIsOpenIc_arrow_upIcArrowDow = null;
        android.graphics.drawable.Drawable evaluateStateDrawable = null;
        android.graphics.drawable.Drawable btnLookmIsOpenIc_arrow_upIcArrowDowDrawableDrawab = null;
        java.lang.String distance = mDistance;

        // Mask 0x11 is the open bit or the full-refresh bit; for example, after only setTime the
        // flags are 0x2 and this block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(isOpen) {
                        // These extra bits only record which branch was taken; the view writes
                        // below depend on the mask checks and the local values.
                        dirtyFlags |= 0x40L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x200L;
                }
            }
            // An open state shows the up arrow and the first of the two fixed captions; a closed
            // state shows the down arrow and the second caption.
            btnLookmIsOpenIc_arrow_upIcArrowDowDrawableDrawab = isOpen ? getDrawableFromResource(btnLook, R.drawable.ic_arrow_up) : getDrawableFromResource(btnLook, R.drawable.ic_arrow_down);
            btnLookmIsOpenIc_arrow_upIcArrowDow = ((isOpen) ? ("上滑查看照片") : ("下滑返回"));
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (time == null) {
                    isNull = true;
                } else {
                    isNull = false;
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(isNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
                // When the time bit is not set, isNull stays false, so the placeholder step below
                // does nothing.
                isNull = false;
        }
        if ((dirtyFlags & 0x14L) != 0) {


                // A null info leaves evaluateState and status at 0 and recipientImg null, so the
                // avatar is shown and every status-3 view is hidden.
                if (info != null) {
                    // read info.evaluateState
                    evaluateState = info.getEvaluateState();
                    // read info.recipientImg
                    recipientImg = info.getRecipientImg();
                    // read info.status
                    status = info.getStatus();
                }


                // read info.evaluateState == 1
                isEvaluateState1 = (evaluateState) == (1);
                // read info.status < 3
                isStatusLessThan3 = (status) < (3);
                // read info.status == 3
                isStatusEqual3 = (status) == (3);
            if((dirtyFlags & 0x14L) != 0) {
                if(isEvaluateState1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(isStatusLessThan3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(isStatusEqual3) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: status 2 shows the avatar and hides the status-3 views; status 3 does the
            // opposite; status 4 hides both groups.
            statusLessThan3Visibility = isStatusLessThan3 ? android.view.View.VISIBLE : android.view.View.GONE;
            statusEqual3Visibility = isStatusEqual3 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (distance == null) {
                    isDistanceNull = true;
                } else {
                    isDistanceNull = false;
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(isDistanceNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            if(isNull) {
                // Only the local copy becomes "--"; mTime stays null and getTime still returns
                // null.
                time = "--";
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if(isDistanceNull) {
                // As with time, a null distance is shown as "--" while mDistance is left null.
                distance = "--";
            }
        }

        // set when info changed and the evaluate state is not 1
        if ((dirtyFlags & 0x80000L) != 0) {

            // Example: evaluateState 2 picks the common drawable; 0 or 3 picks the dispirited
            // drawable.
            boolean isEvaluateState2 = (evaluateState) == (2);
            if((dirtyFlags & 0x80000L) != 0) {
                if(isEvaluateState2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            evaluateStateDrawable = getDrawableFromResource(mboundView4, isEvaluateState2 ? R.drawable.dog_status_common_select : R.drawable.dog_status_dispirited_select);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Bit 0x80000 is set only when evaluateState is not 1, so this happy drawable never
            // overwrites the choice made above; evaluateState 1 gives the happy drawable.
            if(isEvaluateState1) {
                evaluateStateDrawable = getDrawableFromResource(mboundView4, R.drawable.dog_status_happy_select);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Icon and caption change together, so mboundView10 always describes the arrow shown
            // on btnLook.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnLook, btnLookmIsOpenIc_arrow_upIcArrowDowDrawableDrawab);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, btnLookmIsOpenIc_arrow_upIcArrowDow);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.listDogsPhoto.setVisibility(statusEqual3Visibility);
            this.mboundView3.setVisibility(statusLessThan3Visibility);
            // The image value is passed on even when status 3 or higher hides mboundView3.
            com.obnotra.youchong.common.adapter.ImageAdapter.adapt_circleAvatar(this.mboundView3, recipientImg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, evaluateStateDrawable);
            // mboundView4, mboundView5, mboundView6, mboundView8 and listDogsPhoto share one
            // visibility and always appear or vanish together.
            this.mboundView4.setVisibility(statusEqual3Visibility);
            this.mboundView5.setVisibility(statusEqual3Visibility);
            this.mboundView6.setVisibility(statusEqual3Visibility);
            this.mboundView8.setVisibility(statusEqual3Visibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // distance here is either the set string or "--", never null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, distance);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, time);
        }
    }

    @NonNull
    public static ActivityMyOrderMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyOrderMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding object for the
        // layout.
        return (ActivityMyOrderMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_order_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyOrderMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then routed through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_my_order_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyOrderMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyOrderMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, such as a root from a
        // different layout, fails here before a cast could go wrong.
        if (!"layout/activity_my_order_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderMapBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
