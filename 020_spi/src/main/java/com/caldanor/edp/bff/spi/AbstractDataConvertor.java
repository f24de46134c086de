/*
 * Copies entity data between a BE entity tree and a VO entity tree, walking child collections
 * recursively. Each level maps its own properties through subclass hooks, then runs the
 * multi-language hook when both objects support multi-language data. For each allowed child code
 * it asks getChildDataConvertor for a child convertor, creates an empty child object, fills it by
 * recursion and appends it to the target's child collection of the same code. checkChildCode
 * filters child codes in both directions, and conversion from generic source data is not
 * supported.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.entity.EntityDataCollection;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.entity.entity.IMultiLanguageData;

import java.util.HashMap;

public abstract class AbstractDataConvertor implements IDataConvertor {

    /**
     * 构造方法
     */
    public AbstractDataConvertor() {
    }

    public final IFSManager getFSManager() {
        return fsManager;
    }

    public final void setFSManager(IFSManager value) {
        fsManager = value;
    }

    /**
     * When set, VO child objects are created through this manager; when null, they are created
     * from the parent VO data.
     */
    private IFSManager fsManager;

    //region BE数据转换为VM数据

    public final void convertFromBEData(IEntityData beData, IEntityData vmData) {
        mappingEntityDataProperties(beData, vmData);
        // Multi-language mapping runs only when both sides implement IMultiLanguageData.
        if(beData instanceof IMultiLanguageData && vmData instanceof IMultiLanguageData) {
            mappingEntityDataMultiLanguageProps(beData,vmData);
        }

        HashMap<String, IEntityDataCollection> childs = beData.getChilds();
        if (childs == null || childs.size() == 0) {
            return;
        }
        for (var item : childs.entrySet()) {
            convertChild(item.getKey(), item.getValue(), vmData);
        }
    }

    private void convertChild(String childCode, IEntityDataCollection datas, IEntityData vmData) {
        if(datas == null || datas.size()==0){
            return ;
        }

        // Child codes rejected by checkChildCode are skipped, as are codes with no child
        // convertor.
        if (!checkChildCode(childCode)) {
            return;
        }

        AbstractDataConvertor childConvertor = getChildDataConvertor(childCode);
        if (childConvertor == null) {
            return;
        }

        for (var item : datas) {
            // Each BE child yields one new VO child, and the same child code is used on the VO
            // side.
            IEntityData vmChild = (IEntityData) ((getFSManager() == null) ? vmData.createChild(childCode) : ((IAccessor)getFSManager().createChildData(childCode, "")).getInnerData());
            // A missing child object throws instead of being skipped.
            if(vmChild == null){
                throw new RuntimeException();
            }
            childConvertor.convertFromBEData(item, vmChild);
            // The child is appended to the existing collection for this code, or a new collection
            // is created on first use, so children already on the target remain.
            HashMap<String, IEntityDataCollection> childDatas = vmData.getChilds();
            if(childDatas.containsKey(childCode)){
                childDatas.get(childCode).add(vmChild);
            }else{
                IEntityDataCollection collection = new EntityDataCollection();
                collection.add(vmChild);
                childDatas.put(childCode, collection);
            }
        }
    }

    /**
     * The default accepts every child code; subclasses override it to filter.
     */
    protected boolean checkChildCode(String childCode) {
        return true;
    }

    /**
     * 根据实体名称映射VM的Data属性与BE的Data属性
     *
     * @param beData
     * @param vmData
     */
    protected abstract void mappingEntityDataProperties(IEntityData beData, IEntityData vmData);

    /**
     * 根据实体名称映射VM的多语Data属性与BE的Data属性
     *
     * @param beData
     * @param vmData
     */
    protected void mappingEntityDataMultiLanguageProps(IEntityData beData, IEntityData vmData){}

    //endregion

    //region VM数据转换为BE数据
    protected void mappingEntityDataPropertiesFromVo(IEntityData beData, IEntityData vmData)
    {
        // VO-to-BE conversion works only if a subclass overrides this, because the default always
        // throws.
        throw new RuntimeException("暂未实现Vo数据转换为Be数据，请尝试重新编译Vo所在元数据工程");
    }
    /**
     * 根据实体名称映射VM的多语Data属性与BE的Data属性
     *
     * @param beData
     * @param vmData
     */
    protected  void mappingEntityDataMultiLanguagePropsFromVo(IEntityData beData, IEntityData vmData)
    {}

    /**
     * 获取子数据转换器
     *
     * @param childCode
     * @return
     */
    public abstract AbstractDataConvertor getChildDataConvertor(String childCode);

    /**
     * Applies the same checkChildCode filter as the conversions and returns null for a rejected
     * code.
     */
    public final IDataConvertor getChildConvertor(String childCode) {
        if (checkChildCode(childCode)) {
            return getChildDataConvertor(childCode);
        }
        return null;
    }

    public final void convertFromVMData(IEntityData vmData, IEntityData beData) {
        // Property mapping runs first and throws unless a subclass has overridden it.
        mappingEntityDataPropertiesFromVo(beData, vmData);
        if(beData instanceof IMultiLanguageData && vmData instanceof IMultiLanguageData)
        {
            mappingEntityDataMultiLanguagePropsFromVo(beData,vmData);
        }

        HashMap<String, IEntityDataCollection> childs = vmData.getChilds();
        if (childs == null || childs.size() == 0) {
            return;
        }
        for (var item : childs.entrySet()) {
            convertChildFromVo(item.getKey(), item.getValue(), beData);
        }
    }

    private void convertChildFromVo(String childCode, IEntityDataCollection datas, IEntityData beData) {
        if(datas == null || datas.size()==0){
            return ;
        }

        if (!checkChildCode(childCode)) {
            return;
        }

        AbstractDataConvertor childConvertor = getChildDataConvertor(childCode);
        if (childConvertor == null) {
            return;
        }

        for (var item : datas) {
            // Children are always created from the parent BE data, never through the manager; a
            // result that is not an IEntityData throws.
            var childData = beData.createChild(childCode);
            IEntityData beChild = (IEntityData) (childData instanceof IEntityData ? childData : null);
            if(beChild == null){
                throw new RuntimeException();
            }
            childConvertor.convertFromVMData(item, beChild);
            HashMap<String, IEntityDataCollection> childDatas = beData.getChilds();
            if(childDatas.containsKey(childCode)){
                childDatas.get(childCode).add(beChild);
            }else{
                IEntityDataCollection collection = new EntityDataCollection();
                collection.add(beChild);
                childDatas.put(childCode, collection);
            }
        }
    }
    //endregion

    public final void convertFromSourceData(ICefData sourceData, IEntityData vmData) {
        throw new UnsupportedOperationException();
    }

    public final void convert2SourceData(IEntityData vmData, ICefData sourceData) {
        throw new UnsupportedOperationException();
    }
}
