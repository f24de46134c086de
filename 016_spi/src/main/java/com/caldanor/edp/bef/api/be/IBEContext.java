package com.caldanor.edp.bef.api.be;

/**
 * Context of a root row of a business entity.
 */
public interface IBEContext extends IBENodeEntityContext {
}
