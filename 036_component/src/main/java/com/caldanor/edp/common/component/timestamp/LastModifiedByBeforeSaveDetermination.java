/*
 * Before save, writes the current user's id, code and name from UserUtils into an entity's
 * last-modified-by UDT. Added rows are always stamped. Modified rows are stamped only when the BEF
 * context of the LCP for this model's config id has isEnableTimeStampLastModifiedBy on. Deleted
 * rows are skipped. The UDT property is the name given to the constructor or, failing that, one
 * found in the node's metadata by the LastModifiedBy UDT config id.
 */
package com.caldanor.edp.common.component.timestamp;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.SimpleAssoUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.ILastModifiedBy;
import com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByInfo;
import com.caldanor.edp.common.component.common.UserUtils;

import java.util.Map;

public class LastModifiedByBeforeSaveDetermination extends AbstractDetermination {

    /**
     * A separate copy of the context, which getLastModifiedByUdtProperty uses to reach model
     * resource info and the node code.
     */
    private IDeterminationContext context;

    //当BE中有多个创建人、变更人的udt字段时，需要带有字段名的构造方法
    private String propertyName;

    public LastModifiedByBeforeSaveDetermination(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
        this.context = context;
    }

    public LastModifiedByBeforeSaveDetermination(IDeterminationContext context, IChangeDetail change, String propertyName) {
        this(context, change);
        this.propertyName = propertyName;
    }

    @Override
    public void execute() {
        // Returns before any metadata lookup or cast, so deleted rows need no last-modified-by
        // property.
        if (getChange().getChangeType() == ChangeType.Deleted) {
            return;
        }

        // The metadata search always runs; its result matters only when no propertyName was given.
        DataTypePropertyInfo propertyInfo = getLastModifiedByUdtProperty();
        String propName  = getLastModifiedByPropertyName(propertyInfo);

        IEntityData data = getContext().getCurrentData();
        // The cast happens before the switch, so on Modify the property must hold ILastModifiedBy
        // even when stamping then turns out to be off.
        ILastModifiedBy lastChangedBy = (ILastModifiedBy) data.getValue(propName);

        // Change types other than Modify and Added pass through the switch with no effect.
        switch (getChange().getChangeType())
        {
            case Modify:
                // The LCP is looked up by this model's config id only to read the flag from its
                // BEF context. For example, with the flag false a modified row keeps its previous
                // last modifier.
                String configID = getContext().getModelResInfo().getConfigId();
                boolean isEnableTimeStampLastModifiedBy = getContext().getLcp(configID).getBefContext().isEnableTimeStampLastModifiedBy();
                if (isEnableTimeStampLastModifiedBy) {
                    updateLastModifiedBy(lastChangedBy);
                }
                break;
            // A new row always gets a last modifier, whatever the flag says.
            case Added:
                updateLastModifiedBy(lastChangedBy);
                break;
        }

    }

    /**
     * Replaces the whole UDT value with a fresh LastModifiedByInfo instead of editing its fields
     * one by one.
     */
    private void updateLastModifiedBy(ILastModifiedBy lastChangedBy) {
        LastModifiedByInfo lastChangedByInfo = new LastModifiedByInfo();
        lastChangedByInfo.setLastModifiedBy(UserUtils.getUserId());
        lastChangedByInfo.setLastModifiedBy_Code(UserUtils.getUserCode());
        lastChangedByInfo.setLastModifiedBy_Name(UserUtils.getUserName());
        lastChangedBy.setLastModifiedBy(lastChangedByInfo);
    }

    /**
     * A null or empty propertyName means the metadata property is used, so that property must
     * exist.
     */
    private String getLastModifiedByPropertyName(DataTypePropertyInfo dataTypePropertyInfo){
        if (propertyName == null || "".equals(propertyName)) {
            return dataTypePropertyInfo.getPropertyName();
        }
        return propertyName;
    }

    /**
     * 获取带有变更人udt字段信息
     */
    private DataTypePropertyInfo getLastModifiedByUdtProperty() {

        DataTypePropertyInfo dataTypePropertyInfo = null;
        // Searches the property infos of the current node, read from the model's custom resource
        // by node code.
        CefEntityResInfoImpl cefEntityResInfo = (CefEntityResInfoImpl)context.getModelResInfo().getCustomResource(context.getNodeCode());
        for(Map.Entry<String, DataTypePropertyInfo> propertyInfoEntry : cefEntityResInfo.getEntityTypeInfo().getPropertyInfos().entrySet() ){

            if (propertyInfoEntry.getValue().getObjectType() == ObjectType.UDT) {

                BasePropertyInfo basePropertyInfo = propertyInfoEntry.getValue().getObjectInfo();
                // Only simple-association UDTs are compared. The first match in map iteration
                // order is returned.
                if (basePropertyInfo instanceof SimpleAssoUdtPropertyInfo) {
                    if (((SimpleAssoUdtPropertyInfo)basePropertyInfo).getUdtConfigId().equals("com.caldanor.edp.common.commonudt.udt.lastmodifiedby.LastModifiedBy")) {
                        return propertyInfoEntry.getValue();
                    }
                }
            }
        }
        // Still null when no UDT property matched.
        return dataTypePropertyInfo;
    }
}
