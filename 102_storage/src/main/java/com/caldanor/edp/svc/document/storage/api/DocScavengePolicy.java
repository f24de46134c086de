/*
 * Defines a pluggable cleanup step run against one storage instance and root path; its checked
 * exceptions allow implementations to work over SFTP.
 */
package com.caldanor.edp.svc.document.storage.api;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;

/**
 * 垃圾清理策略
 *
 */
public interface DocScavengePolicy {

	void doScavenge(String storageId,String rootPath) throws MalformedURLException, JSchException, SftpException,  UnsupportedEncodingException ;

}
