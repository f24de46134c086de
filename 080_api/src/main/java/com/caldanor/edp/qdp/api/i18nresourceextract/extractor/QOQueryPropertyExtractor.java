/*
 * Records the name of one result-set field as a translatable item. Its key prefix is made from the
 * parent query's prefix, the query node type constant and the field code, and its description
 * names the result set.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.extractor;

import com.caldanor.edp.qdp.api.i18nresource.I18nConstant;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.IQdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourcePrefixInfo;

public class QOQueryPropertyExtractor extends  AbstractResourceExtractor
{
    private QueryProperty queryProperty ;


    /**
     * Protected; QueryObjectResourceExtractor creates one for each element of the query node.
     */
    protected QOQueryPropertyExtractor(QueryProperty _queryProperty,IQdpResourceExtractContext _context,QdpResourcePrefixInfo _parentResourceInfo) {
        super(_context, _parentResourceInfo);
        this.queryProperty = _queryProperty;
    }

    @Override
    protected void extractItems() {
        // Only the field name is recorded; a result column gets no description item here.
        addResourceInfo("Name", this.queryProperty.getName(), "名称");


    }

    @Override
    protected QdpResourcePrefixInfo buildCurrentPrefix() {
        QdpResourcePrefixInfo info = new QdpResourcePrefixInfo();
        // E.g. parent "M.Q1" and code "f1" give "M.Q1.QueryNode.f1", as QOPropertyInjector reads
        // it. This keeps result column keys apart from parameter keys with the same code.
        String namePrefix = String.format("%s.%s.%s", getParentResourcePrefixInfo().getResourceKeyPrefix(), I18nConstant.QUERYNODE_TYPE, this.queryProperty.getCode());
        info.setResourceKeyPrefix(namePrefix);

        // Parent description "X" and field name "F" give "X中F'结果集'".
        String descriptionPrefix = String.format("%s中%s'结果集'", getParentResourcePrefixInfo().getDescriptionPrefix(), this.queryProperty.getName());
        info.setDescriptionPrefix(descriptionPrefix);
        return info;
    }

    /**
     * Nothing runs between building the prefix and extracting items for a field.
     */
    @Override
    protected void setPrefixInfo() {

    }
}
