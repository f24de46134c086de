/*
 * Cascades the Disable state down a tree when a row's enabled flag is modified to Disable. execute
 * returns early unless the change is a Modify, it touches the IIsEnabledInfo property, and the new
 * value is Disable. For each hierarchy value object the row carries, parent-id or path, it runs
 * the matching walk. The parent walk recurses through the rows that name the current row as parent
 * until it reaches a detail row. The path walk gets its rows from one query on the node's path.
 * Both walks disable rows through IsModifyEnableInfoUDT, which skips rows already disabled.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IIsEnabledInfo;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledEnum;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

import io.iec.edp.caf.boot.context.CAFContext;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisableChildTree extends AbstractDetermination {

  /**
   * Never assigned in the code here, so getLcp resolves an lcp from the context's BE type on each
   * call.
   */
  private IStandardLcp lcp;
  private String[] propNames;

  public IStandardLcp getLcp() {
    return lcp == null ? getContext().getLcp(((IBusinessEntity) getContext().getBENodeEntity()).getBEType()) : lcp;
  }

  public DisableChildTree(IDeterminationContext context, IChangeDetail change) {
    super(context, change);
  }

  public DisableChildTree(IDeterminationContext context, IChangeDetail change,
      String[] propertyNames) {
    this(context, change);
    this.propNames = propertyNames;
  }

  @Override
  public void execute() {
    //主节点的变更类型
    if (getChange().getChangeType() != ChangeType.Modify) {
      return;
    }
    //启用状态字段是否变更
    IEntityData data = getContext().getCurrentEntityData();
    Tuple2<IIsEnabledInfo> isEnabledInfo = CmpUtil.getPropertyInfoFromData(data,
        IIsEnabledInfo.class);
    // item0 is the enabled-info property name; if the change set does not touch it, nothing is
    // cascaded.
    if (!CmpUtil.checkPropNameChange(getChange(), isEnabledInfo.item0)) {
      return;
    }
    if (!IsEnabledEnum.Disable.getValue().equals(isEnabledInfo.item1.getIsEnabled().getValue())) {
      return;
    }
    List<Class> ls = Arrays.asList(IParentHierarchyInfo.class, IPathHierarchyInfo.class);
    HashMap<String, Tuple2<Object>> maps = CmpUtil.getPropertyInfosFromData(data, ls);
    // A row with neither hierarchy value object has no tree to walk.
    if (maps.size() <= 0) {
      return;
    }
    // When the row carries both value objects, both walks run.
    for (Map.Entry entry : maps.entrySet()) {
      if (entry.getKey().toString().equals(IParentHierarchyInfo.class.getName())) {
        disableParentTreeData(data);
      }
      if (entry.getKey().toString().equals(IPathHierarchyInfo.class.getName())) {
        disablePathTreeData(data);
      }
    }
  }

  private void disableParentTreeData(IEntityData data) {
    if (data == null) {
      return;
    }
    // Each node is disabled before its children are looked up; for the starting row this returns
    // early, since its value is already Disable.
    IsModifyEnableInfoUDT(data);
    Tuple2<IParentHierarchyInfo> info = CmpUtil.getPropertyInfoFromData(data,
        IParentHierarchyInfo.class);
    // An empty property name means the row has no parent-hierarchy property, which ends this
    // branch.
    if (CmpUtil.strIsNullOrEmpty(info.item0)) {
      return;
    }

    // Detail rows are leaves, so recursion stops there; otherwise the child rows found by this
    // node's id are walked depth-first.
    if (info != null && !info.item1.getIsDetail()) {
      List<IEntityData> siblingDatas = CmpUtil
          .queryParentNodeInfo(data.getID(), info.item0, (d) -> getLcp().query(d), null);
      for (IEntityData childData : siblingDatas) {
        disableParentTreeData(childData);
      }
    }
  }

  private void disablePathTreeData(IEntityData data) {
    if (data == null) {
      return;
    }
    Tuple2<IPathHierarchyInfo> info = CmpUtil.getPropertyInfoFromData(data,
        IPathHierarchyInfo.class);
    if (CmpUtil.strIsNullOrEmpty(info.item0)) {
      return;
    }
    // The rows matched by this node's path come back from one query and are each disabled, with no
    // recursion.
    List<IEntityData> childDataAll = CmpUtil
        .queryPathNodeDatas(info.item1.getPath(), 0, info.item0, (f) -> getLcp().query(f), null);
    for (IEntityData childData : childDataAll) {
      IsModifyEnableInfoUDT(childData);
    }
  }

  /**
   * Re-reads the row through the lcp and returns false when it is already Disable; otherwise sets
   * Disable and stamps lastModifiedTime with the current context time.
   */
  private boolean IsModifyEnableInfoUDT(IEntityData data) {
    IEntityData retrievedData = getLcp().retrieve(data.getID()).getData();
    Tuple2<IIsEnabledInfo> isEnabledInfo = CmpUtil.getPropertyInfoFromData(retrievedData,
        IIsEnabledInfo.class);
    if (isEnabledInfo.item1.getIsEnabled().getValue().equals(IsEnabledEnum.Disable.getValue())) {
      return false;
    }
    isEnabledInfo.item1.setIsEnabled(IsEnabledEnum.Disable);
    isEnabledInfo.item1.setlastModifiedTime(
        Date.from(CAFContext.current.getCurrentDateTime().toInstant()));
    getLcp().retrieve(data.getID());
    return true;
  }
}
