/*
 * Declares two lookups that both take a root config code: one returns a CommonStructure by
 * structure id, the other a CommonStructureInfo by code.
 */
package com.caldanor.edp.caf.cef.rt.api.service;

import com.caldanor.edp.caf.cef.rt.api.CommonStructureInfo;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

public interface CommonStructureSchemaService {
    public CommonStructure getCommonStructure(String rootConfigCode,String comStructId);

    public CommonStructureInfo getCommonStructureInfo(String rootConfigCode, String code);

}
