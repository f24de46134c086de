package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

/**
 * A spreadsheet sheet of a work book, by name; its callers use it as a type only.
 */
public class WorkSheet {
}
