/*
 * Fetches transaction history over the network and reports the outcome through callbacks.
 * loadTicketPage fetches pending or settled bet tickets and parses them with TicketParser.
 * loadMoneyTransactions fetches money transactions and parses them with TransactionParser. Both
 * read their URL from TransactionCache when called and skip the response cache. Before handing a
 * page to onLoaded, they write its next page token back into TransactionCache. A network error, an
 * empty body, an error status or an exception while handling the response is reported through
 * onError with a message string.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.net.ApiRequests;
import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionBatch;
import com.selmenix.wallet.ui.transactions.ultraplay.model.TransactionPage;

import org.json.JSONObject;

public final class TransactionApi extends ApiRequests {

    /**
     * isPending selects three things together: the URL, the log prefix and which pair of
     * TransactionCache fields is updated. A pending and a history load keep separate paging state.
     */
    public static void loadTicketPage(final boolean isPending, final TransactionHistoryCallback callback) {
        final String logPrefix = isPending ? "PendingTransactions: " : "HistoryTransactions: ";
        final String url = isPending ? TransactionCache.getPendingRequestUrl() : TransactionCache.getHistoryRequestUrl();
        // Both cache options make each call go to the network, so repeated page loads never get a
        // stored earlier response.
        ApiRequests.getSportsbook(url).doNotCacheResponse()
                                      .getResponseOnlyFromNetwork()
                                      .build()
                                      .getAsString(new com.androidnetworking.interfaces.StringRequestListener() {
                                          @Override
                                          public final void onResponse(final String response) {
                                              try {
                                                  LogDispatcher.debug(logPrefix + response);
                                                  new TicketParser();
                                                  if (!response.isEmpty()) {
                                                      final JSONObject responseJSON = new JSONObject(response);
                                                      // Any status other than SUCCESS goes to the error
                                                      // branch below, including an unrecognised or missing
                                                      // Status value.
                                                      final ResponseStatus status = ResponseStatus.fromResponse(responseJSON.optString("Status"));
                                                      if (status == ResponseStatus.SUCCESS) {
                                                          // If Data is missing, optJSONObject returns null and
                                                          // the chained call throws NullPointerException,
                                                          // which ends in the catch below. If only
                                                          // ResponseBody is missing, data is null and the page
                                                          // stays null.
                                                          final JSONObject data = responseJSON.optJSONObject("Data").optJSONObject("ResponseBody");
                                                          TransactionPage ticketPage = null;
                                                          if (data != null) {
                                                              ticketPage = new TransactionPage();
                                                              ticketPage.totalCount = data.optInt("TotalCount", 0);
                                                              ticketPage.currentPageToken = data.optInt("CurrentPageToken", 0);
                                                              ticketPage.nextPageToken = data.optInt("NextPageToken", 0);
                                                              ticketPage.tickets = TicketParser.parseTickets(data.optJSONArray("Tickets"));
                                                          }
                                                          // ticketPage is null only when ResponseBody was
                                                          // absent. Every other failure on this path has
                                                          // already thrown into the catch.
                                                          if (ticketPage == null) {
                                                              callback.onError("Only null has found");
                                                          } else {
                                                              // The cache is written before onLoaded runs, so code
                                                              // triggered from the callback already reads the new
                                                              // page token and total count.
                                                              final int nextPageToken = ticketPage.nextPageToken;
                                                              final int totalCount = ticketPage.totalCount;
                                                              if (isPending) {
                                                                  TransactionCache.setPendingPageNum(nextPageToken);
                                                                  TransactionCache.setPendingTotalPageCount(totalCount);
                                                              } else {
                                                                  TransactionCache.setHistoryPageNum(nextPageToken);
                                                                  TransactionCache.setHistoryTotalPageCount(totalCount);
                                                              }
                                                              callback.onLoaded(ticketPage);
                                                          }
                                                      } else {
                                                          // Message is preferred, and FriendlyMessage is used
                                                          // only when the Message key is absent. If both are
                                                          // missing, the callback gets an empty string.
                                                          callback.onError(responseJSON.optString("Message", responseJSON.optString("FriendlyMessage")));
                                                      }
                                                  } else {
                                                      callback.onError("No Response received");
                                                  }
                                              } catch (Exception e) {
                                                  // This also catches exceptions thrown from within
                                                  // callback.onLoaded. A listener failure can
                                                  // therefore be followed by an onError call, and the
                                                  // message passed may be null.
                                                  callback.onError(e.getMessage());
                                              }
                                          }

                                          @Override
                                          public final void onError(final com.androidnetworking.error.ANError error) {
                                              // Transport and HTTP failures from the networking
                                              // library are passed on as the error detail text.
                                              callback.onError(error.getErrorDetail());
                                          }
                                      });
    }

    /**
     * Unlike the ticket loads, this request carries the session id from SportsPrefs as a token
     * query parameter, and it stores only the next page token, not a total count.
     */
    public static void loadMoneyTransactions(final MoneyTransactionsCallback callback) {
        final String url = TransactionCache.getMoneyRequestUrl();
        ApiRequests.getSportsbook(url).addQueryParameter("token", SportsPrefs.getSessionId())
                                      .doNotCacheResponse()
                                      .getResponseOnlyFromNetwork()
                                      .build()
                                      .getAsString(new com.androidnetworking.interfaces.StringRequestListener() {
                                          @Override
                                          public final void onResponse(String response) {
                                              try {
                                                  new TransactionParser();
                                                  LogDispatcher.debug("getMoneyTransactions: " + response);
                                                  if (!response.isEmpty()) {
                                                      JSONObject responseJSON = new JSONObject(response);
                                                      // Two response shapes are accepted: one wrapped in a
                                                      // selmenix envelope, and a bare page that carries
                                                      // TotalCount.
                                                      if (responseJSON.has("selmenix")) {
                                                          JSONObject selmenix = responseJSON.getJSONObject("selmenix");
                                                          String errorName = selmenix.optString("error");
                                                          JSONObject data = selmenix.optJSONObject("data");
                                                          // An error code other than ERR_SUCCESS or ERR_ERROR
                                                          // is reported as an unspecified error.
                                                          if (errorName.equalsIgnoreCase("ERR_SUCCESS")) {
                                                              // The page is read from PW_ResponseBG inside data.
                                                              // getJSONObject throws when that key is absent,
                                                              // which also leads to onError.
                                                              JSONObject transactions = data.getJSONObject("PW_ResponseBG");
                                                              TransactionBatch page = TransactionParser.parseTransactionPage(transactions);
                                                              TransactionCache.setMoneyPageNum(page.nextPageToken);
                                                              callback.onLoaded(page);
                                                          } else if (errorName.equalsIgnoreCase("ERR_ERROR")) {
                                                              String errParams = data.optString("ErrParams");
                                                              if (!errParams.isEmpty()) {
                                                                  // Every apostrophe is removed before the text is
                                                                  // parsed as JSON, including any inside the message
                                                                  // itself. Text that is still not valid JSON throws
                                                                  // JSONException and is reported from the catch.
                                                                  String errMessage = errParams.replace("'", "");
                                                                  JSONObject errData = new JSONObject(errMessage);
                                                                  String errString = errData.optString("Message");
                                                                  callback.onError(errString);
                                                              } else {
                                                                  callback.onError("Unspecified error!");
                                                              }
                                                          } else {
                                                              callback.onError("Unspecified error!");
                                                          }
                                                      } else if (responseJSON.has("TotalCount")) {
                                                          // A missing Transactions array makes optJSONArray
                                                          // return null, and length() then throws into the
                                                          // catch. Only an existing but empty array gives the
                                                          // "No data found!" message.
                                                          if (responseJSON.optJSONArray("Transactions").length() > 0) {
                                                              TransactionBatch responseData = TransactionParser.parseTransactionPage(responseJSON);
                                                              // The bare shape updates the same money page token
                                                              // as the enveloped shape, so paging continues
                                                              // whichever shape the server returns.
                                                              TransactionCache.setMoneyPageNum(responseData.nextPageToken);
                                                              callback.onLoaded(responseData);
                                                          } else {
                                                              callback.onError("No data found!");
                                                          }
                                                      } else {
                                                          callback.onError("No relevant data found!");
                                                      }
                                                  } else {
                                                      callback.onError("No Response received");
                                                  }
                                              } catch (final Exception e) {
                                                  callback.onError(e.getMessage());
                                              }
                                          }

                                          @Override
                                          public final void onError(final com.androidnetworking.error.ANError error) {
                                              // As in loadTicketPage, network failures reach the
                                              // caller as the library's error detail.
                                              callback.onError(error.getErrorDetail());
                                          }
                                      });
    }
}
