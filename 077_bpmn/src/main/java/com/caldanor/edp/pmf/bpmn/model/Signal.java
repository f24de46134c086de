package com.caldanor.edp.pmf.bpmn.model;

/**
 * A signal declared under definitions; BpmnModel keeps the signals of the model.
 */
public class Signal extends RootElement {
    public static final String CLR_TYPE_ID = "bpmn.Signal";

    public Signal(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    @Override
    public String getXmlLocalName() {
        return "signal";
    }
}
