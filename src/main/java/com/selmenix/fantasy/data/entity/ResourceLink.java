package com.selmenix.fantasy.data.entity;

/**
 * Represents a link to a certain URL with some sort of caption.
 */
public final class ResourceLink {
    
    /**
     * Plain holder; fields start null.
     */
    public String caption;
    public String title;
    public String url;
    
}
