/*
 * Binds a list of pending ticket items to recycled rows, one row per entry of items, and every row
 * shares the click listener passed in by the caller. onCreateViewHolder inflates the row layout,
 * and the holder styles each view once with ContentManager colors and TypefaceManager typefaces.
 * onBindViewHolder then fills in the values for each item and stores the item on the row under
 * R.id.tag_data, so the listener can read it back from the clicked view. A few choices are read
 * from ContentManager on every bind rather than at creation, such as which field fills the collect
 * value.
 */
package com.selmenix.wallet.ui.transactions.stadium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.ui.transactions.stadium.model.TransactionItem;

import java.util.ArrayList;

public final class PendingBetsAdapter extends RecyclerView.Adapter<PendingBetsAdapter.PendingViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is package-visible and filled
     * from outside this class, and RecyclerView only shows changes to it after the adapter is
     * notified of them.
     */
    final ArrayList<TransactionItem> items = new ArrayList<>();

    /**
     * One listener instance is handed to every holder this adapter creates; it receives the
     * clicked row view, not the item, so it has to read the item from the row's tag.
     */
    private final View.OnClickListener onItemClickListener;

    public PendingBetsAdapter(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while RecyclerView itself adds the view later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stadium_new_pending_bet_item, parent, false);
        return new PendingViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PendingViewHolder holder, int position) {
        TransactionItem ticket = items.get(position);

        // The tag is reset on every bind because holders are recycled; without it a click on a
        // reused row would report the item that was bound to it before.
        holder.itemView.setTag(R.id.tag_data, ticket);

        holder.sportIcon.setImageDrawable(ContentManager.getSportIconOrDefault(ticket.getIconName()));

        holder.ticketTypeTitle.setText(ticket.getDisplayStatus());
        holder.costValue.setText(ticket.oddsLabel);

        // A ContentManager setting chooses between displayOdds and description, and it is checked
        // on every bind.
        holder.collectValue.setText( ContentManager.getFiveCentRounding() ? ticket.displayOdds : ticket.description);

        String title = "Ticket";
        // For example, ticketId "4821" becomes "Ticket #4821"; a null ticketId would be formatted
        // as "Ticket #null".
        String ticketNumber = String.format("%s #%s", title, ticket.ticketId);
        holder.ticketNumber.setText(ticketNumber);

        // The transactionDate view is given the currency field as it stands.
        holder.transactionDate.setText(ticket.currency);

        // A bet type name of "UnKnown", in any letter case, falls back to status.
        // getBetTypeName must not return null, or this call throws.
        if (ticket.getBetTypeName().equalsIgnoreCase("UnKnown")) {
            holder.betTypeValue.setText(ticket.status);
        } else {
            holder.betTypeValue.setText(ticket.getBetTypeName());
        }

        holder.ticketStatus.setTextColor(ticket.getResultColor());
        holder.ticketStatus.setText(ticket.getResultText());

        // Status and high-stake views are hidden on every pending row, so the status text and
        // color set just above stay out of view.
        holder.ticketStatus.setVisibility(View.GONE);
        holder.highStake.setVisibility(View.GONE);

        // Only bet type code 15 shows status in the combinations value, and the combinations title
        // stays INVISIBLE in both branches; INVISIBLE rather than GONE keeps the row's layout the
        // same height.
        if (ticket.betType == 15) {
            holder.roundRobinCombinationsTitle.setVisibility(View.INVISIBLE);
            holder.roundRobinCombinationsValue.setVisibility(View.VISIBLE);
            holder.roundRobinCombinationsValue.setText(ticket.status);
        } else {
            holder.roundRobinCombinationsTitle.setVisibility(View.INVISIBLE);
            holder.roundRobinCombinationsValue.setVisibility(View.INVISIBLE);
        }

        // The transition name is the icon name, so several rows with the same icon end up with the
        // same transition name.
        holder.itemView.setTransitionName(ticket.getIconName());

        // The analytics event fires on each bind, including rebinds when a row scrolls back into
        // view, not once per screen.
        FirebaseTracker.logEvent("sport_transactions_pending");
    }

    /**
     * Holds the view references looked up once per inflated row, so binds avoid findViewById; the
     * typefaces and colors set here are fixed for the holder's life, while text and visibility
     * change per bind.
     */
    static final class PendingViewHolder extends RecyclerView.ViewHolder {

        final ImageView sportIcon;
        final TextView ticketTypeTitle;
        final TextView ticketStatus;

        final TextView ticketNumber;
        final TextView transactionDate;
        final TextView betTypeValue;
        final TextView roundRobinCombinationsTitle;
        final TextView roundRobinCombinationsValue;

        final TextView costValue;
        final TextView highStake;
        final TextView collectValue;

        PendingViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            itemView.setBackground(ContentManager.getListAccountGradient());

            sportIcon = itemView.findViewById(R.id.account_sportsIcon);

            ticketTypeTitle = itemView.findViewById(R.id.account_ticketTypeTitle);
            ticketTypeTitle.setTypeface(TypefaceManager.tertiaryTypeface);
            ticketTypeTitle.setTextColor(ContentManager.getTextAccountColor());

            ticketStatus = itemView.findViewById(R.id.account_ticketStatus);
            ticketStatus.setTypeface(TypefaceManager.quaternaryTypeface);

            ticketNumber = itemView.findViewById(R.id.account_ticketNumber);
            ticketNumber.setTypeface(TypefaceManager.quaternaryTypeface);
            ticketNumber.setTextColor(ContentManager.getTextAccountColor());

            transactionDate = itemView.findViewById(R.id.account_transactionDate);
            transactionDate.setTypeface(TypefaceManager.quaternaryTypeface);
            transactionDate.setTextColor(ContentManager.getTextAccountColor());

            costValue = itemView.findViewById(R.id.costValue);
            costValue.setTypeface(TypefaceManager.tertiaryTypeface);
            costValue.setTextColor(ContentManager.getTextAccountColor());

            highStake = itemView.findViewById(R.id.highStake);
            highStake.setTypeface(TypefaceManager.primaryTypeface);
            highStake.setTextColor(ContentManager.getTextAccountColor());

            collectValue = itemView.findViewById(R.id.collectValue);
            collectValue.setTypeface(TypefaceManager.tertiaryTypeface);
            collectValue.setTextColor(ContentManager.getTextAccountColor());

            roundRobinCombinationsValue = itemView.findViewById(R.id.roundRobinCombinationsValue);
            roundRobinCombinationsValue.setTypeface(TypefaceManager.tertiaryTypeface);
            roundRobinCombinationsValue.setTextColor(ContentManager.getTextAccountColor());

            betTypeValue = itemView.findViewById(R.id.betTypeValue);
            betTypeValue.setTypeface(TypefaceManager.tertiaryTypeface);
            betTypeValue.setTextColor(ContentManager.getTextAccountColor());

            // Title labels held only as locals are styled once here and never touched by
            // onBindViewHolder, so no field is kept for them.
            TextView betTypeTitle = itemView.findViewById(R.id.betTypeTitle);
            betTypeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            betTypeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            roundRobinCombinationsTitle = itemView.findViewById(R.id.roundRobinCombinationsTitle);
            roundRobinCombinationsTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            roundRobinCombinationsTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView costTitle = itemView.findViewById(R.id.costTitle);
            costTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            costTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView collectTitle = itemView.findViewById(R.id.collectTitle);
            collectTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            collectTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView statusTitle = itemView.findViewById(R.id.statusTitle);
            statusTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            statusTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());
            // statusTitle is hidden when the holder is created, and onBindViewHolder never changes
            // it.
            statusTitle.setVisibility(View.GONE);

            itemView.findViewById(R.id.topSectionDivider).setBackgroundColor(ContentManager.getLinesColor());

            // The listener sits on the row root, and the tag set in onBindViewHolder is the only
            // link from the clicked view back to its item.
            itemView.setOnClickListener(listener);
        }
    }
}
