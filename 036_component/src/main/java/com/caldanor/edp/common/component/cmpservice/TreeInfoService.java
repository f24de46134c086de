/*
 * Creates new tree nodes under two encodings. One is path-coded trees (the CreatePath* methods).
 * The other is parent-hierarchy trees (the CreateParent* methods and their lower-case overloads).
 * Each create method first stores the lcp and a reference data ID in fields. It then gives a
 * tree-core builder callbacks that query sibling or child rows and fetch the reference node
 * through getData. Finally it turns the builder's output into a new entity through the lcp.
 * Because these values live in fields, one instance must not run create calls concurrently.
 * GetMaxChildPath derives the next base-36 path suffix.
 */
package com.caldanor.edp.common.component.cmpservice;

import com.caldanor.common.component.api.service.ITreeInfoService;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.Base36;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.tree.dto.PathDataContext;
import com.caldanor.edp.common.component.tree.treecore.CreateParentChildLayer;
import com.caldanor.edp.common.component.tree.treecore.CreateParentSibling;
import com.caldanor.edp.common.component.tree.treecore.CreatePathChildLayer;
import com.caldanor.edp.common.component.tree.treecore.CreatePathSibling;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class TreeInfoService implements ITreeInfoService {
	/**
	 * Set to true by the sibling-creation methods when no data ID is given. It is cleared only
	 * inside getData, so it stays true across calls until getData consumes it.
	 */
	private Boolean isRoot = false;
	/**
	 * Assigned by every create method before the builder runs, because getData and
	 * getMaxSiblingInfo read the lcp and ID from these fields, not from parameters.
	 */
	private IStandardLcp standardLcp;
	private String dataId;
	private String propName;

	/**
	 * 创建兄弟节点，支持批量新增（Begin、End模型使用）
	 *
	 * @param standardLcp 子节点lcp
	 * @param dataId      当前dataID/父节点ID
	 */
	public IEntityData CreatePathSibling(IStandardLcp standardLcp, String dataId) {
		checkArgIsNull(standardLcp);
		if (CmpUtil.strIsNullOrEmpty(dataId)) {
			isRoot = true;
		}
		this.standardLcp = standardLcp;
		this.dataId = dataId;
		// The builder calls back for the sibling rows and the reference node. It returns a map of
		// initial property values for the new entity.
		HashMap<String, Object> maps = new CreatePathSibling(standardLcp, isRoot, propName)
			.<List<IEntityData>>toCreate(ctx -> getSiblingDatas(ctx), () -> getData());
		// retrieveDefault builds the new entity from the computed values.
		return standardLcp.retrieveDefault(maps);
	}

	protected List<IEntityData> getSiblingDatas(PathDataContext ctx) {
		// Strips the last segment from the current path to get the parent path. For example, path
		// "00010002" with segment length 4 gives "0001". Nodes at the same layer under that parent
		// are the siblings.
		String parentPath = ctx.getCurPathNodeInfo().getPath().substring(0, ctx.getCurPathNodeInfo().getPath().length() - ctx.getPathlength());
		return CmpUtil.queryPathNodeDatas(parentPath,
			ctx.getCurPathNodeInfo().getLayer(),
			ctx.getPathColumnName(), f -> ctx.getStandardLcp().query(f),
			null);
	}

	private IEntityData getData() {
		if (isRoot) {
			// Cleared here so the next call on this instance starts non-root unless it sets the
			// flag again.
			isRoot = false;
			//新增
			return standardLcp.createData("");
		}
		// Read without taking a lock, since the reference node is only inspected.
		IEntityData data = standardLcp.retrieve(dataId, new RetrieveParam() {{
			this.setNeedLock(false);
		}}).getData();
		if (data == null) {
			// A non-empty ID that resolves to nothing is reported as a warning-level BefException
			// with code "520".
			throw new BefException("520", String.format("新增时，未获取当前ID为%1$s的树节点信息，请检查！", dataId),
				null, ExceptionLevel.Warning);
		}
		return data;
	}

	/**
	 * 创建下级,支持批量新增（Begin、End模型使用）
	 *
	 * @param standardLcp 子节点lcp
	 * @param dataId      当前数据ID
	 */
	public IEntityData CreatePathChildLayer(IStandardLcp standardLcp, String dataId) {
		checkArgIsNull(standardLcp);
		this.standardLcp = standardLcp;
		this.dataId = dataId;
		HashMap<String, Object> maps = new CreatePathChildLayer(standardLcp, dataId, propName)
			.<IEntityData>toCreate(ctx -> GetChildNodeDatas(ctx), () -> getData());

		return standardLcp.retrieveDefault(maps);
	}

	protected List<IEntityData> GetChildNodeDatas(PathDataContext ctx) {
		// Children sit one layer below the current node and share its path as prefix.
		return CmpUtil.queryPathNodeDatas(ctx.getCurPathNodeInfo().getPath(),
			ctx.getCurPathNodeInfo().getLayer() + 1,
			ctx.getPathColumnName(),
			d -> ctx.getStandardLcp().query(d),

			null);
	}

	/**
	 * 创建同级兄弟节点,支持批量新增（Begin、End模型使用）
	 *
	 * @param standardLcp IStandardLcp
	 * @param dataId      当前dataID/父节点ID
	 */
	public IEntityData CreateParentSibling(IStandardLcp standardLcp, String dataId) {
		checkArgIsNull(standardLcp);
		if (CmpUtil.strIsNullOrEmpty(dataId)) {
			isRoot = true;
		}
		this.standardLcp = standardLcp;
		this.dataId = dataId;
		//构建同级紧邻节点创建方式
		CreateParentSibling createParentSibling = new CreateParentSibling(isRoot, propName);
		// The builder asks for the largest existing sibling through this callback, passing a
		// parent element and a column name.
		createParentSibling.setSiblingInfoFuc((p, c) -> getMaxSiblingInfo(p, c));
		// A default node is created first. The builder's hierarchy value is then applied to it as
		// a value-object change on a single property. The node is re-read so the caller sees the
		// applied change.
		IEntityData nodeData = standardLcp.retrieveDefault();
		ModifyChangeDetail change = new ModifyChangeDetail(nodeData.getID());
		Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentSibling.<ValueObjModifyChangeDetail>toCreate(() -> getData());

		change.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
		standardLcp.modify(change);

		return standardLcp.retrieve(nodeData.getID()).getData();

	}


	/**
	 * 获取最大的兄弟信息
	 *
	 * @param parentElement 父节点Element，可为空
	 * @param columnName    列名
	 */

	private IParentHierarchyInfo getMaxSiblingInfo(String parentElement, String columnName) {

		//内部查询同级最大正文直属兄弟节点信息
		List<IEntityData> siblingNodeDatas = CmpUtil.queryParentNodeInfo(parentElement, columnName, d -> standardLcp.query(d), null);

		// The first row of the query is taken as the max sibling. An empty or null result returns
		// null, for example when the parent has no children yet.
		if (siblingNodeDatas != null && siblingNodeDatas.size() > 0) {
			return CmpUtil.setPropertyName(columnName).getPropertyInfoByInvoke2(siblingNodeDatas.get(0), IParentHierarchyInfo.class);
		}
		return null;
	}


	/**
	 * 创建下级节点,支持批量新增（Begin、End模型使用）
	 *
	 * @param standardLcp IStandardLcp
	 * @param dataId      当前数据ID
	 */
	public IEntityData CreateParentChildLayer(IStandardLcp standardLcp, String dataId) {
		checkArgIsNull(standardLcp);
		this.standardLcp = standardLcp;
		this.dataId = dataId;

		CreateParentChildLayer createParentChildLayer = new CreateParentChildLayer(standardLcp, dataId, propName);
		createParentChildLayer.setMaxSiblingInfoFunc((n, m) -> getMaxSiblingInfo(n, m));
		IEntityData childData = standardLcp.retrieveDefault();
		ModifyChangeDetail change = new ModifyChangeDetail(childData.getID());
		Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentChildLayer.<ValueObjModifyChangeDetail>toCreate(() -> getData());
		change.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
		standardLcp.modify(change);
		return standardLcp.retrieve(childData.getID()).getData();
	}


	public String GetMaxChildPath (String parentNodePath, String maxChildPathSuffix) {
		if (CmpUtil.strIsNullOrEmpty(maxChildPathSuffix)) {
			throw new RuntimeException("parentNodePath可以为null,maxChildPathSuffix不允许为null。");
		}
		// decode weights digits for a four-character code, so the suffix is expected to be four
		// characters. For example, "000Z" decodes to 35, adding 1 gives 36, and encode returns
		// "0010".
		String sufixNew = Base36.encode(Base36.decode(maxChildPathSuffix) + 1);
		// "ZZZZ" decodes to 1679615, and adding 1 encodes as five characters, "10000". A longer
		// result means the four-character range is used up.
		if (sufixNew.length() > maxChildPathSuffix.length()) {
			throw new RuntimeException("当前节点末尾已经最大值");
		}
		// A null parent path yields the suffix alone.
		return (parentNodePath == null ? "" : parentNodePath) + sufixNew;
	}

	/**
	 * 参数检查
	 */
	private <T> void checkArgIsNull(T arg) {
		Objects.requireNonNull(arg, "lcp不允许为空！");
	}


	public IEntityData createParentSibling(IStandardLcp lcp, String currentDataId, String dataId) {
		checkArgIsNull(lcp);
		standardLcp = lcp;
		// Here currentDataId is the reference node for getData. dataId is passed on as the ID for
		// the new entity.
		if (CmpUtil.strIsNullOrEmpty(currentDataId)) {
			isRoot = true;
		}
		this.dataId = currentDataId;

		CreateParentSibling createParentSibling = new CreateParentSibling(isRoot, propName);
		createParentSibling.setSiblingInfoFuc((p, c) -> getMaxSiblingInfo(p, c));
		IEntityData nodeData = standardLcp.retrieveDefault(dataId);
		ModifyChangeDetail change = new ModifyChangeDetail(nodeData.getID());
		Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentSibling.<ValueObjModifyChangeDetail>toCreate(() -> getData());

		change.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
		standardLcp.modify(change);

		return standardLcp.retrieve(nodeData.getID()).getData();
	}

	public IEntityData createParentChildLayer(IStandardLcp lcp, String currentDataId, String dataId) {
		checkArgIsNull(lcp);
		standardLcp = lcp;
		// Only null is rejected here. An empty ID passes and is later looked up by getData.
		Objects.requireNonNull(currentDataId, "传入需要新增子节点的ID不允许为空！请检查");
		this.dataId = currentDataId;

		CreateParentChildLayer createParentChildLayer = new CreateParentChildLayer(lcp, currentDataId, propName);
		createParentChildLayer.setMaxSiblingInfoFunc((p, c) -> getMaxSiblingInfo(p, c));
		// The new child entity is created under the caller-supplied dataId.
		IEntityData childData = lcp.retrieveDefault(dataId);
		ModifyChangeDetail change = new ModifyChangeDetail(childData.getID());
		Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentChildLayer.<ValueObjModifyChangeDetail>toCreate(() -> getData());
		change.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
		lcp.modify(change);

		return standardLcp.retrieve(childData.getID()).getData();
	}

}
