/*
 * Holds one FantasyAccountManager reference in a public final field that is set once at
 * construction.
 */
package com.selmenix.fantasy.data.entity.filter;

import com.selmenix.fantasy.api.FantasyAccountManager;

public final class FilterHolder {
    public final FantasyAccountManager service;

    public FilterHolder(FantasyAccountManager service) {
        this.service = service;
    }
}
