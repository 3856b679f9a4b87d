/*
 * Lets the user pick one entry of a ListPreference from a radio group built at run time, with one
 * button per entry label. showErrorDialog places the preference in the arguments, onCreate
 * restores it, and onCreateView creates the buttons and checks the one whose value matches the
 * stored value. OK maps the checked button back to its entry value, validates it, saves it,
 * notifies the change listener and pops the back stack; Cancel only pops.
 */
package com.selmenix.wallet.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.preferences.settings.ListPreference;

public class ListPreferenceFragment extends BaseFragment {

    private static final String KEY_PREFIX = ListPreferenceFragment.class.getName() + "::";
    private static final String KEY_PREFERENCE = KEY_PREFIX + "Preference";

    private ListPreference preference;

    /**
     * Builds the fragment with the preference in its arguments; it shows nothing by itself, so the
     * caller must add the returned fragment.
     */
    public static Fragment showErrorDialog(ListPreference preference) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PREFERENCE, preference);

        ListPreferenceFragment fragment = new ListPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ListPreferenceFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This requires the arguments set by showErrorDialog; otherwise getArguments() is null and
        // this line throws.
        this.preference = (ListPreference) getArguments().getSerializable(KEY_PREFERENCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_preference, container, false);

        ViewUtils.setBackground(view, ContentManager.getDefaultBackgroundGradient());

        TextView titleText = (TextView) view.findViewById(R.id.prefs_title_text);
        titleText.setBackgroundColor(ContentManager.getSubHeadingBackgroundColor());
        int detailTitleTextColor = ContentManager.getSettingsDetailTitleTextColor();
        titleText.setTextColor(detailTitleTextColor == 0 ? ContentManager.getCellNormalTextColor() : detailTitleTextColor);
        titleText.setText(ListPreference.getContext().getString(preference.selectedIndex));
        titleText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView title = (TextView) view.findViewById(R.id.list_preference_title_text);
        title.setTextColor(Color.argb(255, 172, 172, 172));
        title.setText(preference.getSummary());
        title.setTypeface(TypefaceManager.quaternaryTypeface);

        RadioGroup group = (RadioGroup) view.findViewById(R.id.list_preference_selector_group);

        // labels supply the button text and values the stored strings; they are paired by index,
        // so values needs at least as many entries as labels or the loop throws.
        String[] labels = preference.getEntries();
        String[] values = preference.getEntryValues();
        String value = preference.getValue();

        for (int i = 0; i < labels.length; i++) {
            // Each button gets a freshly generated id so that RadioGroup.check and
            // getCheckedRadioButtonId can address it.
            int id = ViewUtils.generateId();

            RadioButton button = (RadioButton) inflater.inflate(R.layout.list_preference_selector_item, group, false);
            button.setId(id);
            button.setButtonDrawable(ContentManager.getRadioSelector());
            button.setTextColor(Color.WHITE);
            button.setText(labels[i]);
            button.setTypeface(TypefaceManager.quaternaryTypeface);
            group.addView(button);

            // Matching ignores case. If several values match, each check call replaces the
            // previous one, so the last match stays selected; with no match, nothing is checked.
            if (values[i].equalsIgnoreCase(value)) {
                group.check(id);
            }
        }

        // Setup OK button
        Button okButton = (Button) view.findViewById(R.id.list_preference_ok_button);
        okButton.setTextColor(ContentManager.getSettingButtonColor());
        okButton.setTypeface(TypefaceManager.quaternaryTypeface);
        okButton.setOnClickListener(okClickListener);

        // Setup cancel button
        Button cancelButton = (Button) view.findViewById(R.id.list_preference_cancel_button);
        cancelButton.setTextColor(ContentManager.getSettingButtonColor());
        cancelButton.setTypeface(TypefaceManager.quaternaryTypeface);
        cancelButton.setOnClickListener(cancelClickListener);

        return view;
    }

    private final View.OnClickListener okClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            View root = getView();
            if (root == null) {
                return;
            }

            // Get selected value
            RadioGroup group = (RadioGroup) root.findViewById(R.id.list_preference_selector_group);

            int id = group.getCheckedRadioButtonId();
            View button = group.findViewById(id);
            // The buttons were appended to the group in entry order, so the child index is used
            // directly as the index into getEntryValues.
            int idx = group.indexOfChild(button);

            // With nothing checked, findViewById(-1) gives null and indexOfChild returns -1, so
            // nothing is saved.
            if (idx < 0) {
                return;
            }
            String value = preference.getEntryValues()[idx];

            // A rejected value keeps the screen open with the selection unchanged and nothing
            // saved.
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
     * Cancel discards the selection and only pops the back stack.
     */
    private final View.OnClickListener cancelClickListener = this::onCancelClicked;

    private void onCancelClicked(View view) {
        popBackStack();
    }
}
