/*
 * Enumerates the kinds of value a stat can hold, including measurement units.
 */
package com.selmenix.fantasy.data.entity;

public enum StatType {
    
    DATE,
    DECIMAL,
    FLOAT,
    INTEGER,
    BOOLEAN,
    PERCENTAGE,
    TEXT,
    INCHES,
    POUNDS;
    
}
