/*
 * Creates a new row as a child of the row dataID in a tree linked by parent ids, and returns the
 * saved row. execute gives CreateParentChildLayer a callback that reads a sibling's hierarchy
 * info, creates a default row, and asks CreateParentChildLayer for the hierarchy value-object
 * change, built from the parent row that getData reads. That change is applied to the new row with
 * lcp.modify, and the row is read again so the result carries the applied values.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.tree.treecore.CreateParentChildLayer;

import java.util.List;
import java.util.Objects;

public class ParentHierarchyCreateChildLayerMgrAction extends AbstractManagerAction<IEntityData> {

  private final String dataID;
  private final IStandardLcp lcp;
  /**
   * Holds the new row between creation and the final re-read.
   */
  private IEntityData childData;
  private String propName;

  public ParentHierarchyCreateChildLayerMgrAction(IBEManagerContext context, String dataID) {
    super(context);
    Objects.requireNonNull(dataID, "dataID");
    lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
    this.dataID = dataID;
  }

  public ParentHierarchyCreateChildLayerMgrAction(IBEManagerContext context, String dataID,
      String propertyName) {
    this(context, dataID);
    this.propName = propertyName;
  }

  @Override
  public void execute() {
    CreateParentChildLayer createParentChildLayer = new CreateParentChildLayer(lcp, dataID,
        propName);
    createParentChildLayer.setMaxSiblingInfoFunc((n, m) -> getMaxSiblingInfo(n, m));
    // The default row is created before the hierarchy value is worked out, because its ID keys the
    // ModifyChangeDetail.
    childData = lcp.retrieveDefault();
    ModifyChangeDetail change = new ModifyChangeDetail(childData.getID());
    // 新增时存储值类型字段
    Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentChildLayer
        .toCreate((() -> getData()));
    // item0 is the hierarchy property name and item1 its value-object change; one entry is applied
    // per action.
    change.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
    lcp.modify(change);
    // Read again so the result shows the state after modify, not the bare default row.
    childData = lcp.retrieve(childData.getID()).getData();
    setResult(childData);
  }

  /**
   * Returns the hierarchy info of the first row queryParentNodeInfo returns for the parent and
   * column, or null when none come back, so the row order that query gives decides which sibling
   * is used.
   */
  private IParentHierarchyInfo getMaxSiblingInfo(String parentElement, String columnName) {
    List<IEntityData> siblingNodeDatas = CmpUtil
        .queryParentNodeInfo(parentElement, columnName, (d) -> lcp.query(d), null);
    if (siblingNodeDatas != null && siblingNodeDatas.size() > 0) {
      return CmpUtil.setPropertyName(propName)
          .getPropertyInfoByInvoke2(siblingNodeDatas.get(0), IParentHierarchyInfo.class);
    }
    return null;
  }

  private IEntityData getData() {
    IEntityData data = lcp.retrieve(dataID).getData();
    // A missing parent row ends the action with code "520" at Warning level.
    if (data == null) {
      throw new BefException("520",
          String.format("新增父路径信息子级时，获取当前ID为%1$s的树节点信息失败！", dataID), null,
          ExceptionLevel.Warning);
    }
    return data;
  }
}
