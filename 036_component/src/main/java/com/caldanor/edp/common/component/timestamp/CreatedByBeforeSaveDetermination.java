/*
 * Fills the created-by UDT of a newly added entity row with the current user's id, code and name
 * from UserUtils. The target property is the name passed to the three-argument constructor. When
 * no name is given, it is a property from the node's entity metadata whose simple-association UDT
 * config id is the CreatedBy UDT. Rows with any other change type are left untouched, so the
 * creator is written only once.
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
import com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity.CreatedByInfo;
import com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity.ICreatedBy;
import com.caldanor.edp.common.component.common.UserUtils;

import java.util.Map;

public class CreatedByBeforeSaveDetermination extends AbstractDetermination {
    /**
     * A separate copy of the context, which getCreatedByUdtProperty uses to read model resource
     * info and the node code.
     */
    private IDeterminationContext context;

    //当BE中有多个创建人、变更人的udt字段时，需要带有字段名的构造方法
    private String propertyName;

    public CreatedByBeforeSaveDetermination(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
        this.context = context;
    }

    public CreatedByBeforeSaveDetermination(IDeterminationContext context, IChangeDetail change, String propertyName) {
        this(context, change);
        this.propertyName = propertyName;
    }

    @Override
    public void execute() {
        // Modify and Deleted changes return here, so an existing creator is never overwritten.
        if (getChange().getChangeType() != ChangeType.Added) {
            return;
        }

        // The metadata search runs even when propertyName was supplied; its result is used only as
        // the fallback name.
        DataTypePropertyInfo propertyInfo = getCreatedByUdtProperty();
        String propName  = getCreatedByPropertyName(propertyInfo);

        IEntityData data = getContext().getCurrentData();
        // The property value is cast to ICreatedBy and updated in place, so the chosen property
        // must hold that UDT.
        ICreatedBy createdBy = (ICreatedBy) data.getValue(propName);
        CreatedByInfo createdByInfo = new CreatedByInfo();
        createdByInfo.setCreatedBy(UserUtils.getUserId());
        createdByInfo.setCreatedBy_Code(UserUtils.getUserCode());
        createdByInfo.setCreatedBy_Name(UserUtils.getUserName());
        createdBy.setCreatedBy(createdByInfo);
    }

    private String getCreatedByPropertyName(DataTypePropertyInfo dataTypePropertyInfo){
        // A null or empty name means the metadata property is used, so without a name the node
        // must contain a CreatedBy UDT property.
        if (propertyName == null || "".equals(propertyName)) {
            return dataTypePropertyInfo.getPropertyName();
        }
        return propertyName;
    }

    /**
     * 获取带有创建人udt字段信息
     */
    private DataTypePropertyInfo getCreatedByUdtProperty() {

        DataTypePropertyInfo dataTypePropertyInfo = null;
        // Reads the property infos of the current node from the model's custom resource, found by
        // node code.
        CefEntityResInfoImpl cefEntityResInfo = (CefEntityResInfoImpl)context.getModelResInfo().getCustomResource(context.getNodeCode());
        for(Map.Entry<String, DataTypePropertyInfo> propertyInfoEntry : cefEntityResInfo.getEntityTypeInfo().getPropertyInfos().entrySet() ){

            if (propertyInfoEntry.getValue().getObjectType() == ObjectType.UDT) {

                BasePropertyInfo basePropertyInfo = propertyInfoEntry.getValue().getObjectInfo();
                // Only UDT properties whose object info is a SimpleAssoUdtPropertyInfo are
                // compared. The first match in map iteration order is returned.
                if (basePropertyInfo instanceof SimpleAssoUdtPropertyInfo) {
                    if (((SimpleAssoUdtPropertyInfo)basePropertyInfo).getUdtConfigId().equals("com.caldanor.edp.common.commonudt.udt.createdby.CreatedBy")) {
                        return propertyInfoEntry.getValue();
                    }
                }
            }
        }
        // Still null when no property matched.
        return dataTypePropertyInfo;
    }
}
