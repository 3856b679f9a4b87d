// Stand-in for the payment gateway host (pay.selmenix.test). Part of the stand-in server.
package server;

final class Payments {
    private Payments() {
    }

    static StandInServer.Response route(StandInServer.State state, StandInServer.Request request) {
        return null;
    }

    static StandInServer.Response playPlus(StandInServer.State state, StandInServer.Request request, String action) {
        return null;
    }
}
