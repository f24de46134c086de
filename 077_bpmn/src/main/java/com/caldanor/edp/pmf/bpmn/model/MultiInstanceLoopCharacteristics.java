/*
 * Concrete loop characteristics element whose only addition is the XML local name
 * multiInstanceLoopCharacteristics.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 多实例循环特征
 
*/
public class MultiInstanceLoopCharacteristics extends LoopCharacteristics {
    public MultiInstanceLoopCharacteristics(BpmnModel model) {
        super(model);
    }

    @Override
    public String getXmlLocalName() {
        return "multiInstanceLoopCharacteristics";
    }
}
