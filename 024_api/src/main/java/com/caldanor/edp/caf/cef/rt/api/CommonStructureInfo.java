package com.caldanor.edp.caf.cef.rt.api;

/**
 * Summary of a common structure.
 */
public class CommonStructureInfo {
}
