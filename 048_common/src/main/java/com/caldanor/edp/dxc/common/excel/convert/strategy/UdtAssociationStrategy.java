/*
 * Builds a value-object change detail for a UDT element that references another model. It reads
 * the element's UDT object from the stored entity data by reflection, then reads the inner
 * association object from it. When the cell is non-empty, it sets the association key through a
 * setter and fills each child field from the row via DataConvertUtil. The change detail carries
 * the association object under the UDT code even when the cell is empty. Failures are logged and
 * rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.common.excel.convert.ExtractUtil;
import com.caldanor.edp.dxc.common.excel.convert.StoreInfoUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

import dxc.utils.common.util.ReflectHelper;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * @describe: Udt 应用扩展关联 引用UDT-通用构建实体数据
 */
public class UdtAssociationStrategy implements ConstructStrategy{

    @Override
    public Object constructEntity(ConstructCondition condition) {
        Object result = null;
        CommonServiceElement element = condition.getElement();
        ExtractionParams extractionParams = condition.getExtractionParams();
        CommonDataHeader dataHeader = condition.getDataHeader();
        Object[] datas = condition.getRowData();

        try {
            UnifiedDataTypeDef unifiedDataType = StoreInfoUtil.getUnifiedDataTypeDef(element, extractionParams);
            IEntityData entityData = StoreInfoUtil.getEntityDataByObjId(extractionParams, extractionParams.getConfigId());
            // There are two reflective reads: the element's labeled field from the entity data,
            // then the field named by the UDT code inside it. That inner object is mutated below
            // and returned.
            Object udtObj = ExtractUtil.reflexEntity(entityData, element.getLabelId());
            Object udtInfo = ExtractUtil.reflexEntity(udtObj, unifiedDataType.getCode());

            // The column is resolved from the data header rather than taken from the condition's
            // field index.
            int fieldIndex = StoreInfoUtil.getFieldIndex(dataHeader, element, extractionParams);
            Object data = datas[fieldIndex];

            //当关联字段取值为null时,不处理
            if (data != null && data.toString().length() > 0) {

                // The setter name is "set" plus the UDT code, so a code "Org" calls setOrg with
                // the cell's string form.
                ReflectHelper.invoke(udtInfo, "set" + unifiedDataType.getCode(), new Object[]{data.toString()});
                String refModelId = element.getDxcAssociation().getRefModelId();
                GspCommonModel gspCommonModel = StoreInfoUtil.getRefCommonModel(extractionParams, refModelId);
                // Child fields are converted against the referenced model's generated config id,
                // not the current extraction's config id.
                String configId = gspCommonModel.getGeneratedConfigID();
                //设置各字段
                for (DxcCommonElement e : element.getUdtElements()) {
                    Object childData = DataConvertUtil.organizeAssEntityChild(e, dataHeader, datas, udtInfo, extractionParams, configId);
                    //取标签中首个下划线之后的部分，拼接"fields"作为字段名
                    int inx = e.getLabelId().indexOf("_");
                    // For a label "Org_Name" this gives "Name" and the field "Namefields". A label
                    // with no underscore gives an indexOf of -1, so the whole label is used.
                    String fieldStr = e.getLabelId().substring(inx + 1);
                    ReflectHelper.setFieldValue(udtInfo, fieldStr + "fields", childData);
                }
            }

            // This runs even for an empty cell, so the association object is then returned without
            // any changes.
            ValueObjModifyChangeDetail udtDataResult = new ValueObjModifyChangeDetail();
            udtDataResult.getPropertyChanges().put(unifiedDataType.getCode(), udtInfo);
            result = udtDataResult;

        } catch (Exception e) {
            String errorMessage = "数据转换构建关联数据实体异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }

        return result;
    }

}
