/*
 * Binds the rows of a draft list. Each row shows a player's tier header, name, a
 * position/team/rating line, an amount and a headshot, and has a placeholder layout for loading.
 * The adapter gets its row count from the PlayerActionView presenter and, on each bind, passes the
 * row's holder and position back to it. The adapter writes no player data itself; the holder's
 * listener callbacks fill in the row, switch it between loading and loaded, grey it out and
 * restore it, and swap its retry background. Clicks on a row or on its info icon read the player
 * stored in that view's tag and pass it to the presenter.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.GrayscalePaint;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.fantasy.ui.widget.HeadshotView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public final class DraftPlayerAdapter extends RecyclerView.Adapter {

  /**
   * Source of both the row count and every row's content; the two click listeners also report back
   * to it.
   */
  private final PlayerActionView presenter;

  /**
   * Click listener attached to the info icon of each item.
   */
  public View.OnClickListener actionClickListener;

  /**
   * Click listener attached to the player layout of each item.
   */
  public View.OnClickListener playerClickListener;

  /**
   * Default constructor, sets all dependencies.
   *
   * @param presenter the view presenter.
   */
  public DraftPlayerAdapter(final PlayerActionView presenter) {
    this.presenter = presenter;
    // Screens that set no listeners of their own hand the row's player to the presenter.
    playerClickListener = v -> presenter.setPlayer((PlayerView) v.getTag(R.id.tag_data));
    actionClickListener = v -> presenter.selectPlayer((PlayerView) v.getTag(R.id.tag_data));
  }

  @Override
  public final int getItemCount() {
    // The count comes straight from the presenter, so the presenter must change its count and the
    // adapter must be notified together, or binds can ask for positions the presenter no longer
    // has.
    return presenter.getPlayerCount();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.fantasy_list_item_draft_player, parent, false);
    final DraftPlayerViewHolder holder = new DraftPlayerViewHolder(view);
    // The listener fields are read when each holder is created, so assigning a new listener
    // afterwards only reaches holders created later, not rows already on screen.
    holder.playerLayout.setOnClickListener(playerClickListener);
    holder.infoIcon.setOnClickListener(actionClickListener);
    return holder;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final DraftPlayerViewHolder playerHolder = (DraftPlayerViewHolder) holder;
    // Binding only registers this holder for this position; what the row shows depends on which
    // callbacks the presenter then makes.
    presenter.addActionListener(playerHolder, position);
  }

  static final class DraftPlayerViewHolder extends FantasyViewHolder implements PlayerActionView.PlayerActionListener {

    final View playerLayout;
    final ImageView infoIcon;

    /**
     * Layout shown in place of the player details while loading.
     */
    private final View loadingLayout;

    /**
     * Tier text format to use when setting values to the header.
     */
    private final String headerFormat;

    /**
     * Tier header view to display the tier of the player.
     */
    private final TextView headerView;

    /**
     * Text view to display the player's name.
     */
    private final TextView nameView;

    /**
     * Text view to display the player's properties in respect to; position, team and rating.
     */
    private final TextView propertiesView;

    /**
     * Text view to display the player's value amount.
     */
    private final TextView amountView;

    /**
     * View to display the player's image.
     */
    private final HeadshotView headshotView;

    /**
     * A single instance per holder, set as the headshot's layer paint by onCancel and cleared by
     * onClear.
     */
    private final GrayscalePaint pulseAnimator;

    private DraftPlayerViewHolder(final View view) {
      super(view);
      // Colors, typefaces and icons are set once per holder here, because recycled holders are
      // only rebound with new data and never restyled.
      view.setBackground(ContentManager.getFantasyListBackgroundGradient());
      playerLayout = view.findViewById(R.id.draftable_player_layout);
      playerLayout.setBackgroundColor(Color.parseColor("#171717"));
      loadingLayout = view.findViewById(R.id.draftable_loading_layout);
      loadingLayout.setBackgroundColor(Color.parseColor("#171717"));
      headerView = view.findViewById(R.id.header);
      headerView.setBackgroundColor(Color.parseColor("#000000"));
      headerView.setTextColor(ContentManager.getTextColorHeading());
      nameView = view.findViewById(R.id.player_name);
      nameView.setTextColor(ContentManager.getFantasyHeadingText());
      nameView.setTypeface(TypefaceManager.quaternaryTypeface);
      propertiesView = view.findViewById(R.id.player_properties);
      propertiesView.setTextColor(ContentManager.getFantasySubheadingText());
      propertiesView.setTypeface(TypefaceManager.quaternaryTypeface);
      headshotView = view.findViewById(R.id.player_image);
      // The off icon must be a BitmapDrawable, or this cast throws when the holder is built.
      headshotView.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());
      amountView = view.findViewById(R.id.value_amount);
      amountView.setTextColor(ContentManager.getTextOnColor());
      amountView.setTypeface(TypefaceManager.quaternaryTypeface);
      infoIcon = view.findViewById(R.id.info_icon);
      infoIcon.setImageDrawable(ContentManager.getInfo2Icon());
      final ImageView loadingImageView = loadingLayout.findViewById(R.id.loading_player_image);
      loadingImageView.setImageDrawable(ContentManager.getFantasyPlayerOffIcon());
      final ImageView loadingInfoView = loadingLayout.findViewById(R.id.loading_info_icon);
      loadingInfoView.setImageResource(R.drawable.background_badge);
      pulseAnimator = new GrayscalePaint();
      // The tier format is read once here and filled with a tier level each time onPlayerToggled
      // runs.
      headerFormat = getTierText();
    }

    @Override
    public final void onPlayerUpdated(final PlayerView player, final boolean disabled, final boolean loading) {
      // While loading, only the two layouts are swapped; the tags and texts keep whatever the last
      // loaded player set.
      if (loading) {
        playerLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
      } else {
        playerLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        // The click listeners find their player through these tags, so both tags must be set
        // before the row can be clicked. Until the first non-loading update the tags are unset and
        // the listeners pass null.
        playerLayout.setTag(R.id.tag_data, player);
        infoIcon.setTag(R.id.tag_data, player);
        nameView.setText(player.getDisplayName());
        // Produces a line such as "QB | Team | 7.5", with the rating passed through
        // CoreUtils.formatAmount.
        final String properties = String.format(
            Locale.US,
            "%s | %s | %s",
            player.getPosition(),
            player.getTeamName(),
            CoreUtils.formatAmount(player.getRating())
        );
        propertiesView.setText(properties);
        // A disabled row hides the amount view entirely rather than clearing its text, and the
        // next non-disabled update shows it again.
        if (disabled) {
          amountView.setVisibility(View.GONE);
        } else {
          amountView.setVisibility(View.VISIBLE);
          amountView.setText(CoreUtils.formatDollarsWithCents(player.getMinutes()));
        }
      }
    }

    @Override
    public final void onPlayerToggled(final PlayerView player, final boolean visible) {
      // The header text is refreshed even when the header is being hidden, so a row that becomes
      // visible later already shows the right tier.
      headerView.setText(String.format(headerFormat, player.getTier().level));
      headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPlayerSelected(final PlayerView player) {
      // The headshot is updated only through this callback and is not touched by onPlayerUpdated.
      headshotView.setHeadshotID(player);
    }

    /**
     * Greys and dims the row and blocks clicks; onClear undoes each of these changes, so both
     * methods must stay in step.
     */
    @Override
    public final void onCancel() {
      itemView.setClickable(false);
      playerLayout.setClickable(false);
      itemView.setAlpha(.5f);
      ViewCompat.setLayerPaint(headshotView, pulseAnimator);
      amountView.setTextColor(ContentManager.getTextOffColor());
    }

    @Override
    public final void onClear() {
      // Each value here must match the one the constructor gave the row, so that a recycled holder
      // restored after onCancel looks the same as a new one.
      itemView.setClickable(true);
      playerLayout.setClickable(true);
      itemView.setAlpha(1f);
      ViewCompat.setLayerPaint(headshotView, null);
      amountView.setTextColor(ContentManager.getTextOnColor());
    }

    @Override
    public final void onRetry() {
      // Replaces the gradient with a solid color; onLoadComplete puts the gradient back.
      itemView.setBackgroundColor(Color.parseColor("#41434A"));
    }

    @Override
    public final void onLoadComplete() {
      // Uses the same gradient the constructor set, so a row finished after a retry looks like a
      // row that never needed one.
      itemView.setBackground(ContentManager.getFantasyListBackgroundGradient());
    }

  }

}
