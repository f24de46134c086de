package com.caldanor.edp.bff.api.manager.context;

/**
 * A save request; before- and after-save actions share it.
 */
public class SaveContext {
}
