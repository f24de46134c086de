/*
 * Loads entity data for the database extraction step, either through a BE LCP (getDataByBe) or a
 * VO IFS manager (getDataByVo), and hands the entities to
 * IEntityData2CommonData.convert2CommonData to build the DxcCommonData tree. Both paths follow the
 * same steps: normalise the rule's filter and run the query. When nothing is found they return
 * early with empty placeholders and an Info-level exception entry. When the model's main object
 * has child objects they re-fetch full entities by ID, then fill entity data, model and converted
 * data. Any exception is logged and rethrown as DipCommonException with a path-specific code, and
 * setSuccess(true) is reached only on the full path.
 */
package com.caldanor.edp.dxc.database.extraction.controller;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.QueryResult;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.BefSessionOperator;
import com.caldanor.edp.dxc.common.excel.common.IFSOperator;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.database.extraction.convertor.IEntityData2CommonData;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.extraction.DBExtractionRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every call builds its own BefSessionOperator or IFSOperator, so one instance
 * can serve repeated calls.
 */
public class DBExtractor {

    /**
     * 从BE获取数据
     */
    public CommonResult getDataByBe(DBExtractionRule rule, ExtractionContext context, CommonServiceModel commonModel) {
        CommonResult commonResult = new CommonResult();
        // Set inside the try only to time the BE fetch; the elapsed milliseconds go to the
        // completion log.
        long beGetDataStart;
        String errorMessage = "";
        try {
            DxcLogHelper.info("数据库抽取步骤，从BE取数开始");
            beGetDataStart = System.currentTimeMillis();
            BefSessionOperator befSessionOperator = new BefSessionOperator();
            // 获取bef的LCP
            IStandardLcp slcp = befSessionOperator.getBefLcp(rule.getBeType());
            // 获取EntityFilter
            EntityFilter filter = rule.getFilter();
            // A missing filter becomes an empty EntityFilter, so query always receives a filter
            // object.
            if (filter == null) {
                filter = new EntityFilter();
            } else {
                // 过滤字段带有节点前缀时，只保留最后一个"."之后的字段名
                if (filter.getFilterConditions() != null && filter.getFilterConditions().size() > 0){
                    // Rewrites the rule's own filter conditions in place: "Order.Items.Code"
                    // becomes "Code" via lastIndexOf('.') + 1. Running twice does no further
                    // change, because a stripped name has no dot left.
                    for (FilterCondition f : filter.getFilterConditions()) {
                        String fField = f.getFilterField();
                        if (fField.contains(".")){
                            f.setFilterField(fField.substring(fField.lastIndexOf('.') + 1));
                        }
                    }
                }
            }
            // 查询得到数据
            List<IEntityData> entities = slcp.query(filter);
            // No data is not an error here: the result carries an empty entity list, a blank model
            // and blank data, and the Export_DB_DataEmpty code at Info level, and it returns
            // before setSuccess(true).
            if (entities == null || entities.isEmpty()) {
                errorMessage = "数据库抽取步骤（从BE），未获取到数据！";
                commonResult.setEntityDatas(new ArrayList<>());
                commonResult.setExecutedModel(new DxcCommonModel());
                commonResult.setExecutedData(new DxcCommonData());
                DxcLogHelper.warn(errorMessage);
                commonResult.addI18nException2ExceptionList(ExceptionCodeDefineUtil.Export_DB_DataEmpty, ExceptionLevel.Info);
                return commonResult;
            }
            // 判断查询到数据是否需要重新查询
            List<DxcCommonObject> childrenObj = commonModel.getMainObject().getChildrenDeo();
            // When the model has child objects, the query rows are replaced by a lock-free
            // retrieve over their IDs, and the converter then reads child collections through
            // getChilds() on these entities. The new list follows the returned map's value order
            // rather than query order; a null map keeps the query rows.
            if (childrenObj != null && childrenObj.size() > 0) {
                List<String> idList = new ArrayList<>();
                // 获取所有ID
                for (IEntityData data : entities) {
                    idList.add(data.getID());
                }
                RetrieveParam retrieveParam = new RetrieveParam();
                retrieveParam.setNeedLock(false);
                // 重新查询得到数据
                Map<String, IEntityData> datasMapCurrent = slcp.retrieve(idList, retrieveParam).getDatas();
                if (datasMapCurrent != null) {
                    entities = new ArrayList<>(datasMapCurrent.values());
                }
            }
            DxcLogHelper.info("数据库抽取步骤，从BE取数完成", System.currentTimeMillis() - beGetDataStart);
            // 给结果中的数据实体赋值
            commonResult.setEntityDatas(entities);
            // 给结果中的模型实体赋值
            commonResult.setExecutedModel(commonModel);
            DxcLogHelper.info("数据库抽取步骤，从BE取数完成，开始转换数据");
            long convertDataStart = System.currentTimeMillis();
            // 数据转换赋值
            commonResult.setExecutedData(IEntityData2CommonData.convert2CommonData(entities, commonModel));
            DxcLogHelper.info("数据库抽取步骤，将IEntityData转换为DxcCommonData完成", System.currentTimeMillis() - convertDataStart);
        } catch (Exception e) {
            // Every failure, including a DipCommonException raised by the converter, is rewrapped
            // here under Export_DB_GetDataByBEF_Error, so callers see one code for the BE path.
            errorMessage = "数据库抽取步骤，从BE数据抽取，抽取数据错误！";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_DB_GetDataByBEF_Error, errorMessage, e,
                    ExceptionLevel.Error);
        }
        // Only reached when neither the empty-data return nor an exception occurred.
        commonResult.setSuccess(true);
        return commonResult;
    }

    /**
     * 从VO获取数据
     */
    public CommonResult getDataByVo(DBExtractionRule rule, ExtractionContext context, CommonServiceModel commonModel) {
        CommonResult commonResult = new CommonResult();
        String errorMessage = "";
        try {
            // 获取EntityFilter
            EntityFilter filter = rule.getFilter();
            // Same filter normalisation as the BE path, again mutating the rule's filter
            // conditions in place.
            if (filter == null) {
                filter = new EntityFilter();
            } else {
                // 过滤字段带有节点前缀时，只保留最后一个"."之后的字段名
                if (filter.getFilterConditions() != null && filter.getFilterConditions().size() > 0){
                    for (FilterCondition f : filter.getFilterConditions()) {
                        String fField = f.getFilterField();
                        if (fField.contains(".")){
                            f.setFilterField(fField.substring(fField.lastIndexOf('.') + 1));
                        }
                    }
                }
            }
            // 获取vo的ifs对象
            IFSOperator ifsOperator = new IFSOperator();
            // 获取bef的IFS
            IFSManager ifs = ifsOperator.getIfsManager(rule.getBeType());
            // 查询数据
            QueryResult queryResult = ifs.query(filter);
            List<IEntityData> entities = queryResult.getResult();
            // Same empty result as the BE path, but logged at info rather than warn.
            if (entities == null || entities.isEmpty()) {
                errorMessage = "数据抽取步骤（从VO），未获取到数据";
                DxcLogHelper.info(errorMessage);
                commonResult.setEntityDatas(new ArrayList<>());
                commonResult.setExecutedModel(new DxcCommonModel());
                commonResult.setExecutedData(new DxcCommonData());
                commonResult.addI18nException2ExceptionList(ExceptionCodeDefineUtil.Export_DB_DataEmpty, ExceptionLevel.Info);
                return commonResult;
            }

            // 根据查询结果重新组织实体列表
            List<IEntityData> entityDatas = new ArrayList<>();

            // 有子节点时按ID重新获取完整数据，否则直接使用查询结果
            List<DxcCommonObject> childrenDeo = commonModel.getMainObject().getChildrenDeo();
            // With child objects each query row is re-read singly by ID, keeping query order and
            // dropping IDs for which retrieve returns null; without children the query rows are
            // used directly, minus null entries.
            if (childrenDeo != null && childrenDeo.size() > 0) {
                for (IEntityData entity : entities) {
                    IEntityData data = ifs.retrieve(entity.getID());
                    if (data != null) {
                        entityDatas.add(data);
                    }
                }
            } else {
                for (IEntityData entity : entities) {
                    if (entity != null) {
                        entityDatas.add(entity);
                    }
                }
            }
            // Reached when every retrieve returned null or every query row was null. Unlike the
            // first empty case this records the message under Export_DB_GetDataByVO_Error, still
            // at Info level, and success is not set.
            if (entityDatas.isEmpty()) {
                errorMessage = "数据库抽取步骤（从VO），未查询到数据";
                commonResult.setEntityDatas(new ArrayList<>());
                commonResult.setExecutedModel(new DxcCommonModel());
                commonResult.setExecutedData(new DxcCommonData());
                DxcLogHelper.info(errorMessage);
                commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Export_DB_GetDataByVO_Error);
                return commonResult;
            }

            // 给结果中的数据实体赋值
            commonResult.setEntityDatas(entityDatas);
            // 给结果中的模型实体赋值
            commonResult.setExecutedModel(commonModel);
            DxcLogHelper.info("数据库抽取步骤，从VO取数完成，开始转换数据");
            long convertDataStart = System.currentTimeMillis();
            commonResult.setExecutedData(IEntityData2CommonData.convert2CommonData(entityDatas, commonModel));
            DxcLogHelper.info("数据库抽取步骤，将IEntityData转换为DxcCommonData完成", System.currentTimeMillis() - convertDataStart);

        } catch (Exception e) {
            // Wraps every failure, converter errors included, under Export_DB_GetDataByVO_Error.
            errorMessage = "数据库抽取步骤，从VO数据抽取，抽取数据错误！";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_DB_GetDataByVO_Error, errorMessage, e,
                    ExceptionLevel.Error);
        }
        commonResult.setSuccess(true);
        return commonResult;
    }
}
