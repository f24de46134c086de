package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

/**
 * A spreadsheet row or column entry of a sheet model; its callers use it as a type only.
 */
public class DataArrayItem {
}
