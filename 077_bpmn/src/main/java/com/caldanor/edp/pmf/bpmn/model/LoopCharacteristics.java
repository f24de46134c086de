/*
 * Abstract loop characteristics element that adds only a model-bound constructor.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 循环的特征
 
*/
public abstract class LoopCharacteristics extends BaseElement {
    public LoopCharacteristics(BpmnModel model) {
        super(model);
    }
}
