/*
 * Builds a process definition through chained calls. scopeStack holds the nesting, with the
 * definition at the bottom and the open activity on top; processElement is what Property writes
 * to; transition is non-null only between StartTransition and EndTransition and then receives
 * ExecutionListener calls. Destinations are kept as ids and resolved in BuildProcessDefinition, so
 * a transition may name an activity created later. CreateActivity and EndActivity must be called
 * in pairs.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.ArrayList;
import java.util.Stack;

public class PvmProcessDefinitionBuilder
{
    private PvmProcessDefinition processDefinition;
    private PvmElement processElement;
    private PvmTransition transition;
    /**
     * Each entry is a pair of the PvmTransition and its destination activity id, read back by
     * casting in BuildProcessDefinition.
     */
    private ArrayList<Object[]> unresolvedTransitions = new ArrayList<Object[]>();

    private java.util.Stack<PvmScope> scopeStack = new java.util.Stack<PvmScope>();


    public  PvmProcessDefinitionBuilder()
    {
        this(null);
    }

    public  PvmProcessDefinitionBuilder(String processElementId)
    {
        processDefinition = NewProcessDefinition(processElementId);
        scopeStack.push(processDefinition);
    }

    public final PvmProcessDefinitionBuilder Behavior(IPvmActivityBehavior activityBehaviour)
    {
        GetActivity().SetActivityBehavior(activityBehaviour);
        return this;
    }

    public final PvmProcessDefinition BuildProcessDefinition()
    {
        for (Object[] unresolvedTransition : unresolvedTransitions)
        {
            PvmTransition transition = (PvmTransition)unresolvedTransition[0];
            String destinationActivityId =(String)unresolvedTransition[1];
            // The search starts at the definition root, so a destination at any depth is found by
            // id; SetDestinationActivity then rejects one whose parent differs from the source's.
            PvmActivity destination = processDefinition.FindActivity(destinationActivityId);
            if (destination == null)
            {
                throw new PvmException(PvmExceptionCodes.PVM_0011.name(), "destination [%1$s] not found. (referenced from transition in [%2$s])", new String[] { destinationActivityId, transition.GetSourceActivity().GetElementId() },null);
            }
            transition.SetDestinationActivity(destination);
        }

        return processDefinition;
    }

    public final PvmProcessDefinitionBuilder CreateActivity(String id)
    {
        PvmActivity activity = scopeStack.peek().CreateActivity(id);
        scopeStack.push(activity);
        processElement = activity;
        // Clearing transition sends later ExecutionListener calls to the new activity.
        transition = null;
        return this;
    }

    public final PvmProcessDefinitionBuilder EndActivity()
    {
        // Popping makes the enclosing scope current again; with only the definition on the stack,
        // the pop empties it and peek throws EmptyStackException.
        scopeStack.pop();
        processElement = scopeStack.peek();
        transition = null;
        return this;
    }

    public final PvmProcessDefinitionBuilder EndTransition()
    {
        processElement = scopeStack.peek();
        transition = null;
        return this;
    }

    /**
     * 为当前转移线或当前活动添加监听者，监听的事件由eventName决定。
     */
    public final PvmProcessDefinitionBuilder ExecutionListener(String eventName, IPvmExecutionListener executionListener)
    {
        if (transition == null)
        {
            // With no open transition the listener goes to the top scope, which is the definition
            // itself when no activity is open.
            scopeStack.peek().AddExecutionListener(eventName, executionListener);
        }
        else
        {
            transition.AddExecutionListener(eventName, executionListener);
        }
        return this;
    }

    /**
     * 将当前活动设为流程定义的初始活动。
     */
    public final PvmProcessDefinitionBuilder Initial()
    {
        processDefinition.SetInitialActity(GetActivity());
        return this;
    }

    public final PvmProcessDefinitionBuilder Property(String name, Object value)
    {
        processElement.SetProperty(name, value);
        return this;
    }

    public final PvmProcessDefinitionBuilder StartTransition(String destinationActivityId)
    {
        return StartTransition(destinationActivityId, null);
    }

    public final PvmProcessDefinitionBuilder StartTransition(String destinationActivityId, String transitionId)
    {
        if (destinationActivityId == null)
        {
            throw new PvmException(PvmExceptionCodes.PVM_0012.name(), "destinationActivityId is null",null,null);
        }

        PvmActivity activity = GetActivity();
        // Example: inside activity "a", StartTransition("b") creates an outgoing transition t on
        // "a", records the pair of t and "b", and makes t the target of Property and
        // ExecutionListener until EndTransition.
        transition = activity.CreateOutgoingTransition(transitionId);

        unresolvedTransitions.add(new Object[] { transition, destinationActivityId });
        processElement = transition;
        return this;
    }

    public final PvmProcessDefinitionBuilder Transition(String destinationActivityId)
    {
        return Transition(destinationActivityId, null, null, null);
    }

    public final PvmProcessDefinitionBuilder Transition(String destinationActivityId, IPvmExecutionListener executionListener)
    {
        // The listener is bound to the take event, the event named for transitions.
        return Transition(destinationActivityId, null, PvmExecutionListenerEvents.TAKE, executionListener);
    }

    public final PvmProcessDefinitionBuilder Transition(String destinationActivityId, String transitionId)
    {
        return Transition(destinationActivityId, transitionId, null, null);
    }

    public final PvmProcessDefinitionBuilder Transition(String destinationActivityId, String transitionId, String eventName, IPvmExecutionListener executionListener)
    {
        // Start and end are paired here, so afterwards the source activity is current again and
        // more transitions can be added to it.
        StartTransition(destinationActivityId, transitionId);
        if (executionListener != null)
        {
            ExecutionListener(eventName, executionListener);
        }
        EndTransition();
        return this;
    }

    protected PvmProcessDefinition NewProcessDefinition(String processElementId)
    {
        return new PvmProcessDefinition(processElementId);
    }

    private PvmActivity GetActivity()
    {
        // Assumes an activity is on top, that is, a CreateActivity without its matching
        // EndActivity yet.
        return (PvmActivity)scopeStack.peek();
    }
}
