package com.selmenix.fantasy.data.entity;

/**
 * Represents a navigation entry.
 */
public abstract class NavEntry {
    
    /**
     * @return the title to use for this item
     */
    public abstract CharSequence getTitle();
    
    /**
     * Get the navigation item to navigate to.
     *
     * @return the navigation item to navigate to.
     */
    public abstract NavItem getItem();
    
    /**
     * Get the position of the navigation entry.
     *
     * @return position of the item.
     */
    public abstract int getPosition();
    
    /**
     * Determine if the navigation item is selected.
     *
     * @return true if the navigation item is selected, and false otherwise.
     */
    public abstract boolean isSelected();
    
    /**
     * @return an integer count for this item
     */
    public abstract int getCount();
    
    /**
     * Called to notify the entry that it should refresh its state.
     */
    public abstract void refresh();
    
}
