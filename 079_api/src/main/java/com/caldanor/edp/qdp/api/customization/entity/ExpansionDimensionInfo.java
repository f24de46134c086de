package com.caldanor.edp.qdp.api.customization.entity;

/**
 * A dimension of a manager's extension; its callers hold it in a list only.
 */
public class ExpansionDimensionInfo {
}
