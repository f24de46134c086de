package com.caldanor.edp.bff.api.manager;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bff.api.dataprocessor.IChangeConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IDefaultValueConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IEntityPropertyMapper;
import com.caldanor.edp.bff.api.dataprocessor.IFilterFieldConvertor;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.api.manager.assembler.IAssemblerManager;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Context of one IFSManager. It reaches back to its manager, holds the BE Lcp and all Lcps, holds
 * the VO/BE convertors and mapper, and runs custom actions. needSave on executeAction chooses
 * whether a save follows.
 */
public interface IFSManagerContext
{
	/**
	 Bff管理器
	*/
	IFSManager getBffManager();

	/**
	 主数据来源类型
	*/
	SourceType getMainSourceType();

	/**
	 组装器管理器
	*/
	IAssemblerManager getAssemblerManager();

	/**
	 * 是否处于保存前
	 */
	boolean getIsBeforeSaving();

	// region 属性
	/**
	 BE的Lcp
	*/
	IStandardLcp getLcp();
	/**
	 根节点的BE属性映射对象
	*/
	IEntityPropertyMapper getRootEntityPropertyMapper();
	/**
	 数据转换器
	*/
	IDataConvertor getDataConvertor();
	/**
	 过滤条件转换器
	*/
	IFilterFieldConvertor getFilterConvertor();
	/**
	 默认值转换器
	*/
	IDefaultValueConvertor getDefaultValueConvertor();
	/**
	 所有lcps
	*/
	HashMap<String, IStandardLcp> getLcps();

	/** 
	 是否使用权限
	 
	*/
	void setUseAuth(boolean value);


	/**
	 来源配置信息
	*/
	ArrayList<SourceConfig> getSourceConfigs();

	// endregion

	// region 方法
	/**
	 变更集转换器
	*/
	IChangeConvertor getChangeConvertor();

	/**
	 执行自定义Action
	 
	 @param action 自定义Action
	 @return Action执行结果
	*/
	<TResult> TResult executeAction(IFSAction<TResult> action);

	/**
	 执行自定义Action
	 
	 @param action 自定义Action
	 @param entityCode 业务实体编号
	 @param dataId 业务实体DataId
	 @param extendContext 扩展参数
	 @return Action执行结果
	*/
	<TResult> TResult executeAction(IFSAction<TResult> action, String entityCode, String dataId, Map<String, Object> extendContext);
	/**
	 执行自定义Action
	 
	 @param action 自定义Action
	 @param entityCode 业务实体编号
	 @param dataId 业务实体DataId
	 @param extendContext 扩展参数
	 @param needSave 是否需要保存
	 @return Action执行结果
	*/
	<TResult> TResult executeAction(IFSAction<TResult> action, String entityCode, String dataId, Map<String, Object> extendContext, boolean needSave);



	// endregion

	void processResponse();
    /**
     * Creates data the same way as IFSManager.createData; the voCode overload names which VO
     * entity to create.
     */
    IEntityData createData();

    IEntityData createData(String voCode);

	/**
	 * Looks up codes in each direction between a VM entity and a BE entity.
	 */
	String getVMCodeFromBE(String beCode);

	String getBECodeFromVM(String vmCode);

	/**
	 * voId is settable, so it can change during the context's lifetime.
	 */
	String getVoId();

	void setVoId(String voId);

	/**
	 * Variable data and the change made to it, separate from the entity data.
	 */
	ICefData getVariableData();
	IChangeDetail getVariableInnerChange();

	/**
	 * Another lookup from a BE code to the VO side, next to getVMCodeFromBE.
	 */
	String getVoCode(String beCode);

	ModelResInfo getModelResourceInfo();

	//国际化服务中获取实体国际化名称
	String getEntityI18NName(String behfullId);
	//国际化服务中获取属性国际化名称
	String getPropertyI18NName(String behfullId, String property);

	//国际化服务中获取关联属性国际化名称
	String getRefPropertyI18NName(String behfullId, String property, String feildProperty);

	//国际化服务中获取枚举值国际化名称
	String getEnumValueI18NDisplayName(String behfullId, String property, String enumValue);

	//国际化服务中获取联合唯一约束的错误提示信息
	String getUniqueConstraintMessage(String behfullId, String ucErrorCodeKey);

    //region 扩展
    List<IBffManagerExtend> getExtList();
//endregion
}
