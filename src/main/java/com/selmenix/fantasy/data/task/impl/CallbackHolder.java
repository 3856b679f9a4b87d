package com.selmenix.fantasy.data.task.impl;

import com.selmenix.fantasy.data.task.Task;
import com.selmenix.fantasy.data.task.TaskCallback;

/**
 * A class that holds the callback that is run on the task's thread.
 */
final class CallbackHolder {

    /** The callback that is run on the task's thread. */
    final TaskCallback<Task> listener;

    /**
     * Creates a new instance of the class with a callback.
     *
     * @param listener The callback to run when the task executes.
     */
    CallbackHolder(TaskCallback<Task> listener) {
        // A null listener is accepted; run skips the call in that case.
        this.listener = listener;
    }
}
