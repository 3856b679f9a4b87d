/*
 * Contest panel that shows a how-to-play title and description for the first league, picking one
 * of two string pairs, with the title colored by whether the league is finished. setLeagues sets
 * only that color, while the text is set in onAttachedToWindow. Because attach reads the leagues
 * field directly, setLeagues has to be called before the view is attached.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

public class ContestHowToPlayView extends BaseContestDetailView {

    public ContestHowToPlayView(Context context) {
        super(context);
    }

    public ContestHowToPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContestHowToPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context) {
        // Inflated during construction; the name view's color is left for setLeagues to set.
        inflate(context, R.layout.fantasy_widget_contest_how_to_play, this);
        TextView title = (TextView) findViewById(R.id.contest_how_to_play_title);
        title.setTextColor(Color.parseColor("#000000"));
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        TextView name = (TextView) findViewById(R.id.contest_how_to_play_name);
        name.setTypeface(TypefaceManager.tertiaryTypeface);
        TextView description = (TextView) findViewById(R.id.contest_how_to_play_description);
        description.setTextColor(Color.parseColor("#000000"));
        description.setTypeface(TypefaceManager.secondaryTypeface);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only the first league in the list is displayed
        LeagueView league = leagues.get(0);

        // Example: a league whose getWeekCount() equals FantasyDraftStyle.SALARY_CAP.getID() gets
        // the salary-cap title and description, and any other value gets the quick-pick pair. Both
        // ids use the same test, so title and description always come from the same pair.
        int nameId = league.getWeekCount() == FantasyDraftStyle.SALARY_CAP.getID() ?
                R.string.fantasy_how_to_play_salary_cap_title :
                R.string.fantasy_how_to_play_quick_pick_title;
        int descId = league.getWeekCount() == FantasyDraftStyle.SALARY_CAP.getID() ?
                R.string.fantasy_how_to_play_salary_cap_description :
                R.string.fantasy_how_to_play_quick_pick_description;

        TextView name = (TextView) findViewById(R.id.contest_how_to_play_name);
        name.setText(nameId);
        TextView description = (TextView) findViewById(R.id.contest_how_to_play_description);
        description.setText(descId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setLeagues(ArrayList<LeagueView> leagues) {
        super.setLeagues(leagues);

        // Only the first league in the list is displayed
        LeagueView league = leagues.get(0);

        TextView name = (TextView) findViewById(R.id.contest_how_to_play_name);
        // Finished leagues get the complete color and all others the current color, both from
        // ContentManager; the color applies at once, even if the view is already attached.
        int color = league.isFinished()
                ? ContentManager.getTextColorFantasyComplete()
                : ContentManager.getTextColorFantasyCurrent();
        name.setTextColor(color);
    }
}
