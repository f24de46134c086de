/*
 * Declares three analyses that each return a String: one by schema id and key, one from a list of
 * Column metadata, and one for a dynamic column within a column list.
 */
package com.caldanor.edp.qdp.uiruntime.api.service.schema;

import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;

import java.util.List;

public interface ISchemaAnalysis {

    /**
     * 解析方案
     */
    String analysisBySchemaId(String schemaId, String key);

    /**
     * 根据预存方案元数据解析方案
     */
    String analysisByPreSchema(List<Column> filterColumnsIn);

    String analysisForDynamicColumn(String key,List<Column> columns,String dynamicColumnId);
}
