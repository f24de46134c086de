/*
 * Sets an InternalParameter's name and description from items keyed
 * prefix.InternalParameter.paramCode.property; for example, prefix QO1 and code p2 give
 * QO1.InternalParameter.p2.Name.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;

public class QOInternalParamsInjector extends AbstractResourceInjector {
    private InternalParameter internalParameter;

    public QOInternalParamsInjector(String parentResourcePrefix, InternalParameter internalParameter, I18nResourceItemCollection items) {
        super(parentResourcePrefix, items);
        this.internalParameter = internalParameter;
    }

    @Override
    protected String getCurrentKey(String keyName) {
        return String.format("%s.%s.%s.%s", getParentResourcePrefix(), I18nConstant.INTERNAL_TYPE, internalParameter.getParamCode(), keyName);
    }

    @Override
    protected void injectToMetadata(String keyName, I18nResourceItem item) {
        String value = item.getValue();
        // Any key other than Description, including Name, is written with setParamName.
        switch (keyName) {
            case I18nConstant.KEY_DESCRIPTION:
                internalParameter.setParamDescription(value);
                break;
            default:
                internalParameter.setParamName(value);
                break;
        }
    }

    @Override
    protected void executeInject() {
        // Each key is looked up on its own, so either value may be applied without the other.
        executePropInject(I18nConstant.KEY_NAME);
        executePropInject(I18nConstant.KEY_DESCRIPTION);
    }
}
