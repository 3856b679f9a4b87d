/*
 * Shows player news items in a list whose count and content come from the PlayerNewsView
 * presenter. Each bind passes the holder and position to the presenter as a
 * PlayerNewsItemListener. onNewsClicked writes one item's body, publish date and source into the
 * row.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.PlayerNews;
import com.selmenix.fantasy.data.presenter.PlayerNewsView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public final class PlayerNewsAdapter extends RecyclerView.Adapter {

	public PlayerNewsAdapter(PlayerNewsView news) {
		this.news = news;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fantasy_list_item_player_news, viewGroup, false);
		return new PlayerNewsViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// No text is set here; the row shows data only through onNewsClicked.
		news.setNewsListener((PlayerNewsViewHolder) viewHolder, position);
	}

	@Override
	public int getItemCount() {
		return news.getNewsCount();
	}

	private final PlayerNewsView news;

	/**
	 * Fixed colors and typefaces are set once in the constructor; onNewsClicked only changes text.
	 */
	static final class PlayerNewsViewHolder extends FantasyViewHolder implements PlayerNewsView.PlayerNewsItemListener {
		private final TextView title;
		private final TextView date;
		private final TextView message;

		PlayerNewsViewHolder(View v) {
			super(v);

			final View playerNewsBackground = v.findViewById(R.id.player_news_background);
			playerNewsBackground.setBackgroundColor(Color.parseColor("#FFFFFF"));

			title = (TextView) v.findViewById(R.id.player_news_title);
			title.setTextColor(Color.parseColor("#000000"));
			title.setTypeface(TypefaceManager.tertiaryTypeface);

			date = (TextView) v.findViewById(R.id.player_news_date);
			date.setTextColor(Color.parseColor("#979797"));
			date.setTypeface(TypefaceManager.quaternaryTypeface);

			message = (TextView) v.findViewById(R.id.player_news_message);
			message.setTextColor(Color.parseColor("#000000"));
			message.setTypeface(TypefaceManager.quaternaryTypeface);

		}

		@Override
		public void onNewsClicked(PlayerNews news) {
			// The title view shows the body and the message view shows the source.
			title.setText(news.body);
			// Abbreviated month, unpadded day, four-digit year, then the hour from %tk on the 0 to
			// 23 clock without padding, minutes and a lowercase am/pm marker.
			date.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY | %1$tk:%1$tM %1$tp", news.publishDate));
			message.setText(news.source);
		}
	}

}
