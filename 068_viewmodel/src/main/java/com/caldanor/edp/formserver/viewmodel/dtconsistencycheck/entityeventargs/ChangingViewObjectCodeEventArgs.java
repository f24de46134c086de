/*
 * An empty subclass of AbstractVoEntityArgs. Only its type tells this change apart.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.entityeventargs;

public class ChangingViewObjectCodeEventArgs extends AbstractVoEntityArgs {
}
