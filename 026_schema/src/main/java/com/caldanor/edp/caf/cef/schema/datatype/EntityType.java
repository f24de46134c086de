/*
 * A data type for entities that lists its primary keys as strings.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

import java.util.List;

public interface EntityType extends DataType {

	List<String> getPrimaryKeys();
}
