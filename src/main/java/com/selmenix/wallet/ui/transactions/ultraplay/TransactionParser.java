/*
 * Maps a JSON page response into a TransactionBatch: paging fields are read with defaults, then
 * each element of the "Transactions" array becomes a MoneyTransaction. Failures are caught and
 * printed rather than thrown, so a bad element is dropped while the rest are kept. CreateDate is
 * used twice, reformatted for display by formatDate and turned into a timestamp by
 * TicketParser.parseDate.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.data.enums.PaymentMethod;
import com.selmenix.wallet.ui.transactions.ultraplay.model.MoneyTransaction;
import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionBatch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONObject;
import org.json.JSONArray;

public final class TransactionParser {

    /***********************************************************************************************
     * Functions that works as Mapper.
     **********************************************************************************************/
    /*
     * Method that will retrieve a Transaction Page Result
     */
    public static TransactionBatch parseTransactionPage(JSONObject response){
        // A null response yields null rather than an empty batch.
        if (response != null) {
            TransactionBatch tTransactionBatchPage = new TransactionBatch();
            try {
                JSONObject transactionPage = response;
                tTransactionBatchPage.from = transactionPage.optString("From");
                tTransactionBatchPage.to = transactionPage.optString("To");
                // Missing or non-numeric counts and page tokens become 0 through the optInt
                // defaults.
                tTransactionBatchPage.totalCount = transactionPage.optInt("TotalCount", 0);
                tTransactionBatchPage.currentPageToken = transactionPage.optInt("CurrentPageToken", 0);
                tTransactionBatchPage.nextPageToken = transactionPage.optInt("NextPageToken", 0);
                tTransactionBatchPage.transactions =
                        parseTransactions(transactionPage.optJSONArray("Transactions"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return tTransactionBatchPage;
        }
        return null;
    }

    /*
     * Method that will retrieve a list of tickets
     */
    private static ArrayList<MoneyTransaction> parseTransactions(JSONArray transactionsArray) {
        // Stays null, not an empty list, when the array has no elements.
        ArrayList<MoneyTransaction> transactions = null;
        if (transactionsArray.length() > 0) {
            transactions = new ArrayList<MoneyTransaction>();

            for(int i=0; i < transactionsArray.length(); i++) {
                try {
                    JSONObject transactionObject = transactionsArray.getJSONObject(i);
                    MoneyTransaction transaction = new MoneyTransaction();

                    transaction.id = transactionObject.optInt("Id", 0);
                    // optDouble without a default gives NaN when Amount is missing or not numeric.
                    transaction.amount = transactionObject.optDouble("Amount");
                    transaction.displayDate = formatDate(transactionObject.optString("CreateDate"));
                    transaction.description = transactionObject.optString("Description");
                    // The same PaymentMethod code, 0 when missing, is read twice: once for the
                    // display name and once for the enum.
                    transaction.paymentMethodName = PaymentMethod.getPaymentMethodString(transactionObject.optInt("PaymentMethod", 0));
                    transaction.paymentMethod = PaymentMethod.getPaymentMethod(transactionObject.optInt("PaymentMethod", 0));
                    transaction.referenceNumber = transactionObject.optString("ReferenceNumber");
                    transaction.status = transactionObject.optInt("Status", 0);
                    transaction.type = transactionObject.optInt("Type", 0);
                    transaction.timestamp = TicketParser.parseDate(transactionObject.optString("CreateDate"));

                    // An empty name or "unknown" in any letter case becomes "Not Applicable"; any
                    // other name is passed through CoreUtils.toTitleCase.
                    if (TextUtils.isEmpty(transaction.paymentMethodName) || "unknown".equalsIgnoreCase(transaction.paymentMethodName)) {
                        transaction.paymentMethodName = "Not Applicable";
                    } else {
                        transaction.paymentMethodName = CoreUtils.toTitleCase(transaction.paymentMethodName);
                    }

                    // Reached only when every field above succeeded, so a failing element is
                    // skipped and later ones still parse.
                    transactions.add(transaction);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return transactions;
    }
    /*
     * Method that will format the date.
     */
    private static String formatDate(String dateString) {
        // New formatters are built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. The trailing Z is matched as a literal character, so the zone
        // comes only from setTimeZone below.
        final SimpleDateFormat USWalletDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault());
        USWalletDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat dFormat = new SimpleDateFormat(SportsbookApp.getResourceString(R.string.account_event_date_format),
                Locale.getDefault());
        SimpleDateFormat tFormat = new SimpleDateFormat(SportsbookApp.getResourceString(R.string.account_event_time_format),
                Locale.getDefault());

        try {
            Date date = USWalletDateFormat.parse(dateString);

            if (date != null) {
                // The result is the date part, a comma and a space, then the time part lowercased,
                // which affects letters such as AM/PM markers.
                String timeStampString = String.format("%s, %s", dFormat.format(date), tFormat.format(date).toLowerCase());
                dateString = timeStampString;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }
}
