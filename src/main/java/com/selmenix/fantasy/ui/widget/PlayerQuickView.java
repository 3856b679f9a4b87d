/*
 * Fills a compact player card from a PlayerView and fades it in or out. The layout is inflated
 * once in initView. Each setPlayer call then looks up the child views again, fills the headshot,
 * position, salary, name, team/rating and stat lines, and wires the remove and info buttons. Every
 * click is reported only through the optional Callback: the whole-card listener is installed
 * through super, and the public setOnClickListener is a no-op, so outside listeners are dropped.
 * show and hide animate alpha and switch visibility at the start or end of the fade.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.SpanBuilder;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

/**
 * Compact player card whose clicks, including the whole-card click, are forwarded to an optional
 * Callback.
 */
public class PlayerQuickView extends BasePlayerView {

	public interface Callback {

		void onRemoveRequested(PlayerView player);

		void onInfoRequested(PlayerView player);

		void onClickRequested();

	}

	/**
	 * May be null. Each listener checks it at click time, so setCallback can be called before or
	 * after setPlayer, and clicks with no callback do nothing.
	 */
	private PlayerQuickView.Callback callback;

	public PlayerQuickView(Context context) {
		super(context);
	}

	public PlayerQuickView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerQuickView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Calls super.setOnClickListener because this class's own override discards any listener
	 * passed to it.
	 */
	@Override
	protected final void initView(Context context) {
		inflate(context, R.layout.fantasy_widget_player_quick_info, this);
		super.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (callback != null) {
					callback.onClickRequested();
				}
			}

		});
	}

	/**
	 * Deliberately empty: it stops outside code from replacing the whole-card listener that
	 * forwards to the callback.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {}

	/**
	 * After the base call, the method reads this.player rather than the argument. The remove and
	 * info listeners are replaced on every call.
	 */
	@Override
	public void setPlayer(PlayerView player) {
		super.setPlayer(player);

		HeadshotView headshot = (HeadshotView) findViewById(R.id.player_image);
		headshot.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());
		headshot.setHeadshotID(this.player);

		TextView playerPosition = (TextView) findViewById(R.id.position_name);
		playerPosition.setTypeface(TypefaceManager.quaternaryTypeface);
		playerPosition.setText(this.player.getPosition());

		TextView playerSalary = (TextView) findViewById(R.id.player_salary);
		playerSalary.setTypeface(TypefaceManager.quaternaryTypeface);
		playerSalary.setText(CoreUtils.formatDollarsWithCents(this.player.getMinutes()));

		TextView playerName = (TextView) findViewById(R.id.player_full_name);
		playerName.setTypeface(TypefaceManager.quaternaryTypeface);
		playerName.setText(this.player.getDisplayName());

		TextView playerTeam = (TextView) findViewById(R.id.player_details_1);
		playerTeam.setTypeface(TypefaceManager.quaternaryTypeface);
		// A NaN rating shows the team name alone; otherwise the text is "team | formatted rating",
		// for example "Lions | 7.5".
		if (Float.isNaN(this.player.getRating())) {
			playerTeam.setText(this.player.getTeamName());
		} else {
			playerTeam.setText(String.format("%s | %s", this.player.getTeamName(), CoreUtils.formatAmount(this.player.getRating())));
		}


		TextView playerTDs = (TextView) findViewById(R.id.td_value);
		playerTDs.setTypeface(TypefaceManager.quaternaryTypeface);
		// Builds a two-part span: the "FP " label in grey, then the raw rating in white, both at
		// 15sp. String.valueOf prints the rating as Java does, for example "12.5".
		playerTDs.setText(new SpanBuilder()
				.append("FP ")
				.markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface, CoreUtils.spToPx(getContext(), 15), Color.parseColor("#979797")))
				.append(String.valueOf(this.player.getRating()))
				.markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface, CoreUtils.spToPx(getContext(), 15), Color.WHITE))
				.build());


		TextView playerINTs = (TextView) findViewById(R.id.int_value);
		playerINTs.setTypeface(TypefaceManager.quaternaryTypeface);
		// Same label and value styling as the FP line, with the level as the value.
		playerINTs.setText(new SpanBuilder()
				.append("N ")
				.markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface, CoreUtils.spToPx(getContext(), 15), Color.parseColor("#979797")))
				.append(String.valueOf(this.player.getLevel()))
				.markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface, CoreUtils.spToPx(getContext(), 15), Color.WHITE))
				.build());

		TextView playerYDs = (TextView) findViewById(R.id.yds_value);
		// The YDS text is written only when the rank is exactly -2. For any other rank, this view
		// keeps whatever text it already had.
		if(this.player.getRank() == -2){
			playerYDs.setText(new SpanBuilder()
					.append("YDS ")
					.markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface, CoreUtils.spToPx(getContext(), 15), Color.parseColor("#979797")))
					.append(CoreUtils.formatAmount((double) this.player.getRank()))
					.markSpan(TypefaceSpan.create(TypefaceManager.quaternaryTypeface, CoreUtils.spToPx(getContext(), 15), Color.WHITE))
					.build());
		}

		TextView removeButton = (TextView) findViewById(R.id.button_remove);
		removeButton.setTypeface(TypefaceManager.quaternaryTypeface);
		// The listener reads PlayerQuickView.this.player when clicked, so it reports the player
		// from the latest setPlayer.
		removeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (callback != null) {
					callback.onRemoveRequested(PlayerQuickView.this.player);
				}
			}

		});

		ImageView info = (ImageView) findViewById(R.id.info_icon);
		info.setImageDrawable(ContentManager.getInfo2Icon());
		info.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (callback != null) {
					callback.onInfoRequested(PlayerQuickView.this.player);
				}
			}

		});

	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * The view becomes VISIBLE as the fade-in starts, and alpha then animates from its current
	 * value up to 1.
	 */
	public final void show() {
		animate()
				.alpha(1)
				.withStartAction(new Runnable() {

					@Override
					public void run() {
						setVisibility(VISIBLE);
					}

				});
	}

	/**
	 * The view switches to GONE only after the fade reaches 0, so it keeps its layout space while
	 * fading out.
	 */
	public final void hide() {
		animate()
				.alpha(0)
				.withEndAction(new Runnable() {

					@Override
					public void run() {
						setVisibility(GONE);
					}

				});
	}

}
