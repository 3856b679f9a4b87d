/*
 * Two-state enum separating pending settlements from settled history.
 */
package com.selmenix.fantasy.data.entity;

public enum SettlementStatus {
    
    PENDING,
    HISTORY;
    
}
