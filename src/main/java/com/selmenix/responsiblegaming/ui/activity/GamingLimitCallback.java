/*
 * Receives the result of the gaming-limit request and updates the activity's screen. Both outcomes
 * fade the progress bar out and hand the rest to ButtonAnimationEndRunnable. An error restores the
 * button and shows the error, and success hides the button area and shows a dialog whose OK button
 * leaves the screen.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.responsiblegaming.api.SetGamingLimitCall;

final class GamingLimitCallback implements SetGamingLimitCall.SetGamingLimitCallback {
  final SetSelfExclusionActivity activity;

  GamingLimitCallback(SetSelfExclusionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String s) {
    // The response can arrive after the activity has started finishing; in that case no views are
    // touched and no dialog is shown.
    if (activity.isFinishing()) return;
    final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
    progressBar.animate().alpha(0).withEndAction(new ButtonAnimationEndRunnable(activity, progressBar, R.string.button_log_in_to_self_exclude));
    activity.showError(new ErrorResponse(s));
  }

  @Override
  public void onSuccess() {
    if (activity.isFinishing()) return;
    final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
    progressBar.animate().alpha(0).withEndAction(new ButtonAnimationEndRunnable(activity, progressBar, -1));
    final MessageDialog alert = new MessageDialog(activity);
    alert.setTitle(R.string.dialog_success_title);
    alert.setMessage(R.string.dialog_message_set_self_exclusion_success);
    alert.setPositiveButton(R.string.ok, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        alert.dismiss();
        activity.onBackPressed();
      }
    });
    alert.show();
  }
}
