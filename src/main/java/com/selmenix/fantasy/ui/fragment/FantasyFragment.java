/*
 * Base for the fantasy fragments: casts the host to BaseActivity, shows errors in a MessageDialog
 * with a single OK button, and reports the fragment unavailable once it has no view, no activity
 * or a finishing activity. hasPendingData and onRetry are final no-ops, so no subclass can report
 * pending data or retry through them.
 */
package com.selmenix.fantasy.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;

public class FantasyFragment extends BaseFragment {

	@Override
	public final BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	@Override
	public void showErrorDialog(ErrorResponse error) {
		final MessageDialog dialog = new MessageDialog(getActivity());
		dialog.setTitle(R.string.dialog_error_title);
		dialog.setMessage(error.message);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public boolean isUnavailable() {
		return getView() == null || getActivity() == null || getActivity().isFinishing();
	}

	/*
	* No Data Methods
	* */

	@Override
	public final boolean hasPendingData() {
		return false;
	}

	@Override
	public final void onRetry() {

	}
}
