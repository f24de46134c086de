/*
 * Returns a random (version 4) UUID in its 36-character hyphenated text form.
 */
package com.caldanor.edp.dxc.common.utils;

import java.util.UUID;

/**
 * New random ids.
 */
public class UUIDGenerateUtil {
    public static String newUUID() {
        return UUID.randomUUID().toString();
    }
}
