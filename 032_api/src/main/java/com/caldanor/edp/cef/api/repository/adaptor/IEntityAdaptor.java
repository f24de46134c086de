package com.caldanor.edp.cef.api.repository.adaptor;

/**
 * Maps the data of one entity node onto its DB table.
 */
public interface IEntityAdaptor {
}
