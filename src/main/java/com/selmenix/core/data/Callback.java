/*
 * Declares a one-method callback that receives one value and returns nothing, so it can be written
 * as a lambda.
 */
package com.selmenix.core.data;

/**
 * Single-argument callback with no return value.
 */
public interface Callback<T> {

    void call(T arg);

}
