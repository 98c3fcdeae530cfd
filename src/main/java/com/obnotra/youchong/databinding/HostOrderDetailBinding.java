/*
 * Binds four variables onto an order-detail screen that also holds a map, lists and buttons: a
 * scroll direction flag, two nullable strings and a nullable HostOrderDetailInfo. Each setter
 * stores its value, ORs in its own dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock, then updates only the view groups whose variable bit or
 * full-rebind bit 0x10 is set. Null strings are shown as "--", and a null order detail is read as
 * status 0, evaluate state 0 and no avatar image.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.data.HostOrderDetailInfo;

public class HostOrderDetailBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 11 to 21 are views found only by id, such as the map, the lists and the contact
	 * buttons. They carry no bound expressions, so the constructor does not untag them.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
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
	// views
	@NonNull
	private final LinearLayout headerLayout;
	@NonNull
	public final android.widget.ImageView backButton;
	@NonNull
	public final com.obnotra.youchong.module.dog.view.ContentScrollView contentScrollView;
	@NonNull
	public final android.widget.FrameLayout frameLayout;
	@NonNull
	public final android.widget.ImageView messageButton;
	@NonNull
	public final android.widget.ImageView phoneButton;
	@NonNull
	private final android.widget.TextView titleText;
	@NonNull
	public final android.widget.ImageView scrollArrow;
	@NonNull
	private final android.widget.TextView statusLabel;
	@NonNull
	private final android.widget.TextView distanceText;
	@NonNull
	public final android.widget.ImageView refreshButton;
	@NonNull
	public final android.support.v7.widget.RecyclerView dogList;
	@NonNull
	private final android.widget.ImageView recipientAvatar;
	@NonNull
	private final android.widget.ImageView statusIcon;
	@NonNull
	private final android.widget.TextView evaluateText;
	@NonNull
	private final android.view.View divider;
	@NonNull
	private final android.widget.LinearLayout actionLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView progressList;
	@NonNull
	public final android.widget.LinearLayout distanceLayout;
	@NonNull
	public final com.obnotra.youchong.module.dog.view.ScrollLayout scrollLayout;
	@NonNull
	public final com.amap.api.maps.MapView mapView;
	@NonNull
	public final android.widget.RelativeLayout titleLayout;
	// variables
	@Nullable
	private boolean scrollUp;
	@Nullable
	private String statusText;
	@Nullable
	private HostOrderDetailInfo orderDetail;
	@Nullable
	private String hintText;
	// bits 0-3: one per variable, bit 4: rebind everything
	private long mDirtyFlags = -1L;

	/**
	 * 22 is the total slot count: slots 0 to 10 come from binding tags in the layout and slots 11
	 * to 21 from sViewsWithIds. Only the tagged views get setTag(null). The final invalidateAll
	 * leaves only bit 4 set, so the first pass fills every group.
	 */
	public HostOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
		this.backButton = (android.widget.ImageView) bindings[13];
		this.contentScrollView = (com.obnotra.youchong.module.dog.view.ContentScrollView) bindings[18];
		this.frameLayout = (android.widget.FrameLayout) bindings[14];
		this.headerLayout = (LinearLayout) bindings[0];
		this.headerLayout.setTag(null);
		this.messageButton = (android.widget.ImageView) bindings[21];
		this.phoneButton = (android.widget.ImageView) bindings[20];
		this.titleText = (android.widget.TextView) bindings[1];
		this.titleText.setTag(null);
		this.scrollArrow = (android.widget.ImageView) bindings[9];
		this.scrollArrow.setTag(null);
		this.statusLabel = (android.widget.TextView) bindings[10];
		this.statusLabel.setTag(null);
		this.distanceText = (android.widget.TextView) bindings[2];
		this.distanceText.setTag(null);
		this.refreshButton = (android.widget.ImageView) bindings[16];
		this.dogList = (android.support.v7.widget.RecyclerView) bindings[19];
		this.recipientAvatar = (android.widget.ImageView) bindings[3];
		this.recipientAvatar.setTag(null);
		this.statusIcon = (android.widget.ImageView) bindings[4];
		this.statusIcon.setTag(null);
		this.evaluateText = (android.widget.TextView) bindings[5];
		this.evaluateText.setTag(null);
		this.divider = (android.view.View) bindings[6];
		this.divider.setTag(null);
		this.actionLayout = (android.widget.LinearLayout) bindings[8];
		this.actionLayout.setTag(null);
		this.progressList = (android.support.v7.widget.RecyclerView) bindings[7];
		this.progressList.setTag(null);
		this.distanceLayout = (android.widget.LinearLayout) bindings[12];
		this.mapView = (com.amap.api.maps.MapView) bindings[15];
		this.scrollLayout = (com.obnotra.youchong.module.dog.view.ScrollLayout) bindings[17];
		this.titleLayout = (android.widget.RelativeLayout) bindings[11];
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Bit 4 (0x10) is part of every mask in executeBindings, so setting it alone refreshes all
	 * four groups.
	 */
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Dispatches by variable id: 38 is the scroll flag, 85 the status text, 32 the order detail
	 * and 25 the hint text. Each setter reports the same id to property listeners, and unknown ids
	 * return false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (38 == variableId) {
			setScrollUp((boolean) variable);
		}
		else if (85 == variableId) {
			setStatusText((String) variable);
		}
		else if (32 == variableId) {
			setOrderDetail((HostOrderDetailInfo) variable);
		}
		else if (25 == variableId) {
			setHintText((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The four setters differ only in the id they report and the bit they OR in: 0x1 scrollUp, 0x2
	 * statusText, 0x4 orderDetail, 0x8 hintText.
	 */
	public void setScrollUp(boolean ScrollUp) {
		this.scrollUp = ScrollUp;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}
	public void setStatusText(@Nullable String StatusText) {
		this.statusText = StatusText;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}
	public void setOrderDetail(@Nullable HostOrderDetailInfo OrderDetail) {
		this.orderDetail = OrderDetail;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}
	@Nullable
	public HostOrderDetailInfo getOrderDetail() {
		return orderDetail;
	}
	public void setHintText(@Nullable String HintText) {
		this.hintText = HintText;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	/**
	 * No observable fields are tracked, so changes reach the views only through the setters.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * All four fields are copied to locals after the flags are cleared. Each block below tests its
	 * own variable's bit combined with 0x10, so untouched groups are skipped.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			boolean scrollUp = this.scrollUp;
			String statusText = this.statusText;
			HostOrderDetailInfo orderDetail = this.orderDetail;
			String hintText = this.hintText;

		// Mask 0x11 pairs the scrollUp bit with the full-rebind bit. The arrow drawable and the
		// statusLabel text are always updated together, so they cannot disagree about direction.
		if ((dirtyFlags & 0x11L) != 0) {

				int scrollArrowAndroidDrawableDrawableIcArrowUpScrollArrowAndroidDrawableDrawableIcArrowDown = 0;
				java.lang.String scrollUp_ = null;

			if((dirtyFlags & 0x11L) != 0) {

					// read scrollUp ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down
					scrollArrowAndroidDrawableDrawableIcArrowUpScrollArrowAndroidDrawableDrawableIcArrowDown = ((scrollUp) ? (R.drawable.ic_arrow_up) : (R.drawable.ic_arrow_down));
					// read scrollUp ? "上滑查看照片" : "下滑返回"
					scrollUp_ = ((scrollUp) ? ("上滑查看照片") : ("下滑返回"));
			}
		if ((dirtyFlags & 0x11L) != 0) {
			android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scrollArrow, getDrawableFromResource(this.scrollArrow, scrollArrowAndroidDrawableDrawableIcArrowUpScrollArrowAndroidDrawableDrawableIcArrowDown));
			android.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, scrollUp_);
		}
		}
		// Mask 0x12 pairs the statusText bit with the full-rebind bit. The value, or its "--"
		// fallback, is written to distanceText.
		if ((dirtyFlags & 0x12L) != 0) {

				// null == statusText
				final boolean statusTextNull = (statusText) == (null);
				// null == statusText ? "--" : statusText
				final java.lang.String statusTextDashDashStatusText = (statusTextNull) ? ("--") : (statusText);

			if((dirtyFlags & 0x12L) != 0) {

					// read null == statusText ? "--" : statusText
					statusText = statusTextDashDashStatusText;
			}
		if ((dirtyFlags & 0x12L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, statusText);
		}
		}
		// When orderDetail is null the three locals keep their defaults: status 0, evaluate state
		// 0 and a null image URL. As a result the avatar is shown and the evaluation group is
		// hidden.
		if ((dirtyFlags & 0x14L) != 0) {

				int recipientAvatarAndroidVisibilityActionLayoutAndroidVisibility = 0;
				int actionLayoutAndroidVisibilityGONE = 0;
				Drawable statusIconDrawable = null;
				java.lang.String orderDetailRecipientImg = null;
				int orderDetailEvaluateState = 0;
				int orderDetailStatus = 0;

				if(orderDetail != null) {
						orderDetailEvaluateState = orderDetail.getEvaluateState();
						orderDetailRecipientImg = orderDetail.getRecipientImg();
						orderDetailStatus = orderDetail.getStatus();
				}
				// the avatar shows before status 3, the evaluation views only at status 3
				recipientAvatarAndroidVisibilityActionLayoutAndroidVisibility = ((orderDetailStatus) < (3)) ? (View.VISIBLE) : (View.GONE);
				// For status 2 the avatar is VISIBLE and the evaluation group GONE, and for status
				// 3 the reverse. For any status above 3, such as 4, both are GONE.
				actionLayoutAndroidVisibilityGONE = ((orderDetailStatus) == (3)) ? (View.VISIBLE) : (View.GONE);
				// Evaluate state 1 picks the happy icon and 2 the common one. Every other value,
				// including 0 from a null detail, picks the dispirited icon.
				if ((orderDetailEvaluateState) == (1)) {
						statusIconDrawable = getDrawableFromResource(this.statusIcon, R.drawable.dog_status_happy_select);
				}
				else {
						statusIconDrawable = getDrawableFromResource(this.statusIcon, ((orderDetailEvaluateState) == (2)) ? (R.drawable.dog_status_common_select) : (R.drawable.dog_status_dispirited_select));
				}

		if ((dirtyFlags & 0x14L) != 0) {
			// One visibility value drives progressList, statusIcon, evaluateText, divider and
			// actionLayout, so they cannot be shown separately. The icon drawable is set even
			// while the icon is hidden.
			this.progressList.setVisibility(actionLayoutAndroidVisibilityGONE);
			this.recipientAvatar.setVisibility(recipientAvatarAndroidVisibilityActionLayoutAndroidVisibility);
			// The avatar loader is called on every pass through this block, with a null URL when
			// there is no order detail.
			ImageBindingAdapter.loadCircleAvatar(this.recipientAvatar, orderDetailRecipientImg);
			android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
			this.statusIcon.setVisibility(actionLayoutAndroidVisibilityGONE);
			this.evaluateText.setVisibility(actionLayoutAndroidVisibilityGONE);
			this.divider.setVisibility(actionLayoutAndroidVisibilityGONE);
			this.actionLayout.setVisibility(actionLayoutAndroidVisibilityGONE);
		}
		}
		// Mask 0x18 pairs the hintText bit with the full-rebind bit. The value, or "--" when it is
		// null, ends up on titleText.
		if ((dirtyFlags & 0x18L) != 0) {

				// null == hintText
				final boolean hintTextNull = (hintText) == (null);
				// null == hintText ? "--" : hintText
				final java.lang.String hintTextDashDashHintText = (hintTextNull) ? ("--") : (hintText);

			if((dirtyFlags & 0x18L) != 0) {

					// read null == hintText ? "--" : hintText
					hintText = hintTextDashDashHintText;
			}
		if ((dirtyFlags & 0x18L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hintText);
		}
		}
	}

}
