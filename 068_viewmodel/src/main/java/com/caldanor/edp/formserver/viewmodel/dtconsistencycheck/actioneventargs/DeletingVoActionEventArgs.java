/*
 * Marker subclass of AbstractVoActionEventArgs that adds no members and differs from its base only
 * by type.
 */
package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs;

public class DeletingVoActionEventArgs extends AbstractVoActionEventArgs {
}
