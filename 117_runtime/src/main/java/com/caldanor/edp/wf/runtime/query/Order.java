package com.caldanor.edp.wf.runtime.query;

/**
 * The order of a paged query.
 */
public class Order {
}
