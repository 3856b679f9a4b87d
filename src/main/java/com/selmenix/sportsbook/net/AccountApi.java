/*
 * Static entry points for account calls, each turning one network reply into listener callbacks.
 * Player info and bonuses arrive through an Rx login stream or through GET builders inherited from
 * ApiRequests. Logout sends a PUT whose URL and reply both pass through the configured
 * ParamProcessor. The nested interfaces are the callback contracts; KeepAliveListener,
 * PlayerInfoListener and GeoListener are driven by separate callback classes in this package.
 */
package com.selmenix.sportsbook.net;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.error.ApiErrorException;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.core.network.response.DataResponse;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.data.entities.Bonus;
import com.selmenix.wallet.ui.transactions.ultraplay.TransactionUrls;

import java.util.HashMap;
import java.util.List;

public final class AccountApi extends ApiRequests {
  public interface LogoutListener {
    void onSuccess(String message);
    void onError(String message);
  }

  public interface KeepAliveListener {
    void onSuccess();
    void onError(String message);
  }

  public interface PlayerInfoListener {
    void onResponse(DataResponse response);
    void onError(ErrorResponse errorResponse);
  }

  public interface BonusListener {
    void onSuccess(Bonus[] bonuses);
    void onError(ErrorResponse errorResponse);
  }

  public interface GeoListener {
    void onGood();
    void onOther();
  }

  /**
   * Runs the session login on the IO scheduler and delivers on the main thread, so the listener
   * may touch the UI. The emitted bonus list reaches onSuccess as an array, and any failure goes
   * to onError.
   */
  public static void fetchPlayerInfo(String jwt, String response, BonusListener listener) {
    SessionRepository.INSTANCE.login(jwt, response)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(bonuses -> notifyPlayerInfo(listener, bonuses),
                    throwable -> notifyPlayerInfoError(listener, throwable));
  }

  /**
   * Sizing the target array to the list lets toArray fill it directly; an empty list yields an
   * empty array, not an error.
   */
  private static void notifyPlayerInfo(BonusListener playerInfoListener, List<Bonus> playerInfo) throws Exception {
    playerInfoListener.onSuccess(playerInfo.toArray(new Bonus[playerInfo.size()]));
  }

  private static void notifyPlayerInfoError(BonusListener playerInfoListener, Throwable throwable) throws Exception {
    // An ApiErrorException already carries a server ErrorResponse, which is passed through; any
    // other throwable is wrapped using its localized message.
    if (throwable instanceof ApiErrorException)
      playerInfoListener.onError(((ApiErrorException)throwable).getError());
    else
      playerInfoListener.onError(new ErrorResponse(throwable.getLocalizedMessage()));
  }

  /**
   * Reads the player info at the given url; the listener gets the parsed DataResponse or an error.
   */
  public static void requestPlayerInfo(String url, PlayerInfoListener listener) {
    getSportsbook(url).doNotCacheResponse().getResponseOnlyFromNetwork().build().getAsString(new PlayerInfoCallback(listener, "playerInfo"));
  }

