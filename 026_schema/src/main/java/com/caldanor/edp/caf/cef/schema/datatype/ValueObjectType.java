/*
 * A structured type for value objects that adds no members of its own.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

public interface ValueObjectType extends StructuredType {

}
