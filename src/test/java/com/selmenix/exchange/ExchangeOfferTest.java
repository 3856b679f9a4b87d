/*
 * Drives the whole exchange flow in one Robolectric test and checks each step both on screen and
 * on the server. screen picks the top view of the exchange's container, and views are found by
 * their text through AppRun.clickable. shown lets the app settle and rejects the empty-offers
 * text. json and offers read the server's lists over HTTP, and StandInServer.walletOf gives the
 * balance, so every placed, changed or cancelled offer is confirmed by the server's lists and the
 * wallet. waitFor polls these reads between idle steps because the network answers arrive
 * asynchronously.
 */
package com.selmenix.exchange;

import static com.selmenix.sportsbook.AppRun.clickable;
import static com.selmenix.sportsbook.AppRun.dialogButton;
import static com.selmenix.sportsbook.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.api.Endpoints;
import com.selmenix.exchange.odds.model.Selection;
import com.selmenix.exchange.ui.ExchangeActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;

import server.StandInServer;

/**
 * The exchange from the home screen, logged in as demo: sports, a sport's leagues, a league's games
 * and a game's markets; an offer below the minimum stake refused, then one placed; the unmatched
 * offers from the bet-slip button, one's odds changed and the offer cancelled; another player's
 * offer, brought to the game's screen by the hub, taken from the game's offers; an offer on the total, its stake lowered
 * by its - button and the offer updated; and the matched offers. The exchange's SignalR hub is at the code's fixed https
 * address (AppTest serves it where port 443 can be had).
 */
public class ExchangeOfferTest extends AppTest {

    @Before
    public void exchangeOnMenu() {
        // Runs before each test, ahead of AppRun.start, so the home screen is built with these
        // modules and offers the exchange entry that the test taps.
        StandInServer.setModules("sports", "mioffer");
    }

    @Test
    public void offersFromBrowsingToMatched() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        AppRun.settle(home);
        tap(home, home.getString(R.string.module_name_exchange));
        // The exchange opens as its own activity, and all later screens are looked up inside it.
        Activity exchange = AppRun.follow(ExchangeActivity.class);

        // sports, a sport's leagues, a league's games, a game's markets and odds
        AppRun.settle(exchange);
        tap(exchange, "Basketball");
        assertTrue(shown(exchange).containsAll(List.of("NBA", "NCAAB")));
        tap(exchange, "NBA");
        shown(exchange);
        tap(exchange, "Phoenix @ Golden State");
        List<String> details = shown(exchange);
        assertTrue(details.toString(), details.containsAll(List.of("Money Line", "Spread", "Phoenix", "Golden State")));

        // an offer on the away side of the money line, first below the minimum stake
        double balance = StandInServer.walletOf("demo")[0];
        Selection awaySide = offerSide(exchange, "Phoenix");
        // The odds cell is found by the selection's order formatted with a sign, the same number
        // the server must later report as AmericanOdds.
        String odds = CoreUtils.formatSignedInt(awaySide.order);
        // the away side's spread cell shows the points that the stand-in holds for it, once
        JSONArray groups = json(String.format(Locale.US, Endpoints.gameDetailsUrl, awaySide.eventId)).getJSONObject("GameDetails")
                .getJSONArray("MarketGroups");
        JSONObject spread = groups.getJSONObject(1).getJSONArray("OddsPairList").getJSONObject(0).getJSONObject("TeamA");
        List<String> spreadCell = AppRun.texts(clickable(screen(exchange), spread.getString("MarketValue")));
        // The points must occur exactly once among the spread cell's texts.
        assertEquals(spreadCell.toString(), 1, Collections.frequency(spreadCell, spread.getString("MarketValue")));
        tap(exchange, odds);
        shown(exchange);
        EditText stake = screen(exchange).findViewById(R.id.stake_amount);
        stake.setText("4");
        // 4 is below the minimum, so this tap must bring up an error dialog, and no offer may
        // reach the server.
        AppRun.tap(screen(exchange).findViewById(R.id.background_button));
        AppRun.tap(waitFor(() -> dialogButton("The stake must be at least $5.00.", exchange.getString(R.string.ok))));
        assertEquals(0, offers(Endpoints.unmatchedOffersUrl, "UnMatchedOffers").length());
        stake.setText("20");
        AppRun.tap(screen(exchange).findViewById(R.id.background_button));
        // nonEmpty turns an empty list into null, so waitFor keeps polling until the server holds
        // the offer.
        JSONArray unmatched = waitFor(() -> nonEmpty(offers(Endpoints.unmatchedOffersUrl, "UnMatchedOffers")));
        assertEquals("Phoenix", unmatched.getJSONObject(0).getString("OfferTeam"));
        assertEquals(awaySide.order, unmatched.getJSONObject(0).getInt("AmericanOdds"));
        assertEquals(20, unmatched.getJSONObject(0).getDouble("Stake"), 0.001);
        assertEquals(balance - 20, StandInServer.walletOf("demo")[0], 0.001);
        AppRun.settle(exchange);

