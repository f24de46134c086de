/*
 * Names a function instance with its assembly and class; Lombok adds accessors.
 */
package com.caldanor.edp.svc.expression.api.entities;

import lombok.Data;

@Data
public class FunctionInstance {
	private String instanceName;
	private String assemblyName;
	private String className;
}
