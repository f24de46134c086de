/*
 * Intermediate catch event that reports its type ID and XML local name; unlike the gateways, it
 * registers nothing in a static block.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 中间捕获事件，用于捕获指定类型的事件信号
 
*/
public class IntermediateCatchEvent extends CatchEvent {
    public static final String CLR_TYPE_ID = "bpmn.IntermediateCatchEvent";

    public IntermediateCatchEvent(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    @Override
    public String getXmlLocalName() {
        return "intermediateCatchEvent";
    }
}