        // the unmatched offers from the bet-slip button: the offer, its odds changed, then cancelled
        AppRun.tap(screen(exchange).findViewById(R.id.betting_slip_action_button));
        List<String> list = shown(exchange);
        // The offer is recognised on the list by its server OfferID.
        assertTrue(list.toString(), list.contains(String.valueOf(unmatched.getJSONObject(0).getInt("OfferID"))));
        ((EditText) screen(exchange).findViewById(R.id.odds_amount)).setText("+150");
        AppRun.tap(screen(exchange).findViewById(R.id.background_button_update_offer));
        // waitFor stops only on a non-null value, so the condition maps false to null; the loop
        // runs until the server's odds read 150.
        waitFor(() -> offers(Endpoints.unmatchedOffersUrl, "UnMatchedOffers").getJSONObject(0).getInt("AmericanOdds") == 150 ? true : null);
        AppRun.settle(exchange);
        AppRun.tap(screen(exchange).findViewById(R.id.background_button_cancel_offer));
        waitFor(() -> offers(Endpoints.unmatchedOffersUrl, "UnMatchedOffers").length() == 0 ? true : null);
        // Cancelling returns the whole stake, so the balance is back to its starting value.
        assertEquals(balance, StandInServer.walletOf("demo")[0], 0.001);
        AppRun.settle(exchange);

        // another player offers on the home side: the hub brings it to the game's screen (frames only, the clock
        // held: the screen's reload is 10 s away), which never reads as empty; the user takes it from the game's offers
        exchange.onBackPressed();
        Selection homeSide = waitFor(() -> offerSide(exchange, "Golden State"));
        // The offer comes from another account, sent straight to the server over HTTP at odds 160
        // and stake 10, using the home selection's event, sort index and status.
        String url = String.format(Locale.US, Endpoints.addOfferUrl, "10002", homeSide.eventId, 160, 10f, null, homeSide.sortIndex, homeSide.status);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
        // Each step sleeps 50 ms of real time for the hub but advances the looper only 16 ms. So
        // 200 steps move the clock 3.2 s at most, and the screen's timed reload cannot be what
        // brings the -160 cell.
        for (int step = 0; step < 200 && clickable(screen(exchange), "-160") == null; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            assertFalse(AppRun.texts(screen(exchange)).contains(exchange.getString(R.string.exchange_no_game_offers)));
        }
        assertNotNull(AppRun.print(exchange).toString(), clickable(screen(exchange), "-160"));
        // The cell may be off screen, so it is scrolled into view before the tap.
        AppRun.swipeTo(clickable(screen(exchange), "-160"));
        tap(exchange, "-160");
        shown(exchange);
        ((EditText) screen(exchange).findViewById(R.id.stake_amount)).setText("16");
        AppRun.tap(screen(exchange).findViewById(R.id.background_button));
        // Taking the other account's offer is checked on the server's matched list.
        JSONArray matched = waitFor(() -> nonEmpty(offers(Endpoints.matchedOffersUrl, "MatchedOffers")));
        assertEquals(-160, matched.getJSONObject(0).getInt("AmericanOdds"));
        // The cancelled 20 came back, so only this 16 is held: the balance minus 16.
        assertEquals(balance - 16, StandInServer.walletOf("demo")[0], 0.001);
        AppRun.settle(exchange);

        // an offer on the total's Over, from its cell showing the points (the game's last market, scrolled
        // to, again if the screen's timed reload brings the list back to its top): the server holds it with them
        RecyclerView markets = screen(exchange).findViewById(R.id.recycler_view);
        // Each try scrolls to the last market again, because a timed reload can return the list to
        // its top between tries.
        waitFor(() -> {
            markets.scrollToPosition(markets.getAdapter().getItemCount() - 1);
            idle(1);
            return AppRun.texts(screen(exchange)).containsAll(List.of("Total", "Over", "Under")) ? true : null;
        });
        // TeamA of the total's first pair holds the Over points, which the tag check below
        // confirms.
        String points = groups.getJSONObject(2).getJSONArray("OddsPairList").getJSONObject(0).getJSONObject("TeamA").getString("MarketValue");
        // The clickable view carries its Selection under R.id.tag_offer, the same tag that
        // offerSide reads.
        assertEquals("Over", ((Selection) clickable(screen(exchange), points).getTag(R.id.tag_offer)).name);
        tap(exchange, points);
        shown(exchange);
        ((EditText) screen(exchange).findViewById(R.id.stake_amount)).setText("10");
        AppRun.tap(screen(exchange).findViewById(R.id.background_button));
        JSONObject over = waitFor(() -> nonEmpty(offers(Endpoints.unmatchedOffersUrl, "UnMatchedOffers"))).getJSONObject(0);
        assertEquals(List.of("Total", "Over"), List.of(over.getString("MarketGroupDescription"), over.getString("OfferTeam")));
        // The server stores the points as a number, and the shown text, once parsed, must equal
        // it.
        assertEquals(Double.parseDouble(points), over.getDouble("MarketValue"), 0.001);
        AppRun.settle(exchange);

