/*
 * Observable string holder. setValue stores the value, marks the object changed and notifies every
 * observer, even when the value is unchanged; the constructors set the value without notifying
 * anyone.
 */
package com.selmenix.sportsbook.data;

import java.io.Serializable;
import java.util.Observable;

public final class ObservableValue extends Observable implements Serializable {

    public volatile String value;

    public ObservableValue(String value) {
        this.value = value;
    }

    public ObservableValue() {
    }

    public final void setValue(final String value) {
        this.value = value;
        setChanged();
        notifyObservers();
    }

    @Override
    public final String toString() {
        return value;
    }

}
