/*
 * Contract that returns a yes or no answer for a MappingConditionExecutArgs.
 */
package com.caldanor.edp.bif.runtime.client.spi;

public interface IMappingConditionComponent {
  boolean canDo(MappingConditionExecutArgs args);
}
