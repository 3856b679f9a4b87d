/*
 * Binds one outcome row of the bet slip: a name cell plus an odds value shown in either a left or
 * a right frame. bindOutcome stores the slip state and the outcome, tags the row with the outcome,
 * writes the same formatted odds to both odds views and then calls updateLayout. updateLayout
 * shows one frame and swaps its odds for a padlock while the slip is loading or the outcome is
 * suspended. alignLeft and alignRight flip the side and re-run updateLayout, so they need
 * bindOutcome to have run first; highlight, unhighlight and the gravity setters only restyle
 * views.
 */
package com.selmenix.sportsbook.ui.betslip;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.entities.BetItem;
import com.selmenix.sportsbook.data.entities.BetSlipState;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

public final class OutcomeViewHolder extends BaseViewHolder
{
    public OutcomeViewHolder(View itemView)
    {
        super(itemView);

        nameText = itemView.findViewById(R.id.outcome_name);
        nameText.setBackgroundColor(ContentManager.getBgBet());
        nameText.setTextColor(ContentManager.getTextBetName());
        ViewUtils.setFont(nameText, TypefaceManager.quaternaryTypeface);

        leftOddsFrame = itemView.findViewById(R.id.left_odds_frame);
        leftOddsFrame.setBackgroundColor(ContentManager.getBgBet());


        leftOdds = itemView.findViewById(R.id.left_odds);
        leftOdds.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(leftOdds, TypefaceManager.tertiaryTypeface);


        // Padlock icons are tinted with the odds text colour using SRC_IN, so the icon's shape is
        // drawn in that single colour.
        leftOddsLock = itemView.findViewById(R.id.left_odds_lock);
        leftOddsLock.setImageDrawable(ContentManager.getPadlockIcon());
        leftOddsLock.setImageTintList(ColorStateList.valueOf(ContentManager.getTextBetOdds()));
        leftOddsLock.setImageTintMode(PorterDuff.Mode.SRC_IN);


        rightOddsFrame = itemView.findViewById(R.id.right_odds_frame);
        rightOddsFrame.setBackgroundColor(ContentManager.getBgBet());

        // The right odds view gets its own background here while the left one gets only a text
        // colour; highlight and unhighlight later colour both.
        rightOdds = itemView.findViewById(R.id.right_odds);
        rightOdds.setBackgroundColor(ContentManager.getBgBet());
        rightOdds.setTextColor(ContentManager.getTextBetOdds());
        ViewUtils.setFont(rightOdds, TypefaceManager.tertiaryTypeface);


        rightOddsLock = itemView.findViewById(R.id.right_odds_lock);
        rightOddsLock.setImageDrawable(ContentManager.getPadlockIcon());
        rightOddsLock.setImageTintList(ColorStateList.valueOf(ContentManager.getTextBetOdds()));
        rightOddsLock.setImageTintMode(PorterDuff.Mode.SRC_IN);
    }


    public final void bindOutcome(BetSlipState betSlipState, BetItem outcome)
    {
        this.betSlipState = betSlipState;
        selection = outcome;

        // The whole row is tagged with the outcome under R.id.tag_data, so the outcome can be read
        // back from the item view.
        itemView.setTag(R.id.tag_data, outcome);

        nameText.setText(outcome.label);

        // Reads the same "oddsType" preference, with the same "2" default, as the match rows;
        // parsing throws NumberFormatException on a non-numeric stored value.
        String oddsType = SettingsScreenItems.getPreferences().getString("oddsType", Integer.valueOf(2).toString());
        int oddsTypeData = Integer.parseInt(oddsType);

        String oddsString = outcome.getOdds(oddsTypeData);
        // Both sides get the text, so a later alignment switch only changes visibility and needs
        // no reformatting.
        leftOdds.setText(oddsString);
        rightOdds.setText(oddsString);

        updateLayout();
    }


    /**
     * Reads the stored betSlipState and selection, so it throws a NullPointerException if reached
     * before bindOutcome. The unused side is GONE and takes no space, while the lock and odds
     * inside the shown frame swap with INVISIBLE so the frame keeps its size. For example, loading
     * false and suspended true shows the padlock and hides the odds text.
     */
    private void updateLayout()
    {
        if (leftAligned)
        {
            nameText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            leftOddsFrame.setVisibility(View.VISIBLE);
            rightOddsFrame.setVisibility(View.GONE);

            if (betSlipState.loading || selection.suspended)
            {
                leftOddsLock.setVisibility(View.VISIBLE);
                leftOdds.setVisibility(View.INVISIBLE);
            }
            else
            {
                leftOddsLock.setVisibility(View.INVISIBLE);
                leftOdds.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            nameText.setGravity(Gravity.START | Gravity.START | Gravity.CENTER_VERTICAL);

            leftOddsFrame.setVisibility(View.GONE);
            rightOddsFrame.setVisibility(View.VISIBLE);

            if (betSlipState.loading || selection.suspended)
            {
                rightOddsLock.setVisibility(View.VISIBLE);
                rightOdds.setVisibility(View.INVISIBLE);
            }
            else
            {
                rightOddsLock.setVisibility(View.INVISIBLE);
                rightOdds.setVisibility(View.VISIBLE);
            }
        }
    }


    public final void alignLeft()
    {
        // leftAligned starts false and bindOutcome never resets it, so a row stays right-aligned
        // until alignLeft is called, and the chosen side carries over to later binds.
        leftAligned = true;

        updateLayout();
    }


    public final void alignRight()
    {
        leftAligned = false;

        updateLayout();
    }


    public final void highlight()
    {
        // The name and both odds views are coloured whichever side is shown, so switching sides
        // keeps the highlight.
        nameText.setBackgroundColor(ContentManager.getBgBetOn());
        leftOdds.setBackgroundColor(ContentManager.getBgBetOn());
        rightOdds.setBackgroundColor(ContentManager.getBgBetOn());
    }


    public final void unhighlight()
    {
        nameText.setBackgroundColor(ContentManager.getBgBet());
        leftOdds.setBackgroundColor(ContentManager.getBgBet());
        rightOdds.setBackgroundColor(ContentManager.getBgBet());
    }


    public final void centerLeftOdds()
    {
        leftOdds.setGravity(Gravity.CENTER);
    }


    public final void alignRightOddsEnd()
    {
        rightOdds.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }


    public final void centerRightOdds()
    {
        rightOdds.setGravity(Gravity.CENTER);
    }


    /**
     * Both stay null until the first bindOutcome and are replaced on each bind.
     */
    private       BetSlipState betSlipState;
    private       BetItem      selection;

    private boolean leftAligned;

    private final TextView  nameText;
    private final View      leftOddsFrame;
    private final TextView  leftOdds;
    private final ImageView leftOddsLock;
    private final View      rightOddsFrame;
    private final TextView  rightOdds;
    private final ImageView rightOddsLock;
}
