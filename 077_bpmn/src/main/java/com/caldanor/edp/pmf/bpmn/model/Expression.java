/*
 * Expression element whose content is a MexExpression carried as an extension element tagged with
 * this class's tag and found by that tag on load. Its XML element name defaults to expression but
 * can be changed, so the same class can appear under different element names.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.caldanor.edp.pmf.bpmn.model.mex.MexExpression;

import java.util.List;

public class Expression extends BaseElement {

    /**
     * Changed only through SetXmlLocalName; getXmlLocalName returns whatever was set last.
     */
    private String xmlLocalName = "expression";

    private MexExpression MexExpression;
    private final static String MEXTAG = "bpmn.Expression";

    public Expression(BpmnModel model) {
        super(model);
    }

    public final MexExpression getMexExpression() {
        return this.MexExpression;
    }

    public final void setMexExpression(MexExpression value) {
        this.MexExpression = value;
    }

    protected void resetBeforeLoadFrom() {
        super.resetBeforeLoadFrom();
        this.setMexExpression(null);
    }

    public final String getXmlLocalName() {
        return xmlLocalName;
    }

    protected List<ExtensionElement> GetExtensionElements4ConvertTo() {
        List<ExtensionElement> list = super.GetExtensionElements4ConvertTo();
        if (this.getMexExpression() != null) {
            this.getMexExpression().setMexTag(MEXTAG);
            list.add(this.getMexExpression());
        }
        return list;
    }

    protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements) {
        super.SetExtensionElements4LoadFrom(extensionElements);
        for (ExtensionElement extensionElement : extensionElements) {
            if (extensionElement instanceof MexExpression) {
                MexExpression mexExpression = (MexExpression) extensionElement;
                // Other extension elements and MexExpressions with another tag are skipped; with
                // several matches the last one wins.
                if (MEXTAG.equals(mexExpression.getMexTag())) {
                    this.setMexExpression(mexExpression);
                }
            }
        }
    }

    public final void SetXmlLocalName(String xmlLocalName) {
        this.xmlLocalName = xmlLocalName;
    }


    public void validate(List<ValidationError> errors) {
        super.validate(errors);
        // Unlike the data elements, a missing expression adds no error; only a present one
        // validates itself.
        if (this.getMexExpression() != null) {
            this.getMexExpression().validate(errors);
        }
    }

}
