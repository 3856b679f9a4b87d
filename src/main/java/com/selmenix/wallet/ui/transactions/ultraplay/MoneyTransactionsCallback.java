/*
 * Receives the outcome of a money transaction load: a batch on success, or an error message.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionBatch;

public interface MoneyTransactionsCallback {
    void onLoaded(TransactionBatch transactionBatch);

    void onError(String errorMessage);
}
