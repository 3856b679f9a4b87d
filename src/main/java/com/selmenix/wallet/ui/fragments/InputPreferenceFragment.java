/*
 * Shows a text editor for one BettingRangesPreference and saves what the user types. newInstance
 * puts the preference in the arguments, onCreate reads it back, and onCreateView themes the screen
 * and fills the field with the stored value or the default. OK runs the optional validator, then
 * stores the text, calls the optional change listener and pops the back stack; Cancel pops without
 * saving. onPause hides the keyboard so it does not stay up after the screen is left.
 */
package com.selmenix.wallet.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.preferences.settings.BettingRangesPreference;

public class InputPreferenceFragment extends BaseFragment {

    /**
     * Prefixing with the class name keeps the argument key distinct from keys that other classes
     * may put in the same Bundle.
     */
    private static final String KEY_PREFIX = InputPreferenceFragment.class.getName() + "::";
    private static final String KEY_PREFERENCE = KEY_PREFIX + "Preference";

    private BettingRangesPreference preference;

    /**
     * Returns new instance of InputPreferenceFragment
     *
     * @param preference preference
     * @return new instance of InputPreferenceFragment
     */
    public static Fragment newInstance(BettingRangesPreference preference) {
       Bundle args = new Bundle();
        args.putSerializable(KEY_PREFERENCE, preference);

        InputPreferenceFragment fragment = new InputPreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public InputPreferenceFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must have been set through newInstance; otherwise getArguments() returns
        // null and this line throws.
        this.preference = (BettingRangesPreference) getArguments().getSerializable(KEY_PREFERENCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.input_preference, container, false);

        // Set up background
        ViewUtils.setBackground(root, ContentManager.getDefaultBackgroundGradient());

        TextView titleText = (TextView) root.findViewById(R.id.prefs_title_text);
        titleText.setBackgroundColor(ContentManager.getSubHeadingBackgroundColor());
        int detailTitleTextColor = ContentManager.getSettingsDetailTitleTextColor();
        // A colour of 0 is treated as not configured and falls back to the normal cell text
        // colour.
        titleText.setTextColor(detailTitleTextColor == 0 ? ContentManager.getCellNormalTextColor() : detailTitleTextColor);
        titleText.setText(preference.getSummary());
        titleText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView title = (TextView) root.findViewById(R.id.input_preference_title_text);
        title.setTextColor(Color.argb(255, 172, 172, 172));
        title.setText(preference.getTitle());
        title.setTypeface(TypefaceManager.quaternaryTypeface);

        // Get values
        String value = preference.getValue();
        // TextUtils.isEmpty covers both null and "", so either case shows the preference's
        // defaultValue instead.
        if (TextUtils.isEmpty(value)) {
            value = preference.defaultValue;
        }

        // Input field
        FragmentActivity context = getActivity();
        TextView text = (TextView) root.findViewById(R.id.input_preference_value_text);
        ViewUtils.setBackground(text, ContentManager.getOutlineDrawable(context));
        text.setTextColor(Color.WHITE);
        text.setHintTextColor(ContentManager.getTextLabelForm());

        text.setText(value);
        text.setTypeface(TypefaceManager.quaternaryTypeface);
        text.setPadding(CoreUtils.dpToPx(context, 12), 0, CoreUtils.dpToPx(context, 12), 0);
        // minValue is passed to setInputType, so it holds the input type flags that choose the
        // keyboard and the accepted characters.
        text.setInputType(preference.minValue);

        // maxValue caps the number of characters only when it is positive; zero or a negative
        // value adds no length filter.
        if (preference.maxValue > 0) {
            text.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(preference.maxValue)});
        }

        // Setup OK button
        Button okButton = (Button) root.findViewById(R.id.input_preference_button_ok);
        okButton.setTextColor(ContentManager.getSettingButtonColor());
        okButton.setTypeface(TypefaceManager.quaternaryTypeface);
        okButton.setOnClickListener(okClickListener);

        // Setup cancel button
        Button cancelButton = (Button) root.findViewById(R.id.input_preference_button_cancel);
        cancelButton.setTextColor(ContentManager.getSettingButtonColor());
        cancelButton.setTypeface(TypefaceManager.quaternaryTypeface);
        cancelButton.setOnClickListener(cancelClickListener);

        return root;
    }

    private final View.OnClickListener okClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // getView() is null once the view has been destroyed, so a late click does nothing.
            View root = getView();
            if (root == null) {
                return;
            }

            TextView text = (TextView) root.findViewById(R.id.input_preference_value_text);

            String value = text.getText().toString();
            // With no validator every value is accepted; when the validator rejects, nothing is
            // saved and the screen stays open.
            if (preference.validator == null || preference.validator.validate(getActivity(), preference, value)) {
                // Set value
                preference.setValue(value);

                // Invoke change listener
                if (preference.listener != null) {
                    // Called only after setValue, and it receives the same raw text.
                    preference.listener.onChange(getActivity(), value);
                }

                // Close fragment
                popBackStack();
            }
        }
    };

    /**
     * Cancel leaves the preference untouched and only pops the back stack.
     */
    private final View.OnClickListener cancelClickListener = this::onCancelClicked;

    private void onCancelClicked(View view) {
        popBackStack();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the fragment pauses, which covers exits through OK and
        // Cancel as well as leaving the screen by other means.
        ViewUtils.hideKeyboardFromActivity(getActivity());
        super.onPause();
    }
}
