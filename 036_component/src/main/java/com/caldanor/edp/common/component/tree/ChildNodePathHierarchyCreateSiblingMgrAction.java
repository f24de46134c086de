/*
 * Builds a new sibling row in a child table of a path-coded tree and returns it as the action
 * result. execute decides the root case from the node and id counts, then hands CreatePathSibling
 * three callbacks: one for the siblings at the current layer under the same parent path, one for
 * the current node (or a blank row at root), and one for the sibling with the greatest path. The
 * value map CreatePathSibling returns goes to lcp.retrieveDefaultChild, which builds the new child
 * row. With two or more nodes the sibling lookups read the parent child row; otherwise they read
 * the child collection of the root entity ids.get(0).
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.tree.dto.PathDataContext;
import com.caldanor.edp.common.component.tree.treecore.CreatePathSibling;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ChildNodePathHierarchyCreateSiblingMgrAction extends AbstractManagerAction<IEntityData> {

  /**
   * Node codes after CmpUtil.convertNodes; the last entry names the table that receives the new
   * row and holds the siblings.
   */
  private final List<String> nodes;
  /**
   * Ids along the path, kept as given; ids.get(0) is always used as the root entity id.
   */
  private final List<String> ids;
  private final IStandardLcp lcp;
  /**
   * Set only by execute; getData reads it, and it is passed to CreatePathSibling, so it must be
   * decided before either runs.
   */
  Boolean isRoot = false;
  /**
   * Null when the three-argument constructor is used; passed to CmpUtil.setPropertyName to choose
   * which IPathHierarchyInfo property is read from each row.
   */
  private String propName;

  public ChildNodePathHierarchyCreateSiblingMgrAction(IBEManagerContext context,
      List<String> nodes,
      List<String> ids) {
    super(context);
    Objects.requireNonNull(nodes, "nodes");
    Objects.requireNonNull(ids, "ids");
    this.nodes = CmpUtil.convertNodes(getBEManagerContext(), nodes);
    this.ids = ids;
    lcp = getBEManagerContext().getLcp(getBEManagerContext().getBEManager().getBEType());
  }

  public ChildNodePathHierarchyCreateSiblingMgrAction(IBEManagerContext context,
      List<String> nodes,
      List<String> ids,
      String propertyName) {
    this(context, nodes, ids);
    this.propName = propertyName;
  }

  @Override
  public void execute() {
    // Equal counts mark the root case, in which getData creates a blank row instead of reading the
    // current node by its id.
    if (nodes.size() == ids.size()) {
      isRoot = true;
    }
    // Two or more nodes mean the target table sits under another child table, so the child
    // variants fetch the parent row through the node list trimmed by its last entry.
    if (nodes.size() >= 2) {
      HashMap<String, Object> map = new CreatePathSibling(lcp, isRoot, propName)
          .toCreate(ctx -> getChildSiblingDatas(ctx), () -> getData(),
              () -> getChildMaxSibData());
      // The map holds the values CreatePathSibling worked out, which retrieveDefaultChild applies
      // to the new default child row.
      setResult(lcp.retrieveDefaultChild(nodes, ids, map));
    } else {
      HashMap<String, Object> map = new CreatePathSibling(lcp, isRoot, propName)
          .toCreate(ctx -> getSiblingDatas(ctx), () -> getData(), () -> getMaxSibData());
      setResult(lcp.retrieveDefaultChild(nodes, ids, map));
    }
  }

  //获取兄弟节点
  private IEntityData getData() {
    IEntityData data = null;
    if (isRoot) {
      // 根节点时直接新建子表数据
      return getBEManagerContext().getBEManager().createChildData(nodes.get(nodes.size() - 1), "");
    } else {
      data = getBEManagerContext().getBEManager()
          .retrieveChild(nodes, ids, new RetrieveParam() {
            {
              // The current row is only read to derive sibling data, so no lock is taken.
              setNeedLock(false);
            }
          }).getData();
    }
    // A missing current node aborts the action with code "520" at Warning level, naming the last
    // id in the path.
    if (data == null) {
      throw new BefException("520",
          String.format("新增同级时，未获取当前ID为%1$s的树节点信息，请检查！", ids.get(ids.size() - 1)), null,
          ExceptionLevel.Warning);
    }
    return data;
  }

  // 获取实际层级兄弟列表中子节点下最大兄弟节点数据
  private IEntityData getChildMaxSibData() {
    // Starting from an empty string, any non-empty path wins the first comparison; rows with a
    // null or empty path never become maxData, so null comes back when no sibling qualifies.
    String maxPath = "";
    IEntityData maxData = null;
    ArrayList<String> childNodes = new ArrayList<>();
    // Dropping the last node makes retrieveChild return the parent row, whose child collection
    // named by the last node holds the siblings.
    for (int i = 0; i < nodes.size() - 1; i++) {
      childNodes.add(nodes.get(i));
    }
    for (IEntityData data : getBEManagerContext().getBEManager()
        .retrieveChild(childNodes, ids, new RetrieveParam())
        .getData()
        .getChilds()
        .get(nodes.get(nodes.size() - 1))) {
      Tuple2<IPathHierarchyInfo> siblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName)
          .getPropertyInfo2(data, IPathHierarchyInfo.class);
      // Paths are compared as strings, so "0003" beats "0001", but "9" would also beat "10".
      if (siblingNodeHierarchyInfo.item1.getPath() != null && siblingNodeHierarchyInfo.item1.getPath().compareTo(maxPath) > 0) {
        maxPath = siblingNodeHierarchyInfo.item1.getPath();
        maxData = data;
      }
    }
    return maxData;
  }

  // 获取实际层级兄弟列表中最大兄弟节点数据
  private IEntityData getMaxSibData() {
    String maxPath = "";
    IEntityData maxData = null;
    //实际层级是树的第一层
    for (IEntityData data : getBEManagerContext().getBEManager()
        .retrieve(ids.get(0))
        .getData()
        .getChilds()
        .get(nodes.get(0))) {
      Tuple2<IPathHierarchyInfo> siblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName)
          .getPropertyInfo2(data, IPathHierarchyInfo.class);
      if (siblingNodeHierarchyInfo.item1.getPath() != null && siblingNodeHierarchyInfo.item1.getPath().compareTo(maxPath) > 0) {
        maxPath = siblingNodeHierarchyInfo.item1.getPath();
        maxData = data;
      }
    }
    return maxData;
  }

  //兄弟节点查询
  protected List<IEntityData> getSiblingDatas(PathDataContext ctx) {
    // The parent path is the current path minus one segment, e.g. path "00010002" with pathlength
    // 4 gives "0001"; a path shorter than pathlength makes substring throw.
    String parentPath = ctx.getCurPathNodeInfo().getPath()
        .substring(0, ctx.getCurPathNodeInfo().getPath().length() - ctx.getPathlength());
    return getMaxSiblingDatas(parentPath, ctx.getCurPathNodeInfo().getLayer());
  }

  protected Object getChildSiblingDatas(PathDataContext ctx) {
    String parentPath = ctx.getCurPathNodeInfo().getPath()
        .substring(0, ctx.getCurPathNodeInfo().getPath().length() - ctx.getPathlength());
    return getMaxChildSiblingDatas(parentPath, ctx.getCurPathNodeInfo().getLayer());
  }

  // 查询实际层级同层的兄弟节点
  private List<IEntityData> getMaxChildSiblingDatas(String path, Integer layer) {
    // Keeps rows whose path starts with the parent path and whose layer matches the current node's
    // layer; a null path is rejected here before the sort can read it.
    Predicate<IPathHierarchyInfo> infoPathPredicate = p -> (p.getPath() != null && p.getPath().startsWith(path));
    Predicate<IPathHierarchyInfo> infoLayerPredicate = p -> (p.getLayer() == layer);
    // getChildNodes and getChildIds both drop their last entry, so this retrieves the parent row
    // and takes its child collection for the last node.
    IEntityDataCollection childDatas = getBEManagerContext()
        .getBEManager()
        .retrieveChild(getChildNodes(), getChildIds(), new RetrieveParam())
        .getData().getChilds().get(nodes.get(nodes.size() - 1));
    // The stream is parallel, but the sort fixes the output order: descending by path, so the
    // first element carries the greatest path.
    List<IEntityData> datas = childDatas.parallelStream().filter(i -> {
      IPathHierarchyInfo info = CmpUtil.setPropertyName(propName)
          .getPropertyInfoByInvoke2(i, IPathHierarchyInfo.class);
      return (infoPathPredicate.test(info) && infoLayerPredicate.test(info));
    }).sorted(Comparator.comparing((IEntityData i) -> {
      IPathHierarchyInfo pathHierarchyInfo = CmpUtil.setPropertyName(propName)
          .getPropertyInfoByInvoke2(i, IPathHierarchyInfo.class);
      return pathHierarchyInfo.getPath();
    }).reversed()).collect(Collectors.toList());
    return datas;
  }

  //查询实际层级同层的兄弟节点
  private List<IEntityData> getMaxSiblingDatas(String path, Integer layer) {
    Predicate<IPathHierarchyInfo> infoPathPredicate = p -> (p.getPath() != null && p.getPath().startsWith(path));
    Predicate<IPathHierarchyInfo> infoLayerPredicate = p -> (p.getLayer() == layer);
    // Only the root entity is retrieved; with a single node, nodes.get(nodes.size() - 1) is the
    // same table as nodes.get(0).
    IEntityDataCollection childDatas = getBEManagerContext()
        .getBEManager()
        .retrieve(ids.get(0))
        .getData().getChilds().get(nodes.get(nodes.size() - 1));
    List<IEntityData> datas = childDatas.parallelStream().filter(i -> {
      IPathHierarchyInfo info = CmpUtil.setPropertyName(propName)
          .getPropertyInfoByInvoke2(i, IPathHierarchyInfo.class);
      return (infoPathPredicate.test(info) && infoLayerPredicate.test(info));
    }).sorted(Comparator.comparing((IEntityData i) -> {
      IPathHierarchyInfo pathHierarchyInfo = CmpUtil.setPropertyName(propName)
          .getPropertyInfoByInvoke2(i, IPathHierarchyInfo.class);
      return pathHierarchyInfo.getPath();
    }).reversed()).collect(Collectors.toList());
    return datas;
  }

  /**
   * Returns every id but the last, e.g. [a, b, c] gives [a, b]; a single id gives an empty list.
   */
  private ArrayList<String> getChildIds() {
    ArrayList<String> idsTemp = new ArrayList<>();
    for (int i = 0; i < ids.size() - 1; i++) {
      idsTemp.add(ids.get(i));
    }
    return idsTemp;
  }

  private ArrayList<String> getChildNodes() {
    ArrayList<String> childNodeTemp = new ArrayList<>();
    for (int i = 0; i < nodes.size() - 1; i++) {
      childNodeTemp.add(nodes.get(i));
    }
    return childNodeTemp;
  }
}
