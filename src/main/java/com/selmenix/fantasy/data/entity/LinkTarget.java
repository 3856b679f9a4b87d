package com.selmenix.fantasy.data.entity;

/**
 * Represents the targeted URL of a link.
 */
public final class LinkTarget {
    
    /**
     * Plain holder; any field may be null.
     */
    public String caption;
    public String title;
    public String url;
    
}
