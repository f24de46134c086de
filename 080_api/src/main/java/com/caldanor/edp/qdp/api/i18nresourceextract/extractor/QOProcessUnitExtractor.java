/*
 * Records the name of one process unit as a translatable item. Its key prefix is made from the
 * parent query's prefix, the process unit type constant and the unit code, and its description
 * names the unit.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.extractor;

import com.caldanor.edp.qdp.api.i18nresource.I18nConstant;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.IQdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourcePrefixInfo;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;

public class QOProcessUnitExtractor extends AbstractResourceExtractor {

    private ProcessUnit pu ;


    /**
     * Protected; within the shown code, QueryObjectResourceExtractor creates one for each unit in
     * the query's collection.
     */
    protected QOProcessUnitExtractor(ProcessUnit _pu,IQdpResourceExtractContext _context,QdpResourcePrefixInfo _parentResourceInfo) {
        super(_context,_parentResourceInfo);
        this.pu = _pu ;
    }

    @Override
    protected void extractItems() {
        // Only the unit name is extracted; no description item is recorded for a process unit.
        addResourceInfo("Name", this.pu.getName(), "名称");


    }

    @Override
    protected QdpResourcePrefixInfo buildCurrentPrefix() {
        QdpResourcePrefixInfo info = new QdpResourcePrefixInfo();
        // Key takes the unit code, e.g. "M.Q1" and "pu1" give "M.Q1.ProcessUnit.pu1", as
        // QOProcessUnitInjector reads it. The description below uses the name instead.
        String namePrefix = String.format("%s.%s.%s", getParentResourcePrefixInfo().getResourceKeyPrefix(), I18nConstant.PROCESSUNIT_TYPE, this.pu.getCode());
        info.setResourceKeyPrefix(namePrefix);

        // Parent description "X" and unit name "U" give "X中U'处理单元'".
        String descriptionPrefix = String.format("%s中%s'处理单元'", getParentResourcePrefixInfo().getDescriptionPrefix(), this.pu.getName());
        info.setDescriptionPrefix(descriptionPrefix);
        return info;
    }

    /**
     * Nothing runs between building the prefix and extracting items for a process unit.
     */
    @Override
    protected void setPrefixInfo() {

    }
}
