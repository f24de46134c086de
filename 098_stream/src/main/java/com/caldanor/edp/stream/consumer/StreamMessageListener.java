/*
 * Starts message subscription once the application reports that startup is complete, and only when
 * the edp-stream.enabled property is true or absent. It fetches the tenants for the current
 * language and, for each one, creates a session and asks SubscribeService to bind every input
 * channel. The broker connection is tested once, under the first tenant's session, before anything
 * is subscribed. doApplicationEvent wraps any failure in EventStreamRuntimeException, and
 * onApplicationEvent only logs it, so no exception leaves the listener.
 */
package com.caldanor.edp.stream.consumer;

import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.consumer.dynamic.SubscribeService;

import io.iec.edp.caf.boot.event.startup.StartupCompletedEvent;
import io.iec.edp.caf.tenancy.api.entity.Tenant;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.ApplicationListener;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@ConditionalOnProperty(name = "edp-stream.enabled", matchIfMissing = true, havingValue = "true")
@Component
@Order(value = Ordered.LOWEST_PRECEDENCE)
public class StreamMessageListener implements ApplicationListener<StartupCompletedEvent> {

    @Autowired
    private SubscribeService subscribeService;
    private static final Logger logger = LoggerFactory.getLogger(StreamMessageListener.class);

    @Override
    public void onApplicationEvent(StartupCompletedEvent startupCompletedEvent) {
        try {
            doApplicationEvent();
        } catch (Exception e) {
            logger.error("Stream-event : MQ listening controller enable exception", e);
        }
    }

    private void doApplicationEvent() {
        try {
            List<Tenant> tenants = CommonUtil.getAllTenant(CommonUtil.getLanguage());
            // A null or empty tenant list subscribes nothing and skips the connection test.
            if (tenants == null || tenants.size() <= 0)
                return;
            for (int i = 0; i < tenants.size(); i++) {
                CommonUtil.createSession(tenants.get(i));
                // testConnection either returns true or throws, so a broker failure leaves the
                // loop through the catch below and stops it for every remaining tenant.
                if(i == 0 && !subscribeService.testConnection())
                    return;
                subscribeService.scheduler();
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_Subscribe_Error, "MQ listening controller exception", e);
        }
    }
}
