/*
 * Lists past transactions, one row per entry of the transaction view. Each row shows a type icon,
 * ticket number, date, amount and comment. Holders style every text view once at creation and keep
 * a date formatter. Binding looks the views up again by id, and on every bind it hides the notes,
 * reference, separate amount, provider and pool resolution parts, even though those were styled.
 */
package com.selmenix.fantasy.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Read through getSize and getValue; each value is cast to FantasyTransaction during binding, so
   * the view must hold only transactions.
   */
  private final ListDataView transactions;

  public HistoryAdapter(ListDataView transactions) {
    this.transactions = transactions;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view =
    LayoutInflater.from(parent.getContext())
      .inflate(R.layout.fantasy_list_item_account_history, parent, false);
    return new HistoryViewHolder(view);
  }

  /**
   * Holder that only applies theme colors and typefaces; it keeps no view references, so
   * onBindViewHolder finds each view again by id.
   */
  static final class HistoryViewHolder extends FantasyViewHolder {

    HistoryViewHolder(View itemView) {
      super(itemView);
      itemView.setBackgroundColor(ContentManager.getAccountBgColor());
      itemView.findViewById(R.id.account_ticketLayout).setBackground(ContentManager.getAccountBarBg01());
      itemView.findViewById(R.id.history_transactionId).setBackground(ContentManager.getAccountBarBg02());
      TextView textView = itemView.findViewById(R.id.account_ticketNo);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_transactionDateTitle);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_transactionId);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_transaction_details);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_notes);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_reference);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_amount);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_transaction_provider);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_pool_resolution_gross_winning);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_pool_resolution_gross_refund);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_pool_resolution_withheld_federal);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_pool_resolution_withheld_state);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      textView = itemView.findViewById(R.id.history_pool_resolution_withheld_other);
      textView.setTextColor(ContentManager.getAccountBarTextColor());
      textView.setTypeface(TypefaceManager.quaternaryTypeface);
      // One formatter per holder, built once from the long-date pattern resource instead of on
      // every bind; with Locale.US, any month or day names come out in US English.
      dateFormat = new SimpleDateFormat(itemView.getContext().getString(R.string.account_date_format_long), Locale.US);
    }

    final SimpleDateFormat dateFormat;
  }

  @Override
  public final int getItemCount() {
    return transactions.getSize();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    HistoryViewHolder holder = (HistoryViewHolder) vh;
    final FantasyTransaction transaction = (FantasyTransaction) transactions.getValue(position);
    Resources resources = holder.itemView.getContext().getResources();

    TextView ticketTextView = holder.itemView.findViewById(R.id.account_ticketNo);

    holder.getContext();
    // The icon chosen by transaction type goes left of the ticket number; the null arguments leave
    // the other three sides empty.
    Drawable dd = FantasyLabels.transactionIcon(transaction.transactionType);
    ticketTextView.setCompoundDrawablesWithIntrinsicBounds(dd, null, null, null);
    // The tenant transaction id is inserted into the localized ticket-number pattern.
    ticketTextView.setText(String.format(resources.getString(R.string.wager_ticket_number), transaction.tenantFinancialTransactionId));
    TextView transactionDateTextView = holder.itemView.findViewById(R.id.history_transactionDateTitle);
    // A missing date shows empty text rather than being formatted.
    if (transaction.date == null) {
      transactionDateTextView.setText("");
    }else {
      transactionDateTextView.setText(holder.dateFormat.format(transaction.date));
    }
    TextView transactionIdTextView = holder.itemView.findViewById(R.id.history_transactionId);
    // Made visible explicitly on each bind. Despite its id, this view shows the amount, formatted
    // as dollars and cents and inserted into the ticket-cost pattern.
    transactionIdTextView.setVisibility(View.VISIBLE);
    transactionIdTextView.setText(String.format(resources.getString(R.string.wager_ticket_cost), CoreUtils.formatDollarsWithCents(transaction.amount)));

    TextView textView = holder.itemView.findViewById(R.id.history_transaction_details);
    textView.setText(transaction.comment);
    textView = holder.itemView.findViewById(R.id.history_notes);
    // The remaining detail views and the whole pool resolution block are set GONE on every bind,
    // which collapses their space; the amount appears only in the view above.
    textView.setVisibility(View.GONE);
    textView = holder.itemView.findViewById(R.id.history_reference);
    textView.setVisibility(View.GONE);
    textView = holder.itemView.findViewById(R.id.history_amount);
    textView.setVisibility(View.GONE);
    textView = holder.itemView.findViewById(R.id.history_transaction_provider);
    textView.setVisibility(View.GONE);
    View resolutionLinearLayout = holder.itemView.findViewById(R.id.history_pool_resolution_layout);
    resolutionLinearLayout.setVisibility(View.GONE);
  }


}
