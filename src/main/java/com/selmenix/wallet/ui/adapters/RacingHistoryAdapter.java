/*
 * Shows a list of racing wagers and account transactions as RecyclerView rows, and each row opens
 * a details screen when tapped. onCreateViewHolder inflates one row layout and builds a
 * HistoryViewHolder, which finds and styles every view once. onBindViewHolder then fills that
 * holder from the Wager at the given position. It picks one of four layouts by the wager's
 * providerType: withdrawal and deposit rows show the account section, while resolve, sell and any
 * other type show the wager section with different fields. Holders are recycled, so each bind has
 * to reset the text and visibility it relies on.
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

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.entities.Wager;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.ui.activities.RaceTransactionsDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class RacingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers fill this list directly, and both getItemCount and onBindViewHolder read it. The
     * adapter has no setter, so rows change only after the caller notifies the adapter, as
     * RecyclerView requires.
     */
    public ArrayList<Wager> items = new ArrayList<>();
    /**
     * One static method reference is shared by every holder. The listener needs no adapter state
     * because the wager travels on the clicked view's tag.
     */
    private View.OnClickListener onClickListener = RacingHistoryAdapter::onItemClick;

    /** Opens the details of the row's wager, which onBindViewHolder keeps under R.id.tag_data. */
    private static void onItemClick(View view) {
        // The tag is set in onBindViewHolder before a row can be tapped. A recycled row therefore
        // opens the wager it currently shows, not the wager it was first created for.
        view.getContext().startActivity(RaceTransactionsDetailsActivity.createIntent(view.getContext(), (Wager) view.getTag(R.id.tag_data)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder only ever builds HistoryViewHolder, and this
        // adapter defines no other view types.
        HistoryViewHolder holder = (HistoryViewHolder) vh;

        Wager item = this.items.get(position);
        // The tag is reset on every bind. Without this, a recycled row would open the previous
        // wager's details.
        holder.itemView.setTag(R.id.tag_data, item);

        // A parsed date is shown in the holder's long format. If parsing gives null, the raw
        // placedAt text is shown instead, or an empty string when placedAt is empty or null. The
        // empty string is set explicitly so that a recycled row does not keep an older date.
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

        // Every row starts with the racing icon. Only withdrawal and deposit rows replace it at
        // the line below, so setting it on each bind keeps a recycled account row's icon from
        // leaking into a wager row.
        holder.wagerIcon.setImageDrawable(ContentManager.getRacingTabDrawable());
        String ticketID = String.format("Ticket #%s", item.transactionCode);

        // Both provider checks ignore case, and a null providerType matches none of the three
        // named types. A null providerType therefore falls through to the last else branch.
        if("Selmenix.Gaming.Relay.Providers.AWIS.withdrawalDef, LVDCRelay".equalsIgnoreCase(item.providerType) ||
                "Selmenix.Gaming.Relay.Providers.AWIS.depositDef, LVDCRelay".equalsIgnoreCase(item.providerType))
        {
            // A withdrawal type gets the withdrawal icon. Any other type that reaches this line is
            // the deposit type and gets the deposit icon.
            holder.wagerIcon.setImageDrawable("Selmenix.Gaming.Relay.Providers.AWIS.withdrawalDef, LVDCRelay".equalsIgnoreCase(item.providerType) ?
                    ContentManager.getWithdrawalIcon() : ContentManager.getDepositIcon());

            // Payment provider name inferred from the transaction code
            String title = item.transactionCode;
            // The first substring that matches wins, so a code holding both "cs" and "pnm" shows
            // "Play+". A null code shows "UnKnown" before any contains() call. An empty code
            // matches none of the substrings and reaches "UnKnown".
            if (item.transactionCode == null)
                title = "UnKnown";
            else if (item.transactionCode.contains("cs") || item.transactionCode.contains("ds"))
                title = "Play+";
            else if (item.transactionCode.contains("dgp") || item.transactionCode.contains("cgp"))
                title = "Global Payment";
            else if (item.transactionCode.contains("pnm"))
                title = "Pay Near Me";
            else if (item.transactionCode.equals("") || item.transactionCode == null)
                title = "UnKnown";

            // In account rows, the raceNumber view shows the provider title instead of a race
            // number.
            holder.raceNumber.setText(title);
            // transactionLabel() reads the code too; a null code shows the type label it falls back to.
            holder.raceTrackName.setText(item.transactionCode == null ? item.typeLabel : item.transactionLabel());

            // Account rows swap sections: the wager section is hidden and the account section is
            // shown. Every other branch does the reverse.
            holder.wagerSection.setVisibility(View.GONE);
            holder.accountSection.setVisibility(View.VISIBLE);

            // Formatting with %s turns a null selection into the text "null" rather than throwing.
            holder.ticketAccount.setText(String.format("%s", item.selection));
            holder.ticketAccountAmount.setText(item.formatReturn());
            // The check ID repeats the raw transaction code. A null code leaves this view empty.
            holder.ticketCheckId.setText(item.transactionCode);
        }
        else {
            // A resolve row shows the settled outcome. The nested checks below choose Win, Refund,
            // Lost, or no status from returnAmount and refund.
            if("Selmenix.Gaming.Relay.Providers.AWIS.ticketResolveDef, LVDCRelay".equalsIgnoreCase(item.providerType)) {
                holder.wagerSection.setVisibility(View.VISIBLE);
                holder.accountSection.setVisibility(View.GONE);

                // The race number is meetingCode read as a number, or betTypeId when it is not one;
                // there is no race field.
                holder.raceNumber.setText(String.format(holder.getString(R.string.race_bet_race_number), CoreUtils.parseIntOrDefault(item.meetingCode, item.betTypeId)));
                holder.raceTrackName.setText(item.typeLabel);

                // No branch in this adapter hides ticketNumberTitle or ticketTypeTitle. Once a
                // resolve row makes them visible, they stay visible on that holder.
                holder.ticketNumberTitle.setVisibility(View.VISIBLE);
                holder.ticketNumber.setVisibility(View.VISIBLE);
                holder.ticketNumber.setText(String.format("%s", item.transactionCode));
                holder.ticketTypeTitle.setVisibility(View.VISIBLE);

                holder.ticketTypeValue.setText(R.string.transaction_status_resolve);

                holder.typeTitle.setVisibility(View.VISIBLE);
                holder.typeTitle.setText(R.string.transactions_bet_type);
                // Under the bet-type label, this branch shows currency. The sell and fallback
                // branches show wagerId in the same slot.
                holder.typeValue.setText(item.currency);

                // With no raceCode, both runners views are hidden. Otherwise the runners value,
                // and the label text, are restored for rows that were recycled from a hidden
                // state.
                if(TextUtils.isEmpty(item.raceCode)) {
                    holder.runnersTitle.setVisibility(View.GONE);
                    holder.runnersValue.setVisibility(View.GONE);
                }
                else {
                    holder.runnersValue.setText(item.raceCode);
                    holder.runnersTitle.setVisibility(View.VISIBLE);
                    holder.runnersTitle.setText(R.string.transaction_runners);
                    holder.runnersValue.setVisibility(View.VISIBLE);
                }
                holder.stakeValue.setVisibility(View.VISIBLE);

                holder.stakeValue.setText(CoreUtils.formatDollars(item.stake));
                // The cost text is set only when the cost is positive, and the cost views are hidden
                // just after, so this text never shows in this branch.
                if(item.payout > 0) {
                    holder.costValue.setText(CoreUtils.formatDollars(item.payout));
                }
                holder.costTitle.setVisibility(View.GONE);
                holder.costValue.setVisibility(View.GONE);

                // Outcome by returnAmount: a positive amount is a win; exactly zero is a refund
                // when refund is above zero and a loss otherwise; any other value hides the
                // status, dividend and winnings views. For example, returnAmount 5 with refund 2
                // shows Win, the dividend formatDollars(5) and the winnings formatDollars(2). A
                // NaN returnAmount fails both the > 0 and == 0 tests and so takes the last case.
                if(item.returnAmount > 0) {
                    holder.statusValue.setVisibility(View.VISIBLE);
                    holder.statusValue.setText(R.string.transaction_status_win);
                    // Win uses the on color, while Refund and Lost use the off color set further
                    // down. The color is set on each bind because recycled holders keep the
                    // previous row's color.
                    holder.statusValue.setTextColor(ContentManager.getTextOnColor());
                    holder.dividendValue.setText(CoreUtils.formatDollars(item.returnAmount));

                    holder.dividendTitle.setVisibility(View.VISIBLE);
                    holder.dividendValue.setVisibility(View.VISIBLE);

                    // Winnings are visible only when a refund exists alongside the win.
                    holder.winningsTitle.setVisibility(item.refund > 0 ? View.VISIBLE : View.GONE);
                    holder.winningsValue.setVisibility(item.refund > 0 ? View.VISIBLE : View.GONE);
                    if (item.refund > 0)
                    {
                        holder.winningsValue.setText(CoreUtils.formatDollars(item.refund));
                    }
                    else
                    {
                        // This text is set only while the winnings views are hidden by the
                        // visibility lines above, so it is never seen.
                        holder.winningsValue.setText(String.format("%s", 0.00f));
                    }
                }
                else {
                    // An exact zero here means the bet settled without a return. The refund amount
                    // then decides between the Refund and Lost labels.
                    if(item.returnAmount == 0) {
                        holder.dividendTitle.setVisibility(View.GONE);
                        holder.dividendValue.setVisibility(View.GONE);

                        if (item.refund > 0)
                        {
                            holder.statusValue.setText(R.string.transaction_status_refund);

                            holder.winningsTitle.setVisibility(View.VISIBLE);
                            holder.winningsValue.setVisibility(View.VISIBLE);
                            holder.winningsValue.setText(CoreUtils.formatDollars(item.refund));
                        }
                        else
                        {
                            holder.winningsTitle.setVisibility(View.GONE);
                            holder.winningsValue.setVisibility(View.GONE);

                            holder.statusValue.setText(R.string.transaction_status_lost);
                        }

                        holder.statusValue.setVisibility(View.VISIBLE);
                        holder.statusValue.setTextColor(ContentManager.getTextOffColor());
                    }
                    else {
                        // This case and the sell branch are the only places that hide statusTitle.
                        // Only the fallback branch, when it has status text, makes statusTitle
                        // visible again.
                        holder.statusTitle.setVisibility(View.GONE);

                        holder.statusValue.setVisibility(View.GONE);
                        holder.dividendTitle.setVisibility(View.GONE);
                        holder.dividendValue.setVisibility(View.GONE);
                        holder.winningsTitle.setVisibility(View.GONE);
                        holder.winningsValue.setVisibility(View.GONE);
                    }
                }

            }
            else if("Selmenix.Gaming.Relay.Providers.AWIS.sellDef, LVDCRelay".equalsIgnoreCase(item.providerType)) {
                holder.wagerSection.setVisibility(View.VISIBLE);
                holder.accountSection.setVisibility(View.GONE);

                holder.raceNumber.setText(String.format(holder.getString(R.string.race_bet_race_number), CoreUtils.parseIntOrDefault(item.meetingCode, item.betTypeId)));
                // Sell rows title the track line with transactionLabel(), whereas resolve and
                // fallback rows use typeLabel.
                holder.raceTrackName.setText(item.transactionLabel());

                holder.ticketNumber.setVisibility(View.VISIBLE);
                holder.ticketNumber.setText(String.format("%s", item.transactionCode));
                holder.ticketTypeValue.setText(R.string.transaction_type_sell);

                holder.typeTitle.setVisibility(View.VISIBLE);
                holder.typeTitle.setText(R.string.transactions_bet_type);
                holder.typeValue.setVisibility(View.VISIBLE);
                holder.typeValue.setText(item.wagerId);

                holder.runnersTitle.setVisibility(View.VISIBLE);
                holder.runnersValue.setVisibility(View.VISIBLE);
                holder.runnersValue.setText(item.raceCode);

                holder.stakeTitle.setVisibility(View.VISIBLE);
                holder.stakeValue.setVisibility(View.VISIBLE);
                // Here the cost slot shows formatPayout(), and the stake slot shows stake.
                holder.costValue.setText(item.formatPayout());

                holder.costTitle.setVisibility(View.VISIBLE);
                holder.costValue.setVisibility(View.VISIBLE);

                // A NaN stake shows as formatDollars(0.0f) rather than passing NaN to the
                // formatter. Any other value, including a negative one, is shown as it is.
                float tempStake = 0.0f;
                if (!Float.isNaN(item.stake))
                    tempStake = item.stake;

                holder.stakeValue.setText(CoreUtils.formatDollars(tempStake));

                holder.winningsTitle.setVisibility(View.GONE);
                holder.winningsValue.setVisibility(View.GONE);
                holder.dividendTitle.setVisibility(View.GONE);
                holder.dividendValue.setVisibility(View.GONE);
                holder.statusTitle.setVisibility(View.GONE);
                holder.statusValue.setVisibility(View.GONE);
            }
            else {
                holder.wagerSection.setVisibility(View.VISIBLE);
                holder.accountSection.setVisibility(View.GONE);

                holder.raceNumber.setText(String.format(holder.getString(R.string.race_bet_race_number), CoreUtils.parseIntOrDefault(item.meetingCode, item.betTypeId)));
                holder.raceTrackName.setText(item.typeLabel);
                holder.ticketNumber.setText(String.format("%s", item.transactionCode));
                // No ticket type of its own: cleared, as a new row shows it, so no Resolved or
                // Sale text stays from a recycled row.
                holder.ticketTypeValue.setText("");

                holder.winningsTitle.setVisibility(View.GONE);
                holder.winningsValue.setVisibility(View.GONE);

                // The dividend views are made visible again here because the sell branch and the
                // resolve branch's non-positive cases hide them on recycled holders.
                holder.dividendTitle.setVisibility(View.VISIBLE);
                holder.dividendValue.setVisibility(View.VISIBLE);
                holder.dividendValue.setText(item.formatReturn());

                holder.typeTitle.setVisibility(View.VISIBLE);
                holder.typeTitle.setText(R.string.transactions_bet_type);
                holder.typeValue.setVisibility(View.VISIBLE);
                holder.typeValue.setText(item.wagerId);

                holder.runnersTitle.setVisibility(View.VISIBLE);
                holder.runnersTitle.setText(R.string.transaction_runners);
                holder.runnersValue.setVisibility(View.VISIBLE);


                holder.runnersValue.setText(item.raceCode);

                holder.stakeTitle.setVisibility(View.VISIBLE);
                holder.stakeValue.setVisibility(View.VISIBLE);
                // In this branch the stake slot shows payout and the cost slot shows stake, which
                // is the opposite of the sell branch. A NaN in either field shows as
                // formatDollars(0.0f).
                float tempCommidity = 0.0f;
                if (!Float.isNaN(item.payout))
                    tempCommidity = item.payout;
                holder.stakeValue.setText(CoreUtils.formatDollars(tempCommidity));

                holder.costTitle.setVisibility(View.VISIBLE);
                holder.costValue.setVisibility(View.VISIBLE);

                float tempCost = 0.0f;
                if (!Float.isNaN(item.stake))
                    tempCost = item.stake;

                holder.costValue.setText(CoreUtils.formatDollars(tempCost));

                // An empty status text hides both status views. Otherwise the badge shows that
                // text, and its background is tinted with statusColor().
                if (item.statusText().equalsIgnoreCase("")) {
                    holder.statusTitle.setVisibility(View.GONE);
                    holder.statusValue.setVisibility(View.GONE);
                }
                else {
                    holder.statusTitle.setVisibility(View.VISIBLE);
                    holder.statusValue.setVisibility(View.VISIBLE);
                    holder.statusValue.setText(item.statusText());
                    holder.statusValue.setBackgroundTintList(ColorStateList.valueOf(item.statusColor()));
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count is read from the public list on every call, so it reflects the list's current
        // size.
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so a row's id changes whenever rows above it are inserted
        // or removed.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent, so it gets the parent's layout params, but
        // attachToRoot is false because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.racing_list_item_history, parent, false);

        // Every row opens the details of its wager.
        return new HistoryViewHolder(v, this.onClickListener);
    }

    /**
     * Holds the views of one history row. All fonts, colors and caps are applied once here because
     * they depend only on ContentManager and TypefaceManager, never on the wager. onBindViewHolder
     * changes only text, icons, visibility, and the status text color and tint.
     */
    static final class HistoryViewHolder extends BaseViewHolder {

        final ImageView wagerIcon;
        final TextView raceNumber;
        final View wagerSection;
        final View accountSection;
        final TextView raceTrackName;
        final TextView ticketNumberTitle;
        final TextView ticketNumber;
        final TextView ticketTypeTitle;
        final TextView ticketTypeValue;
        final TextView transactionDate;
        final TextView statusTitle;
        final TextView statusValue;
        final TextView typeTitle;
        final TextView typeValue;
        final TextView runnersTitle;
        final TextView runnersValue;
        final TextView stakeTitle;
        final TextView stakeValue;
        final TextView costTitle;
        final TextView costValue;
        final TextView winningsTitle;
        final TextView winningsValue;
        final TextView dividendTitle;
        final TextView dividendValue;
        final TextView ticketAccount;
        final TextView ticketAccountAmount;
        final TextView ticketCheckId;

        /**
         * Each holder has its own formatter, so no SimpleDateFormat instance is shared between
         * rows.
         */
        final SimpleDateFormat dateFormat;

        /**
         * These title views are kept only to be styled in the constructor. Binding never changes
         * them.
         */
        private final TextView ticketAccountTitle;
        private final TextView ticketAccountAmountTitle;
        private final TextView ticketCheckIdTitle;

        public HistoryViewHolder(final View itemView, final View.OnClickListener onClickListener) {

            super(itemView);
            itemView.setBackground(ContentManager.getListAccountGradient());
            // The listener goes on the whole row, so a tap anywhere on it opens the details
            // screen.
            itemView.setOnClickListener(onClickListener);

            this.wagerIcon = itemView.findViewById(R.id.wager_icon);
            this.wagerIcon.setImageTintList(ColorStateList.valueOf(ContentManager.getTextHeadingAccountColor()));

            this.raceNumber = itemView.findViewById(R.id.race_number);
            this.raceNumber.setTypeface(TypefaceManager.tertiaryTypeface);
            this.raceNumber.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.wagerSection = itemView.findViewById(R.id.wagerSection);
            this.accountSection = itemView.findViewById(R.id.accountSection);

            this.raceTrackName = itemView.findViewById(R.id.race_track_name);
            this.raceTrackName.setTypeface(TypefaceManager.tertiaryTypeface);
            this.raceTrackName.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.ticketNumberTitle = itemView.findViewById(R.id.ticket_number_title);
            this.ticketNumberTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketNumberTitle.setAllCaps(true);
            this.ticketNumberTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.ticketNumber = itemView.findViewById(R.id.ticket_number);
            this.ticketNumber.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketNumber.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.ticketTypeTitle = itemView.findViewById(R.id.ticket_type_title);
            this.ticketTypeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketTypeTitle.setAllCaps(true);
            this.ticketTypeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.ticketTypeValue = itemView.findViewById(R.id.ticket_type_value);
            this.ticketTypeValue.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketTypeValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.transactionDate = itemView.findViewById(R.id.transaction_date);
            this.transactionDate.setTypeface(TypefaceManager.quaternaryTypeface);
            this.transactionDate.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.statusTitle = itemView.findViewById(R.id.statusTitle);
            this.statusTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.statusTitle.setAllCaps(true);
            this.statusTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.statusValue = itemView.findViewById(R.id.statusValue);
            this.statusValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.statusValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.winningsTitle = itemView.findViewById(R.id.winningsTitle);
            this.winningsTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.winningsTitle.setAllCaps(true);
            this.winningsTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.winningsValue = itemView.findViewById(R.id.winningsValue);
            this.winningsValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.winningsValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.typeTitle = itemView.findViewById(R.id.typeTitle);
            this.typeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.typeTitle.setAllCaps(true);
            this.typeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.typeValue = itemView.findViewById(R.id.typeValue);
            this.typeValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.typeValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.runnersTitle = itemView.findViewById(R.id.runnersTitle);
            this.runnersTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.runnersTitle.setAllCaps(true);
            this.runnersTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.runnersValue = itemView.findViewById(R.id.runnersValue);
            this.runnersValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.runnersValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.stakeTitle = itemView.findViewById(R.id.stakeTitle);
            this.stakeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.stakeTitle.setAllCaps(true);
            this.stakeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.stakeValue = itemView.findViewById(R.id.stakeValue);
            this.stakeValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.stakeValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.costTitle = itemView.findViewById(R.id.costTitle);
            this.costTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.costTitle.setAllCaps(true);
            this.costTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.costValue = itemView.findViewById(R.id.costValue);
            this.costValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.costValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.dividendTitle = itemView.findViewById(R.id.dividendTitle);
            this.dividendTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.dividendTitle.setAllCaps(true);
            this.dividendTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.dividendValue = itemView.findViewById(R.id.dividendValue);
            this.dividendValue.setTypeface(TypefaceManager.tertiaryTypeface);
            this.dividendValue.setTextColor(ContentManager.getTextHeadingAccountColor());

            // The divider is styled once and is not kept in a field because binding never touches
            // it.
            final View topSectionDivider = itemView.findViewById(R.id.topSectionDivider);
            topSectionDivider.setBackgroundColor(ContentManager.getLinesColor());

            this.ticketAccountTitle = itemView.findViewById(R.id.ticket_account_title);
            this.ticketAccountTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketAccountTitle.setAllCaps(true);
            this.ticketAccountTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.ticketAccount = itemView.findViewById(R.id.ticket_account);
            this.ticketAccount.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketAccount.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.ticketAccountAmountTitle = itemView.findViewById(R.id.ticket_account_amount_title);
            this.ticketAccountAmountTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketAccountAmountTitle.setAllCaps(true);
            this.ticketAccountAmountTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.ticketAccountAmount = itemView.findViewById(R.id.ticket_account_amount);
            this.ticketAccountAmount.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketAccountAmount.setTextColor(ContentManager.getTextHeadingAccountColor());

            this.ticketCheckIdTitle = itemView.findViewById(R.id.ticket_check_ID_title);
            this.ticketCheckIdTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketCheckIdTitle.setAllCaps(true);
            this.ticketCheckIdTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            this.ticketCheckId = itemView.findViewById(R.id.ticket_check_ID);
            this.ticketCheckId.setTypeface(TypefaceManager.quaternaryTypeface);
            this.ticketCheckId.setTextColor(ContentManager.getTextHeadingAccountColor());

            // The pattern comes from a string resource, while the locale is fixed to US, so month
            // and day names do not follow the device language.
            this.dateFormat = new SimpleDateFormat(itemView.getContext().getString(R.string.account_date_format_long), Locale.US);
        }
    }
}
