package com.selmenix.fantasy.data.task.impl;

import com.selmenix.core.data.entity.ErrorResponse;

/**
 * A class that holds the {@link ErrorResponse} set on a task.
 */
final class EntityHolder {

    /** The held {@link ErrorResponse} instance. */
    final ErrorResponse entity;

    /**
     * Creates a new instance of the class with an {@link ErrorResponse}.
     *
     * @param entity The {@link ErrorResponse}
     */
    EntityHolder(ErrorResponse entity) {
        // The holder is replaced, never mutated, on each setEntity call, so readers see one
        // complete reference.
        this.entity = entity;
    }
}
