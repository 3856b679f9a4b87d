/*
 * Shows the tournaments of a MarketView data source as a list of titled rows. Binding passes each
 * row holder to the data source as its MarketListener. onTournamentSelected writes the title and
 * keeps the Tournament in the row tag. The single click listener reads that tag and reports it to
 * OnLeagueClickListener, ignoring clicks less than a second after the last accepted one.
 */
package com.selmenix.exchange.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.contract.MarketView;
import com.selmenix.exchange.odds.model.Tournament;
import com.selmenix.sportsbook.TypefaceManager;

public final class LeagueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public OnLeagueClickListener listener;
	private final MarketView dataSource;
	/**
	 * This is set at construction, so the first second after the adapter is built also swallows
	 * clicks; every row shares this value.
	 */
	long lastClickTime = System.currentTimeMillis();
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			final long millis = System.currentTimeMillis();
			// ignore clicks within a second of the previous one
			if((millis - lastClickTime)<1000L)
				return;
			lastClickTime = millis;

			if(listener!=null) {
				// This is null for a row that has not yet received onTournamentSelected, because
				// that is the only place the tag is set.
				final Tournament item = (Tournament)view.getTag(R.id.tag_data);
				listener.onItemClick(item);
			}
		}
	};


	public interface OnLeagueClickListener {
		void onItemClick(Tournament item);
	}

	public LeagueListAdapter(MarketView dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public final int getItemCount() {
		return dataSource.getCount();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_list_item_league, parent, false);
		final RecyclerView.ViewHolder holder = new LeagueViewHolder(v);
		holder.itemView.setOnClickListener(clickListener);
		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder creates only LeagueViewHolder rows.
		dataSource.setMarketListener((LeagueViewHolder)holder, position);
	}

	static final class LeagueViewHolder extends BaseViewHolder implements MarketView.MarketListener {
		private final TextView titleView;

		LeagueViewHolder(View v) {
			super(v);
			v.setBackground(ExchangeTheme.getListBackground());
			titleView = v.findViewById(R.id.title);
			titleView.setTextColor(ExchangeTheme.getHeadingColor());
			titleView.setTypeface(TypefaceManager.quaternaryTypeface);
		}

		@Override
		public final void onTournamentSelected(Tournament tournament) {
			itemView.setTag(R.id.tag_data, tournament);
			titleView.setText(tournament.name);
		}
	}
}
