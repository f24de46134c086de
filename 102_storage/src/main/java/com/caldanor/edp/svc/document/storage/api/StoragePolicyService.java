package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.GspDocStorageExtension;
import com.caldanor.edp.svc.document.storage.entity.GspDocStoragePolicy;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

import java.io.IOException;
import java.util.List;

/**
 * 存储配置信息
 * 
 *
 */
// 指定服务的名称和类型
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "dfs")
public interface StoragePolicyService {

	/**
	 * 获取存储实例列表
	 * 
	 */
	List<GspDocStoragePolicy> getDocStoragePolicies();

	/**
	 * 保存存储实例
	 * 
	 * @param docStoragePolicy 文件存储配置信息
	 */
	void save(@RpcParam(paramName = "docStoragePolicy") GspDocStoragePolicy docStoragePolicy);

	/**
	 * 删除存储实例
	 * 
	 * @param id 存储实例id
	 */
	void delete(@RpcParam(paramName = "id") String id);

	/**
	 * 获取扩展存储实例配置信息
	 * 
	 */
	GspDocStorageExtension getExtensionStorageInfo();

	/**
	 * 保存扩展存储实例配置信息
	 * 
	 * @param info 扩展存储实例配置信息
	 */
	void saveExtensionStorageInfo(@RpcParam(paramName = "info") GspDocStorageExtension info);

	/**
	 * 上传测试
	 * 
	 * @param docStoragePolicy 文件存储配置信息
	 */
	void uploadTest(@RpcParam(paramName = "docStoragePolicy") GspDocStoragePolicy docStoragePolicy) throws SftpException, JSchException, IOException;

}
