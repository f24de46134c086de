/*
 * Serializable BaseConfig subtype with no fields or methods of its own.
 */
package com.caldanor.edp.lcm.metadata.entity;

import com.caldanor.edp.lcm.metadata.api.ConfigData.BaseConfig;
import java.io.Serializable;

public class ReferenceConfigData extends BaseConfig implements Serializable {
}
