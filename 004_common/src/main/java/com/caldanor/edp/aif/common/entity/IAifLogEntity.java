/*
 * Contract for a log record that stores one message as JSON text together with the context it was
 * written in. Besides the time, level and code location, it carries ids that tie the entry to
 * business events, flowcharts, processes, rules, actions and their instances. It also carries
 * thread, session, user and tenant ids. Every id is a plain String.
 */
package com.caldanor.edp.aif.common.entity;

import java.time.OffsetDateTime;

public interface IAifLogEntity extends IEntity {
    /** 
     日志内容

     Message的JSON格式
    */
    String getContent();

    void setContent(String value);

    /** 
     链路ID

      每个服务端接口对应一个唯一值，用来串联接口日志及其内部子接口日志，便于查询
    */
    String getTrackingTag();

    void setTrackingTag(String value);

    /** 
     日志时间

    */
    OffsetDateTime getLogTime();

    /**
     * OffsetDateTime keeps the UTC offset with the local time, so the instant of each entry stays
     * unambiguous.
     */
    void setLogTime(OffsetDateTime value);

    /** 
     日志等级
     DEBUG;INFO;WARN;ERROR;FATAL

    */
    String getLogLevel();

    /**
     * Typed as a free string; the five listed levels are documented here but not enforced by this
     * type.
     */
    void setLogLevel(String value);

    /** 
     服务编号

    */
    String getSuCode();

    void setSuCode(String value);

    /** 
     类名

      系统后台类名
    */
    String getClassName();

    void setClassName(String value);

    /** 
     方法名称

    */
    String getMethodName();

    void setMethodName(String value);

    /** 
     日志触发点

    */
    String getLogPoint();

    void setLogPoint(String value);

    /** 
     业务事件Id

    */
    String getBizEventId();

    void setBizEventId(String value);

    /** 
     业务流程定义Id(创建项目)

    */
    String getBifCpId();

    /**
     * The Cp and Wp variants keep the flowchart id for the creation side apart from the one for
     * the writeback side.
     */
    void setBifCpId(String value);

    /** 
     业务流程定义Id(回写项目)

    */
    String getBifWpId();

    void setBifWpId(String value);

    /** 
     源数据生成流程Id

    */
    String getCreationProcessId();

    void setCreationProcessId(String value);

    /** 
     回写流程Id

    */
    String getWritebackProcessId();

    void setWritebackProcessId(String value);

    /** 
     流程实例Id

    */
    String getProcessInstanceId();

    void setProcessInstanceId(String value);

    /** 
     源数据生成规则Id(创建项目)

    */
    String getCreationRuleId();

    void setCreationRuleId(String value);

    /** 
     回写规则Id(回写项目)

    */
    String getWritebackRuleId();

    void setWritebackRuleId(String value);

    /** 
     规则实例Id

    */
    String getRuleInstanceId();

    void setRuleInstanceId(String value);

    /** 
     业务操作Id

    */
    String getBizActionId();

    void setBizActionId(String value);

    /** 
     线程Id

    */
    String getThreadId();

    void setThreadId(String value);

    /** 
     会话Id

    */
    String getSessionId();

    void setSessionId(String value);

    /** 
     业务Id

    */
    String getBizContextId();

    void setBizContextId(String value);

    /** 
     用户编号

    */
    String getUserId();

    void setUserId(String value);

    /** 
     租户编号

    */
    String getTenantId();

    void setTenantId(String value);

    /** 
     标签

     用来指定日志作用，格式（json数组）：["key1","key2"]
    */
    String getTag();

    void setTag(String value);
}
