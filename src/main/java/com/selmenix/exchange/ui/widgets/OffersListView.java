/*
 * Base for offer lists that depend on a signed-in session: it adds a login-information panel and
 * an empty-state panel, and listens to the primary network while attached. Logging in hides the
 * panel and calls the subclass's loadOffers, and clearing the session brings the panel back.
 * Subclasses must call init themselves, because these constructors do not, and must do so after
 * inflating their own layout.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;

public abstract class OffersListView extends BaseView implements RaceSessionListener
{
	private View informationView;
	private View emptyView;

	public OffersListView( Context context )
	{
		super( context );
	}


	public OffersListView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}


	public OffersListView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}


	/**
	 * Until this runs, both panel fields are null and showInformation or updateEmptyState would
	 * throw. Both panels start out INVISIBLE.
	 */
	protected void init( final Context context )
	{
		inflate( context, R.layout.exchange_widget_empty_offers_list, this );
		inflate( context, R.layout.exchange_widget_exchange_information, this );

		emptyView = findViewById( R.id.empty_view );
		emptyView.setVisibility( INVISIBLE );
		TextView emptyViewTitle = emptyView.findViewById( R.id.empty_view_title );
		emptyViewTitle.setTextColor( ExchangeTheme.getTitleColor() );

		informationView = findViewById( R.id.information_view );
		informationView.setVisibility( INVISIBLE );

		TextView aboutText = informationView.findViewById( R.id.exchange_betting_about_text );
		aboutText.setTextColor( ExchangeTheme.getTitleTabBackground() );

		TextView bettingTitle = informationView.findViewById( R.id.exchange_betting_title );
		bettingTitle.setTextColor( ExchangeTheme.getTitleColor() );

		TextView bettingDescription = informationView.findViewById( R.id.exchange_betting_description );
		bettingDescription.setTextColor( ExchangeTheme.getTitleColor() );

		TextView exchangeLoginText = informationView.findViewById( R.id.exchange_betting_login_text );
		exchangeLoginText.setTextColor( ExchangeTheme.getTitleColor() );

		TextView exchangeLoginButton = informationView.findViewById( R.id.exchange_betting_button_login );
		exchangeLoginButton.setBackground( ContentManager.getActionMainGradient() );
		exchangeLoginButton.setTextColor( ExchangeTheme.getTitleColor() );
		exchangeLoginButton.setOnClickListener( this::onLoginClick );
	}


	private void onLoginClick( View v )
	{
		getActivity().openWalletLogin();
	}


	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Paired with removeListener in onDetachedFromWindow, so session events reach this view
		// only while it is attached.
		SportsbookApp.getInstance().getPrimaryNetwork().addListener( this );
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		SportsbookApp.getInstance().getPrimaryNetwork().removeListener( this );
	}


	/**
	 * Hides the information panel with GONE and hands loading over to the subclass.
	 */
	@Override
	public void onLoggedIn( String message, String code )
	{
		informationView.setVisibility( GONE );
		loadOffers();
	}


	@Override
	public void clearSession()
	{
		showInformation();
	}

	public abstract void loadOffers();


	/**
	 * Shows the login panel and hides the empty view while keeping its space; updateEmptyState
	 * uses GONE instead.
	 */
	public final void showInformation()
	{
		informationView.setVisibility( VISIBLE );
		emptyView.setVisibility( INVISIBLE );
	}


	/**
	 * A count of 0 shows the empty view; any other count, for example 3, hides it with GONE.
	 */
	public final void updateEmptyState( int count )
	{
		emptyView.setVisibility( count == 0 ? VISIBLE : GONE );
	}


	@Override
	public final void onError( String message )
	{
		// do nothing
	}
}
