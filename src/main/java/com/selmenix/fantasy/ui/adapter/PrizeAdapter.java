/*
 * Shows a list of prizes, one row per entry, each with a rank label built from a string format and
 * a money value that always ends in cents. The list is a public field that callers assign and then
 * notify the adapter about; a null list shows no rows.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

public final class PrizeAdapter extends RecyclerView.Adapter {

  /**
   * List of prizes to display.
   */
  public ArrayList<PrizeDisplay> prizes;

  @Override
  public final int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before any prizes are assigned.
    return prizes == null ? 0 : prizes.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.fantasy_list_item_prize, parent, false);
    return new PrizeViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final PrizeViewHolder prizeHolder = (PrizeViewHolder) holder;
    final PrizeDisplay prize = prizes.get(position);
    // The rank name is placed into the rank_place string format that each holder reads once.
    prizeHolder.rankView.setText(String.format(prizeHolder.rankFormat, prize.prizeRankName));
    String prizeText = CoreUtils.formatDollarsWithCents(prize.prizeValue);
    // When the formatted value has no decimal point, ".00" is appended, so "25" becomes "25.00". A
    // value that already has a point is left as it is.
    if (prizeText.indexOf('.') == -1) {
      prizeText = String.format("%s.00", prizeText);
    }
    prizeHolder.valueView.setText(prizeText);
  }

  static final class PrizeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Text view to display the prize rank and name.
     */
    final TextView rankView;

    /**
     * Text view to display the prize value.
     */
    final TextView valueView;

    /**
     * Format to use for display prize rank and names.
     */
    final String rankFormat;

    PrizeViewHolder(final View view) {
      super(view);
      rankView = view.findViewById(R.id.prize_rank);
      rankView.setTextColor(Color.parseColor("#000000"));
      rankView.setTypeface(TypefaceManager.secondaryTypeface);
      valueView = view.findViewById(R.id.prize_value);
      valueView.setTextColor(Color.parseColor("#000000"));
      valueView.setTypeface(TypefaceManager.secondaryTypeface);
      // Read from resources once per holder, so each bind only formats and does not look the
      // string up again.
      rankFormat = view.getContext().getString(R.string.text_rank_place);
    }

  }

}
