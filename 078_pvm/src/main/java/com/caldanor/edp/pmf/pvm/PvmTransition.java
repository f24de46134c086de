/*
 * A directed edge between two activities of a process model. The source must be set before the
 * destination, and SetDestinationActivity accepts only an activity with the same parent as the
 * source, then adds this transition to that activity's incoming list.
 */
package com.caldanor.edp.pmf.pvm;

public class PvmTransition extends PvmElement
{
    private PvmActivity sourceActivity;
    private PvmActivity destinationActivity;
    private String sourceExecutionId;

    public PvmTransition(String elementId, PvmProcessDefinition processDefinition)
    {
        super(elementId, processDefinition);
    }

    public final PvmActivity GetDestinationActivity()
    {
        return destinationActivity;
    }

    public final PvmActivity GetSourceActivity()
    {
        return sourceActivity;
    }

    public final void SetDestinationActivity(PvmActivity value)
    {
        if(GetSourceActivity()==null)
        {
            throw new PvmException(PvmExceptionCodes.PVM_0014.name(), "source activity is null.",null,null);
        }
        if (value == null)
        {
            throw new PvmException(PvmExceptionCodes.PVM_0015.name(), "destination activity is null.",null,null);
        }

        // Parents are compared by reference, so source and destination must be siblings in one
        // scope. Example: "a" and "b" both directly under the definition pass; "b" nested inside
        // "a" fails.
        if (value.GetParent() == GetSourceActivity().GetParent())
        {
            destinationActivity = value;
            destinationActivity.GetIncomingTransitions().add(this);
        }
        else
        {
            throw new PvmException(PvmExceptionCodes.PVM_0016.name(), "转移线的目标活动和源活动必须具有相同的父级。",null,null);
        }
    }

    public final void SetSourceActivity(PvmActivity value)
    {
        sourceActivity = value;
    }

    public final String GetSourceExecutionId()
    {
        return sourceExecutionId;
    }

    public final  void SetSourceExecutionId(String value)
    {
        sourceExecutionId = value;
    }
}
