package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

/**
 * A spreadsheet cell of a sheet's data table; its callers use it as a type only.
 */
public class GCCell {
}
