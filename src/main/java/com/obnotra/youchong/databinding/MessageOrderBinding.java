/*
 * Binds a MessageOrderInfo and a click listener to a relative-layout row: an unread marker is
 * shown or hidden from the message's read state, and the listener is attached to the whole row.
 * Each setter sets its own bit (message 0x1, listener 0x2) and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock and updates
 * only the views whose inputs changed. A listener change alone therefore never touches the
 * marker's visibility.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.module.mine.data.MessageOrderInfo;

public class MessageOrderBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The title view is located by its id through slot 2, so unlike the other views its tag is
		// not cleared in the constructor.
		sViewsWithIds.put(R.id.title, 2);
	}

	// views
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final TextView titleView;
	@NonNull
	private final TextView unreadView;
	@Nullable
	private MessageOrderInfo message;
	@Nullable
	private View.OnClickListener clickListener;
	// runtime
	private long dirtyFlags = -1L;

	public MessageOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Three slots are mapped: 0 is the root row, 1 is the unread marker and 2 is the title.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.unreadView = (TextView) bindings[1];
		this.unreadView.setTag(null);
		this.titleView = (TextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (43 == variableId) {
			setMessage((MessageOrderInfo) variable);
		} else if (54 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			return false;
		}
		return true;
	}

	public void setMessage(@Nullable MessageOrderInfo message) {
		this.message = message;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Nullable
	public MessageOrderInfo getMessage() {
		return this.message;
	}

	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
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
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// 0x5 = message bit 0x1 | full-refresh bit 0x4.
		long dataOffset = dirtyFlags & 0x5L;
		MessageOrderInfo message = this.message;
		int readVisibility = 0;
		boolean isRead = false;
		View.OnClickListener clickListener = this.clickListener;
		if (dataOffset != 0) {
			// A null message counts as unread, so the marker stays visible.
			isRead = (message != null) ? message.isRead() : false;
			if (dataOffset != 0) {
				dirtyFlags |= isRead ? 0x10 : 0x8;
			}

			// The unread marker shows only while the message is unread.
			readVisibility = isRead ? View.GONE : View.VISIBLE;
		}
		// 0x6 = listener bit | full-refresh bit. After only setClickListener the flags are 0x2, so
		// the click is rebound but the visibility branch below is skipped.
		if ((0x6L & dirtyFlags) != 0) {
			ViewBindings.bindOnClick(this.rootLayout, clickListener);
		}
		// Same mask as the branch that computes readVisibility, so the value applied here was
		// always freshly derived.
		if ((dirtyFlags & 0x5L) != 0) {
			this.unreadView.setVisibility(readVisibility);
		}
	}

}
