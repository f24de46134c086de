/*
 * Remote service in the dfs unit that starts cleanup on one storage instance and root path, and
 * lists, saves and deletes GspDocScavenge records.
 */
package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.GspDocScavenge;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.List;

/**
 * 垃圾清理服务
 * 
 *
 */
// 指定服务的名称和类型
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "dfs")
public interface ScavengeService {

	/**
	 * Declares the same checked exceptions as DocScavengePolicy.doScavenge, so an implementation
	 * can pass them through from a policy unchanged.
	 */
	void startScavenge(String storageId, String rootPath) throws MalformedURLException, JSchException, SftpException, UnsupportedEncodingException;

	List<GspDocScavenge> getScavengeList();

	void save(GspDocScavenge gspDocScavenge);

	void delete(String id);

}
