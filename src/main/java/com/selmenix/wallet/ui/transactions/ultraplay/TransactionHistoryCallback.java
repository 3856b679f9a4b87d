/*
 * Receives the outcome of a ticket history page load: the page, or an error message.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionPage;

public interface TransactionHistoryCallback {
    void onLoaded(TransactionPage transactionPage);

    void onError(String errorMessage);
}
