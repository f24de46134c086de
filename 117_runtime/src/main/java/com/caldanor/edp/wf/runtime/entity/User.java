package com.caldanor.edp.wf.runtime.entity;

/**
 * A user a work item can be assigned to.
 */
public class User {
}
