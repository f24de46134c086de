/*
 * Contract for reading database export data for a rule, an entity filter and a parameter map into
 * a CommonResult.
 */
package com.caldanor.edp.dxc.database.extraction;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;

import java.util.Map;

public interface IDBReadSrv {
    CommonResult readData(DataImportExportRule rule, EntityFilter filter, Map<String, Object> params);
}
