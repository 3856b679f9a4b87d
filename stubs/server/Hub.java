// Stand-in for the SignalR hubs the app connects to: the in-play feed's <inplay_url>SignalRCore/feedshub
// and the exchange's SignalRCore/MiOfferHub. The JDK server can't take a WebSocket, so it answers a
// hub's negotiate on the app's address with SignalR's redirect ("url") to the same path on this hub's
// own port, where OkHttp's MockWebServer answers the second negotiate (a connectionId, WebSockets
// transport) and does the WebSocket work. The hub logic is here: SignalR's JSON protocol (records
// ending in 0x1e), the handshake answered with {}, pings, the client's invocations
// (SubscribeEventSimplified / UnsubscribeEventSimplified of an in-play event, the exchange's
// UpdateFeeds for every game) and, for each followed event whose state in the stand-in changes, an
// updateEvent invocation whose argument is the event as a JSON string; of the exchange's games only the
// one the app last asked the details of (its screen takes every push for its game). Part of the stand-in server.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static server.StandInServer.GSON;
import static server.StandInServer.State;
import static server.StandInServer.arr;
import static server.StandInServer.obj;

final class Hub extends WebSocketListener {

    private static final String RS = "\u001e";

    private final State state;
    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "stand-in-hub");
        thread.setDaemon(true);
        return thread;
    });
    /** Each open socket's followed events ("M<id>" in-play, "G<id>" exchange) and what it last got of each. */
    private final Map<WebSocket, Map<String, String>> sockets = new ConcurrentHashMap<>();

    Hub(State state) throws IOException {
        this.state = state;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().toLowerCase(Locale.US).contains("/negotiate")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(obj(
                            "connectionId", UUID.randomUUID().toString(), "availableTransports",
                            arr(List.of(obj("transport", "WebSockets", "transferFormats", arr(List.of("Text", "Binary"))))))));
                }
                return "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))
                        ? new MockResponse().withWebSocketUpgrade(Hub.this) : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        timer.scheduleWithFixedDelay(this::push, 500, 500, TimeUnit.MILLISECONDS);
        timer.scheduleWithFixedDelay(() -> sockets.keySet().forEach(socket -> socket.send("{\"type\":6}" + RS)), 10, 10, TimeUnit.SECONDS);
    }

    /** A negotiate on the app's address (POST .../SignalRCore/<hub>/negotiate): on to this hub's port. */
    StandInServer.Response redirect(StandInServer.Request request) {
        final String hub = request.path.substring(0, request.path.toLowerCase(Locale.US).lastIndexOf("/negotiate"));
        return StandInServer.Response.json(obj("url", "http://" + request.host + ":" + server.getPort() + hub));
    }

    void stop() {
        timer.shutdownNow();
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        sockets.put(socket, new ConcurrentHashMap<>());
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        for (String record : text.split(RS)) {
            if (record.isBlank()) {
                continue;
            }
            final JsonObject message = JsonParser.parseString(record).getAsJsonObject();
            // Any handshake record gets the empty success answer here, whatever protocol or
            // version it names, unlike an ASP.NET Core SignalR server, which answers a protocol it
            // does not support with an error record.
            if (message.has("protocol")) {
                socket.send("{}" + RS);
                continue;
            }
            final int type = message.has("type") ? message.get("type").getAsInt() : 0;
            if (type == 7) {
                socket.close(1000, null);
            } else if (type == 1) {
                final String target = message.get("target").getAsString();
                final String event = message.getAsJsonArray("arguments").size() > 0 ? message.getAsJsonArray("arguments").get(0).getAsString() : "";
                if (target.equals("SubscribeEventSimplified")) {
                    follow(socket, event);
                } else if (target.equals("UnsubscribeEventSimplified")) {
                    sockets.getOrDefault(socket, new ConcurrentHashMap<>()).remove(event);
                } else if (target.equals("UpdateFeeds")) {
                    synchronized (state) {
                        state.matches.keySet().forEach(id -> follow(socket, "G" + id));
                    }
                }
                if (message.has("invocationId")) {
                    socket.send(GSON.toJson(obj("type", 3, "invocationId", message.get("invocationId").getAsString())) + RS);
                }
            }
        }
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        sockets.remove(socket);
        socket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable error, Response response) {
        sockets.remove(socket);
    }

    /** Follows an event from its state now on: only later changes are pushed. */
    private void follow(WebSocket socket, String event) {
        final Map<String, String> followed = sockets.get(socket);
        final JsonElement now = event(event);
        if (followed != null && now != null) {
            followed.put(event, signature(now));
        }
    }

    /** An in-play event as the match screen reads an update, or an exchange game as its feed. */
    private JsonElement event(String event) {
        synchronized (state) {
            final StandInServer.Match match = InPlay.matchOf(state, event);
            if (match == null) {
                return null;
            }
            if (event.startsWith("G")) {
                return arr(List.of(obj("Game", obj("GameDetails", Exchange.gameJson(match, state.offers, true)))));
            }
            final JsonObject game = InPlay.gameJson(match);
            final String[] statuses = {"Scheduled", "Finished", "Delayed", "Cancelled", "Active"};
            return obj("SelmenixID", game.get("SelmenixID"), "GameStatus", statuses[match.status()],
                    "Markets", game.get("Markets"), "Score", game.get("Score"));
        }
    }

    /** The event without the time it was sent. */
    private static String signature(JsonElement event) {
        return event.toString().replaceAll("\"LastUpdated\":\"[^\"]*\"", "");
    }

    private void push() {
        sockets.forEach((socket, followed) -> followed.forEach((event, last) -> {
            final JsonElement now = event(event);
            if (now != null && !signature(now).equals(last)) {
                followed.put(event, signature(now));
                if (!event.startsWith("G") || event.equals("G" + state.detailsGame)) {
                    socket.send(GSON.toJson(obj("type", 1, "target", "updateEvent", "arguments", arr(List.of(now.toString())))) + RS);
                }
            }
        }));
    }
}
