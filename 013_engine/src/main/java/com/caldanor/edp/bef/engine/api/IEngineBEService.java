package com.caldanor.edp.bef.engine.api;

/**
 * Service side of a business entity run from its metadata.
 */
public interface IEngineBEService extends IEngineBEManager {
}
