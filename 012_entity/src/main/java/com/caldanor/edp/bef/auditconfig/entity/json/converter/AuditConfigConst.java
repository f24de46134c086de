/*
 * Holds one string constant whose value equals its own field name.
 */
package com.caldanor.edp.bef.auditconfig.entity.json.converter;

public class AuditConfigConst {
    public static final String extendInfo = "extendInfo";
}
