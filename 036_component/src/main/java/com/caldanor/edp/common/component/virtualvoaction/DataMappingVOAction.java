/*
 * Replaces the mapping result with one new blank record that has a random UUID as its ID. That
 * single-item list is then published as the only mapped data, under the key "SoQryParam".
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.spi.action.datamapping.DataMappingAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.UUID;

public class DataMappingVOAction extends DataMappingAction{
    public DataMappingVOAction(DataMapperContext context) {
        super(context);
    }

    @Override
    public void execute(){
       IEntityData defaultData =getContext().createData();
        defaultData.setID(UUID.randomUUID().toString());
         getMapContext().getTargetResult().clear();
        getMapContext().getTargetResult().add(defaultData);
        // Clearing first leaves "SoQryParam" as the only key. Its value is the same target result
        // list object that was just filled.
        getMapContext().getMappedData().clear();
        getMapContext().getMappedData().put("SoQryParam",getMapContext().getTargetResult());
    }
}
