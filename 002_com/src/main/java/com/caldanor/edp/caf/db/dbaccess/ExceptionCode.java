/*
 * Localizer resource arguments used when building database error messages.
 */
package com.caldanor.edp.caf.db.dbaccess;

public class ExceptionCode {
    public static final String SU="pfcommon";
    public static final String properties = "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties";
}
