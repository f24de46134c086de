/*
 * An empty subclass of AbstractVofieldEventArgs, distinguished from its siblings by type alone.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs;

public class ChangingVoFieldDataTypeEventArgs extends AbstractVofieldEventArgs {
}
