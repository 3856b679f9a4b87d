/*
 * A mutable generic box with a public value and a public ready flag, with no checks or
 * synchronization.
 */
package com.selmenix.fantasy.data;

public final class ValueHolder<T> {

    public T value;
    public boolean ready;
}
