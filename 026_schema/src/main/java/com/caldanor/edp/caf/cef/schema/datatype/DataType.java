/*
 * Root of the schema data types: each has a kind string and extension values.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

import com.caldanor.edp.caf.cef.schema.Extension;

public interface DataType extends Extension {

	String getKind();
}
