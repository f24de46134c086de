/*
 * Adds no members to AbstractVofieldEventArgs. The class itself identifies the event.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs;

public class ChangingVoFieldLabelIdEventArgs extends AbstractVofieldEventArgs {
}
