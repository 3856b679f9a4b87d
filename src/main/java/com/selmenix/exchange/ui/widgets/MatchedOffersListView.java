/*
 * Shows the signed-in user's matched offers from a RecordListLoader, beneath the login-information
 * and empty-state panels that OffersListView adds. On attach it loads if the primary network
 * reports a login, and otherwise shows the login information. Presenter callbacks stop the spinner
 * and set the empty state from the presenter's count. Login and session-clear events show or hide
 * the list.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.exchange.listing.RecordListLoader;
import com.selmenix.exchange.odds.contract.BetSlipView;
import com.selmenix.exchange.ui.adapters.MatchedOfferAdapter;
import com.selmenix.sportsbook.SportsbookApp;

public class MatchedOffersListView extends OffersListView implements BetSlipView.BetSlipViewListener
{
	private BetSlipView presenter;

	private MatchedOfferAdapter adapter;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout refreshLayout;


	public MatchedOffersListView( Context context )
	{
		super( context );
		init( context );
	}


	public MatchedOffersListView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init( context );
	}


	public MatchedOffersListView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
		init( context );
	}


	/**
	 * This layout is inflated and its fields are set first, so the empty and information layouts
	 * that super.init inflates are added after it as later children.
	 */
	@Override
	protected final void init( final  Context context )
	{
		inflate( context, R.layout.exchange_widget_offers_list, this );

		final RecordListLoader loader = new RecordListLoader();
		presenter = loader;
		adapter = new MatchedOfferAdapter( loader );

		refreshLayout = findViewById( R.id.refresh_view );
		refreshLayout.setOnRefreshListener( this::onRefresh );

		recyclerView = findViewById( R.id.recycler_view );

		super.init( context );
	}


	private void onRefresh()
	{
		presenter.refresh();
	}


	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		recyclerView.setAdapter( adapter );
		presenter.setListener( this );

		if( SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() )
		{
			refreshLayout.setRefreshing( true );
			loadOffers();
		}
		else
		{
			showInformation();
		}
	}


	@Override
	protected void onDetachedFromWindow()
	{
		// Cleared before detaching, so presenter callbacks stop reaching a view whose adapter is
		// about to be removed.
		presenter.setListener( null );
		super.onDetachedFromWindow();
		recyclerView.setAdapter( null );
	}


	@Override
	public final void onShow()
	{
		refreshLayout.setRefreshing( false );
		updateEmptyState( presenter.getCount() );
	}


	@Override
	public final void onHide()
	{
		refreshLayout.setRefreshing( false );
		// Unlike onShow, this also redraws the list before the empty view is decided.
		adapter.notifyDataSetChanged();
		updateEmptyState( presenter.getCount() );
	}


	@Override
	public void loadOffers()
	{
		refreshLayout.setRefreshing( true );
		presenter.refresh();
	}


	@Override
	public final void onLoggedIn( String message, String code )
	{
		// super hides the information panel and calls loadOffers, which starts the spinner and a
		// refresh; the list is then made visible again after clearSession hid it.
		super.onLoggedIn( message, code );
		refreshLayout.setVisibility( VISIBLE );
	}


	@Override
	public final void clearSession()
	{
		super.clearSession();
		refreshLayout.setVisibility( GONE );
	}
}
