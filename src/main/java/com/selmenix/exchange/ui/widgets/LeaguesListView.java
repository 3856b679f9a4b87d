/*
 * Lists the tournaments of one participant and opens a GamesListView for the one that is tapped. A
 * CategoryListLoader serves both as the presenter and as the adapter's data source, so notifying
 * the adapter in onRefresh shows what the presenter just loaded. setSport stores the participant,
 * sets the header and toggles a warning line. Attaching binds the adapter, registers this view as
 * the listener and starts a load only if the presenter is empty. Errors arrive in onUpdate and go
 * to the error dialog.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.widget.CounterFloatingActionButton;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.listing.CategoryListLoader;
import com.selmenix.exchange.odds.contract.MarketView;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Tournament;
import com.selmenix.exchange.ui.ViewHost;
import com.selmenix.exchange.ui.UnmatchedOffersClickListener;
import com.selmenix.exchange.ui.adapters.LeagueListAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;

public class LeaguesListView extends BaseView implements MarketView.MarketViewListener
{

	private MarketView presenter;
	private LeagueListAdapter adapter;

	private TitleLayout headerLayout;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout refreshLayout;


	private CounterFloatingActionButton bettingSlipButton;

	/**
	 * Passes the participant held by the presenter, together with the tapped league, to the next
	 * screen; nothing happens when there is no container.
	 */
	private final LeagueListAdapter.OnLeagueClickListener leagueClickListener = new LeagueListAdapter.OnLeagueClickListener()
	{
		@Override
		public void onItemClick( Tournament league )
		{
			final ViewHost container = getContainer();
			if( container != null )
			{
				final GamesListView view = new GamesListView( getContext() );
				view.setSport( presenter.getParticipant() );
				view.setLeague( league );
				container.attachView( view );
			}
		}
	};

	public LeaguesListView( Context context )
	{
		super( context );
		init( context );
	}


	public LeaguesListView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init( context );
	}


	public LeaguesListView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
		init( context );
	}


	private void init( final Context context )
	{
		inflate( context, R.layout.exchange_widget_leagues_list, this );

		final CategoryListLoader loader = new CategoryListLoader();
		presenter = loader;
		adapter = new LeagueListAdapter( loader );
		adapter.listener = leagueClickListener;

		findViewById( R.id.content ).setBackground( ExchangeTheme.getExchangeBackground() );

		headerLayout = findViewById( R.id.header_layout );
		headerLayout.setBackClickListener( this::onHeaderClick );

		// The warning is only colored and given the theme typeface here; whether it shows is
		// decided in setSport.
		TextView warningMessage = findViewById( R.id.warning_message );
		warningMessage.setTextColor( ExchangeTheme.getTitleColor() );
		warningMessage.setTypeface( TypefaceManager.quaternaryTypeface );

		refreshLayout = findViewById( R.id.refresh_view);
		refreshLayout.setOnRefreshListener( this::onSwipeRefresh );

		DividerItemDecoration dividerDecor = new DividerItemDecoration( context, 1 );
		dividerDecor.setDivider( new ColorDrawable( ExchangeTheme.getLinesColor() ) );
		// The 1 dp thickness is converted to pixels, so the divider follows screen density.
		dividerDecor.dividerSize = CoreUtils.dpToPx( context, 1 );

		recyclerView = findViewById( R.id.recycler_view );
		recyclerView.addItemDecoration( dividerDecor);
		// The RecyclerView's own size doesn't depend on the adapter's contents, which lets it skip
		// re-measuring when the data changes.
		recyclerView.setHasFixedSize( true );

		bettingSlipButton = findViewById( R.id.betting_slip_action_button );
		bettingSlipButton.setBackground( ContentManager.getBetslipTabDrawable() );
		bettingSlipButton.setImageDrawable( null );
		bettingSlipButton.setCounterBackgroundColor( Color.RED );
		bettingSlipButton.setCounterTextColor( Color.WHITE );
		bettingSlipButton.setCounterTextSize( CoreUtils.spToPxFloat( context, 12 ) );
		bettingSlipButton.setCounterTypeface( TypefaceManager.quaternaryTypeface );
		bettingSlipButton.setOnClickListener( new UnmatchedOffersClickListener( getContainer() ) );
	}


	private void onHeaderClick( View view )
	{
		goBack();
	}


	private void onSwipeRefresh()
	{
		presenter.refresh();
	}


	@Override
	protected void onAttachedToWindow()
	{
		// Bound again on each attach, since detaching sets the adapter to null.
		recyclerView.setAdapter( adapter );
		super.onAttachedToWindow();
		presenter.setListener( this );

		// Reattaching with leagues already loaded skips both the spinner and the request.
		if( presenter.getCount() == 0 )
		{
			refreshLayout.setRefreshing( true );
			presenter.refresh();
		}
	}


	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		recyclerView.setAdapter( null );
	}


	/**
	 * participant must not be null, because its country field becomes the header.
	 */
	public void setSport( Participant participant )
	{
		presenter.setParticipant( participant);
		headerLayout.setHeaderText( participant.country );

		// The warning is shown only for one specific participant id
		TextView warningMessage = findViewById( R.id.warning_message );
		// Reads the id back from the presenter rather than from the argument; any other id hides
		// the line with GONE, so it takes no space.
		warningMessage.setVisibility( presenter.getParticipant().participantId == 1173 ? VISIBLE : GONE );
	}

	@Override
	public void onUpdate( ErrorResponse error )
	{
		// Stops the spinner before the dialog, so a failed load doesn't leave it spinning.
		refreshLayout.setRefreshing( false );
		showErrorDialog ( error );
	}

	@Override
	public void onRefresh()
	{
		refreshLayout.setRefreshing( false );
		// The adapter reads straight from the loader, so a full notify redraws every row from the
		// refreshed data.
		adapter.notifyDataSetChanged();
	}
}
