/*
 * Shows the model's filtered contests as a grid of cards and turns taps into model calls.
 * syncContests snapshots the filtered leagues and their selection flags. updateContests later
 * diffs that snapshot against the model's current list on a background thread and applies the
 * changes on the UI thread. Binding reads the model directly. Each card's views carry the bound
 * league as a tag, so the shared click listeners can find it. Taps either toggle selection or
 * report a league change, depending on the model's click mode. The lineup buttons only forward to
 * model notifications.
 */
package com.selmenix.fantasy.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.FantasyConfig;
import com.selmenix.fantasy.data.ClickMode;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.presenter2.ContestGridModel;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Locale;

public final class ContestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Model behind the grid; the item count, binding and every click listener read it live, unlike
   * the snapshot lists below.
   */
  final ContestGridModel dataSource;

  /**
   * Leagues as of the last syncContests, used as the old list when diffing; updateContests itself
   * does not refresh it.
   */
  final ArrayList<FantasyLeague> displayedLeagues;

  /**
   * Selection flag for the entry of displayedLeagues at the same index; syncContests clears and
   * fills both together, so their lengths stay equal.
   */
  final ArrayList<Boolean> displayedSelected;

  public ContestAdapter(ContestGridModel dataSource) {
    this.dataSource = dataSource;
    displayedLeagues = new ArrayList<>();
    displayedSelected = new ArrayList<>();
  }

  /**
   * Rebuilds the snapshot from the model's filtered list. It has to run while the model still
   * holds the list the grid shows. If it runs after the model changes, old and new lists are equal
   * and updateContests finds nothing to dispatch.
   */
  public final void syncContests() {
    displayedLeagues.clear();
    displayedSelected.clear();
    for (int i = 0; i < dataSource.filteredLeagues.size(); i++) {
      displayedLeagues.add(dataSource.getFilteredLeague(i));
      displayedSelected.add(dataSource.isLeagueSelected(dataSource.getFilteredLeague(i)));
    }
  }

  public final void updateContests(final Activity activity) {
    // With no snapshot there is nothing to diff against, so the whole grid is redrawn instead.
    if (displayedLeagues.isEmpty()) { notifyDataSetChanged(); return; }
    // Each call starts a new thread for the diff. The result is applied through runOnUiThread
    // because adapter change notifications must happen on the main thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
          // old list size
          @Override
          public int getOldListSize() { return displayedLeagues.size(); }

          // new list size
          @Override
          public int getNewListSize() { return dataSource.filteredLeagues.size(); }

          // same league
          @Override
          public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // A position outside either list maps to null, so the pair is reported as different
            // instead of throwing.
            FantasyLeague oldLeague =
              oldItemPosition < getOldListSize() ? displayedLeagues.get(oldItemPosition) : null;
            FantasyLeague newLeague =
              newItemPosition < getNewListSize() ? dataSource.getFilteredLeague(newItemPosition) : null;
            // Items match on league id alone, so a league whose fee or counts changed is reported
            // as changed, not as removed and reinserted.
            return
              oldLeague != null &&
              newLeague != null &&
              CoreUtils.equalsNullSafe(oldLeague.fantasyLeagueId, newLeague.fantasyLeagueId);
          }

          // same league contents
          @Override
          public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            FantasyLeague oldLeague =
              oldItemPosition < getOldListSize() ? displayedLeagues.get(oldItemPosition) : null;
            FantasyLeague newLeague =
              newItemPosition < getNewListSize() ? dataSource.getFilteredLeague(newItemPosition) : null;
            // Contents count as unchanged only when the league was selected in the snapshot, is
            // selected now, and every listed field matches; a row unselected on either side is
            // always rebound. Example: a selected league whose player count moved from 12 to 13
            // fails intsEqual and is rebound.
            return
              oldLeague != null &&
              newLeague != null &&
              displayedSelected.get(oldItemPosition) &&
              dataSource.isLeagueSelected(newLeague) &&
              CoreUtils.equalsNullSafe(oldLeague.fantasyLeagueId, newLeague.fantasyLeagueId) &&
              CoreUtils.compareDoubles(oldLeague.entryFee, newLeague.entryFee) == 0 &&
              CoreUtils.compareDoubles(oldLeague.sizeOfPrizePool, newLeague.sizeOfPrizePool) == 0 &&
              CoreUtils.intsEqual(oldLeague.maxNumberEntriesPerUser, newLeague.maxNumberEntriesPerUser) &&
              CoreUtils.intsEqual(oldLeague.maxNumberPlayers, newLeague.maxNumberPlayers) &&
              CoreUtils.intsEqual(oldLeague.currentNumberPlayers, newLeague.currentNumberPlayers) &&
              CoreUtils.intsEqual(oldLeague.fantasyLeagueBettingStyleId, newLeague.fantasyLeagueBettingStyleId) &&
              CoreUtils.intsEqual(oldLeague.fantasyDraftStyleId, newLeague.fantasyDraftStyleId);
          }
        });
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            diff.dispatchUpdatesTo(ContestAdapter.this);
          }
        });

      }
    }).start();

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Listeners are attached once per holder at creation. The league they act on comes from the
    // view tag set at bind time, so one listener instance serves every row.
    View view =
      LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fantasy_list_item_contest_grid, parent, false);
    ContestViewHolder vh = new ContestViewHolder(view);
    vh.itemView.setOnClickListener(itemClickListener);
    // The long-click field is public and reassignable, but only holders created after a change
    // pick up the new listener.
    vh.itemView.setOnLongClickListener(itemLongClickListener);
    vh.singleLineupLayout.setOnClickListener(itemClickListener);
    vh.importButton.setOnClickListener(importClickListener);
    vh.createButton.setOnClickListener(createClickListener);
    return vh;
  }

  @Override
  public final int getItemCount() {
    // Counts the model's live filtered list, not the snapshot, so it agrees with what
    // onBindViewHolder reads.
    return dataSource.filteredLeagues.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    ContestGridModel.SelectionListener holder = (ContestViewHolder) vh;
    FantasyLeague league = dataSource.getFilteredLeague(position);
    // Content is filled first, then the click-mode state. That second call resets colors and
    // lineup visibility on every bind, so a recycled holder keeps no stale selection look.
    holder.onLeagueSelected(dataSource.sport, league);
    holder.onClickModeChanged(dataSource.clickMode, dataSource.selectedLeagues.contains(league));
  }

  private final View.OnClickListener importClickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View view) {
      // Only calls notifySelectionChanged on the model; the league tagged on the import button is
      // not read here.
      dataSource.notifySelectionChanged();
    }
  };

  private final View.OnClickListener createClickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View view) {
      // Only calls notifyRefreshed on the model; the league tagged on the create button is not
      // read here.
      dataSource.notifyRefreshed();
    }
  };

  private final View.OnClickListener itemClickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View view) {
      // The tag is set in onLeagueSelected, so this relies on the row having been bound.
      final FantasyLeague league = (FantasyLeague) view.getTag(R.id.tag_data);
      // A tap on the lineup strip toggles selection in either mode. A card tap toggles in multiple
      // mode; otherwise it reports the league to the callback, if one is set.
      boolean isMultiple = view.getId() == R.id.single_lineup_layout || dataSource.clickMode == ClickMode.CLICK_MODE_MULTIPLE;
      if (isMultiple) {
        dataSource.toggleLeague(league);
      } else {
        if (dataSource.callback != null) { dataSource.callback.onLeagueChanged(league); }
      }
    }
  };

  public View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
    @Override
    public final boolean onLongClick(View view) {
      // In single mode a long press toggles selection and consumes the event. In multiple mode it
      // returns false so the press is not consumed, since plain taps already toggle there.
      if (dataSource.clickMode == ClickMode.CLICK_MODE_SINGLE) {
        final FantasyLeague league = (FantasyLeague) view.getTag(R.id.tag_data);
        dataSource.toggleLeague(league);
        return true;
      }
      return false;
    }
  };

  /**
   * Holder whose constructor applies the card's colors and typefaces once; onBindViewHolder then
   * feeds it data and selection state through the model's selection listener methods.
   */
  static final class ContestViewHolder extends FantasyViewHolder
    implements ContestGridModel.SelectionListener {

    ContestViewHolder(View itemView) {
      super(itemView);
      // This black background is replaced on every bind by onClickModeChanged.
      itemView.setBackgroundColor(Color.parseColor("#000000"));
      itemView.findViewById(R.id.prize_layout).setBackgroundColor(ContentManager.getBgFantasyBlockCurrent());
      TextView textView = itemView.findViewById(R.id.prize_text);
      textView.setTextColor(ContentManager.getTextFantasyBlockCurrent());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.buy_in_title);
      textView.setTextColor(Color.parseColor("#979797"));
      textView.setTypeface(TypefaceManager.secondaryTypeface);
      textView = itemView.findViewById(R.id.entries_title);
      textView.setTextColor(Color.parseColor("#979797"));
      textView.setTypeface(TypefaceManager.secondaryTypeface);
      entriesLine = itemView.findViewById(R.id.entries_line);
      entriesLine.setBackgroundColor(ContentManager.getTextColorFantasyCurrent());
      prizeValue = itemView.findViewById(R.id.prize_value);
      nameValue = itemView.findViewById(R.id.name_value);
      nameValue.setTextColor(Color.parseColor("#000000"));
      nameValue.setTypeface(TypefaceManager.quaternaryTypeface);
      prizeValue.setTextColor(ContentManager.getTextFantasyBlockCurrent());
      prizeValue.setTypeface(TypefaceManager.quaternaryTypeface);
      buyInValue = itemView.findViewById(R.id.buy_in_value);
      buyInValue.setTextColor(ContentManager.getTextColorFantasyCurrent());
      buyInValue.setTypeface(TypefaceManager.quaternaryTypeface);
      entriesValue = itemView.findViewById(R.id.entries_value);
      entriesValue.setTextColor(ContentManager.getTextColorFantasyCurrent());
      entriesValue.setTypeface(TypefaceManager.quaternaryTypeface);
      // Keeps the line under the entries text as wide as that text. Each layout change of the text
      // posts a resize 80 ms later, which moves the layout-param change out of the layout pass in
      // progress.
      entriesValue.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          entriesLine.postDelayed(new Runnable() {
            @Override
            public void run() {
              ViewGroup.LayoutParams params = entriesLine.getLayoutParams();
              params.width = entriesValue.getMeasuredWidth();
              entriesLine.setLayoutParams(params);
            }
          }, 80);
        }
      });

      // The lineup strip and its two buttons are package-visible so the adapter can attach
      // listeners to them.
      singleLineupLayout = itemView.findViewById(R.id.single_lineup_layout);
      singleLineupLayout.setBackgroundColor(ContentManager.getBgFantasyBlockLonghold());
      importButton = singleLineupLayout.findViewById(R.id.import_lineup);
      importButton.setTextColor(ContentManager.getTextFantasyBlockLonghold());
      createButton = singleLineupLayout.findViewById(R.id.create_lineup);
      createButton.setTextColor(ContentManager.getTextFantasyBlockLonghold());
    }

    private final View entriesLine;

    private final TextView prizeValue;
    private final TextView nameValue;

    private final TextView buyInValue;

    private final TextView entriesValue;

    final View singleLineupLayout;
    final TextView importButton;
    final TextView createButton;

    Sports sports;
    /**
     * Last sport and league bound to this holder.
     */
    FantasyLeague league;

    @Override
    public final void onLeagueSelected(Sports sports, FantasyLeague league) {
      this.sports = sports;
      this.league = league;
      // Every clickable view of the card is tagged with the league; the adapter's click listeners
      // read it back.
      this.itemView.setTag(R.id.tag_data, league);
      prizeValue.setText(CoreUtils.formatDollarsWithCents(league.sizeOfPrizePool));
      nameValue.setText(FantasyLabels.describeLeague(league));
      buyInValue.setText(CoreUtils.formatDollarsWithCents(league.entryFee));
      // Current and maximum players on two lines, so 12 of 50 shows 12 above 50; Locale.US keeps
      // the digits ASCII.
      String entriesValueText = String.format(Locale.US, "%d\n%d", league.currentNumberPlayers, league.maxNumberPlayers);
      entriesValue.setText(entriesValueText);
      // Debug builds show the league id in smaller secondary type under the name. Both branches
      // overwrite the name set just above.
      if (FantasyConfig.DEBUG) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        CoreUtils.appendSpan(
          stringBuilder,
          new TypefaceSpan(TypefaceManager.quaternaryTypeface, getContext().getResources().getDimension(R.dimen._12sdp)),
          FantasyLabels.describeLeague(league));
        CoreUtils.appendSpan(
          stringBuilder,
          new TypefaceSpan(TypefaceManager.secondaryTypeface, getContext().getResources().getDimension(R.dimen._8sdp)),
          "\n" + league.fantasyLeagueId);
        nameValue.setText(stringBuilder);
      } else {
        nameValue.setText(FantasyLabels.describeLeague(league));
      }
      singleLineupLayout.setTag(R.id.tag_data, league);
      importButton.setTag(R.id.tag_data, league);
      createButton.setTag(R.id.tag_data, league);
    }

    @Override
    public final void onClickModeChanged(ClickMode clickMode, boolean selected) {
      // Single mode shows the lineup strip only on the selected card, with a white background and
      // black name. Multiple mode hides the strip and marks selection by inverting to a black
      // background with a white name. INVISIBLE, rather than GONE, keeps the strip's space
      // reserved in the layout.
      if (clickMode == ClickMode.CLICK_MODE_SINGLE) {
        singleLineupLayout.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
      } else {
        singleLineupLayout.setVisibility(View.INVISIBLE);
        if (selected) {
          itemView.setBackgroundColor(Color.parseColor("#000000"));
          nameValue.setTextColor(Color.parseColor("#FFFFFF"));
          return;
        }
      }
      itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
      nameValue.setTextColor(Color.parseColor("#000000"));
    }

  }

}
