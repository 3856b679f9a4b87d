/*
 * Lists account-history weeks as rows. Each row shows a date range and eight money lines, and any
 * line whose text is empty or exactly "$0.00" is hidden. Tapping a row starts
 * SportsHistoryWeekDetailsActivity with the week kept in that row's view tag. WeekViewHolder
 * applies fonts and colors once, when the holder is created, and keeps the eight line containers.
 * onBindViewHolder then only toggles their visibility, sets their text and logs an analytics
 * event. The items list is filled by code in the same package, which must notify the adapter
 * itself.
 */
package com.selmenix.wallet.ui.transactions.stadium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.ui.transactions.stadium.model.AccountHistoryWeek;

import java.util.ArrayList;

public final class WeekHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The list is final and package-visible. Callers change its contents in place and must call a
     * notify method afterwards, because nothing here observes the list.
     */
    final ArrayList<AccountHistoryWeek> items = new ArrayList<>();
    /**
     * Used by onItemClick to start the details screen.
     */
    private final Context context;

    public WeekHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The tag is set on every bind, so a recycled row view always carries the week it currently
     * shows rather than the one it was created for.
     */
    private void onItemClick(View v) {
        AccountHistoryWeek accountHistoryWeek = (AccountHistoryWeek) v.getTag();
        context.startActivity(SportsHistoryWeekDetailsActivity.newIntent(context, accountHistoryWeek));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout's own parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stadium_new_history_week_item, parent, false);
        WeekViewHolder holder = new WeekViewHolder(itemView);
        // One shared listener serves every holder. The clicked week is found through the view tag,
        // not the adapter position.
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    /**
     * The method reference captures this adapter when it is constructed, long before RecyclerView
     * calls onCreateViewHolder.
     */
    private final View.OnClickListener clickListener = this::onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeekViewHolder holder = (WeekViewHolder) viewHolder;
        AccountHistoryWeek item = items.get(position);
        // Rebinding replaces the tag, so the click handler never sees a stale week.
        holder.itemView.setTag(item);
        ((TextView) holder.itemView.findViewById(R.id.history_date_range)).setText(
            String.format(SportsbookApp.getStringResource(R.string.account_date_range), item.startDateText, item.endDateText));
        // Values are compared as text, for example "$0.00" or empty hides the line, while
        // "$12.50", "0.00" or "-$0.00" stay visible. Both branches set visibility because holders
        // are reused, and a line hidden for one week must reappear for the next.
        if (CoreUtils.isEmpty(item.startBalance) || CoreUtils.equalsNullSafe(item.startBalance, "$0.00")) {
            holder.startBalanceLayout.setVisibility(View.GONE);
        } else {
            holder.startBalanceLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_startBalance)).setText(item.startBalance);
        }
        if (CoreUtils.isEmpty(item.ticketsSold) || CoreUtils.equalsNullSafe(item.ticketsSold, "$0.00")) {
            holder.ticketsSoldLayout.setVisibility(View.GONE);
        } else {
            holder.ticketsSoldLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_ticketsSold)).setText(item.ticketsSold);
        }
        if (CoreUtils.isEmpty(item.ticketsPaid) || CoreUtils.equalsNullSafe(item.ticketsPaid, "$0.00")) {
            holder.ticketsPaidLayout.setVisibility(View.GONE);
        } else {
            holder.ticketsPaidLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_ticketsPaid)).setText(item.ticketsPaid);
        }
        if (CoreUtils.isEmpty(item.casinoAmount) || CoreUtils.equalsNullSafe(item.casinoAmount, "$0.00")) {
            holder.casinoAmountLayout.setVisibility(View.GONE);
        } else {
            holder.casinoAmountLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_casinoAmount)).setText(item.casinoAmount);
        }
        if (CoreUtils.isEmpty(item.deposits) || CoreUtils.equalsNullSafe(item.deposits, "$0.00")) {
            holder.depositsLayout.setVisibility(View.GONE);
        } else {
            holder.depositsLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_deposits)).setText(item.deposits);
        }
        if (CoreUtils.isEmpty(item.adjustments) || CoreUtils.equalsNullSafe(item.adjustments, "$0.00")) {
            holder.adjustmentsLayout.setVisibility(View.GONE);
        } else {
            holder.adjustmentsLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_adjustments)).setText(item.adjustments);
        }
        if (CoreUtils.isEmpty(item.taxes) || CoreUtils.equalsNullSafe(item.taxes, "$0.00")) {
            holder.taxesLayout.setVisibility(View.GONE);
        } else {
            holder.taxesLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_taxes)).setText(item.taxes);
        }
        // The closing balance follows the same rule, so a week ending at exactly "$0.00" shows no
        // end-balance line at all.
        if (CoreUtils.isEmpty(item.endBalance) || CoreUtils.equalsNullSafe(item.endBalance, "$0.00")) {
            holder.endBalanceLayout.setVisibility(View.GONE);
        } else {
            holder.endBalanceLayout.setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.history_endBalance)).setText(item.endBalance);
        }
        // Logged on every bind, including rebinds while scrolling, so the event count tracks rows
        // bound rather than screens opened.
        FirebaseTracker.logEvent("sport_transactions_history");
    }

    /**
     * Holds the eight line containers whose visibility changes per item. The value TextViews are
     * looked up again on each bind.
     */
    static final class WeekViewHolder extends RecyclerView.ViewHolder {

        View startBalanceLayout;
        View ticketsSoldLayout;
        View ticketsPaidLayout;
        View casinoAmountLayout;
        View depositsLayout;
        View adjustmentsLayout;
        View taxesLayout;
        View endBalanceLayout;

        WeekViewHolder(View itemView) {
            super(itemView);
            // Colors, backgrounds and fonts do not depend on the item, so they are applied once
            // per holder instead of on every bind.
            itemView.setBackgroundColor(ContentManager.getAccountBgColor());
            View historyDateRangeLayoutView = itemView.findViewById(R.id.history_date_range_layout);
            historyDateRangeLayoutView.setBackground(ContentManager.getAccountBarBg03());
            startBalanceLayout = itemView.findViewById(R.id.history_startBalance_layout);
            ticketsSoldLayout = itemView.findViewById(R.id.history_ticketsSold_layout);
            ticketsPaidLayout = itemView.findViewById(R.id.history_ticketsPaid_layout);
            casinoAmountLayout = itemView.findViewById(R.id.history_casinoAmount_layout);
            depositsLayout = itemView.findViewById(R.id.history_deposits_layout);
            adjustmentsLayout = itemView.findViewById(R.id.history_adjustments_layout);
            taxesLayout = itemView.findViewById(R.id.history_taxes_layout);
            endBalanceLayout = itemView.findViewById(R.id.history_endBalance_layout);

            TextView dateRangeView = itemView.findViewById(R.id.history_date_range);
            dateRangeView.setTypeface(TypefaceManager.quaternaryTypeface);
            dateRangeView.setTextColor(ContentManager.getTextHeadingAccountColor());

            // Each line pairs a title in the heading color with a value in the subheading color.
            // The same pattern repeats for all eight lines below.
            TextView startBalanceTitleView = itemView.findViewById(R.id.history_startBalance_title);
            startBalanceTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            startBalanceTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView startBalanceView = itemView.findViewById(R.id.history_startBalance);
            startBalanceView.setTypeface(TypefaceManager.quaternaryTypeface);
            startBalanceView.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView ticketsSoldTitleView = itemView.findViewById(R.id.history_ticketsSold_title);
            ticketsSoldTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            ticketsSoldTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView ticketsSoldView = itemView.findViewById(R.id.history_ticketsSold);
            ticketsSoldView.setTypeface(TypefaceManager.quaternaryTypeface);
            ticketsSoldView.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView ticketsPaidTitleView = itemView.findViewById(R.id.history_ticketsPaid_title);
            ticketsPaidTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            ticketsPaidTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView ticketsPaidView = itemView.findViewById(R.id.history_ticketsPaid);
            ticketsPaidView.setTypeface(TypefaceManager.quaternaryTypeface);
            ticketsPaidView.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView casinoAmountTitleView = itemView.findViewById(R.id.history_casinoAmount_title);
            casinoAmountTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            casinoAmountTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView casinoAmountView = itemView.findViewById(R.id.history_casinoAmount);
            casinoAmountView.setTypeface(TypefaceManager.quaternaryTypeface);
            casinoAmountView.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView depositTitleView = itemView.findViewById(R.id.history_deposits_title);
            depositTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            depositTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView deposits = itemView.findViewById(R.id.history_deposits);
            deposits.setTypeface(TypefaceManager.quaternaryTypeface);
            deposits.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView adjustmentsTitleView = itemView.findViewById(R.id.history_adjustments_title);
            adjustmentsTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            adjustmentsTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView adjustmentsView = itemView.findViewById(R.id.history_adjustments);
            adjustmentsView.setTypeface(TypefaceManager.quaternaryTypeface);
            adjustmentsView.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView taxesTitleView = itemView.findViewById(R.id.history_taxes_title);
            taxesTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            taxesTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView taxesView = itemView.findViewById(R.id.history_taxes);
            taxesView.setTypeface(TypefaceManager.quaternaryTypeface);
            taxesView.setTextColor(ContentManager.getTextSubheadingAccountColor());

            TextView endBalanceTitleView = itemView.findViewById(R.id.history_endBalance_title);
            endBalanceTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
            endBalanceTitleView.setTextColor(ContentManager.getTextHeadingAccountColor());
            TextView endBalanceView = itemView.findViewById(R.id.history_endBalance);
            endBalanceView.setTypeface(TypefaceManager.quaternaryTypeface);
            endBalanceView.setTextColor(ContentManager.getTextSubheadingAccountColor());

        }
    }
}
