/*
 * Checks that configuring two input bindings through MessageStreamManager gives each channel its
 * own consumer settings in the shared binding service properties. Both bindings are configured
 * first and read afterwards, so a later call must not overwrite an earlier one.
 */
package com.caldanor.edp.stream.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binding.SubscribableChannelBindingTargetFactory;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class StreamBindingServicePropertiesTest {
    @Autowired
    ConfigurableListableBeanFactory beanFactory;
    @Autowired
    StreamBindingService bindingService;
    @Autowired
    SubscribableChannelBindingTargetFactory bindingTargetFactory;
    @Autowired
    BinderFactory binderFactory;

    /** Configures an input binding as the consumer start does, with the given concurrency. */
    StreamBinding configureInput(String channel, int concurrency) {
        // The random suffix makes each binding name unique, while the channel stays as given;
        // properties are looked up by channel.
        StreamBinding binding = new StreamBinding(channel + UUID.randomUUID(), channel);
        binding.setConcurrency(concurrency);
        // The "input" direction makes combineStreamConfiguration write consumer settings,
        // including this concurrency, into bindingService's properties.
        new MessageStreamManager(binding, beanFactory, bindingService, bindingTargetFactory, "input", binderFactory)
                .combineStreamConfiguration();
        return binding;
    }

    @Test
    void eachInputBindingKeepsItsOwnConsumerSettings() {
        StreamBinding orders = configureInput("orders", 2);
        StreamBinding invoices = configureInput("invoices", 5);

        // With orders set to 2 and invoices to 5, reading 2 and 5 shows that the second call kept
        // the first channel's value.
        assertEquals(2, bindingService.getBindingServiceProperties().getConsumerProperties(orders.getChannel()).getConcurrency());
        assertEquals(5, bindingService.getBindingServiceProperties().getConsumerProperties(invoices.getChannel()).getConcurrency());
    }
}
