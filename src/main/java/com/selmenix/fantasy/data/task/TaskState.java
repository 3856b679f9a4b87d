package com.selmenix.fantasy.data.task;

/**
 * Provides enumeration values representing the state of a task.
 */
public enum TaskState {

    /** A task not started yet. */
    NONE,

    /** A task in progress. */
    IN_PROGRESS,

    /** A task already finished. */
    FINISHED,
}
