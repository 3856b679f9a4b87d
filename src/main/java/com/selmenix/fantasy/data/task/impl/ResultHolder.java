package com.selmenix.fantasy.data.task.impl;

/**
 * A class that holds the result object of a task.
 */
final class ResultHolder {

    /** The held result object. */
    final Object value;

    /**
     * Creates a new instance of the class with a result object.
     *
     * @param result The result object to hold.
     */
    ResultHolder(Object result) {
        // Wrapping lets a holder distinguish a stored null result from none set; getResult returns
        // null for both.
        this.value = result;
    }
}
