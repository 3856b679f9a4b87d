package com.selmenix.fantasy.data.task.impl;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.task.Task;
import com.selmenix.fantasy.data.task.TaskCallback;
import com.selmenix.fantasy.data.task.TaskState;

/**
 * An implementation for the tasks that can be executed asynchronously.
 */
public class DefaultTask implements Task {

    /** The callback that is called upon start and completion of task execution. */
    private TaskCallback<Task> listener;

    /** The {@link ResultHolder} that is holding the result object of the task. */
    private ResultHolder resultHolder;

    /** Holds the {@link ErrorResponse} set on the task. */
    private EntityHolder entityHolder;

    /** The {@link CallbackHolder} that is holding the callback run on the task's thread. */
    private CallbackHolder callbackHolder;

    /** Current state of the task during execution. */
    private TaskState state = TaskState.NONE;

    @Override
    public final void setListener(TaskCallback<Task> listener) {
        this.listener = listener;
    }

    @Override
    public final void setStartListener(TaskCallback<Task> listener) {
        this.callbackHolder = new CallbackHolder(listener);
    }

    @Override
    public final Object getResult() {
        return this.resultHolder == null ? null : this.resultHolder.value;
    }

    @Override
    public final void setResult(Object result) {
        this.resultHolder = new ResultHolder(result);
    }

    @Override
    public final ErrorResponse getEntity() {
        return this.entityHolder == null ? null : this.entityHolder.entity;
    }

    @Override
    public final void setEntity(ErrorResponse entity) {
        this.entityHolder = new EntityHolder(entity);
    }

    @Override
    public final void start() {
        // The lock is on the class, so state changes and listener calls are serialized across all
        // tasks, which keeps a group's all-finished scan from interleaving.
        synchronized (DefaultTask.class) {
            this.state = TaskState.IN_PROGRESS;
            TaskCallback<Task> listener = this.listener;
            if (listener != null) {
                // The listener runs on the caller's thread while the class lock is held, before
                // the worker thread exists.
                listener.onCompleted(this);
            }
        }
        Thread thread = new Thread(this);
        // Daemon threads do not keep the process alive, so unfinished work may be dropped on exit.
        thread.setDaemon(true);
        thread.setPriority(4);
        thread.start();
    }

    @Override
    public final TaskState getState() {
        return this.state;
    }

    @Override
    public void run() {
        // Read once into a local so a concurrent setStartListener cannot swap the holder between
        // the check and the call.
        CallbackHolder holder = this.callbackHolder;
        if (holder != null) {
            TaskCallback<Task> callback = holder.listener;
            if (callback != null) {
                // The start callback runs outside the lock on the worker thread; it may set the
                // result or entity before FINISHED is reported.
                callback.onCompleted(this);
            }
        }
        synchronized (DefaultTask.class) {
            this.state = TaskState.FINISHED;
            TaskCallback<Task> listener = this.listener;
            if (listener != null) {
                listener.onCompleted(this);
            }
        }
    }
}
