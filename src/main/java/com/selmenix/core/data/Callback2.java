package com.selmenix.core.data;

/**
 * Single-argument callback with no return value.
 */
public interface Callback2<T> {

    void call(T arg);

}
