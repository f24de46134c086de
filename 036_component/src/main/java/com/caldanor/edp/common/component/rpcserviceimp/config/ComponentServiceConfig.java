package com.caldanor.edp.common.component.rpcserviceimp.config;

import com.caldanor.common.component.api.service.ISetProcInstIdAndStateService;
import com.caldanor.common.component.api.service.ITreeInfoService;
import com.caldanor.edp.bef.spi.event.saveactionevent.IBefSaveEventListener;
import com.caldanor.edp.common.component.auditlog.BefAuditLogEventListener;
import com.caldanor.edp.common.component.cmpservice.TreeInfoService;
import com.caldanor.edp.common.component.workflow.wfcore.SetProcInstIdAndStateImp;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * The component services: the tree service (one instance per use, as it keeps the state of a call),
 * the write-back of process instance and state, and the BE audit log as a save-event listener.
 */
@Configuration
public class ComponentServiceConfig {
  @Bean
  @Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
  public ITreeInfoService treeInfoService() {
    return new TreeInfoService();
  }

  @Bean
  public ISetProcInstIdAndStateService setProcInstIdAndStateService() {
    return new SetProcInstIdAndStateImp();
  }

  @Bean
  public IBefSaveEventListener befAuditLogEventListener() {
    return new BefAuditLogEventListener();
  }
}
