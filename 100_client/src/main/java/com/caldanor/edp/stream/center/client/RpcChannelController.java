/*
 * Spring REST controller whose endpoints register, look up and delete message channels by
 * forwarding each call over RPC to ChannelRpcService in the "eb" service unit. Each method puts
 * its arguments into a LinkedHashMap keyed by name. It then fetches the RpcClient bean from the
 * Spring context and invokes the remote method by its fully qualified name. Any exception is
 * wrapped in an EventStreamRuntimeException carrying the RPC client error code. Nothing is held
 * between calls except the constant service unit.
 */
package com.caldanor.edp.stream.center.client;

import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.center.api.RpcChannel;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.rpc.api.service.RpcClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RpcChannelController implements RpcChannel {

    /**
     * Service unit argument passed to every RpcClient.invoke call in this class.
     */
    private final static String SERVICEUNIT = "eb";

    /**
     * Looks up the RpcClient bean on every call. A null result becomes a RuntimeException, which
     * the caller's catch block wraps like any other failure. Only findByChannelIdAndServiceUnit
     * uses this helper; the other methods repeat the same lookup inline.
     */
    private RpcClient getRpcClient() {
        RpcClient rpcClient = SpringBeanUtils.getBean(RpcClient.class);
        if(null == rpcClient) {
            throw new RuntimeException("no bean named RpcClient");
        }
        return rpcClient;
    }

    @RequestMapping(value = "/registerSubscription",method = RequestMethod.POST)
    public void registerSubscription(MessageChannel producerChannel, @RequestBody List<MessageChannel> consumerChannels)throws Exception{
        try{
            // LinkedHashMap keeps insertion order, so the named parameters are passed in the order
            // they are put.
            LinkedHashMap<String, Object> paramMap =new LinkedHashMap<>();
            paramMap.put("producerChannel",producerChannel);
            paramMap.put("consumerChannels",consumerChannels);
            RpcClient rpcClient = SpringBeanUtils.getBean(RpcClient.class);
            if (null == rpcClient) {
                // Thrown inside the try block, so a missing bean also ends up wrapped as an
                // EventStreamRuntimeException.
                throw new Exception("no bean named RpcClient");
            }
            // The String result of the remote call is discarded because this endpoint returns
            // nothing.
            rpcClient.invoke(String.class,"com.caldanor.edp.stream.center.rpc.ChannelRpcService.registerChannel",SERVICEUNIT,paramMap,null);
        }catch (Exception e){
            // Every failure is rethrown with the RPC client error code and an empty argument
            // array, and the original exception is kept as the cause.
            throw new EventStreamRuntimeException(
                    ExceptionCodeDefineUtil.Stream_RPCClient_Error,
                    new String[] {}, e);
        }
    }

    @RequestMapping(value = "/registerPubsub",method = RequestMethod.POST)
    public String registerSubscription(@RequestBody Map<MessageChannel, List<MessageChannel>> pubSubs)throws Exception{
        try{
            LinkedHashMap<String, Object> paramMap =new LinkedHashMap<>();
            paramMap.put("pubSubs",pubSubs);
            RpcClient rpcClient = SpringBeanUtils.getBean(RpcClient.class);
            if (null == rpcClient) {
                throw new Exception("no bean named RpcClient");
            }
            return rpcClient.invoke(String.class,"com.caldanor.edp.stream.center.rpc.ChannelRpcService.registerPubsub",SERVICEUNIT,paramMap,null);
        }catch (Exception e){
            throw new EventStreamRuntimeException(
                    ExceptionCodeDefineUtil.Stream_RPCClient_Error,
                    new String[] {}, e);
        }
    }

    @RequestMapping(value = "/findByDirectionAndServiceUnits",method = RequestMethod.GET)
    public List<MessageChannel> findByDirectionAndServiceUnits(String direction, @RequestParam List<String> serviceUnits)throws Exception{
        try{
            LinkedHashMap<String, Object> paramMap =new LinkedHashMap<>();
            paramMap.put("direction",direction);
            paramMap.put("serviceUnits",serviceUnits);
            RpcClient rpcClient = SpringBeanUtils.getBean(RpcClient.class);
            if (null == rpcClient) {
                throw new Exception("no bean named RpcClient");
            }
            // The remote call is asked for a String holding the channel list as JSON, which is
            // deserialized on the next line.
            String channels = rpcClient.invoke(String.class,"com.caldanor.edp.stream.center.rpc.ChannelRpcService.findByDirectionAndServiceUnits",SERVICEUNIT,paramMap,null);
            // Unchecked cast: deserialize is given List.class as the container type and
            // MessageChannel.class as the element type.
            return (List<MessageChannel>) JSONSerializer.deserialize(channels,List.class,MessageChannel.class);
        }catch (Exception e){
            throw new EventStreamRuntimeException(
                    ExceptionCodeDefineUtil.Stream_RPCClient_Error,
                    new String[] {}, e);
        }
    }

    @RequestMapping(value = "/findByChannelIdAndServiceUnit",method = RequestMethod.GET)
    public MessageChannel findByChannelIdAndServiceUnit(String channelId, String serviceUnit)throws Exception{
        try{
            LinkedHashMap<String, Object> paramMap =new LinkedHashMap<>();
            paramMap.put("channelId",channelId);
            paramMap.put("serviceUnit",serviceUnit);
            // Unlike the other endpoints, this one uses getRpcClient and has invoke return a
            // MessageChannel directly instead of deserializing a string.
            MessageChannel messageChannel=getRpcClient().invoke( MessageChannel.class,"com.caldanor.edp.stream.center.rpc.ChannelRpcService.findByChannelIdAndServiceUnit",SERVICEUNIT,paramMap,
                    null);
            return messageChannel;
        }catch (Exception e){
            throw new EventStreamRuntimeException(
                    ExceptionCodeDefineUtil.Stream_RPCClient_Error,
                    new String[] {}, e);
        }
    }

    @RequestMapping(value = "/deleteChannelById",method = RequestMethod.DELETE)
    public void deleteChannelById(String channelId)throws Exception{
        try {
            LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
            paramMap.put("channelId", channelId);
            RpcClient rpcClient = SpringBeanUtils.getBean(RpcClient.class);
            if (null == rpcClient) {
                throw new Exception("no bean named RpcClient");
            }
            // void.class is passed as the result type because no value from the remote call is
            // used.
            rpcClient.invoke(void.class, "com.caldanor.edp.stream.center.rpc.ChannelRpcService.deleteChannelById", SERVICEUNIT, paramMap, null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(
                    ExceptionCodeDefineUtil.Stream_RPCClient_Error,
                    new String[]{}, e);
        }
    }

    @RequestMapping(value = "/deleteChannelByIdList",method = RequestMethod.DELETE)
    public void deleteChannelByIdList(@RequestParam List<String> channelIds)throws Exception{
        try{
            LinkedHashMap<String, Object> paramMap =new LinkedHashMap<>();
            paramMap.put("channelIds",channelIds);
            RpcClient rpcClient = SpringBeanUtils.getBean(RpcClient.class);
            if (null == rpcClient) {
                throw new Exception("no bean named RpcClient");
            }
            rpcClient.invoke(void.class,"com.caldanor.edp.stream.center.rpc.ChannelRpcService.deleteChannelByIdList",SERVICEUNIT,paramMap,null);
        }catch (Exception e){
            throw new EventStreamRuntimeException(
                    ExceptionCodeDefineUtil.Stream_RPCClient_Error,
                    new String[] {}, e);
        }
    }

    /**
     * This method has no request mapping, so Spring exposes no endpoint for it; it is reachable
     * only as a direct Java call.
     */
    public MessageChannel getMessageChannelById(String channelId) throws Exception{
        try{
            LinkedHashMap<String, Object> paramMap =new LinkedHashMap<>();
            paramMap.put("channelId",channelId);
            RpcClient rpcClient = SpringBeanUtils.getBean(RpcClient.class);
            if (null == rpcClient) {
                throw new Exception("no bean named RpcClient");
            }
            // The remote result is typed as MessageChannel and returned as is. It is not checked
            // for null.
            return rpcClient.invoke(MessageChannel.class,"com.caldanor.edp.stream.center.rpc.ChannelRpcService.getMessageChannelById",SERVICEUNIT,paramMap,null);
        }catch (Exception e){
            throw new EventStreamRuntimeException(
                    ExceptionCodeDefineUtil.Stream_RPCClient_Error,
                    new String[] {}, e);
        }
    }
}
