/*
 * Concrete result type that adds no members to its parent's condition result.
 */
package com.caldanor.edp.bif.runtime.client.spi;

public class BillCreationProcessExecutionResult extends BillProcessExecutionResult {
}
