/*
 * Parallel gateway with no members; all joining and forking is inherited.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

public class ParallelGatewayBehavior extends GatewayBehavior {

}
