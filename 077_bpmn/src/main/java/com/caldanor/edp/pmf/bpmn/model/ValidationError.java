/*
 * Holds one problem found during process validation: the element at fault, a level, a code and a
 * message, each set through its own setter.
 */
package com.caldanor.edp.pmf.bpmn.model;

public class ValidationError {
    private BpmnModelElement Element;
    public final BpmnModelElement getElement() {
        return Element;
    }
    public final void setElement(BpmnModelElement value) {
        Element = value;
    }

	/**
	 * Starts at Error, because forValue(0) returns the first constant. ErrorCode and ErrorMessage
	 * stay null until they are set.
	 */
	private ValidationLevel ErrorLevel = ValidationLevel.forValue(0);
    public final ValidationLevel getErrorLevel() {
        return ErrorLevel;
    }
    public final void setErrorLevel(ValidationLevel value) {
        ErrorLevel = value;
    }

    private String ErrorCode;	
    public final String getErrorCode() {
        return ErrorCode;
    }
    public final void setErrorCode(String value) {
        ErrorCode = value;
    }
    
    private String ErrorMessage;	
    public final String getErrorMessage() {
        return ErrorMessage;
    }
    public final void setErrorMessage(String value) {
        ErrorMessage = value;
    }
}
