/*
 * Adds nothing to AbstractVoActionEventArgs. Only its class sets this event apart.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs;

public class ChangingVoActionReturnEventArgs extends AbstractVoActionEventArgs {
}
