package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.ValueObjectType;

/**
 * Value object type: a structured type without identity of its own.
 */
public abstract class BaseValueObjectType extends BaseStructuredType implements ValueObjectType {
}
