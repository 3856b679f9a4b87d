package com.selmenix.exchange.api;

import org.a.a.d;

/**
 * Common status and message fields that every exchange response fills before reading its own
 * payload.
 */
public abstract class ApiResponse {
    public int responseStatus;
    public String message;

    /**
     * Subclasses call this first and check responseStatus before reading anything else, and they
     * treat 0 as success.
     */
    public void parse(final d response) {
        this.responseStatus = response.b("ResponseStatus", 0);
        this.message = response.g("Message");
    }
}
