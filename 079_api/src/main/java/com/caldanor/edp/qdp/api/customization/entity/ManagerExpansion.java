/*
 * Holds dimension infos and per-data-source expansions; ManagerCustomizationInjector applies each
 * data source expansion to the data source with the matching id.
 */
package com.caldanor.edp.qdp.api.customization.entity;

import java.util.ArrayList;
import java.util.List;

public class ManagerExpansion {

    /**
     * Both lists start empty, so callers can add to them without a null check.
     */
    private List<ExpansionDimensionInfo> dimensionInfos=new ArrayList<>();

    private List<DataSourcesExpansion> dataSourcesExpansionList=new ArrayList<>();

    public List<ExpansionDimensionInfo> getDimensionInfos() {
        return dimensionInfos;
    }

    public void setDimensionInfos(List<ExpansionDimensionInfo> dimensionInfos) {
        this.dimensionInfos = dimensionInfos;
    }

    public List<DataSourcesExpansion> getDataSourcesExpansionList() {
        return dataSourcesExpansionList;
    }

    public void setDataSourcesExpansionList(List<DataSourcesExpansion> dataSourcesExpansionList) {
        this.dataSourcesExpansionList = dataSourcesExpansionList;
    }
}
