/*
 * Implements the deposit success binding by tracking changed values in a bit mask and applying
 * only those in executeBindings. Each setter stores its value, sets one bit and requests a rebind.
 * executeBindings takes and clears the mask under a lock. Then, for each of amount, date, detail,
 * note and status, it writes the value text and the visibility of the label and value views. Click
 * listeners are attached on the full bind and route through handleClick to whatever view model is
 * set at click time.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class DepositSucceedBindingImpl extends DepositSucceedBinding implements ClickListener.ItemClickHandler {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	/**
	 * Maps view IDs to slots 13 to 19 of the bindings array; executeBindings never writes to these
	 * seven views.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;

	/**
	 * Bits are 0x1 amount, 0x2 viewModel, 0x4 detail, 0x8 date, 0x10 status, 0x20 note and 0x40
	 * full bind. The field starts at -1 (all bits set), and the constructor's invalidateAll then
	 * replaces it with 0x40.
	 */
	private long mDirtyFlags = -1;

	/**
	 * mCallback2 goes to submitButton and mCallback1 to backButton. Their ids, 2 and 1, match the
	 * cases in handleClick.
	 */
	private final android.view.View.OnClickListener mCallback2;

	private final android.view.View.OnClickListener mCallback1;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.background_header, 13);

		sViewsWithIds.put(R.id.header_title, 14);

		sViewsWithIds.put(R.id.icon, 15);

		sViewsWithIds.put(R.id.title, 16);

		sViewsWithIds.put(R.id.description, 17);

		sViewsWithIds.put(R.id.title_barrier, 18);

		sViewsWithIds.put(R.id.vip_logo, 19);

	}

	public DepositSucceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 20-slot array with one slot per view. The private constructor casts
		// each slot to the type the base constructor expects.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	private DepositSucceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (View) bindings[13], (DisableButton) bindings[12], (SlidingConstraintLayout) bindings[0], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[14], (ImageView) bindings[15], (TextView) bindings[16], (Barrier) bindings[18], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (ImageView) bindings[19]);
		// Tags are cleared on the views at slots 0 to 12 before setRootTag; the ID-mapped views at
		// slots 13 to 19 are not touched.
		this.amountLabel.setTag(null);
		this.amountValue.setTag(null);
		this.submitButton.setTag(null);
		this.rootLayout.setTag(null);
		this.dateLabel.setTag(null);
		this.dateValue.setTag(null);
		this.backButton.setTag(null);
		this.detailLabel.setTag(null);
		this.detailValue.setTag(null);
		this.noteLabel.setTag(null);
		this.noteValue.setTag(null);
		this.statusLabel.setTag(null);
		this.statusValue.setTag(null);
		setRootTag(root);
		// The callbacks are assigned before invalidateAll, so the pending full bind has both
		// listeners to attach.
		this.mCallback2 = new ClickListener(this, 2);
		this.mCallback1 = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs. 0x40 is part of every mask that executeBindings tests,
				// so any earlier bits are covered anyway.
				mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean a(int localFieldId, int fieldId) {
		// No local field is ever registered in this binding, so there is nothing to handle here.
		return false;
	}

	@Override
	public final boolean a(Object variable) {
		return false;
	}

	@Override
	public final void setAmount(String Amount) {
		this.amount = Amount;
		synchronized(this) {
			// Only bit 0x1 is set, so the next executeBindings rewrites the amount views and skips
			// the other four groups.
			mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public final void setViewModel(PaymentViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// No block in executeBindings tests 0x2; the view model matters only when handleClick
			// reads it.
			mDirtyFlags |= 0x2;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	public final void setDetail(String Detail) {
		this.detail = Detail;
		synchronized(this) {
			mDirtyFlags |= 0x4;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}

	@Override
	public final void setDate(String Date) {
		this.date = Date;
		synchronized(this) {
			mDirtyFlags |= 0x8;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	public final void setStatus(String Status) {
		this.status = Status;
		synchronized(this) {
			mDirtyFlags |= 0x10;
		}
		notifyPropertyChanged(73);
		super.requestRebind();
	}

	@Override
	public final void setNote(String Note) {
		this.note = Note;
		synchronized(this) {
			mDirtyFlags |= 0x20;
		}
		notifyPropertyChanged(72);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The snapshot and clear happen under the lock. A setter that runs during binding sets
			// a fresh bit and requests another rebind instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The fields are copied to locals so that one pass uses a single consistent value for each
		// text.
		java.lang.String amount = this.amount;
		java.lang.String detail = this.detail;
		java.lang.String date = this.date;
		java.lang.String status = this.status;
		java.lang.String note = this.note;
		boolean amountIsNotEmpty = false;
		boolean detailIsNotEmpty = false;
		boolean dateIsNotEmpty = false;
		boolean statusIsNotEmpty = false;
		boolean noteIsNotEmpty = false;

		// Each mask pairs a value's own bit with 0x40. For example, after only setDate, dirtyFlags
		// is 0x8. Then 0x8 & 0x48 is nonzero, so dateIsNotEmpty is computed, while 0x8 & 0x41 is
		// zero, so amountIsNotEmpty keeps its default and is never used.
		long andTmp0 = dirtyFlags & 0x41L;
		if (andTmp0 != 0) {
			// TextUtils.isEmpty treats null and "" alike, so a null amount and an empty amount
			// both give false.
			amountIsNotEmpty = !android.text.TextUtils.isEmpty(amount);
		}
		andTmp0 = dirtyFlags & 0x44L;
		if (andTmp0 != 0) {
			detailIsNotEmpty = !android.text.TextUtils.isEmpty(detail);
		}
		andTmp0 = dirtyFlags & 0x48L;
		if (andTmp0 != 0) {
			dateIsNotEmpty = !android.text.TextUtils.isEmpty(date);
		}
		andTmp0 = dirtyFlags & 0x50L;
		if (andTmp0 != 0) {
			statusIsNotEmpty = !android.text.TextUtils.isEmpty(status);
		}
		andTmp0 = dirtyFlags & 0x60L;
		if (andTmp0 != 0) {
			noteIsNotEmpty = !android.text.TextUtils.isEmpty(note);
		}
		// Each label and its value are only shown when the value text is not empty.
		if ((dirtyFlags & 0x41) != 0) {
			BindingAdapters.setVisible(this.amountLabel, amountIsNotEmpty);
			// The text is written even when it is empty, so clearing a value also replaces the
			// view's old text.
			TextViewBindingAdapter.setText(this.amountValue, amount);
			BindingAdapters.setVisible(this.amountValue, amountIsNotEmpty);
		}
		if ((dirtyFlags & 0x40) != 0) {
			// The listeners are attached only when bit 0x40 is set, which happens after
			// construction or after a later invalidateAll.
			this.submitButton.setOnClickListener(this.mCallback2);
			this.backButton.setOnClickListener(this.mCallback1);
		}
		if ((dirtyFlags & 0x48) != 0) {
			BindingAdapters.setVisible(this.dateLabel, dateIsNotEmpty);
			TextViewBindingAdapter.setText(this.dateValue, date);
			BindingAdapters.setVisible(this.dateValue, dateIsNotEmpty);
		}
		if ((dirtyFlags & 0x44) != 0) {
			BindingAdapters.setVisible(this.detailLabel, detailIsNotEmpty);
			TextViewBindingAdapter.setText(this.detailValue, detail);
			BindingAdapters.setVisible(this.detailValue, detailIsNotEmpty);
		}
		if ((dirtyFlags & 0x60) != 0) {
			BindingAdapters.setVisible(this.noteLabel, noteIsNotEmpty);
			TextViewBindingAdapter.setText(this.noteValue, note);
			BindingAdapters.setVisible(this.noteValue, noteIsNotEmpty);
		}
		if ((dirtyFlags & 0x50) != 0) {
			BindingAdapters.setVisible(this.statusLabel, statusIsNotEmpty);
			TextViewBindingAdapter.setText(this.statusValue, status);
			BindingAdapters.setVisible(this.statusValue, statusIsNotEmpty);
		}
	}
	@Override
	public final void handleClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 2: {
				// The view model is read when the click happens. If it is still null, the submit
				// click does nothing.
				PaymentViewModel viewModel = this.viewModel;
				boolean viewModelNotNull = ((viewModel) != (null));
				if (viewModelNotNull) {
					viewModel.validateCard();
				}
				break;
			}
			case 1: {
				PaymentViewModel viewModel = this.viewModel;
				boolean viewModelNotNull = ((viewModel) != (null));
				if (viewModelNotNull) {
					// For the back button, clearErrors is the only call made.
					viewModel.clearErrors();
				}
				break;
			}
		}
	}
}