  /**
   * Uses the data-package BonusListener, which takes the raw JSONArray rather than parsed Bonus
   * objects.
   */
  public static void fetchBonuses(final com.selmenix.sportsbook.data.BonusListener listener) {
    getSportsbook(TransactionUrls.getBonusUrl())
        .doNotCacheResponse()
        .getResponseOnlyFromNetwork()
        .build()
        .getAsString(new com.androidnetworking.interfaces.StringRequestListener() {
          @Override
          public void onResponse(String response) {
            LogDispatcher.verbose("GetBonusAPI Raw Response: " + response);

            if (!TextUtils.isEmpty(response)) {
              try {
                org.json.JSONObject json = new org.json.JSONObject(response);

                // Failures map to fixed messages: an empty body gives "No response", a Bonuses key
                // whose value is not an array gives "No data", a body without the key forwards
                // ErrorMessage (empty if absent), and unparseable JSON forwards the exception
                // text.
                if (json.has("Bonuses")) {
                  org.json.JSONArray bonuses = json.optJSONArray("Bonuses");
                  LogDispatcher.verbose("GetBonusAPI Data: " + bonuses);

                  if (bonuses != null) {
                    listener.onSuccess(bonuses);
                  } else {
                    listener.onFailure("No data");
                  }
                } else {
                  String err = json.optString("ErrorMessage");
                  listener.onFailure(err);
                }
              } catch (org.json.JSONException e) {
                LogDispatcher.warn("GetBonusAPI JSONException: ", e);
                listener.onFailure("JSONException: " + e);
              }
            } else {
              LogDispatcher.error("GetBonusAPI: No response");
              listener.onFailure("No response");
            }
          }

          @Override
          public void onError(com.androidnetworking.error.ANError error) {
            LogDispatcher.warn("GetBonusAPI Error", error);
            listener.onFailure("Error: " + error.getErrorDetail());
          }
        });
  }

  /**
   * A GET of the in-play host through its client: the session keep-alive asks {inplay_url}api/Sessions
   * with the session alone, which keeps the session, where logout's PUT ends it.
   */
  public static com.androidnetworking.common.ANRequest.GetRequestBuilder request(String url) {
    com.androidnetworking.common.ANRequest.GetRequestBuilder request = com.androidnetworking.AndroidNetworking.get(url);
    request.setOkHttpClient(com.selmenix.inplay.net.HttpClientProvider.INSTANCE.getClient());
    request.doNotCacheResponse();
    request.getResponseOnlyFromNetwork();
    return request;
  }

  public static void logout(LogoutListener logoutListener) {
    // The processor is fetched once and captured, so the instance that built the URL also
    // post-processes the reply.
    final ParamProcessor processor = AppSettings.getApiClient();
    String url = processor.buildUrl("logout", new HashMap<>());
    LogDispatcher.verbose("Logout url: " + url);
    // getInplay yields a PUT through the in-play client; the reply goes through the processor
    // before its Status is read.
    getInplay(url).doNotCacheResponse().getResponseOnlyFromNetwork().build().getAsString(new com.androidnetworking.interfaces.StringRequestListener() {
      @Override
      public void onResponse(String response) {
        try {
          LogDispatcher.verbose("Logout response: " + response);
          if (response == null) {
            notifyError(logoutListener, SportsbookApp.getStaticString(R.string.data_error_connection));
            return;
          }
          org.json.JSONObject responseObject = processor.processResponse("logout", new org.json.JSONObject(response));
          final String status = responseObject.optString("Status");
          ResponseStatus serverStatus = ResponseStatus.fromResponse(status);
          if (serverStatus == ResponseStatus.SUCCESS) {
            LogDispatcher.verbose("Logout Success - " + responseObject.toString());
            // On success the ErrorMessage field is passed on as the message, which is an empty
            // string when the server sends none.
            notifySuccess(logoutListener, responseObject.optString("ErrorMessage"));
          } else {
            LogDispatcher.error("Logout Error - " + responseObject.toString());
            notifyError(logoutListener, responseObject.optString("ErrorMessage"));
          }
        } catch (org.json.JSONException e) {
          LogDispatcher.warn("JSONException", e);
          notifyError(logoutListener, "JSONException: " + e);
        }
      }

      @Override
      public void onError(com.androidnetworking.error.ANError error) {
        // Transport or HTTP failures forward the ANError message as it is.
        notifyError(logoutListener, error.getMessage());
      }

      // These helpers skip a null listener, so logout may be called without one; the other methods
      // here call their listener unconditionally.
      private void notifySuccess(LogoutListener listener, String message) {
        if (listener != null) {
          listener.onSuccess(message);
        }
      }

      private void notifyError(LogoutListener listener, String message) {
        if (listener != null) {
          listener.onError(message);
        }
      }
    });
  }
}
