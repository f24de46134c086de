/*
 * Maps business messages, grouped by BE type, into VO messages. For each non-empty list, the key
 * "Default" stands for the root mapper's BE type. Messages without a location pass through
 * unchanged. Located messages are rebuilt with the VO node code and VO column names found through
 * the root mapper.
 */
package com.caldanor.edp.bff.spi.action.changemapping;

import com.caldanor.edp.bff.api.dataprocessor.IEntityPropertyMapper;
import com.caldanor.edp.bff.api.manager.context.MessageMapperContext;
import com.caldanor.edp.cef.api.message.BizMessage;
import com.caldanor.edp.cef.api.message.IBizMessage;
import com.caldanor.edp.cef.api.message.MessageLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DefaultMessageMapAction extends MessageMappingAction {
    public DefaultMessageMapAction(MessageMapperContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        // With no source messages or no root mapper, nothing is added to the target list.
        if (getMapContext().getSourceMessage() == null)
            return;
        IEntityPropertyMapper rootMapper = getContext().getRootEntityPropertyMapper();
        if (rootMapper == null)
            return;

        List<IBizMessage> defaultMessages = null;

        for (Map.Entry<String, List<IBizMessage>> pair : getMapContext().getSourceMessage().entrySet()) {
            if (pair.getValue() == null || pair.getValue().isEmpty())
                continue;

            String beType = "Default".equals(pair.getKey()) ? rootMapper.getBEInfo().getBEType() : pair.getKey();
            for (IBizMessage msg : pair.getValue()) {
                if (msg.getLocation() == null) {
                    getMapContext().getTargetMessage().add(msg);
                    continue;
                }
                // Messages whose node has no mapper for this BE type are dropped without any
                // message.
                IEntityPropertyMapper mapper = rootMapper.getMapperByBECode(beType, msg.getLocation().getNodeCode());
                if (mapper == null)
                    continue;
                // Level, format, params and exception are taken from the source message, but the
                // location is a new object, so setting its fields below leaves the source location
                // unchanged.
                BizMessage targetMsg = new BizMessage() {{
                    setLevel(msg.getLevel());
                    setMessageFormat(msg.getMessageFormat());
                    setMessageParams(msg.getMessageParams());
                    setException(msg.getException());
                    setLocation(new MessageLocation());
                }};
                targetMsg.getLocation().setNodeCode(mapper.getVOCode());
                if (msg.getLocation().getDataIds() != null)
                    targetMsg.getLocation().setDataIds(new ArrayList<>(msg.getLocation().getDataIds()));
                if (msg.getLocation().getColumnNames() != null) {
                    // Each BE column name is replaced by the mapper's VO property name for it, and
                    // the list keeps its order.
                    targetMsg.getLocation().setColumnNames(msg.getLocation().getColumnNames().stream().map(col -> mapper.getVOPropertyNameFromBE(beType, col)).collect(Collectors.toList()));

                }
                getMapContext().getTargetMessage().add(targetMsg);

            }

        }

    }
}
