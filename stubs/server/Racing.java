// Stand-in for the racing host (racing.selmenix.test, racing_url). Part of the stand-in server.
package server;

import java.util.ArrayList;
import java.util.List;

final class Racing {
    private final StandInServer.State state;

    Racing(StandInServer.State state) {
        this.state = state;
    }

    List<String> assetNames() {
        return new ArrayList<>();
    }

    StandInServer.Response route(StandInServer.Request request) {
        return null;
    }
}
