/*
 * Implements FileService by passing each call straight to the static FileUtils helpers.
 */
package com.caldanor.edp.lcm.metadata.core;

import com.caldanor.edp.lcm.metadata.api.service.FileService;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * 文件操作服务，委托FileUtils
 */
public class FileServiceImp implements FileService {
    @Override
    public String getCombinePath(String path1, String path2) {
        return FileUtils.getCombinePath(path1, path2);
    }

    @Override
    public String fileRead(String path) throws IOException {
        try {
            return FileUtils.fileRead(path);
        } catch (UncheckedIOException e) {
            // When FileUtils reports a read failure as UncheckedIOException, its IOException cause
            // is rethrown, so callers get the checked exception this method declares.
            throw e.getCause();
        }
    }

    @Override
    public void createDirectory(String dirName) {
        FileUtils.createDirectory(dirName);
    }
}
