/*
 * Concrete start-argument type that adds nothing to the inherited code and session fields.
 */
package com.caldanor.edp.bif.runtime.client.spi;

public class StartBillCreationProcessByCodeArgs extends StartBillProcessByCodeArgs {
}
