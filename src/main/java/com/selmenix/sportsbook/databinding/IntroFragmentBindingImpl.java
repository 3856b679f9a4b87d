/*
 * Binds the payment intro screen to a PaymentViewModel, switching views on its busy flag and
 * forwarding clicks. executeBindings gets the ObservableBoolean from isProcessing, registers it as
 * local field 0, and derives busyGet and its inverse. A later change to that field comes back
 * through a(int, int) and onChangeBusy, which set bit 0x1 so the next pass recomputes visibility.
 * Three click listeners are attached on the full bind and dispatch through handleClick.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class IntroFragmentBindingImpl extends IntroFragmentBinding implements ClickListener.ItemClickHandler {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	private static final android.util.SparseIntArray sViewsWithIds;

	/**
	 * Bits are 0x1 busy changed, 0x2 viewModel, 0x4 navController and 0x8 full bind. The
	 * constructor's invalidateAll replaces the initial -1 with 0x8.
	 */
	private long mDirtyFlags = -1;

	/**
	 * Callbacks 3, 1 and 2 go to primaryButton, closeButton and skipButton, matching the cases in
	 * handleClick.
	 */
	private final android.view.View.OnClickListener mCallback3;

	private final android.view.View.OnClickListener mCallback1;

	private final android.view.View.OnClickListener mCallback2;

	static {
		sIncludes = null;
		// Only these three views are mapped by ID, to slots 8 to 10 of the 11-slot array.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.background_header, 8);

		sViewsWithIds.put(R.id.header_title, 9);

		sViewsWithIds.put(R.id.loading_progress, 10);

	}

	public IntroFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private IntroFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (View) bindings[8], (DisableButton) bindings[6], (SlidingConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[9], (FrameLayout) bindings[7], (ProgressBar) bindings[10], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[3]);
		// Tags are cleared on slots 0 to 7. loadingProgress at slot 10 is never written in this
		// class.
		this.primaryButton.setTag(null);
		this.rootLayout.setTag(null);
		this.closeButton.setTag(null);
		this.skipButton.setTag(null);
		this.contentContainer.setTag(null);
		this.footerText.setTag(null);
		this.footerLink.setTag(null);
		this.logo.setTag(null);
		setRootTag(root);
		this.mCallback3 = new ClickListener(this, 3);
		this.mCallback1 = new ClickListener(this, 1);
		this.mCallback2 = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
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
		switch (localFieldId) {
			case 0 :
				// Only local field 0 exists; any other id returns false.
				return onChangeBusy(fieldId);
		}
		return false;
	}
	// Local field 0 is the view model's busy flag.
	private boolean onChangeBusy(int fieldId) {
		switch (fieldId) {
			// Field id 0 is the only change handled. Setting 0x1, which is part of the 0xb mask,
			// makes the next executeBindings recompute visibility.
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean a(Object variable) {
		return false;
	}

	@Override
	public final void setViewModel(PaymentViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	public final void setNavController(androidx.navigation.NavDirections NavController) {
		this.navController = NavController;
		synchronized(this) {
			// 0x4 is in neither 0xb nor 0x8, so a new navController changes no view; handleClick
			// reads it at click time.
			mDirtyFlags |= 0x4;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selmenix.globalPayment.presenter.PaymentViewModel viewModel = this.viewModel;
		androidx.databinding.ObservableBoolean busy = null;
		boolean busyFalse = false;
		boolean busyGet = false;

		// 0xb is 0x8 | 0x2 | 0x1, covering a full bind, a new view model or a busy change.
		// Registration runs even when busy is null, so setting a null view model also drops the
		// old flag from field 0.
		long andTmp0 = dirtyFlags & 0xbL;
		if (andTmp0 != 0) {
			if (viewModel != null) {
				busy = viewModel.isProcessing();
			}
			updateRegistration(0, busy);
			if (busy != null) {
				busyGet = busy.get();
			}
			// With no view model or no flag, busyGet stays false and busyFalse is true. For
			// example, a flag holding true gives busyGet true and busyFalse false.
			busyFalse = !busyGet;
		}
		if ((dirtyFlags & 0x8) != 0) {
			this.primaryButton.setOnClickListener(this.mCallback3);
			this.closeButton.setOnClickListener(this.mCallback1);
			this.skipButton.setOnClickListener(this.mCallback2);
		}
		// While busy only the content container is shown.
		if ((dirtyFlags & 0xb) != 0) {
			// When the screen is not busy, the button, both footer texts and the logo get true,
			// and contentContainer gets false.
			BindingAdapters.setVisible(this.primaryButton, busyFalse);
			BindingAdapters.setVisible(this.contentContainer, busyGet);
			BindingAdapters.setVisible(this.footerText, busyFalse);
			BindingAdapters.setVisible(this.footerLink, busyFalse);
			BindingAdapters.setVisible(this.logo, busyFalse);
		}
	}
	@Override
	public final void handleClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			case 3: {
				// The primary button calls showBankList on the view model set at click time. A
				// null view model makes the click do nothing.
				PaymentViewModel viewModel = this.viewModel;
				boolean viewModelNotNull = ((viewModel) != (null));
				if (viewModelNotNull) {
					viewModel.showBankList();
				}
				break;
			}
			case 2: {
				PaymentViewModel viewModel = this.viewModel;
				// The skip button hands the stored navController, which is null until
				// setNavController runs, to the view model.
				androidx.navigation.NavDirections navController = this.navController;
				boolean viewModelNotNull = ((viewModel) != (null));
				if (viewModelNotNull) {
					viewModel.setNavController(navController);
				}
				break;
			}
			case 1: {
				PaymentViewModel viewModel = this.viewModel;
				boolean viewModelNotNull = ((viewModel) != (null));
				if (viewModelNotNull) {
					viewModel.clearErrors();
				}
				break;
			}
		}
	}
}
