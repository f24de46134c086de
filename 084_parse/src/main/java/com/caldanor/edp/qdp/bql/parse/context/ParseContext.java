/*
 * Top-level parse context shared across a whole statement, extending BaseContext with state for
 * the entities in scope. The constructor indexes each given entity by ID, builds its BEInfo and
 * then makes itself the current context. setCurrentContext lets callers point that at another
 * BaseContext, and the subquery map stores such contexts by string key. The class also carries the
 * statement type, which identifier parsing reads, along with UDT metadata, custom field columns,
 * variable names and other lookup maps.
 */
package com.caldanor.edp.qdp.bql.parse.context;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.qdp.bql.api.BqlBizInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseContext extends BaseContext {

    public ParseContext(List<IGspCommonModel> entities, BqlBizInfo bqlBizInfo) {
        super(ContextCondition.Top);
        // Indexing runs before the context names itself current, so a new ParseContext already
        // holds all the given entities; a null bqlBizInfo leaves customization false.
        initEntities(entities);
        setCurrentContext(this);

        if(bqlBizInfo != null && bqlBizInfo.getCustomization())
        {
            isCustomization = true;
        }
    }

    private boolean isCustomization = false;
    public boolean getCustomization() {
        return isCustomization;
    }
    public void setCustomization(boolean customization) {
        isCustomization = customization;
    }

    private HashMap<String, IGspCommonModel> entityDic = new HashMap<String, IGspCommonModel>();

    public HashMap<String, IGspCommonModel> getEntityDic() {
        return entityDic;
    }

    private List<BEInfo> beInfos = new ArrayList<BEInfo>();

    public List<BEInfo> getBEInfos() {
        return beInfos;
    }

    private HashMap<String, Map<IGspCommonField, DbColumnInfo>> customFields = new HashMap<String, Map<IGspCommonField, DbColumnInfo>>();

    public HashMap<String, Map<IGspCommonField, DbColumnInfo>> getCustomFields() {
        return customFields;
    }

    private HashMap<String, List<IGspCommonElement>> fieldMappingInfos = new HashMap<String, List<IGspCommonElement>>();

    public HashMap<String, List<IGspCommonElement>> getFieldMappingInfos() {
        return fieldMappingInfos;
    }

    /**
     * May be called again after construction. A null or empty list does nothing, and an entity
     * whose ID is already in entityDic is skipped, so beInfos holds one BEInfo per distinct entity
     * ID, in first-seen order.
     */
    public void initEntities(List<IGspCommonModel> entities) {
        if (entities == null || entities.size() == 0)
            return;
        for (IGspCommonModel entity : entities) {
            if (entityDic.containsKey(entity.getID()))
                continue;

            entityDic.put(entity.getID(), entity);
            BEInfo beInfo = BEUntil.tranverseBusinessEntity(entity);
            beInfos.add(beInfo);
        }
    }

    private HashMap<String, BaseContext> subQueryContextDic = new HashMap<String, BaseContext>();

    public HashMap<String, BaseContext> getSubQueryContextDic() {
        return subQueryContextDic;
    }

    private BaseContext currentContext = null;

    public BaseContext getCurrentContext() {
        return currentContext;
    }

    public void setCurrentContext(BaseContext baseContext) {
        currentContext = baseContext;
    }

    private HashMap<String, String> binaryQueryExpression_FirstContext_Dic = new HashMap<String, String>();

    public HashMap<String, String> getBinaryQueryExpression_FirstContext_Dic() {
        return binaryQueryExpression_FirstContext_Dic;
    }

    private List<String> selectElementToLowerAliases = new ArrayList<String>();

    public List<String> getSelectElementToLowerAliases() {
        return selectElementToLowerAliases;
    }

    /**
     * Null until set; BaseIdentifierParser compares it with SelectStatement to decide whether
     * ruled tables need an alias.
     */
    private StatementType statementType;
    public StatementType getStatementType()
    {
        return statementType;
    }
    public void setStatementType(StatementType statementType)
    {
        this.statementType = statementType;
    }

    private HashMap<String, GspMetadata> udtMetadataDic = new HashMap<String, GspMetadata>();

    public HashMap<String, GspMetadata> getUdtMetadataDic() {
        return udtMetadataDic;
    }

    /**
     * The field is public and also returned by its getter, so callers can change the list either
     * way.
     */
    public List<String> variableNames = new ArrayList<String>();
    public List<String> getVariableNames()
    {
        return variableNames;
    }
}
