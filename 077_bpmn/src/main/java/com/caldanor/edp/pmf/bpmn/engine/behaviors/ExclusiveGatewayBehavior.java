package com.caldanor.edp.pmf.bpmn.engine.behaviors;

/**
 * Implementation of ExclusiveGateway behavior.
 */
public class ExclusiveGatewayBehavior extends GatewayBehavior {
}
