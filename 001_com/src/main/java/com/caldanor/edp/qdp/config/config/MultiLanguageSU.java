/*
 * Holds public non-final static strings: a resource name, a properties file name and a log path
 * built from the server runtime path.
 */
package com.caldanor.edp.qdp.config.config;

import io.iec.edp.caf.common.environment.EnvironmentUtil;

public class MultiLanguageSU {
    public static String SU = "pfcommon";
    public static String properties = "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties";
    public static String logPath = EnvironmentUtil.getServerRTPath() + "/log/qdp/log";
}
