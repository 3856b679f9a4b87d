package com.selmenix.fantasy.data.entity;

/**
 * Represents a sort applied to a resource.
 */
public enum Sort {
    
    // No sort.
    NONE,
    // Ascending sort.
    ASCENDING,
    // Descending sort.
    DESCENDING;
    
}
