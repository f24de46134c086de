/*
 * Localizes a whole query object. It first sets the object's own name from prefix.Name, then
 * visits the external and internal parameters, query-node properties, determinations, validations
 * and process units, running the matching injector on each. Each child injector receives this
 * injector's prefix and resource collection, so keys stay flat under one prefix however deep the
 * metadata nests. Process-unit groups are descended recursively, and every unit at every visited
 * level is handled by QOProcessUnitInjector.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.determination.Determination;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitGroup;
import com.caldanor.edp.qdp.api.validation.QOValidation;

public class QueryObjectResourceInjector  extends AbstractResourceInjector {

    private QueryObject queryObject;

    public QueryObjectResourceInjector(String parentResourcePrefix, QueryObject queryObject, I18nResourceItemCollection items) {
        super(parentResourcePrefix, items);
        this.queryObject = queryObject;
    }

    @Override
    protected String getCurrentKey(String keyName) {
        // The top-level key has only two segments and no type or code; for example, prefix QO1
        // gives QO1.Name.
        return String.format("%s.%s",  getParentResourcePrefix(), keyName);
    }

    @Override
    protected void injectToMetadata(String keyName, I18nResourceItem item) {
        String value = item.getValue();
        // Only Name is requested here, so any value found becomes the query object's name.
        queryObject.setName(value);
    }

    @Override
    protected void executeInject() {
        executePropInject(I18nConstant.KEY_NAME);

        InjectExternalParams();
        InjectInternalParams();
        InjectQueryProperty();
        InjectDetermination();
        InjectValidation();
        InjectProcessUnit();
    }

    private void InjectExternalParams() {
        for (ExternalParameter externalParameter : queryObject.getExternalParameters()) {
            QOExternalParamsInjector injector = new QOExternalParamsInjector(this.getParentResourcePrefix(), externalParameter, getItems());
            injector.inject();
        }
    }

    private void InjectInternalParams() {
        for (InternalParameter internalParameter : queryObject.getInternalParameters()) {
            QOInternalParamsInjector injector = new QOInternalParamsInjector(this.getParentResourcePrefix(), internalParameter, getItems());
            injector.inject();
        }
    }

    private void InjectQueryProperty() {
        // getQueryNode() must not return null, or this loop throws NullPointerException.
        for (IGspCommonField element: queryObject.getQueryNode().getContainElements()) {
            // Only elements whose runtime class is exactly QueryProperty are injected; other field
            // types and any subclass of QueryProperty are skipped.
            if (element.getClass().equals(QueryProperty.class)) {
                QueryProperty property = (QueryProperty) element;
                QOPropertyInjector injector = new QOPropertyInjector(this.getParentResourcePrefix(), property, getItems());
                injector.inject();
            }
        }
    }

    private void InjectDetermination() {
        for (Determination determination : queryObject.getDeterminations()) {
            QODeterminationInjector injector = new QODeterminationInjector(this.getParentResourcePrefix(), determination, getItems());
            injector.inject();
        }
    }

    private void InjectValidation() {
        for (QOValidation validation : queryObject.getValidations()) {
            QOValidationInjector injector = new QOValidationInjector(this.getParentResourcePrefix(), validation, getItems());
            injector.inject();
        }
    }

    private void InjectProcessUnit() {
        // Units come from the query object's own collection; units nested inside groups are
        // reached only through InjectProcessUnitGroup.
        for (ProcessUnit unit : queryObject.getPUCollection()) {
            QOProcessUnitInjector injector = new QOProcessUnitInjector(this.getParentResourcePrefix(), unit, getItems());
            injector.inject();

            // The unit itself is injected first; if its class is exactly ProcessUnitGroup, its
            // children are then visited starting at depth 1.
            if (unit.getClass().equals(ProcessUnitGroup.class)) {
                ProcessUnitGroup processUnitGroup = (ProcessUnitGroup) unit;
                InjectProcessUnitGroup(processUnitGroup, 1);
            }
        }
    }

    /**
     * deep counts group levels entered: a top-level group is visited with 1, and each group nested
     * inside it is visited with one more.
     */
    private void InjectProcessUnitGroup(ProcessUnitGroup group, int deep) {
        // nested groups are only followed down to a fixed depth
        if (deep > 5) {
            return;
        }
        // The increment happens once before the loop, so every sibling group at this level
        // receives the same next depth.
        deep++;
        for (ProcessUnit unit : group.getPUCollection()) {
            QOProcessUnitInjector injector = new QOProcessUnitInjector(this.getParentResourcePrefix(), unit, getItems());
            injector.inject();

            if (unit.getClass().equals(ProcessUnitGroup.class)) {
                ProcessUnitGroup processUnitGroup = (ProcessUnitGroup) unit;
                InjectProcessUnitGroup(processUnitGroup, deep);
            }
        }
    }
}
