/*
 * Binds lineup slots in a RecyclerView from a TeamMateView presenter. The item count comes from
 * the presenter. Each bind passes the holder and its position to the presenter, which fills the
 * row through the holder's TeamMateListener callback. A tap reads the mate stored on the row and
 * passes it to addMate. The long-click listener is package-visible, so code in this package sets
 * it before any row is created.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.model.PlayerViews;
import com.selmenix.fantasy.data.presenter.TeamMateView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.fantasy.ui.widget.HeadshotView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

/**
 * Adapter for lineup slots; a tap passes the slot's team mate to the presenter.
 */
public final class TeamMateAdapter extends RecyclerView.Adapter {

  final TeamMateView presenter;

  /**
   * Long click listener attached to list items.
   */
  View.OnLongClickListener longClickListener;

  public TeamMateAdapter(final TeamMateView presenter) {
    this.presenter = presenter;
  }

  @Override
  public final int getItemCount() {
    // getMateCount gives the number of slots; nothing is cached here.
    return presenter.getMateCount();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.fantasy_list_item_lineup_slot, parent, false);
    // Listeners are set at inflation, so longClickListener must be assigned before rows are
    // created.
    view.setOnClickListener(clickListener);
    view.setOnLongClickListener(longClickListener);
    return new TeamMateAdapter.LineupViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final LineupViewHolder lineupHolder = (LineupViewHolder) holder;
    // No view data is set here; the presenter drives the holder's listener callback for this
    // position.
    presenter.setLobbyDateListener(lineupHolder, position);
  }

  /**
   * Lineup item click listener. Passes the team mate tagged on the clicked item to the
   * presenter.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public final void onClick(final View view) {
      // Reads the mate stored by onMateSelected on the row.
      final FantasyTeamMate mate = (FantasyTeamMate) view.getTag(R.id.tag_data);
      // A row that has never been bound has no tag, so mate is null at this point.
      presenter.addMate(mate);
    }
  };

  static final class LineupViewHolder extends FantasyViewHolder implements TeamMateView.TeamMateListener {

    private final HeadshotView headshotView;
    private final TextView positionView;
    private final TextView nameView;
    private final TextView salaryView;
    private final String salaryFormat;

    LineupViewHolder(final View view) {
      super(view);
      view.setBackgroundColor(Color.parseColor("#EFEFEF"));
      headshotView = view.findViewById(R.id.player_image);
      // The cast requires the off icon to be a BitmapDrawable; any other drawable type throws
      // ClassCastException here.
      headshotView.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());
      positionView = view.findViewById(R.id.position_name);
      positionView.setTextColor(Color.parseColor("#979797"));
      positionView.setTypeface(TypefaceManager.quaternaryTypeface);
      nameView = view.findViewById(R.id.player_name);
      nameView.setTextColor(Color.parseColor("#979797"));
      nameView.setTypeface(TypefaceManager.quaternaryTypeface);
      salaryView = view.findViewById(R.id.player_salary);
      salaryView.setTextColor(Color.parseColor("#171717"));
      salaryView.setTypeface(TypefaceManager.quaternaryTypeface);
      // The tier format is used in place of the salary when a mate has a tier.
      salaryFormat = getTierText();
    }

    @Override
    public final void onMateSelected(final FantasyTeamMate mate) {
      // The tag is rewritten on every bind, so clickListener always reads the mate that this
      // recycled row currently shows.
      itemView.setTag(R.id.tag_data, mate);
      // The headshot is reset to unselected on each binding because holders are recycled.
      headshotView.setSelected(false);
      headshotView.setHeadshotID(PlayerViews.ofTeamMate(mate));
      positionView.setText(mate.position);
      nameView.setText(mate.lastName);
      // Mates without a tier show their salary; otherwise the tier value is shown through the tier
      // format.
      if (mate.tier.isUnset()) {
        salaryView.setText(CoreUtils.formatDollarsWithCents(mate.salary));
      } else {
        // Example: a tier level of 2 is printed through salaryFormat in place of a dollar amount.
        salaryView.setText(String.format(salaryFormat, mate.tier.level));
      }
    }

  }

}
