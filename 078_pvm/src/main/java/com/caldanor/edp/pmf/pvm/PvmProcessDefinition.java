/*
 * Serves as the root scope of a process model and as its own definition, and creates instances
 * only after checking that an initial activity exists and sits directly under this definition.
 */
package com.caldanor.edp.pmf.pvm;

public class PvmProcessDefinition extends PvmScope
{
    private PvmActivity initialActity;

    public PvmProcessDefinition(String processElementId)
    {
        super(processElementId, null);
        // The constructor cannot pass this to super, so null goes up and the self-reference is
        // assigned right after.
        SetProcessDefinition(this);
    }

    public IPvmProcessInstance CreateProcessInstance()
    {
        if (GetInitialActity() == null)
        {
            throw new PvmException(PvmExceptionCodes.PVM_0009.name(), "Process [%1$s] has no default start activity.", new String[] { GetElementName() },null );
        }
        if(!(GetInitialActity().GetParent() instanceof PvmProcessDefinition))
        {
            throw new PvmException(PvmExceptionCodes.PVM_0010.name(), "流程的开始活动不能是其他活动的子活动。", null, null);
        }

        // NewProcessInstance is the subclass hook; the new instance points at itself as its own
        // process instance and is not started here.
        PvmProcessInstance processInstance = NewProcessInstance();
        processInstance.SetProcessDefinition(this);
        processInstance.SetProcessInstance(processInstance);

        return processInstance;
    }

    public final PvmActivity GetInitialActity()
    {
        return initialActity;
    }

    public final void SetInitialActity(PvmActivity value)
    {
        initialActity = value;
    }

    protected PvmProcessInstance NewProcessInstance()
    {
        return new PvmProcessInstance();
    }
}
