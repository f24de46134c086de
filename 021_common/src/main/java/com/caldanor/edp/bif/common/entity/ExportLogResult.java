/*
 * Gathers ten kinds of entities in one object: log, bill creation and writeback process, business
 * event and action, creation and writeback rules and processes, and general text. It round-trips
 * them through JSON with BpmnModelJsonHelper. Each kind is held twice, as an ordered list and as a
 * map from id to entity. ConvertToJsonObject writes only the lists. LoadFromJsonObject reads the
 * lists back and then fills each map from its list. Each setter swaps in a list and adds its
 * entries to the matching map. ResetBeforeLoadFrom is the only method here that clears the maps,
 * so earlier map entries stay behind after a setter call or a load unless it has run first.
 */
package com.caldanor.edp.bif.common.entity;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.common.entity.IAifLogEntity;
import com.caldanor.edp.aif.common.entity.IBizActionEntity;
import com.caldanor.edp.aif.common.entity.IBizEventEntity;
import com.caldanor.edp.aif.common.entity.ICreationProcessEntity;
import com.caldanor.edp.aif.common.entity.ICreationRuleEntity;
import com.caldanor.edp.aif.common.entity.IGeneralTextEntity;
import com.caldanor.edp.aif.common.entity.IWritebackProcessEntity;
import com.caldanor.edp.aif.common.entity.IWritebackRuleEntity;
import com.caldanor.edp.aif.common.entity.impl.AifLogEntity;
import com.caldanor.edp.aif.common.entity.impl.BizActionEntity;
import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;
import com.caldanor.edp.aif.common.entity.impl.CreationProcessEntity;
import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.aif.common.entity.impl.GeneralTextEntity;
import com.caldanor.edp.aif.common.entity.impl.WritebackProcessEntity;
import com.caldanor.edp.aif.common.entity.impl.WritebackRuleEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillWritebackProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All three overrides call super first, so the attributes handled by JsonConvertableImpl are
 * written, read and reset before this class touches its own collections.
 */
public class ExportLogResult extends JsonConvertableImpl {

    /**
     * The ten lists keep the entities in order and are the only collections serialized to JSON.
     * Each list pairs with the map below that has the same prefix.
     */
    private List<IAifLogEntity> aifLogEntities = new ArrayList<IAifLogEntity>();
    private List<IRtBillCreationProcessEntity> rtBillCreationProcessEntities = new ArrayList<IRtBillCreationProcessEntity>();
    private List<IRtBillWritebackProcessEntity> rtBillWritebackProcessEntities = new ArrayList<IRtBillWritebackProcessEntity>();
    private List<IBizEventEntity> bizEventEntities = new ArrayList<IBizEventEntity>();
    private List<IBizActionEntity> bizActionEntities = new ArrayList<IBizActionEntity>();
    private List<ICreationRuleEntity> creationRuleEntities = new ArrayList<ICreationRuleEntity>();
    private List<ICreationProcessEntity> creationProcessEntities = new ArrayList<ICreationProcessEntity>();
    private List<IWritebackRuleEntity> writebackRuleEntities = new ArrayList<IWritebackRuleEntity>();
    private List<IWritebackProcessEntity> writebackProcessEntities = new ArrayList<IWritebackProcessEntity>();
    private List<IGeneralTextEntity> generalTextEntities = new ArrayList<IGeneralTextEntity>();
    /**
     * The ten maps index the lists by getId() and are never written to JSON; only
     * LoadFromJsonObject and the setters fill them. When ids repeat, the last entity wins: three
     * entities where two share id "x" give a list of size 3 but a map of size 2.
     */
    private Map<String, IAifLogEntity> aifLogEntitiesMap = new HashMap<String, IAifLogEntity>();
    private Map<String, IRtBillCreationProcessEntity> rtBillCreationProcessEntitiesMap = new HashMap<String, IRtBillCreationProcessEntity>();
    private Map<String, IRtBillWritebackProcessEntity> rtBillWritebackProcessEntitiesMap = new HashMap<String, IRtBillWritebackProcessEntity>();
    private Map<String, IBizEventEntity> bizEventEntitiesMap = new HashMap<String, IBizEventEntity>();
    private Map<String, IBizActionEntity> bizActionEntitiesMap = new HashMap<String, IBizActionEntity>();
    private Map<String, ICreationRuleEntity> creationRuleEntitiesMap = new HashMap<String, ICreationRuleEntity>();
    private Map<String, ICreationProcessEntity> creationProcessEntitiesMap = new HashMap<String, ICreationProcessEntity>();
    private Map<String, IWritebackRuleEntity> writebackRuleEntitiesMap = new HashMap<String, IWritebackRuleEntity>();
    private Map<String, IWritebackProcessEntity> writebackProcessEntitiesMap = new HashMap<String, IWritebackProcessEntity>();
    private Map<String, IGeneralTextEntity> generalTextEntitiesMap = new HashMap<String, IGeneralTextEntity>();

