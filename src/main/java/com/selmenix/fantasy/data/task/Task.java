package com.selmenix.fantasy.data.task;

import com.selmenix.core.data.entity.ErrorResponse;

/**
 * Interface definition for the tasks that can be executed asynchronously.
 */
public interface Task extends Runnable {

    /**
     * Registers a callback to be invoked when the task changes its state.
     * @param listener The callback that will run
     */
    void setListener(TaskCallback<Task> listener);

    /**
     * Sets the callback that is run on the task's thread when the task executes.
     * @param listener The callback that will run
     */
    void setStartListener(TaskCallback<Task> listener);

    /**
     * Sets the result of the task.
     * @param result Result of the task.
     */
    void setResult(Object result);

    /**
     * @return The result of the task.
     */
    Object getResult();

    /**
     * Sets an {@link ErrorResponse} on the task.
     * @param entity The {@link ErrorResponse} to be set.
     */
    void setEntity(ErrorResponse entity);

    /**
     * @return The {@link ErrorResponse} set on the task.
     */
    ErrorResponse getEntity();

    /**
     * Starts asynchronous processing of the task.
     */
    void start();

    /**
     * @return Current state of the task.
     */
    TaskState getState();
}
