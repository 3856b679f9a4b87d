/*
 * Lists lineup slots from a LineupView. Binding registers each holder as the lineup listener for
 * its position. When onLineupChecked is called, the holder stores the Lineup as a tag on its row
 * view and draws the slot: position, headshot, player name, and either a dollar figure or a tier
 * label. One click listener and one long-click listener are shared by every row. They read that
 * tag back, so a tap calls addLineup and a long press calls removeLineup on the provider.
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
import com.selmenix.fantasy.data.entity.Lineup;
import com.selmenix.fantasy.data.presenter.LineupView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.fantasy.ui.widget.HeadshotView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public final class LineupAdapter extends RecyclerView.Adapter {
    final LineupView provider;
    /**
     * One instance serves all rows and holds no row state; the row's Lineup comes from the tag
     * written in onLineupChecked.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Lineup lineup = (Lineup) v.getTag(R.id.tag_data);
            LineupAdapter.this.provider.addLineup(lineup);
        }
    };
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            Lineup lineup = (Lineup) v.getTag(R.id.tag_data);
            LineupAdapter.this.provider.removeLineup(lineup);
            // Returning true consumes the long press only for a filled slot. For an empty slot (no
            // constraint) the press is left unconsumed.
            return lineup.constraint != null;
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LineupViewHolder vh = (LineupViewHolder) holder;
        // No text is set here; the row stays as it was until the provider calls onLineupChecked on
        // this holder.
        this.provider.setLineupListener(vh, position);
    }

    public LineupAdapter(LineupView provider) {
        this.provider = provider;
    }

    @Override
    public int getItemCount() {
        return this.provider.getLineupCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_list_item_lineup_slot, parent, false);
        LineupViewHolder vh = new LineupViewHolder(view);
        // Listeners are attached once per created view instead of on every bind, because they find
        // their data through the view tag.
        vh.itemView.setOnClickListener(this.clickListener);
        vh.itemView.setOnLongClickListener(this.longClickListener);
        return vh;
    }

    static final class LineupViewHolder extends FantasyViewHolder implements LineupView.LineupListener {
        private final HeadshotView headshot;
        private final TextView playerName;
        private final TextView position;
        private final TextView salary;
        private final String salaryFormat;

        LineupViewHolder(View view) {
            super(view);
            this.headshot = ((HeadshotView) view.findViewById(R.id.player_image));
            // The cast needs getFantasyPlayerOffIcon to return a BitmapDrawable; any other
            // drawable type throws ClassCastException here.
            this.headshot.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());

            this.position = ((TextView) view.findViewById(R.id.position_name));
            this.position.setTextColor(Color.parseColor("#979797"));
            this.position.setTypeface(TypefaceManager.quaternaryTypeface);

            this.playerName = ((TextView) view.findViewById(R.id.player_name));
            this.playerName.setTextColor(Color.parseColor("#979797"));
            this.playerName.setTypeface(TypefaceManager.quaternaryTypeface);

            this.salary = ((TextView) view.findViewById(R.id.player_salary));
            this.salary.setTextColor(Color.parseColor("#171717"));
            this.salary.setTypeface(TypefaceManager.quaternaryTypeface);

            // Format string used later with one integer argument, the tier level.
            this.salaryFormat = getTierText();
        }

        @Override
        public void onLineupChecked(Lineup lineup, boolean checked) {
            // The tag has to be set before the user can tap, since both shared listeners read the
            // Lineup from it.
            itemView.setTag(R.id.tag_data, lineup);
            // A checked row gets a dark background with the content manager's on-color salary
            // text. An unchecked row returns to light grey with dark salary text, so recycled rows
            // don't keep the checked look.
            if (checked) {
                itemView.setBackgroundColor(Color.parseColor("#171717"));
                this.salary.setTextColor(ContentManager.getTextOnColor());
            } else {
                itemView.setBackgroundColor(Color.parseColor("#EFEFEF"));
                this.salary.setTextColor(Color.parseColor("#171717"));
            }

            // A slot with no position shows "-" instead of an abbreviation.
            if (lineup.position == null) {
                this.position.setText("-");
            } else {
                this.position.setText(lineup.position.abbreviation);
            }

            // A null constraint marks an empty slot: headshot, name and salary are cleared so a
            // recycled row does not show the previous player.
            if (lineup.constraint == null) {
                this.headshot.setHeadshotID(null);
                this.playerName.setText(null);
                this.salary.setText(null);
            } else {
                this.headshot.setHeadshotID(lineup.constraint);
                this.playerName.setText(lineup.constraint.getName());
                // An unset tier shows getMinutes formatted as dollars and cents. Otherwise the
                // tier level goes into salaryFormat, so level 2 fills the format's integer slot
                // with 2.
                if (lineup.tier.isUnset()) {
                    this.salary.setText(CoreUtils.formatDollarsWithCents(lineup.constraint.getMinutes()));
                } else {
                    this.salary.setText(String.format(this.salaryFormat, new Object[]{Integer.valueOf(lineup.tier.level)}));
                }
            }
        }
    }
}
