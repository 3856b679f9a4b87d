/*
 * Settings page showing whether biometric sign-on is configured, with one row to set it up or
 * re-authenticate and, when configured, a row to clear it. Every visibility and the ACTIVE or NOT
 * CONFIGURED status come from SsoPreferences.isSingleSignOnConfigured when the view is built, and
 * the clear action re-reads it to refresh the same views in place. Tapping the option row routes
 * by state: unconfigured opens SetBiometricsActivity, while configured opens SSOAuthListener when
 * WalletPreferences holds any key and SSOeWalletLoginActivity otherwise.
 */
package com.selmenix.wallet.ui.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.activities.SSOAuthListener;
import com.selmenix.wallet.ui.activities.SSOeWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SetBiometricsActivity;

public class BiometricsSettingsFragment extends Fragment {
    private static final String TAG = "c";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_biometrics_settings, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackground(ContentManager.getAccountBgGradient());
        RelativeLayout headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setBackgroundColor(ContentManager.getBgTitleAccountColor());

        // Both rows appear only while sign-on is configured; clear_now opens the confirmation
        // dialog.
        RelativeLayout disableSSOLayout = view.findViewById(R.id.clear_now);
        RelativeLayout enabledSSOLayout = view.findViewById(R.id.clear_biometric);

        disableSSOLayout.setBackground(ContentManager.getListAccountGradient());
        disableSSOLayout.setVisibility(SsoPreferences.isSingleSignOnConfigured() ? View.VISIBLE : View.GONE);
        disableSSOLayout.setOnClickListener(v -> {

            MessageDialog alertDialog = new MessageDialog(getActivity());
            alertDialog.setTitle("Clearing Your Biometrics");
            alertDialog.setMessage("Are you sure you want to clear your biometrics?");
            // Clears only if sign-on is still configured when Clear is tapped, so confirming a
            // second dialog after clearing changes nothing.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Clear", button -> {
                alertDialog.dismiss();

                if (SsoPreferences.isSingleSignOnConfigured()) {

                    // After clearing, the flag is read again rather than assumed false, and the
                    // views below follow whatever it now returns.
                    WalletPreferences.clearSingleSignOnData();
                    final View root = getView();
                    // The dialog can outlive the fragment's view; with no view the data is still
                    // cleared but nothing is redrawn.
                    if (root == null) {

                        return;
                    }


                    ((RelativeLayout) root.findViewById(R.id.clear_now)).setVisibility(SsoPreferences.isSingleSignOnConfigured() ? View.VISIBLE : View.GONE);
                    ((RelativeLayout) root.findViewById(R.id.clear_biometric)).setVisibility(SsoPreferences.isSingleSignOnConfigured() ? View.VISIBLE : View.GONE);


                    TextView status = root.findViewById(R.id.status);
                    status.setTextColor(SsoPreferences.isSingleSignOnConfigured() ? ContentManager.getTextOnColor() : ContentManager.getTextOffColor());
                    status.setTypeface(TypefaceManager.quaternaryTypeface);
                    // Uses the same wording and colours as onViewCreated so a refreshed status
                    // looks like a freshly built one.
                    status.setText(SsoPreferences.isSingleSignOnConfigured() ? "ACTIVE" : "NOT CONFIGURED");
                }
            });

            alertDialog.setNegativeButton("Go Back", button -> {
                alertDialog.dismiss();
            });
            alertDialog.show();

        });

        // enabledSSOLayout follows the same visibility rule as the clear row.
        enabledSSOLayout.setVisibility(SsoPreferences.isSingleSignOnConfigured() ? View.VISIBLE : View.GONE);
        View clearPinLayout = view.findViewById(R.id.biometric_option_content);
        clearPinLayout.setBackground(ContentManager.getListAccountGradient());
        // Returns without action if the fragment is no longer attached to an activity; each branch
        // uses the same slide-up entry animation.
        clearPinLayout.setOnClickListener(v -> {
            if (getActivity() == null)
                return;
            if (!SsoPreferences.isSingleSignOnConfigured()) {
                getActivity().startActivity(SetBiometricsActivity.newIntent(getActivity()));
                getActivity().overridePendingTransition(R.anim.push_slide_up, R.anim.stay);
            } else {
                // With sign-on configured, hasAnyKey decides between the SSOAuthListener screen
                // and a fresh eWallet login.
                if (WalletPreferences.hasAnyKey()) {
                    getActivity().startActivity(new Intent(getActivity(), SSOAuthListener.class));
                    getActivity().overridePendingTransition(R.anim.push_slide_up, R.anim.stay);

                } else {
                    getActivity().startActivity(SSOeWalletLoginActivity.createIntent(getActivity()));
                    getActivity().overridePendingTransition(R.anim.push_slide_up, R.anim.stay);
                }
            }



        });

        TextView title = view.findViewById(R.id.biometrics_title);
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        title.setTextColor(ContentManager.getTextTitleAccountColor());
        ImageButton backButton = view.findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(v -> {

            // Back pops the fragment back stack rather than finishing the activity.
            getFragmentManager().popBackStack();
        });

        TextView titleText = view.findViewById(R.id.title);
        titleText.setTypeface(TypefaceManager.quaternaryTypeface);
        titleText.setTextColor(ContentManager.getTextAccountColor());

        TextView description = view.findViewById(R.id.description);
        description.setTypeface(TypefaceManager.quaternaryTypeface);
        description.setTextColor(ContentManager.getTextSubheadingAccountColor());

        TextView statusLabel = view.findViewById(R.id.status_title);
        statusLabel.setTextColor(ContentManager.getTextHeadingAccountColor());
        statusLabel.setTypeface(TypefaceManager.primaryTypeface);

        TextView status = view.findViewById(R.id.status);
        status.setTextColor(SsoPreferences.isSingleSignOnConfigured() ? ContentManager.getTextOnColor() : ContentManager.getTextOffColor());
        status.setTypeface(TypefaceManager.quaternaryTypeface);
        status.setText(SsoPreferences.isSingleSignOnConfigured() ? "ACTIVE" : "NOT CONFIGURED");

        TextView clearTitle = view.findViewById(R.id.clear_biometric_title);
        clearTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        clearTitle.setTextColor(ContentManager.getTextAccountColor());

        TextView warningText = view.findViewById(R.id.warning_text);
        warningText.setTypeface(TypefaceManager.quaternaryTypeface);
        warningText.setTextColor(ContentManager.getTextSubheadingAccountColor());

        TextView clearNowText = view.findViewById(R.id.clear_now_text);
        clearNowText.setTypeface(TypefaceManager.quaternaryTypeface);
        clearNowText.setTextColor(ContentManager.getTextSubheadingAccountColor());

        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContentManager.getCloudGraphic());

        ((ImageView) view.findViewById(R.id.warning_icon)).setImageDrawable(ContentManager.getWarningIcon());
        ((ImageView) view.findViewById(R.id.clear_now_icon)).setImageDrawable(ContentManager.getDropdownOffDrawable());

        ((ImageView) view.findViewById(R.id.next_arrow)).setImageDrawable(ContentManager.getDropdownOffDrawable());

    }

}
