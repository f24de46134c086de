/*
 * Common contract for the validators. dataValidate runs a check driven by the import rule, while
 * dataValidateByComponent runs supplied service components with extra parameters. Both report
 * through a CommonResult.
 */
package com.caldanor.edp.datavalidate;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dataie.entity.step.ValidateStrategy;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.List;
import java.util.Map;

public interface IDataValidateSrv {

    CommonResult dataValidate(DataImportExportRule ieRule, DxcCommonData data, ValidateStrategy validateStrategy);

    CommonResult dataValidateByComponent(DataImportExportRule ieRule, DxcCommonData data, List<ServiceComponent> comps, ValidateStrategy validateStrategy,Map<String, Object> params);

}
