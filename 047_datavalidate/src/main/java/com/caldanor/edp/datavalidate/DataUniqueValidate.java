/*
 * Reports rows that repeat according to the table's repeat bases. dataValidate converts the rule's
 * first exchange model and uses its main object as the table definition.
 * DataValidateUtil.checkTable then compares rows in the main table and each child table. The
 * result is labelled with the check type and given the model and the data, from which the Ignore
 * strategy has removed the later duplicates.
 */
package com.caldanor.edp.datavalidate;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.ValidateStrategy;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;

import java.util.List;
import java.util.Map;

public class DataUniqueValidate implements IDataValidateSrv {
    @Override
    public CommonResult dataValidate(DataImportExportRule ieRule, DxcCommonData data, ValidateStrategy validateStrategy)throws DipCommonException {
        CommonResult result = new CommonResult();
        DataExchangeModel model = ieRule.getModels().get(0);
        DxcCommonModel commonModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
        // Repeat bases are read from this object and from each child object in turn, so each table
        // uses its own bases.
        CommonServiceObject commonServiceObject = (CommonServiceObject) commonModel.getMainObject();
        // The result passed in is returned with one error entry per repeating pair.
        result = DataValidateUtil.checkTable(commonServiceObject,data,validateStrategy,result,ValidateType.UniqueValidate);
        result.setValidateType("唯一值校验");
        result.setExecutedModel(commonModel);
        result.setExecutedData(data);
        return result;
    }

    @Override
    public CommonResult dataValidateByComponent(DataImportExportRule ieRule, DxcCommonData data, List<ServiceComponent> comps, ValidateStrategy validateStrategy,Map<String, Object> params) {
        return null;
    }

}
