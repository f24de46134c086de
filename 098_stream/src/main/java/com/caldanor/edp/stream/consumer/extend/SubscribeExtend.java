/*
 * Picks the service unit that receives log-feedback messages for the current tenant and builds the
 * input stream binding for it. getLogFeedbackStreamBinding chooses the unit from the enabled
 * service units, their database connections and a per-tenant cache entry, then calls
 * getStreamBinding to build the channel. The cache holds a JSON map keyed by service unit, and
 * only its keys are read back. Any failure along the way is rethrown as
 * EventStreamRuntimeException.
 */
package com.caldanor.edp.stream.consumer.extend;

import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.common.entity.Isolation;
import com.caldanor.edp.stream.common.entity.StreamMessageHandler;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.common.utils.EventStreamCacheUtil;
import com.caldanor.edp.stream.config.StreamBinding;
import com.caldanor.edp.stream.config.StreamBindingsGetter;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubscribeExtend {
    private static final Logger logger = LoggerFactory.getLogger(SubscribeExtend.class);

    public StreamBinding getLogFeedbackStreamBinding() {
        try {
            String value = "";
            StreamBinding binding = null;
            // The cache key is per tenant, so each tenant keeps its own choice of service unit.
            String key = "EBSLogFeedback" + CAFContext.current.getTenantId();

            //从集群表中获取服务单元的集合
            List<String> serviceUnits = CommonUtil.getEnabledServiceUnits();
            // 当服务单元为空或包含eb服务单元时直接返回
            if (serviceUnits == null || serviceUnits.isEmpty())
                return null;
            // No binding is returned when no unit is enabled or when "eb" is among the enabled
            // units.
            if (serviceUnits.contains("eb"))
                return null;

            //获取消息发到那个服务单元中去。
            Collections.sort(serviceUnits);
            // Stays empty unless some unit has a non-empty database connection. For example,
            // sorted units ["bf", "sc"] where "bf" has no connection give su = "sc".
            String su = "";
            for (String suStr : serviceUnits) {// 选择按名称排序后第一个有数据库连接的服务单元
                String dbConnection = CommonUtil.getDbConnection(suStr);
                if (dbConnection != null && !dbConnection.isEmpty()) {
                    su = suStr;
                    break;
                }
            }
            if(su.isEmpty()) {
                return null;
            }

            //查找缓存中是否有值
            value = EventStreamCacheUtil.getInstance().getCache(key, String.class);
            Map<String, String> suMap = new HashMap<String, String>();
            // A null or empty cache value falls through to the else branch, which records su as
            // the first map entry.
            if (value != null && !value.isEmpty()) {
                suMap = JSONSerializer.deserialize(value, Map.class, String.class, String.class);
                if (suMap != null) {
                    boolean flag = false;
                    for (String suStr : serviceUnits) {
                        // Walks the units in sorted order and reuses the first one already present
                        // in the cached map. That unit can differ from su, since the
                        // database-connection test is not applied here.
                        if (suMap.containsKey(suStr)) {// 缓存中已有的服务单元沿用其绑定
                            binding = getStreamBinding(suStr);
                            flag = true;
                            break;
                        }
                    }
                    // Adds su to the cached map and writes the map back, so the next call with the
                    // same units finds su in the cache.
                    if (!flag) {// 缓存中没有可用的服务单元，为选中的服务单元创建新的绑定
                        suMap.put(su, "EBSLogFeedbackOutput" + su);
                        EventStreamCacheUtil.getInstance().setCache(key, JSONSerializer.serialize(suMap));
                        binding = getStreamBinding(su);
                    }
                }
            } else {// 缓存中没有值
                suMap.put(su, "EBSLogFeedbackOutput" + su);
                EventStreamCacheUtil.getInstance().setCache(key, JSONSerializer.serialize(suMap));
                binding = getStreamBinding(su);
            }
            return binding;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SubscribeExtend_Error,"getLogFeedbackStreamBinding exception", e);
        }
    }

    /**
     * Builds the tenant-isolated system input channel for one unit. For unit "bf" the id is
     * "EBSLogFeedbackInputbf", the destination is "EBSLogFeedbackOutputbf" and the group is
     * "bfEBSLogFeedbackInputbf".
     */
    private StreamBinding getStreamBinding(String serviceUnit) {
        try {
            MessageChannel messageChannel = new MessageChannel();

            messageChannel.setId("EBSLogFeedbackInput" + serviceUnit);
            messageChannel.setDestination("EBSLogFeedbackOutput" + serviceUnit);
            messageChannel.setMessageGroup(serviceUnit + messageChannel.getId());
            // Received messages go to the process method of the bean named
            // eventLocalLogCleanManager; the handler is stored on the channel as JSON.
            StreamMessageHandler handler = StreamMessageHandler.beanCalleeHandler("eventLocalLogCleanManager",
                "process");
            messageChannel.setHandler(JSONSerializer.serialize(handler));

            messageChannel.setDirection("input");
            messageChannel.setServiceUnit(serviceUnit);
            messageChannel.setIsolation(Isolation.TENANT);
            messageChannel.setSys(true);
            StreamBinding streamBinding = StreamBindingsGetter.toInputStreamBinding(messageChannel);
            // A received message is attempted up to 3 times in all.
            streamBinding.setMaxAttempts(3);
            return streamBinding;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SubscribeExtend_Error,"getStreamBinding exception", e);
        }
    }
}
