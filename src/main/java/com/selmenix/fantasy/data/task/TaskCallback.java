package com.selmenix.fantasy.data.task;

/**
 * Interface definition for a callback invoked by tasks.
 *
 * @param <T> Type of the value passed to the callback.
 */
public interface TaskCallback<T> {

    /**
     * Called by the task with the given value.
     *
     * @param result The value passed by the task.
     */
    void onCompleted(T result);
}
