/*
 * Defines the error code strings that are passed to EventStreamRuntimeException, as ClazzUtil does
 * with StreamCommon_ClazzUtil_Error. Each code is built by
 * StringExtensionsUtil.generateExceptionCode from the shared prefix, a four-digit number and the
 * shared suffix. The first digit of the number matches the name prefix of the field: 0 and 1 for
 * Event_, 2 for EventCenter_, 3 and 4 for Stream_, 5 for StreamCenter_ and 6 for StreamCommon_.
 * Each number appears only once in the class, so each code string is distinct.
 */
package com.caldanor.edp.stream.common.exception;

public class ExceptionCodeDefineUtil {
    /**
     * prefix and suffix are compile-time constants, so the field initializers below can use them
     * whatever their order. Changing either one changes every code in the class at once.
     */
    private static final String prefix = "GSP_DIP_EBS_";
    private static final String suffix = "";

    /**
     * These fields call a method, so they are not compile-time constants. They are computed when
     * this class is initialized, and other classes read them at run time instead of copying them
     * in. For example, Event_Publish_Error is the prefix, then 0000, then the suffix.
     */
    public static final String Event_Publish_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0000", suffix);
    public static final String Event_PublishByDimension_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0001", suffix);
    public static final String Event_SyncPublish_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0002", suffix);
    public static final String Event_BizEventNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0003", suffix);
    public static final String Event_RecordEventlog_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0004", suffix);
    public static final String Event_ProducerServicePublish_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0005", suffix);
    public static final String Event_CommonEventNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0006", suffix);
    public static final String Event_CommonEventIDNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0007", suffix);
    public static final String Event_CommonEventBodyNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0008", suffix);
    public static final String Event_Initialization_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0009", suffix);
    public static final String Event_CallMessageQueue_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0010", suffix);
    public static final String Event_Process_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0011", suffix);
    public static final String Event_Dimensions_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0012", suffix);
    public static final String Event_RoutingKey_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0013", suffix);
    public static final String Event_DimensionProcess_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0014", suffix);
    public static final String Event_SynchronousExecution_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0015", suffix);
    public static final String Event_ReceiveCallback_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0016", suffix);
    public static final String Event_EventHandlerRpc_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0017", suffix);
    public static final String Event_RpcEventStreamCenter_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0018", suffix);
    public static final String Event_EventStreamManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0019", suffix);
    public static final String Event_EventProducerAsyncCallAgile_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0020", suffix);
    /**
     * 0021 is the highest number in the 0 block, so a new Event_ code in this block would take
     * 0022.
     */
    public static final String Event_EventPublishLogOperation_Error = StringExtensionsUtil.generateExceptionCode(prefix, "0021", suffix);

    /**
     * The 1 block runs from 1000 to 1010 with no gaps, but the fields are not declared in numeric
     * order. Check the whole block before you choose a number.
     */
    public static final String Event_ExecuteConsumption_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1000", suffix);
    public static final String Event_GetEventSubscriber_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1001", suffix);
    public static final String Event_EventHandlerActuator_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1002", suffix);
    public static final String Event_EventHandlerEventNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1003", suffix);
    public static final String Event_EventHandler_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1004", suffix);
    public static final String Event_SubscriberIdNull_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1005", suffix);
    public static final String Event_AddEventHandlerLog_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1006", suffix);
    /**
     * 1010 is declared here, ahead of 1007 and 1008.
     */
    public static final String Event_EventSubscribeServiceImpl_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1010", suffix);
    public static final String Event_EventLocalLogCleanManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1007", suffix);
    public static final String Event_EventHandleLogOperation_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1008", suffix);

    /**
     * 1009 stands apart from the others but belongs to the same block. With 1000 to 1010 all
     * taken, the next free number here is 1011.
     */
    public static final String Event_EventHandlerUtils_Error = StringExtensionsUtil.generateExceptionCode(prefix, "1009", suffix);


    /**
     * The EventCenter_ codes use 2000 to 2010 without gaps, so the next free number is 2011.
     */
    public static final String EventCenter_RPCService_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2000", suffix);
    public static final String EventCenter_BizEventManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2001", suffix);
    public static final String EventCenter_EventStreamCacheManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2002", suffix);
    public static final String EventCenter_EventRegisterServiceListener_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2003", suffix);
    public static final String EventCenter_EventRegisterService_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2004", suffix);
    public static final String EventCenter_EventLogManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2005", suffix);
    public static final String EventCenter_EventManualHandleManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2006", suffix);
    public static final String EventCenter_EventGlobalConfigManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2007", suffix);
    public static final String EventCenter_RabbitmqMonitorManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2008", suffix);
    public static final String EventCenter_EventCenterLogCleanManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2009", suffix);
    public static final String EventCenter_EventCenterLogArchiveManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "2010", suffix);

    /**
     * The Stream_ names share two blocks. Send-related entries use 3000 to 3003, so the next free
     * number there is 3004.
     */
    public static final String Stream_Send_Error = StringExtensionsUtil.generateExceptionCode(prefix, "3000", suffix);
    public static final String Stream_SendExcute_Error = StringExtensionsUtil.generateExceptionCode(prefix, "3001", suffix);
    public static final String Stream_RPCClient_Error = StringExtensionsUtil.generateExceptionCode(prefix, "3002", suffix);
    public static final String Stream_SendMQ_Error = StringExtensionsUtil.generateExceptionCode(prefix, "3003", suffix);


    /**
     * Consumer and subscribe entries use 4000 to 4003, so the next free number is 4004.
     */
    public static final String Stream_Consumer_Error = StringExtensionsUtil.generateExceptionCode(prefix, "4000", suffix);
    public static final String Stream_Subscribe_Error = StringExtensionsUtil.generateExceptionCode(prefix, "4001", suffix);
    public static final String Stream_MessageStreamConsumer_Error = StringExtensionsUtil.generateExceptionCode(prefix, "4002", suffix);
    public static final String Stream_SubscribeExtend_Error = StringExtensionsUtil.generateExceptionCode(prefix, "4003", suffix);

    /**
     * StreamCenter_ uses 5000 to 5002, so the next free number is 5003.
     */
    public static final String StreamCenter_RPCService_Error = StringExtensionsUtil.generateExceptionCode(prefix, "5000", suffix);
    public static final String StreamCenter_ChannelService_Error = StringExtensionsUtil.generateExceptionCode(prefix, "5001", suffix);
    public static final String StreamCenter_StreamCenterManager_Error = StringExtensionsUtil.generateExceptionCode(prefix, "5002", suffix);


    /**
     * StreamCommon_ uses 6000 to 6003. ClazzUtil raises all of its exceptions with 6001,
     * StreamCommon_ClazzUtil_Error.
     */
    public static final String StreamCommon_StreamBindingGetter_Error = StringExtensionsUtil.generateExceptionCode(prefix, "6000", suffix);
    public static final String StreamCommon_ClazzUtil_Error = StringExtensionsUtil.generateExceptionCode(prefix, "6001", suffix);
    public static final String StreamCommon_ComponentUtil_Error = StringExtensionsUtil.generateExceptionCode(prefix, "6002", suffix);
    public static final String StreamCommon_CommonUtil_Error = StringExtensionsUtil.generateExceptionCode(prefix, "6003", suffix);


}
