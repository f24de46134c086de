package com.caldanor.edp.wf.runtime.entity;

/**
 * An organization that scopes the users a work item can be assigned to.
 */
public class Organization {
}
