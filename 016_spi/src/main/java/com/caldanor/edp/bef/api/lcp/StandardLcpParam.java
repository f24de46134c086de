package com.caldanor.edp.bef.api.lcp;

/**
 * Parameters an LCP hands to the extensions of its manager.
 */
public class StandardLcpParam {
}
