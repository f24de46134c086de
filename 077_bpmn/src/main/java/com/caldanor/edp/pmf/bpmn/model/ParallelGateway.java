/*
 * Parallel gateway element whose incoming and outgoing gateway types are both fixed at Parallel,
 * and which serializes as parallelGateway. Its static block registers CLR_TYPE_ID with this class
 * when the class is initialized.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 并行网关
 
*/
public class ParallelGateway extends Gateway {
    public static final String CLR_TYPE_ID = "bpmn.ParallelGateway";

    static {
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, ParallelGateway.class);
    }

    public ParallelGateway(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    /** 
     获取或设置进入网关的网关类型
    */
    @Override
    public GatewayType getIncomingGatewayType() {
        return GatewayType.Parallel;
    }

    /**
     * Both setters ignore their argument, so the types stay fixed at Parallel.
     */
    @Override
    public void setIncomingGatewayType(GatewayType value) {
    }

    /** 
     获取或设置离开网关的网关类型
    */
    @Override
    public GatewayType getOutgoingGatewayType() {
        return GatewayType.Parallel;
    }

    @Override
    public void setOutgoingGatewayType(GatewayType value) {
    }

    /** 
     获取 XML 本地名
    */
    @Override
    public final String getXmlLocalName() {
        return "parallelGateway";
    }
}
