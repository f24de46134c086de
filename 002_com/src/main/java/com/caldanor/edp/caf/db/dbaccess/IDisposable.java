package com.caldanor.edp.caf.db.dbaccess;

/**
 资源释放接口

 
 @description Dispose接口
 */
public interface IDisposable {
}
