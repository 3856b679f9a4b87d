/*
 * Top of the browsing chain: lists participants from a WatchListLoader and, on a tap, pushes a
 * LeaguesListView for that participant onto the container. The loader is both the presenter and
 * the adapter's data source, so notifying the adapter in onRefresh shows the presenter's latest
 * list. Attaching binds the adapter, registers this view as the listener and loads only when the
 * list is empty. Errors come back through onUpdate to the error dialog.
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
import com.selmenix.exchange.listing.WatchListLoader;
import com.selmenix.exchange.odds.contract.PairView;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.ui.ViewHost;
import com.selmenix.exchange.ui.UnmatchedOffersClickListener;
import com.selmenix.exchange.ui.adapters.SportAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;

public class SportsListView  extends BaseView implements PairView.PairViewListener
{
	private PairView presenter;

	private SportAdapter adapter;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout refreshLayout;


	private CounterFloatingActionButton bettingSlipButton;

	private final SportAdapter.SportSelectedListener sportClickListener = sport -> onSportClick(sport);

	public SportsListView( Context context )
	{
		super( context );
		init( context );
	}


	public SportsListView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init( context );
	}


	public SportsListView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
		init( context );
	}


	/**
	 * Does nothing when getContainer returns null; otherwise the new screen receives the
	 * participant before it is attached.
	 */
	private void onSportClick( Participant sport )
	{
		final ViewHost container = getContainer();
		if( container != null )
		{
			final LeaguesListView sportDetails = new LeaguesListView( getContext() );
			sportDetails.setSport( sport );
			container.attachView( sportDetails );
		}
	}


	private void init( final Context context )
	{
		inflate( context, R.layout.exchange_widget_sports_list, this );

		final WatchListLoader loader = new WatchListLoader();
		presenter = loader;
		adapter = new SportAdapter( loader );
		adapter.listener = sportClickListener;

		findViewById( R.id.content ).setBackground( ExchangeTheme.getExchangeBackground() );

		// Kept local because nothing after init needs the header; its back action calls goBack.
		TitleLayout headerLayout = findViewById( R.id.header_layout );
		headerLayout.setBackClickListener( this::onHeaderClick );

		refreshLayout = findViewById( R.id.refresh_view );
		refreshLayout.setOnRefreshListener( this::onSwipeRefresh );

		DividerItemDecoration dividerDecor = new DividerItemDecoration( context, 1 );
		dividerDecor.setDivider( new ColorDrawable( ExchangeTheme.getLinesColor() ) );
		// The 1 dp thickness is converted to pixels, so the line follows screen density.
		dividerDecor.dividerSize = CoreUtils.dpToPx( context, 1 );

		recyclerView = findViewById( R.id.recycler_view );
		recyclerView.addItemDecoration( dividerDecor);
		// The list view's own size stays fixed whatever the item count, so data changes needn't
		// re-measure it.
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
		// Set before super.onAttachedToWindow and removed again on detach, so each attach rebinds
		// it.
		recyclerView.setAdapter( adapter );
		super.onAttachedToWindow();
		presenter.setListener( this );
		// When items are already loaded, for example on a second attach, no new request is made.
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


	@Override
	public void onUpdate( ErrorResponse error )
	{
		// Stops the spinner from an attach or a swipe before showing the error.
		refreshLayout.setRefreshing( false );
		showErrorDialog( error );
	}

	@Override
	public void onRefresh()
	{
		refreshLayout.setRefreshing( false );
		// Full redraw, since the adapter reads straight from the same loader that the presenter
		// refreshed.
		adapter.notifyDataSetChanged();
	}

}
