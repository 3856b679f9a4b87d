/*
 * Shows one Selection as a themed row with a name, a title and value pair, and an amount value,
 * all read from the offer passed to setOffer. init inflates the layout and colors each child once,
 * from every constructor. setOffer can then be called any number of times to refill the row or to
 * blank it.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.model.Selection;

public class GameOfferView extends BaseView
{
	/**
	 * The last Selection given to setOffer; null means the row is currently blanked.
	 */
	private Selection offer;

	private TextView teamNameView;
	private TextView pointsTitleView;
	private TextView pointsValueView;
	private TextView amountTitleView;
	private TextView amountValueView;


	public GameOfferView( Context context )
	{
		super( context );
		init( context );
	}


	public GameOfferView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init( context );
	}


	public GameOfferView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
		init( context );
	}


	/**
	 * Must run from every constructor, because the child view fields stay null until findViewById
	 * fills them here, and setOffer would then fail. Value views use the odds color and title
	 * views the subheading color, all on the bet background.
	 */
	private void init( Context context )
	{
		inflate( context, R.layout.exchange_widget_game_offer, this );

		findViewById( R.id.background ).setBackground( ExchangeTheme.getListBackground() );

		teamNameView	= findViewById( R.id.offer_team_name );
		teamNameView.setTextColor( ExchangeTheme.getBetOddsColor() );

		pointsTitleView	= findViewById( R.id.offer_points_title );
		pointsTitleView.setBackgroundColor( ExchangeTheme.getBetBackground() );
		pointsTitleView.setTextColor( ExchangeTheme.getSubheadingColor() );

		pointsValueView	= findViewById( R.id.offer_points_value );
		pointsValueView.setBackgroundColor( ExchangeTheme.getBetBackground() );
		pointsValueView.setTextColor( ExchangeTheme.getBetOddsColor() );

		amountTitleView	= findViewById( R.id.offer_amount_title );
		amountTitleView.setBackgroundColor( ExchangeTheme.getBetBackground() );
		amountTitleView.setTextColor( ExchangeTheme.getSubheadingColor() );

		amountValueView	= findViewById( R.id.offer_amount_value );
		amountValueView.setBackgroundColor( ExchangeTheme.getBetBackground() );
		amountValueView.setTextColor( ExchangeTheme.getBetOddsColor() );
	}


	public void setOffer( Selection offer )
	{
		this.offer = offer;

		// INVISIBLE rather than GONE keeps each child's space in the layout, so a blank row keeps
		// the footprint of a filled one.
		if( this.offer == null )
		{
			teamNameView.setVisibility( View.INVISIBLE );
			pointsTitleView.setVisibility( View.INVISIBLE );
			pointsValueView.setVisibility( View.INVISIBLE );
			amountTitleView.setVisibility( View.INVISIBLE );
			amountValueView.setVisibility( View.INVISIBLE );
		}
		else
		{
			teamNameView.setVisibility( View.VISIBLE );
			pointsTitleView.setVisibility( View.VISIBLE );
			pointsValueView.setVisibility( View.VISIBLE );
			amountTitleView.setVisibility( View.VISIBLE );
			amountValueView.setVisibility( View.VISIBLE );

			teamNameView.setText( this.offer.name );
			pointsTitleView.setText( this.offer.description );
			// When the offer has a description, the value column shows its details text; without
			// one it falls back to the order number formatted by formatSignedInt.
			pointsValueView.setText( this.offer.hasDescription() ?  this.offer.details : CoreUtils.formatSignedInt( this.offer.order) );
			amountValueView.setText( CoreUtils.formatDollarsWithCents( offer.odds ) );
		}
	}
}
