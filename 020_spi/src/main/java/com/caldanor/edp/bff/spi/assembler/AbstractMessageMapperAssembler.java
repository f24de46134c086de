/*
 * Maps messages into the view object by asking the subclass for mapping actions and calling deal
 * on each one in list order with the manager context.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.assembler.IMessageMapperAssembler;
import com.caldanor.edp.bff.api.manager.context.MessageMapperContext;
import com.caldanor.edp.bff.spi.action.changemapping.DefaultMessageMapAction;
import com.caldanor.edp.bff.spi.action.changemapping.MessageMappingAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息映射编排
 *
 */
public abstract class AbstractMessageMapperAssembler implements IMessageMapperAssembler
{
	protected abstract List<MessageMappingAction> getMessageMappingActions(MessageMapperContext mappingContext);

	@Override
	public final void doMessageMapping2Vo(IFSManagerContext context, MessageMapperContext mappingContext) {
		List<MessageMappingAction> actions = getMessageMappingActions(mappingContext);
		// A null or empty list is replaced by a new list holding one DefaultMessageMapAction built
		// from the mapping context, so mapping always runs; the subclass's own list is left as it
		// was.
		if(actions == null || actions.isEmpty()){
			actions = new ArrayList<>();
			DefaultMessageMapAction action = new DefaultMessageMapAction(mappingContext);
			actions.add(action);
		}

		for(MessageMappingAction action : actions){
			action.deal(context);
		}
	}


}
