/*
 * Shows two mutually exclusive check options for in-play odds and keeps them in step with the
 * "inPlayBettingOdds" string setting, where "0" means neither, "1" the first option and "2" the
 * second. onViewCreated themes the screen, reads the setting to set both check marks, and
 * registers the fragment as a preferences listener; onDestroyView unregisters it. A click toggles
 * the tapped option and clears the other if both end up checked. It then writes the resulting code
 * back, which in turn fires onSharedPreferenceChanged to re-read the stored value.
 */
package com.selmenix.wallet.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

public class InPlayOddsFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private CheckedTextView placeWhenBetterOption;
    private CheckedTextView placeWhenChangeOption;

    public InPlayOddsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.in_play_fragment_settings_preference, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setBackground(view, ContentManager.getDefaultBackgroundGradient());

        TextView titleText = (TextView) view.findViewById(R.id.prefs_title_text);
        titleText.setBackgroundColor(ContentManager.getSubHeadingBackgroundColor());
        titleText.setTextColor(ContentManager.getSettingsDetailTitleTextColor());
        titleText.setText(getString(R.string.in_play_betting_odds_settings_title));
        titleText.setTypeface(TypefaceManager.quaternaryTypeface);

        SharedPreferences context = SettingsScreenItems.getPreferences();
        // The setting is kept as a string; a missing key reads as "0" and leaves both options
        // unchecked, while a non-integer string makes parseInt throw.
        String option = context.getString("inPlayBettingOdds", "0");
        int betOption = Integer.parseInt(option);

        placeWhenBetterOption = (CheckedTextView) view.findViewById(R.id.bet_option_place_when_better);
        placeWhenBetterOption.setTextColor(ContentManager.getCellTextColorStates());
        placeWhenBetterOption.setCheckMarkDrawable(ContentManager.getSelectToggleSelector());
        placeWhenBetterOption.setOnClickListener(optionClickListener);
        placeWhenBetterOption.setChecked(betOption == 1);

        placeWhenChangeOption = (CheckedTextView) view.findViewById(R.id.bet_option_place_when_change);
        placeWhenChangeOption.setTextColor(ContentManager.getCellTextColorStates());
        placeWhenChangeOption.setCheckMarkDrawable(ContentManager.getSelectToggleSelector());
        placeWhenChangeOption.setOnClickListener(optionClickListener);
        placeWhenChangeOption.setChecked(betOption == 2);

        // Registered only after both option fields are assigned, because the change callback
        // writes to them; onDestroyView removes it before those views go away.
        SettingsScreenItems.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        SettingsScreenItems.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    private final View.OnClickListener optionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckedTextView option = (CheckedTextView) v;
            option.toggle();

            // The two options are mutually exclusive
            if (placeWhenBetterOption.isChecked() && placeWhenChangeOption.isChecked()) {
                // Example: with the second option checked, tapping the first checks it too, so
                // both are checked; v is the first option, so the second is toggled off and "1" is
                // saved.
                if (v == placeWhenBetterOption) {
                    placeWhenChangeOption.toggle();
                } else {
                    placeWhenBetterOption.toggle();
                }
            }

            // Tapping an option that is already checked just unchecks it, so both end up unchecked
            // and "0" is stored.
            String value = placeWhenBetterOption.isChecked() ? "1" : placeWhenChangeOption.isChecked() ? "2" : "0";
            SettingsScreenItems.getPreferences().edit().putString("inPlayBettingOdds", value).apply();
        }
    };

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SharedPreferences context = SettingsScreenItems.getPreferences();
        String option = context.getString("inPlayBettingOdds", "0");
        int betOption = Integer.parseInt(option);

        placeWhenBetterOption.setChecked(betOption == 1);
        placeWhenChangeOption.setChecked(betOption == 2);
    }
}
