/*
 * Builds the in-play API endpoint URLs once, when the class is initialized, by appending fixed
 * paths to ContentManager's in-play base URL.
 */
package com.selmenix.inplay.net;

import com.selmenix.sportsbook.ContentManager;

public final class EndpointUrls {

    public static final String eventsUrl = ContentManager.getInplayUrl() + "api/Events";
    public static final String wagersUrl = ContentManager.getInplayUrl() + "api/Wagers";
    public static final String ticketsUrl = ContentManager.getInplayUrl() + "api/Tickets";

}
