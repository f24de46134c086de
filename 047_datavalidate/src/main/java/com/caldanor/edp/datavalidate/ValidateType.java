/*
 * Selects which built-in check DataValidateUtil.checkTable runs on a table.
 */
package com.caldanor.edp.datavalidate;

public enum ValidateType {
    EmptyValidate,
    LengthValidate,
    UniqueValidate
}
