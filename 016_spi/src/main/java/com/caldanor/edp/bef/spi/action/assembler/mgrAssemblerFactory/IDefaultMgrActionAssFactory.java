/*
 * Declares the contract for building manager-level action assemblers. It has one factory method
 * per operation (retrieve, multi-retrieve, default creation for root and child nodes, save, modify
 * by key, batch modify, modify by filter, query, delete, child delete, multi-delete) and one
 * method for the base assembler. Every method takes the IBEManagerContext first and then only the
 * inputs its operation needs, and each carries an AssemblerMethodAttribute with its own string
 * key. MgrActionAssemblerFactory implements it by constructing a new assembler per call from the
 * arguments it receives.
 */
package com.caldanor.edp.bef.spi.action.assembler.mgrAssemblerFactory;

import com.caldanor.edp.bef.api.action.assembler.IMgrActionAssembler;
import com.caldanor.edp.bef.api.action.assembler.IMgrActionAssemblerFactory;
import com.caldanor.edp.bef.api.attr.AssemblerMethodAttribute;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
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
 * Extends IMgrActionAssemblerFactory, so an implementation serves both contracts. Return types are
 * the concrete assembler classes, except the base method, which returns the IMgrActionAssembler
 * interface. Default retrieval, save, delete and multi-delete take only the context, so the
 * factory passes those assemblers nothing else. The batch modify method requires an ArrayList
 * rather than any List, so a caller holding another List type must copy it into an ArrayList
 * first.
 */
public interface IDefaultMgrActionAssFactory extends IMgrActionAssemblerFactory {
    /**
     * 创建新容器
     *
     * @param beMgrContext
     * @return
     */
    @AssemblerMethodAttribute("BaseActionAssembler")
    IMgrActionAssembler getMgrActionAssembler(IBEManagerContext beMgrContext);

    /**
     * 基于主键的查询数据(一次获取多个对象数据字段)
     *
     * @param para
     * @return
     */
    @AssemblerMethodAttribute("BefMultiRetrieve")
    MultiRetrieveMgrActionAssembler getMultiRetrieveMgrActionAssembler(IBEManagerContext beMgrContext, RetrieveParam para);

    /**
     * Single-object counterpart of the multi-retrieve method, with the same parameters and the
     * annotation key BefRetrieve. MgrActionAssemblerFactory returns a new
     * RetrieveMgrActionAssembler built from the context and the RetrieveParam as given.
     */
    @AssemblerMethodAttribute("BefRetrieve")
    RetrieveMgrActionAssembler getRetrieveMgrActionAssembler(IBEManagerContext beMgrContext, RetrieveParam para);

    /**
     * 创建数据(根实体为主,获取所有数据)
     *
     * @return
     */
    @AssemblerMethodAttribute("BefRetrieveDefault")
    RetrieveDefaultMgrActionAssembler getRetrieveDefaultMgrActionAssembler(IBEManagerContext beMgrContext);

    /**
     * 创建数据(子对象)
     *
     * @param nodeCodes
     * @return
     */
    @AssemblerMethodAttribute("BefRetrieveDefaultChild")
    RetrieveDefaultChildMgrActionAssembler getRetrieveDefaultChildMgrActionAssembler(IBEManagerContext beMgrContext, List<String> nodeCodes, List<String> hierachyIdList);

    /**
     * 保存数据
     *
     * @return
     */
    @AssemblerMethodAttribute("BefSave")
    SaveMgrActionAssembler getSaveMgrActionAssembler(IBEManagerContext beMgrContext);


    /**
     * 修改数据(基于主键)
     *
     * @param para
     * @return
     */
    @AssemblerMethodAttribute("BefModify")
    ModifyMgrActionAssembler getModifyMgrActionAssembler(IBEManagerContext beMgrContext, IChangeDetail para);

    /**
     * 批量修改数据
     *
     * @param changeList
     * @return
     */
    @AssemblerMethodAttribute("BefMultiModify")
    MultiModifyMgrActionAssembler getMultiModifyMgrActionAssembler(IBEManagerContext beMgrContext, ArrayList<IChangeDetail> changeList);

    /**
     * 修改数据(基于过滤条件)
     *
     * @param filter
     * @param changeDetail
     * @return
     */
    @AssemblerMethodAttribute("BefModifyByFilter")
    ModifyByFilterMgrActionAssembler getModifyByFilterMgrActionAssembler(IBEManagerContext beMgrContext, EntityFilter filter, ModifyChangeDetail changeDetail);

    /**
     * 基于查询获取DataTable(Dictionary)
     *
     * @param entityFilter
     * @return
     */
    @AssemblerMethodAttribute("BefQuery")
    QueryMgrActionAssembler getQueryMgrActionAssembler(IBEManagerContext beMgrContext, EntityFilter entityFilter);

    /**
     * 删除数据(基于主键)
     *
     * @return
     */
    @AssemblerMethodAttribute("BefDelete")
    DeleteMgrActionAssembler getDeleteMgrActionAssembler(IBEManagerContext beMgrContext);

    /**
     * 删除数据(子对象)
     *
     * @return
     */
    @AssemblerMethodAttribute("BefDeleteChild")
    DeleteChildMgrActionAssembler getDeleteChildMgrActionAssembler(IBEManagerContext beMgrContext, List<String> nodeCodes, List<String> hierachyIdList, List<String> ids);


    /**
     * 删除数据(基于主键)
     *
     * @return
     */
    @AssemblerMethodAttribute("BefMultiDelete")
    MultiDeleteMgrActionAssembler getMultiDeleteMgrActionAssembler(IBEManagerContext beMgrContext);

}
