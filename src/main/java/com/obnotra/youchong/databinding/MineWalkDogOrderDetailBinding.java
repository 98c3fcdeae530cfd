/*
 * Binds a walk-dog order detail screen's views to five variables: three MineDogListInfo records, a
 * dog count and a MineWalkDogOrderDetailInfo. Each setter stores its value, sets one dirty bit
 * under the lock and requests a rebind. executeBindings later snapshots and clears the dirty
 * words, then works out texts, drawables and visibilities from the variables whose bits are set.
 * It then writes only the view groups whose inputs changed. The three dog records fill three rows
 * of avatar, name, sex icon and description, and the count decides how many of those rows show.
 * The order's type, status, evaluation state and recipient decide which detail, label and action
 * views are VISIBLE (0) or GONE (8).
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.data.MineDogListInfo;
import com.obnotra.youchong.module.mine.data.MineWalkDogOrderDetailInfo;

import ezy.ui.widget.CenteredTitleBar;
import ezy.ui.widget.round.RoundText;

/**
 * Relies on ViewDataBinding for mapBindings, getDrawableFromResource, notifyPropertyChanged and
 * the scheduling of executeBindings after requestRebind.
 */
public class MineWalkDogOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout in slot 0; like the other private views it is only ever written from
     * executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout llRowOne;
    @NonNull
    private final LinearLayout llRowTwo;
    @NonNull
    private final TextView tvDogName;
    @NonNull
    private final LinearLayout llRowThree;
    @NonNull
    private final ImageView ivPartnerAvatar;
    @NonNull
    private final TextView tvPartnerName;
    @NonNull
    private final ImageView ivPartnerSex;
    @NonNull
    private final TextView tvPartnerDesc;
    @NonNull
    private final TextView tvDetailTitle;
    @NonNull
    private final TextView tvDetailDesc;
    @NonNull
    private final TextView tvDetailAddress;
    @NonNull
    private final TextView tvDetailTime;
    @NonNull
    private final ImageView ivDetailStatusIcon;
    @NonNull
    private final TextView tvDetailAmount;
    @NonNull
    private final ImageView ivInitiatorAvatar;
    @NonNull
    private final TextView tvInitiatorName;
    @NonNull
    private final LinearLayout llRecipientRow;
    @NonNull
    private final ImageView ivRecipientAvatar;
    @NonNull
    private final TextView tvRecipientLabelValue;
    @NonNull
    private final ImageView ivSendStatusIcon;
    @NonNull
    private final LinearLayout llActionRowOne;
    @NonNull
    private final LinearLayout llActionRowTwo;
    @NonNull
    private final LinearLayout llActionRowThree;
    @NonNull
    private final ImageView ivDogAvatar;
    @NonNull
    private final TextView tvDogDesc;
    /**
     * Public so callers can reach the title bar and buttons; executeBindings never writes to
     * titleBar or to any btn field.
     */
    @NonNull
    public final CenteredTitleBar titleBar;
    @NonNull
    public final ImageView ivOrderStatusBottom;
    @NonNull
    public final ImageView ivOrderStatusTop;
    @NonNull
    public final TextView btnReceiveCancel;
    @NonNull
    public final TextView btnSendConfirm;
    @NonNull
    public final TextView btnSendCancelTwo;
    @NonNull
    public final TextView btnSendLookDetailTwo;
    @NonNull
    public final TextView tvOrderTitle;
    @NonNull
    public final TextView btnSendPay;
    @NonNull
    public final TextView btnReceiveLookDetail;
    @NonNull
    public final RoundText rtvStatus;
    @NonNull
    public final ImageView ivDividerOne;
    @NonNull
    public final ImageView ivDividerTwo;
    @NonNull
    public final TextView tvTimeLabel;
    @NonNull
    public final TextView tvRecipientName;
    @NonNull
    private final TextView tvLatestName;
    @NonNull
    private final ImageView ivLatestAvatar;
    @NonNull
    private final ImageView ivLatestSex;
    @NonNull
    private final TextView tvLatestDesc;
    @NonNull
    private final ImageView ivDogSex;
    /**
     * The five bound variables are written only by their setters and read only from
     * executeBindings, which copies them to locals first.
     */
    @Nullable
    private MineDogListInfo partnerDogInfo;
    @Nullable
    private MineWalkDogOrderDetailInfo orderDetail;
    /**
     * Plain int, so it is 0 until setDogCount runs, and the first pass hides all three dog rows.
     */
    @Nullable
    private int dogCount;
    @Nullable
    private MineDogListInfo latestDogInfo;
    @Nullable
    private MineDogListInfo dogInfo;
    // The low bits mark which variables changed; the higher bits record which branch each condition took.
    private long dirtyFlags;
    /**
     * Second word of branch bits for conditions that do not fit in the first. Only the type-zero
     * branch (0x10 to 0x80) and the status-three results (4 or 8) are recorded here.
     */
    private long dirtyFlagsExtra;

    public MineWalkDogOrderDetailBinding(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // Passes 0 observed fields to the superclass, so no object fields are tracked and
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Both words start fully set, but invalidateAll at the end of the constructor narrows them
        // to bit 32 and 0 before any bind pass can run.
        this.dirtyFlags = -1L;
        this.dirtyFlagsExtra = -1L;

        // Gathers 46 views, slots 0 to 45, into one array indexed by slot: tagged views by their
        // binding tag and the rest by the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        ivOrderStatusTop = (ImageView) bindings[25];
        // Clearing the tag once the view has been found frees it from the lookup marker; the same
        // is done for every tagged view below.
        ivOrderStatusTop.setTag((Object) null);
        ivOrderStatusBottom = (ImageView) bindings[24];
        ivOrderStatusBottom.setTag((Object) null);
        // Buttons are taken from their id slots and keep their tags.
        btnReceiveCancel = (TextView) bindings[44];
        tvOrderTitle = (TextView) bindings[37];
        tvOrderTitle.setTag((Object) null);
        btnReceiveLookDetail = (TextView) bindings[45];
        rtvStatus = (RoundText) bindings[32];
        rtvStatus.setTag((Object) null);
        ivDividerOne = (ImageView) bindings[30];
        ivDividerOne.setTag((Object) null);
        ivDividerTwo = (ImageView) bindings[29];
        ivDividerTwo.setTag((Object) null);
        tvTimeLabel = (TextView) bindings[33];
        tvTimeLabel.setTag((Object) null);
        btnSendCancelTwo = (TextView) bindings[40];
        btnSendConfirm = (TextView) bindings[43];
        tvRecipientName = (TextView) bindings[34];
        tvRecipientName.setTag((Object) null);
        btnSendLookDetailTwo = (TextView) bindings[42];
        btnSendPay = (TextView) bindings[41];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        llRowOne = (LinearLayout) bindings[1];
        llRowOne.setTag((Object) null);
        tvDogDesc = (TextView) bindings[10];
        tvDogDesc.setTag((Object) null);
        llRowThree = (LinearLayout) bindings[11];
        llRowThree.setTag((Object) null);
        ivPartnerAvatar = (ImageView) bindings[12];
        ivPartnerAvatar.setTag((Object) null);
        tvPartnerName = (TextView) bindings[13];
        tvPartnerName.setTag((Object) null);
        ivPartnerSex = (ImageView) bindings[14];
        ivPartnerSex.setTag((Object) null);
        tvPartnerDesc = (TextView) bindings[15];
        tvPartnerDesc.setTag((Object) null);
        tvDetailTitle = (TextView) bindings[16];
        tvDetailTitle.setTag((Object) null);
        tvDetailDesc = (TextView) bindings[17];
        tvDetailDesc.setTag((Object) null);
        tvDetailAddress = (TextView) bindings[18];
        tvDetailAddress.setTag((Object) null);
        tvDetailTime = (TextView) bindings[19];
        tvDetailTime.setTag((Object) null);
        ivLatestAvatar = (ImageView) bindings[2];
        ivLatestAvatar.setTag((Object) null);
        ivDetailStatusIcon = (ImageView) bindings[20];
        ivDetailStatusIcon.setTag((Object) null);
        tvDetailAmount = (TextView) bindings[21];
        tvDetailAmount.setTag((Object) null);
        ivInitiatorAvatar = (ImageView) bindings[22];
        ivInitiatorAvatar.setTag((Object) null);
        tvInitiatorName = (TextView) bindings[23];
        tvInitiatorName.setTag((Object) null);
        llRecipientRow = (LinearLayout) bindings[26];
        llRecipientRow.setTag((Object) null);
        ivRecipientAvatar = (ImageView) bindings[27];
        ivRecipientAvatar.setTag((Object) null);
        tvRecipientLabelValue = (TextView) bindings[28];
        tvRecipientLabelValue.setTag((Object) null);
        tvLatestName = (TextView) bindings[3];
        tvLatestName.setTag((Object) null);
        ivSendStatusIcon = (ImageView) bindings[31];
        ivSendStatusIcon.setTag((Object) null);
        llActionRowOne = (LinearLayout) bindings[35];
        llActionRowOne.setTag((Object) null);
        llActionRowTwo = (LinearLayout) bindings[36];
        llActionRowTwo.setTag((Object) null);
        llActionRowThree = (LinearLayout) bindings[38];
        llActionRowThree.setTag((Object) null);
        ivLatestSex = (ImageView) bindings[4];
        ivLatestSex.setTag((Object) null);
        tvLatestDesc = (TextView) bindings[5];
        tvLatestDesc.setTag((Object) null);
        llRowTwo = (LinearLayout) bindings[6];
        llRowTwo.setTag((Object) null);
        ivDogAvatar = (ImageView) bindings[7];
        ivDogAvatar.setTag((Object) null);
        tvDogName = (TextView) bindings[8];
        tvDogName.setTag((Object) null);
        ivDogSex = (ImageView) bindings[9];
        ivDogSex.setTag((Object) null);
        // The title bar is an id-found view, like the buttons, and is not bound to any variable.
        titleBar = (CenteredTitleBar) bindings[39];

        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind pass.
        invalidateAll();
    }

    /**
     * Forces the next pass to refresh every bound view, whatever has been set.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 is part of every mask executeBindings tests (0x21, 0x22, 0x24, 0x28, 0x30),
            // so all blocks run. The extra word can be zeroed because it holds only branch bits
            // that executeBindings sets again for itself.
            dirtyFlags = 32L;
            dirtyFlagsExtra = 0L;
        }
        // Asks the superclass to schedule executeBindings; several calls before the pass are
        // merged by the dirty bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either word has any bit left. Setters add bits between passes, and
        // executeBindings clears both words at its start.
        synchronized (this) {
            return dirtyFlags != 0L || dirtyFlagsExtra != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        switch (variableId) {
        case 46:
            setDogInfo((MineDogListInfo) variable);
            break;
        case 45:
            setPartnerDogInfo((MineDogListInfo) variable);
            break;
        case 44:
            setLatestDogInfo((MineDogListInfo) variable);
            break;
        case 76:
            setDogCount(((Integer) variable).intValue());
            break;
        case 32:
            setOrderDetail((MineWalkDogOrderDetailInfo) variable);
            break;
        default:
            set = false;
        }
        return set;
    }

    /**
     * Every setter follows the same order. It stores the field, then ORs its own dirty bit under
     * the lock (dogInfo 1, partnerDogInfo 2, latestDogInfo 4, dogCount 8, orderDetail 16). Next it
     * notifies listeners of that variable id and requests a rebind; the views change only when
     * executeBindings runs.
     */
    public void setDogInfo(@Nullable MineDogListInfo dogInfo) {
        this.dogInfo = dogInfo;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setPartnerDogInfo(@Nullable MineDogListInfo partnerDogInfo) {
        this.partnerDogInfo = partnerDogInfo;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setLatestDogInfo(@Nullable MineDogListInfo latestDogInfo) {
        this.latestDogInfo = latestDogInfo;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Sets bit 8, which feeds only the 0x28 mask for the three row visibilities.
     */
    public void setDogCount(int dogCount) {
        this.dogCount = dogCount;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Sets bit 16, which feeds the 0x30 mask covering every order-dependent view.
     */
    public void setOrderDetail(@Nullable MineWalkDogOrderDetailInfo orderDetail) {
        this.orderDetail = orderDetail;
        synchronized(this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public MineWalkDogOrderDetailInfo getOrderDetail() {
        return orderDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Takes and clears both dirty words in one locked step. A setter that runs after this
        // point adds a fresh bit, and its change is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlagsExtra = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0L;
        }
        // The variables are read after the lock is released; a value set meanwhile is picked up
        // again by the following pass through its new dirty bit.
        MineDogListInfo dogInfo = this.dogInfo;
        MineDogListInfo partnerDogInfo = this.partnerDogInfo;
        MineDogListInfo latestDogInfo = this.latestDogInfo;
        int dogCount = this.dogCount;
        MineWalkDogOrderDetailInfo orderDetail = this.orderDetail;

        // 0x21 is dogInfo's own bit or the full-refresh bit 32.
        long dogInfoChanged = 0x21L & dirtyFlags;
        Drawable dogSexDrawable;
        String dogName;
        String dogRole;
        String dogDesc;
        if (dogInfoChanged != 0L) {
            String dogAge;
            String dogCategory;
            int dogGender;
            // A null record gives null strings and gender 0, so the row shows the female icon and
            // the text described below.
            if (dogInfo != null) {
                dogRole = dogInfo.role;
                dogAge = dogInfo.age;
                dogCategory = dogInfo.category;
                dogGender = dogInfo.gender;
                dogName = dogInfo.name;
            } else {
                dogName = null;
                dogAge = null;
                dogCategory = null;
                dogRole = null;
                dogGender = 0;
            }
            // Java string concatenation writes a null category or age as "null", so a missing
            // record reads "null null". With category "Corgi" and age "3" the description is
            // "Corgi 3".
            String dogCategoryPrefix = dogCategory + " ";
            // Only gender 1 selects the male icon; 0, a null record and any other value fall to
            // the female icon.
            boolean dogIsMale = dogGender == 1;
            if (dogInfoChanged != 0L) {
                if (dogIsMale) {
                    // These two branch bits are recorded but not tested again anywhere later in
                    // this method.
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            dogDesc = dogCategoryPrefix + dogAge;
            if (dogIsMale) {
                dogSexDrawable = getDrawableFromResource(ivDogSex, R.drawable.dog_sex_male);
            } else {
                dogSexDrawable = getDrawableFromResource(ivDogSex, R.drawable.dog_sex_female);
            }
        } else {
            dogRole = null;
            dogSexDrawable = null;
            dogName = null;
            dogDesc = null;
        }

        // Same steps as the dogInfo block, keyed to bit 2 or 32, and feeding the partner row's
        // avatar, name, sex icon and description.
        long partnerDogInfoChanged = 0x22L & dirtyFlags;
        Drawable partnerSexDrawable;
        String partnerName;
        String partnerDesc;
        String partnerRole;
        if (partnerDogInfoChanged != 0L) {
            String partnerAge;
            String partnerCategory;
            int partnerGender;
            if (partnerDogInfo != null) {
                partnerCategory = partnerDogInfo.category;
                partnerAge = partnerDogInfo.age;
                partnerRole = partnerDogInfo.role;
                partnerGender = partnerDogInfo.gender;
                partnerName = partnerDogInfo.name;
            } else {
                partnerAge = null;
                partnerCategory = null;
                partnerName = null;
                partnerRole = null;
                partnerGender = 0;
            }
            String partnerCategoryPrefix = partnerCategory + " ";
            boolean partnerIsMale = partnerGender == 1;
            if (partnerDogInfoChanged != 0L) {
                if (partnerIsMale) {
                    // Like the dogInfo bits, these branch bits are not read again in this pass.
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            partnerDesc = partnerCategoryPrefix + partnerAge;
            if (partnerIsMale) {
                partnerSexDrawable = getDrawableFromResource(ivPartnerSex, R.drawable.dog_sex_male);
            } else {
                partnerSexDrawable = getDrawableFromResource(ivPartnerSex, R.drawable.dog_sex_female);
            }
        } else {
            partnerRole = null;
            partnerSexDrawable = null;
            partnerName = null;
            partnerDesc = null;
        }

        // Same steps again, keyed to bit 4 or 32, for the latest-dog row.
        long latestDogInfoChanged = dirtyFlags & 0x24L;
        String latestDesc;
        String latestName;
        Drawable latestSexDrawable;
        String latestRole;
        if (latestDogInfoChanged != 0L) {
            String latestAge;
            String latestCategory;
            int latestGender;
            if (latestDogInfo != null) {
                latestAge = latestDogInfo.age;
                latestName = latestDogInfo.name;
                latestGender = latestDogInfo.gender;
                latestCategory = latestDogInfo.category;
                latestRole = latestDogInfo.role;
            } else {
                latestAge = null;
                latestCategory = null;
                latestRole = null;
                latestName = null;
                latestGender = 0;
            }
            boolean latestIsMale = latestGender == 1;
            String latestCategoryPrefix = latestCategory + " ";
            if (latestDogInfoChanged != 0L) {
                if (latestIsMale) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if (latestIsMale) {
                latestSexDrawable = getDrawableFromResource(ivLatestSex, R.drawable.dog_sex_male);
            } else {
                latestSexDrawable = getDrawableFromResource(ivLatestSex, R.drawable.dog_sex_female);
            }
            // Same "category age" text as the other rows, with "null" standing in for missing
            // parts.
            latestDesc = latestCategoryPrefix + latestAge;
        } else {
            latestName = null;
            latestSexDrawable = null;
            latestRole = null;
            latestDesc = null;
        }

        // Rows show once the count passes their index. A count of 0 hides all three, 2 shows rows
        // one and two, and 3 or more shows all of them. Negative counts act like 0.
        long dogCountChanged = dirtyFlags & 0x28L;
        int rowOneVisibility;
        int rowTwoVisibility;
        int rowThreeVisibility;
        if (dogCountChanged != 0L) {
            boolean moreThanTwo = dogCount > 2;
            boolean moreThanOne = dogCount > 1;
            boolean moreThanZero = dogCount > 0;
            if (dogCountChanged != 0L) {
                if (moreThanTwo) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // The branch bits for the three comparisons are recorded and not read again.
            if ((dirtyFlags & 0x28L) != 0L) {
                if (moreThanOne) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (moreThanZero) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            rowThreeVisibility = moreThanTwo ? 0 : 8;
            rowTwoVisibility = moreThanOne ? 0 : 8;
            rowOneVisibility = moreThanZero ? 0 : 8;
        } else {
            // These defaults are never written, because the rows are only updated under the same
            // 0x28 mask.
            rowOneVisibility = 0;
            rowTwoVisibility = 0;
            rowThreeVisibility = 0;
        }

        // 0x30 is orderDetail's bit 16 or the refresh bit 32; every order view below is gated by
        // this same mask.
        long orderDetailChanged = dirtyFlags & 0x30L;
        String desc;
        String title;
        String initiatorImg;
        String recipientImg;
        String initiator;
        String amount;
        int zeroTypeVisibility;
        boolean isTypeZero;
        int otherTypeVisibility;
        boolean isStatusNotOne;
        boolean isTypeOne;
        boolean isStatusFive;
        String recipient;
        int status;
        Drawable statusDrawable;
        String time;
        String address;
        if (orderDetailChanged != 0L) {
            int type;
            // Each order field is read once here. A null order gives null texts and type and
            // status 0, so it is laid out like a type-0 order in status 0.
            if (orderDetail != null) {
                type = orderDetail.getType();
                initiatorImg = orderDetail.getInitiatorImg();
                amount = orderDetail.getAmount();
                address = orderDetail.getAddress();
                time = orderDetail.getTime();
                desc = orderDetail.getDesc();
                recipientImg = orderDetail.getRecipientImg();
                initiator = orderDetail.getInitiator();
                title = orderDetail.getTitle();
                status = orderDetail.getStatus();
                recipient = orderDetail.getRecipient();
            } else {
                initiatorImg = null;
                amount = null;
                address = null;
                time = null;
                desc = null;
                recipientImg = null;
                initiator = null;
                title = null;
                recipient = null;
                status = 0;
                type = 0;
            }
            // Type 1 and type 0 each drive their own set of views; any other type value matches
            // neither test.
            isTypeOne = type == 1;
            isTypeZero = type == 0;
            isStatusFive = status == 5;
            isStatusNotOne = status != 1;
            if (orderDetailChanged != 0L) {
                if (isTypeOne) {
                    // These type bits gate later work: 0x80, 0x80000000 and 0x800000000 enable the
                    // evaluation, status-one and status-two tests for type 1.
                    dirtyFlags = dirtyFlags | 0x80L | 0x80000000L | 0x800000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x40000000L | 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (isTypeZero) {
                    // Type 0 instead enables the status-zero test (0x200000, 0x800000), the
                    // status-one test (0x80000000000000) and, through extra bit 0x20, the
                    // status-three test.
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000L | 0x2000000000000L | 0x80000000000000L | 0x200000000000000L;
                    dirtyFlagsExtra = dirtyFlagsExtra | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x400000L | 0x1000000000000L | 0x40000000000000L | 0x100000000000000L;
                    dirtyFlagsExtra = dirtyFlagsExtra | 0x10L | 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (isStatusFive) {
                    // 0x40000000000 (status other than 5) lets the later status above 6 test run;
                    // at status 5 the icon is switched on separately.
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (isStatusNotOne) {
                    // 0x8000000000 (status other than 1) gates the recipient test that follows.
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // The status drawable comes from the order itself for its status; with no order the
            // icon is cleared.
            statusDrawable = orderDetail != null ? orderDetail.getDrawable(status) : null;
            // Type 0 shows the two dividers and hides the top and bottom status images, and any
            // other type does the reverse.
            otherTypeVisibility = isTypeZero ? 8 : 0;
            zeroTypeVisibility = isTypeZero ? 0 : 8;
        } else {
            desc = null;
            recipient = null;
            statusDrawable = null;
            title = null;
            address = null;
            time = null;
            initiatorImg = null;
            recipientImg = null;
            initiator = null;
            amount = null;
            zeroTypeVisibility = 0;
            isTypeZero = false;
            otherTypeVisibility = 0;
            isStatusNotOne = false;
            isTypeOne = false;
            isStatusFive = false;
            status = 0;
        }

        boolean hasRecipient;
        // The recipient row needs a status other than 1 and a non-empty recipient, with
        // TextUtils.isEmpty counting null and "" alike. For example, status 2 with recipient "Lee"
        // shows the row, while status 1 never does.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            hasRecipient = !TextUtils.isEmpty(recipient);
        } else {
            hasRecipient = false;
        }

        long statusFiveChanged = dirtyFlags & 0x30L;
        int statusFiveVisibility;
        // tvRecipientName shows only for a type-0 order in status 5; every other combination hides
        // it.
        if (statusFiveChanged != 0L) {
            boolean typeZeroAndStatusFive;
            if (isTypeZero) {
                typeZeroAndStatusFive = isStatusFive;
            } else {
                typeZeroAndStatusFive = false;
            }
            if (statusFiveChanged != 0L) {
                if (typeZeroAndStatusFive) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            statusFiveVisibility = typeZeroAndStatusFive ? 0 : 8;
        } else {
            statusFiveVisibility = 0;
        }

        boolean notEvaluated;
        boolean isStatusZero;
        boolean isStatusAboveSix;
        boolean isStatusOne;
        boolean isStatusTwo;
        boolean isStatusThree;
        // The status tests are skipped when no branch bit in the mask asks for them. That happens
        // when the order did not change, or for an order whose type is neither 0 nor 1 and whose
        // status is 5.
        if ((dirtyFlags & 0x80040880a00080L) == 0L && (dirtyFlagsExtra & 0x20L) == 0L) {
            isStatusThree = false;
            isStatusTwo = false;
            isStatusOne = false;
            notEvaluated = false;
            isStatusZero = false;
            isStatusAboveSix = false;
        } else {
            // True only for type 1, and only when the order is missing or isEvaluate() returns
            // false.
            notEvaluated = (dirtyFlags & 0x80L) != 0L && (orderDetail == null || !orderDetail.isEvaluate());
            if ((dirtyFlags & 0x80040880a00000L) != 0L || (dirtyFlagsExtra & 0x20L) != 0L) {
                // The status is read from the order again; with no order it keeps the 0 set above.
                status = orderDetail != null ? orderDetail.getStatus() : status;
                if ((dirtyFlags & 0xa00000L) != 0L) {
                    isStatusZero = status == 0;
                    if ((dirtyFlags & 0x200000L) != 0L) {
                        if (isStatusZero) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                } else {
                    isStatusZero = false;
                }
                // Tested only when the status is not 5; status 5 is forced on later. So the detail
                // status icon shows for status 5 and for 7 and up, but never for 6 or for 0 to 4.
                isStatusAboveSix = (dirtyFlags & 0x40000000000L) != 0L && status > 6;
                if ((dirtyFlags & 0x80000080000000L) != 0L) {
                    // Status 1 is tested for either type, reached through 0x80000000 for type 1 or
                    // 0x80000000000000 for type 0.
                    isStatusOne = status == 1;
                    if ((dirtyFlags & 0x80000000000000L) != 0L) {
                        if (isStatusOne) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                } else {
                    isStatusOne = false;
                }
                long statusTwoNeeded = dirtyFlags & 0x800000000L;
                if (statusTwoNeeded != 0L) {
                    // Status 2 is tested here only for type 1; type 0 gets its status-2 test after
                    // the action-row block, through bit 0x40000.
                    isStatusTwo = status == 2;
                    if (statusTwoNeeded != 0L) {
                        if (isStatusTwo) {
                            dirtyFlags |= 0x800000000000000L;
                        } else {
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }
                } else {
                    isStatusTwo = false;
                }
                long statusThreeNeeded = dirtyFlagsExtra & 0x20L;
                if (statusThreeNeeded != 0L) {
                    // Status 3 is tested here only for type 0 (extra bit 0x20), and the result is
                    // recorded in extra bit 8 or 4.
                    isStatusThree = status == 3;
                    if (statusThreeNeeded != 0L) {
                        if (isStatusThree) {
                            dirtyFlagsExtra |= 8L;
                        } else {
                            dirtyFlagsExtra |= 4L;
                        }
                    }
                } else {
                    isStatusThree = false;
                }
            } else {
                isStatusThree = false;
                isStatusTwo = false;
                isStatusOne = false;
                isStatusZero = false;
                isStatusAboveSix = false;
            }
        }

        long actionRowsChanged = dirtyFlags & 0x30L;
        int statusLabelVisibility;
        int actionRowOneVisibility;
        int recipientRowVisibility;
        int statusIconVisibility;
        if (actionRowsChanged != 0L) {
            // Folds the type into each condition, so the tests below only hold for the matching
            // type.
            if (!isTypeOne) {
                notEvaluated = false;
            }
            boolean typeZeroAndStatusZero;
            if (isTypeZero) {
                typeZeroAndStatusZero = isStatusZero;
            } else {
                typeZeroAndStatusZero = false;
            }
            // The rtvStatus label needs type 1 and status 1.
            boolean typeOneAndStatusOne;
            if (isTypeOne) {
                typeOneAndStatusOne = isStatusOne;
            } else {
                typeOneAndStatusOne = false;
            }
            if (!isStatusNotOne) {
                hasRecipient = false;
            }
            // Status 5 turns the detail status icon on even though the status above 6 test was
            // skipped for it.
            if (isStatusFive) {
                isStatusAboveSix = true;
            }
            if (actionRowsChanged != 0L) {
                // 0x800000000000 (not evaluated) gates the status-4 test used for the order title.
                if (notEvaluated) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (typeZeroAndStatusZero) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (typeOneAndStatusOne) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                if (hasRecipient) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags = isStatusAboveSix ? dirtyFlags | 0x20000000000000L : dirtyFlags | 0x10000000000000L;
            }
            // For example, a type-0 order in status 0 gets llActionRowOne VISIBLE (0) and
            // rtvStatus GONE (8).
            actionRowOneVisibility = typeZeroAndStatusZero ? 0 : 8;
            statusLabelVisibility = typeOneAndStatusOne ? 0 : 8;
            recipientRowVisibility = hasRecipient ? 0 : 8;
            statusIconVisibility = isStatusAboveSix ? 0 : 8;
        } else {
            recipientRowVisibility = 0;
            statusLabelVisibility = 0;
            statusIconVisibility = 0;
            notEvaluated = false;
            actionRowOneVisibility = 0;
        }

        // Bit 0x40000 is set for a type-0 order whose status is not 1, so status 2 is evaluated
        // here for the status-one-or-two test.
        if ((dirtyFlags & 0x40000L) != 0L) {
            isStatusTwo = status == 2;
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (isStatusTwo) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
        }
        // Bit 0x4000 is set for a type-0 order whose status is not 0, and status 3 is evaluated
        // for the zero-or-three test.
        if ((dirtyFlags & 0x4000L) != 0L) {
            isStatusThree = status == 3;
            if ((dirtyFlagsExtra & 0x20L) != 0L) {
                if (isStatusThree) {
                    dirtyFlagsExtra |= 8L;
                } else {
                    dirtyFlagsExtra |= 4L;
                }
            }
        }
        // Relies on notEvaluated from the block above, so it holds only for an unevaluated type-1
        // order in status 4. The order-title block uses it before it is reassigned further down,
        // so that order of steps must stay.
        boolean isStatusFour = (dirtyFlags & 0x800000000000L) != 0L && status == 4;
        boolean statusZeroOrThree;
        // For type 0, status 0 or 3 shows ivSendStatusIcon, and status 1 or 2 shows tvTimeLabel.
        if ((dirtyFlags & 0x200000L) != 0L) {
            statusZeroOrThree = isStatusZero ? true : isStatusThree;
        } else {
            statusZeroOrThree = false;
        }
        boolean statusOneOrTwo;
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            statusOneOrTwo = isStatusOne ? true : isStatusTwo;
        } else {
            statusOneOrTwo = false;
        }

        long orderTitleChanged = dirtyFlags & 0x30L;
        int orderTitleVisibility;
        // tvOrderTitle shows only for a type-1 order that is not evaluated and is in status 4.
        if (orderTitleChanged != 0L) {
            boolean notEvaluatedAndStatusFour;
            if (notEvaluated) {
                notEvaluatedAndStatusFour = isStatusFour;
            } else {
                notEvaluatedAndStatusFour = false;
            }
            if (orderTitleChanged != 0L) {
                dirtyFlags = notEvaluatedAndStatusFour ? dirtyFlags | 0x2000000000000000L : dirtyFlags | 0x1000000000000000L;
            }
            orderTitleVisibility = notEvaluatedAndStatusFour ? 0 : 8;
        } else {
            orderTitleVisibility = 0;
        }

        long timeLabelChanged = dirtyFlags & 0x30L;
        int timeLabelVisibility;
        int sendStatusIconVisibility;
        if (timeLabelChanged != 0L) {
            // Both type-0 results are dropped for other types, so neither view shows outside type
            // 0.
            if (!isTypeZero) {
                statusZeroOrThree = false;
            }
            if (!isTypeZero) {
                statusOneOrTwo = false;
            }
            if (timeLabelChanged != 0L) {
                if (statusZeroOrThree) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags = statusOneOrTwo ? dirtyFlags | 0x8000000000000000L : dirtyFlags | 0x4000000000000000L;
            }
            sendStatusIconVisibility = statusZeroOrThree ? 0 : 8;
            timeLabelVisibility = statusOneOrTwo ? 0 : 8;
        } else {
            timeLabelVisibility = 0;
            sendStatusIconVisibility = 0;
        }

        // Bit 0x400000000000000 is set only for a type-1 order whose status is not 2, so status 3
        // is tested here for the two-or-three check.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            isStatusThree = status == 3;
            if ((dirtyFlagsExtra & 0x20L) != 0L) {
                if (isStatusThree) {
                    dirtyFlagsExtra |= 8L;
                } else {
                    dirtyFlagsExtra |= 4L;
                }
            }
        }
        boolean statusTwoOrThree;
        // llActionRowThree shows for a type-1 order in status 2 or 3; status 3 reaches it through
        // the isStatusThree branch.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (isStatusTwo) {
                statusTwoOrThree = true;
            } else {
                statusTwoOrThree = isStatusThree;
            }
        } else {
            statusTwoOrThree = false;
        }

        long actionRowThreeChanged = dirtyFlags & 0x30L;
        int actionRowThreeVisibility;
        if (actionRowThreeChanged != 0L) {
            if (!isTypeOne) {
                statusTwoOrThree = false;
            }
            if (actionRowThreeChanged != 0L) {
                dirtyFlags = statusTwoOrThree ? dirtyFlags | 0x8000000L : dirtyFlags | 0x4000000L;
            }
            if (!statusTwoOrThree) {
                actionRowThreeVisibility = 8;
            } else {
                actionRowThreeVisibility = 0;
            }
        } else {
            actionRowThreeVisibility = 0;
        }

        // isStatusFour is reused for the type-0 action row. Extra bit 4 means a type-0 order whose
        // status is not 3, and status 3 forces the value true. As a result llActionRowTwo shows
        // for type 0 in status 3 or 4, and for other types the value ends false.
        if ((dirtyFlagsExtra & 4L) != 0L) {
            isStatusFour = status == 4;
        }
        if ((dirtyFlagsExtra & 0x20L) != 0L) {
            if (isStatusThree) {
                isStatusFour = true;
            }
        } else {
            isStatusFour = false;
        }

        long orderViewsChanged = dirtyFlags & 0x30L;
        int actionRowTwoVisibility = orderViewsChanged != 0L ? ((isTypeZero && isStatusFour) ? 0 : 8) : 0;
        // All order views are written together whenever the order changed or a full refresh is
        // due, so each of them is rewritten on such a pass, not only the ones whose condition
        // flipped.
        if (orderViewsChanged != 0L) {
            ivOrderStatusTop.setVisibility(otherTypeVisibility);
            ivOrderStatusBottom.setVisibility(otherTypeVisibility);
            tvOrderTitle.setVisibility(orderTitleVisibility);
            rtvStatus.setVisibility(statusLabelVisibility);
            ivDividerOne.setVisibility(zeroTypeVisibility);
            ivDividerTwo.setVisibility(zeroTypeVisibility);
            tvTimeLabel.setVisibility(timeLabelVisibility);
            tvRecipientName.setVisibility(statusFiveVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDetailTitle, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDetailDesc, desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDetailAddress, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDetailTime, time);
            ivDetailStatusIcon.setVisibility(statusIconVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivDetailStatusIcon, statusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDetailAmount, amount);
            // Avatars are loaded from the image strings through the app's ImageBindingAdapter;
            // what happens on a null string is left to that adapter.
            ImageBindingAdapter.loadCircleAvatar(ivInitiatorAvatar, initiatorImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvInitiatorName, initiator);
            llRecipientRow.setVisibility(recipientRowVisibility);
            ImageBindingAdapter.loadCircleAvatar(ivRecipientAvatar, recipientImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvRecipientLabelValue, recipient);
            ivSendStatusIcon.setVisibility(sendStatusIconVisibility);
            llActionRowOne.setVisibility(actionRowOneVisibility);
            llActionRowTwo.setVisibility(actionRowTwoVisibility);
            llActionRowThree.setVisibility(actionRowThreeVisibility);
        }
        // Rows are written whenever the count or the refresh bit changed, using the values worked
        // out above.
        if ((dirtyFlags & 0x28L) != 0L) {
            llRowOne.setVisibility(rowOneVisibility);
            llRowThree.setVisibility(rowThreeVisibility);
            llRowTwo.setVisibility(rowTwoVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDogDesc, dogDesc);
            // The dog avatar is loaded from the record's role field.
            ImageBindingAdapter.loadCircleAvatar(ivDogAvatar, dogRole);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDogName, dogName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivDogSex, dogSexDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The partner avatar likewise comes from the partner record's role field.
            ImageBindingAdapter.loadCircleAvatar(ivPartnerAvatar, partnerRole);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvPartnerName, partnerName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivPartnerSex, partnerSexDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvPartnerDesc, partnerDesc);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // The latest-dog avatar comes from that record's role field; this is the last group
            // written in the pass.
            ImageBindingAdapter.loadCircleAvatar(ivLatestAvatar, latestRole);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvLatestName, latestName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivLatestSex, latestSexDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvLatestDesc, latestDesc);
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 39);
        // Slots 40 to 45 are the six buttons. The constructor reads these same slots, and the
        // toolbar's slot 39, for titleBar and the btn fields.
        sViewsWithIds.put(R.id.btn_send_cancel_two, 40);
        sViewsWithIds.put(R.id.btn_send_pay, 41);
        sViewsWithIds.put(R.id.btn_send_look_detail_two, 42);
        sViewsWithIds.put(R.id.btn_send_confirm, 43);
        sViewsWithIds.put(R.id.btn_receive_cancel, 44);
        sViewsWithIds.put(R.id.btn_receive_look_detail, 45);
    }

}
