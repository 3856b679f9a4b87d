/*
 * Styles a league header row once, when the holder is built, using theme values. Each bind then
 * shows the league name and stores the LeagueItem on the row view, so later handling can read it
 * back from the view's tag. A recycled row keeps its colors and font, and only the title text and
 * the tag change on each bind.
 */
package com.selmenix.sportsbook.ui.betslip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.betslip.BetItemsModelApi;
import com.selmenix.sportsbook.data.entities.LeagueItem;

/**
 * Row header for a league in the bet slip list; binding stores the market on the row so click
 * handling can recover it from the view.
 */
public final class LeagueItemViewHolder extends BaseViewHolder implements BetItemsModelApi.ItemBinder
{
    private final TextView mLeagueTitle;


    public LeagueItemViewHolder(View itemView)
    {
        super(itemView);


        // The background, title color, font and arrow drawable are set once per holder, not on
        // each bind, because none of them depends on the item.
        itemView.setBackground(ContentManager.getListSportBackground());

        mLeagueTitle = itemView.findViewById(R.id.league_title);
        mLeagueTitle.setTextColor(ContentManager.getTextHeadingSport());
        ViewUtils.setFont(mLeagueTitle, TypefaceManager.quaternaryTypeface);
        ImageView arrow = itemView.findViewById(R.id.arrow);
        // The arrow always shows the dropdown-off drawable, since nothing in this holder swaps it
        // on bind.
        arrow.setImageDrawable(ContentManager.getDropdownOffDrawable());
    }


    @Override
    public final void bind(LeagueItem market)
    {
        // The market goes under R.id.tag_league, not tag_data, so league rows are told apart from
        // bet cells by which tag is set.
        itemView.setTag(R.id.tag_league, market);


        mLeagueTitle.setText(market.name);
    }
}
