// Stand-in for the platform's database-object service type DatabaseObjectColumn: one column of a
// database table object: its id, its name in the database (code), type, length and scale.
package io.iec.edp.caf.databaseobject.api.entity;

public class DatabaseObjectColumn {
    private String id;
    private String code;
    private DataType dataType;
    private int length;
    private int precision;
    private int scale;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
