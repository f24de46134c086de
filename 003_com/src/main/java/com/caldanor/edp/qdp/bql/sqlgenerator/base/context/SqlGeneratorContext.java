/*
 * Holds the per-query state for SQL generation. The constructor copies the referenced entities
 * into entityDic and stores the custom fields. initEntities then traverses every entity to build
 * objectInfoDic, so customFields must be set before that traversal runs. The context also tracks
 * the purpose, child contexts and the current context, along with first-level flags for binary
 * query expressions and rule dimensions. Security-level answers are cached per BE ID, and the
 * SecurityRuntimeManager bean is fetched the first time it is needed.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.qdp.bql.base.BqlAllBizInfo;
import com.caldanor.edp.qdp.bql.base.EntitiesInfo;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.sys.security.api.data.SecLevelObjSet;
import io.iec.edp.caf.sys.security.api.manager.SecurityRuntimeManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SqlGeneratorContext extends BaseGeneratorContext {
    public SqlGeneratorContext(EntitiesInfo entitiesInfo, BqlAllBizInfo allBizInfo) {
        // A null or empty reference list leaves entityDic empty, and therefore objectInfoDic empty
        // as well.
        if (entitiesInfo.getRefEntities() != null && entitiesInfo.getRefEntities().size() > 0) {
            for (IGspCommonModel entity : entitiesInfo.getRefEntities()) {
                // When two entities share an ID, the first one is kept and later ones are skipped.
                if (!entityDic.containsKey(entity.getID())) {
                    entityDic.put(entity.getID(), entity);
                }
            }
        }

        // This assignment has to come before initEntities, because traverseEntity reads
        // customFields to add the extension fields.
        customFields = entitiesInfo.getCustomFields();
        initEntities();
        // The current context starts as this root context and stays so until setCurrentContext
        // replaces it.
        currentContext = this;

        // Customization is true only when allBizInfo is non-null and reports customization. There
        // is no setter, so the value is fixed after construction.
        if ((allBizInfo != null) && allBizInfo.getCustomization())
            isCustomization = true;
    }

    public Purpose getPurpose() {
        return purpose;
    }

    public void setPurpose(Purpose purpose) {
        this.purpose = purpose;
    }

    private Purpose purpose = Purpose.GenerateSql;

    public HashMap<String, IGspCommonModel> getEntityDic() {
        return entityDic;
    }

    private HashMap<String, IGspCommonModel> entityDic = new HashMap<String, IGspCommonModel>();

    /**
     * Object 集合字典
     */

    public HashMap<String, ObjectInfo> getObjectInfoDic() {
        return objectInfoDic;
    }

    private HashMap<String, ObjectInfo> objectInfoDic = new HashMap<String, ObjectInfo>();

    private boolean isCustomization = false;

    /**
     * 是否为定制化
     */
    public boolean getCustomization() {
        return isCustomization;
    }

    /**
     * 自定义字段信息
     */
    private HashMap<String, Map<IGspCommonField, DbColumnInfo>> customFields;

    public HashMap<String, Map<IGspCommonField, DbColumnInfo>> getCustomFields() {
        return customFields;
    }

    public ConcurrentHashMap<String, BaseGeneratorContext> getChildContext() {
        return childContext;
    }

    private ConcurrentHashMap<String, BaseGeneratorContext> childContext = new ConcurrentHashMap<String, BaseGeneratorContext>();

    public BaseGeneratorContext getCurrentContext() {
        return currentContext;
    }

    public void setCurrentContext(BaseGeneratorContext currentContext) {
        this.currentContext = currentContext;
    }

    private BaseGeneratorContext currentContext;

    private void initEntities() {
        // 遍历所有引用进来的 entity
        for (Map.Entry<String, IGspCommonModel> pair : entityDic.entrySet()) {
            traverseEntity(pair.getValue());
        }
    }

    /**
     * 遍历用到的 Entity 表达内中的字段信息
     * @param entity
     */
    public void traverseEntity(IGspCommonModel entity) {
        // Each object gets a fresh ObjectInfo that replaces any earlier entry for the same object
        // ID in objectInfoDic. Because this method is public, calling it again for an entity
        // rebuilds that entity's objects.
        for (IGspCommonObject obj : entity.getAllObjectList()) {
            ObjectInfo objectInfo = new ObjectInfo(obj.getID(), obj.getCode(), obj.getName(), entity.getID());

            // Elements are keyed by ID, so a later element with the same ID overwrites an earlier
            // one in the map.
            for (IGspCommonElement element : obj.getAllElementList(true)) {
                objectInfo.getElements().put(element.getID(), element);
                // 如果字段是Udt, 则将返回udt产生的所有字段
                if (element.getIsUdt()) {
                    // UDT children are registered only when there are at least two of them. A UDT
                    // with exactly one child contributes only the UDT element itself. Each child
                    // is cast to IGspCommonElement, and the cast throws if a child is not one.
                    if (element.getChildElements().size() > 1) {
                        for (IGspCommonField childElement : element.getChildElements()) {
                            objectInfo.getElements().put(childElement.getID(), (IGspCommonElement) childElement);
                        }
                    }
                }
            }

            // 将自定义扩展字段加入字段信息
            if (customFields != null && customFields.containsKey(obj.getID())) {
                Map<IGspCommonField, DbColumnInfo> extendFields = customFields.get(obj.getID());
                if (extendFields != null && extendFields.size() > 0) {
                    extendFields.entrySet().stream().forEach(item -> {
                        objectInfo.getElements().put(item.getKey().getID(), (IGspCommonElement) item.getKey());
                    });
                }
            }
            objectInfoDic.put(obj.getID(), objectInfo);
        }
    }

    /**
     * 双目关联表达式标记首层值
     */
    public HashMap<String, Boolean> getBinaryQueryExpression_FirstContext_Dic() {
        return binaryQueryExpression_FirstContext_Dic;
    }

    public HashMap<String, Boolean> binaryQueryExpression_FirstContext_Dic = new HashMap<String, Boolean>();

    /**
     * 数据权限 RuleDimensions 中的信息
     */
    public HashMap<String, HashMap<String, String>> getRuleDimensions() {
        return ruleDimensions;
    }

    public HashMap<String, HashMap<String, String>> ruleDimensions = new HashMap<String, HashMap<String, String>>();



    // beID 是否是密级的字典
    private Map<String, Boolean> beID_enableSecurityLevel_map = new HashMap<>();

    // beID 与 密级表的字典
    private Map<String, SecLevelObjSet> beID_SecLevelObjSet_map = new HashMap<>();

    private SecurityRuntimeManager securityRuntimeManager = null;

    /**
     * Looks up the Spring bean on the first call and reuses the stored reference after that.
     */
    public SecurityRuntimeManager getSecurityRuntimeManager() {
        if (this.securityRuntimeManager == null) {
            this.securityRuntimeManager = SpringBeanUtils.getBean(SecurityRuntimeManager.class);
        }
        return this.securityRuntimeManager;
    }

    /**
     * 根据beID判断BE是否是密级
     *
     * @param beID
     * @return
     */
    public boolean getEnableSecurityLevelByBeID(String beID) {
        // Answers are cached per BE ID, so the security manager is asked at most once per BE in
        // this context. For example, two calls for "be1" query the manager once and then read the
        // cached value.
        if (beID_enableSecurityLevel_map.containsKey(beID)) {
            return beID_enableSecurityLevel_map.get(beID);
        } else {
            boolean isEnable = getSecurityRuntimeManager().getIsEnableByBE(beID);
            beID_enableSecurityLevel_map.put(beID, isEnable);
            return isEnable;
        }
    }

    /**
     * 根据beID获取密级
     *
     * @param beID
     * @return
     */
    public SecLevelObjSet getSecLevelObjSetByBEID(String beID) {
        // 判断是否是密级的BE
        if (!getEnableSecurityLevelByBeID(beID)) {
            // Fails with NOT_ENABLE_SECLEVEL, carrying the BE ID, before any level lookup. As a
            // result, security-level sets are fetched only for enabled BEs.
            throw new BqlException(ErrorCode.NOT_ENABLE_SECLEVEL.getCode(), new String[]{beID});
        }

        // Caches the result per BE ID. A null returned by the manager is cached too, because
        // containsKey is then true and get returns null.
        if (beID_SecLevelObjSet_map.containsKey(beID)) {
            return beID_SecLevelObjSet_map.get(beID);
        } else {
            SecLevelObjSet secLevelObjSet = getSecurityRuntimeManager().getSecLevelObjByBEId(beID);
            beID_SecLevelObjSet_map.put(beID, secLevelObjSet);
            return secLevelObjSet;
        }
    }

}
