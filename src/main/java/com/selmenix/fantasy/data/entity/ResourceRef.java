package com.selmenix.fantasy.data.entity;

/**
 * A reference to a resource.
 */
public final class ResourceRef {
    
    /**
     * Plain holder; fields start null.
     */
    public String caption;
    public String title;
    public String url;
    
}
