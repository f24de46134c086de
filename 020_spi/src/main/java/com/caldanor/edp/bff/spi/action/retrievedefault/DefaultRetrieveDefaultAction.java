/*
 * Picks one of three LCP calls to build a single new BE row, then stores it as a one-element list
 * in the context's new-data result under "Default".
 */
package com.caldanor.edp.bff.spi.action.retrievedefault;

import com.caldanor.edp.bff.api.dataprocessor.IDefaultValueConvertor;
import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Creates the new BE row through the LCP, from the VO default values or the given data id, under
 * the source key "Default".
 */
public class DefaultRetrieveDefaultAction extends AbstractRetrieveDefaultAction {
    public DefaultRetrieveDefaultAction(RetrieveDefaultContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        RetrieveDefaultContext createContext = getRetrieveDefaultContext();
        IDefaultValueConvertor convertor = getContext().getDefaultValueConvertor();
        IEntityData beData;
        // VO default values win only when a default value convertor exists; without one they are
        // ignored and the data id is tried next. An empty data id counts as none, so that case
        // falls to the call with no arguments.
        if (createContext.getVoDefaultValue() != null && convertor != null) {
            beData = getLcp().retrieveDefault(convertor.convertFromVo(createContext.getVoDefaultValue()));
        } else if (createContext.getDataId() != null && !createContext.getDataId().isEmpty()) {
            beData = getLcp().retrieveDefault(createContext.getDataId());
        } else {
            beData = getLcp().retrieveDefault();
        }
        createContext.getRetrieveDefaultData().put("Default", new ArrayList<>(Arrays.asList(beData)));
    }
}
