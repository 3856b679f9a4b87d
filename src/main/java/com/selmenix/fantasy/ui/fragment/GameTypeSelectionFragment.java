/*
 * Offers a choice between salary-cap and quick-pick game types, or a skip. Each choice is stored
 * in the fantasy repository and passed to the host activity. The host must implement
 * GameTypeSelectedListener. onAttach enforces this and keeps the reference until onDetach.
 * onViewCreated only styles the screen from ContentManager and wires three click handlers. All
 * three handlers go through onGameTypeSelected, so the storing and notifying happen in one place.
 */
package com.selmenix.fantasy.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.GameType;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

public class GameTypeSelectionFragment extends FantasyFragment {

    /**
     * Host activity cast in onAttach and cleared in onDetach; may be null between detach and any
     * late click.
     */
    private GameTypeSelectedListener listener;

    public static GameTypeSelectionFragment newInstance() {
        return new GameTypeSelectionFragment();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement GameTypeSelectedListener makes attaching throw
        // IllegalArgumentException, so the missing callback shows up at once.
        if (activity instanceof GameTypeSelectedListener) {
            listener = (GameTypeSelectedListener) activity;
        } else {
            throw new IllegalArgumentException("Activity must implement the GameTypeSelectionFragment$OnGameTypeSelectedListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_game_type_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header and section colours and fonts come from ContentManager; the descriptions and the
        // two level labels use fixed colours.
        view.setBackground(ContentManager.getFantasyBackgroundGradient());
        view.findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getFantasyTitleBg());

        final TextView headerTitle = (TextView) view.findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        final TextView headerText = (TextView) view.findViewById(R.id.header_text);
        headerText.setBackgroundColor(ContentManager.getBgSectionFantasy());
        headerText.setTextColor(ContentManager.getTextSectionFantasy());
        headerText.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView descriptionText = (TextView) view.findViewById(R.id.description_text);
        descriptionText.setTextColor(Color.parseColor("#FFFFFF"));
        descriptionText.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView salaryCapTitle = (TextView) view.findViewById(R.id.salary_cap_title);
        salaryCapTitle.setTextColor(ContentManager.getTextColorFantasyCurrent());
        salaryCapTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        final TextView salaryCapDescription = (TextView) view.findViewById(R.id.salary_cap_description);
        salaryCapDescription.setTextColor(Color.parseColor("#FFFFFF"));
        salaryCapDescription.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView salaryCapLevel = (TextView) view.findViewById(R.id.salary_cap_level);
        salaryCapLevel.setTextColor(Color.parseColor("#8E8E93"));
        salaryCapLevel.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView quickPickTitle = (TextView) view.findViewById(R.id.quick_pick_title);
        quickPickTitle.setTextColor(ContentManager.getTextColorFantasyCurrent());
        quickPickTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        final TextView quickPickDescription = (TextView) view.findViewById(R.id.quick_pick_description);
        quickPickDescription.setTextColor(Color.parseColor("#FFFFFF"));
        quickPickDescription.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView quickPickLevel = (TextView) view.findViewById(R.id.quick_pick_level);
        quickPickLevel.setTextColor(Color.parseColor("#8E8E93"));
        quickPickLevel.setTypeface(TypefaceManager.quaternaryTypeface);

        // Each card maps to exactly one GameType; the skip button further down sends
        // GameType.INVALID.
        view.findViewById(R.id.salary_cap_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGameTypeSelected(GameType.SALARY_CAP);
            }
        });

        view.findViewById(R.id.quick_pick_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGameTypeSelected(GameType.QUICK_PICK);
            }
        });

        // Icons and images are drawables from ContentManager; the quick-pick card uses its "on"
        // icon.
        final ImageView salaryCapIcon = (ImageView) view.findViewById(R.id.salary_cap_icon);
        salaryCapIcon.setImageDrawable(ContentManager.getSalaryCapIcon());

        final ImageView salaryCapImage = (ImageView) view.findViewById(R.id.salary_cap_image);
        salaryCapImage.setImageDrawable(ContentManager.getFantasySalaryCapIcon());

        final ImageView quickPickIcon = (ImageView) view.findViewById(R.id.quick_pick_icon);
        quickPickIcon.setImageDrawable(ContentManager.getQuickPickOnIcon());

        final ImageView quickPickImage = (ImageView) view.findViewById(R.id.quick_pick_image);
        quickPickImage.setImageDrawable(ContentManager.getFantasyQuickPickIcon());

        final TextView skipButton = (TextView) view.findViewById(R.id.button_skip);
        skipButton.setBackground(ContentManager.getActionCloseGradient());
        skipButton.setTextColor(ContentManager.getTextActionClose());
        skipButton.setTypeface(TypefaceManager.tertiaryTypeface);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping goes through the same path, so INVALID is written to the repository
                // just like a real choice.
                onGameTypeSelected(GameType.INVALID);
            }
        });
    }

    @Override
    public void onDetach() {
        // Cleared so a click arriving after detach only updates the repository and reaches no
        // activity.
        listener = null;
        super.onDetach();
    }

    /**
     * The type is stored in the repository before the host hears of it, so the host can read the
     * new value during its callback.
     */
    private void onGameTypeSelected(GameType type) {
        SportsbookApp app = SportsbookApp.getInstance();
        app.getFantasyRepository().setGameType(type);

        if (listener != null) {
            listener.onGameTypeSelected(this, type);
        }
    }

    /**
     * Implemented by the host activity; it receives this fragment together with the chosen type,
     * which is INVALID after a skip.
     */
    public interface GameTypeSelectedListener {

        void onGameTypeSelected(GameTypeSelectionFragment fragment, GameType type);

    }

}
