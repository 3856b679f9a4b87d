/*
 * Represents one entry of a navigation list, keyed by its title. The title serves as the id and
 * decides equality and hash, and isSameItem compares it ignoring case. Position and selection are
 * mutable list state, while title, icon, badge count and intent are fixed at construction.
 */
package com.selmenix.sportsbook.data.entities;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class NavItem implements ListItem {

    public final String title;
    public final Drawable icon;
    public final int badgeCount;
    public final Intent intent;

    public int position;

    public int selection;

    public NavItem(String title, Drawable icon, int badgeCount, Intent intent) {
        this.title = title;
        this.icon = icon;
        this.badgeCount = badgeCount;
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object o) {
        // Needs the same runtime class and an exact, case-sensitive title match, so "Home" and
        // "home" are unequal here yet count as the same item for isSameItem.
        return this == o || o != null && getClass() == o.getClass() && title.equals(((NavItem) o).title);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title);
    }

    @Override
    public final String getId() {
        return title;
    }

    @Override
    public final int getSelection() {
        return selection;
    }

    @Override
    public final void setSelection(int value) {
        this.selection = value;
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void setPosition(int value) {
        this.position = value;
    }

    @Override
    public final Intent getIntent() {
        return intent;
    }

    @Override
    public final boolean isSameItem(ListItem other) {
        return other instanceof NavItem && title.equalsIgnoreCase(((NavItem) other).title);
    }
}
