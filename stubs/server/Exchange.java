// Stand-in for the exchange host (mioffer.selmenix.test, mioffer_url). Part of the stand-in server.
package server;

final class Exchange {
    private Exchange() {
    }

    static StandInServer.Response route(StandInServer.State state, StandInServer.Request request) {
        return null;
    }
}
