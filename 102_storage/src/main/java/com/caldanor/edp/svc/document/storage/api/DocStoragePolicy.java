package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;

/**
 * 文件在存储实例上的存取策略
 * 
 */
public interface DocStoragePolicy {

	/**
	 * 上传文件时使用的存储策略
	 * 
	 * @param rootPath 文件全路径名
	 * @param metadata 文件信息
	 * @param content 文件内容
	 * @param storageId 文件id
	 */
	String upload(String rootPath, GspDocMetadata metadata, byte[] content,String storageId)
			throws IOException, SftpException, JSchException;

	/**
	 * Update counterpart of the four-argument upload: same inputs, and it returns a string the
	 * same way.
	 */
	String update(String rootPath, GspDocMetadata metadata, byte[] content,String storageId) throws JSchException, SftpException, IOException;

	/**
	 * 获取文件时使用的存储策略
	 * 
	 * @param rootPath 文件全路径名
	 * @param storageId 文件id
	 * @return 文件内容
	 */
	byte[] get(String rootPath, String storageId) throws IOException, SftpException, JSchException;

	/**
	 * 删除文件时使用的存储策略
	 * 
	 * @param rootPath 文件全路径名
	 * @param storageId 文件id
	 * @return 是否删除成功
	 */
	boolean delete(String rootPath, String storageId) throws MalformedURLException, SftpException, JSchException, UnsupportedEncodingException;

	/**
	 * 上传文件时使用的存储策略
	 *
	 * @param rootPath 文件全路径名
	 * @param metadata 文件信息
	 * @param byteFiles 文件内容
	 */

	String upload(String rootPath, GspDocMetadata metadata, byte[] byteFiles) throws IOException, SftpException, JSchException;

	/**
	 * Overload without storageId, matching the three-argument upload.
	 */
	String update(String rootPath, GspDocMetadata metadata, byte[] byteSrc) throws JSchException, SftpException, IOException;

	/**
	 * Takes no path or id, so it can only act on state the policy holds itself.
	 */
	void clean();
}
