package com.caldanor.edp.bef.api.be;

/**
 * Entry of a business entity's own actions.
 */
public interface IBEService {
}
