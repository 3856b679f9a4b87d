/*
 * Binds one game row of a betting board. The constructor looks up every cell once, applies theme
 * colours and fonts from ContentManager, and keeps the views in final fields. bindMatch then fills
 * those views from a GameBets each time the row is bound. Each of the six home and visitor markets
 * follows the same pattern. When the bet exists and is available, its frame is tagged with the bet
 * under R.id.tag_data, its cells take the "on" or normal background from the bet slip's canAdd
 * result, and its odds are formatted in the odds type read from preferences. Otherwise the tag is
 * cleared and the cells show "-" on the normal background, while the draw market instead hides its
 * whole view group; the frames and draw background are public fields, so the tagged bet can be
 * read from outside the holder.
 */
package com.selmenix.sportsbook.ui.betslip;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.entities.GameBets;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

/**
 * Keeps only view references and no game data, so all per-game state lives in the views' text,
 * colours and tags and must be rewritten on every bind.
 */
public final class MatchViewHolder extends BaseViewHolder
{
    /**
     * Expects a layout containing every id looked up here; findViewById returns null for a missing
     * id, and the setter call right after it would then throw a NullPointerException.
     */
    public MatchViewHolder(View itemView)
    {
        super(itemView);


        // The row background uses the team-name colour, the same one given to each team-name cell
        // below.
        itemView.setBackgroundColor(ContentManager.getBgSportTeamNamesColor());

        // Each frame gets the normal bet background once, here; bindMatch never recolours the
        // frames, only the label and value cells inside them, so the selection colour shows on
        // those cells alone.
        homeTeamSpreadFrame = itemView.findViewById(R.id.home_team_spread_background);
        homeTeamSpreadFrame.setBackgroundColor(ContentManager.getBgBet());
        homeTeamMoneylineFrame = itemView.findViewById(R.id.home_team_moneyline_background);
        homeTeamMoneylineFrame.setBackgroundColor(ContentManager.getBgBet());
        homeTeamTotalFrame = itemView.findViewById(R.id.home_team_total_background);
        homeTeamTotalFrame.setBackgroundColor(ContentManager.getBgBet());

        visitorTeamSpreadFrame = itemView.findViewById(R.id.visitor_team_spread_background);
        visitorTeamSpreadFrame.setBackgroundColor(ContentManager.getBgBet());
        visitorTeamMoneylineFrame = itemView.findViewById(R.id.visitor_team_moneyline_background);
        visitorTeamMoneylineFrame.setBackgroundColor(ContentManager.getBgBet());
        visitorTeamTotalFrame = itemView.findViewById(R.id.visitor_team_total_background);
        visitorTeamTotalFrame.setBackgroundColor(ContentManager.getBgBet());

        // The draw spread and draw total backgrounds are coloured but not kept in fields, so
        // nothing later touches them; only the draw moneyline background is stored, and bindMatch
        // tags only that one.
        View drawSpreadFrame = itemView.findViewById(R.id.draw_team_spread_background);
        drawSpreadFrame.setBackgroundColor(ContentManager.getBgBet());
        drawMoneylineBackground = itemView.findViewById(R.id.draw_team_moneyline_background);
        drawMoneylineBackground.setBackgroundColor(ContentManager.getBgBet());
        View drawTotal = itemView.findViewById(R.id.draw_team_total_background);
        drawTotal.setBackgroundColor(ContentManager.getBgBet());


        // Market labels get only a text colour here; their backgrounds are set on every bind to
        // follow the canAdd result of their market.
        mHomeSpreadTitle = itemView.findViewById(R.id.home_spread_label);
        mHomeSpreadTitle.setTextColor(ContentManager.getTextSportMarketLabels());

        mHomeMoneylineTitle = itemView.findViewById(R.id.home_moneyline_label);
        mHomeMoneylineTitle.setTextColor(ContentManager.getTextSportMarketLabels());

        mHomeTotalTitle = itemView.findViewById(R.id.home_total_label);
        mHomeTotalTitle.setTextColor(ContentManager.getTextSportMarketLabels());

        mVisitorSpreadTitle = itemView.findViewById(R.id.visitor_spread_label);
        mVisitorSpreadTitle.setTextColor(ContentManager.getTextSportMarketLabels());

        mVisitorMoneylineTitle = itemView.findViewById(R.id.visitor_moneyline_label);
        mVisitorMoneylineTitle.setTextColor(ContentManager.getTextSportMarketLabels());

        mVisitorTotalTitle = itemView.findViewById(R.id.visitor_total_label);
        mVisitorTotalTitle.setTextColor(ContentManager.getTextSportMarketLabels());


        // Team names use the row's background and the team-name text colour; their text is the
        // only part of these cells that bindMatch changes.
        homeTeamName = itemView.findViewById(R.id.home_team_name);
        homeTeamName.setBackgroundColor(ContentManager.getBgSportTeamNamesColor());
        homeTeamName.setTextColor(ContentManager.getTextSportTeamNamesColor());
        ViewUtils.setFont(homeTeamName, TypefaceManager.quaternaryTypeface);

        // Odds and points cells share the bet-odds text colour and the quaternary typeface; their
        // backgrounds are left to bindMatch.
        homeMoneyline = itemView.findViewById(R.id.home_moneyline);
        homeMoneyline.setTextColor(ContentManager.getTextBetOdds());

        ViewUtils.setFont(homeMoneyline, TypefaceManager.quaternaryTypeface);

        mHomeSpreadPoints = itemView.findViewById(R.id.home_spread_points);
        mHomeSpreadOdds = itemView.findViewById(R.id.home_spread);

        mHomeTotalPoints = itemView.findViewById(R.id.home_total_points);
        mHomeTotalOdds = itemView.findViewById(R.id.home_total);

        mHomeSpreadPoints.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mHomeSpreadPoints, TypefaceManager.quaternaryTypeface);
        mHomeSpreadOdds.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mHomeSpreadOdds, TypefaceManager.quaternaryTypeface);

        mHomeTotalPoints.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mHomeTotalPoints, TypefaceManager.quaternaryTypeface);
        mHomeTotalOdds.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mHomeTotalOdds, TypefaceManager.quaternaryTypeface);

        visitorTeamName = itemView.findViewById(R.id.visitor_team_name);
        visitorTeamName.setBackgroundColor(ContentManager.getBgSportTeamNamesColor());
        visitorTeamName.setTextColor(ContentManager.getTextSportTeamNamesColor());
        ViewUtils.setFont(visitorTeamName, TypefaceManager.quaternaryTypeface);

        visitorMoneyline = itemView.findViewById(R.id.visitor_moneyline);
        visitorMoneyline.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(visitorMoneyline, TypefaceManager.quaternaryTypeface);

        mVisitorSpreadPoints = itemView.findViewById(R.id.visitor_spread_points);
        mVisitorSpreadOdds = itemView.findViewById(R.id.visitor_spread);
        mVisitorSpreadPoints.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mVisitorSpreadPoints, TypefaceManager.quaternaryTypeface);
        mVisitorSpreadOdds.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mVisitorSpreadOdds, TypefaceManager.quaternaryTypeface);

        mVisitorTotalPoints = itemView.findViewById(R.id.visitor_total_points);
        mVisitorTotalOdds = itemView.findViewById(R.id.visitor_total);
        mVisitorTotalPoints.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mVisitorTotalPoints, TypefaceManager.quaternaryTypeface);
        mVisitorTotalOdds.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(mVisitorTotalOdds, TypefaceManager.quaternaryTypeface);

        // The draw name cell is not kept in a field and bindMatch never sets its text, so it keeps
        // whatever the layout gives it.
        TextView drawTeamName = itemView.findViewById(R.id.draw_team_name);
        drawTeamName.setBackgroundColor(ContentManager.getBgSportTeamNamesColor());
        drawTeamName.setTextColor(ContentManager.getTextSportTeamNamesColor());
        ViewUtils.setFont(drawTeamName, TypefaceManager.quaternaryTypeface);

        mDrawMoneylineTitle = itemView.findViewById(R.id.draw_moneyline_label);
        mDrawMoneylineTitle.setTextColor(ContentManager.getTextSportMarketLabels());

        drawMoneyline = itemView.findViewById(R.id.draw_moneyline);
        drawMoneyline.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(drawMoneyline, TypefaceManager.quaternaryTypeface);

        // The Group toggles every draw view it references at once; bindMatch shows or hides it per
        // game.
        drawViewsGroup = itemView.findViewById(R.id.draw_views_group);
    }


    /**
     * Fills one game row with up to seven bets: home moneyline, spread and total, the visitor's,
     * and the draw.
     */
    public final void bindMatch(GameBets gameBet)
    {
        // The odds type is stored as a string under "oddsType", with "2" used when nothing is
        // stored; Integer.parseInt throws NumberFormatException if a non-numeric value was saved.
        // It is read once per bind and passed to every getOdds call below, so all seven cells use
        // the same format.
        String oddsType = SettingsScreenItems.getPreferences().getString("oddsType", Integer.valueOf(2).toString());
        int oddsTypeData = Integer.parseInt(oddsType);

        // Team names are set unconditionally, even when every market below is unavailable.
        homeTeamName.setText(gameBet.game.homeName);
        visitorTeamName.setText(gameBet.game.awayName);

        // Spread
        if (gameBet.homeSpread != null && gameBet.homeSpread.available)
        {
            // The tag holds the bet itself, or null in the else branch when it cannot be bet on,
            // so code reading the frame's tag sees only the current game's bet.
            homeTeamSpreadFrame.setTag(R.id.tag_data, gameBet.homeSpread);
            // canAdd is asked with the game and this bet. A true result paints the label, points
            // and odds cells with getBgBetOn(); a false one gives them getBgBet(). For example, a
            // bind that gets true followed by a bind of the same holder that gets false returns
            // all three cells to the normal background.
            boolean selectedHome = SportsbookApp.getInstance().getBetSlip().canAdd(gameBet.game, gameBet.homeSpread);
            mHomeSpreadTitle.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mHomeSpreadPoints.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            // The points text comes from the bet's "alternativename" param, while the odds cell
            // uses getOdds with the chosen odds type.
            mHomeSpreadPoints.setText(gameBet.homeSpread.params.get("alternativename"));
            mHomeSpreadOdds.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mHomeSpreadOdds.setText(gameBet.homeSpread.getOdds(oddsTypeData));
        }
        else {
            // Every cell the available branch touches is reset here, because the holder's views
            // keep their text, colour and tag between binds; without the reset, a game with no
            // spread would show the previous game's values and tag.
            homeTeamSpreadFrame.setTag(R.id.tag_data, null);
            mHomeSpreadTitle.setBackgroundColor(ContentManager.getBgBet());
            mHomeSpreadPoints.setBackgroundColor(ContentManager.getBgBet());
            mHomeSpreadPoints.setText("-");
            mHomeSpreadOdds.setBackgroundColor(ContentManager.getBgBet());
            mHomeSpreadOdds.setText("-");
        }

        // Moneyline
        if (gameBet.homeMoneyline != null && gameBet.homeMoneyline.available)
        {
            homeTeamMoneylineFrame.setTag(R.id.tag_data, gameBet.homeMoneyline);
            // Moneyline has no points cell, so only the label and the odds cell follow the canAdd
            // result.
            boolean selectedHome = SportsbookApp.getInstance().getBetSlip().canAdd(gameBet.game, gameBet.homeMoneyline);
            mHomeMoneylineTitle.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            homeMoneyline.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            homeMoneyline.setText(gameBet.homeMoneyline.getOdds(oddsTypeData));
        }
        else {
            homeTeamMoneylineFrame.setTag(R.id.tag_data, null);
            mHomeMoneylineTitle.setBackgroundColor(ContentManager.getBgBet());
            homeMoneyline.setBackgroundColor(ContentManager.getBgBet());
            homeMoneyline.setText("-");
        }

        // Total
        if (gameBet.homeTotal != null && gameBet.homeTotal.available)
        {
            homeTeamTotalFrame.setTag(R.id.tag_data, gameBet.homeTotal);
            // Same steps as the spread: tag the frame, colour three cells from canAdd, take the
            // points from "alternativename" and format the odds.
            boolean selectedHome = SportsbookApp.getInstance().getBetSlip().canAdd(gameBet.game, gameBet.homeTotal);
            mHomeTotalTitle.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mHomeTotalPoints.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mHomeTotalPoints.setText(gameBet.homeTotal.params.get("alternativename"));
            mHomeTotalOdds.setBackgroundColor(selectedHome ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mHomeTotalOdds.setText(gameBet.homeTotal.getOdds(oddsTypeData));
        }
        else
        {
            // Resets the total cells for the same reason as the spread reset: stale text, colour
            // and tag would otherwise survive from the last bind.
            homeTeamTotalFrame.setTag(R.id.tag_data, null);
            mHomeTotalTitle.setBackgroundColor(ContentManager.getBgBet());
            mHomeTotalPoints.setBackgroundColor(ContentManager.getBgBet());
            mHomeTotalPoints.setText("-");
            mHomeTotalOdds.setBackgroundColor(ContentManager.getBgBet());
            mHomeTotalOdds.setText("-");
        }

        // Spread
        if (gameBet.visitorSpread != null && gameBet.visitorSpread.available)
        {
            // The visitor markets repeat the home steps with the visitor bets and frames. Each
            // canAdd call is made for its own bet, so home and visitor cells of one market can be
            // coloured differently.
            visitorTeamSpreadFrame.setTag(R.id.tag_data, gameBet.visitorSpread);
            boolean selectedAway = SportsbookApp.getInstance().getBetSlip().canAdd(gameBet.game, gameBet.visitorSpread);
            mVisitorSpreadTitle.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mVisitorSpreadPoints.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mVisitorSpreadPoints.setText(gameBet.visitorSpread.params.get("alternativename"));
            mVisitorSpreadOdds.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mVisitorSpreadOdds.setText(gameBet.visitorSpread.getOdds(oddsTypeData));
        }
        else {
            // Clears the visitor spread tag and cells, as the home branches do, so nothing from
            // the last bind remains.
            visitorTeamSpreadFrame.setTag(R.id.tag_data, null);
            mVisitorSpreadTitle.setBackgroundColor(ContentManager.getBgBet());
            mVisitorSpreadPoints.setBackgroundColor(ContentManager.getBgBet());
            mVisitorSpreadPoints.setText("-");
            mVisitorSpreadOdds.setBackgroundColor(ContentManager.getBgBet());
            mVisitorSpreadOdds.setText("-");
        }

        // Moneyline
        if (gameBet.visitorMoneyline != null && gameBet.visitorMoneyline.available)
        {
            visitorTeamMoneylineFrame.setTag(R.id.tag_data, gameBet.visitorMoneyline);
            // Only the label and odds cell follow canAdd here, as on the home moneyline.
            boolean selectedAway = SportsbookApp.getInstance().getBetSlip().canAdd(gameBet.game, gameBet.visitorMoneyline);
            mVisitorMoneylineTitle.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            visitorMoneyline.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            visitorMoneyline.setText(gameBet.visitorMoneyline.getOdds(oddsTypeData));
        }
        else {
            visitorTeamMoneylineFrame.setTag(R.id.tag_data, null);
            mVisitorMoneylineTitle.setBackgroundColor(ContentManager.getBgBet());
            visitorMoneyline.setBackgroundColor(ContentManager.getBgBet());
            visitorMoneyline.setText("-");
        }

        // Total
        if (gameBet.visitorTotal != null && gameBet.visitorTotal.available)
        {
            visitorTeamTotalFrame.setTag(R.id.tag_data, gameBet.visitorTotal);
            // Colours the three visitor total cells from canAdd for the visitor total bet alone.
            boolean selectedAway = SportsbookApp.getInstance().getBetSlip().canAdd(gameBet.game, gameBet.visitorTotal);
            mVisitorTotalTitle.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mVisitorTotalPoints.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mVisitorTotalPoints.setText(gameBet.visitorTotal.params.get("alternativename"));
            mVisitorTotalOdds.setBackgroundColor(selectedAway ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            mVisitorTotalOdds.setText(gameBet.visitorTotal.getOdds(oddsTypeData));
        }
        else
        {
            visitorTeamTotalFrame.setTag(R.id.tag_data, null);
            mVisitorTotalTitle.setBackgroundColor(ContentManager.getBgBet());
            mVisitorTotalPoints.setBackgroundColor(ContentManager.getBgBet());
            mVisitorTotalPoints.setText("-");
            mVisitorTotalOdds.setBackgroundColor(ContentManager.getBgBet());
            mVisitorTotalOdds.setText("-");
        }

        // Draw Moneyline
        if (gameBet.draw != null && gameBet.draw.available)
        {
            // The draw background is tagged like the other frames.
            drawMoneylineBackground.setTag(R.id.tag_data, gameBet.draw);


            // The draw group is hidden with GONE when the draw is missing, so two-way games take no
            // space for it; its colours and text are only refreshed while visible.
            drawViewsGroup.setVisibility(View.VISIBLE);

            // The draw cells follow the same canAdd colouring rule as the moneylines.
            boolean selectedDraw = SportsbookApp.getInstance().getBetSlip().canAdd(gameBet.game, gameBet.draw);
            mDrawMoneylineTitle.setBackgroundColor(selectedDraw ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            drawMoneyline.setBackgroundColor(selectedDraw ? ContentManager.getBgBetOn() : ContentManager.getBgBet());
            drawMoneyline.setText(gameBet.draw.getOdds(oddsTypeData));
        }
        else
        {
            // The tag is still cleared while the group is hidden, so the hidden draw background
            // never carries the previous game's bet.
            drawMoneylineBackground.setTag(R.id.tag_data, null);
            drawViewsGroup.setVisibility(View.GONE);
        }
    }

    /**
     * All view references are final and set once in the constructor. Only the three home frames,
     * the three visitor frames and the draw moneyline background are public; the rest are private.
     */
    private final TextView        mHomeSpreadTitle;
    private final TextView        mHomeMoneylineTitle;
    private final TextView        mHomeTotalTitle;
    public final  View            homeTeamSpreadFrame;
    public final  View            homeTeamMoneylineFrame;
    public final  View            homeTeamTotalFrame;
    private final TextView        homeTeamName;
    private final TextView        homeMoneyline;
    private final TextView        mHomeSpreadPoints;
    private final TextView        mHomeSpreadOdds;
    private final TextView        mHomeTotalPoints;
    private final TextView        mHomeTotalOdds;
    private final TextView        mVisitorSpreadTitle;
    private final TextView        mVisitorMoneylineTitle;
    private final TextView        mVisitorTotalTitle;
    public final  View            visitorTeamSpreadFrame;
    public final  View            visitorTeamMoneylineFrame;
    public final  View            visitorTeamTotalFrame;
    private final TextView        visitorTeamName;
    private final TextView        visitorMoneyline;
    private final TextView        mVisitorSpreadPoints;
    private final TextView        mVisitorSpreadOdds;
    private final TextView        mVisitorTotalPoints;
    private final TextView        mVisitorTotalOdds;
    private final TextView        mDrawMoneylineTitle;
    public final  View            drawMoneylineBackground;
    private final TextView        drawMoneyline;
    /**
     * A ConstraintLayout Group passes its visibility to every view it references in the layout,
     * which lets one call hide or show the whole draw column.
     */
    private final Group           drawViewsGroup;
}
