/*
 * Hands out IBqlExecuter beans. On a thread serving an HTTP request it reuses one executor per
 * current SU for that thread; elsewhere it fetches a new bean on each call. remove() must run when
 * the request ends, or a pooled thread keeps its executors and its HTTP flag for the next task.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.caldanor.edp.qdp.bql.api.IBqlExecuter;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class BqlExecuterUtil {

    private static ThreadLocal<Map<String,IBqlExecuter>> bqlExecuterCache=ThreadLocal.withInitial(HashMap::new);
    /**
     * Evaluated once per thread on first use and kept until remove(), so a thread first seen
     * outside a request stays non-HTTP.
     */
    private static ThreadLocal<Boolean> isHttpRequestCahce=ThreadLocal.withInitial(BqlExecuterUtil::isHttpRequest);


    public static IBqlExecuter getBqlExecuter(){
        if(isHttpRequestCahce.get()){
            Map<String, IBqlExecuter> map = bqlExecuterCache.get();
            String su = CAFContext.current.getCurrentSU();
            if(!map.containsKey(su)){
                // The bean is prototype-scoped, so each getBean returns a new executor; caching it
                // keeps one executor per SU within the request.
                IBqlExecuter bqlExecuter = (IBqlExecuter) BqlBeanUtil.getAppCtx().getBean("getBqlExecuter");
                map.put(su,bqlExecuter);
            }
            return map.get(su);
        }else{
            return (IBqlExecuter) BqlBeanUtil.getAppCtx().getBean("getBqlExecuter");
        }
    }

    private static Boolean isHttpRequest(){
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        if(servletRequestAttributes != null && servletRequestAttributes.getRequest() != null)
        {
            return true;
        }
        return false;
    }

    public static void remove(){
        bqlExecuterCache.remove();
        isHttpRequestCahce.remove();
    }
}
