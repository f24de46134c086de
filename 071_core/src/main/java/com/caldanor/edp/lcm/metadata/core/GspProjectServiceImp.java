/*
 * Loads a project descriptor: it resolves the given directory to an absolute path, reads the file
 * named by Utils.getGspProjectName() in that directory, and maps its text to GspProject with the
 * Jackson mapper from Utils.
 */
package com.caldanor.edp.lcm.metadata.core;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.lcm.metadata.api.entity.GspProject;
import com.caldanor.edp.lcm.metadata.api.service.GspProjectService;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.common.Utils;

import java.io.IOException;

/**
 * 工程文件相关操作
 *
 */
public class GspProjectServiceImp implements GspProjectService {
    public GspProject getGspProjectInfo(String path) {
        // An empty path is rejected before it is resolved, and a null path fails here with
        // NullPointerException.
        if (path.isEmpty()) {
            throw new RuntimeException("路径不能为空");
        }
        String absolutePath = Utils.getAbsolutePath(path);
        String fullName = FileUtils.getCombinePath(absolutePath, Utils.getGspProjectName());
        if (!FileUtils.isFileExist(fullName)) {
            throw new RuntimeException("文件" + fullName + "不存在");
        }
        //读取工程文件
        String projStr = FileUtils.fileRead(Utils.handlePath(fullName));
        //反序列化
        ObjectMapper objectMapper = Utils.getMapper();
        try {
            return objectMapper.readValue(projStr, GspProject.class);
        } catch (IOException e) {
            e.printStackTrace();
            // Read or mapping failures are rethrown unchecked with the file name, keeping the
            // cause.
            throw new RuntimeException("序列化" + fullName + "失败", e);
        }
    }
    @Override
    public String getAppCodeFromGspProj(String path) {
        return null;
    }
}
