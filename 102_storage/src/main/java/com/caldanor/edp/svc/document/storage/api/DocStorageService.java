package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.ExStorageFileInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocContent;
import com.caldanor.edp.svc.document.storage.entity.GspDocHistoryInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;
import com.caldanor.edp.svc.document.storage.entity.GspDocOperatingModes;
import com.caldanor.edp.svc.document.storage.entity.TransferProgress;
import com.caldanor.edp.svc.document.storage.entity.TransferResult;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

/**
 * 文件存储服务
 * 
 */
// 指定服务的名称和类型
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "dfs")
public interface DocStorageService {

	/**
	 * 上传单个文件
	 * 
	 * @param foldPath 文件夹路径
	 * @param fileMetadata 文件信息
	 * @param fileContent 文件内容
	 * @param operatingType 是否直接生效
	 */
	String uploadDoc(@RpcParam(paramName = "foldPath") String foldPath,
                   @RpcParam(paramName = "metadata") GspDocMetadata fileMetadata,
                   @RpcParam(paramName = "fileContent") byte[] fileContent,
                   @RpcParam(paramName = "mode") GspDocOperatingModes operatingType);

	/**
	 * 更新单个文件
	 * 
	 * @param fileMetadataId 文件id
	 * @param fileContent 文件内容
	 * @param operatingType 是否直接生效
	 * @param rootId 所属单据id
	 */
	 boolean updateDoc(@RpcParam(paramName = "metadataId") String fileMetadataId,
                     @RpcParam(paramName = "fileContent") byte[] fileContent,
                     @RpcParam(paramName = "mode") GspDocOperatingModes operatingType,
                    @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 更新单个文件和文件名称
	 * 
	 * @param fileMetadataId 文件id
	 * @param fileContent 文件内容
	 * @param fileName 文件名
	 * @param operatingType 是否直接生效
	 * @param rootId 所属单据id
	 */
  boolean updateDocWithName(@RpcParam(paramName = "metadataId") String fileMetadataId,
                            @RpcParam(paramName = "fileContent") byte[] fileContent,
                            @RpcParam(paramName = "fileName") String fileName,
                            @RpcParam(paramName = "mode") GspDocOperatingModes operatingType,
                            @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 删除单个文件
	 * 
	 * @param metadataId 文件id
	 * @param operatingType 是否直接生效
	 * @param rootId 所属单据id
	 */
	boolean removeDoc(@RpcParam(paramName = "metadataId") String metadataId,
                    @RpcParam(paramName = "mode") GspDocOperatingModes operatingType,
                    @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 提交文件
	 * 
	 * @param metadataIdList 文件id
	 * @param rootId 所属单据id
	 */
	void commit(@RpcParam(paramName = "metadataList") List<String> metadataIdList, @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 取消文件
	 * 
	 * @param metadataIdList 文件id
	 * @param rootId 所属单据id
	 */
	void cancel(@RpcParam(paramName = "metadataList") List<String> metadataIdList, @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件信息
	 * 
	 * @param metadataId 文件id
	 * @param rootId 所属单据id
	 * @return 文件信息
	 */
	 GspDocMetadata getMetadata(@RpcParam(paramName = "metadataId") String metadataId, @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件信息
	 * 
	 * @param metadataId 文件id
	 * @return 文件信息
	 */

	GspDocMetadata getMetadataInfo(@RpcParam(paramName = "metadataId") String metadataId);

	/**
	 * 获取文件内容
	 * 
	 * @param metadataId 文件id
	 * @param rootId 所属单据id
	 * @return 文件内容等基础信息
	 */
	 GspDocContent getDocContent(@RpcParam(paramName = "metadataId") String metadataId, @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件历史信息列表
	 * 
	 * @param metadataId 文件id
	 * @param rootId 所属单据id
	 * @return 文件历史信息内容列表
	 */
    List<GspDocHistoryInfo> getDocHistoryList(@RpcParam(paramName = "metadataId") String metadataId,
                                              @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件历史内容
	 * 
	 * @param metadataId 文件id
	 * @param fileVersion 版本号
	 * @param rootId 所属单据id
	 * @return 文件内容等基础信息
	 */
	GspDocContent getDocHistoryContent(@RpcParam(paramName = "metadataId") String metadataId,
									   @RpcParam(paramName = "version") int fileVersion,
									   @RpcParam(paramName = "rootId") String rootId)
			throws URISyntaxException, JSchException, SftpException, IOException;

	/**
	 * 文件迁移
	 * 
	 * @param rootId 所属单据id
	 * @param storageId 目标存储实例id
	 */
	void transfer(@RpcParam(paramName = "rootId") String rootId, @RpcParam(paramName = "targetStorageId") String storageId)
			throws SftpException, JSchException, IOException, URISyntaxException;

	/**
	 * 源数据删除
	 * 
	 * @param rootId 根节点id
	 * @param oldstorageId 源存储实例id
	 */
	void transferDelete(@RpcParam(paramName = "rootId") String rootId, @RpcParam(paramName = "oldStorageId") String oldstorageId);

	/**
	 * 获取迁移进度
	 * 
	 * @param rootId 所属单据id
	 * @return 迁移进度
	 */
	 TransferProgress getTransferProgress(@RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取删除进度
	 * 
	 * @param rootId 所属单据id
	 * @return 删除进度
	 */
	 TransferProgress getDeleteProgress(@RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取迁移结果
	 * 
	 * @param rootId 所属单据id
	 * @return 迁移结果
	 */
	 TransferResult getTransferResult(@RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取多个文件的压缩内容
	 * 
	 * @param metadataIdList 文件id列表
	 * @param rootId 所属单据id
	 * @return 压缩后的文件内容
	 */
	 GspDocContent getMultipleDocCompressed(@RpcParam(paramName = "metadataIdList") List<String> metadataIdList,
	 									 @RpcParam(paramName = "rootId") String rootId) throws IOException;

	/**
	 * 转移存储实例
	 * @param fileInformationList 文件信息
	 * @param rootId 所属单据id
	 */
	void changeStorageInstance(@RpcParam(paramName = "fileInfoList") List<ExStorageFileInfo> fileInformationList,
                               @RpcParam(paramName = "rootId") String rootId) throws SftpException, JSchException, IOException;

	/**
	 * 转移到默认存储实例
	 * @param fileInformationList 文件信息
	 * @param rootId 所属单据id
	 */
	void moveToDefaultStorageInstance(@RpcParam(paramName = "fileInfoList") List<ExStorageFileInfo> fileInformationList,
                                      @RpcParam(paramName = "rootId") String rootId) throws SftpException, JSchException, IOException;

}
