/*
 * Stores one enumerated choice of a parameter: a display name, a value, an integer index, a string
 * index and a default flag. Its JSON form is produced and read by the serializer and deserializer
 * named in the annotations, not by Jackson's bean mapping. getNodeType returns a fixed tag for the
 * ISerializer contract.
 */
package com.caldanor.edp.qdp.api.parameter;

import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamEnumValueDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamEnumValueSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * One value of an enumerated query parameter.
 */
@JsonSerialize(using = ParamEnumValueSerializer.class)
@JsonDeserialize(using = ParamEnumValueDeserializer.class)
public class ParamEnumValue implements ISerializer {
    private String name;
    private String value;
    /**
     * This is kept beside stringIndex with no link between them: setting one does not update the
     * other. It defaults to 0 until set.
     */
    private int index;
    private String stringIndex;
    /**
     * This defaults to false. Nothing here stops several values of one parameter from all being
     * marked as the default.
     */
    private boolean defaultEnum;

    /**
     * A constant tag, the same for every instance.
     */
    @Override
    public String getNodeType() {
        return "ParamEnumValue";
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public String getStringIndex() {
        return stringIndex;
    }

    public void setStringIndex(String value) {
        stringIndex = value;
    }

    public boolean isDefaultEnum() {
        return defaultEnum;
    }

    public void setDefaultEnum(boolean value) {
        defaultEnum = value;
    }
}
