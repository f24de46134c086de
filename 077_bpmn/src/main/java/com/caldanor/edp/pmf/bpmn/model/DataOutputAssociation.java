/*
 * Data association whose XML element is named dataOutputAssociation; everything else comes from
 * DataAssociation.
 */
package com.caldanor.edp.pmf.bpmn.model;

public class DataOutputAssociation extends DataAssociation {
    public DataOutputAssociation(BpmnModel model) {
        super(model);
    }

    public final String getXmlLocalName() {
        return "dataOutputAssociation";
    }

}
