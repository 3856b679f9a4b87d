/*
 * Receives the result of the dated self-exclusion request and drives the same progress-bar
 * fade-out as the gaming-limit callback. The button is restored on error, and on success the
 * button area is hidden and a dialog confirms the exclusion.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.responsiblegaming.api.SetSelfExclusionCall;

final class SelfExclusionCallback implements SetSelfExclusionCall.SetSelfExclusionCallback {
  final SetSelfExclusionActivity activity;

  SelfExclusionCallback(SetSelfExclusionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String message) {
    // Skipped once the activity is finishing, so a closing screen gets no view changes or dialogs.
    if (activity.isFinishing()) return;
    final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
    progressBar.animate().alpha(0).withEndAction(new ButtonAnimationEndRunnable(activity, progressBar, R.string.button_log_in_to_self_exclude));
    activity.showError(new ErrorResponse(message));
  }

  @Override
  public void onSuccess() {
    if (activity.isFinishing()) return;
    final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
    progressBar.animate().alpha(0).withEndAction(new ButtonAnimationEndRunnable(activity, progressBar, -1));

    // The first message goes through Html.fromHtml, so its markup is reduced to text, and the
    // second message follows it on a new line.
    StringBuilder message = new StringBuilder()
        .append(Html.fromHtml(activity.getString(R.string.dialog_message_self_exclusion_success)))
        .append("\n")
        .append(activity.getString(R.string.dialog_message_self_exclusion_done));

    final MessageDialog alert = new MessageDialog(activity);
    alert.setTitle(null);
    alert.setMessage(message);
    alert.setPositiveButton(R.string.ok, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        alert.dismiss();
        // Dismissing first and then going back leaves the screen only after the user acknowledges
        // the result.
        activity.onBackPressed();
      }
    });
    alert.show();
  }
}
