/*
 * Registers the BQL executor as a prototype bean together with the listener that clears
 * BqlExecuterUtil's thread-local cache; @Lazy(false) makes these beans non-lazy.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.caldanor.edp.qdp.bql.api.IBqlExecuter;
import com.caldanor.edp.qdp.bql.execute.listener.BqlExecuterCacheFilterListener;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;

@Configuration(
    proxyBeanMethods = false
)
@Lazy(false)
public class BqlServiceAutoConfiguration {
    public BqlServiceAutoConfiguration() {
    }

    /**
     * The bean name comes from this method name, which BqlExecuterUtil looks up as the string
     * getBqlExecuter, so renaming the method breaks that lookup.
     */
    @Bean
    @Scope("prototype")
    public IBqlExecuter getBqlExecuter() {
        return new BqlExecuter();
    }

    /**
     * Clears BqlExecuterUtil's per-thread executors after each HTTP request.
     */
    @Bean
    public BqlExecuterCacheFilterListener bqlExecuterCacheFilterListener() {
        return new BqlExecuterCacheFilterListener();
    }
}
