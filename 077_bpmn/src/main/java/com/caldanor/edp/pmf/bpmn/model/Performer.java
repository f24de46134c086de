/*
 * Abstract resource role that adds only a model-bound constructor.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 执行者（表示由资源来实现任务的执行）
 
*/
public abstract class Performer extends ResourceRole {
    public Performer(BpmnModel model) {
        super(model);
    }
}
