/*
 * Fetches one BE row per requested id, in the order of the context's ids and each with the same
 * retrieve parameter. It stores the list in the context's retrieve data under "Default"; an empty
 * id list stores an empty list.
 */
package com.caldanor.edp.bff.spi.action.retrieve;

import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

/**
 * Retrieves the requested BE rows through the LCP, under the source key "Default".
 */
public class DefaultRetrieveAction extends AbstractRetrieveAction {
    public DefaultRetrieveAction(RetrieveContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        ArrayList<IEntityData> beDatas = new ArrayList<>();
        for (String dataId : getRetrieveContext().getDataIds()) {
            beDatas.add(getLcp().retrieve(dataId, getRetrieveContext().getParam()).getData());
        }
        getRetrieveContext().getRetrieveData().put("Default", beDatas);
    }
}
