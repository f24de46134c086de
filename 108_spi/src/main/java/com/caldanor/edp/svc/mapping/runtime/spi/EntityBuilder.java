package com.caldanor.edp.svc.mapping.runtime.spi;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.svc.mapping.runtime.spi.result.Association;
import com.caldanor.edp.svc.mapping.runtime.spi.result.MappingExternalInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Supplies target and source entity data and the associations between them. getSrcData is
 * overloaded: a single id returns one entity, while a key list returns a map. A bare null argument
 * therefore fails to compile as ambiguous and needs a cast.
 */
public interface EntityBuilder {

	/**
	 * 目标节点，一般情况下都是顶层节点
	 *
	 * @return 目标实体数据
	 */
	List<IEntityData> getTarData();

	/**
	 * 目标父子节点
	 *
	 * @return 目标实体数据
	 */
	IEntityData createEntity(String entityCode);

	/**
	 * 关联关系
	 */
	List<Association> getAssociations();

	/**
	 * 创建一个子数据
	 *
	 *
	 * @return 子实体数据
	 */
	IEntityData createChildEntity(String associationCode,String parentCode);

	/**
	 * 根据主键获取原数据
	 *
	 * @param id 主键
	 * @return 原实体数据
	 */
	IEntityData getSrcData(String id);

	/**
	 * 根据路径，获取子数据
	 *
	 * @param ids 父数据主键
	 * @param path 子数据路径
	 */
	IEntityData getSrcChildData(List<String> ids, List<String> path);


	/**
	 * 批量获取源数据
	 */
	HashMap<String, IEntityData> getSrcData(List<String>key);


	/**
	 * 根据路径批量获取对应的源数据
	 * @param ids padding父数据的value,如children.id;
	 * @param path path的值是childTablename
	 */
	HashMap<String, IEntityData> getSrcChildDataByIdList (List<String> ids, List<List<String>> path);

	/**
	 * 获取元数据映射的外部上下文，业务可以自行扩展，传递上下文数据。
	 */
	MappingExternalInfo getMappingExternalInfo();

	/**
	 * 恢复数据(反序列化之后,entitydata中不包含运行时信息，例如EntityRtInfo等)
	 */
	void resume(IEntityData data);

	/**
	 * 挂起数据
	 */
	void suspend(IEntityData data);

}
