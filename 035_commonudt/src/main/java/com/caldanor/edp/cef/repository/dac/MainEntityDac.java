package com.caldanor.edp.cef.repository.dac;

/**
 * Data access of the root node of an entity.
 */
public abstract class MainEntityDac extends EntityDac {
}
