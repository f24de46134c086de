package com.caldanor.edp.wf.runtime.entity;

/**
 * An addendum (attachments and the like) to a work-item action.
 */
public class Addendum {
}
