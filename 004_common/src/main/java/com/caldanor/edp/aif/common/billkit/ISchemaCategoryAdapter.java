/*
 * Per-category adapter that builds schemas and converts BillData to and from entity string lists.
 */
package com.caldanor.edp.aif.common.billkit;

public interface ISchemaCategoryAdapter
{
    String GetSchemaCategoryId() ;

    BillSchema BuildSchema(String schemaId);

    BillData ConvertToBillData(java.util.List<String> bizEntityDatas, String schemaId);

    java.util.List<String> ConvertToBizEntityDatas(BillData bill);
}
