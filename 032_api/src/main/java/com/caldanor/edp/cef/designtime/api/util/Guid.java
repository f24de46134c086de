/*
 * Wraps a random UUID, and instances come only from newGuid because the constructor is private.
 * Equality and hash code delegate to the UUID, so two Guids are equal exactly when their UUID
 * values match.
 */
package com.caldanor.edp.cef.designtime.api.util;

import java.util.UUID;

/**
 * A globally unique identifier; toString gives its lowercase text with hyphens.
 */
public final class Guid {
    private final UUID value;

    private Guid(UUID value) {
        this.value = value;
    }

    public static Guid newGuid() {
        return new Guid(UUID.randomUUID());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Guid && value.equals(((Guid) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
