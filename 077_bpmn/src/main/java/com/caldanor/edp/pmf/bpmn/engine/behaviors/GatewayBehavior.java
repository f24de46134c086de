/*
 * Common base for gateways; adds nothing to inherited flow-node routing.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

public abstract class GatewayBehavior extends FlowNodeBehavior {
}
