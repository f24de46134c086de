/*
 * Adds nothing to AbstractVofieldEventArgs. Only its class sets this event apart.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs;

public class ChangingVoFieldObjectTypeEventArgs extends AbstractVofieldEventArgs {
}
