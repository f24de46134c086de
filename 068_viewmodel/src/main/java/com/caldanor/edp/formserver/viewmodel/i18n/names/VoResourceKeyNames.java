/*
 * Empty holder for view-object resource key names; it declares no members.
 */
package com.caldanor.edp.formserver.viewmodel.i18n.names;

public class VoResourceKeyNames {
}
