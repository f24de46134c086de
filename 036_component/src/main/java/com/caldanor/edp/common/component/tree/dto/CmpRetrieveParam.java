/*
 * Declares a public class with no fields or methods, so its instances carry no data.
 */
package com.caldanor.edp.common.component.tree.dto;

public class CmpRetrieveParam {
}
