/*
 * Binds the header layout as a plain class outside the data binding base, looking up each child
 * view by id under a title layout root and keeping the results in final fields. bind is the only
 * way to build an instance, since the constructor is private. It checks each required view in turn
 * and fails fast, naming the first id it could not find.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.CheckedImageButton;
import com.selmenix.sportsbook.ui.views.TitleLayout;

public final class HeaderBinding {
  @NonNull
  private final TitleLayout rootView;

  @NonNull
  public final ImageButton accountButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final CheckedImageButton menuButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  private HeaderBinding(@NonNull TitleLayout rootView, @NonNull ImageButton accountButton,
      @NonNull ImageButton backButton, @NonNull ImageView headerImage,
      @NonNull TitleLayout titleLayout, @NonNull CheckedImageButton menuButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.backButton = backButton;
    this.headerImage = headerImage;
    this.titleLayout = titleLayout;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the
    // missing view and the error below names it. For example, if the back button is absent, the
    // search stops there and the later ids are never tried.
    missingId: {
      id = R.id.header_account_button;
      ImageButton accountButton = rootView.findViewById(id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.header_back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The root itself serves as the title layout. This cast throws ClassCastException if bind is
      // given a view of another type, before any later lookup runs.
      TitleLayout titleLayout = (TitleLayout) rootView;

      id = R.id.header_menu_button;
      CheckedImageButton menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.header_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new HeaderBinding((TitleLayout) rootView, accountButton, backButton, headerImage,
          titleLayout, menuButton, progressBar, titleText);
    }
    // Reached only through a break; turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
