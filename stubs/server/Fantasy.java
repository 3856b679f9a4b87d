// Stand-in for the fantasy host (fantasy.selmenix.test, fantasy_url). Part of the stand-in server.
package server;

import java.util.ArrayList;
import java.util.List;

final class Fantasy {
    private final StandInServer.State state;

    Fantasy(StandInServer.State state) {
        this.state = state;
    }

    List<String> assetNames() {
        return new ArrayList<>();
    }

    StandInServer.Response route(StandInServer.Request request) {
        return null;
    }
}
