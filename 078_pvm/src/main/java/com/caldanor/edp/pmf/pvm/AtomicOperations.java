/*
 * Registry of atomic operations as static constants, each one instance shared by every caller. Any
 * per-run state therefore has to live on the execution passed to Execute. Abort operations are
 * typed IAbortAtomicOperation and the rest INormalAtomicOperation. Callers can tell the two kinds
 * apart by type, and PvmActivityInstance performs the start, end and transition-notify constants.
 */
package com.caldanor.edp.pmf.pvm;

import com.caldanor.edp.pmf.pvm.atomicoperation.Abort;
import com.caldanor.edp.pmf.pvm.atomicoperation.AbortNotifyEnd;
import com.caldanor.edp.pmf.pvm.atomicoperation.ActivityEnd;
import com.caldanor.edp.pmf.pvm.atomicoperation.ActivityExecute;
import com.caldanor.edp.pmf.pvm.atomicoperation.ActivityStart;
import com.caldanor.edp.pmf.pvm.atomicoperation.ProcessEnd;
import com.caldanor.edp.pmf.pvm.atomicoperation.ProcessStart;
import com.caldanor.edp.pmf.pvm.atomicoperation.TransitionEnd;
import com.caldanor.edp.pmf.pvm.atomicoperation.TransitionNotifyActivityEnd;
import com.caldanor.edp.pmf.pvm.atomicoperation.TransitionNotifyActivityStart;
import com.caldanor.edp.pmf.pvm.atomicoperation.TransitionStart;
import com.caldanor.edp.pmf.pvm.atomicoperation.TransitionTake;

public class AtomicOperations
{
    /** 
     中断
    */
    public static final IAbortAtomicOperation ABORT = new Abort();

    /**
     * The second abort-kind constant, typed like ABORT.
     */
    public static final IAbortAtomicOperation ABORT_NOTIFY_END = new AbortNotifyEnd();

    /** 
     通知活动启动
    */
    public static final INormalAtomicOperation ACTIVITY_START = new ActivityStart();

    /** 
     活动执行
    */
    public static final INormalAtomicOperation ACTIVITY_EXECUTE = new ActivityExecute();

    /** 
     结束活动
    */
    public static final INormalAtomicOperation ACTIVITY_END = new ActivityEnd();

    /** 
     结束流程
    */
    public static final INormalAtomicOperation PROCESS_END = new ProcessEnd();

    /** 
     流程启动
    */
    public static final INormalAtomicOperation PROCESS_START = new ProcessStart();

    /** 
     流转到开始活动
    */
    public static final INormalAtomicOperation TRANSITION_NOTIFY_ACTIVITY_START = new TransitionNotifyActivityStart();

    /** 
     流转到结束活动
    */
    public static final INormalAtomicOperation TRANSITION_NOTIFY_ACTIVITY_END = new TransitionNotifyActivityEnd();

    /**
     * A normal-kind operation, the counterpart of TRANSITION_END.
     */
    public static final INormalAtomicOperation TRANSITION_START = new TransitionStart();

    /** 
     流转
    */
    public static final INormalAtomicOperation TRANSITION_TAKE = new TransitionTake();

    /**
     * A normal-kind operation closing the transition constants.
     */
    public static final INormalAtomicOperation TRANSITION_END = new TransitionEnd();
}
