/*
 * Abstract base that holds one entity of type TEntity and saves it to, or loads it from, a
 * JsonObject under the key "entity", after JsonConvertableImpl has handled its own part.
 * Subclasses name the concrete entity class through GetEntityClass, which LoadFromJsonObject
 * passes to the helper so the nested object is built as that type. Subclasses that add fields
 * override reset, save and load, calling super first.
 */
package com.caldanor.edp.aif.common.content.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.common.content.IContent;
import com.caldanor.edp.aif.common.entity.impl.Entity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/** 
 类名:Content.java

 实体内容基类
*/
public abstract class Content<TEntity extends Entity> extends JsonConvertableImpl implements IContent<TEntity> {
    //region field
    private TEntity entity;
    //endregion

    //region ResetBeforeLoadFrom
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        entity = null;
    }
    //endregion

    //region ConvertToJsonObject
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "entity", entity);

        return obj;
    }
    //endregion

    //region LoadFromJsonObject
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        // The cast is unchecked, so each subclass's GetEntityClass must name the same class as its
        // TEntity type argument.
        entity = (TEntity) BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "entity", GetEntityClass());
    }
    //endregion

    //region abstract methods
    protected abstract <ClassOfT extends TEntity> Class<ClassOfT> GetEntityClass();
    //endregion

    @Override
    public TEntity getEntity() {
        return this.entity;
    }

    @Override
    public void setEntity(TEntity entity) {
        this.entity = entity;
    }
}
