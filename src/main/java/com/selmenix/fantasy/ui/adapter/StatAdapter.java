/*
 * Builds the rows of a player-stats list with alternating backgrounds. Each row's value is turned
 * into text according to its stat type. The presenter calls onStatSelected on a bound holder,
 * which writes the stat's unit as the title and picks a format from the type.
 */
package com.selmenix.fantasy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;
import com.selmenix.fantasy.data.presenter.StatsView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

/**
 * Adapter that asks the StatsView for the row count and hands each bound holder to it, so the
 * presenter writes the title and value itself.
 */
public final class StatAdapter extends RecyclerView.Adapter {

  private final StatsView source;

  /**
   * Colors used for alternating row coloring.
   */
  private final int[] rowColors;

  /**
   * Default constructor, sets all dependencies.
   *
   * @param source the view presenter.
   */
  public StatAdapter(final StatsView source) {
    this.source = source;
    // Index 0 colors even positions and index 1 colors odd ones.
    rowColors = new int[]{
        Color.parseColor("#FFFFFF"),
        Color.parseColor("#F5F5F5")
    };
  }

  @Override
  public final int getItemCount() {
    return source.getStatCount();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.fantasy_list_item_player_stat, parent, false);
    return new StatViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final StatViewHolder statHolder = (StatViewHolder) holder;
    source.setStatListener(statHolder, position);
    // Position 3 gives 3 % 2 = 1, so it takes the second color; rows alternate no matter which
    // stat each holds.
    statHolder.itemView.setBackgroundColor(rowColors[position % 2]);
  }

  static final class StatViewHolder extends FantasyViewHolder implements StatsView.StatListener {

    private final TextView titleView;
    private final TextView valueView;

    StatViewHolder(final View view) {
      super(view);
      titleView = view.findViewById(R.id.title);
      titleView.setTextColor(Color.parseColor("#000000"));
      titleView.setTypeface(TypefaceManager.secondaryTypeface);
      valueView = view.findViewById(R.id.value);
      valueView.setTextColor(Color.parseColor("#000000"));
      valueView.setTypeface(TypefaceManager.tertiaryTypeface);
    }

    @Override
    public final void onStatSelected(final Stat stat) {
      // The title shows the stat's unit field.
      titleView.setText(stat.unit);
      final Context context = getContext();
      final Object value = stat.value;
      final StatType type = stat.type;
      final String valueText;
      // The value must be a date-time type that Formatter accepts. It is shown as the abbreviated
      // month, the day without padding, the 12-hour hour, the minutes and the am/pm marker.
      if (StatType.DATE == type) {
        valueText = String.format(Locale.US, "%1$tb %1$te, %1$tl:%1$tM %1$tp", value);
      } else if (StatType.DECIMAL == type) {
        // The value must be a Float, or this cast throws.
        valueText = String.format(Locale.US, "%s", CoreUtils.formatAmount((Float) value));
      } else if (StatType.FLOAT == type) {
        // Always two decimals: 3.456 gives "3.46".
        valueText = String.format(Locale.US, "%.2f", value);
      } else if (StatType.INTEGER == type) {
        valueText = String.format(Locale.US, "%d", value);
      } else if (StatType.BOOLEAN == type) {
        // The value must be a Boolean; it chooses the yes or no string resource.
        valueText = context.getString((Boolean) value ? R.string.yes : R.string.no);
      } else if (StatType.PERCENTAGE == type) {
        // A fraction is turned into a percentage: 0.25 becomes 25, goes through formatAmount and
        // gets "%" added.
        valueText = String.format(Locale.US, "%s%%", CoreUtils.formatAmount(((Float) value) * 100f));
      } else if (StatType.TEXT == type) {
        // A null value is shown as the text "null".
        valueText = String.valueOf(value);
      } else if (StatType.INCHES == type) {
        // The value must be an Integer. The number comes first and then the plural unit chosen by
        // that count, so 1 takes the singular form.
        valueText = String.format(
            Locale.US,
            "%d %s",
            value,
            CoreUtils.getQuantityText(context.getResources(), R.plurals.inch, (Integer) value)
        );
      } else if (StatType.POUNDS == type) {
        valueText = String.format(
            Locale.US,
            "%d %s",
            value,
            CoreUtils.getQuantityText(context.getResources(), R.plurals.pound, (Integer) value)
        );
      } else {
        // Types with no branch above fall back to the value's string form.
        valueText = String.valueOf(value);
      }
      valueView.setText(valueText);
    }

  }

}
