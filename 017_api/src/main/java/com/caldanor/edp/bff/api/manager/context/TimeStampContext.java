package com.caldanor.edp.bff.api.manager.context;

/**
 * Time stamps a VO manager keeps between requests.
 */
public class TimeStampContext {
}
