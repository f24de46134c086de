package com.caldanor.edp.wf.runtime.api.payload;

/**
 * The payload that resumes a process instance.
 */
public class ResumeProcessPayload {
}
