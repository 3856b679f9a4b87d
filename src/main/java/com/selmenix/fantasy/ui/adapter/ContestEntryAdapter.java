/*
 * Lists the contest entries held by a FantasyTeamView presenter as swipeable rows. The row count
 * and the items come straight from the presenter. getView passes each row's holder and its
 * position to the presenter, which writes that entry into the row. Click handling is shared across
 * rows: the two public listener fields are attached to every newly inflated row, and each row
 * stores its LeagueEntry under tag_data, so one listener can tell which entry was clicked.
 */
package com.selmenix.fantasy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.league.LeagueEntry;
import com.selmenix.fantasy.data.presenter.FantasyTeamView;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

/**
 * ListView adapter for contest entries; each row is a swipe layout whose right swipe reveals a
 * delete button.
 */
public final class ContestEntryAdapter extends BaseAdapter {

  /**
   * This is the only source of both row count and row contents; the adapter keeps no list of its
   * own.
   */
  private final FantasyTeamView contests;

  /**
   * Item on click listener to be attached to view items.
   */
  public View.OnClickListener contestClickListener;

  /**
   * Delete item on click listener to be attached to view items.
   */
  public View.OnClickListener deleteClickListener;

  /**
   * Default constructor, sets the contest source.
   *
   * @param contests the contest source.
   */
  public ContestEntryAdapter(final FantasyTeamView contests) {
    this.contests = contests;
  }

  @Override
  public final int getCount() {
    // getTeamSize gives the row count; if it changes without notifyDataSetChanged, the ListView
    // falls out of step with the presenter.
    return contests.getTeamSize();
  }

  @Override
  public final Object getItem(final int position) {
    return contests.getMemberAt(position);
  }

  @Override
  public final long getItemId(final int position) {
    // The position doubles as the id, so ids are not stable when entries are removed.
    return position;
  }

  @Override
  public final View getView(final int position, final View itemView, final ViewGroup parent) {
    final View view;
    // Only new rows build a holder and attach listeners; recycled rows reuse the holder stored in
    // the tag_viewholder tag.
    if (itemView == null) {
      final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      view = inflater.inflate(R.layout.fantasy_list_item_review_contest, parent, false);
      final ContestViewHolder viewHolder = new ContestViewHolder(view);
      // The listener fields are read only here, at inflation, so they must be assigned before the
      // list first draws; a later assignment reaches only rows inflated after it.
      viewHolder.contestLayout.setOnClickListener(contestClickListener);
      viewHolder.deleteButton.setOnClickListener(deleteClickListener);
      view.setTag(R.id.tag_viewholder, viewHolder);
    } else {
      view = itemView;
    }
    final ContestViewHolder holder = (ContestViewHolder) view.getTag(R.id.tag_viewholder);
    // The presenter calls onSelectionChanged on the holder to fill the row for this position.
    contests.setLobbyDateListener(holder, position);
    return view;
  }

  /**
   * Holder kept in the row tag; contestLayout and deleteButton carry the entry in tag_data for the
   * shared click listeners.
   */
  static final class ContestViewHolder implements FantasyTeamView.FantasyTeamListener {

    final View contestLayout;
    final TextView deleteButton;
    private final View rootView;
    private final SwipeLayout swipeLayout;
    private final TextView nameView;
    private final TextView detailsView;
    private final TextView amountView;
    private final ImageView succeedIcon;

    private LeagueEntry entry;

    /**
     * Looks up the row's views once and applies fixed colours and typeface; the per-entry content
     * is set in onSelectionChanged.
     */
    ContestViewHolder(final View view) {
      rootView = view;
      swipeLayout = view.findViewById(R.id.swipe_layout);
      contestLayout = view.findViewById(R.id.contest_layout);
      contestLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
      deleteButton = view.findViewById(R.id.contest_delete_button);
      deleteButton.setBackgroundColor(Color.parseColor("#FF6243"));
      deleteButton.setTextColor(Color.parseColor("#FFFFFF"));
      deleteButton.setTypeface(TypefaceManager.quaternaryTypeface);
      nameView = view.findViewById(R.id.contest_name);
      nameView.setTextColor(Color.parseColor("#000000"));
      nameView.setTypeface(TypefaceManager.quaternaryTypeface);
      detailsView = view.findViewById(R.id.contest_details);
      detailsView.setTextColor(Color.parseColor("#979797"));
      detailsView.setTypeface(TypefaceManager.quaternaryTypeface);
      amountView = view.findViewById(R.id.contest_enter_amount);
      amountView.setTextColor(Color.parseColor("#000000"));
      amountView.setTypeface(TypefaceManager.quaternaryTypeface);
      succeedIcon = view.findViewById(R.id.contest_enter_succeed);
    }

    @Override
    public final void onSelectionChanged(final LeagueEntry entry, final boolean selectable, final boolean submitted) {
      // The entry is written into both tags on every binding, because a recycled holder may last
      // have shown another entry.
      this.entry = entry;
      contestLayout.setTag(R.id.tag_data, entry);
      deleteButton.setTag(R.id.tag_data, this.entry);
      // Only right swipe can open, and only when the entry is selectable.
      swipeLayout.setSwipeEnabled(selectable);
      swipeLayout.setLeftSwipeEnabled(false);
      swipeLayout.setTopSwipeEnabled(false);
      swipeLayout.setRightSwipeEnabled(selectable);
      swipeLayout.setBottomSwipeEnabled(false);
      final FantasyLeague league = this.entry.league;
      // An empty league name falls back to a generated description.
      nameView.setText(CoreUtils.isEmpty(league.name) ? FantasyLabels.describeLeague(league) : league.name);
      amountView.setText(CoreUtils.formatDollarsWithCents(league.entryFee));
      // With no start date the details line is cleared. Otherwise the date fills the resource
      // format string; a null context gives an empty format, and so an empty line.
      if (league.startDate == null) {
        detailsView.setText(null);
      } else {
        final Context context = rootView.getContext();
        detailsView.setText(
            String.format(
                context == null ? "" : context.getString(R.string.submission_contest_details_format),
                league.startDate
            )
        );
      }
      // When the user has used all entries allowed for this league, the icon always shows as
      // pending, whatever the entry state.
      if (league.currentNumberUserEntries == league.maxNumberEntriesPerUser) {
        // For example, with 3 of 3 allowed entries used, the pending icon shows even for an entry
        // that this submission accepted; with 2 of 3 used, the entry state decides.
        succeedIcon.setVisibility(View.VISIBLE);
        succeedIcon.setImageDrawable(ContentManager.getBetPendingIcon());
      } else {
        // Otherwise the icon shows only for a pending entry after submission; a non-null detail
        // picks the cancelled icon over the accepted one.
        succeedIcon.setVisibility(entry.pending && submitted ? View.VISIBLE : View.GONE);
        // The drawable is set even when the icon is hidden. Example: a pending entry after
        // submission with a null detail shows the accepted icon; before submission the icon is
        // gone.
        if (entry.detail == null) {
          succeedIcon.setImageDrawable(ContentManager.getBetAcceptedIcon());
        } else {
          succeedIcon.setImageDrawable(ContentManager.getBetCancelledIcon());
        }
      }
    }

  }

}
