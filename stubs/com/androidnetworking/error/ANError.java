// Stand-in for Fast Android Networking (com.androidnetworking, not served): ANError, the failure of a
// request (connectionError with the cause's message, or responseFromServerError with the code and
// body of an HTTP error), under its real names over the short-named d.a_2.
package com.androidnetworking.error;

public class ANError extends com.androidnetworking.d.a_2 {
    public ANError() {
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }

    public String getErrorBody() {
        return a;
    }

    public int getErrorCode() {
        return b;
    }

    public String getErrorDetail() {
        return c;
    }
}
