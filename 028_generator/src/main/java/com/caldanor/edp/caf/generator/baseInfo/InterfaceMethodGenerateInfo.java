/*
 * Adds nothing to MethodGenerateInfo: no body and no @Override handling.
 */
package com.caldanor.edp.caf.generator.baseInfo;

public class InterfaceMethodGenerateInfo extends MethodGenerateInfo {
}
