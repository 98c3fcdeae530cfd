/*
 * Switches a splash screen between a logo state and an ad state and shows or hides a skip button.
 * setSplashVisible sets dirty bit 0x1 and setSkipVisible sets 0x4, while invalidateAll sets 0x8.
 * executeBindings turns splashVisible into opposite visibilities for the ad layer and the logo,
 * and skipVisible into the skip button's visibility. Each view is only touched when its mask,
 * which always contains 0x8, matches. The banner and the splash root are found by resource id and
 * exposed as public fields for callers.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class SplashBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // lyt_splash lands in slot 4 and banner in slot 5; slots 0 to 3 hold the tag-matched views
        // cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_splash, 4);
        sViewsWithIds.put(R.id.banner, 5);
    }
    @NonNull
    private final android.widget.FrameLayout adLayer;
    @NonNull
    public final ezy.ui.view.BannerView banner;
    @NonNull
    private final android.widget.FrameLayout splashLayer;
    @NonNull
    public final ezy.ui.widget.round.RoundText skipButton;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.RelativeLayout splashRoot;
    @Nullable
    private boolean splashVisible;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    @Nullable
    private boolean skipVisible;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers slots 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.banner = (ezy.ui.view.BannerView) bindings[5];
        this.skipButton = (ezy.ui.widget.round.RoundText) bindings[2];
        this.skipButton.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[3];
        this.logoView.setTag(null);
        // splashRoot comes from the id map, so unlike the tag-matched views its tag is not
        // cleared.
        this.splashRoot = (android.widget.RelativeLayout) bindings[4];
        this.splashLayer = (android.widget.FrameLayout) bindings[0];
        this.splashLayer.setTag(null);
        this.adLayer = (android.widget.FrameLayout) bindings[1];
        this.adLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks 0x9 and 0xc, so a full refresh applies both visibility rules.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 63 and 64 take the two booleans and 54 the listener; a null or non-Boolean value for
        // 63 or 64 throws while unboxing or casting, and unknown ids return false.
        if (63 == variableId) {
            setSplashVisible((boolean) variable);
        } else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (64 == variableId) {
            setSkipVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSplashVisible(boolean SplashVisible) {
        this.splashVisible = SplashVisible;
        synchronized (this) {
            // Bit 0x1 pairs with 0x8 in mask 0x9, which drives the logo and ad layer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    public void setSkipVisible(boolean SkipVisible) {
        this.skipVisible = SkipVisible;
        synchronized (this) {
            // Bit 0x4 pairs with 0x8 in mask 0xc, which drives only the skip button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter after this swap stay for the next pass.
            mDirtyFlags = 0;
        }
        boolean skipVisible = this.skipVisible;
        boolean splashVisible = this.splashVisible;
        // These start at 0 but are only applied under the same mask that assigns them, so the
        // default is never written to a view.
        int adLayerGONEVISIBLE = 0;
        int skipButtonVISIBLEGONE = 0;
        int logoViewGONEVISIBLE = 0;

        // Mask 0x9 means splashVisible changed or a full refresh was requested.
        if ((dirtyFlags & 0x9L) != 0) {



                if(splashVisible) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }


                // read splashVisible ? View.VISIBLE : View.GONE
                adLayerGONEVISIBLE = ((splashVisible) ? View.VISIBLE : View.GONE);
                // read splashVisible ? View.GONE : View.VISIBLE
                logoViewGONEVISIBLE = ((splashVisible) ? View.GONE : View.VISIBLE);
        }
        // Mask 0xc means skipVisible changed or a full refresh was requested.
        if ((dirtyFlags & 0xcL) != 0) {



                if(skipVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read skipVisible ? View.VISIBLE : View.GONE
                skipButtonVISIBLEGONE = ((skipVisible) ? View.VISIBLE : View.GONE);
        }
        // Example: setSkipVisible(false) alone gives flags 0x4, which passes 0xc but not 0x9, so
        // only the skip button goes GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            this.skipButton.setVisibility(skipButtonVISIBLEGONE);
        }
        // With splashVisible true the ad layer is VISIBLE and the logo GONE; with false the
        // reverse, and GONE frees the hidden view's space in the layout.
        if ((dirtyFlags & 0x9L) != 0) {

            this.logoView.setVisibility(logoViewGONEVISIBLE);
            this.adLayer.setVisibility(adLayerGONEVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
