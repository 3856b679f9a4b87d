/*
 * Shows pending racing wagers as swipeable RecyclerView rows, with a cancel button whose click
 * handling belongs to the caller. The caller passes its listener to the constructor and supplies
 * the wagers through setItems. onCreateViewHolder inflates the pending row layout and builds a
 * PendingViewHolder, which styles its views once and attaches the listener to the cancel button.
 * onBindViewHolder then fills each row from the Wager at that position and stores the wager on the
 * cancel button, so the listener can find out which wager was tapped.
 */
package com.selmenix.wallet.ui.adapters;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.entities.Wager;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class RacingPendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This starts as an empty list, so the adapter shows no rows until setItems is called.
     */
    private ArrayList<Wager> items = new ArrayList<>();
    /**
     * The caller's listener is attached to each row's cancel button, not to the row itself.
     */
    private final View.OnClickListener onClickListener;

    public RacingPendingAdapter(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list without copying it, then calls notifyDataSetChanged(). Changing the
     * list later without calling back into the adapter leaves the RecyclerView out of step.
     */
    public final void setItems(final ArrayList<Wager> newItems) {
        this.items = newItems;
        this.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        PendingViewHolder holder = (PendingViewHolder) vh;
        Wager item = items.get(position);

        // Swiping is turned on only for wagers whose placed flag is true. This is set on every
        // bind because a recycled holder keeps the previous row's swipe state.
        holder.swipeLayout.setSwipeEnabled(item.placed);
        // The cancel button carries the current wager under R.id.tag_data, so the caller's
        // listener can read the wager from the clicked view. The tag is reset on every bind so
        // that a recycled button never points at an older wager.
        holder.pendingCancelButton.setTag(R.id.tag_data, item);

        // A parsed date is shown in the long format. If parsing gives null, the raw placedAt text
        // is shown, or an empty string when placedAt is empty or null.
        Date date = item.parsePlacedDate();
        if (date == null) {
            if (TextUtils.isEmpty(item.placedAt)) {
                holder.transactionDate.setText("");
            }
            else {
                holder.transactionDate.setText(item.placedAt);
            }
        }
        else {
            holder.transactionDate.setText(holder.dateFormat.format(date));
        }

        holder.wagerIcon.setImageDrawable(ContentManager.getRacingTabDrawable());
        // Unlike the history rows, the race number here is betTypeId itself, not meetingCode.
        holder.raceNumber.setText(String.format(holder.getString(R.string.race_bet_race_number), item.betTypeId));
        holder.raceTrackName.setText(item.typeLabel);

        // The ticket code is prefixed with "#", so a null code shows as "#null".
        holder.ticketNumberValue.setText(String.format("#%s", item.transactionCode));

        holder.typeTitle.setVisibility(View.VISIBLE);
        holder.typeTitle.setText(R.string.transactions_bet_type);

        // A NaN stake shows as formatDollars(0.0f). The payout below is handled the same way and
        // shown in the cost slot.
        float tempCommidity = 0.0f;
        if (!Float.isNaN(item.stake))
            tempCommidity = item.stake;

        holder.stakeValue.setText(CoreUtils.formatDollars(tempCommidity));

        holder.runnersValue.setText(item.raceCode);

        float tempCost = 0.0f;
        if (!Float.isNaN(item.payout))
            tempCost = item.payout;

        holder.costValue.setText(CoreUtils.formatDollars(tempCost));

        holder.typeValue.setText(item.wagerId);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so it shifts when rows are inserted or removed above.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.racing_list_item_pending, parent, false);

        return new PendingViewHolder(v, this.onClickListener);
    }

    /**
     * Holds the views of one pending row. Fonts and colors are applied once at creation, and
     * binding changes only text and the swipe flag.
     */
    static final class PendingViewHolder extends BaseViewHolder {

        final SwipeLayout swipeLayout;
        final TextView pendingCancelButton;
        final ImageView wagerIcon;

        final TextView raceNumber;
        final TextView raceTrackName;
        final TextView ticketNumberValue;
        final TextView transactionDate;
        final TextView stakeValue;
        final TextView runnersValue;
        final TextView costValue;
        final TextView typeTitle;
        final TextView typeValue;
        final SimpleDateFormat dateFormat;
        private final TextView ticketNumberTitle;
        private final TextView stakeTitle;
        private final TextView runnersTitle;
        private final TextView costTitle;

        public PendingViewHolder(View itemView, View.OnClickListener onClickListener) {
            super(itemView);
            itemView.setBackground(ContentManager.getListAccountGradient());

            // The swipe layout is not styled here; binding only switches its swiping on or off.
            this.swipeLayout = itemView.findViewById(R.id.swipe_layout);

            this.pendingCancelButton = itemView.findViewById(R.id.pending_cancel_button);
            // Only the cancel button gets the click listener, so tapping the rest of the row does
            // nothing in this adapter.
            this.pendingCancelButton.setOnClickListener(onClickListener);

            this.wagerIcon = itemView.findViewById(R.id.wager_icon);
            this.wagerIcon.setImageTintList(ColorStateList.valueOf(ContentManager.getTextHeadingAccountColor()));

            this.raceNumber = itemView.findViewById(R.id.race_number);
            this.raceNumber.setTypeface(TypefaceManager.tertiaryTypeface);
            this.raceNumber.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.raceTrackName = itemView.findViewById(R.id.race_track_name);
            this.raceTrackName.setTypeface(TypefaceManager.tertiaryTypeface);
            this.raceTrackName.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.ticketNumberValue = itemView.findViewById(R.id.ticket_number_value);
            this.ticketNumberValue.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketNumberValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.transactionDate = itemView.findViewById(R.id.transaction_date);
            this.transactionDate.setTypeface(TypefaceManager.quaternaryTypeface);
            this.transactionDate.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.stakeValue = itemView.findViewById(R.id.stakeValue);
            this.stakeValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.stakeValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.runnersValue = itemView.findViewById(R.id.runnersValue);
            this.runnersValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.runnersValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.costValue = itemView.findViewById(R.id.costValue);
            this.costValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.costValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.typeValue = itemView.findViewById(R.id.typeValue);
            this.typeValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.typeValue.setTextColor(ContentManager.getTextHeadingAccountColor());


            // These title views are styled here but are never set to all caps, whereas the history
            // row's titles are.
            this.ticketNumberTitle = itemView.findViewById(R.id.ticket_number_title);
            this.ticketNumberTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketNumberTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.stakeTitle = itemView.findViewById(R.id.stakeTitle);
            this.stakeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.stakeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.runnersTitle = itemView.findViewById(R.id.runnersTitle);
            this.runnersTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.runnersTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.costTitle = itemView.findViewById(R.id.costTitle);
            this.costTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.costTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.typeTitle = itemView.findViewById(R.id.typeTitle);
            this.typeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.typeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            final View topSectionDivider = itemView.findViewById(R.id.topSectionDivider);
            topSectionDivider.setBackgroundColor(ContentManager.getLinesColor());

            // Each holder has its own formatter, built from the resource pattern with a fixed US
            // locale, so the date text does not follow the device language.
            dateFormat = new SimpleDateFormat(itemView.getContext().getString(R.string.account_date_format_long), Locale.US);
        }
    }
}
