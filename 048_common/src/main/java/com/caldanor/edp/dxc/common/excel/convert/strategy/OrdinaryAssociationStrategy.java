/*
 * Builds the value of a plain association field. It takes the entity data cached for the current
 * object id and reaches the association object through the element's getter, creating one when the
 * getter returns null. DataConvertUtil.organizeAssEntity then fills it from the row before it is
 * returned.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.common.excel.convert.StoreInfoUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class OrdinaryAssociationStrategy implements ConstructStrategy {
    @Override
    public Object constructEntity(ConstructCondition condition) {
        Object result = null;
        CommonServiceElement element = condition.getElement();
        ExtractionParams extractionParams = condition.getExtractionParams();
        CommonDataHeader dataHeader = condition.getDataHeader();
        Object[] datas = condition.getRowData();
        try {
            // The configId argument matters only on a cache miss for the object id.
            IEntityData entityData = StoreInfoUtil.getEntityDataByObjId(extractionParams, extractionParams.getConfigId());
            Object assObj = StoreInfoUtil.getAssObject(element, extractionParams, entityData);
            DataConvertUtil.organizeAssEntity(assObj, dataHeader, datas, element, extractionParams);
            result = assObj;
        } catch (Exception e) {
            String errorMessage = "数据转换构建关联数据实体异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return result;
    }
}
