package com.caldanor.edp.caf.db.dbaccess;

/**
 * Database type of a parameter; Database binds a null value with the matching SQL type.
 */
public enum GspDbDataType {
    VarChar,
    Char,
    Int,
    DateTime,
    Decimal,
    Clob,
    NClob,
    Blob
}
