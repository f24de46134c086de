package com.caldanor.edp.bff.api.extend;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.spi.extend.ICMEntityExtend;

/**
 * Entity-level extension. getDataExtend gives the data-level counterpart, and getChildEntity
 * returns the extension of a child entity by its code, so callers can walk from parent to child.
 * Mappings again take source before target.
 */
public interface IBffEntityExtend extends ICMEntityExtend
{
	/**
	 * 获取Data的扩展
	 * @return Data的扩展
	 */
	IBffEntityDataExtend getDataExtend();

	/**
	 * 获取子实体
	 * @param childEntityCode 子实体编号
	 * @return 子实体
	 */
	IBffEntityExtend getChildEntity(String childEntityCode);

	//region VM<->BE 映射

	/**
	 * VO转BE数据映射
	 * @param vo
	 * @param be
	 */
	void mapDataFromVo(IEntityData vo, IEntityData be);

	/**
	 * BE转VO数据映射
	 * @param vo
	 * @param be
	 */
	void mapData2Vo(IEntityData vo, IEntityData be);

	/**
	 * VO转BE变更映射
	 * @param vo
	 * @param be
	 */
	void mapChangeFromVo(ModifyChangeDetail vo, ModifyChangeDetail be);

	/**
	 * BE转VO变更映射
	 * @param vo
	 * @param be
	 */
	void mapChange2Vo(ModifyChangeDetail vo, ModifyChangeDetail be);

	//endregion
}
