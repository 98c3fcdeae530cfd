/*
 * Drives the visibility, text and images of a dog home screen from eleven bound values. Each
 * setter stores its value, sets its own bit in a shared dirty mask and asks for a rebind.
 * executeBindings later takes a snapshot of that mask and clears it, derives each display value
 * whose inputs changed, and writes only those views. A full invalidation sets bit 0x800, and every
 * mask that guards a view write includes it, so the first pass after construction writes all bound
 * views. The constructor gathers views through mapBindings, and setVariable routes numeric
 * variable ids to the same setters.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.MineDogListInfo;

public class DogHomeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives these layout ids fixed slots 16 to 23 of the array mapBindings fills, so the
     * constructor can fetch these views by index even though they carry no binding values.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.weather_logo, 17);
        sViewsWithIds.put(R.id.btn_rank, 18);
        sViewsWithIds.put(R.id.btn_medal, 19);
        sViewsWithIds.put(R.id.btn_course, 20);
        sViewsWithIds.put(R.id.btn_pre, 21);
        sViewsWithIds.put(R.id.pager, 22);
        sViewsWithIds.put(R.id.btn_next, 23);
    }
    /**
     * Pending-change mask. Bits 0x1 to 0x400 each belong to one setter, in setter order from 0x1
     * for dogsEmpty to 0x400 for hasWalk, and 0x800 means rebind everything. Bits of 0x1000 and up
     * only ever appear in the local copy inside executeBindings. Starting at -1 keeps every bit
     * set until the constructor replaces it. It is read and written under the instance lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView walkIcon;
    @NonNull
    public final android.widget.TextView courseText;
    @NonNull
    public final android.support.v7.widget.CardView medalCard;
    @NonNull
    public final android.widget.TextView medalText;
    @NonNull
    public final android.support.v7.widget.CardView dogCard;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.ImageView nextButton;
    @NonNull
    public final android.widget.ImageView prevButton;
    @NonNull
    public final android.widget.ImageView rankButton;
    @NonNull
    public final ezy.ui.widget.round.RoundText addDogButton;
    @NonNull
    public final android.widget.ImageView walkGif;
    @NonNull
    public final android.support.v7.widget.RecyclerView dogList;
    @NonNull
    private final android.widget.TextView temperatureView;
    @NonNull
    private final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.TextView trainingView;
    @NonNull
    private final android.widget.FrameLayout dogInfoFrame;
    @NonNull
    private final android.widget.ImageView addDogImage;
    @NonNull
    private final android.widget.TextView dogNameView;
    @NonNull
    private final android.widget.TextView dogDescView;
    @NonNull
    private final android.widget.TextView addDogHint;
    @NonNull
    public final ezy.ui.widget.FixedViewPager pager;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.FrameLayout titleFrame;
    @NonNull
    public final android.widget.ImageView weatherLogo;
    // variables
    @Nullable
    private boolean mDogsEmpty;
    @Nullable
    private String mTemperature;
    @Nullable
    private String mTrainingTitle;
    @Nullable
    private boolean mCheckedIn;
    @Nullable
    private String mDogLabel;
    @Nullable
    private boolean mLoading;
    @Nullable
    private com.obnotra.youchong.module.dog.data.MineDogListInfo mDogInfo;
    @Nullable
    private String mOrderId;
    @Nullable
    private boolean mExpanded;
    @Nullable
    private boolean mListVisible;
    @Nullable
    private boolean mHasWalk;
    
    /**
     * The constructor passes 0 observable fields to super, so no field change is ever reported
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the mask and clears it under the lock, so a setter that runs during this
        // pass marks its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dogsEmpty = mDogsEmpty;
        java.lang.String temperature = mTemperature;
        java.lang.String trainingTitle = mTrainingTitle;
        boolean checkedIn = mCheckedIn;
        java.lang.String dogLabel = mDogLabel;
        boolean loading = mLoading;
        MineDogListInfo dogInfo = mDogInfo;
        java.lang.String orderId = mOrderId;
        boolean expanded = mExpanded;
        boolean listVisible = mListVisible;
        boolean hasWalk = mHasWalk;
        int medalCardVisibility = 0;
        boolean notDogsEmpty;
        int dogCardVisibility;

        // 0xb01 covers dogsEmpty, expanded, listVisible and full invalidation, which are the
        // inputs of the dog card, info layout and medal card. The higher bits set here only record
        // which branch a condition took, and only a few of them are tested further down.
        if ((dirtyFlags & 0xb01L) != 0) {
            if ((dirtyFlags & 0xa01L) != 0) {
                if (dogsEmpty) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (dogsEmpty) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // Computed once for the later list and medal checks, which sit behind this same mask.
            notDogsEmpty = !dogsEmpty;
            if ((dirtyFlags & 0xb01L) != 0) {
                if (notDogsEmpty) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // The dog card is shown only when there are no dogs: dogsEmpty true gives VISIBLE and
            // false gives GONE.
            if ((dirtyFlags & 0x801L) != 0) {
                // read dogsEmpty ? View.VISIBLE : View.GONE
                dogCardVisibility = ((dogsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                dogCardVisibility = 0;
            }
        }
        else {
            // These defaults are never written to a view, because every write that would read them
            // is guarded by the same 0xb01 or 0x801 mask that was just missed.
            notDogsEmpty = false;
            dogCardVisibility = 0;
        }

        boolean temperatureIsNull;
        // The null check is kept separate so that the temperature text further down can fall back
        // to a fixed placeholder when no value has been set.
        if ((dirtyFlags & 0x802L) != 0) {
            temperatureIsNull = temperature == null;
            if (temperatureIsNull) {
                dirtyFlags |= 0x20000000000L;
            }
            else {
                dirtyFlags |= 0x10000000000L;
            }
        }
        else {
            temperatureIsNull = false;
        }

        java.lang.String trainingText = null;
        if ((dirtyFlags & 0x804L) != 0) {
            // This uses Java string concatenation, so a null trainingTitle becomes the text null
            // followed by the fixed suffix.
            trainingText = trainingTitle + "  \u67e5\u770b";
        }

        int checkedInVisibility = 0;
        int notCheckedInVisibility = 0;
        // 0x818 covers checkedIn, dogLabel and full invalidation, which feed the add-dog button
        // text. The inner 0x808 leaves out dogLabel and covers only the five checked-in visibility
        // toggles.
        if ((dirtyFlags & 0x818L) != 0) {
            if ((dirtyFlags & 0x808L) != 0) {
                if (checkedIn) {
                    dirtyFlags |= 0x2000L | 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x818L) != 0) {
                if (checkedIn) {
                    dirtyFlags |= 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // The two values are always opposites. When checked in, the frame, name and
            // description are shown and the add image and hint are hidden; when not checked in, it
            // is the other way round.
            if ((dirtyFlags & 0x808L) != 0) {
                // read checkedIn ? View.VISIBLE : View.GONE
                checkedInVisibility = ((checkedIn) ? (View.VISIBLE) : (View.GONE));
                // read checkedIn ? View.GONE : View.VISIBLE
                notCheckedInVisibility = ((checkedIn) ? (View.GONE) : (View.VISIBLE));
            }
        }

        int walkGifVisibility = 0;
        // The walk animation view is visible only while loading is true.
        if ((dirtyFlags & 0x820L) != 0) {
            if (loading) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            // read loading ? View.VISIBLE : View.GONE
            walkGifVisibility = ((loading) ? (View.VISIBLE) : (View.GONE));
        }

        java.lang.String dogInfoName = null;
        java.lang.String dogInfoDesc = null;
        // A null dogInfo leaves both texts null, and that null is then passed to setText on the
        // name and description views.
        if (((dirtyFlags & 0x840L) != 0) && (dogInfo != null)) {
            dogInfoName = dogInfo.name;
            dogInfoDesc = dogInfo.desc;
        }

        java.lang.String orderMapLink = null;
        if ((dirtyFlags & 0x880L) != 0) {
            // Builds the value for ViewBindings.bindLink on the medal card; a null orderId is
            // concatenated as the text null.
            orderMapLink = "my/order/map?orderId=" + orderId;
        }

        Drawable arrowDrawable = null;
        // The arrow points up when expanded and down otherwise, with the drawable resolved through
        // arrowImage.
        if ((dirtyFlags & 0x900L) != 0) {
            if (expanded) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
            // read expanded ? @drawable/ic_arrow_up : @drawable/ic_arrow_down
            arrowDrawable = ((expanded) ? (getDrawableFromResource(arrowImage, R.drawable.ic_arrow_up)) : (getDrawableFromResource(arrowImage, R.drawable.ic_arrow_down)));
        }

        // Only records the listVisible branch here; the list's own visibility is derived further
        // down.
        if ((dirtyFlags & 0xb00L) != 0) {
            if (listVisible) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
        }

        int walkIconVisibility = 0;
        if ((dirtyFlags & 0xc00L) != 0) {
            if (hasWalk) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
            // read hasWalk ? View.VISIBLE : View.GONE
            walkIconVisibility = ((hasWalk) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x84000 matches when dogsEmpty was found false in this pass (bit 0x4000 or 0x80000), and
        // the listVisible branch is then recorded again.
        if (((dirtyFlags & 0x84000L) != 0) && ((dirtyFlags & 0xb00L) != 0)) {
            if (listVisible) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
        }

        java.lang.String temperatureText = null;
        if ((dirtyFlags & 0x802L) != 0) {
            // read temperature == null ? "-°C" : temperature
            temperatureText = ((temperatureIsNull) ? ("-\u00b0C") : (temperature));
        }

        int infoLayoutVisibility = 0;
        if ((dirtyFlags & 0xa01L) != 0) {
            // The info layout shows when there are no dogs or when the list is visible. Example:
            // dogsEmpty false and listVisible false give GONE, and either one being true gives
            // VISIBLE.
            boolean dogsEmptyOrListVisible = dogsEmpty || listVisible;
            if (dogsEmptyOrListVisible) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            infoLayoutVisibility = ((dogsEmptyOrListVisible) ? (View.VISIBLE) : (View.GONE));
        }

        boolean notDogsEmptyAndListVisible = false;
        if ((dirtyFlags & 0xb01L) != 0) {
            // notDogsEmpty is false whenever the first mask missed, so this result is used only
            // inside the same guard. Bit 0x800000000 marks a true result for the expanded check
            // below.
            notDogsEmptyAndListVisible = notDogsEmpty && listVisible;
            if (notDogsEmptyAndListVisible) {
                dirtyFlags |= 0x800000000L;
            }
            else {
                dirtyFlags |= 0x400000000L;
            }
        }

        java.lang.String addDogText = null;
        if ((dirtyFlags & 0x818L) != 0) {
            // read checkedIn ? dogLabel : "添加狗狗"
            addDogText = ((checkedIn) ? (dogLabel) : ("\u6dfb\u52a0\u72d7\u72d7"));
        }

        boolean notExpanded = false;
        // This block is entered when this pass set 0x800000000 (dogs present and list visible) or
        // 0x20000000 (listVisible true).
        if ((dirtyFlags & 0x820000000L) != 0) {
            if ((dirtyFlags & 0x900L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // notExpanded is computed only when dogs are present and the list is visible.
            // Otherwise it stays false, which does not change the medal test, because its other
            // operand is already false.
            if ((dirtyFlags & 0x800000000L) != 0) {
                notExpanded = !expanded;
            }
        }

        int dogListVisibility = 0;
        if ((dirtyFlags & 0xb00L) != 0) {
            // The dog list shows only when the list is visible and expanded. For example,
            // listVisible true and expanded false give GONE.
            boolean listVisibleAndExpanded = listVisible && expanded;
            if (listVisibleAndExpanded) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
            dogListVisibility = ((listVisibleAndExpanded) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xb01L) != 0) {
            // The medal card needs dogs present, the list visible and the view not expanded.
            // Example: dogsEmpty false, listVisible true and expanded false give true, so
            // medalCardVisibility stays 0, which is View.VISIBLE; with expanded true it becomes
            // GONE.
            boolean showMedalCard = notDogsEmptyAndListVisible && notExpanded;
            if (showMedalCard) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            if (!showMedalCard) {
                medalCardVisibility = View.GONE;
            }
        }
        // batch finished

        if ((dirtyFlags & 0xc00L) != 0) {
            this.walkIcon.setVisibility(walkIconVisibility);
        }
        if ((dirtyFlags & 0xb01L) != 0) {
            this.medalCard.setVisibility(medalCardVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // The medal card link is rebound only when orderId changed or on a full invalidation.
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.medalCard, orderMapLink);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.dogCard.setVisibility(dogCardVisibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowDrawable);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addDogButton, addDogText);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.walkGif.setVisibility(walkGifVisibility);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Guarded by bit 0x800 alone, so the animation asset is loaded only on a full
            // invalidation and never on a single setter change.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadGif(this.walkGif, "file:///android_asset/walkdog_ent.gif");
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            this.dogList.setVisibility(dogListVisibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureView, temperatureText);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trainingView, trainingText);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // These five views share the two complementary values derived from checkedIn.
            this.dogInfoFrame.setVisibility(checkedInVisibility);
            this.addDogImage.setVisibility(notCheckedInVisibility);
            this.dogNameView.setVisibility(checkedInVisibility);
            this.dogDescView.setVisibility(checkedInVisibility);
            this.addDogHint.setVisibility(notCheckedInVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // The texts refresh only when dogInfo changes or everything is invalidated; their
            // visibility follows checkedIn separately.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dogNameView, dogInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dogDescView, dogInfoDesc);
        }
    }

    /**
     * Fills 24 view slots from the root in one traversal. Slots 0 to 15 are tagged views whose
     * tags are cleared after lookup, and slots 16 to 23 are the id-only views from sViewsWithIds.
     * invalidateAll at the end schedules the first full pass.
     */
    public DogHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,0);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.walkIcon = (android.widget.ImageView) bindings[2];
        this.walkIcon.setTag(null);
        this.courseText = (android.widget.TextView) bindings[20];
        this.medalCard = (android.support.v7.widget.CardView) bindings[12];
        this.medalCard.setTag(null);
        this.medalText = (android.widget.TextView) bindings[19];
        this.dogCard = (android.support.v7.widget.CardView) bindings[11];
        this.dogCard.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[15];
        this.arrowImage.setTag(null);
        this.nextButton = (android.widget.ImageView) bindings[23];
        this.prevButton = (android.widget.ImageView) bindings[21];
        this.rankButton = (android.widget.ImageView) bindings[18];
        this.addDogButton = (ezy.ui.widget.round.RoundText) bindings[9];
        this.addDogButton.setTag(null);
        this.walkGif = (android.widget.ImageView) bindings[3];
        this.walkGif.setTag(null);
        this.dogList = (android.support.v7.widget.RecyclerView) bindings[14];
        this.dogList.setTag(null);
        this.temperatureView = (android.widget.TextView) bindings[1];
        this.temperatureView.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[10];
        this.infoLayout.setTag(null);
        this.trainingView = (android.widget.TextView) bindings[13];
        this.trainingView.setTag(null);
        this.dogInfoFrame = (android.widget.FrameLayout) bindings[4];
        this.dogInfoFrame.setTag(null);
        this.addDogImage = (android.widget.ImageView) bindings[5];
        this.addDogImage.setTag(null);
        this.dogNameView = (android.widget.TextView) bindings[6];
        this.dogNameView.setTag(null);
        this.dogDescView = (android.widget.TextView) bindings[7];
        this.dogDescView.setTag(null);
        this.addDogHint = (android.widget.TextView) bindings[8];
        this.addDogHint.setTag(null);
        this.pager = (ezy.ui.widget.FixedViewPager) bindings[22];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.titleFrame = (android.widget.FrameLayout) bindings[16];
        this.weatherLogo = (android.widget.ImageView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800, instead of OR-ing it in, is enough, because every mask that
                // guards a view write includes that bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is between a setter or invalidateAll call and
        // the next executeBindings.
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
        if (72 == variableId) {
            setDogsEmpty((boolean) variable);
        }
        else if (84 == variableId) {
            setTemperature((String) variable);
        }
        else if (86 == variableId) {
            setTrainingTitle((String) variable);
        }
        else if (66 == variableId) {
            setCheckedIn((boolean) variable);
        }
        else if (10 == variableId) {
            setDogLabel((String) variable);
        }
        else if (75 == variableId) {
            setLoading((boolean) variable);
        }
        else if (32 == variableId) {
            setDogInfo((com.obnotra.youchong.module.dog.data.MineDogListInfo) variable);
        }
        else if (55 == variableId) {
            setOrderId((String) variable);
        }
        else if (73 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (71 == variableId) {
            setListVisible((boolean) variable);
        }
        else if (62 == variableId) {
            // Cast to Boolean and then unboxed by the boolean parameter of setHasWalk.
            setHasWalk((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify listeners with its variable id, and request a rebind. Views change only when
     * executeBindings runs later.
     */
    public void setDogsEmpty(@Nullable boolean dogsEmpty) {
        this.mDogsEmpty = dogsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * null is accepted here; executeBindings then shows a placeholder instead.
     */
    public void setTemperature(@Nullable String temperature) {
        this.mTemperature = temperature;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public void setTrainingTitle(@Nullable String trainingTitle) {
        this.mTrainingTitle = trainingTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    public void setCheckedIn(@Nullable boolean checkedIn) {
        this.mCheckedIn = checkedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Nullable
    public boolean getCheckedIn() {
        return mCheckedIn;
    }

    public void setDogLabel(@Nullable String dogLabel) {
        this.mDogLabel = dogLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setLoading(@Nullable boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setDogInfo(@Nullable com.obnotra.youchong.module.dog.data.MineDogListInfo dogInfo) {
        this.mDogInfo = dogInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setOrderId(@Nullable String orderId) {
        this.mOrderId = orderId;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Bit 0x100 feeds the arrow drawable, the dog list and the medal card.
     */
    public void setExpanded(@Nullable boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Nullable
    public boolean getExpanded() {
        return mExpanded;
    }

    /**
     * Bit 0x200 feeds the info layout, the dog list and the medal card.
     */
    public void setListVisible(@Nullable boolean listVisible) {
        this.mListVisible = listVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public void setHasWalk(boolean hasWalk) {
        this.mHasWalk = hasWalk;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
}
