/*
 * Registers TaskDraftCallBackServiceImp as a Spring bean named after the fully qualified
 * ITaskDraftCallBackService interface, so lookups by that name get the instance created by this
 * method.
 */
package com.caldanor.edp.common.component.rpcserviceimp.config;

import com.caldanor.common.component.api.service.draft.service.ITaskDraftCallBackService;
import com.caldanor.edp.common.component.rpcserviceimp.TaskDraftCallBackServiceImp;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 暂存任务draft配置
 */
@Configuration
public class TaskDraftCallBackServiceConfig {
  @Bean("com.caldanor.common.component.api.service.draft.service.ITaskDraftCallBackService")
  public ITaskDraftCallBackService getStandardLcpRpcService() {
    return new TaskDraftCallBackServiceImp();
  }
}
