/*
 * Runs caller-supplied service components as a custom validation step. dataValidateByComponent
 * converts the rule's first exchange model into the common model form. It passes that model, the
 * data, a fresh result and the extra params to ComponentInvokeHelper. It then records the model
 * and data on the result for the caller.
 */
package com.caldanor.edp.datavalidate;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.ValidateStrategy;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;

import java.util.List;
import java.util.Map;

public class DataCustomValidate implements IDataValidateSrv {
    @Override
    public CommonResult dataValidate(DataImportExportRule ieRule, DxcCommonData data, ValidateStrategy validateStrategy) {
        return null;
    }

    @Override
    public CommonResult dataValidateByComponent(DataImportExportRule ieRule, DxcCommonData data, List<ServiceComponent> comps, ValidateStrategy validateStrategy,Map<String, Object> params) {
        CommonResult result = new CommonResult();
        // Only the first model of the rule is used, so the rule must hold at least one or get(0)
        // throws.
        DataExchangeModel model = ieRule.getModels().get(0);
        DxcCommonModel commonModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
        // The components record their findings in this result; it carries the model and the data
        // they checked.
        ComponentInvokeHelper.customValidateExe(comps,commonModel,data,result,params);
        // Set after the components run, so the result carries what was checked alongside whatever
        // findings they added.
        result.setExecutedModel(commonModel);
        result.setExecutedData(data);
        return result;
    }
}
