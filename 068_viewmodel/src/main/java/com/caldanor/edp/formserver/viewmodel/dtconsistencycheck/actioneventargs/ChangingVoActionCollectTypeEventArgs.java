/*
 * Adds no members to AbstractVoActionEventArgs. The class itself identifies the event.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs;

public class ChangingVoActionCollectTypeEventArgs extends AbstractVoActionEventArgs {
}
