package com.caldanor.edp.bef.api.action.determination;

/**
 * Context of a determination run before a retrieve.
 */
public interface IBeforeRetrieveDtmContext extends IDeterminationContext {
}
