/*
 * An abstract task base that only passes the model on to Activity's constructor.
 */
package com.caldanor.edp.pmf.bpmn.model;

public abstract class Task extends Activity
{
    public Task(BpmnModel model)
    {
        super(model);
    }
}
