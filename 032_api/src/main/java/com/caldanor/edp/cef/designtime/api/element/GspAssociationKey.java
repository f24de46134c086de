/*
 * Joins a source element to a target element by ID, with a display text for each and the name of
 * the referenced data model. All five are plain strings with no checks.
 */
package com.caldanor.edp.cef.designtime.api.element;

/**
 * Joins a source element (on the associating side) to a target element (on the associated side),
 * by element ID.
 */
public class GspAssociationKey {
    /**
     * Element ID on the associating side. The display text is a separate field, so changing an ID
     * leaves its display text as it was.
     */
    private String sourceElement;
    private String sourceElementDisplay;
    /**
     * Element ID on the associated side.
     */
    private String targetElement;
    private String targetElementDisplay;
    private String refDataModelName;

    public String getSourceElement() {
        return sourceElement;
    }

    public void setSourceElement(String sourceElement) {
        this.sourceElement = sourceElement;
    }

    public String getSourceElementDisplay() {
        return sourceElementDisplay;
    }

    public void setSourceElementDisplay(String sourceElementDisplay) {
        this.sourceElementDisplay = sourceElementDisplay;
    }

    public String getTargetElement() {
        return targetElement;
    }

    public void setTargetElement(String targetElement) {
        this.targetElement = targetElement;
    }

    public String getTargetElementDisplay() {
        return targetElementDisplay;
    }

    public void setTargetElementDisplay(String targetElementDisplay) {
        this.targetElementDisplay = targetElementDisplay;
    }

    public String getRefDataModelName() {
        return refDataModelName;
    }

    public void setRefDataModelName(String refDataModelName) {
        this.refDataModelName = refDataModelName;
    }
}
