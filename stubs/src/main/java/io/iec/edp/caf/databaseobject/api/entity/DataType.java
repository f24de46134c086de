// Stand-in for the platform's database-object service type DataType: the data type of a column
// of a database object.
package io.iec.edp.caf.databaseobject.api.entity;

public enum DataType {
    Char,
    Varchar,
    Blob,
    DateTime,
    TimeStamp,
    Clob,
    Int,
    Decimal,
    NChar,
    NVarchar,
    NClob
}
