/*
 * Adds three things to the shared view-model mapping: the id of a target object, the id of a
 * target element within it, and the kind of source the element comes from. Clone reuses the base
 * copy and only narrows the returned type.
 */
package com.caldanor.edp.formserver.viewmodel.common.mapping;

import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;

public class GspVoElementMapping extends ViewModelMapping
{
    private String targetObjectId;
    public final String getTargetObjectId()
    {
        return targetObjectId;
    }

    public final void setTargetObjectId(String value)
    {
        targetObjectId = value;
    }

    private String targetElementId;
    public final String getTargetElementId()
    {
        return targetElementId;
    }

    public final void setTargetElementId(String value)
    {
        targetElementId = value;
    }

    /**
     * forValue(0) picks the first constant, BeElement, as the default source kind.
     */
    private GspVoElementSourceType sourceType = GspVoElementSourceType.forValue(0);
    public final GspVoElementSourceType getSourceType()
    {
        return sourceType;
    }

    public final void setSourceType(GspVoElementSourceType value)
    {
        sourceType = value;
    }

    @Override
    public GspVoElementMapping clone(){
        return (GspVoElementMapping)super.clone();
    }
}
