/*
 * Shows a vertical list of draftable players, with each row's content driven by a PlayerActionView
 * presenter rather than by the adapter. The list installs its own LinearLayoutManager and
 * PlayerAdapter when it is constructed and rejects any replacement. The adapter takes its row
 * count from the presenter and, on bind, gives the presenter the view holder and its position. The
 * presenter then updates the holder through the PlayerActionListener callbacks. Clicks on a row's
 * body or info icon read back the PlayerView that the holder stored in the view's tag and are sent
 * to the presenter. setPresenter has to run before the first layout pass, because getItemCount and
 * binding both dereference the presenter.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.error.CoreException;
import com.selmenix.core.ui.GrayscalePaint;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public class PlayerListView extends RecyclerView {

	private PlayerAdapter adapter;

	public PlayerListView(Context context) {
		super(context);
		init();
	}

	public PlayerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PlayerListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Goes through super because this class's own setLayoutManager and setAdapter overrides throw.
	 */
	private void init() {
		adapter = new PlayerAdapter();
		super.setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
		super.setAdapter(adapter);
	}

	/**
	 * Rejects outside layout managers, so the list always stays vertical and linear; init bypasses
	 * this by calling super.
	 */
	@Override
	public void setLayoutManager(RecyclerView.LayoutManager layout) {
		throw new CoreException("PlayerListView has its own LayoutManager implementation");
	}

	/**
	 * Rejects outside adapters, so the rows always come from PlayerAdapter and its presenter.
	 */
	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		throw new CoreException("PlayerListView has its own Adapter implementation");
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Swaps the presenter and rebinds every row. The row count is read again from the new
	 * presenter.
	 */
	public void setPresenter(PlayerActionView presenter) {
		adapter.presenter = presenter;
		adapter.notifyDataSetChanged();
	}

	static final class PlayerAdapter extends RecyclerView.Adapter {

		PlayerActionView presenter;

		/**
		 * One instance is shared by all holders. The player comes from the R.id.tag_data tag that
		 * onPlayerUpdated sets on playerLayout, so each click reports the player last bound to
		 * that row.
		 */
		private final OnClickListener draftClickListener = new OnClickListener() {

			@Override
			public void onClick(View view) {
				final PlayerView player = (PlayerView) view.getTag(R.id.tag_data);
				presenter.setPlayer(player);
			}

		};

		/**
		 * Same tag lookup as the draft listener, but attached to the info icon and routed to
		 * presenter.selectPlayer.
		 */
		private final OnClickListener secondaryClickListener = new OnClickListener() {

			@Override
			public void onClick(View view) {
				final PlayerView player = (PlayerView) view.getTag(R.id.tag_data);
				presenter.selectPlayer(player);
			}

		};

		/**
		 * Fills no views itself: the presenter decides what to show and calls back into the
		 * holder's listener methods.
		 */
		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final PlayerViewHolder data = (PlayerViewHolder) holder;
			presenter.addActionListener(data, position);
		}

		@Override
		public final int getItemCount() {
			return presenter.getPlayerCount();
		}

		/**
		 * Listeners are attached once per created holder, not on each bind, because they find the
		 * player from view tags at click time.
		 */
		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			final View view = inflater.inflate(R.layout.fantasy_list_item_draft_player, parent, false);
			final PlayerViewHolder viewHolder = new PlayerViewHolder(view);
			viewHolder.playerLayout.setOnClickListener(draftClickListener);
			viewHolder.infoIcon.setOnClickListener(secondaryClickListener);
			return viewHolder;
		}

		static final class PlayerViewHolder extends FantasyViewHolder implements PlayerActionView.PlayerActionListener {

			final View playerLayout;

			private final View loadingLayout;
			final ImageView infoIcon;
			private final TextView header;
			private final HeadshotView headshot;
			private final TextView playerName;
			private final TextView playerProperties;
			private final TextView valueAmount;

			/**
			 * Set as the headshot's layer paint by onCancel and removed again by onClear.
			 */
			private final GrayscalePaint headshotAnimator;
			/**
			 * Read once per holder from getTierText and used as a format string with the tier
			 * level in onPlayerToggled.
			 */
			private final String headerFormat;

			private PlayerViewHolder(View itemView) {
				super(itemView);

				// onLoadComplete restores this same gradient after onRetry has replaced it with a
				// flat color.
				itemView.setBackground(ContentManager.getFantasyListBackgroundGradient());

				playerLayout = itemView.findViewById(R.id.draftable_player_layout);
				playerLayout.setBackgroundColor(Color.parseColor("#171717"));

				loadingLayout = itemView.findViewById(R.id.draftable_loading_layout);
				loadingLayout.setBackgroundColor(Color.parseColor("#171717"));

				header = (TextView) itemView.findViewById(R.id.header);
				header.setBackgroundColor(Color.parseColor("#000000"));
				header.setTextColor(ContentManager.getTextColorHeading());

				playerName = (TextView) itemView.findViewById(R.id.player_name);
				playerName.setTextColor(ContentManager.getFantasyHeadingText());
				playerName.setTypeface(TypefaceManager.quaternaryTypeface);

				playerProperties = (TextView) itemView.findViewById(R.id.player_properties);
				playerProperties.setTextColor(ContentManager.getFantasySubheadingText());
				playerProperties.setTypeface(TypefaceManager.quaternaryTypeface);

				headshot = (HeadshotView) itemView.findViewById(R.id.player_image);
				headshot.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());

				valueAmount = (TextView) itemView.findViewById(R.id.value_amount);
				valueAmount.setTextColor(ContentManager.getTextOnColor());
				valueAmount.setTypeface(TypefaceManager.quaternaryTypeface);

				infoIcon = (ImageView) itemView.findViewById(R.id.info_icon);
				infoIcon.setImageDrawable(ContentManager.getInfo2Icon());

				// setup placeholder
				((ImageView) loadingLayout.findViewById(R.id.loading_player_image)).setImageDrawable(ContentManager.getFantasyPlayerOffIcon());
				((ImageView) loadingLayout.findViewById(R.id.loading_info_icon)).setImageResource(R.drawable.background_badge);

				headshotAnimator = new GrayscalePaint();
				headerFormat = getTierText();
			}

			/**
			 * While loading, only the two layouts are swapped; tags and texts are left as they
			 * were, so the hidden playerLayout keeps the content it last showed.
			 */
			@Override
			public final void onPlayerUpdated(PlayerView player, boolean isLastPosition, boolean isLoading) {
				if (isLoading) {
					playerLayout.setVisibility(View.GONE);
					loadingLayout.setVisibility(View.VISIBLE);
				} else {
					playerLayout.setVisibility(View.VISIBLE);
					loadingLayout.setVisibility(View.GONE);

					playerLayout.setTag(R.id.tag_data, player);
					infoIcon.setTag(R.id.tag_data, player);

					playerName.setText(player.getDisplayName());
					// For example, position "QB", team "Lions" and rating 7.5 give "QB | Lions |
					// 7.50". Locale.US keeps the decimal point a dot whatever the device locale
					// is.
					playerProperties.setText(String.format(Locale.US, "%s | %s | %.2f", player.getPosition(), player.getTeamName(), player.getRating()));
					if (isLastPosition) {
						// INVISIBLE rather than GONE keeps the space, so the last row's layout
						// lines up with the other rows.
						valueAmount.setVisibility(View.INVISIBLE);
					} else {
						valueAmount.setVisibility(View.VISIBLE);
						valueAmount.setText(CoreUtils.formatDollarsWithCents(player.getMinutes()));
					}
				}
			}

			@Override
			public final void onPlayerToggled(PlayerView player, boolean isFirstInGroup) {
				// The text is set even when the header ends up hidden, so only the first row of a
				// tier group shows it.
				header.setText(String.format(headerFormat, player.getTier().level));
				int visibility = isFirstInGroup ? View.VISIBLE : View.GONE;
				header.setVisibility(visibility);
			}

			@Override
			public final void onPlayerSelected(PlayerView player) {
				headshot.setHeadshotID(player);
			}

			/**
			 * Dims the row and swaps the value color. onClear undoes each of these four changes,
			 * returning to the values set in the constructor.
			 */
			@Override
			public final void onCancel() {
				itemView.setClickable(false);
				itemView.setAlpha(0.5f);
				ViewCompat.setLayerPaint(headshot, headshotAnimator);
				valueAmount.setTextColor(ContentManager.getTextOffColor());
			}

			@Override
			public final void onClear() {
				itemView.setClickable(true);
				itemView.setAlpha(1.0f);
				ViewCompat.setLayerPaint(headshot, null);
				valueAmount.setTextColor(ContentManager.getTextOnColor());
			}

			/**
			 * Paired with onLoadComplete, which puts back the gradient background.
			 */
			@Override
			public final void onRetry() {
				itemView.setBackgroundColor(Color.parseColor("#41434A"));
			}

			@Override
			public final void onLoadComplete() {
				itemView.setBackground(ContentManager.getFantasyListBackgroundGradient());
			}

		}

	}

}
