/*
 * Lists the games of one tournament and opens a GameDetailsView for the game that is tapped. A
 * single OrderBookLoader is both the presenter and the adapter's data source, so notifying the
 * adapter when the presenter reports a refresh shows the loader's new contents. setSport and
 * setLeague feed the presenter before the view is attached. Attaching binds the adapter, registers
 * this view as the listener and loads only when the presenter holds no items yet. A load ends in
 * onRefresh, or in onUpdate with an error that goes to the error dialog.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.widget.CounterFloatingActionButton;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.listing.OrderBookLoader;
import com.selmenix.exchange.odds.contract.ParticipantView;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Tournament;
import com.selmenix.exchange.ui.ViewHost;
import com.selmenix.exchange.ui.UnmatchedOffersClickListener;
import com.selmenix.exchange.ui.adapters.GameListAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;

public class GamesListView extends BaseView implements ParticipantView.ParticipantListener
{

	private ParticipantView presenter;
	private GameListAdapter adapter;

	private TitleLayout headerLayout;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout refreshLayout;


	private CounterFloatingActionButton bettingSlipButton;

	/**
	 * Reads the sport and league back from the presenter, so the next screen gets whatever
	 * setSport and setLeague stored; with no container the tap is ignored.
	 */
	private final GameListAdapter.OnGameClickListener gameClickListener = new GameListAdapter.OnGameClickListener()
	{
		@Override
		public void onItemClick( Event game )
		{
			final ViewHost container = getContainer();
			if( container != null )
			{
				final GameDetailsView view = new GameDetailsView( getContext() );
				view.setSport( presenter.getParticipant() );
				view.setLeague( presenter.getTournament() );
				view.setGame( game );
				container.attachView( view );
			}
		}
	};

	public GamesListView( Context context )
	{
		super( context );
		init( context );
	}


	public GamesListView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init( context );
	}


	public GamesListView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
		init( context );
	}


	private void init( final Context context )
	{
		inflate( context, R.layout.exchange_widget_games_list, this );

		// One object under two types: the adapter reads its rows from the same loader that the
		// presenter refreshes.
		final OrderBookLoader loader = new OrderBookLoader();
		presenter = loader;
		adapter = new GameListAdapter( loader );
		adapter.listener = gameClickListener;

		findViewById( R.id.content ).setBackground( ExchangeTheme.getExchangeBackground() );

		headerLayout = findViewById( R.id.header_layout );
		headerLayout.setBackClickListener( this::onHeaderClick );


		refreshLayout = findViewById( R.id.refresh_view );
		refreshLayout.setOnRefreshListener( this::onSwipeRefresh );

		DividerItemDecoration dividerDecor = new DividerItemDecoration( context, 1 );
		dividerDecor.setDivider( new ColorDrawable( ExchangeTheme.getLinesColor() ) );
		// Divider thickness is 1 dp converted to pixels for this screen's density.
		dividerDecor.dividerSize = CoreUtils.dpToPx( context, 1 );

		recyclerView = findViewById( R.id.recycler_view );
		recyclerView.addItemDecoration( dividerDecor);
		// Tells RecyclerView that adapter changes don't change its own size, so it can skip
		// re-measuring itself on notifyDataSetChanged.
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
		// The adapter is set again on each attach because onDetachedFromWindow clears it.
		recyclerView.setAdapter( adapter );
		super.onAttachedToWindow();
		presenter.setListener( this );

		// A view reattached with rows already loaded keeps them; only an empty presenter shows the
		// spinner and starts a load.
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


	public void setSport( Participant participant )
	{
		presenter.setParticipant( participant);
	}


	/**
	 * tournament must not be null, since its name becomes the header text.
	 */
	public void setLeague( Tournament tournament )
	{
		presenter.setTournament( tournament );
		headerLayout.setHeaderText( tournament.name );
	}

	/**
	 * Ends the spinner started by onAttachedToWindow or by a swipe, then hands the error to
	 * showErrorDialog.
	 */
	@Override
	public void onUpdate( ErrorResponse error )
	{
		refreshLayout.setRefreshing( false );
		showErrorDialog( error );
	}

	@Override
	public void onRefresh()
	{
		refreshLayout.setRefreshing( false );
		adapter.notifyDataSetChanged();
	}
}
