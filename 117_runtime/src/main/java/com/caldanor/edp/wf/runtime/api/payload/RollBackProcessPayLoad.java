package com.caldanor.edp.wf.runtime.api.payload;

/**
 * The payload that rolls a process instance back.
 */
public class RollBackProcessPayLoad {
}
