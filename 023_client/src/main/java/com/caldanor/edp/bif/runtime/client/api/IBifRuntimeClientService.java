package com.caldanor.edp.bif.runtime.client.api;

import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgentArgs;
import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgentArgs;
import com.caldanor.edp.bif.common.entity.IDocumentAssociationEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.bif.runtime.client.spi.BillCreationProcessExecutionResult;
import com.caldanor.edp.bif.runtime.client.spi.BillWritebackProcessExecutionResult;
import com.caldanor.edp.bif.runtime.client.spi.StartBillCreationProcessByCodeArgs;
import com.caldanor.edp.bif.runtime.client.spi.StartBillWritebackProcessByCodeArgs;

import java.util.List;

/**
 * 上下游单据处理服务。
 *
 */
public interface IBifRuntimeClientService {
    //region 触发下游单据业务
    /**
     * 指定下游单据执行创建操作。
     *
     * @param args 调用的参数。
     * @return 执行结果。
     */
    public BillCreationProcessExecutionResult startBillCreationProcessByCode(StartBillCreationProcessByCodeArgs args);
    //endregion

    //region 触发上游单据业务
    /**
     * 指定上游单据执行回写操作。
     *
     * @param args 调用的参数。
     * @return 执行结果。
     */
    public BillWritebackProcessExecutionResult startBillWritebackProcessByCode(StartBillWritebackProcessByCodeArgs args);
    //endregion

    //region 获取下游单据处理过程集合。
    /**
     * 通过上游单据VO标识，获取可执行推式处理的下游单据处理过程实体集合。
     *
     * @param upBillVoId 上游单据Vo标识。
     * @return 下游单据处理过程集合。
     */
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByUpBillVoId4Push(String upBillVoId);
    //endregion

    //region 获取上游单据处理过程集合。
    /**
     * 通过下游单据VO标识，获取可执行拉式处理的上游单据处理过程实体集合。
     *
     * @param downBillVoId 下游单据Vo标识。
     * @return 上游单据处理过程集合。
     */
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByDownBillVoId4Pull(String downBillVoId);
    //endregion

    //region 获取下游单据处理过程集合。
    /**
     * 通过上游、下游单据VO标识，获取可执行指定推式处理的下游单据处理过程实体集合。
     *
     * @param upBillVoId 上游单据Vo标识。
     * @param downBillVoId 下游单据Vo标识。
     * @return 下游单据处理过程集合。
     */
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByUpBillVoIdAndDownBillVoId4SpecificPush(String upBillVoId, String downBillVoId);
    //endregion

    //region 获取上游单据处理过程集合。
    /**
     * 通过上游、下游单据VO标识，获取可执行指定拉式处理的上游单据处理过程实体集合。
     *
     * @param upBillVoId 上游单据Vo标识。
     * @param downBillVoId 下游单据Vo标识。
     * @return 上游单据处理过程集合。
     */
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByUpBillVoIdAndDownBillVoId4SpecificPull(String upBillVoId, String downBillVoId);
    //endregion

    //region 执行上下游单据条件
    /**
     * 执行上下游单据条件和创建规则，返回下游单据创建值
     *
     * @param args 调用的参数。
     * @return 执行结果。
     */
    public BillCreationRuleExecutorResult executeBillCreationRule(BillCreationRuleExecutorArgs args);
    //endregion

    //region 执行创建的业务动作
    /**
     * 执行创建的业务动作
     *
     * @param args 调用的参数。
     */
    public void executeCreationBizAction(CreationActionAgentArgs args);
    //endregion

    //region 执行回写的业务动作
    /**
     * 执行回写的业务动作
     *
     * @param args 调用的参数。
     */
    public void executeWritebackBizAction(WritebackActionAgentArgs args);
    //endregion

    //region 添加来源关联
    public void addAssociations(List<IDocumentAssociationEntity> associations);
    //endregion

    //region 根据下游数据Id删除来源关联数据
    public void deleteAssociationsByDownBillDataIds(String downBillVoId, List<String> downBillDataIds);
    //endregion

}
