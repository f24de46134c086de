/*
 * Creates a new sibling row in a tree linked by parent ids, at root level when dataID is null or
 * empty. execute gives CreateParentSibling a callback that reads a sibling's hierarchy info,
 * creates a default row, and has CreateParentSibling build the hierarchy value-object change from
 * the current row that getData supplies. The change is applied with lcp.modify, and the row is
 * read again as the result.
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
import com.caldanor.edp.common.component.tree.treecore.CreateParentSibling;

import java.util.List;

public class ParentHierarchyCreateSiblingMgrAction extends AbstractManagerAction<IEntityData> {

  private final String dataID;
  private final IStandardLcp lcp;
  private String propName;
  /**
   * Set by execute before CreateParentSibling is built, because both the constructor and getData
   * depend on it.
   */
  private Boolean isRoot = false;

  public ParentHierarchyCreateSiblingMgrAction(IBEManagerContext context,
      String dataID) {
    super(context);
    lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
    this.dataID = dataID;
  }

  public ParentHierarchyCreateSiblingMgrAction(IBEManagerContext context,
      String dataID,
      String propertyName) {
    this(context, dataID);
    this.propName = propertyName;
  }

  @Override
  public void execute() {
    if (CmpUtil.strIsNullOrEmpty(dataID)) {
      isRoot = true;
    }
    CreateParentSibling createParentSibling = new CreateParentSibling(isRoot, propName);
    // 创建同级
    createParentSibling.setSiblingInfoFuc((p, c) -> getMaxSiblingInfo(p, c));
    // The new row's ID is needed to key the change below.
    IEntityData nodeData = lcp.retrieveDefault();
    ModifyChangeDetail change = new ModifyChangeDetail(nodeData.getID());
    Tuple2<ValueObjModifyChangeDetail> udtChangeDetail = createParentSibling
        .toCreate((() -> getData()));
    change.getPropertyChanges().put(udtChangeDetail.item0, udtChangeDetail.item1);
    lcp.modify(change);
    // Read again so the result carries the applied hierarchy values.
    nodeData = lcp.retrieve(nodeData.getID()).getData();
    setResult(nodeData);
  }

  /**
   * Uses the first row queryParentNodeInfo returns, or null when the parent has no children.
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
    // At root there is no current row to read, so the manager creates a new blank row instead.
    if (isRoot) {
      return getBEManagerContext().getBEManager().createData("");
    } else {
      IEntityData data = lcp.retrieve(dataID).getData();
      // An unknown dataID ends the action with code "520" at Warning level.
      if (data == null) {
        throw new BefException("520", String.format("新增子级时，获取当前ID为%1$s的树节点信息失败！", dataID), null,
            ExceptionLevel.Warning);
      }
      return data;
    }
  }
}
