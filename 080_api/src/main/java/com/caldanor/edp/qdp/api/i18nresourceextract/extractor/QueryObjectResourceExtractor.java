/*
 * Root of extraction for one query object. It records the object's name, then walks its external
 * parameters, internal parameters, result-set fields and process units in that order, running one
 * child extractor per element. Each child gets the same context and this object's current prefix
 * as its parent. So every item lands in one context, in walk order, under keys that begin with
 * this object's prefix.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.extractor;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.IQdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourcePrefixInfo;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;

public class QueryObjectResourceExtractor extends AbstractResourceExtractor {
    private QueryObject qo ;

    public QueryObjectResourceExtractor(QueryObject _qo,IQdpResourceExtractContext _context,QdpResourcePrefixInfo _parentResourceInfo) {
        super(_context,_parentResourceInfo);
        this.qo = _qo;
    }

    @Override
    protected void extractItems() {
        // This runs inside extract() after the prefix is set, so each child built below gets this
        // object's prefix as its parent.
        addResourceInfo("Name", this.qo.getName(), "名称");


        //处理外参
        extractExternalParameters();

        //处理内参
        extractInternalParameters();

        //处理结果集
        extractQueryNode();

        //处理ProcessUnit
        extractProcessUnit();


    }

    @Override
    protected QdpResourcePrefixInfo buildCurrentPrefix() {
        // The root key starts from the context's prefix. This method never reads the parent prefix
        // passed to the constructor.
        String metadataSuffix = getContext().getKeyPrefix();

        QdpResourcePrefixInfo info = new QdpResourcePrefixInfo();

        // Context prefix "M" and code "Q1" give "M.Q1", the parent key the child extractors build
        // on.
        String prefix = String.format("%s.%s",metadataSuffix,this.qo.getCode());
        info.setResourceKeyPrefix(prefix);
        String postfix = "查询元数据";
        // The fixed label comes first and the name follows in quotes: name "Q" gives "查询元数据'Q'".
        String descriptionPrefix = String.format("%s'%s'", postfix, this.qo.getName());
        info.setDescriptionPrefix(descriptionPrefix);

        return info;
    }

    @Override
    protected void setPrefixInfo() {

    }

    private void extractExternalParameters() {
        // A fresh extractor runs per parameter, and an empty collection adds no items.
        for (ExternalParameter param : this.qo.getExternalParameters()) {
            QOExternalParamsExtractor extractor = new QOExternalParamsExtractor(param, getContext(), getCurrentResourcePrefixInfo());
            extractor.extract();

        }
    }

    private void extractInternalParameters() {
        for (InternalParameter param : this.qo.getInternalParameters()) {
            QOInternalParamsExtractor extractor = new QOInternalParamsExtractor(param, getContext(), getCurrentResourcePrefixInfo());
            extractor.extract();
        }
    }

    private void extractQueryNode() {
        // Each element is cast to QueryProperty, so the query node must hold only such elements or
        // the cast throws ClassCastException.
        for (IGspCommonField property : this.qo.getQueryNode().getContainElements()) {
            QOQueryPropertyExtractor extractor = new QOQueryPropertyExtractor((QueryProperty) property, getContext(), getCurrentResourcePrefixInfo());
            extractor.extract();
        }
    }

    private void extractProcessUnit() {
        // Each process unit gets its own extractor under this object's prefix.
        for (ProcessUnit pu : this.qo.getPUCollection()) {
            QOProcessUnitExtractor extractor = new QOProcessUnitExtractor(pu, getContext(), getCurrentResourcePrefixInfo());
            extractor.extract();
        }
    }
}
