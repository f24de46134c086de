/*
 * Adds an object source kind to the shared view-model mapping, defaulting to BeObject through
 * forValue(0), and refuses the QoObject kind.
 */
package com.caldanor.edp.formserver.viewmodel.common.mapping;

import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;

public class GspVoObjectMapping extends ViewModelMapping
{
    private GspVoObjectSourceType type = GspVoObjectSourceType.forValue(0);

    public GspVoObjectSourceType getSourceType()
    {
        return type;
    }
    public void setSourceType(GspVoObjectSourceType value)
    {
        // QoObject throws and keeps the previous kind; every other value, null included, is
        // stored.
        if(value==GspVoObjectSourceType.QoObject)
            throw new RuntimeException("Qo类型映射，请使用GspQoObjectMapping。");
        type = value;
    }

    @Override
    public GspVoObjectMapping clone(){
        return (GspVoObjectMapping)super.clone();
    }
}
