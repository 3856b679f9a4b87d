/*
 * Finishes the screen's post-request state once the progress bar's fade-out ends. The bar is made
 * invisible, then either the whole button area fades out and is hidden, or the button is
 * re-enabled with a new label.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.ViewUtils;

final class ButtonAnimationEndRunnable implements Runnable {
  final SetSelfExclusionActivity activity;
  final ProgressBar progressBar;
  final int textRes;

  ButtonAnimationEndRunnable(SetSelfExclusionActivity activity, ProgressBar progressBar, int textRes) {
    this.activity = activity;
    this.progressBar = progressBar;
    this.textRes = textRes;
  }

  @Override
  public void run() {
    progressBar.setVisibility(View.INVISIBLE);
    // A textRes of -1 is the success signal from the callbacks; any other value is a string
    // resource shown on the re-enabled button.
    if (textRes == -1) {
      View buttonLayout = activity.findViewById(R.id.button_layout);
      buttonLayout.animate().alpha(0).withEndAction(new Runnable() {
        @Override
        public void run() {
          activity.findViewById(R.id.button_layout).setVisibility(View.INVISIBLE);
        }
      });
    } else {
      TextView button = (TextView) activity.findViewById(R.id.button);
      button.setEnabled(true);
      ViewUtils.setTextFromResource(button, textRes);
    }
  }
}
