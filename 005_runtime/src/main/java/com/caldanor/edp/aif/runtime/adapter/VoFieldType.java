/*
 * Lists the VO field kinds: scalar types, enums, associations, dynamic properties and several UDT
 * shapes.
 */
package com.caldanor.edp.aif.runtime.adapter;

public enum VoFieldType {
    String,
    Text,
    Integer,
    Decimal,
    Boolean,
    Date,
    DateTime,
    Binary,
    Enum,
    Association,
    DynamicProp,
    SingleUdt,
    EnumSingleUdt,
    RelationSingleUdt,
    SingleColumnMultiUdt,
    MultiColumnsMultiUdt
}
