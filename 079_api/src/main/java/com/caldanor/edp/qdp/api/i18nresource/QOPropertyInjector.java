/*
 * Sets a QueryProperty's name from the item keyed prefix.QueryNode.code.Name; for example, prefix
 * QO1 and code f1 give QO1.QueryNode.f1.Name.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.qdp.api.QueryProperty;

public class QOPropertyInjector extends AbstractResourceInjector {
    private QueryProperty queryProperty;

    public QOPropertyInjector(String parentResourcePrefix, QueryProperty queryProperty, I18nResourceItemCollection items) {
        super(parentResourcePrefix, items);
        this.queryProperty = queryProperty;
    }

    @Override
    protected String getCurrentKey(String keyName) {
        return String.format("%s.%s.%s.%s", getParentResourcePrefix(), I18nConstant.QUERYNODE_TYPE, queryProperty.getCode(), keyName);
    }

    @Override
    protected void injectToMetadata(String keyName, I18nResourceItem item) {
        String value = item.getValue();
        queryProperty.setName(value);
    }

    @Override
    protected void executeInject() {
        // Only Name is looked up, so descriptions are never injected for properties.
        executePropInject(I18nConstant.KEY_NAME);
    }
}
