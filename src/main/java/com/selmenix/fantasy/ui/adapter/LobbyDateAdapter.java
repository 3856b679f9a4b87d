/*
 * Lists lobby dates supplied by a LobbyDateView, one row per position it reports. Binding
 * registers each holder as the listener for its position, and the row is filled only when
 * onLobbyDateSelected is called on it. That callback also stores the date on the row view, where
 * the shared click listener reads it back and passes it to the provider's setLobbyDate.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.presenter.LobbyDateView;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public final class LobbyDateAdapter extends RecyclerView.Adapter {
    final LobbyDateView provider;
    /**
     * One listener serves every row; the tapped row's date comes from the view tag, which is null
     * until the holder has received a date.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            FantasyLobbyDate date = (FantasyLobbyDate) v.getTag(R.id.tag_data);
            LobbyDateAdapter.this.provider.setLobbyDate(date);
        }
    };

    public LobbyDateAdapter(LobbyDateView provider) {
        this.provider = provider;
    }

    @Override
    public int getItemCount() {
        // The provider's getSelectedIndex gives the number of lobby dates, so each date has a row.
        return this.provider.getSelectedIndex();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fantasy_list_item_lobby_date, parent, false);
        view.setOnClickListener(this.clickListener);
        return new LobbyDateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LobbyDateViewHolder date = (LobbyDateViewHolder) holder;
        // Nothing is drawn here, so a recycled row shows its old content until the provider calls
        // onLobbyDateSelected.
        this.provider.setLobbyDateListener(date, position);
    }

    static final class LobbyDateViewHolder extends RecyclerView.ViewHolder implements LobbyDateView.LobbyDateListener {
        private final TextView count;
        private final View dataLayout;
        private final View loadingLayout;
        private final TextView subtitle;
        private final View subtitleIndicator;
        private final Space subtitleSpacer;
        private final TextView title;
        private final View titleIndicator;
        private final Space titleSpacer;

        public LobbyDateViewHolder(View view) {
            super(view);
            // -1 is opaque white as an int color.
            view.setBackgroundColor(-1);

            this.title = ((TextView)view.findViewById(R.id.title));
            this.title.setTextColor(Color.parseColor("#000000"));
            this.title.setTypeface(TypefaceManager.quaternaryTypeface);

            this.subtitle = ((TextView)view.findViewById(R.id.subtitle));
            this.subtitle.setTextColor(Color.parseColor("#979797"));
            this.subtitle.setTypeface(TypefaceManager.quaternaryTypeface);

            this.count = ((TextView)view.findViewById(R.id.count));
            this.count.setTextColor(ContentManager.getTextColorFantasyCurrent());
            this.count.setTypeface(TypefaceManager.quaternaryTypeface);

            // The loading views are looked up but onLobbyDateSelected hides the loading layout
            // each time, so these rows only ever show data.
            this.dataLayout = view.findViewById(R.id.data_layout);
            this.loadingLayout = view.findViewById(R.id.loading_layout);
            this.titleIndicator = view.findViewById(R.id.title_indicator);
            this.subtitleIndicator = view.findViewById(R.id.subtitle_indicator);
            this.titleSpacer = ((Space)view.findViewById(R.id.title_spacer));
            this.subtitleSpacer = ((Space)view.findViewById(R.id.subtitle_spacer));
        }

        @Override
        public void onLobbyDateSelected(FantasyLobbyDate date) {
            // Tagging comes first so a click after this call hands the current date to
            // setLobbyDate.
            itemView.setTag(R.id.tag_data, date);
            this.dataLayout.setVisibility(View.VISIBLE);
            this.loadingLayout.setVisibility(View.GONE);
            this.count.setVisibility(View.VISIBLE);

            // A null date blanks all three texts but keeps the data layout visible.
            if (date == null) {
                this.title.setText(null);
                this.subtitle.setText(null);
                this.count.setText(null);
            } else {
                this.title.setText(FantasyLabels.formatDateTime(date.date));
                this.subtitle.setText(FantasyLabels.formatDateLabel(date.date));
                // The count is the number of leagues starting at this exact time.
                this.count.setText(String.valueOf(date.leagues.size()));
            }
        }
    }
}
