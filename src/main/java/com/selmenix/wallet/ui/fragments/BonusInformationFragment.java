/*
 * Bonus information page: it inflates its layout and only applies ContentManager colours and
 * typefaces to the title and the body, setting no text itself. The overridden setArguments,
 * onAttach, onCreate and onResume just call their super methods.
 */
package com.selmenix.wallet.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class BonusInformationFragment extends Fragment {

    public BonusInformationFragment() {
        // Required empty public constructor
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bonus_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the plain account background colour, where the other account pages in this code set
        // a gradient drawable.
        view.setBackgroundColor(ContentManager.getAccountBgColor());
        TextView title = (TextView) view.findViewById(R.id.information_title);
        // Title and body share the same section colour and differ only in typeface.
        title.setTextColor(ContentManager.getTextSectionAccountColor());
        title.setTypeface(TypefaceManager.tertiaryTypeface);

        TextView text = (TextView) view.findViewById(R.id.information_text);
        text.setTextColor(ContentManager.getTextSectionAccountColor());
        text.setTypeface(TypefaceManager.quaternaryTypeface);

    }

    @Override
    public void onResume() {

        super.onResume();

    }
}
