/*
 * Base for exchange replies: parse fills ResponseStatus, 0 when absent, and Message; subclasses
 * call it first.
 */
package com.selmenix.exchange.api;

import org.json.JSONObject;

public abstract class ApiResponse {
    public int responseStatus;
    public String message;

    public void parse(final JSONObject response) {
        this.responseStatus = response.optInt("ResponseStatus", 0);
        this.message = response.optString("Message");
    }
}
