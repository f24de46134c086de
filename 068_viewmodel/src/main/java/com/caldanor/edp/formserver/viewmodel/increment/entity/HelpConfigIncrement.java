/*
 * Base of the help-configuration increments. Each subclass reports its kind through
 * getIncrementType, and the Jackson annotations on this class send every subclass through the
 * custom serializer and deserializer named there.
 */
package com.caldanor.edp.formserver.viewmodel.increment.entity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.formserver.viewmodel.json.increment.HelpConfigIncrementDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.increment.HelpConfigIncrementSerializer;

/**
 * Increment of a VO help configuration.
 */
@JsonSerialize(using = HelpConfigIncrementSerializer.class)
@JsonDeserialize(using = HelpConfigIncrementDeserializer.class)
public abstract class HelpConfigIncrement {
    public abstract IncrementType getIncrementType();
}
