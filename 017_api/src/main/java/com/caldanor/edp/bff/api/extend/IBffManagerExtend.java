package com.caldanor.edp.bff.api.extend;

import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.api.rootManager.IRootManagerContext;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.spi.extend.ICMManagerExtend;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Manager-level extension of a VO. It carries the entity extension, the field help markers and the
 * same four VO/BE mappings. invokeAction returns whether the action ran, and any return value
 * comes back through res rather than the boolean.
 */
public interface IBffManagerExtend extends ICMManagerExtend {
    //region VM<->BE 映射

    /**
     * 获取扩展对应的BE实体的扩展
     *
     * @return 扩展对应的BE实体的扩展
     */
    IBffEntityExtend getDataTypeExtend();

    /**
     * 获取字段帮助扩展信息
     *
     * @return 字段帮助扩展信息
     */
    List<IVMHelpExtendInfo> getHelpExtends();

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

    /**
     * 执行Action
     *
     * @param actionCode 动作编号
     * @param res        返回值
     * @param context    管理器上下文
     * @param params     参数列表
     * @return 是否执行Action成功
     */
    boolean invokeAction(String actionCode, RefObject<Object> res, IRootManagerContext context, LinkedHashMap<String, Object> params);
}
