/*
 * Carries the package and class names joined into an executor's class name.
 */
package com.caldanor.edp.dxf.flows.spi.ieflowstep;

@lombok.Data
public class IEFlowsStepInfo {
    /**
     标识
    */

    private String id;

    /** 
     包名
    */

    private String packageInfo;

    /** 
     类名
    */

    private String classInfo;
}
