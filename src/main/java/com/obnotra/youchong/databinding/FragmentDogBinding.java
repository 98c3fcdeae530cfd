/*
 * Binds the dog screen's layout to nine variables: five display flags plus the temperature, the
 * tips, the dog info and an order id. Each setter stores its value, sets one low bit in
 * mDirtyFlags (1 through 256) and requests a rebind, while bit 512 marks a full refresh and is set
 * by invalidateAll. executeBindings snapshots and clears the flags under the lock, derives texts,
 * visibilities, a drawable and a link from the fields, and writes only to the views whose input
 * bits are dirty. The mine order card, the host order card, the replace box and the list each
 * react to ShowMineReplace, ShowMineOrder or ShowMore, most of them to more than one, so these
 * flags must be read together.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.adapter.ViewAdapter;
import com.obnotra.youchong.module.dog.data.MineDogListInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.widget.FixedViewPager;
import ezy.ui.widget.round.RoundText;

public class FragmentDogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnCourse;
    @NonNull
    public final CardView btnHostOrder;
    @NonNull
    public final TextView btnMedal;
    @NonNull
    public final CardView btnMineOrder;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPre;
    @NonNull
    public final ImageView btnRank;
    @NonNull
    public final RoundText btnWalkDog;
    @NonNull
    public final ImageView btnWalkdogEnt;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FixedViewPager pager;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final FrameLayout title;
    @NonNull
    public final ImageView weatherLogo;
    @Nullable
    private MineDogListInfo mInfo;
    @Nullable
    private String mOrderId;
    @Nullable
    private String mTemperature;
    @Nullable
    private String mTips;
    /**
     * Starts at -1 with every bit set, then the constructor's invalidateAll narrows it to 512.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views have no public field; executeBindings sets their text or visibility directly.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * The display flags default to false until their setters run, and executeBindings reads them
     * outside the lock.
     */
    @Nullable
    private boolean mShowDog;
    @Nullable
    private boolean mShowMineOrder;
    @Nullable
    private boolean mShowMineReplace;
    @Nullable
    private boolean mShowMore;
    @Nullable
    private boolean mShowWalkdogEnt;

    static {
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.weather_logo, 16);
        sViewsWithIds.put(R.id.btn_rank, 17);
        sViewsWithIds.put(R.id.btn_medal, 18);
        sViewsWithIds.put(R.id.btn_course, 19);
        sViewsWithIds.put(R.id.btn_pre, 20);
        sViewsWithIds.put(R.id.pager, 21);
        sViewsWithIds.put(R.id.btn_next, 22);
    }

    public FragmentDogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots: the root at 0, the bound views at 1 to 14 and the id-only views at 15 to 22.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnCourse = (TextView) bindings[19];
        this.btnHostOrder = (CardView) bindings[11];
        this.btnHostOrder.setTag((Object) null);
        this.btnMedal = (TextView) bindings[18];
        this.btnMineOrder = (CardView) bindings[10];
        this.btnMineOrder.setTag((Object) null);
        this.btnMore = (ImageView) bindings[14];
        this.btnMore.setTag((Object) null);
        this.btnNext = (ImageView) bindings[22];
        this.btnPre = (ImageView) bindings[20];
        this.btnRank = (ImageView) bindings[17];
        this.btnWalkDog = (RoundText) bindings[8];
        this.btnWalkDog.setTag((Object) null);
        this.btnWalkdogEnt = (ImageView) bindings[2];
        this.btnWalkdogEnt.setTag((Object) null);
        this.list = (RecyclerView) bindings[13];
        this.list.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.pager = (FixedViewPager) bindings[21];
        this.refresh = (SmartRefreshLayout) bindings[0];
        this.refresh.setTag((Object) null);
        this.title = (FrameLayout) bindings[15];
        this.weatherLogo = (ImageView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 is part of every mask that guards a view write in executeBindings, so the next
            // pass refreshes every view, including the animation load that only bit 512 triggers.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Dispatches on the variable id to the matching setter and returns false for any id this
     * layout does not declare; the Boolean casts throw on null or a non-Boolean value, and the
     * other casts throw on a value of the wrong type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (65 == variableId) {
            setShowMineReplace(((Boolean) variable).booleanValue());
        } else if (72 == variableId) {
            setTemperature((String) variable);
        } else if (74 == variableId) {
            setTips((String) variable);
        } else if (59 == variableId) {
            setShowDog(((Boolean) variable).booleanValue());
        } else if (67 == variableId) {
            setShowWalkdogEnt(((Boolean) variable).booleanValue());
        } else if (29 == variableId) {
            setInfo((MineDogListInfo) variable);
        } else if (50 == variableId) {
            setOrderId((String) variable);
        } else if (66 == variableId) {
            setShowMore(((Boolean) variable).booleanValue());
        } else if (64 != variableId) {
            return false;
        } else {
            setShowMineOrder(((Boolean) variable).booleanValue());
        }
        return true;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit under the lock, notify
     * property observers, then request a rebind. Bits from several setters accumulate until the
     * next executeBindings clears them. This one is bit 1 and feeds the mine order card, the
     * replace box and the host order card.
     */
    public void setShowMineReplace(boolean ShowMineReplace) {
        this.mShowMineReplace = ShowMineReplace;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public boolean getShowMineReplace() {
        return this.mShowMineReplace;
    }

    /**
     * Bit 2 drives only the temperature text.
     */
    public void setTemperature(@Nullable String Temperature) {
        this.mTemperature = Temperature;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Nullable
    public String getTemperature() {
        return this.mTemperature;
    }

    /**
     * Bit 4 drives only the tips text.
     */
    public void setTips(@Nullable String Tips) {
        this.mTips = Tips;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Nullable
    public String getTips() {
        return this.mTips;
    }

    /**
     * Bit 8 switches the walk button's label and swaps the dog-info views with the add-dog views.
     */
    public void setShowDog(boolean ShowDog) {
        this.mShowDog = ShowDog;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public boolean getShowDog() {
        return this.mShowDog;
    }

    /**
     * Bit 16 drives only the walk entry's visibility.
     */
    public void setShowWalkdogEnt(boolean ShowWalkdogEnt) {
        this.mShowWalkdogEnt = ShowWalkdogEnt;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public boolean getShowWalkdogEnt() {
        return this.mShowWalkdogEnt;
    }

    /**
     * Bit 32 drives only the name and description texts.
     */
    public void setInfo(@Nullable MineDogListInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public MineDogListInfo getInfo() {
        return this.mInfo;
    }

    /**
     * Bit 64 drives only the host order card's link.
     */
    public void setOrderId(@Nullable String OrderId) {
        this.mOrderId = OrderId;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public String getOrderId() {
        return this.mOrderId;
    }

    /**
     * Bit 128 feeds the arrow drawable, the list's visibility and, through moreCollapsed, the host
     * order card.
     */
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public boolean getShowMore() {
        return this.mShowMore;
    }

    /**
     * Bit 256 feeds the list, the replace box and the host order card, but not the mine order
     * card.
     */
    public void setShowMineOrder(boolean ShowMineOrder) {
        this.mShowMineOrder = ShowMineOrder;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public boolean getShowMineOrder() {
        return this.mShowMineOrder;
    }

    protected void executeBindings() {
        Drawable drawable;
        int replaceVisibility;
        int addDogVisibility;
        int dogInfoVisibility;
        int walkdogEntVisibility;
        String desc;
        String name;
        String walkDogText;
        boolean notShowMineReplace;
        int mineOrderVisibility;
        boolean temperatureIsNull;
        int hostOrderVisibility = 0;
        long dirtyFlags;
        // The snapshot and reset happen under the lock, so a setter that runs during this pass
        // leaves its bit set for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean ShowMineReplace = this.mShowMineReplace;
        String Temperature = this.mTemperature;
        String Tips = this.mTips;
        boolean ShowDog = this.mShowDog;
        boolean ShowWalkdogEnt = this.mShowWalkdogEnt;
        MineDogListInfo Info = this.mInfo;
        String OrderId = this.mOrderId;
        boolean ShowMore = this.mShowMore;
        boolean ShowMineOrder = this.mShowMineOrder;
        // Bits from 1024 upward are only local markers of which branch a value took; they are
        // never stored back into mDirtyFlags and are discarded when the method returns.
        if ((897 & dirtyFlags) != 0) {
            if ((769 & dirtyFlags) != 0) {
                if (ShowMineReplace) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((513 & dirtyFlags) != 0) {
                if (ShowMineReplace) {
                    dirtyFlags |= 34359738368L;
                } else {
                    dirtyFlags |= 17179869184L;
                }
            }
            notShowMineReplace = !ShowMineReplace;
            if ((897 & dirtyFlags) != 0) {
                if (notShowMineReplace) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            // The mine order card is visible only while ShowMineReplace is true; the 0 in the
            // first branch is never applied, because the card is written only when bit 1 or 512 is
            // dirty.
            if ((513 & dirtyFlags) == 0) {
                mineOrderVisibility = 0;
            } else if (ShowMineReplace) {
                mineOrderVisibility = 0;
            } else {
                mineOrderVisibility = 8;
            }
        } else {
            // Fallbacks for when none of bits 1, 128, 256 and 512 are dirty; the views that would
            // use them are not written in that case.
            notShowMineReplace = false;
            mineOrderVisibility = 0;
        }
        if ((514 & dirtyFlags) != 0) {
            if (Temperature == null) {
                temperatureIsNull = true;
            } else {
                temperatureIsNull = false;
            }
            if ((514 & dirtyFlags) != 0) {
                if (temperatureIsNull) {
                    // Marks which branch the temperature took; the placeholder substitution below
                    // decides on temperatureIsNull itself, not on these markers.
                    dirtyFlags |= 137438953472L;
                } else {
                    dirtyFlags |= 68719476736L;
                }
            }
        } else {
            temperatureIsNull = false;
        }
        if ((516 & dirtyFlags) != 0) {
            // Appends a fixed suffix; a null Tips becomes the text null followed by that suffix,
            // since Java string concatenation prints null.
            Tips = Tips + "  查看";
        } else {
            Tips = null;
        }
        if ((520 & dirtyFlags) != 0) {
            if ((520 & dirtyFlags) != 0) {
                if (ShowDog) {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 32768;
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 16384;
                    dirtyFlags |= 16777216;
                }
            }
            // ShowDog true shows the dog-info views (mboundView3, 5 and 6) and hides the add-dog
            // views (mboundView4 and 7); false does the reverse, and the button label picks one of
            // two fixed strings.
            if (ShowDog) {
                addDogVisibility = 8;
            } else {
                addDogVisibility = 0;
            }
            if (ShowDog) {
                dogInfoVisibility = 0;
            } else {
                dogInfoVisibility = 8;
            }
            if (ShowDog) {
                walkDogText = "开始遛狗";
            } else {
                walkDogText = "添加狗狗";
            }
        } else {
            addDogVisibility = 0;
            dogInfoVisibility = 0;
            walkDogText = null;
        }
        if ((528 & dirtyFlags) != 0) {
            if ((528 & dirtyFlags) != 0) {
                if (ShowWalkdogEnt) {
                    dirtyFlags |= 536870912;
                } else {
                    dirtyFlags |= 268435456;
                }
            }
            if (!ShowWalkdogEnt) {
                walkdogEntVisibility = 8;
            } else {
                walkdogEntVisibility = 0;
            }
        } else {
            walkdogEntVisibility = 0;
        }
        if ((544 & dirtyFlags) != 0) {
            // A null Info leaves both texts null instead of throwing.
            if (Info != null) {
                name = Info.name;
                desc = Info.desc;
            } else {
                desc = null;
                name = null;
            }
        } else {
            desc = null;
            name = null;
        }
        if ((576 & dirtyFlags) != 0) {
            // Builds the link target from a fixed path and the order id; a null id yields the
            // literal text null at the end.
            OrderId = "my/order/map?orderId=" + OrderId;
        } else {
            OrderId = null;
        }
        if ((640 & dirtyFlags) != 0) {
            if ((640 & dirtyFlags) != 0) {
                if (ShowMore) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            // The drawable resolves through btnMore's context, pointing up when ShowMore is true
            // and down when it is false.
            if (ShowMore) {
                drawable = getDrawableFromResource(this.btnMore, R.drawable.ic_arrow_up);
            } else {
                drawable = getDrawableFromResource(this.btnMore, R.drawable.ic_arrow_down);
            }
        } else {
            drawable = null;
        }
        // The true marker, bit 134217728, is half of the mask tested before moreCollapsed is
        // computed.
        if ((896 & dirtyFlags) != 0) {
            if (ShowMineOrder) {
                dirtyFlags |= 134217728;
            } else {
                dirtyFlags |= 67108864;
            }
        }
        if ((528384 & dirtyFlags) != 0 && (896 & dirtyFlags) != 0) {
            if (ShowMineOrder) {
                dirtyFlags |= 134217728;
            } else {
                dirtyFlags |= 67108864;
            }
        }
        if ((514 & dirtyFlags) != 0) {
            // A null temperature shows a placeholder instead of being left empty; a non-null value
            // passes through unchanged.
            if (temperatureIsNull) {
                Temperature = "-°C";
            }
        } else {
            Temperature = null;
        }
        if ((769 & dirtyFlags) != 0) {
            // The replace box shows when either flag is true: ShowMineReplace false with
            // ShowMineOrder true gives 0 (VISIBLE), while both false gives 8 (GONE).
            boolean showMineBox = ShowMineReplace ? true : ShowMineOrder;
            if ((769 & dirtyFlags) != 0) {
                if (showMineBox) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if (!showMineBox) {
                replaceVisibility = 8;
            } else {
                replaceVisibility = 0;
            }
        } else {
            replaceVisibility = 0;
        }
        boolean showHostOrder;
        // showHostOrder equals ShowMineOrder and not ShowMineReplace; its true marker, bit
        // 8589934592, gates the moreCollapsed step below.
        if ((897 & dirtyFlags) != 0) {
            if (notShowMineReplace) {
                showHostOrder = ShowMineOrder;
            } else {
                showHostOrder = false;
            }
            if ((897 & dirtyFlags) != 0) {
                if (showHostOrder) {
                    dirtyFlags |= 8589934592L;
                } else {
                    dirtyFlags |= 4294967296L;
                }
            }
        } else {
            showHostOrder = false;
        }
        // the host order card is shown only while the mine order list is collapsed
        boolean moreCollapsed;
        // The mask 8724152320 is the sum of the showHostOrder-true marker and the
        // ShowMineOrder-true marker; moreCollapsed becomes !ShowMore only when showHostOrder was
        // true.
        if ((8724152320L & dirtyFlags) != 0) {
            if ((640 & dirtyFlags) != 0) {
                if (ShowMore) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((8589934592L & dirtyFlags) != 0) {
                moreCollapsed = !ShowMore;
            } else {
                moreCollapsed = false;
            }
        } else {
            moreCollapsed = false;
        }
        int listVisibility;
        // A false ShowMineOrder forces the local ShowMore to false, so the list shows only when
        // both flags are true; this must stay after the drawable step, which needs the field's own
        // value for the arrow.
        if ((896 & dirtyFlags) != 0) {
            if (!ShowMineOrder) {
                ShowMore = false;
            }
            if ((896 & dirtyFlags) != 0) {
                if (ShowMore) {
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 1073741824;
                }
            }
            if (!ShowMore) {
                listVisibility = 8;
            } else {
                listVisibility = 0;
            }
        } else {
            listVisibility = 0;
        }
        // The host order card ends up visible only when showHostOrder and moreCollapsed are both
        // true. Example: ShowMineReplace false, ShowMineOrder true and ShowMore false give
        // showHostOrder true and moreCollapsed true, so its visibility stays 0; with ShowMore true
        // it becomes 8 instead while the list turns visible.
        if ((897 & dirtyFlags) != 0) {
            if (!showHostOrder) {
                moreCollapsed = false;
            }
            if ((897 & dirtyFlags) != 0) {
                if (moreCollapsed) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if (!moreCollapsed) {
                hostOrderVisibility = 8;
            }
        }
        // Each view write is guarded by the same mask as the value it applies, so a fallback value
        // computed under a clear mask is never written.
        if ((897 & dirtyFlags) != 0) {
            this.btnHostOrder.setVisibility(hostOrderVisibility);
        }
        if ((576 & dirtyFlags) != 0) {
            // The link is refreshed on bits 64 or 512, independently of the card's visibility.
            ViewAdapter.adapt_link(this.btnHostOrder, OrderId);
        }
        if ((513 & dirtyFlags) != 0) {
            this.btnMineOrder.setVisibility(mineOrderVisibility);
        }
        if ((640 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnMore, drawable);
        }
        if ((520 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.btnWalkDog, walkDogText);
            this.mboundView3.setVisibility(dogInfoVisibility);
            this.mboundView4.setVisibility(addDogVisibility);
            // mboundView5 gets its visibility here and its text under the info mask below; the two
            // updates do not depend on each other.
            this.mboundView5.setVisibility(dogInfoVisibility);
            this.mboundView6.setVisibility(dogInfoVisibility);
            this.mboundView7.setVisibility(addDogVisibility);
        }
        if ((528 & dirtyFlags) != 0) {
            this.btnWalkdogEnt.setVisibility(walkdogEntVisibility);
        }
        if ((512 & dirtyFlags) != 0) {
            // Only a full rebind reloads the entry's image; toggling ShowWalkdogEnt changes its
            // visibility but does not reload it.
            ImageAdapter.gifImage(this.btnWalkdogEnt, "file:///android_asset/walkdog_ent.gif");
        }
        if ((896 & dirtyFlags) != 0) {
            this.list.setVisibility(listVisibility);
        }
        if ((514 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Temperature);
        }
        if ((516 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, Tips);
        }
        if ((544 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, name);
            TextViewBindingAdapter.setText(this.mboundView6, desc);
        }
        if ((769 & dirtyFlags) != 0) {
            // The replace box is written on bits 1, 256 or 512, matching the inputs of
            // showMineBox.
            this.mboundView9.setVisibility(replaceVisibility);
        }
    }

    @NonNull
    public static FragmentDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies on
        // this path.
        return bind(inflater.inflate(R.layout.fragment_dog, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this exact layout marker; any other tag, including null, throws
        // instead of producing a binding.
        if ("layout/fragment_dog_0".equals(view.getTag())) {
            return new FragmentDogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor registers no observable fields, so no field callback triggers a rebind;
     * updates arrive only through the setters and invalidateAll.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
