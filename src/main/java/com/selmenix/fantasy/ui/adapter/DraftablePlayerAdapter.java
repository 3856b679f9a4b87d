/*
 * Binds the rows of a list of picks, using the same row layout as the draft list but without its
 * loading state. The adapter takes its row count from the PlayerPickView presenter and passes each
 * bound holder and position back to it. The presenter fills the row through the holder's
 * callbacks. Only the info icon is clickable; it passes the player held in its tag to the
 * presenter's selectPlayer.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerPickView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.fantasy.ui.widget.HeadshotView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public final class DraftablePlayerAdapter extends RecyclerView.Adapter {

  /**
   * Supplies both the pick count and each row's content; the info icon's listener also reports
   * back to it.
   */
  final PlayerPickView presenter;

  public DraftablePlayerAdapter(final PlayerPickView presenter) {
    this.presenter = presenter;
  }

  @Override
  public final int getItemCount() {
    // The row count comes from the presenter alone, so it must agree with what setLineupListener
    // can serve for each position.
    return presenter.getPickCount();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.fantasy_list_item_draft_player, parent, false);
    final DraftablePlayerViewHolder holder = new DraftablePlayerViewHolder(view);
    // The whole row gets no click listener here; only the info icon reacts to taps.
    holder.infoIcon.setOnClickListener(itemClickListener);
    return holder;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final DraftablePlayerViewHolder playerHolder = (DraftablePlayerViewHolder) holder;
    // Registers this holder for this position; the row's text and headshot change only when the
    // presenter calls the holder's callbacks.
    presenter.setLineupListener(playerHolder, position);
  }

  /**
   * The presenter field is read at click time rather than when this listener is created, so it is
   * already assigned even though field initializers run before the constructor body.
   */
  private final View.OnClickListener itemClickListener = new View.OnClickListener() {
    @Override
    public final void onClick(final View view) {
      // The tag is set by onPlayerChecked and is null for an empty pick, in which case null is
      // passed to selectPlayer.
      final PlayerView player = (PlayerView) view.getTag(R.id.tag_data);
      presenter.selectPlayer(player);
    }
  };

  static final class DraftablePlayerViewHolder extends FantasyViewHolder implements PlayerPickView.PlayerPickListener {

    final ImageView infoIcon;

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
     * The row layout is shared with the draft list, so the loading placeholder is hidden here for
     * good and the player layout is forced visible. Neither layout is kept in a field, since no
     * callback changes them again.
     */
    private DraftablePlayerViewHolder(final View view) {
      super(view);
      view.setBackground(ContentManager.getFantasyListBackgroundGradient());
      final View playerLayout = view.findViewById(R.id.draftable_player_layout);
      playerLayout.setBackgroundColor(Color.parseColor("#171717"));
      playerLayout.setVisibility(View.VISIBLE);
      final View loadingLayout = view.findViewById(R.id.draftable_loading_layout);
      loadingLayout.setBackgroundColor(Color.parseColor("#171717"));
      loadingLayout.setVisibility(View.GONE);
      headerView = view.findViewById(R.id.header);
      headerView.setBackgroundColor(Color.BLACK);
      headerView.setTextColor(ContentManager.getTextColorHeading());
      nameView = view.findViewById(R.id.player_name);
      nameView.setTextColor(ContentManager.getFantasyHeadingText());
      nameView.setTypeface(TypefaceManager.quaternaryTypeface);
      propertiesView = view.findViewById(R.id.player_properties);
      propertiesView.setTextColor(ContentManager.getFantasySubheadingText());
      propertiesView.setTypeface(TypefaceManager.quaternaryTypeface);
      headshotView = view.findViewById(R.id.player_image);
      // The off icon must be a BitmapDrawable, or building the holder throws here.
      headshotView.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());
      amountView = view.findViewById(R.id.value_amount);
      amountView.setTextColor(ContentManager.getTextOnColor());
      amountView.setTypeface(TypefaceManager.quaternaryTypeface);
      infoIcon = view.findViewById(R.id.info_icon);
      infoIcon.setImageDrawable(ContentManager.getInfo2Icon());
      // Read once and filled with the tier level in onPlayerFlagged.
      headerFormat = getTierText();
    }

    @Override
    public final void onPlayerChecked(final PlayerView player, final boolean selected) {
      // Tags are written before the null check, so an empty pick clears them and the info icon
      // then passes null.
      itemView.setTag(R.id.tag_data, player);
      infoIcon.setTag(R.id.tag_data, player);
      // An empty pick shows "-" in all three texts but leaves the amount view's visibility as an
      // earlier call set it.
      if (player == null) {
        nameView.setText("-");
        propertiesView.setText("-");
        amountView.setText("-");
      } else {
        nameView.setText(player.getDisplayName());
        // The rating is printed with two decimals here, so a rating of 7.5 reads "7.50". This
        // differs from the draft list, which passes the rating through CoreUtils.formatAmount.
        final String properties = String.format(
            Locale.US,
            "%s | %s | %.2f",
            player.getPosition(),
            player.getTeamName(),
            player.getRating()
        );
        propertiesView.setText(properties);
        // A selected pick hides the amount view; an unselected one shows it again with the
        // player's value.
        if (selected) {
          amountView.setVisibility(View.GONE);
        } else {
          amountView.setVisibility(View.VISIBLE);
          amountView.setText(CoreUtils.formatDollarsWithCents(player.getMinutes()));
        }
      }
    }

    @Override
    public final void onPlayerFlagged(final PlayerView player, final boolean visible) {
      // The text is set before the visibility so the header is already correct whenever it is
      // shown.
      headerView.setText(String.format(headerFormat, player.getTier().level));
      headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPlayerPicked(final PlayerView player) {
      // The headshot changes only through this callback; onPlayerChecked leaves it alone.
      headshotView.setHeadshotID(player);
    }

  }

}
