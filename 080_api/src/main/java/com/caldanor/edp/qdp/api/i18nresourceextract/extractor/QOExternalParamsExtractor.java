/*
 * Records the name and description of one external parameter as two translatable items. They sit
 * under a prefix made from the parent query's prefix, the external type constant and the parameter
 * code.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.extractor;

import com.caldanor.edp.qdp.api.i18nresource.I18nConstant;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.IQdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourcePrefixInfo;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;

public class QOExternalParamsExtractor extends AbstractResourceExtractor {

    /**
     * The parameter whose name, description and code feed the prefix and both items.
     */
    private ExternalParameter externalParameter;

    public QOExternalParamsExtractor(ExternalParameter _externalParameter,
                                     IQdpResourceExtractContext _context,
                                     QdpResourcePrefixInfo _parentPrefixInfo) {
       super(_context, _parentPrefixInfo);
        this.externalParameter = _externalParameter;
    }

    @Override
    protected void extractItems() {
        // Both items share the prefix built below and differ only in property name, value and
        // description label.
        addResourceInfo("Name", externalParameter.getParamName(), "名称");
        addResourceInfo("Description", externalParameter.getParamDescription(), "描述");
    }

    @Override
    protected QdpResourcePrefixInfo buildCurrentPrefix() {
        QdpResourcePrefixInfo info = new QdpResourcePrefixInfo();
        // Key is the parent key, the parameter type and code, e.g. parent "M.Q1" and code "p1" give
        // "M.Q1.ExternalParameter.p1", as QOExternalParamsInjector reads it.
        String keyPrefix = String.format("%s.%s.%s", getParentResourcePrefixInfo().getResourceKeyPrefix(), I18nConstant.EXTERNAL_TYPE, externalParameter.getParamCode());
        info.setResourceKeyPrefix(keyPrefix);
        // The parent description comes first, so parent "X" and name "p" give "X中p参数". The
        // description uses the parameter name while the key uses the code, so renaming a parameter
        // changes the description but not the key.
        String descriptionPrefix = String.format("%s中%s参数", getParentResourcePrefixInfo().getDescriptionPrefix(), externalParameter.getParamName());
        info.setDescriptionPrefix(descriptionPrefix);
        return info;
    }

    /**
     * This level needs no work between building the prefix and extracting items.
     */
    @Override
    protected void setPrefixInfo() {

    }
}
