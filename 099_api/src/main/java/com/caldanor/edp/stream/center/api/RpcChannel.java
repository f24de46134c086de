package com.caldanor.edp.stream.center.api;

import java.util.List;
import java.util.Map;

/**
 * Every method declares Exception, so callers must catch or rethrow a checked failure. The batch
 * form keys its map by MessageChannel, whose equals and hashCode cover all fields, so a key must
 * not change once in the map.
 */
public interface RpcChannel {
    /**
     * 注册通道订阅关系
     * @param messageChannel
     * @param receivers
     * @throws Exception
     */
    void registerSubscription(MessageChannel messageChannel, List<MessageChannel> receivers) throws Exception;

    /**
     * 批量注册通道订阅关系
     * @param subscriptionMap
     * @throws Exception
     */
    String registerSubscription(Map<MessageChannel,List<MessageChannel>> subscriptionMap)throws Exception;

    /**
     * 按照direction和serviceUnit查询
     * @param direction
     * @param serviceUnits
     * @throws Exception
     */
    List<MessageChannel> findByDirectionAndServiceUnits(String direction,List<String> serviceUnits)throws Exception;

    /**
     * 按照channelId和serviceUnit查询
     * @throws Exception
     */
    MessageChannel findByChannelIdAndServiceUnit(String channelId, String serviceUnit)throws Exception;

    /**
     * 根据ChannelId删除
     * @param channelId
     * @throws Exception
     */
    void deleteChannelById(String channelId)throws Exception;

    /**
     * 根据ChannelIdList删除
     * @param channelIdList
     * @throws Exception
     */
    void deleteChannelByIdList(List<String> channelIdList)throws Exception;

    /**
     * 根据消息通道Id获取消息通道配置
     * @param channelId
     * @return
     * @throws Exception
     */
    MessageChannel getMessageChannelById(String channelId)throws Exception;
}
