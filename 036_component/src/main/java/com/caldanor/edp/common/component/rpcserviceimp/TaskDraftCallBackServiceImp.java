/*
 * Deletes one record of a business entity by its ID inside a short-lived BEF session, and sets a
 * built-in draft variable to false around the save, then back to true afterwards. Any failure,
 * including the missing-variable check, is rethrown wrapped in a RuntimeException, and the session
 * is closed in every case.
 */
package com.caldanor.edp.common.component.rpcserviceimp;

import com.caldanor.common.component.api.service.draft.service.ITaskDraftCallBackService;
import com.caldanor.edp.bef.api.lcp.ILcpFactory;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.cef.variable.api.data.IVariableData;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.Duration;

/**
 * 暂存任务draft 执行
 */
public class TaskDraftCallBackServiceImp implements ITaskDraftCallBackService {
  private static final String BEF_TASKDRAFT_ENABLEDELDTM = "befTaskDraftEnableDelDtm";

  @Override
  public void delete(String beId, String id) {
    IBefSessionManager sessionManager = SpringBeanUtils.getBean(IBefSessionManager.class);
    // The session lives at most five seconds; the finally block closes it even when the delete or
    // the save fails.
    sessionManager.createSession(Duration.ofSeconds(5));
    try {
      ILcpFactory lcpFactory = SpringBeanUtils.getBean(ILcpFactory.class);
      IStandardLcp lcp = lcpFactory.createLcpByBEId(beId);
      lcp.delete(id);
      IVariableData variableData = lcp.getVariables();
      if (!variableData.getPropertyNames().contains(BEF_TASKDRAFT_ENABLEDELDTM)) {
        throw new RuntimeException("草稿实体上未找到内置的自定义变量信息，请确认是否启用草稿！");
      }
      lcp.getVariables().setValue(BEF_TASKDRAFT_ENABLEDELDTM, false);
      lcp.save();
      // 执行完删除后变量重置
      lcp.getVariables().setValue(BEF_TASKDRAFT_ENABLEDELDTM, true);
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } finally {
      sessionManager.closeCurrentSession();
    }
  }
}
