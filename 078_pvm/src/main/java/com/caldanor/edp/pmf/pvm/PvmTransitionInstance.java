/*
 * The execution of one transition, recording the transition, the ids of the activity instances it
 * leaves and reaches, and the id of the transition instance that aborted it. Take hands the take
 * operation to the owning process instance; the id fields are only stored here and filled by
 * callers.
 */
package com.caldanor.edp.pmf.pvm;

public class PvmTransitionInstance extends PvmExecution implements IPvmTransitionInstance
{
    private PvmTransition transition;
    private String sourceActivityInstanceId;
    private String destinationActivityInstanceId;

    /**
     * 发生异常中断的转移线流程的实例标识。
     */
    private String abortByTransitionInstanceId;

    public final String GetDestinationActivityInstanceId()
    {
        return destinationActivityInstanceId;
    }

    public final String GetSourceActivityInstanceId()
    {
        return sourceActivityInstanceId;
    }

    @Override
    public final PvmTransition GetTransition()
    {
        return transition;
    }

    @Override
    public final void Take()
    {
        // The operation is queued on the process instance, so when called while another operation
        // runs it waits until that one returns.
        PerformOperation(AtomicOperations.TRANSITION_TAKE);
    }

    public final String GetAbortByTransitionInstanceId()
    {
        return abortByTransitionInstanceId;
    }

    public final void SetAbortByTransitionInstanceId(String transitionInstanceId)
    {
        abortByTransitionInstanceId=transitionInstanceId;
    }

    public final void SetDestinationActivityInstanceId(String value)
    {
        destinationActivityInstanceId = value;
    }

    public final void SetSourceActivityInstanceId(String value)
    {
        sourceActivityInstanceId = value;
    }

    public void SetTransition(PvmTransition value)
    {
        transition = value;
    }
}
