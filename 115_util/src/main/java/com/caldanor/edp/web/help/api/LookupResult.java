package com.caldanor.edp.web.help.api;

/**
 * Result of a help (lookup) request.
 */
public class LookupResult {
}
