/*
 * Lists pending transactions, each row showing a ticket number with a type icon, date, amount and
 * comment, plus a cancel button wired to a listener supplied from outside. Holders keep references
 * to their views, style them once, and hide the type and notes views at creation, so binding only
 * fills text. Row ids are plain positions.
 */
package com.selmenix.fantasy.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyTransaction;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Adapter for pending transactions; its rows are swipe layouts with every swipe direction
 * disabled.
 */
public final class PendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Each item it returns is cast to FantasyTransaction during binding, so it must hold only
   * transactions.
   */
  private final ListDataView transactions;

  public PendingAdapter(ListDataView transactions) {
    this.transactions = transactions;
  }

  /**
   * Read only when a holder is created, so it has to be set before the first row appears; changing
   * it later leaves existing rows with the old listener. No tag is set on the button, so the
   * listener gets only the clicked view.
   */
  public View.OnClickListener cancelClickListener;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view =
    LayoutInflater.from(parent.getContext())
      .inflate(R.layout.fantasy_list_item_account_pending, parent, false);
    PendingViewHolder vh = new PendingViewHolder(view);
    vh.cancelButton.setOnClickListener(cancelClickListener);
    return vh;
  }

  /**
   * The id equals the position, so a transaction gets a new id whenever rows shift.
   */
  @Override
  public final long getItemId(int position) {
    return position;
  }

  static final class PendingViewHolder extends FantasyViewHolder {

    PendingViewHolder(View itemView) {
      super(itemView);
      itemView.setBackgroundColor(ContentManager.getAccountBgColor());

      swipeLayout = itemView.findViewById(R.id.swipe_layout);
      swipeLayout.setSwipeEnabled(false);
      swipeLayout.setLeftSwipeEnabled(false);
      swipeLayout.setTopSwipeEnabled(false);
      swipeLayout.setRightSwipeEnabled(false);
      swipeLayout.setBottomSwipeEnabled(false);

      itemView.findViewById(R.id.account_ticketLayout).setBackground(ContentManager.getAccountBarBg01());
      itemView.findViewById(R.id.pending_amount_balance).setBackground(ContentManager.getAccountBarBg02());

      cancelButton = itemView.findViewById(R.id.pending_cancelButton);
      ticketNumberView = itemView.findViewById(R.id.wager_ticket_number);
      ticketNumberView.setTextColor(ContentManager.getAccountBarTextColor());
      ticketNumberView.setTypeface(TypefaceManager.quaternaryTypeface);

      transactionDateView = itemView.findViewById(R.id.pending_transactionDateTitle);
      transactionDateView.setTextColor(ContentManager.getAccountBarTextColor());
      transactionDateView.setTypeface(TypefaceManager.quaternaryTypeface);

      // This is the same view that received the second bar background above.
      amountView = itemView.findViewById(R.id.pending_amount_balance);
      amountView.setTextColor(ContentManager.getAccountBarTextColor());
      amountView.setTypeface(TypefaceManager.quaternaryTypeface);

      typeView = itemView.findViewById(R.id.pending_type);
      typeView.setTextColor(ContentManager.getAccountBarTextColor());
      typeView.setTypeface(TypefaceManager.quaternaryTypeface);
      // The type and notes views are hidden once here and never filled by binding, so they stay
      // hidden across reuse.
      typeView.setVisibility(View.GONE);

      notesView = itemView.findViewById(R.id.pending_notes);
      notesView.setTextColor(ContentManager.getAccountBarTextColor());
      notesView.setTypeface(TypefaceManager.quaternaryTypeface);
      notesView.setVisibility(View.GONE);

      detailsView = itemView.findViewById(R.id.pending_transaction_details);
      detailsView.setTextColor(ContentManager.getAccountBarTextColor());
      detailsView.setTypeface(TypefaceManager.quaternaryTypeface);

      // Built once per holder from the long-date pattern resource; any month or day names come out
      // in US English.
      dateFormat = new SimpleDateFormat(itemView.getContext().getString(R.string.account_date_format_long), Locale.US);
    }

    SwipeLayout swipeLayout;
    TextView cancelButton;
    TextView ticketNumberView;
    TextView transactionDateView;
    TextView amountView;
    TextView typeView;
    TextView notesView;
    TextView detailsView;

    final SimpleDateFormat dateFormat;
  }

  @Override
  public final int getItemCount() {
    // Count uses getCount and rows use getItem, unlike the history adapter's accessors.
    return transactions.getCount();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    PendingViewHolder holder = (PendingViewHolder) vh;
    final FantasyTransaction transaction = (FantasyTransaction) transactions.getItem(position);
    Resources resources = holder.itemView.getContext().getResources();

    // A missing date shows empty text. The other text fields are overwritten on every bind, so a
    // recycled row carries no stale values.
    if (transaction.date == null) {
      holder.transactionDateView.setText("");
    } else {
      holder.transactionDateView.setText(holder.dateFormat.format(transaction.date));
    }
    holder.getContext();
    // The icon picked by transaction type sits left of the ticket number.
    Drawable dd = FantasyLabels.transactionIcon(transaction.transactionType);
    holder.ticketNumberView.setCompoundDrawablesWithIntrinsicBounds(dd, null, null, null);
    holder.ticketNumberView.setText(String.format(resources.getString(R.string.wager_ticket_number), transaction.tenantFinancialTransactionId));
    // The amount is formatted as dollars and cents, then inserted into the ticket-cost pattern.
    holder.amountView.setText(String.format(resources.getString(R.string.wager_ticket_cost), CoreUtils.formatDollarsWithCents(transaction.amount)));
    holder.detailsView.setText(transaction.comment);
  }

}
