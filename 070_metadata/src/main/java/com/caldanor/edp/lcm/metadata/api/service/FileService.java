/*
 * Contract for combining two paths, reading a file as text and creating a directory.
 */
package com.caldanor.edp.lcm.metadata.api.service;

import java.io.IOException;

/**
 * 文件操作服务
 */
public interface FileService {
    String getCombinePath(String path1, String path2);

    String fileRead(String path) throws IOException;

    void createDirectory(String dirName);
}
