/*
 * Shows a list of games whose count and row contents come from a ParticipantView data source. Each
 * row holder is handed to the data source as its EventListener. onEvent fills the row and stores
 * the Event in the row tag. One click listener shared by all rows reads that tag back and forwards
 * it to OnGameClickListener, dropping clicks that come less than a second apart.
 */
package com.selmenix.exchange.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.contract.ParticipantView;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

/**
 * Lists games and reports each click with the Event stored in the row's tag.
 */
public final class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public OnGameClickListener listener;
	private final ParticipantView dataSource;
	/**
	 * This is set at construction, so clicks in the first second after the adapter is built are
	 * also ignored; all rows share this one value.
	 */
	long lastClickTime = System.currentTimeMillis();
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			final long millis = System.currentTimeMillis();
			// ignore clicks within a second of the previous one
			if((millis - lastClickTime)<1000L)
				return;
			// The time is recorded before the listener check, so a click with no listener set
			// still starts the one-second window.
			lastClickTime = millis;

			if(listener!=null) {
				// Only onEvent sets this tag, so a row that has not yet been filled by the data
				// source yields null here.
				final Event item = (Event)view.getTag(R.id.tag_data);
				listener.onItemClick(item);
			}
		}
	};


	public interface OnGameClickListener {
		void onItemClick(Event game);
	}

	public GameListAdapter(ParticipantView dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public final int getItemCount() {
		return dataSource.getCount();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_list_item_game, parent, false);
		final RecyclerView.ViewHolder holder = new GameViewHolder(v);
		holder.itemView.setOnClickListener(clickListener);
		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates GameViewHolder rows.
		dataSource.setEventListener((GameViewHolder)holder, position);
	}

	static final class GameViewHolder extends BaseViewHolder implements ParticipantView.EventListener {
		private final TextView nameView;
		private final TextView dateView;
		private final TextView payoutView;

		GameViewHolder(View v) {
			super(v);
			v.setBackground(ExchangeTheme.getListBackground());
			nameView = v.findViewById(R.id.name);
			nameView.setTextColor(ExchangeTheme.getHeadingColor());
			nameView.setTypeface(TypefaceManager.quaternaryTypeface);
			dateView = v.findViewById(R.id.date);
			dateView.setTextColor(ExchangeTheme.getSubheadingColor());
			dateView.setTypeface(TypefaceManager.quaternaryTypeface);
			payoutView = v.findViewById(R.id.payout);
			payoutView.setTextColor(ExchangeTheme.getHeadingColor());
			payoutView.setTypeface(TypefaceManager.quaternaryTypeface);
			TextView title = v.findViewById(R.id.type);
			title.setTextColor(ExchangeTheme.getSubheadingColor());
			title.setTypeface(TypefaceManager.quaternaryTypeface);
			ImageView arrow = v.findViewById(R.id.arrow);
			arrow.setImageDrawable(ExchangeTheme.getListArrowIcon());
		}

		@Override
		public final void onEvent(Event event) {
			itemView.setTag(R.id.tag_data, event);
			nameView.setText(event.name);
			// Prints the abbreviated month, the unpadded day and the four-digit year in US locale,
			// then the 12-hour time with lower-case am or pm.
			dateView.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY | %1$tl:%1$tM %1$tp", event.startTime));
			payoutView.setText(CoreUtils.formatDollarsWithCents(event.rating));
		}
	}
}
