package com.caldanor.edp.pmf.bpmn.model;

/**
 流程模型常量。
*/
public final class BpmnModelConstants {
  /**
   Bpmn Xml 命名空间。
  */
  public static final String BPMN_NAMESPACE_URI = "http://www.omg.org/spec/BPMN/20100524/MODEL";
  /**
   Bpmn Xml 命名空间前缀。
  */
  public static final String BPMN_NAMESPACE_PREFIX = "";

  /**
   Bpmn 模型拓展 XML 命名空间。
  */
  public static final String BPMN_MEX_NAMESPACE_URI = "http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend";
  /**
   Bpmn 模型拓展 XML 命名空间前缀。
  */
  public static final String BPMN_MEX_NAMESPACE_PREFIX = "mex";
  /**
   Bpmn 模型序列化 XML 命名空间。
  */
  public static final String CLR_NAMESPACE_URI = "http://www.caldanor.com/gsp/bpm/201608//serialize4clr";
  /**
   Bpmn 模型序列化 XML 命名空间前缀。
  */
  public static final String CLR_NAMESPACE_PREFIX = "clr";
  /**
   类型 ID 。
  */
  public static final String CLR_TYPEID = "typeId";
  /**
   GSP Xml 命名空间。
  */
  public static final String GSP_NAMESPACE_URI = "http://www.caldanor.com/gsp/bpm/201608";
  /**
   GSP XML 命名空间前缀。
  */
  public static final String GSP_NAMESPACE_PREFIX = "gsp";
  /**
   BPMN 图形元素 Xml 命名空间。
  */
  public static final String BPMNDI_NAMESPACE_URI = "http://www.omg.org/spec/BPMN/20100524/DI";
  /**
   BPMN 图形元素 Xml 命名空间前缀。
  */
  public static final String BPMNDI_NAMESPACE_PREFIX = "bpmndi";
  /**
   BPMN 图形元素拓展 Xml 命名空间。
  */
  public static final String OMGDC_NAMESPACE_URI = "http://www.omg.org/spec/DD/20100524/DC";
  /**
   BPMN 图形元素拓展 Xml 命名空间前缀。
  */
  public static final String OMGDC_NAMESPACE_PREFIX = "omgdc";
  /**
   BPMN 图形元素拓展 Xml 命名空间。
  */
  public static final String OMGDI_NAMESPACE_URI = "http://www.omg.org/spec/DD/20100524/DI";
  /**
   BPMN 图形元素拓展 Xml 命名空间前缀。
  */
  public static final String OMGDI_NAMESPACE_PREFIX = "omgdi";
}
