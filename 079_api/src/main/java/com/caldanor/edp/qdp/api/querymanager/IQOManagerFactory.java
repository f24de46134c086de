package com.caldanor.edp.qdp.api.querymanager;

/**
 * 构造器工厂接口.
 */
public interface IQOManagerFactory {
  /**
        * 取构造器
        */
  IQOManager getQueryManager(String codeCode);

}
