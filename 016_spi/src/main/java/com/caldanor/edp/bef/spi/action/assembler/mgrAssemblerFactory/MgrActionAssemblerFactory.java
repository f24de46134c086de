/*
 * Implements IDefaultMgrActionAssFactory with no fields, so instances carry no state of their own.
 * Each method calls the constructor of the matching assembler, passing the context and the
 * operation arguments in the order it received them. Every call therefore yields a new assembler,
 * and nothing is cached, null-checked or copied at this level. Neither the class nor any of its
 * methods is final, so a subclass can replace the assembler built for one operation while
 * inheriting the rest.
 */
package com.caldanor.edp.bef.spi.action.assembler.mgrAssemblerFactory;

import com.caldanor.edp.bef.api.action.assembler.IMgrActionAssembler;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.delete.DeleteChildMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.delete.DeleteMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.delete.MultiDeleteMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.modify.ModifyByFilterMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.modify.ModifyMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.modify.MultiModifyMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.query.QueryMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.retrieve.MultiRetrieveMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.retrieve.RetrieveMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.retrieveDefault.RetrieveDefaultChildMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.retrieveDefault.RetrieveDefaultMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.assembler.save.SaveMgrActionAssembler;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * BE操作构造工厂基类
 */

public class MgrActionAssemblerFactory implements IDefaultMgrActionAssFactory {

    /**
     * Returns a generic MgrActionAssembler typed as the interface. MgrActionAssembler is the base
     * class that the operation-specific manager assemblers, such as ModifyMgrActionAssembler,
     * extend.
     */
    @Override
    public IMgrActionAssembler getMgrActionAssembler(IBEManagerContext beMgrContext) {
        return new MgrActionAssembler(beMgrContext);
    }

    @Override
    public MultiRetrieveMgrActionAssembler getMultiRetrieveMgrActionAssembler(IBEManagerContext beMgrContext, RetrieveParam para) {
        return new MultiRetrieveMgrActionAssembler(beMgrContext, para);
    }

    @Override
    public RetrieveMgrActionAssembler getRetrieveMgrActionAssembler(IBEManagerContext beMgrContext, RetrieveParam para) {
        return new RetrieveMgrActionAssembler(beMgrContext, para);
    }

    @Override
    public RetrieveDefaultMgrActionAssembler getRetrieveDefaultMgrActionAssembler(IBEManagerContext beMgrContext) {
        return new RetrieveDefaultMgrActionAssembler(beMgrContext);
    }

    /**
     * Both lists are List<String> and are forwarded positionally as nodeCodes and then
     * hierachyIdList. Swapping them would still compile, so their order has to be checked by hand
     * against the constructor.
     */
    @Override
    public RetrieveDefaultChildMgrActionAssembler getRetrieveDefaultChildMgrActionAssembler(IBEManagerContext beMgrContext, List<String> nodeCodes, List<String> hierachyIdList) {
        return new RetrieveDefaultChildMgrActionAssembler(beMgrContext, nodeCodes, hierachyIdList);
    }

    @Override
    public SaveMgrActionAssembler getSaveMgrActionAssembler(IBEManagerContext beMgrContext) {
        return new SaveMgrActionAssembler(beMgrContext);
    }


    @Override
    public ModifyMgrActionAssembler getModifyMgrActionAssembler(IBEManagerContext beMgrContext, IChangeDetail para) {
        return new ModifyMgrActionAssembler(beMgrContext, para);
    }

    /**
     * The change list is handed over as is. MultiModifyMgrActionAssembler keeps this same
     * ArrayList reference and returns it from getChangeList, so the caller and the assembler share
     * one list.
     */
    @Override
    public MultiModifyMgrActionAssembler getMultiModifyMgrActionAssembler(IBEManagerContext beMgrContext, ArrayList<IChangeDetail> changeList) {
        return new MultiModifyMgrActionAssembler(beMgrContext, changeList);
    }

    /**
     * The constructor order is context, filter, change detail, which matches this method's
     * parameters. ModifyByFilterMgrActionAssembler stores both the filter and the change detail
     * for its subclasses.
     */
    @Override
    public ModifyByFilterMgrActionAssembler getModifyByFilterMgrActionAssembler(IBEManagerContext beMgrContext, EntityFilter filter, ModifyChangeDetail changeDetail) {
        return new ModifyByFilterMgrActionAssembler(beMgrContext, filter, changeDetail);
    }


    @Override
    public QueryMgrActionAssembler getQueryMgrActionAssembler(IBEManagerContext beMgrContext, EntityFilter entityFilter) {
        return new QueryMgrActionAssembler(beMgrContext, entityFilter);
    }


    @Override
    public DeleteMgrActionAssembler getDeleteMgrActionAssembler(IBEManagerContext beMgrContext) {
        return new DeleteMgrActionAssembler(beMgrContext);
    }

    /**
     * The three List<String> arguments have the same type and are positional, so their order (node
     * codes, hierarchy IDs, ids) must match the DeleteChildMgrActionAssembler constructor. A swap
     * would compile without any warning.
     */
    @Override
    public DeleteChildMgrActionAssembler getDeleteChildMgrActionAssembler(IBEManagerContext beMgrContext, List<String> nodeCodes, List<String> hierachyIdList, List<String> ids) {
        return new DeleteChildMgrActionAssembler(beMgrContext, nodeCodes, hierachyIdList, ids);
    }

    @Override
    public MultiDeleteMgrActionAssembler getMultiDeleteMgrActionAssembler(IBEManagerContext beMgrContext) {
        return new MultiDeleteMgrActionAssembler(beMgrContext);
    }

}
