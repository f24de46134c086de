/*
 * Static accessors for the id, code and name of the user in the current CAF session; each call
 * reads the session again.
 */
package com.caldanor.edp.common.component.common;

import io.iec.edp.caf.boot.context.CAFContext;

/**
 * The user of the current session.
 */
public class UserUtils {
    public static String getUserId() {
        return CAFContext.current.getCurrentSession().getUserId();
    }

    public static String getUserCode() {
        return CAFContext.current.getCurrentSession().getUserCode();
    }

    public static String getUserName() {
        return CAFContext.current.getCurrentSession().getUserName();
    }
}
