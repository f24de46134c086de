/*
 * Declares a JSON-convertible type that adds no members to JsonConvertableImpl.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.caldanor.edp.aif.common.JsonConvertableImpl;

public class VoActionContent extends JsonConvertableImpl {
}
