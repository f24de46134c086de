/*
 * A plain enum of seven trigger constants with no fields or methods.
 */
package com.caldanor.edp.qdp.api.validation;

public enum QOValTriggerType {
	BeforeQuery,
	AfterQuery,
	BeforeRender,
	AfterRender,
	BeforReturn,
	BeforeQueryCol,
	AfterQueryCol
}
