/*
 * Shows one row per item counted by a PairView. Binding hands the holder to
 * pairView.setPairListener as a PairView.PairListener, and its onParticipantSelected fills the
 * icon and title and stores the Participant in the row's tag. A single shared click listener reads
 * that tag back and forwards it to listener. Clicks are throttled through lastClickTime, which all
 * rows share.
 */
package com.selmenix.exchange.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.contract.PairView;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.sportsbook.TypefaceManager;

public final class SportAdapter extends RecyclerView.Adapter {
    private final PairView pairView;
    public SportSelectedListener listener;
    /**
     * Set at construction, so clicks in the first second after the adapter is created are also
     * ignored. It is one field for all rows, so the throttle is global, not per row.
     */
    long lastClickTime = System.currentTimeMillis();

    public SportAdapter(PairView pairView) {
        this.pairView = pairView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_list_item_sport, parent, false);
        SportViewHolder holder = new SportViewHolder(view);
        // Set once per holder, so recycled rows keep it and binding does not reattach it.
        holder.itemView.setOnClickListener(sportClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SportViewHolder transactionHolder = (SportViewHolder) holder;
        // The holder's tag and text change only when onParticipantSelected runs for it.
        pairView.setPairListener(transactionHolder, position);
    }

    @Override
    public int getItemCount() {
        return pairView.getCount();
    }

    private final View.OnClickListener sportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            long currentClickTime = System.currentTimeMillis();
            // ignore clicks within a second of the previous one
            if (currentClickTime - lastClickTime < 1000) return;
            // Only accepted clicks move the window. With the last accepted click at 5000 ms, a
            // click at 5600 (gap 600) is ignored and the value stays 5000. A click at 6000 (gap
            // 1000, not under 1000) is accepted.
            lastClickTime = currentClickTime;
            if (listener != null) {
                // This is null if no participant has been bound to this row yet, and null is
                // forwarded as is.
                Participant item = (Participant) view.getTag(R.id.tag_data);
                listener.onSportSelected(item);
            }
        }
    };

    static final class SportViewHolder extends BaseViewHolder implements PairView.PairListener {
        private final ImageView icon;
        private final TextView title;

        SportViewHolder(@NonNull View itemView) {
            super(itemView);
            // Theme and typeface do not depend on the bound item, so they are applied once per
            // holder.
            itemView.setBackground(ExchangeTheme.getListBackground());
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            title.setTextColor(ExchangeTheme.getHeadingColor());
            title.setTypeface(TypefaceManager.quaternaryTypeface);
        }

        @Override
        public void onParticipantSelected(Participant participant) {
            // The tag is set together with the views, so a recycled row's click reports its
            // current participant.
            itemView.setTag(R.id.tag_data, participant);
            icon.setImageDrawable(ExchangeTheme.loadDrawable(participant.logoUrl));
            title.setText(participant.country);
        }
    }

    public interface SportSelectedListener {
        void onSportSelected(Participant item);
    }
}
