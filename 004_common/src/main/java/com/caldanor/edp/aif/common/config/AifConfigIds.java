/*
 * Holds the configuration key string used for the log level.
 */
package com.caldanor.edp.aif.common.config;

public class AifConfigIds {
    public static final String LOGLEVEL = "LOGLEVEL";
}
