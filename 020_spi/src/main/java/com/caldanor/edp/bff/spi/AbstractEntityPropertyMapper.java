/*
 * Maps a VO node to its back-end node, translating property names in both directions and finding
 * child mappers either by VO code or by back-end type and code. Every table is built lazily on the
 * first lookup: subclass build hooks fill the VO-keyed map through the add methods, and the
 * reverse map keyed by BE type and name is then derived from it. The add methods write into maps
 * that exist only once a build has started, so they belong inside the build hooks.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.dataprocessor.IEntityPropertyMapper;
import com.caldanor.edp.bff.api.dataprocessor.MapperBEEntityInfo;
import com.caldanor.edp.bff.api.dataprocessor.MapperBEPropertyInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * BFF Retrieve接口字段映射定义
 */
public abstract class AbstractEntityPropertyMapper
	implements IEntityPropertyMapper {

	/**
	 * 获取VO节点映射的后端模型节点信息
	 * 
	 * @return
	 */
	protected abstract MapperBEEntityInfo buildBEInfo();
	private MapperBEEntityInfo beEntityInfo;

	@Override
	public MapperBEEntityInfo getBEInfo() {
		// Built once and cached; buildBEInfo runs again only if it returned null.
		if (this.beEntityInfo == null) {
			this.beEntityInfo = this.buildBEInfo();
		}

		return this.beEntityInfo;
	}

	/**
	 * VO属性->后端属性
	 */
	private Map<String, MapperBEPropertyInfo> bePropFromVO;

	/**
	 * VO属性->后端属性
	 */
	public MapperBEPropertyInfo getBEPropertyInfoFromVO(String prop) {
		// Building also fills voPropFromBE, so the first lookup in either direction builds both
		// maps.
		if (this.bePropFromVO == null) {
			buildPropertyMappings();
		}

		return bePropFromVO.get(prop);
	}

	protected final void addBEPropertyNameFromVO(String voProp,
		MapperBEPropertyInfo bePropInfo) {
		Objects.requireNonNull(bePropInfo, "bePropInfo");
		Objects.requireNonNull(voProp, "voProp");

		bePropFromVO.put(voProp, bePropInfo);
	}

	/**
	 * 建立 VO->后端属性映射关系
	 */
	protected abstract void buildBEPropertyInfoFromVO();

	/**
	 * 建立属性映射关系
	 */
	private void buildPropertyMappings() {
		this.bePropFromVO = new HashMap<String, MapperBEPropertyInfo>();

		this.buildBEPropertyInfoFromVO();

		// The reverse map is derived after the subclass hook and keyed as type:name, so type Order
		// with property Code gives key Order:Code; if two VO properties share one BE key, only one
		// of them is kept.
		this.voPropFromBE = new HashMap<String, String>(this.bePropFromVO
			.size());

		for (Map.Entry<String, MapperBEPropertyInfo> mapping : this.bePropFromVO
			.entrySet()) {
			this.voPropFromBE.put(
				buildKeyByBEInfo(mapping.getValue().getBEType(), mapping
					.getValue().getBEPropertyName()), mapping.getKey());
		}
	}

	/**
	 * 后端属性->VO属性
	 */
	private Map<String, String> voPropFromBE;

	/**
	 * 后端属性->VO属性
	 *
	 * @param beType 后端模型类型
	 * @param prop 后端模型属性名称
	 * @return
	 */
	public String getVOPropertyNameFromBE(String beType, String prop) {
		if (voPropFromBE == null) {
			buildPropertyMappings();
		}

		return voPropFromBE.get(buildKeyByBEInfo(beType, prop));
	}

	/**
	 * 后端属性 -> VO属性
	 *
	 * @param beType 后端模型类型
	 * @param prop 后端模型属性名称
	 * @param voProp VO模型属性名称
	 */
	protected final void addVOPropertyNameFromBE(String beType, String prop,
		String voProp) {

		Objects.requireNonNull(beType, "beType");
		Objects.requireNonNull(prop, "prop");
		Objects.requireNonNull(voProp, "voProp");

		this.voPropFromBE.put(buildKeyByBEInfo(beType, prop), voProp);
	}

	/**
	 * 默认key值
	 *
	 * @param beType the be type
	 * @param prop the prop
	 * @return 字符串 string
	 */
	private static final String buildKeyByBEInfo(String beType, String prop) {
		// Joins type and name with a colon and does no escaping; both parts must be non-null.
		return beType.concat(":").concat(prop);
	}

	/**
	 * 子节点映射器
	 */
	private Map<String, IEntityPropertyMapper> mapperByBECode;

	@Override
	public IEntityPropertyMapper getMapperByBECode(String beType, String code) {
		if (mapperByBECode == null) {
			buildChildMappers();
		}

		return mapperByBECode.get(buildKeyByBEInfo(beType, code));
	}

	/**
	 * 子节点映射器
	 */
	private Map<String, IEntityPropertyMapper> mapperByVOCode;

	public IEntityPropertyMapper getMapperByVOCode(String voCode) {
		if (mapperByVOCode == null) {
			buildChildMappers();
		}

		return mapperByVOCode.get(voCode);
	}

	/**
	 * 建立映射关系
	 * 
	 * @param voCode
	 * @param mapper
	 */
	protected final void addMapper(String voCode, IEntityPropertyMapper mapper) {
		Objects.requireNonNull(voCode, "voCode");
		Objects.requireNonNull(mapper, "mapper");

		mapperByVOCode.put(voCode, mapper);
	}

	/**
	 * 建立子节点映射信息
	 */
	protected abstract void buildMapperByVOCode();

	/**
	 * 建立子节点映射关系
	 */
	private void buildChildMappers() {
		this.mapperByVOCode = new HashMap<String, IEntityPropertyMapper>();

		this.buildMapperByVOCode();

		// The mapper registers itself under its own VO code, so lookups cover this node as well as
		// its children.
		this.mapperByVOCode.put(this.getVOCode(), this);

		this.mapperByBECode =
			new HashMap<String, IEntityPropertyMapper>(this.mapperByVOCode
				.size());

		// Every mapper, this one included, is also indexed by its BE type and entity code in the
		// same type:code form.
		for (IEntityPropertyMapper mapper : this.mapperByVOCode.values()) {
			this.mapperByBECode.put(buildKeyByBEInfo(mapper.getBEInfo()
				.getBEType(), mapper.getBEInfo().getBEEntityCode()), mapper);
		}
	}

}
