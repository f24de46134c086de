package com.caldanor.edp.pmf.pvm;

/**
 * Event names used with ExecutionListener. Transition(destination, listener) registers its
 * listener under TAKE.
 */
public final class PvmExecutionListenerEvents
{
    // event names for activities //////////////////////////////////////////////////////////////////////////////

    /** event name for event "start" */
    public static final String START = "start";

    /** event name for event "end" */
    public static final String END = "end";

    // event names for transitions /////////////////////////////////////////////////////////////////////////////

    /** event name for event "take" */
    public static final String TAKE = "take";

}