        // the unmatched offers screen: the Over offer's stake lowered by its - button (the cursor at the stake's
        // end) and the offer updated; then the matched offers
        AppRun.tap(screen(exchange).findViewById(R.id.betting_slip_action_button));
        shown(exchange);
        EditText overStake = screen(exchange).findViewById(R.id.stake_amount);
        overStake.setSelection(overStake.length());
        AppRun.tap(screen(exchange).findViewById(R.id.stake_decrement));
        AppRun.tap(screen(exchange).findViewById(R.id.background_button_update_offer));
        // One tap of the - button lowers the stake of 10 by one, to 9, which the server must then
        // report.
        waitFor(() -> offers(Endpoints.unmatchedOffersUrl, "UnMatchedOffers").getJSONObject(0).getDouble("Stake") == 9 ? true : null);
        AppRun.settle(exchange);
        tap(exchange, exchange.getString(R.string.text_matched_offers));
        List<String> matchedList = shown(exchange);
        // The matched list must show the matched offer's OfferID along with the team and odds
        // texts.
        assertTrue(matchedList.toString(), matchedList.containsAll(List.of("Phoenix", "-160",
                String.valueOf(matched.getJSONObject(0).getInt("OfferID")))));
    }

    /** Lets the screen load, then prints and returns the texts of the screen on top (a game's screen never empty). */
    private static List<String> shown(Activity activity) throws Exception {
        // settle returns the texts of the whole window, so the empty-offers check covers every
        // view, while only the top screen's texts are returned.
        List<String> window = AppRun.settle(activity);
        assertFalse(window.toString(), window.contains(activity.getString(R.string.exchange_no_game_offers)));
        return AppRun.texts(screen(activity));
    }

    /** The selection that the offer view showing {@code team} on the game's screen stands for (null while none shows). */
    private static Selection offerSide(Activity activity, String team) {
        View offer = clickable(screen(activity), team);
        // Null while the team is not shown, which lets waitFor retry the lookup.
        return offer == null ? null : (Selection) offer.getTag(R.id.tag_offer);
    }

    /** The user's offers of one list, as the exchange server answers them. */
    private static JSONArray offers(String listUrl, String key) throws Exception {
        // The list URL takes the logged-in account id from SportsPrefs; key names the array in the
        // answer, such as UnMatchedOffers.
        return json(String.format(listUrl, SportsPrefs.getAccountId())).getJSONArray(key);
    }

    /** The exchange server's answer to a call. */
    private static JSONObject json(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The whole body is read as UTF-8; an error status makes getInputStream throw, which fails
        // the test.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static JSONArray nonEmpty(JSONArray array) {
        return array.length() == 0 ? null : array;
    }

    /** Lets the app run (main looper and network) until {@code until} gives a value. */
    private static <T> T waitFor(Callable<T> until) throws Exception {
        // At most 200 tries with one idle step between them. The first check runs before any
        // idling, and an exception from until ends the wait at once.
        for (int step = 0; step < 200; step++) {
            T value = until.call();
            if (value != null) {
                return value;
            }
            idle(1);
        }
        throw new AssertionError("timed out");
    }

    /** The screen on top: the last one pushed into the exchange's container, the sports list, or the window. */
    private static ViewGroup screen(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.container_view);
        ViewGroup content = activity.findViewById(R.id.content);
        // Without the exchange's container, the whole window is used. With one, its last child is
        // the screen pushed last, and an empty container means the content's first child, the
        // sports list.
        return container == null ? (ViewGroup) activity.getWindow().getDecorView()
                : container.getChildCount() > 0 ? (ViewGroup) container.getChildAt(container.getChildCount() - 1) : (ViewGroup) content.getChildAt(0);
    }

    /** Taps the shown view with this text on the screen on top, or the clickable view that holds it. */
    private static void tap(Activity activity, String text) {
        View view = clickable(screen(activity), text);
        if (view == null) {
            // The message prints the activity, so a failure shows what was on screen.
            throw new AssertionError("no \"" + text + "\" in " + AppRun.print(activity));
        }
        AppRun.tap(view);
    }
}
