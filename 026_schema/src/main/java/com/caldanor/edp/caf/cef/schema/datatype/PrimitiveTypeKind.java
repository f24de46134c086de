/*
 * Enumerates the primitive kinds that a primitive type can report.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

public enum  PrimitiveTypeKind {
	String,
    Bool,
    Int16 ,
    Int32 ,
    Int64 ,
    Float ,
    Double ,
    Decimal ,
    DateTime ,
    TimeStamp ,
    Byte ;
}
