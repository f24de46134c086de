/*
 * Static, non-final description label for view-model resources, so any caller can reassign it.
 */
package com.caldanor.edp.formserver.viewmodel.i18n.names;

public class VoResourceDescriptionNames {
    public static String ViewModel = "视图对象";
}
