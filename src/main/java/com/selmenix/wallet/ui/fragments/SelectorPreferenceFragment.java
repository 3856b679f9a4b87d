/*
 * Presents a two-state SelectorPreference as an on/off switch flanked by its two labels, with an
 * OK button to commit. newInstance stores the preference in the arguments and onCreate reads it
 * back. onCreateView sets the switch from the stored value or, when there is none, from
 * defaultIndex. On OK the switch position picks index 0 or 1 of getValues(); that value is
 * validated, saved and passed to the change listener before the back stack is popped.
 */
package com.selmenix.wallet.ui.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.preferences.settings.SelectorPreference;

public class SelectorPreferenceFragment extends BaseFragment {

    private static final String KEY_PREFIX = SelectorPreferenceFragment.class.getName() + "::";
    private static final String KEY_PREFERENCE = KEY_PREFIX + "Preference";

    private SelectorPreference preference;

    /**
     * Returns new instance of SelectorPreferenceFragment
     *
     * @param preference preference
     * @return new instance of SelectorPreferenceFragment
     */
    public static Fragment newInstance(SelectorPreference preference) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PREFERENCE, preference);

        SelectorPreferenceFragment fragment = new SelectorPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This needs the arguments set by newInstance; without them getArguments() is null and
        // this line throws.
        this.preference = (SelectorPreference) getArguments().getSerializable(KEY_PREFERENCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selector_preference, container, false);

        ViewUtils.setBackground(view, ContentManager.getDefaultBackgroundGradient());

        TextView titleText = (TextView) view.findViewById(R.id.prefs_title_text);
        titleText.setBackgroundColor(ContentManager.getSubHeadingBackgroundColor());
        int detailTitleTextColor = ContentManager.getSettingsDetailTitleTextColor();
        titleText.setTextColor(detailTitleTextColor == 0 ? ContentManager.getCellNormalTextColor() : detailTitleTextColor);
        titleText.setText(preference.getTitle());
        titleText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView offText = (TextView) view.findViewById(R.id.selector_preference_off_text);
        offText.setTextColor(getSelectorTextColor());
        // Index 0 of the labels and values is the off side and index 1 the on side, so both arrays
        // need at least two entries.
        offText.setText(preference.getLabels()[0]);
        offText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView onText = (TextView) view.findViewById(R.id.selector_preference_on_text);
        onText.setTextColor(getSelectorTextColor());
        onText.setText(preference.getLabels()[1]);
        onText.setTypeface(TypefaceManager.quaternaryTypeface);

        Switch switchView = (Switch) view.findViewById(R.id.selector_preference_switch);

        boolean checked = false;
        // With no stored value, any defaultIndex other than 0 turns the switch on (for example,
        // defaultIndex 1 gives checked). Otherwise the switch is on only when the stored value
        // equals values[1], ignoring case.
        if (preference.getValue() == null) {
            checked = preference.defaultIndex != 0;
        } else {
            checked = preference.getValues()[1].equalsIgnoreCase(preference.getValue());
        }

        switchView.setChecked(checked);
        int highLightColor = ContentManager.getBetslipIconTextColor();
        // A highlight colour of 0 leaves the thumb untouched; otherwise SRC mode replaces the
        // thumb's pixels with the flat colour.
        if (highLightColor != 0) {
            switchView.getThumbDrawable().setColorFilter(highLightColor, PorterDuff.Mode.SRC);
        }

        Button okButton = (Button) view.findViewById(R.id.selector_preference_ok_button);
        okButton.setTextColor(ContentManager.getActionTextColorStates());
        okButton.setTypeface(TypefaceManager.tertiaryTypeface);
        okButton.setOnClickListener(okClickListener);
        // Tints the OK button background with the main action colour; SRC_ATOP keeps the
        // drawable's shape while recolouring it.
        DrawableCompat.setTint(okButton.getBackground(), ContentManager.getActionMain());
        DrawableCompat.setTintMode(okButton.getBackground(), PorterDuff.Mode.SRC_ATOP);

        return view;
    }

    private final View.OnClickListener okClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            View root = getView();
            if (root == null) {
                return;
            }

            Switch switchView = (Switch) root.findViewById(R.id.selector_preference_switch);

            // Example: a checked switch gives idx 1 and saves values[1], while an unchecked switch
            // saves values[0].
            int idx = switchView.isChecked() ? 1 : 0;
            String value = preference.getValues()[idx];

            // If validation fails, nothing is saved and the screen stays open.
            if (preference.validator == null || preference.validator.validate(getActivity(), preference, value)) {
                // Set value
                preference.setValue(value);

                // Invoke change listener
                if (preference.listener != null) {
                    preference.listener.onChange(getActivity(), value);
                }

                // Close fragment
                popBackStack();
            }
        }
    };

    /**
     * Static because it only reads ContentManager; a team-name colour of 0 is treated as unset and
     * falls back to the normal cell text colour.
     */
    private static int getSelectorTextColor() {
        int textColor = ContentManager.getBetslipTeamNameTextColor();
        return textColor == 0 ? ContentManager.getCellNormalTextColor() : textColor;
    }
}
