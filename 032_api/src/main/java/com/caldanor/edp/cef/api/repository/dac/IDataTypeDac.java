package com.caldanor.edp.cef.api.repository.dac;

/**
 * Data access of one node of a data type (entity node).
 */
public interface IDataTypeDac {
}
