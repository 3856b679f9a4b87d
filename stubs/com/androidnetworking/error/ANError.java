// Stand-in for Fast Android Networking (com.androidnetworking, not served): ANError, the failure of a
// request (connectionError with the cause's message, or responseFromServerError with the code and
// body of an HTTP error).
package com.androidnetworking.error;

public class ANError extends Exception {
    private String errorBody;
    private int errorCode;
    private String errorDetail;

    public ANError() {
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
