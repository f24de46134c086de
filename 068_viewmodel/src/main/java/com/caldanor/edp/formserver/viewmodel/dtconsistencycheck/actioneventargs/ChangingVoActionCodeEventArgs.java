/*
 * An empty subclass of AbstractVoActionEventArgs. Only its type tells this change apart.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs;

public class ChangingVoActionCodeEventArgs extends AbstractVoActionEventArgs {
}
