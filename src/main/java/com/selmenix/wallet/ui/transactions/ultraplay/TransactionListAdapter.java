/*
 * Binds MoneyTransaction records to card rows showing type, ticket number, date, icon, status,
 * amount and payment method, with the status text colored by status. setTransactions supplies the
 * backing list and must be called before RecyclerView asks for the item count, because the field
 * starts null. Each holder's constructor applies the fixed fonts, colors and background once;
 * onBindViewHolder writes the per-row values and stores the transaction and payment method on the
 * holder. A single listener reads that holder back from the row's tag when the row is tapped.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.enums.MoneyTransactionStatus;
import com.selmenix.wallet.data.enums.MoneyTransactionType;
import com.selmenix.wallet.data.enums.PaymentMethod;
import com.selmenix.wallet.ui.transactions.ultraplay.model.MoneyTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TransactionListAdapter extends RecyclerView.Adapter {

    private List<MoneyTransaction> transactions;

    /**
     * A non-empty list is kept by reference, so later changes by the caller show through; an empty
     * list is swapped for a new ArrayList. No change notification is sent here, so the caller must
     * refresh the view. A null argument throws at isEmpty.
     */
    public void setTransactions(List<MoneyTransaction> transactionList) {
        if (!transactionList.isEmpty()) {
            transactions = transactionList;
        } else {
            transactions = new ArrayList<>();
        }
    }

    /**
     * Static, so it works only from the holder found in the view tag, which onBindViewHolder sets;
     * it logs the payment method text shown on that row.
     */
    private static void onItemClicked(View view) {
        final TransactionViewHolder holder = (TransactionViewHolder) view.getTag();
        String paymentMethod = holder.paymentMethodValue.getText().toString();
        LogDispatcher.debug("Payment method: " + paymentMethod);
        if (!holder.paymentMethod.equals(PaymentMethod.CASH_WITHDRAWAL)) {
            // The result of this comparison is not used; no action is taken here.
            holder.transaction.description.equalsIgnoreCase("Cash Withdraw Request");
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;
        final MoneyTransaction transaction = transactions.get(position);

        // Kept on the holder so the click handler can read the description of the row currently
        // shown.
        transactionHolder.transaction = transaction;

        transactionHolder.ticketTypeTitle.setText(MoneyTransactionType.getType(transaction.type));
        // Locale.US keeps the digits in ASCII whatever the device locale; an id of 1234 shows as
        // "Ticket#: 1234".
        transactionHolder.ticketNumber.setText(String.format(Locale.US, "Ticket#: %d", transaction.id));
        transactionHolder.transactionDate.setText(transaction.displayDate);
        transactionHolder.sportsIcon.setImageDrawable(MoneyTransactionType.getIcon(transaction.type));
        transactionHolder.statusValue.setText(MoneyTransactionStatus.getStatusString(transaction.status));
        // Set amount.
        transactionHolder.amountValue.setText(CoreUtils.formatDollarsWithCents(transaction.amount));
        // Set Payment Method.
        transactionHolder.paymentMethodValue.setText(transaction.paymentMethodName);
        // Stored beside the display name because the click handler compares the enum, not the
        // shown text.
        transactionHolder.paymentMethod = transaction.paymentMethod;
        // Set Text color based on Status.
        switch (MoneyTransactionStatus.getMoneyStatus(transaction.status)) {
            case COMPLETED:
                transactionHolder.statusValue.setTextColor(ContentManager.getTextStatusCompleteColor());
                break;
            // Rejected and cancelled statuses share the same cancelled color.
            case REJECTED:
                transactionHolder.statusValue.setTextColor(ContentManager.getTextStatusCancelledColor());
                break;
            case CANCELLED:
                transactionHolder.statusValue.setTextColor(ContentManager.getTextStatusCancelledColor());
                break;
            // The fallback also resets the color on recycled holders, so a row that last showed a
            // completed or cancelled status does not keep that color.
            default:
                transactionHolder.statusValue.setTextColor(ContentManager.getTextColorTransactions());
        }

        // Tag and listener are set again on every bind, pointing each view at its current holder.
        transactionHolder.itemView.setTag(transactionHolder);
        transactionHolder.itemView.setOnClickListener(itemClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_money_transactions, parent, false);
        // The listener is attached at creation as well; the tag it needs is only set on bind.
        rootView.setOnClickListener(itemClickListener);
        return new TransactionViewHolder(rootView);
    }

    /**
     * An instance field initialized when the adapter is built, before any view holder is created;
     * the static method reference needs no adapter instance.
     */
    private final View.OnClickListener itemClickListener = TransactionListAdapter::onItemClicked;

    /**
     * Static nested class with no access to the adapter's list; every value is pushed in by
     * onBindViewHolder.
     */
    static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final TextView ticketTypeTitle;
        private final TextView ticketNumber;
        private final TextView transactionDate;
        private final ImageView sportsIcon;
        /**
         * The title views are only styled here; their text is not set in this code.
         */
        private final TextView statusTitle;
        private final TextView statusValue;
        private final TextView amountTitle;
        private final TextView amountValue;
        private final TextView paymentMethodTitle;
        private final TextView paymentMethodValue;

        /**
         * Reassigned on each bind and read by the click handler; null until the first bind.
         */
        private MoneyTransaction transaction;
        private PaymentMethod paymentMethod;

        TransactionViewHolder(View itemView) {
            super(itemView);
            // Fonts, colors, caps and background are fixed per holder here, so binding only
            // changes text, icon and status color.
            itemView.setBackground(ContentManager.getListAccountGradient());
            // define Type
            ticketTypeTitle = itemView.findViewById(R.id.account_ticketTypeTitle);
            ticketTypeTitle.setTypeface(TypefaceManager.tertiaryTypeface);
            ticketTypeTitle.setTextColor(ContentManager.getTextHeadingTransactionsColor());
            // define Ticket Number
            ticketNumber = itemView.findViewById(R.id.account_ticketNumber);
            ticketNumber.setTypeface(TypefaceManager.quaternaryTypeface);
            ticketNumber.setTextColor(ContentManager.getTextSubheadingTransactionsColor());
            // define Transaction Date
            transactionDate = itemView.findViewById(R.id.account_transactionDate);
            transactionDate.setTypeface(TypefaceManager.quaternaryTypeface);
            transactionDate.setTextColor(ContentManager.getTextSubheadingTransactionsColor());
            // define Sports Icon
            sportsIcon = itemView.findViewById(R.id.account_sportsIcon);
            // define Status
            statusTitle = itemView.findViewById(R.id.statusTitle);
            statusTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            statusTitle.setTextColor(ContentManager.getTextTransactionsDetailColor());
            statusTitle.setAllCaps(true);
            // define Status Value
            statusValue = itemView.findViewById(R.id.statusValue);
            statusValue.setTypeface(TypefaceManager.tertiaryTypeface);
            statusValue.setTextColor(ContentManager.getTextColorTransactions());
            // define Amount
            amountTitle = itemView.findViewById(R.id.transactionAmountTitle);
            amountTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            amountTitle.setTextColor(ContentManager.getTextTransactionsDetailColor());
            amountTitle.setAllCaps(true);
            // define Amount Value
            amountValue = itemView.findViewById(R.id.transactionAmount);
            amountValue.setTypeface(TypefaceManager.tertiaryTypeface);
            amountValue.setTextColor(ContentManager.getTextColorTransactions());
            // define Payment Method
            paymentMethodTitle = itemView.findViewById(R.id.paymentMethodTitle);
            paymentMethodTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            paymentMethodTitle.setTextColor(ContentManager.getTextTransactionsDetailColor());
            paymentMethodTitle.setAllCaps(true);
            // define Payment Method Value
            paymentMethodValue = itemView.findViewById(R.id.paymentMethod);
            paymentMethodValue.setTypeface(TypefaceManager.tertiaryTypeface);
            paymentMethodValue.setTextColor(ContentManager.getTextColorTransactions());
        }
    }
}
