package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.ExStorageFileInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocContent;
import com.caldanor.edp.svc.document.storage.entity.GspDocHistoryInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;
import com.caldanor.edp.svc.document.storage.entity.GspDocOperatingModes;
import com.caldanor.edp.svc.document.storage.entity.GspFormDocInfo;
import com.caldanor.edp.svc.document.storage.entity.GspFormResponseInfo;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

/**
 * 文件服务
 * 
 */
// 指定服务的名称和类型
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "dfs")
public interface FormDocStorageService {

	/**
	 * 上传文件
	 * 
	 * @param formId 表单id
	 * @param docInfo 文件数据信息
	 * @param mode 暂存模式
	 * @param rootId 单据id
	 */
	void uploadDoc(@RpcParam(paramName = "formId") String formId, @RpcParam(paramName = "docInfo") GspFormDocInfo docInfo,
				   @RpcParam(paramName = "mode") GspDocOperatingModes mode, @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 上传多个文件
	 * 
	 * @param formId 表单id
	 * @param docInfoList 文件数据信息
	 * @param mode 暂存模式
	 * @param rootId 单据id
	 * @return 上传结果
	 */
	List<GspFormResponseInfo> uploadDocList(@RpcParam(paramName = "formId") String formId,
                                            @RpcParam(paramName = "docInfoList") List<GspFormDocInfo> docInfoList,
                                            @RpcParam(paramName = "mode") GspDocOperatingModes mode,
                                            @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 更新文件信息
	 * 
	 * @param metadataId 文件id
	 * @param docInfo 文件数据信息
	 * @param mode 暂存模式
	 * @param rootId 单据id
	 * @return 是否成功
	 */
	 Boolean updateDoc(@RpcParam(paramName = "metadataId") String metadataId,
                     @RpcParam(paramName = "docInfo") GspFormDocInfo docInfo,
                     @RpcParam(paramName = "mode") GspDocOperatingModes mode,
                     @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 删除文件
	 * 
	 * @param metadataId 文件id
	 * @param mode 暂存模式
	 * @param rootId 单据id
	 * @return 是否成功
	 */
	 Boolean removeDoc(@RpcParam(paramName = "metadataId") String metadataId,
                     @RpcParam(paramName = "mode") GspDocOperatingModes mode,
                     @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 批量删除文件
	 * 
	 * @param metadataIdList 文件id列表
	 * @param mode 暂存模式
	 * @param rootId 单据id
	 * @return 是否成功
	 */
	 Boolean removeDocList(@RpcParam(paramName = "metadataIdList") List<String> metadataIdList,
                         @RpcParam(paramName = "mode") GspDocOperatingModes mode,
                         @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 提交文件
	 * 
	 * @param metadataIdList 文件id列表
	 * @param rootId 单据id
	 */
	 void commit(@RpcParam(paramName = "metadataList") List<String> metadataIdList,
               @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 取消提交
	 * 
	 * @param metadataIdList 文件id列表
	 * @param rootId 单据id
	 */
	 void cancel(@RpcParam(paramName = "metadataList") List<String> metadataIdList,
               @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件元数据信息
	 * 
	 * @param metadataId 文件id
	 * @param rootId 单据id
	 * @return 文件信息
	 */
	 GspDocMetadata getMetadata(@RpcParam(paramName = "metadataId") String metadataId,
                              @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取多个文件元数据
	 * 
	 * @param metadataIdList 文件id列表
	 * @param rootId 单据id
	 * @return 文件信息列表
	 */
	 List<GspDocMetadata> getMetadataList(@RpcParam(paramName = "metadataIdList") List<String> metadataIdList,
                                        @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 根据表单获取文件元数据列表
	 * @param formId 表单id
	 * @param rootId 单据id
	 * @return 文件信息
	 */
	 List<GspDocMetadata> getFormMetadataList(@RpcParam(paramName = "formId") String formId,
                                            @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件信息，不含内容，未解压组装
	 * @param metadataId 文件id
	 * @return 文件信息
	 */
	 GspDocMetadata getMetadataInfo(@RpcParam(paramName = "metadataId") String metadataId);

	/**
	 * 获取多个文件信息，不含内容，未解压组装
	 * @param metadataIdList 文件id列表
	 * @return 文件信息列表
	 */
	 List<GspDocMetadata> getMetadataInfoList(@RpcParam(paramName = "metadataIdList") List<String> metadataIdList);

	/**
	 * 获取表单下的文件信息，不含内容，未解压组装
	 * @param formId 表单id
	 * @return 文件信息列表
	 */
	 List<GspDocMetadata> getFormMetadataInfoList(@RpcParam(paramName = "formId") String formId);

	/**
	 * 获取文件内容
	 * 
	 * @param metadataId 文件id
	 * @param rootId 单据id
	 * @return 文件内容
	 */
	 GspDocContent getDocContent(@RpcParam(paramName = "metadataId") String metadataId,
                               @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件历史信息列表
	 * 
	 * @param metadataId 文件id
	 * @param rootId 单据id
	 * @return 文件历史信息内容列表
	 */
	 List<GspDocHistoryInfo> getDocHistoryList(@RpcParam(paramName = "metadataId") String metadataId,
                                             @RpcParam(paramName = "rootId") String rootId);

	/**
	 * 获取文件历史内容
	 * 
	 * @param metadataId 文件id
	 * @param fileVersion 文件版本
	 * @param rootId 单据id
	 * @return 文件内容
	 */
	 GspDocContent getDocHistoryContent(@RpcParam(paramName = "metadataId") String metadataId,
                                      @RpcParam(paramName = "version") int fileVersion,
                                      @RpcParam(paramName = "rootId") String rootId) throws SftpException, IOException, JSchException, URISyntaxException;

	/**
	 * 获取多个文件，zip压缩流
	 *
	 * @param fileIdList 文件id列表
	 * @param rootId 单据id
	 * @return 压缩后的文件内容
	 */
	 GspDocContent getMultipleDocCompressed(@RpcParam(paramName = "metadataIdList") List<String> fileIdList,
											 @RpcParam(paramName = "rootId") String rootId) throws java.io.IOException;

	/**
	 * 转移存储实例
	 * @param fileInformationList 文件信息
	 * @param rootId 单据id
	 */
	void changeStorageInstance(@RpcParam(paramName = "fileInfoList") List<ExStorageFileInfo> fileInformationList,
                               @RpcParam(paramName = "rootId") String rootId) throws SftpException, JSchException, IOException;
}
