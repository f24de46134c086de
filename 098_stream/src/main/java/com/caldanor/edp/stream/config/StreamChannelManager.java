/*
 * Reads message-channel definitions cached per tenant as JSON maps from channel id to
 * MessageChannel, one map per service unit plus a shared "other" map. getChannels builds the cache
 * key from the map name and the current tenant id and deserializes the cached text. The public
 * methods use it to find a single channel by id, preferring the current service unit's map, or to
 * collect all input-direction channels for a list of service units. Errors are rethrown as
 * EventStreamRuntimeException.
 */
package com.caldanor.edp.stream.config;

import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.EventStreamCacheUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StreamChannelManager {
    /**
     * Map name searched after, or instead of, a service unit's own map.
     */
    private static final String OTHER_CHANNEL = "other_Channel";
    /**
     * Appended to a lowercased service unit name to form its map name, e.g. "SCM" becomes
     * "scm_Channel".
     */
    private static final String CHANNEL_SUFFIX = "_Channel";

    /**
     * 根据ChannelID获取内存中对应Channel
     *
     * @param channelId
     * @return
     */
    public static MessageChannel getMessageChannel(String channelId) {

        // With a current service unit in the context, its map is tried first and the other map
        // only when the id is missing there; without one, only the other map is searched. Returns
        // null when neither holds the id.
        try {
            MessageChannel messageChannel = null;
            if (CAFContext.current.getCurrentSU() != null && !CAFContext.current.getCurrentSU().isEmpty()) {
                String key = CAFContext.current.getCurrentSU().toLowerCase() + CHANNEL_SUFFIX;
                Map<String, MessageChannel> channels = getChannels(key);
                messageChannel = convertChannel(channels, channelId);
                if (messageChannel == null) {
                    channels = getChannels(OTHER_CHANNEL);
                    messageChannel = convertChannel(channels, channelId);
                }
            } else {
                Map<String, MessageChannel> channels = getChannels(OTHER_CHANNEL);
                messageChannel = convertChannel(channels, channelId);
            }

            return messageChannel;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendExcute_Error, "getMessageChannel exception", e);
        }
    }

    private static MessageChannel convertChannel(Map<String, MessageChannel> channels, String channelId) {
        try {
            MessageChannel messageChannel = null;
            // Yields null for a null or empty map or an unknown id.
            if (channels != null && channels.size() > 0 && channels.containsKey(channelId)) {
                messageChannel = channels.get(channelId);
            }
            return messageChannel;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendExcute_Error, "convertChannel exception", e);
        }
    }

    /**
     * 获取内存中所有输入Chanenl
     *
     * @param serviceUnits
     * @return
     */

    public static List<MessageChannel> getAllInputChannel(List<String> serviceUnits) {
        // Channels from each listed service unit's map come first, then qualifying ones from the
        // other map; a null or empty list still yields the other map's "*" channels.
        List<MessageChannel> channelList = new ArrayList<>();
        try {
            if (serviceUnits != null && serviceUnits.size() > 0) {
                for (String su : serviceUnits) {
                    String serviceUnit = su.toLowerCase();
                    Map<String, MessageChannel> channels = getChannelsByserviceUnit(serviceUnit);
                    // getInputChannel returns null for an empty map, so this check keeps addAll
                    // from receiving null.
                    if (channels != null && channels.size() > 0) {
                        channelList.addAll(getInputChannel(channels));
                    }
                }
            }

            channelList.addAll(getOtherInputChannel(serviceUnits));

            return channelList;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "convertChannels exception", e);
        }
    }

    /**
     * 根据服务单元获取内存中所有Chanenl
     *
     * @param serviceUnit
     * @return
     */
    public static Map<String, MessageChannel> getChannelsByserviceUnit(String serviceUnit) {
        try {
            String key = serviceUnit.toLowerCase() + CHANNEL_SUFFIX;
            return getChannels(key);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "getMessageChannelsByserviceUnit exception", e);
        }
    }

    /**
     * 获取Other服务单元内存中的输入Chanenl
     *
     * @param serviceUnits
     * @return
     */
    public static List<MessageChannel> getOtherInputChannel(List<String> serviceUnits) {
        // From the other map's input channels, keeps those whose service unit is "*" and adds the
        // "eb" or "rri" ones (case-insensitive) only when that unit appears in serviceUnits. A
        // unit listed twice adds its channels twice.
        List<MessageChannel> otherChannelList = new ArrayList<>();
        try {
            Map<String, MessageChannel> channels = getChannels(OTHER_CHANNEL);

            if (channels != null && channels.size() > 0) {
                List<MessageChannel> channelList = getInputChannel(channels);
                if (!(channelList == null || channelList.isEmpty())) {

                    // A channel with a null service unit makes this filter throw, which surfaces
                    // as EventStreamRuntimeException.
                    otherChannelList = channelList.stream().filter(s -> s.getServiceUnit().equals("*")).collect(Collectors.toList());

                    for (String su : serviceUnits == null ? new ArrayList<String>() : serviceUnits) {
                        if (su.equalsIgnoreCase("eb")) {
                            List<MessageChannel> ebChannelList = channelList.stream().filter(s -> s.getServiceUnit().equalsIgnoreCase("eb")).collect(Collectors.toList());
                            if (!(ebChannelList == null || ebChannelList.isEmpty())) {
                                otherChannelList.addAll(ebChannelList);
                            }
                        }
                        if (su.equalsIgnoreCase("rri")) {
                            List<MessageChannel> rriChannelList = channelList.stream().filter(s -> s.getServiceUnit().equalsIgnoreCase("rri")).collect(Collectors.toList());
                            if (!(rriChannelList == null || rriChannelList.isEmpty())) {
                                otherChannelList.addAll(rriChannelList);
                            }
                        }
                    }

                }
            }

            return otherChannelList;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "getOtherInputChannel exception", e);
        }
    }

    /**
     * Keeps channels whose direction is exactly "input", case-sensitive; returns null, not an
     * empty list, for a null or empty map.
     */
    private static List<MessageChannel> getInputChannel(Map<String, MessageChannel> channels) {
        try {
            List<MessageChannel> newchannelList = null;
            if (channels != null && channels.size() > 0) {
                Collection<MessageChannel> channelCollection = channels.values();
                List<MessageChannel> channelList = new ArrayList<MessageChannel>(channelCollection);
                newchannelList = channelList.stream().filter(s -> s.getDirection().equals("input")).collect(Collectors.toList());
            }
            return newchannelList;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "getInputChannel exception", e);
        }
    }

    private static Map<String, MessageChannel> getChannels(String key) {
        try {
            // The key is the map name plus the current tenant id, e.g. "scm_Channel" with tenant
            // "t1" gives "scm_Channelt1"; the cached string is deserialized to a map from channel
            // id to MessageChannel.
            Map<String, MessageChannel> channels = JSONSerializer.deserialize(EventStreamCacheUtil.getInstance().getCache(key + CAFContext.current.getTenantId(), String.class), Map.class, String.class, MessageChannel.class);

            return channels;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "getChannels exception", e);
        }
    }

}
