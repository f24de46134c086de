// Stand-in for the event center server (service unit "eb"), which this program does not include: its ChannelRpcService,
// keeping the message channels in table gspstreamchannel. A channel of service unit "*" serves every unit. The
// channel "MessageQueueCheck", on which the program tests its connection to the message queue, is preset.
package com.caldanor.edp.stream.center.rpc;

import com.caldanor.edp.stream.center.api.MessageChannel;

import io.iec.edp.caf.common.JSONSerializer;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

@Component
@Transactional
public class ChannelRpcService {
    @PersistenceContext
    private EntityManager entityManager;
    private final TransactionTemplate transactionTemplate;

    public ChannelRpcService(PlatformTransactionManager transactionManager) {
        this.transactionTemplate = new TransactionTemplate(transactionManager);
    }

    @PostConstruct
    void presetChannels() {
        transactionTemplate.executeWithoutResult(status -> {
            if (entityManager.find(MessageChannel.class, "MessageQueueCheck") == null) {
                MessageChannel check = new MessageChannel();
                check.setId("MessageQueueCheck");
                check.setDirection("output");
                check.setDestination("MessageQueueCheck");
                check.setServiceUnit("*");
                check.setSys(true);
                entityManager.persist(check);
            }
        });
    }

    public String registerChannel(MessageChannel producerChannel, List<MessageChannel> consumerChannels) {
        if (producerChannel != null) {
            entityManager.merge(producerChannel);
        }
        if (consumerChannels != null) {
            consumerChannels.forEach(entityManager::merge);
        }
        return "";
    }

    public String findByDirectionAndServiceUnits(String direction, List<String> serviceUnits) {
        List<MessageChannel> channels = entityManager.createQuery("select c from MessageChannel c where c.direction = :direction"
                        + " and (c.serviceUnit = '*' or c.serviceUnit in :serviceUnits) order by c.id", MessageChannel.class)
                .setParameter("direction", direction)
                .setParameter("serviceUnits", serviceUnits == null || serviceUnits.isEmpty() ? List.of("") : serviceUnits)
                .getResultList();
        return JSONSerializer.serialize(channels);
    }

    public MessageChannel findByChannelIdAndServiceUnit(String channelId, String serviceUnit) {
        return entityManager.createQuery("select c from MessageChannel c where c.id = :id and c.serviceUnit = :serviceUnit",
                        MessageChannel.class)
                .setParameter("id", channelId).setParameter("serviceUnit", serviceUnit)
                .getResultStream().findFirst().orElse(null);
    }

    public MessageChannel getMessageChannelById(String channelId) {
        return entityManager.find(MessageChannel.class, channelId);
    }

    public void deleteChannelById(String channelId) {
        MessageChannel channel = entityManager.find(MessageChannel.class, channelId);
        if (channel != null) {
            entityManager.remove(channel);
        }
    }

    public void deleteChannelByIdList(List<String> channelIds) {
        if (channelIds != null) {
            channelIds.forEach(this::deleteChannelById);
        }
    }
}
