/*
 * Holds settings for one extraction run: where the header and data start in an Excel sheet, the
 * ids used when building models and tables, and a formula evaluator. It also keeps several lookup
 * caches keyed by strings. The caches start as empty maps, so callers can add to them without null
 * checks. Each new instance starts with fresh caches.
 */
package com.caldanor.edp.dxc.common.domain;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import org.apache.poi.ss.usermodel.FormulaEvaluator;

@Data
public class ExtractionParams {

    //操作Excel相关参数
    private boolean containColumnName;
    /**
     * Like the other int positions, this is 0 when it is never set.
     */
    private int columnNameRowNum;
    private int dataStartRowNum;
    private int dataStartColumnNum;

    //模型和数据结构建表相关参数
    private String parentObjId;
    private String configId;
    private boolean importForm;
    private String createEntityCode;
    private String objId;

    //通用
    private FormulaEvaluator formulaEvaluator;

    /**
     * Starts true, while the other boolean flags start false.
     */
    private boolean organizeModifyChange = true;

    //帮助缓存
    private Map<String, Object[]> assResultHelp = new HashMap<>();
    private Map<String, UnifiedDataTypeDef> unifiedDataTypeHelp = new HashMap<>();
    private Map<String, ICefDataTypeManager> cefDataTypeManagerHelp = new HashMap<>();
    private Map<String, Object> complexDataHelp = new HashMap<>();
    private Map<String, GspCommonModel> refModelHelp = new HashMap<>();
    private Map<String, Integer> fieldIndexHelp = new HashMap<>();

    /**
     * Caches entity data and nested string-to-string maps by key for reuse within the run.
     */
    private Map<String, IEntityData> entityDataHelp = new HashMap<>();
    private Map<String, Map<String, String>> helpMapsHelp = new HashMap<>();
}
