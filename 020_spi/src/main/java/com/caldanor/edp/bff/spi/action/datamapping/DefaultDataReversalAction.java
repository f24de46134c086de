/*
 * Maps VO data back into inner data. Each entry of the target result is converted into a new
 * object from the Lcp's createObjectData, and the list, in the same order, is stored under
 * "Default" in the mapped data map.
 */
package com.caldanor.edp.bff.spi.action.datamapping;

import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

public class DefaultDataReversalAction extends DataReversalMappingAction {
    public DefaultDataReversalAction(DataMapperContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        ArrayList<IEntityData> beDatas = new ArrayList<>();
        IDataConvertor dataConvertor = getContext().getDataConvertor();
        for (IEntityData entityData : getMapContext().getTargetResult()) {
            IEntityData beData = getContext().getLcp().createObjectData();
            dataConvertor.convertFromVMData(entityData, beData);
            beDatas.add(beData);
        }
        getMapContext().getMappedData().put("Default", beDatas);

    }
}
