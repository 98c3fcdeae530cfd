/*
 * Binds a foster-order detail screen to one CatFosterOrderDetailInfo. setFosterOrderInfo sets bit
 * 0x1 and requests a rebind. executeBindings clears the flags, reads the info once into locals and
 * formats labelled lines through the left_grey_right_black string resource. It also derives the
 * action text and two visibility values from the status, then writes all eleven bound views
 * together. The cancel button and title bar are only exposed for the caller.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.TextViewBindings;
import com.obnotra.youchong.module.mine.data.CatFosterOrderDetailInfo;

import ezy.ui.widget.CenteredTitleBar;

public class FosterOrderDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 and 13 are found by id. Slots 1 to 11 are the bound views and slot 0 is the root,
     * fourteen in all.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.btn_cancel, 13);
    }

    /**
     * Bit 0x1 marks the info and 0x2 a full rebind. executeBindings also ORs bits 0x4 to 0x800
     * into its local copy to record which branch each condition took; of these, only 0x10 is read
     * back.
     */
    private long dirtyFlags = -1L;
    public final TextView actionButton;
    public final TextView cancelButton;
    private final TextView catNameView;
    private final TextView contactNameView;
    private final TextView contactPhoneView;
    private final LinearLayout contentLayout;
    private final TextView countView;
    private final TextView dateView;
    private final ImageView arrowIcon;
    private final TextView timeView;
    @Nullable
    private CatFosterOrderDetailInfo fosterOrderInfo;
    private final LinearLayout vaccinateLayout;
    private final ImageView statusIcon;
    private final TextView vaccinateStatusView;
    public final CenteredTitleBar titleBar;

    public FosterOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);

        Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);

        cancelButton = ((TextView) bindings[13]);
        actionButton = ((TextView) bindings[11]);
        actionButton.setTag(null);

        contentLayout = ((LinearLayout) bindings[0]);
        contentLayout.setTag(null);

        catNameView = ((TextView) bindings[1]);
        catNameView.setTag(null);

        vaccinateLayout = ((LinearLayout) bindings[10]);
        vaccinateLayout.setTag(null);

        dateView = ((TextView) bindings[2]);
        dateView.setTag(null);

        statusIcon = ((ImageView) bindings[3]);
        statusIcon.setTag(null);

        vaccinateStatusView = ((TextView) bindings[4]);
        vaccinateStatusView.setTag(null);

        countView = ((TextView) bindings[5]);
        countView.setTag(null);

        timeView = ((TextView) bindings[6]);
        timeView.setTag(null);

        contactNameView = ((TextView) bindings[7]);
        contactNameView.setTag(null);

        contactPhoneView = ((TextView) bindings[8]);
        contactPhoneView.setTag(null);

        arrowIcon = ((ImageView) bindings[9]);
        arrowIcon.setTag(null);

        titleBar = ((CenteredTitleBar) bindings[12]);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id from the generated BR class
        switch (variableId) {
            case 32:
                setFosterOrderInfo((CatFosterOrderDetailInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Any new info, including null, re-renders every bound view on the next pass, because all of
     * them sit under mask 0x3.
     */
    public void setFosterOrderInfo(@Nullable CatFosterOrderDetailInfo fosterOrderInfo) {
        this.fosterOrderInfo = fosterOrderInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CatFosterOrderDetailInfo fosterOrderInfoCached = this.fosterOrderInfo;
        // These defaults are overwritten whenever the mask matches. With null info the status
        // reads as 0, which hides both the action area and the status icon and leaves every text
        // null.
        int actionVisibility = 0;
        int fosterOrderInfoStatus = 0;
        int statusIconVisibility = 0;
        boolean fosterOrderInfoStatusWaitPay = false;
        String vaccinateText = null;
        String categoryAgeText = null;
        Drawable fosterOrderInfoDrawable = null;
        String fosterOrderInfoName = null;
        String timeText = null;
        String contactNameText = null;
        String contactPhoneText = null;
        String actionText = null;
        String countText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int fosterOrderInfoVaccinateCount = 0;
            boolean fosterOrderInfoVaccinate = false;
            String fosterOrderInfoCategory = null;
            String fosterOrderInfoAge = null;
            String fosterOrderInfoTime = null;
            String fosterOrderInfoUserName = null;
            String fosterOrderInfoUserPhone = null;

            if (fosterOrderInfoCached != null) {
                // read fosterOrderInfo.name
                fosterOrderInfoName = fosterOrderInfoCached.getName();
                // read fosterOrderInfo.vaccinate
                fosterOrderInfoVaccinate = fosterOrderInfoCached.getVaccinate();
                // read fosterOrderInfo.time
                fosterOrderInfoTime = fosterOrderInfoCached.getTime();
                // read fosterOrderInfo.category
                fosterOrderInfoCategory = fosterOrderInfoCached.getCategory();
                // read fosterOrderInfo.vaccinateCount
                fosterOrderInfoVaccinateCount = fosterOrderInfoCached.getVaccinateCount();
                // read fosterOrderInfo.userName
                fosterOrderInfoUserName = fosterOrderInfoCached.getUserName();
                // read fosterOrderInfo.age
                fosterOrderInfoAge = fosterOrderInfoCached.getAge();
                // read fosterOrderInfo.status
                fosterOrderInfoStatus = fosterOrderInfoCached.getStatus();
                // read fosterOrderInfo.userPhone
                fosterOrderInfoUserPhone = fosterOrderInfoCached.getUserPhone();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (fosterOrderInfoVaccinate) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The vaccination line shows 是 when the flag is true and 否 otherwise.
            String vaccinateAnswer = fosterOrderInfoVaccinate ? "是" : "否";
            timeText = timeView.getResources().getString(R.string.left_grey_right_black, "寄养日期：", fosterOrderInfoTime);
            String categoryPrefix = "" + fosterOrderInfoCategory;
            // The vaccination count is passed as an int format argument, while the other labelled
            // lines pass strings.
            countText = countView.getResources()
                    .getString(R.string.left_grey_right_black, "次数：", fosterOrderInfoVaccinateCount);
            contactNameText = contactNameView.getResources()
                    .getString(R.string.left_grey_right_black, "联系姓名：", fosterOrderInfoUserName);
            // A status of 3 or higher counts as completed, and exactly 1 counts as waiting to pay.
            // Both results are reused below for visibility and for the action text.
            boolean fosterOrderInfoStatusCompleted = fosterOrderInfoStatus > 2;
            fosterOrderInfoStatusWaitPay = fosterOrderInfoStatus == 1;
            contactPhoneText = contactPhoneView.getResources()
                    .getString(R.string.left_grey_right_black, "联系电话：", fosterOrderInfoUserPhone);
            if ((dirtyFlags & 0x3L) != 0) {
                if (fosterOrderInfoStatusCompleted) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x10 is set only when the status is not 1. It decides below whether status 2 is
            // tested at all.
            if ((dirtyFlags & 0x3L) != 0) {
                if (fosterOrderInfoStatusWaitPay) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // read fosterOrderInfo.getDrawable(fosterOrderInfo.status)
            fosterOrderInfoDrawable = fosterOrderInfoCached != null ? fosterOrderInfoCached.getDrawable(fosterOrderInfoStatus) : null;
            vaccinateText = vaccinateStatusView.getResources()
                    .getString(R.string.left_grey_right_black, "是否打疫苗：", vaccinateAnswer);
            categoryAgeText = categoryPrefix + fosterOrderInfoAge;
            // 0 and 8 are View.VISIBLE and View.GONE. Completed orders show the status icon and
            // all others hide it.
            statusIconVisibility = fosterOrderInfoStatusCompleted ? 0 : 8;
            // Status 1 gets the pay-now text and every other status gets the confirm-completion
            // text, including statuses whose action area ends up hidden.
            actionText = fosterOrderInfoStatusWaitPay ? "立即付款" : "确认完成";
        }

        // the action area is shown while the order waits for payment (1) or confirmation (2)
        boolean fosterOrderInfoStatusWaitAction;
        // Trace by status: 2 leaves 0x10 set, so this test yields true. 1 skips this test but is
        // forced to true just below. 0 or 3 ends false.
        if ((dirtyFlags & 0x10L) != 0) {
            fosterOrderInfoStatusWaitAction = fosterOrderInfoStatus == 2;
        } else {
            fosterOrderInfoStatusWaitAction = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (fosterOrderInfoStatusWaitPay) {
                fosterOrderInfoStatusWaitAction = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (fosterOrderInfoStatusWaitAction) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // With no pending action the value becomes GONE (8). Otherwise actionVisibility keeps
            // its default 0, which is VISIBLE.
            if (!fosterOrderInfoStatusWaitAction) {
                actionVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            TextViewBindingAdapter.setText(this.catNameView, fosterOrderInfoName);
            // actionVisibility is applied to vaccinateLayout and to arrowIcon, not to
            // actionButton, which only receives its text.
            this.vaccinateLayout.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.dateView, categoryAgeText);
            this.statusIcon.setVisibility(statusIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, fosterOrderInfoDrawable);
            // The five labelled lines go through TextViewBindings.bindHtml, while the name, date
            // and action texts use plain setText.
            TextViewBindings.bindHtml(this.vaccinateStatusView, vaccinateText);
            TextViewBindings.bindHtml(this.countView, countText);
            TextViewBindings.bindHtml(this.timeView, timeText);
            TextViewBindings.bindHtml(this.contactNameView, contactNameText);
            TextViewBindings.bindHtml(this.contactPhoneView, contactPhoneText);
            this.arrowIcon.setVisibility(actionVisibility);
        }
    }
}
