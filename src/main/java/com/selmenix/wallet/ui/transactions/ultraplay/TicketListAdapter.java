/*
 * Shows tickets in a RecyclerView, followed by one progress row while TransactionCache reports
 * more history pages. addTickets appends only tickets not already held and notifies RecyclerView
 * of the inserted range, so existing rows keep their positions. Binding is delegated to each
 * holder's setPosition, which reads the adapter's shared tickets list. Tapping a ticket row opens
 * TransationsDetailsActivity with a scene transition, passing false as its third argument.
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

public final class TicketListAdapter extends RecyclerView.Adapter {
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    /**
     * One listener is shared by every TicketViewHolder; it finds the tapped row through the view
     * tag that each holder sets to itself.
     */
    final View.OnClickListener clickListener = this::onItemClicked;
    final ArrayList<Ticket> tickets;
    /**
     * Must be an Activity: onItemClicked casts it for the scene transition, so any other Context
     * throws ClassCastException on the first tap.
     */
    private final Context context;

    public TicketListAdapter(Context context) {
        this.context = context;
        tickets = new ArrayList<>();
    }

    private void onItemClicked(View view) {
        final TicketViewHolder holder = (TicketViewHolder) view.getTag();
        final Ticket ticket = holder.ticketView.getTickets();
        if (ticket != null) {
            LogDispatcher.debug("Ticket Id: " + ticket.id);
            // The ticket's payout string serves as the transition name of the shared row view.
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) context, holder.itemView, ticket.payout);
            context.startActivity(TransationsDetailsActivity.createIntent(context, ticket, false), activityOptions.toBundle());
        }
    }

    public void addTickets(ArrayList<Ticket> ticketList) {
        // A null or empty list changes nothing and sends no notification.
        if (ticketList != null && ticketList.size() > 0) {
            int positionStart = tickets.size();
            // itemCount counts only the tickets added. The trailing loading row is not part of
            // the notified range.
            int itemCount = 0;
            for (Ticket ticket: ticketList) {
                // contains relies on Ticket.equals, so repeats are skipped; with 3 tickets held
                // and [B, D, E] arriving where B is already held, positionStart is 3, itemCount is
                // 2 and rows 3 and 4 are inserted.
                if (!tickets.contains(ticket)) {
                    tickets.add(ticket);
                    itemCount++;
                }
            }
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final int type;
        // This position exists only when getItemCount adds the extra row, so the loading row is
        // always last.
        if (position == tickets.size()) {
            type = VIEW_TYPE_LOADING;
        } else {
            type = VIEW_TYPE_NORMAL;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // With 10 tickets and more pages pending this returns 11, and position 10 becomes the
        // loading row.
        return tickets.size() + (TransactionCache.hasHistoryMorePages() ? 1 : 0);
    }

    /**
     * TicketLoadingViewHolder does not override setPosition, so binding the loading row does not
     * touch the tickets list.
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
                viewHolder = new TicketLoadingViewHolder(layoutInflater.inflate(R.layout.item_loading, parent, false));
                break;
            case VIEW_TYPE_NORMAL:
                viewHolder = new TicketViewHolder(layoutInflater.inflate(R.layout.sports_list_item_wager, parent, false));
                break;
            default:
                throw new IllegalArgumentException("View type must be either " +
                        "VIEW_TYPE_NORMAL or VIEW_TYPE_LOADING");
        }
        return viewHolder;
    }

    public static final class TicketLoadingViewHolder extends PositionedViewHolder {
        ProgressBar progressBar;

        TicketLoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    public final class TicketViewHolder extends PositionedViewHolder {
        private final TransactionItemView ticketView;

        TicketViewHolder(View itemView) {
            super(itemView);
            // The inflated layout root must be a TransactionItemView, or this cast throws.
            ticketView = (TransactionItemView) itemView;
            ticketView.setTag(this);
            ticketView.setOnClickListener(clickListener);
        }

        @Override
        public void setPosition(int position) {
            // position must be below tickets.size(); the loading position is never bound to this
            // holder type.
            final Ticket ticket = tickets.get(position);
            ticketView.setTicket(ticket);
        }
    }
}
