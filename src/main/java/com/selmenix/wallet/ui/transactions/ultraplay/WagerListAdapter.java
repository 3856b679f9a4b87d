/*
 * Shows Ticket entries in a RecyclerView, followed by one progress row while TransactionCache
 * reports more pending pages. addWagers appends only wagers not already held and notifies the
 * inserted range, leaving existing positions unchanged. Each holder binds through setPosition from
 * the adapter's wagers list, and tapping a row opens TransationsDetailsActivity with a scene
 * transition, passing true as its third argument.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.wallet.data.entities.Ticket;
import com.selmenix.wallet.ui.PositionedViewHolder;
import com.selmenix.wallet.ui.widget.TransactionItemView;

import java.util.ArrayList;

public final class WagerListAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Shared by every WagerViewHolder; the holder is recovered from the tag set in its
     * constructor.
     */
    final View.OnClickListener clickListener = this::onWagerClicked;
    final ArrayList<Ticket> wagers;
    /**
     * Must be an Activity, because onWagerClicked casts it for the scene transition.
     */
    private final Context context;

    public WagerListAdapter(Context context) {
        this.context = context;
        wagers = new ArrayList<>();
    }

    private void onWagerClicked(View view) {
        final WagerViewHolder holder = (WagerViewHolder) view.getTag();
        final Ticket ticket = holder.wagerView.getTickets();
        if (ticket != null) {
            LogDispatcher.debug("Ticket Id: " + ticket.id);
            // payout names the shared element transition for the tapped row.
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) context, holder.itemView, ticket.payout);
            context.startActivity(TransationsDetailsActivity.createIntent(context, ticket, true), activityOptions.toBundle());
        }
    }

    public void addWagers(ArrayList<Ticket> wagerList) {
        // An empty list is ignored; the list itself must not be null, since size is called without
        // a check.
        if (wagerList.size() > 0) {
            int positionStart = wagers.size();
            // The notified range counts only the wagers actually added; the trailing loading row
            // stays after them.
            int itemCount = 0;
            for (Ticket wager: wagerList) {
                // Duplicates by Ticket.equals are skipped: with 5 held and 4 arriving, of which 1
                // is already held, positionStart is 5 and itemCount is 3.
                if (!wagers.contains(wager)) {
                    wagers.add(wager);
                    itemCount++;
                }
            }
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final int type;
        // Only reachable when getItemCount adds the extra row, making the loading row the last
        // one.
        if (position == wagers.size()) {
            type = VIEW_TYPE_LOADING;
        } else {
            type = VIEW_TYPE_NORMAL;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // With 0 wagers and more pages pending this returns 1, so only the loading row shows.
        return wagers.size() + (TransactionCache.hasPendingMorePages() ? 1 : 0);
    }

    /**
     * The loading holder does not override setPosition, so binding it never reads the wagers list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PositionedViewHolder) holder).setPosition(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                viewHolder = new WagerLoadingViewHolder(layoutInflater.inflate(R.layout.item_loading, parent, false));
                break;
            case VIEW_TYPE_NORMAL:
                viewHolder = new WagerViewHolder(layoutInflater.inflate(R.layout.sports_list_item_wager, parent, false));
                break;
            default:
                throw new IllegalArgumentException("View type must be either " +
                        "VIEW_TYPE_NORMAL or VIEW_TYPE_LOADING");
        }
        return viewHolder;
    }

    public static final class WagerLoadingViewHolder extends PositionedViewHolder {
        ProgressBar progressBar;

        WagerLoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    public final class WagerViewHolder extends PositionedViewHolder {
        private final TransactionItemView wagerView;

        WagerViewHolder(View itemView) {
            super(itemView);
            // The cast requires the inflated layout's root to be a TransactionItemView.
            wagerView = (TransactionItemView) itemView;
            wagerView.setTag(this);
            wagerView.setOnClickListener(clickListener);
        }

        @Override
        public void setPosition(int position) {
            // position must be below wagers.size(); the loading position never reaches this holder
            // type.
            final Ticket wager = wagers.get(position);
            wagerView.setTicket(wager);
        }
    }
}
