/*
 * Immutable holder for the outcome of an asynchronous computation. The constructor used decides
 * which one of value or exception is present, and equality compares both.
 */
package com.google.android.apps.drx.android.common;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Optional;

public final class AsyncResult<T> {
    /**
     * Value returned from the result, if present.
     */
    public final Optional<T> value;

    /**
     * Exception encountered while calculating the result, if present.
     */
    public final Optional<Exception> exception;

    public AsyncResult(T value) {
        // Optional.of rejects null, so a null value throws NullPointerException; a null exception
        // in the other constructor throws the same way.
        this.value = Optional.of(value);
        this.exception = Optional.absent();
    }

    public AsyncResult(Exception exception) {
        this.value = Optional.absent();
        this.exception = Optional.of(exception);
    }

    @Override
    public boolean equals(Object object) {
        // The type argument is not checked, so results holding equal values compare equal whatever
        // T they were declared with.
        if (!(object instanceof AsyncResult)) {
            return false;
        }
        AsyncResult other = (AsyncResult) object;
        return Objects.equal(value, other.value)
                && Objects.equal(exception, other.exception);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("value", value)
                .add("exception", exception)
                .toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal results get equal hash codes.
        return Objects.hashCode(value, exception);
    }
}
