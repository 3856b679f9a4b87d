/*
 * Describes a failed request as a mutable, Serializable value. Each constructor fills a different
 * subset of fields and leaves the rest null, or 0 for httpCode. equals and hashCode cover all
 * seven fields.
 */
package com.selmenix.core.data.entity;

import com.selmenix.core.network.entity.Errors;
import com.selmenix.core.network.entity.ResponseStatus;

import java.io.Serializable;
import java.util.Objects;

public final class ErrorResponse implements Serializable {

    public String code;
    public int httpCode;
    public ResponseStatus status;
    public String name;
    public String message;
    public String detail;
    public Errors errors;

    public ErrorResponse(String message) {
        this.message = message;
    }

    public ErrorResponse(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public ErrorResponse(String name, String message, String detail) {
        this.name = name;
        this.message = message;
        this.detail = detail;
    }

    public ErrorResponse(String code, int httpCode, String message) {
        this.code = code;
        this.httpCode = httpCode;
        this.message = message;
    }

    public ErrorResponse(String code, int httpCode, String name, String message) {
        this.code = code;
        this.httpCode = httpCode;
        this.name = name;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ErrorResponse that = (ErrorResponse) o;

        // Strings are compared by value, with null equal to null. status is compared with ==, and
        // errors only by reference, so two responses holding equal but distinct Errors objects are
        // unequal.
        return httpCode == that.httpCode && (code == that.code || (code != null && code.equals(that.code))) && status == that.status &&
                (name == that.name || (name != null && name.equals(that.name))) &&
                (message == that.message || (message != null && message.equals(that.message))) &&
                (detail == that.detail || (detail != null && detail.equals(that.detail))) && errors == that.errors;
    }

    @Override
    public final int hashCode() {
        // Uses the same seven fields as equals. Because they are public and mutable, changing one
        // after the object is put in a HashSet or used as a HashMap key makes it impossible to
        // find there.
        return Objects.hash(code, httpCode, status, name, message, detail, errors);
    }

}
