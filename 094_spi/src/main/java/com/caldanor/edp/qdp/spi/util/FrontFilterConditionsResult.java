/*
 * Carries a where-clause string together with its parameters, held either as a name-to-value map
 * or as an ordered list; each constructor sets only one of the two, so the other getter returns
 * null.
 */
package com.caldanor.edp.qdp.spi.util;

import java.util.List;
import java.util.Map;

public class FrontFilterConditionsResult {

    private String whereSql;
    private Map<String, Object> dbParameters;
    /**
     * Values in the same order as the ? placeholders in whereSql, as built by
     * FilterConditionUtils.
     */
    private List<Object> sqlParameters;

    /**
     * 使用参数Map时的构造方法
     * @param whereSql
     * @param dbParameters
     */
    public FrontFilterConditionsResult(String whereSql, Map<String, Object> dbParameters) {
        this.whereSql = whereSql;
        this.dbParameters = dbParameters;
    }

    /**
     * 使用参数化方案时的构造方法
     * @param whereSql
     * @param sqlParameters
     */
    public FrontFilterConditionsResult(String whereSql, List<Object> sqlParameters) {
        this.whereSql = whereSql;
        this.sqlParameters = sqlParameters;
    }

    public String getWhereSql() {
        return this.whereSql;
    }

    private void setWhereSql(String whereSql) {
        this.whereSql = whereSql;
    }

    public Map<String, Object> getDbParameters() {
        return this.dbParameters;
    }

    private void setDbParameters(Map<String, Object> dbParameters) {
        this.dbParameters = dbParameters;
    }

    public List<Object> getSqlParameters() {
        return this.sqlParameters;
    }

    public void setSqlParameters(List<Object> sqlParameters) {
        this.sqlParameters = sqlParameters;
    }

}
