/*
 * Shows one row per event counted by an EventView, where each row's root view is itself a
 * GameOfferListPager that draws the data for its position. Three shared click listeners are
 * attached to every pager once, when the holder is created. On a click they read the Market from
 * the clicked view's tags, plus the Selection for a plain offer click, and pass them to the public
 * listener. Whatever view the pager routes a click to must carry those tags, or the listener
 * receives nulls.
 */
package com.selmenix.exchange.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.exchange.odds.contract.EventView;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Selection;
import com.selmenix.exchange.ui.widgets.GameOfferListPager;

public final class GameOfferAdapter extends RecyclerView.Adapter {
    private final EventView eventView;
    /**
     * Public and nullable, and it can be set or cleared at any time; each click checks it, so
     * clicks made while it is null are dropped.
     */
    public OfferListener listener;

    public GameOfferAdapter(EventView eventView) {
        this.eventView = eventView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a GameOfferListPager, because the holder casts itemView to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_list_item_offer, parent, false);
        GameOfferViewHolder holder = new GameOfferViewHolder(view);
        // The listeners are wired here, not in onBindViewHolder, so a recycled holder keeps them
        // and binding only swaps the data.
        holder.pager.setOnTeamAOfferClickListener(teamAOfferClickListener);
        holder.pager.setOnTeamBOfferClickListener(teamBOfferClickListener);
        holder.pager.setOnOfferClickListener(offerClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GameOfferViewHolder) holder).pager.setData(eventView, position);
    }

    @Override
    public int getItemCount() {
        // The count is read live from the EventView, so when that count changes the adapter must
        // be notified before RecyclerView sees it.
        return eventView.getCount();
    }

    private final View.OnClickListener teamAOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                // If the view has no tag_market tag this is null, and null is passed on unchanged.
                Market market = (Market) view.getTag(R.id.tag_market);
                listener.onTeamAOfferClicked(market);
            }
        }
    };

    private final View.OnClickListener teamBOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                Market market = (Market) view.getTag(R.id.tag_market);
                listener.onTeamBOfferClicked(market);
            }
        }
    };

    private final View.OnClickListener offerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                Market market = (Market) view.getTag(R.id.tag_market);
                // Only this listener also reads tag_offer, so the team A/B clicks report a market
                // without a specific selection.
                Selection offer = (Selection) view.getTag(R.id.tag_offer);
                listener.onOfferClicked(market, offer);
            }
        }
    };

    static final class GameOfferViewHolder extends BaseViewHolder {
        final GameOfferListPager pager;

        GameOfferViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder has no child lookups; the whole row is the pager.
            pager = (GameOfferListPager) itemView;
        }
    }

    public interface OfferListener {
        void onOfferClicked(Market market, Selection offer);

        void onTeamBOfferClicked(Market market);

        void onTeamAOfferClicked(Market market);
    }
}