    /**
     * Empties every collection with clear() rather than assigning new ones. Any list or map a
     * caller got earlier from a getter, and that is still held in a field, is emptied along with
     * it.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        aifLogEntities.clear();
        rtBillCreationProcessEntities.clear();
        rtBillWritebackProcessEntities.clear();
        bizEventEntities.clear();
        bizActionEntities.clear();
        creationRuleEntities.clear();
        creationProcessEntities.clear();
        writebackRuleEntities.clear();
        writebackProcessEntities.clear();
        generalTextEntities.clear();
        aifLogEntitiesMap.clear();
        rtBillCreationProcessEntitiesMap.clear();
        rtBillWritebackProcessEntitiesMap.clear();
        bizEventEntitiesMap.clear();
        bizActionEntitiesMap.clear();
        creationRuleEntitiesMap.clear();
        creationProcessEntitiesMap.clear();
        writebackRuleEntitiesMap.clear();
        writebackProcessEntitiesMap.clear();
        generalTextEntitiesMap.clear();
    }

    /**
     * Writes the ten lists under keys equal to the field names, and LoadFromJsonObject reads the
     * same ten keys back. Renaming a key on one side only means that list is lost on reload. The
     * maps are left out because they can be rebuilt from the ids.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "aifLogEntities", aifLogEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "rtBillCreationProcessEntities", rtBillCreationProcessEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "rtBillWritebackProcessEntities", rtBillWritebackProcessEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventEntities", bizEventEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionEntities", bizActionEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleEntities", creationRuleEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationProcessEntities", creationProcessEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "writebackRuleEntities", writebackRuleEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "writebackProcessEntities", writebackProcessEntities);
        BpmnModelJsonHelper.SetAttributeValue(obj, "generalTextEntities", generalTextEntities);
        return obj;
    }

    /**
     * The lists are declared with interface types, so each read names a concrete class, such as
     * AifLogEntity for IAifLogEntity, for the helper to build. Every list field is replaced by the
     * helper's result, not filled in place.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        aifLogEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "aifLogEntities", AifLogEntity.class);
        rtBillCreationProcessEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "rtBillCreationProcessEntities", RtBillCreationProcessEntity.class);
        rtBillWritebackProcessEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "rtBillWritebackProcessEntities", RtBillWritebackProcessEntity.class);
        bizEventEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "bizEventEntities", BizEventEntity.class);
        bizActionEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "bizActionEntities", BizActionEntity.class);
        creationRuleEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "creationRuleEntities", CreationRuleEntity.class);
        creationProcessEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "creationProcessEntities", CreationProcessEntity.class);
        writebackRuleEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "writebackRuleEntities", WritebackRuleEntity.class);
        writebackProcessEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "writebackProcessEntities", WritebackProcessEntity.class);
        generalTextEntities = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "generalTextEntities", GeneralTextEntity.class);
        // The maps are filled only after all ten lists are assigned. put() is used without
        // clearing first, so entries already in a map remain unless ResetBeforeLoadFrom emptied
        // it. A null id is stored under HashMap's null key, and a null element throws
        // NullPointerException.
        for (IAifLogEntity entity : aifLogEntities) {
            aifLogEntitiesMap.put(entity.getId(), entity);
        }
        for (IRtBillCreationProcessEntity entity : rtBillCreationProcessEntities) {
            rtBillCreationProcessEntitiesMap.put(entity.getId(), entity);
        }
        for (IRtBillWritebackProcessEntity entity : rtBillWritebackProcessEntities) {
            rtBillWritebackProcessEntitiesMap.put(entity.getId(), entity);
        }
        for (IBizEventEntity entity : bizEventEntities) {
            bizEventEntitiesMap.put(entity.getId(), entity);
        }
        for (IBizActionEntity entity : bizActionEntities) {
            bizActionEntitiesMap.put(entity.getId(), entity);
        }
        for (ICreationRuleEntity entity : creationRuleEntities) {
            creationRuleEntitiesMap.put(entity.getId(), entity);
        }
        for (ICreationProcessEntity entity : creationProcessEntities) {
            creationProcessEntitiesMap.put(entity.getId(), entity);
        }
        for (IWritebackRuleEntity entity : writebackRuleEntities) {
            writebackRuleEntitiesMap.put(entity.getId(), entity);
        }
        for (IWritebackProcessEntity entity : writebackProcessEntities) {
            writebackProcessEntitiesMap.put(entity.getId(), entity);
        }
        for (IGeneralTextEntity entity : generalTextEntities) {
            generalTextEntitiesMap.put(entity.getId(), entity);
        }
    }

    /**
     * Returns the stored list itself. Adding to or removing from it does not update
     * getAifLogEntitiesMap, which changes only through the setter or a load.
     */
    public List<IAifLogEntity> getAifLogEntitiesList() {
        return this.aifLogEntities;
    }

