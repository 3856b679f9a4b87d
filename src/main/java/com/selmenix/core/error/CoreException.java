/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package com.selmenix.core.error;

public final class CoreException extends RuntimeException {

    public CoreException() {
    }

    public CoreException(String message) {
        super(message);
    }

}
