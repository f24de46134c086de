/*
 * Holds one statement parameter's binding data as plain mutable fields behind the IDbParameter
 * getters and setters: name, index, declared type, size, value and direction. Nothing is checked
 * or derived, so index and size start at 0 and the other fields start at null until set.
 */
package com.caldanor.edp.caf.db.dbaccess;

/**
 * A parameter handed to IGspDatabase: bound by name, or by index when it has no name.
 */
public class DbParameter implements IDbParameter {
    private String parameterName;
    /**
     * Kept apart from parameterName; setting one does not clear the other, so both can hold values
     * at once.
     */
    private int index;
    private GspDbDataType dataType;
    /**
     * Stored exactly as given; 0 and negative values are not rejected.
     */
    private int size;
    private Object parameterValue;
    private ParameterDirection direction;

    @Override
    public String getParameterName() {
        return parameterName;
    }

    @Override
    public void setParameterName(String value) {
        parameterName = value;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int value) {
        index = value;
    }

    @Override
    public GspDbDataType getDataType() {
        return dataType;
    }

    @Override
    public void setDataType(GspDbDataType value) {
        dataType = value;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void setSize(int value) {
        size = value;
    }

    @Override
    public Object getParameterValue() {
        return parameterValue;
    }

    @Override
    public void setParameterValue(Object value) {
        parameterValue = value;
    }

    @Override
    public ParameterDirection getDirection() {
        return direction;
    }

    @Override
    public void setDirection(ParameterDirection value) {
        direction = value;
    }
}
