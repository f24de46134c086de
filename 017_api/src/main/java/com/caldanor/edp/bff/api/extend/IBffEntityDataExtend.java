package com.caldanor.edp.bff.api.extend;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.spi.extend.ICMEntityDataExtend;

/**
 * Data-level extension of a VO entity. Each mapping takes the source first and the target second,
 * matching the direction in its name, for both full data and modify change details.
 */
public interface IBffEntityDataExtend extends ICMEntityDataExtend {
    //region VM<->BE 映射

    /**
     * VO转BE数据映射
     *
     * @param vo
     * @param be
     */
    void mapDataFromVo(IEntityData vo, IEntityData be);

    /**
     * BE转VO数据映射
     *
     * @param vo
     * @param be
     */
    void mapData2Vo(IEntityData vo, IEntityData be);

    /**
     * VO转BE变更映射
     *
     * @param vo
     * @param be
     */
    void mapChangeFromVo(ModifyChangeDetail vo, ModifyChangeDetail be);

    /**
     * BE转VO变更映射
     *
     * @param vo
     * @param be
     */
    void mapChange2Vo(ModifyChangeDetail vo, ModifyChangeDetail be);

    //endregion
}