    /**
     * Returns the live map, which reflects only what the setter and LoadFromJsonObject have put
     * into it.
     */
    public Map<String, IAifLogEntity> getAifLogEntitiesMap() {
        return this.aifLogEntitiesMap;
    }

    /**
     * Stores the caller's own list, not a copy, and then indexes it without clearing the map.
     * Example: if the map held ids a and b, passing [b2, c] gives a list of [b2, c] and a map of
     * a, b2 and c. A null argument is assigned first, and the loop then throws
     * NullPointerException.
     */
    public void setAifLogEntities(List<IAifLogEntity> aifLogEntities) {
        this.aifLogEntities = aifLogEntities;
        for (IAifLogEntity entity : aifLogEntities) {
            aifLogEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<IRtBillCreationProcessEntity> getRtBillCreationProcessEntitiesList() {
        return this.rtBillCreationProcessEntities;
    }

    public Map<String, IRtBillCreationProcessEntity> getRtBillCreationProcessEntitiesMap() {
        return this.rtBillCreationProcessEntitiesMap;
    }

    /**
     * Same assign-then-index steps as setAifLogEntities: the caller's list becomes the field, and
     * its ids are added to the existing map without removing older keys.
     */
    public void setRtBillCreationProcessEntities(List<IRtBillCreationProcessEntity> rtBillCreationProcessEntities) {
        this.rtBillCreationProcessEntities = rtBillCreationProcessEntities;
        for (IRtBillCreationProcessEntity entity : rtBillCreationProcessEntities) {
            rtBillCreationProcessEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<IRtBillWritebackProcessEntity> getRtBillWritebackProcessEntitiesList() {
        return this.rtBillWritebackProcessEntities;
    }

    public Map<String, IRtBillWritebackProcessEntity> getRtBillWritebackProcessEntitiesMap() {
        return this.rtBillWritebackProcessEntitiesMap;
    }

    public void setRtBillWritebackProcessEntities(List<IRtBillWritebackProcessEntity> rtBillWritebackProcessEntities) {
        this.rtBillWritebackProcessEntities = rtBillWritebackProcessEntities;
        for (IRtBillWritebackProcessEntity entity : rtBillWritebackProcessEntities) {
            rtBillWritebackProcessEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<IBizEventEntity> getBizEventEntitiesList() {
        return this.bizEventEntities;
    }

    public Map<String, IBizEventEntity> getBizEventEntitiesMap() {
        return this.bizEventEntitiesMap;
    }

    public void setBizEventEntities(List<IBizEventEntity> bizEventEntities) {
        this.bizEventEntities = bizEventEntities;
        for (IBizEventEntity entity : bizEventEntities) {
            bizEventEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<IBizActionEntity> getBizActionEntitiesList() {
        return this.bizActionEntities;
    }

    public Map<String, IBizActionEntity> getBizActionEntitiesMap() {
        return this.bizActionEntitiesMap;
    }

    public void setBizActionEntities(List<IBizActionEntity> bizActionEntities) {
        this.bizActionEntities = bizActionEntities;
        for (IBizActionEntity entity : bizActionEntities) {
            bizActionEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<ICreationRuleEntity> getCreationRuleEntitiesList() {
        return this.creationRuleEntities;
    }

    public Map<String, ICreationRuleEntity> getCreationRuleEntitiesMap() {
        return this.creationRuleEntitiesMap;
    }

    /**
     * Map keys come from getId() at the moment of the call. If an entity's id changes later, the
     * map still holds it under the old key.
     */
    public void setCreationRuleEntities(List<ICreationRuleEntity> creationRuleEntities) {
        this.creationRuleEntities = creationRuleEntities;
        for (ICreationRuleEntity entity : creationRuleEntities) {
            creationRuleEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<ICreationProcessEntity> getCreationProcessEntitiesList() {
        return this.creationProcessEntities;
    }

    public Map<String, ICreationProcessEntity> getCreationProcessEntitiesMap() {
        return this.creationProcessEntitiesMap;
    }

    public void setCreationProcessEntities(List<ICreationProcessEntity> creationProcessEntities) {
        this.creationProcessEntities = creationProcessEntities;
        for (ICreationProcessEntity entity : creationProcessEntities) {
            creationProcessEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<IWritebackRuleEntity> getWritebackRuleEntitiesList() {
        return this.writebackRuleEntities;
    }

    public Map<String, IWritebackRuleEntity> getWritebackRuleEntitiesMap() {
        return this.writebackRuleEntitiesMap;
    }

    public void setWritebackRuleEntities(List<IWritebackRuleEntity> writebackRuleEntities) {
        this.writebackRuleEntities = writebackRuleEntities;
        for (IWritebackRuleEntity entity : writebackRuleEntities) {
            writebackRuleEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<IWritebackProcessEntity> getWritebackProcessEntitiesList() {
        return this.writebackProcessEntities;
    }

    public Map<String, IWritebackProcessEntity> getWritebackProcessEntitiesMap() {
        return this.writebackProcessEntitiesMap;
    }

    public void setWritebackProcessEntities(List<IWritebackProcessEntity> writebackProcessEntities) {
        this.writebackProcessEntities = writebackProcessEntities;
        for (IWritebackProcessEntity entity : writebackProcessEntities) {
            writebackProcessEntitiesMap.put(entity.getId(), entity);
        }
    }

    public List<IGeneralTextEntity> getGeneralTextEntitiesList() {
        return this.generalTextEntities;
    }

    public Map<String, IGeneralTextEntity> getGeneralTextEntitiesMap() {
        return this.generalTextEntitiesMap;
    }

    /**
     * Last of the ten setters and built the same way: any entity in the new list whose id matches
     * an existing key replaces the older map entry.
     */
    public void setGeneralTextEntities(List<IGeneralTextEntity> generalTextEntities) {
        this.generalTextEntities = generalTextEntities;
        for (IGeneralTextEntity entity : generalTextEntities) {
            generalTextEntitiesMap.put(entity.getId(), entity);
        }
    }
}
