/*
 * Blocks the deletion of a parent-hierarchy row that still has child rows by throwing BefException
 * "520" at warning level. It reads the IParentHierarchyInfo of the row's original data and skips
 * detail rows. For an entity with no parent context, it looks for children through
 * CmpUtil.queryParentNodeInfo using the entity's LCP. For a child entity, it scans the same node's
 * rows in the parent context's original data. The isChild and lcp fields are set once in the
 * constructor by getStandardLcp.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/***
 *  检查父子树的方式挂接：若父级下有子级则禁止删除
 * */
public class DelParentTreeCheck extends AbstractDetermination {
    private final IDeterminationContext ctx;
    private final IStandardLcp lcp;

    public DelParentTreeCheck(IDeterminationContext ctx, IChangeDetail change, String nodeCode) {
        this(ctx, change);
        propName = nodeCode;
    }

    /**
     * The field initializer runs before the constructor body, so the true value that
     * getStandardLcp sets afterwards is not overwritten.
     */
    private Boolean isChild = false;

    public DelParentTreeCheck(IDeterminationContext ctx, IChangeDetail change) {
        super(ctx, change);
        this.ctx = ctx;
        // Both isChild and lcp are decided here once, and executeCore relies on them.
        lcp = getStandardLcp();
    }

    private String propName;

    @Override
    public void execute(){
        executeCore();
    }

   /**
    * For a child entity it returns null, and the lcp is then never used, because only the root
    * path reads it.
    */
   private IStandardLcp getStandardLcp(){
        if(ctx.getBEContext().getParentContext()!=null){
            isChild = true;
            return null;
        }
        //父节点或根节点
        String beType = ((IBusinessEntity)this.getContext().getBENodeEntity()).getBEType();
        return this.getContext().getLcp(beType);
    }

    public void executeCore() {
        //获取节点的原始数据
        IEntityData cNodeData = this.ctx.getOriginalData();
        // A row with no original data is not checked.
        if(cNodeData == null)return;
        Tuple2<IParentHierarchyInfo> cNodeHierarchyInfo = CmpUtil.getPropertyInfoFromData(cNodeData, IParentHierarchyInfo.class);
        //pElement存在，则表示为子级节点，null则为父级或根父级
        String pElement = cNodeHierarchyInfo.item1.getParentElement();
        /**
         * 明细节点不做检查
         */
        if(cNodeHierarchyInfo.item1.getIsDetail())return;
        // The row's own ID is the value that any child row would hold as its parent element.
        if(!isChild){
            rootObjcheckParentTreeChild(cNodeHierarchyInfo.item0, cNodeData.getID(), lcp);
        }else{
            ChildObjCheckParentTreeChild(cNodeData.getID());
        }

    }

    /**
     * When pElement is null, the predicate instead matches rows whose parent element is also null.
     */
    private void ChildObjCheckParentTreeChild(String pElement) {
        Predicate<IParentHierarchyInfo> predicate = i->{
            return pElement.equals(i.getParentElement());
        };
        if(pElement == null){
            predicate = i-> i.getParentElement() == null;
        }
        // The rows scanned are the parent context's original children under this node code, which
        // are the rows as they stood before the changes.
        Collection<IParentHierarchyInfo> infos = ctx.getBEContext().getParentContext().getOriginalData().getChilds().get(ctx.getNodeCode()).parallelStream().map(p-> {
            return CmpUtil.getPropertyInfoFromData(p, IParentHierarchyInfo.class).item1;
        }).filter(predicate).collect(Collectors.toList());
        if(infos.size()>0)
            throw new BefException("520", "不允许删除具有子级的父级节点！", null, ExceptionLevel.Warning);
    }


    /**
     * The hierarchy column name and the row ID are passed along with lcp.query as the query
     * function, and any row returned counts as a child.
     */
    private void rootObjcheckParentTreeChild(String cPathHierarchyColumnName, String childElement, IStandardLcp lcp) {
        /**************基于父级**********************/
        List<IEntityData> siblingNodeDatas = CmpUtil.queryParentNodeInfo(childElement, cPathHierarchyColumnName, d -> lcp.query(d), null);
        if(siblingNodeDatas.size()>0)
            throw new BefException("520", "不允许删除具有子级的父级节点！", null, ExceptionLevel.Warning);
        /**************基于父级**********************/
    }

}
