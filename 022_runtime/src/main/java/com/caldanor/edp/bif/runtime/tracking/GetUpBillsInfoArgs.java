/*
 * Arguments for the upward query, serialized exactly as GetBillsInfoArgs is.
 */
package com.caldanor.edp.bif.runtime.tracking;

public class GetUpBillsInfoArgs extends GetBillsInfoArgs {
}
