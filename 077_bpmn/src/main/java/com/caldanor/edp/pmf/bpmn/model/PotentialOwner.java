/*
 * Abstract performer that fixes the XML local name to potentialOwner, and declares it final so
 * subclasses cannot change it.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 潜在所有者
 
*/
public abstract class PotentialOwner extends Performer {
    public PotentialOwner(BpmnModel model) {
        super(model);
    }

    /** 
     获取 XML 本地名
     
    */
    @Override
    public final String getXmlLocalName() {
        return "potentialOwner";
    }
}
