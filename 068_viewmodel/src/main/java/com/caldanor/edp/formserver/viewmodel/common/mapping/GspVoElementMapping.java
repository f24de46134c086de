package com.caldanor.edp.formserver.viewmodel.common.mapping;

import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;

public class GspVoElementMapping extends ViewModelMapping
{
    private String privateTargetObjectId;
    public final String getTargetObjectId()
    {
        return privateTargetObjectId;
    }

    public final void setTargetObjectId(String value)
    {
        privateTargetObjectId = value;
    }

    private String privateTargetElementId;
    public final String getTargetElementId()
    {
        return privateTargetElementId;
    }

    public final void setTargetElementId(String value)
    {
        privateTargetElementId = value;
    }

    /**
     * forValue(0) picks the first constant, so a new mapping defaults to BeElement until a setter
     * changes it.
     */
    private GspVoElementSourceType privateSourceType = GspVoElementSourceType.forValue(0);
    public final GspVoElementSourceType getSourceType()
    {
        return privateSourceType;
    }

    public final void setSourceType(GspVoElementSourceType value)
    {
        privateSourceType = value;
    }

    /**
     * The cast holds only if the base clone returns an instance of the runtime class; the return
     * type is narrowed so callers need no cast.
     */
    @Override
    public GspVoElementMapping clone(){
        return (GspVoElementMapping)super.clone();
    }
}
