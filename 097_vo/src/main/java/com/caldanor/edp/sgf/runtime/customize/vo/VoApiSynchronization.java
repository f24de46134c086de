package com.caldanor.edp.sgf.runtime.customize.vo;

import com.caldanor.edp.cef.designtime.api.entity.DimensionInfo;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.sgf.api.entity.SgMetadata;

/**
 * VO-API相关信息同步服务接口。
 *
 */
public interface VoApiSynchronization {

	/**
	 * 创建API
	 * @param voId 关联的VO ID
	 * @param metadata 元数据
	 * @param dimensionInfo DimensionInfo
	 * @return SgMetadata
	 */
	SgMetadata createEapi(String voId, GspMetadata metadata, DimensionInfo dimensionInfo);

	/**
	 * 更新API
	 * @param voId 关联的VO ID
	 * @param metadata 元数据
	 * @param dimensionInfo DimensionInfo
	 */
	void updateEapi(String voId, GspMetadata metadata, DimensionInfo dimensionInfo);

	/**
	 * 删除API
	 * @param voId 关联的VO ID
	 */
	void deleteEapi(String voId);

}
