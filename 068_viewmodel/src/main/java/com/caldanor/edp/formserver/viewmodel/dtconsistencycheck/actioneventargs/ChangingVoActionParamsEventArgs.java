/*
 * An empty subclass of AbstractVoActionEventArgs, distinguished from its siblings by type alone.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs;

public class ChangingVoActionParamsEventArgs extends AbstractVoActionEventArgs {
}
