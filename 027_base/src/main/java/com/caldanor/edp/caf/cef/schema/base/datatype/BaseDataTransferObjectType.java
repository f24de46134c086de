/*
 * Abstract structured type that adds no state or behaviour of its own to BaseStructuredType.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public abstract class BaseDataTransferObjectType extends BaseStructuredType implements DataType {
}
