/*
 * Binds the walk-dog map screen's layout to five values: a show-GIF flag and four strings for
 * distance, time, coin and power. Each setter stores its value, sets one bit in a shared dirty
 * mask and asks for a rebind. executeBindings later takes and clears that mask under the object
 * lock, then updates only the views whose bits are set. Null strings are replaced with placeholder
 * text before they are shown. The static inflate and bind methods build an instance from this
 * layout, and bind refuses a view whose root tag does not match it.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.module.dog.view.LongPressView;

public class ActivityWalkdogMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression to slots 6 to 11 of the bindings array;
     * slots 0 to 5 hold the views found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.layout_distance, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.map_view, 9);
        sViewsWithIds.put(R.id.btn_location, 10);
        sViewsWithIds.put(R.id.btn_end, 11);
    }

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LongPressView btnEnd;
    @NonNull
    public final ImageView btnLocation;
    @NonNull
    public final ImageView imageGif;
    @NonNull
    public final LinearLayout layoutDistance;
    @NonNull
    public final MapView mapView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ConstraintLayout title;
    @Nullable
    private String mCoin;
    @Nullable
    private String mDistance;
    @Nullable
    private boolean mShowGif;
    @Nullable
    private String mTime;
    @Nullable
    private String mPower;
    /**
     * Dirty bits: 0x1 showGif, 0x2 time, 0x4 coin, 0x8 distance, 0x10 power, and 0x20 for a full
     * refresh. The all-ones start value is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWalkdogMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills a 12-slot array, one slot per indexed
        // view from 0 to 11. The casts below depend on those slots matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[8];
        this.btnEnd = (LongPressView) bindings[11];
        this.btnLocation = (ImageView) bindings[10];
        this.imageGif = (ImageView) bindings[5];
        // Views found through layout tags (slots 0 to 5) have their tag cleared after lookup.
        // Views found by id are not changed here.
        this.imageGif.setTag(null);
        this.layoutDistance = (LinearLayout) bindings[7];
        this.mapView = (MapView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title = (ConstraintLayout) bindings[6];
        // Stores this binding on the root view. invalidateAll then schedules the first full pass.
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the mask rather than OR-ing into it, so only the full-refresh bit is
            // left. Every mask in executeBindings includes 0x20, so one pass redraws all views and
            // loads the GIF.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set by a setter or by invalidateAll, until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each numeric id selects one setter, and the variable is cast to that setter's type. An
        // id not listed returns false, telling the caller this binding has no such variable.
        if (61 == variableId) {
            setShowGif((Boolean) variable);
        } else if (73 == variableId) {
            setTime((String) variable);
        } else if (17 == variableId) {
            setCoin((String) variable);
        } else if (23 == variableId) {
            setDistance((String) variable);
        } else if (53 == variableId) {
            setPower((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Records the flag, marks bit 0x1 and notifies listeners of property 61 before asking for a
     * rebind. The view itself changes only when executeBindings runs.
     */
    public void setShowGif(boolean ShowGif) {
        this.mShowGif = ShowGif;
        // This lock pairs with the one in executeBindings. A bit set while a pass is running is
        // therefore kept for the next pass instead of being wiped.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public boolean getShowGif() {
        return this.mShowGif;
    }

    /**
     * Follows the same pattern as setShowGif, using bit 0x2. The coin, distance and power setters
     * use 0x4, 0x8 and 0x10.
     */
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Nullable
    public String getTime() {
        return this.mTime;
    }

    public void setCoin(@Nullable String Coin) {
        this.mCoin = Coin;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public String getCoin() {
        return this.mCoin;
    }

    public void setDistance(@Nullable String Distance) {
        this.mDistance = Distance;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public String getDistance() {
        return this.mDistance;
    }

    public void setPower(@Nullable String Power) {
        this.mPower = Power;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Nullable
    public String getPower() {
        return this.mPower;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared together under the lock, and the values are read
        // afterwards. A setter that runs now sets its bit again, and its value is applied on the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showGif = this.mShowGif;
        String time = this.mTime;
        String coin = this.mCoin;
        String distance = this.mDistance;
        String power = this.mPower;
        java.lang.String timeString = null;
        java.lang.String DistanceString = null;
        int showGifViewVISIBLEViewGONE = 0;
        java.lang.String PowerString = null;
        boolean PowerEmpty = false;
        boolean CoinEmpty = false;
        boolean timeEmpty = false;
        java.lang.String CoinString = null;
        boolean DistanceEmpty = false;

        // Each block runs when its own bit or the full-refresh bit 0x20 is set; the GIF flag uses
        // mask 0x21.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (showGif) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // true gives VISIBLE and false gives GONE, so a hidden GIF takes no layout space.
            showGifViewVISIBLEViewGONE = (showGif) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Worked example: setTime(null) sets bit 0x2, so 0x2 & 0x22 is nonzero and timeEmpty
            // is true. mboundView2 then shows "--", while setTime("35:10") would show that text
            // unchanged. Only a null value triggers the fallback.
            timeEmpty = (time) == (null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (timeEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            timeString = (timeEmpty) ? "--" : time;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            CoinEmpty = (coin) == (null);
            if ((dirtyFlags & 0x24L) != 0) {
                if (CoinEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Coin and power fall back to "+0" rather than "--" when null.
            CoinString = (CoinEmpty) ? "+0" : coin;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            DistanceEmpty = (distance) == (null);
            if ((dirtyFlags & 0x28L) != 0) {
                if (DistanceEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            DistanceString = (DistanceEmpty) ? "--" : distance;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            PowerEmpty = (power) == (null);
            if ((dirtyFlags & 0x30L) != 0) {
                if (PowerEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            PowerString = (PowerEmpty) ? "+0" : power;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.imageGif.setVisibility(showGifViewVISIBLEViewGONE);
        }
        // Only the full-refresh bit loads the asset GIF. It is therefore set after construction or
        // invalidateAll, not on every change to the show flag.
        if ((dirtyFlags & 0x20L) != 0) {
            ImageAdapter.gifImage(this.imageGif, "file:///android_asset/btn_long_click_gif.gif");
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Distance goes to mboundView1, time to mboundView2, coin to mboundView3 and power to
            // mboundView4. Each text is set only when its own bit or 0x20 is dirty.
            TextViewBindingAdapter.setText(this.mboundView1, DistanceString);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, timeString);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, CoinString);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, PowerString);
        }
    }

    @NonNull
    public static ActivityWalkdogMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass the default one. This form inflates through
        // DataBindingUtil and may attach the result to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkdogMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWalkdogMapBinding) DataBindingUtil.<ActivityWalkdogMapBinding>inflate(inflater, R.layout.activity_walkdog_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalkdogMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkdogMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_walkdog_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalkdogMapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkdogMapBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, fails
        // with a RuntimeException that names the tag it found.
        if (!"layout/activity_walkdog_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalkdogMapBinding(bindingComponent, view);
    }
}
