/*
 * Contest panel that builds a text description of the first league in the list and shows it in one
 * TextView. setLeagues builds the text from several parts. An entry-count line comes first, and
 * only for multi-entry leagues. Then comes a betting style line, then a contest type line picked
 * by the first matching league flag, and in debug builds the contest ID. The result is kept in a
 * field and put on screen only in onAttachedToWindow.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.FantasyConfig;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.entity.FantasyBettingStyle;
import com.selmenix.fantasy.data.entity.FantasyDuration;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Locale;

public class ContestContestDetailsView extends BaseContestDetailView {

    /**
     * Built by setLeagues and given to the description view only on attach; calling setLeagues
     * while already attached does not change the shown text until the view is attached again.
     */
    private SpannableStringBuilder detailsText;

    public ContestContestDetailsView(Context context) {
        super(context);
    }

    public ContestContestDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContestContestDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context) {
        // Runs during construction: it inflates the layout into this FrameLayout and gives the
        // title and description a fixed color and the shared typefaces.
        inflate(context, R.layout.fantasy_widget_contest_contest_details, this);
        TextView title = (TextView) findViewById(R.id.contest_contest_details_title);
        title.setTextColor(Color.parseColor("#000000"));
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        TextView description = (TextView) findViewById(R.id.contest_contest_details_description);
        description.setTextColor(Color.parseColor("#000000"));
        description.setTypeface(TypefaceManager.secondaryTypeface);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Shows the text prepared by setLeagues; if setLeagues has not been called yet,
        // detailsText is still null at this point.
        TextView description = (TextView) findViewById(R.id.contest_contest_details_description);
        description.setText(detailsText);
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

        Context context = getContext();
        // Pieces are appended in a fixed order: the entry-count line (multi-entry only), the
        // betting style line, the contest type line, then the optional ID.
        SpannableStringBuilder details = new SpannableStringBuilder();

        // BettingStyle explination
        FantasyBettingStyle contestType = FantasyBettingStyle.fromID(league.getPlayerCount());
        FantasyDuration contestDuration = FantasyDuration.fromID(league.getGameCount());
        String contestTypeName = FantasyLabels.bettingStyleDescription(context, contestType);
        String contestTypeDetiails = FantasyLabels.bettingStyleExplanation(context, contestType);
        // First line of the final text; the style is looked up from the league's player count
        // through FantasyBettingStyle.fromID.
        String contestDetails = String.format("%s Contest: %s", contestTypeName, contestTypeDetiails);

        // Reference to the type text
        String type;
        // Each branch below assigns type, description and name. The checks run in order, so a
        // two-player league that is also private gets the two-player text and never the private
        // one.
        String name;
        String description;

        // Two-player contest
        if (league.getCapacity() == 2) {

            // Get the title and subtitle
            type = FantasyLabels.contestTypeDescription(context, ContestType.type1);
            description = FantasyLabels.contestTypeExplanation(context, ContestType.type1);
            name = String.format("%s: %s", type, description);

        }

        // This is a private league
        else if (league.isPrivate()) {

            type = FantasyLabels.contestTypeDescription(context, ContestType.type2);
            description = FantasyLabels.contestTypeExplanation(context, ContestType.type2);
            name = String.format("%s: %s", type, description);
        }

        // Multi-entry tournament
        else if (league.getMaxEntries() > 1) {

            // Count the leagues passed in
            if (league.isEntryAllowed()) {
                // When entry is allowed, the count is the number of leagues passed in, not the
                // league's team count. For example, 3 leagues with a max of 5 fill the string with
                // 3, the plural word for 3, and 5.
                int count = leagues.size();
                int limit = league.getMaxEntries();

                String text = String.format(Locale.US,
                        context.getString(R.string.lineup_details_multi_entry_enters_count),
                        count, CoreUtils.getQuantityText(context.getResources(), R.plurals.time, count), limit);
                details.append(text);
            }

            // Or use the league's own team count
            else {
                int count = league.getTeamCount();
                int limit = league.getMaxEntries();

                // With no teams yet, a separate string shows the limit with the plural word for
                // the limit; otherwise the same count-and-limit string as above is used with the
                // team count.
                if (count == 0) {
                    String text = String.format(Locale.US,
                            context.getString(R.string.lineup_details_multi_entry_enters),
                            limit, CoreUtils.getQuantityText(context.getResources(), R.plurals.time, limit));
                    details.append(text);
                } else {
                    String text = String.format(Locale.US,
                            context.getString(R.string.lineup_details_multi_entry_enters_count),
                            count, CoreUtils.getQuantityText(context.getResources(), R.plurals.time, count), limit);
                    details.append(text);
                }
            }

            // Blank line between the entry-count text and the betting style line appended at the
            // end.
            details.append("\n\n");

            type = FantasyLabels.contestTypeDescription(context, ContestType.type3);
            description = FantasyLabels.contestTypeExplanation(context, ContestType.type3);
            name = String.format("%s: %s", type, description);
        }

        // Invitation-only contest
        else if (league.isInvitationOnly()) {

            type = FantasyLabels.contestTypeDescription(context, ContestType.type4);
            description = FantasyLabels.contestTypeExplanation(context, ContestType.type4);
            name = String.format("%s: %s", type, description);
        }

        // Locked contest
        else if (league.isLocked()) {

            type = FantasyLabels.contestTypeDescription(context, ContestType.type5);
            description = FantasyLabels.contestTypeExplanation(context, ContestType.type5);
            name = String.format("%s: %s", type, description);
        }

        // Otherwise, describe the contest duration
        else {

            // Fallback branch: the title comes from the contest duration, and the explanation
            // string is picked for each listed FantasyDuration value.
            type = FantasyLabels.durationDescription(context, contestDuration);
            if (contestDuration == FantasyDuration.DAILY) {
                description = context.getString(
                        R.string.fantasy_duration_explanation_daily);
            } else if (contestDuration == FantasyDuration.TWODAYS) {
                description = context.getString(
                        R.string.fantasy_duration_explanation_twoDays);
            } else if (contestDuration == FantasyDuration.WEEKLY) {
                description = context.getString(
                        R.string.fantasy_duration_explanation_weekly);
            } else if (contestDuration == FantasyDuration.SEASON) {
                description = context.getString(
                        R.string.fantasy_duration_explanation_season);
            } else if (contestDuration == FantasyDuration.CUSTOM) {
                description = context.getString(
                        R.string.fantasy_duration_explanation_custom);
            } else if (contestDuration == FantasyDuration.MOCK) {
                description = context.getString(
                        R.string.fantasy_duration_explanation_mock);
            } else {
                description = null;
            }
            // Uses the same "<title> Contest: <text>" pattern as the betting style line, unlike
            // the "<title>: <text>" form of the other branches.
            name = String.format("%s Contest: %s", type, description);
        }

        // And finally, build the description
        details
                .append(contestDetails)
                .append("\n\n")
                .append(name);

        // debug mode shows contest ID
        if (FantasyConfig.DEBUG) {
            // Only when FantasyConfig.DEBUG is set, the league ID is added after a blank line.
            details
                    .append("\n\nContest ID: ")
                    .append(league.getId());
        }

        // Only stored here; onAttachedToWindow is what puts it on screen.
        detailsText = details;
    }
}
