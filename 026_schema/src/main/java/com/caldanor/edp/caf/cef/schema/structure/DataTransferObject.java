/*
 * An aggregate for data transfer objects that adds no members of its own.
 */
package com.caldanor.edp.caf.cef.schema.structure;

public interface DataTransferObject extends Aggregate {

}
