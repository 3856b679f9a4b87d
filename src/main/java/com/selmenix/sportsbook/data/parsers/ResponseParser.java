/*
 * Contract for turning a JSON response into a Ticket holding a result or an error.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.data.entity.Ticket;

import org.json.JSONObject;

public interface ResponseParser {

    Ticket parseResponse(JSONObject response);
}
