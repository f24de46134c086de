/*
 * Static pass-through to one SLF4J logger named after this class, so every rule-management message
 * goes to a single logger whose configured level decides whether debug lines appear.
 */
package com.caldanor.edp.dataie.rule.manage.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Log of the rule management.
 */
public class RuleMgrLogUtil {
    private static final Logger log = LoggerFactory.getLogger(RuleMgrLogUtil.class);

    public static void debug(String info) {
        log.debug(info);
    }

    public static void error(String info) {
        log.error(info);
    }

}
