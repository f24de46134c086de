package com.caldanor.edp.bef.engine.core.be;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ComplexUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.SimpleAssoUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.SimpleUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefModelResInfoImpl;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.udt.api.UdtManagerUtils;
import com.caldanor.edp.udt.core.Manager.AbstractUdtManager;
import com.fasterxml.jackson.databind.JsonSerializer;

import java.util.Collection;

/**
 * Resource information of one node of a BE run from its metadata: each element a property of its
 * data type under its label ID, displayed by its name, a UDT element typed by its UDT, and each
 * child node its own resource information.
 */
class EngineNodeResInfo extends CefEntityResInfoImpl {
    private final IGspCommonObject node;

    EngineNodeResInfo(IGspCommonObject node, CefModelResInfoImpl model) {
        super(node.getCode(), node.getCode(), model, node.getID());
        this.node = node;
        for (IGspCommonObject child : node.getContainChildObjects()) {
            addChildEntityResInfo(new EngineNodeResInfo(child, model));
        }
    }

    @Override
    protected void initColumns() {
        for (IGspCommonField element : node.getContainElements()) {
            ObjectType objectType = element.getIsUdt() ? ObjectType.UDT : element.getObjectType() == GspElementObjectType.None
                    ? ObjectType.Normal : ObjectType.valueOf(element.getObjectType().name());
            addPropertyInfo(new DataTypePropertyInfo(element.getLabelID(), element.getName(), element.getIsRequire(), false,
                    element.getLength(), element.getPrecision(), element.getIsUdt() ? FieldType.Udt : FieldType.valueOf(element.getMDataType().name()),
                    objectType, element.getIsUdt() ? udtPropertyInfo(element) : null, null));
        }
    }

    /** An association UDT, whose one property is an association (CreatedBy); else a UDT of one child element or of several. */
    private static SimpleUdtPropertyInfo udtPropertyInfo(IGspCommonField element) {
        Collection<DataTypePropertyInfo> udtProperties = ((AbstractUdtManager) UdtManagerUtils.getUdtFactory()
                .createUdtManager(element.getUdtID())).getPropertyInfos().values();
        if (udtProperties.size() == 1 && udtProperties.iterator().next().getObjectType() == ObjectType.Association) {
            return new SimpleAssoUdtPropertyInfo(element.getUdtID(), false);
        }
        return element.getChildElements().size() == 1 ? new SimpleUdtPropertyInfo(element.getUdtID(), false)
                : new ComplexUdtPropertyInfo(element.getUdtID(), false);
    }

    /** The engine's rows are written by its own serializers, not through the resource information. */
    @Override
    public JsonSerializer getEntitySerConvertor() {
        throw new UnsupportedOperationException();
    }
}
