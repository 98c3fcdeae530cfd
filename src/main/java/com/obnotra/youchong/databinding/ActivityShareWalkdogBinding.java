/*
 * Connects the screen shown after a dog walk to three variables: an icon drawable, a show flag and
 * a WalkDogEndInfo record. Each setter stores its value, sets its own bit in mDirtyFlags under a
 * lock and requests a rebind. executeBindings copies and clears the bits, derives visibility
 * values from show and text from the record, and writes only to the views whose bits are set. The
 * constructor takes sixteen views from the layout, clears the tags of those it binds and calls
 * invalidateAll for a first full pass. bind and inflate accept only a root tagged for this layout.
 */
package com.obnotra.youchong.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.module.dog.data.WalkDogEndInfo;

public class ActivityShareWalkdogBinding extends android.databinding.ViewDataBinding  {
    
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 12 to 15 of the bindings array go to views found by ID; slots 0 to 11 hold the
        // views found through layout tags.
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.list, 13);
        sViewsWithIds.put(R.id.btn_finish, 14);
        sViewsWithIds.put(R.id.btn_share, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView5;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView btnFinish;
    @NonNull
    public final android.widget.TextView btnShare;
    @NonNull
    public final android.widget.ImageView title;
    @NonNull
    public final WebView web;
    @NonNull
    public final android.widget.LinearLayout shareDrawable;
    @NonNull
    public final android.widget.TextView btnMoreSkill;
    @NonNull
    public final android.view.View secondTitle;
    // variables
    @Nullable
    private android.graphics.drawable.Drawable mDrawable;
    @Nullable
    private boolean mShow;
    @Nullable
    private com.obnotra.youchong.common.module.dog.data.WalkDogEndInfo mInfo;

    /**
     * Bits: 0x1 drawable, 0x2 show, 0x4 info, 0x8 full rebind. They are guarded by the lock on
     * this object, and the all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each setter writes its field before setting its bit, then notifies with its own id (24, 55
     * or 29), the same ids that setVariable matches.
     */
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.graphics.drawable.Drawable getDrawable() {
        return mDrawable;
    }
    /**
     * mShow starts false, so until setShow(true) is called a rebind shows shareDrawable and hides
     * secondTitle and web.
     */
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
    public void setInfo(@Nullable com.obnotra.youchong.common.module.dog.data.WalkDogEndInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public com.obnotra.youchong.common.module.dog.data.WalkDogEndInfo getInfo() {
        return mInfo;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets a setter that runs during this
            // pass queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable drawable = mDrawable;
        boolean show = mShow;
        WalkDogEndInfo info = mInfo;
        // These are the defaults for when a block is skipped. Each value is written to a view only
        // under the same mask that computed it, so a default never reaches a view.
        int showViewVisibleViewGone = 0;
        int showViewGoneViewVisible = 0;
        String infoUserImage = null;
        String infoUserName = null;
        String infoStartTime = null;
        String infoDistance = null;
        String infoDuration = null;
        String infoPetCoin = null;
        String infoEnergy = null;
        String strPlusInfoPetCoin = null;
        String strPlusInfoEnergy = null;

        // Mask 0xa is the show bit plus the full-rebind bit. Example: setShow(true) sets 0x2, and
        // 0x2 & 0xa = 0x2, so showViewVisibleViewGone becomes VISIBLE and showViewGoneViewVisible
        // becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (show) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            boolean notShow = !show;
            // secondTitle and web are shown together, shareDrawable only when they are hidden
            showViewVisibleViewGone = show ? View.VISIBLE : View.GONE;
            if (notShow) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            showViewGoneViewVisible = notShow ? View.VISIBLE : View.GONE;
        }
        // Mask 0xc is the info bit plus the full-rebind bit. With info null the seven fields stay
        // null and are handed to the adapters as such; otherwise each getter is read once here.
        if ((dirtyFlags & 0xcL) != 0) {
            if (info != null) {
                infoDuration = info.getDuration();
                infoPetCoin = info.getPetCoin();
                infoUserName = info.getUserName();
                infoStartTime = info.getStartTime();
                infoEnergy = info.getEnergy();
                infoUserImage = info.getUserImage();
                infoDistance = info.getDistance();
            }
            // Pet coins and energy get a leading plus sign, so a pet coin value of "5" is shown as
            // "+5".
            strPlusInfoPetCoin = "+" + infoPetCoin;
            strPlusInfoEnergy = "+" + infoEnergy;
        }
        // Mask 0x9 is the drawable bit plus the full-rebind bit, so a new drawable, or null,
        // becomes the right-hand compound drawable of btnMoreSkill.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.btnMoreSkill, drawable);
        }
        // Reuses mask 0xc, so the views are written from the values just derived; the avatar goes
        // through ImageAdapter.adapt_circleAvatar and the texts through
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0xcL) != 0) {

            ImageAdapter.adapt_circleAvatar(this.mboundView2, infoUserImage);
            TextViewBindingAdapter.setText(this.mboundView3, infoUserName);
            TextViewBindingAdapter.setText(this.mboundView4, infoStartTime);
            TextViewBindingAdapter.setText(this.mboundView5, infoDistance);
            TextViewBindingAdapter.setText(this.mboundView6, infoDuration);
            TextViewBindingAdapter.setText(this.mboundView7, strPlusInfoPetCoin);
            TextViewBindingAdapter.setText(this.mboundView8, strPlusInfoEnergy);
        }
        // Reuses mask 0xa from the visibility step. After setInfo alone (0x4), neither 0xa nor 0x9
        // matches, so visibility and the icon are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {

            this.secondTitle.setVisibility(showViewVisibleViewGone);
            this.shareDrawable.setVisibility(showViewGoneViewVisible);
            this.web.setVisibility(showViewVisibleViewGone);
        }
    }
    /* flag mapping
        flag 0 (0x1L): drawable
        flag 1 (0x2L): show
        flag 2 (0x4L): info
        flag 3 (0x8L): null
    flag mapping end*/
    
    public ActivityShareWalkdogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills sixteen slots: 0 to 11 from layout tags and 12 to 15 from sViewsWithIds. Only the
        // tag-found views have their tags cleared below; title, list, btnFinish and btnShare keep
        // theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnFinish = (android.widget.TextView) bindings[14];
        this.btnMoreSkill = (android.widget.TextView) bindings[10];
        this.btnMoreSkill.setTag(null);
        this.btnShare = (android.widget.TextView) bindings[15];
        this.list = (android.support.v7.widget.RecyclerView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ezy.ui.veiw.SubTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ezy.ui.veiw.SubTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.secondTitle = (android.view.View) bindings[9];
        this.secondTitle.setTag(null);
        this.shareDrawable = (android.widget.LinearLayout) bindings[1];
        this.shareDrawable.setTag(null);
        this.title = (android.widget.ImageView) bindings[12];
        this.web = (WebView) bindings[11];
        this.web.setTag(null);
        // Registers this binding on the root, then invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, which every mask in executeBindings includes
                // (0x9, 0xa, 0xc), so the next pass rewrites all bound views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (55 == variableId) {
            // Id 55 is cast to Boolean and unboxed, so its value must be a non-null Boolean; ids
            // 24 and 29 accept null. Unknown ids return false and change nothing.
            setShow((Boolean) variable);
        }
        else if (29 == variableId) {
            setInfo((com.obnotra.youchong.common.module.dog.data.WalkDogEndInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @NonNull
    public static ActivityShareWalkdogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareWalkdogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShareWalkdogBinding)android.databinding.DataBindingUtil.<ActivityShareWalkdogBinding>inflate(inflater, R.layout.activity_share_walkdog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShareWalkdogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareWalkdogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_share_walkdog, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShareWalkdogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShareWalkdogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, including when the tag is null.
        if (!"layout/activity_share_walkdog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareWalkdogBinding(bindingComponent, view);
    }

}
