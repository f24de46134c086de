/*
 * Choices for the DISTINCT or ALL keyword of a select list.
 */
package com.caldanor.edp.qdp.bql.dom.query;

/**
 * distinct || all
 */
public enum UniqueRowFilter {
    /**
     * Neither keyword is chosen.
     */
    NotSpecified,
    All,
    Distinct
}
