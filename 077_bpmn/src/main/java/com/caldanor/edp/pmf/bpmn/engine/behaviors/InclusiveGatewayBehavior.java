/*
 * Inclusive gateway relying entirely on inherited flow-node entry and exit routing.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

public class InclusiveGatewayBehavior  extends GatewayBehavior {
}
