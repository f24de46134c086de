/*
 * Records the name and description of one internal parameter. Its prefix is made from the parent
 * query's prefix, the internal type constant and the parameter code, the same shape external
 * parameters use.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.extractor;

import com.caldanor.edp.qdp.api.i18nresource.I18nConstant;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.IQdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourcePrefixInfo;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;

public class QOInternalParamsExtractor extends AbstractResourceExtractor {

    private InternalParameter internalParameter;

    /**
     * Protected, so only this package or a subclass can create it; QueryObjectResourceExtractor
     * creates one per internal parameter.
     */
    protected QOInternalParamsExtractor(InternalParameter _internalParameter, IQdpResourceExtractContext _context, QdpResourcePrefixInfo _parentResourceInfo) {
        super(_context, _parentResourceInfo);
        this.internalParameter = _internalParameter;
    }


    @Override
    protected void extractItems() {
        // Two items under one prefix, told apart by their property names.
        addResourceInfo("Name", this.internalParameter.getParamName(), "名称");
        addResourceInfo("Description", this.internalParameter.getParamDescription(), "描述");
    }

    @Override
    protected QdpResourcePrefixInfo buildCurrentPrefix() {
        QdpResourcePrefixInfo info = new QdpResourcePrefixInfo();
        // Same key rule as external parameters: e.g. "M.Q1" and "i1" give
        // "M.Q1.InternalParameter.i1", as QOInternalParamsInjector reads it.
        String prefix = String.format("%s.%s.%s", getParentResourcePrefixInfo().getResourceKeyPrefix(),
                I18nConstant.INTERNAL_TYPE, this.internalParameter.getParamCode());
        info.setResourceKeyPrefix(prefix);
        // Parent description "X" and parameter name "i" give "X中i参数". Only the key depends on the
        // code, so keys stay stable when the name changes.
        String descriptionPrefix = String.format("%s中%s参数", getParentResourcePrefixInfo().getDescriptionPrefix(),
                this.internalParameter.getParamName());
        info.setDescriptionPrefix(descriptionPrefix);
        return info;
    }

    /**
     * Nothing runs between building the prefix and extracting items at this level.
     */
    @Override
    protected void setPrefixInfo() {

    }


}
