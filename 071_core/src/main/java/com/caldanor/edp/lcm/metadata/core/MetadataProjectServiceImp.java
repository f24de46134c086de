package com.caldanor.edp.lcm.metadata.core;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataProject;
import com.caldanor.edp.lcm.metadata.api.service.MetadataProjectService;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.common.Utils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 元数据工程文件相关操作
 *
 */
public class MetadataProjectServiceImp implements MetadataProjectService {
    /**
     * 判断工程文件是否存在
     *
     * @param path 目标路径
     * @return true,存在
     */
    public boolean isExistProjFile(String path) {
        //1.获取绝对路径
        String absolutePath = Utils.getAbsolutePath(path);
        //2.找到当前路径下所有文件
        List<File> list = FileUtils.getAllFiles(absolutePath);
        //3.没有文件直接返回false
        if (list == null || list.size() == 0) {
            return false;
        }
        //4.遍历看看后缀对不对
        for (File item : list) {
            // Returns on the first file whose extension matches the metadata project suffix. Other
            // files in the directory are not looked at.
            if (FileUtils.getExtension(item.getPath()).equals(Utils.getMetadataProjSuffix())) {
                return true;
            }
        }
        //5.没找到一个工程文件
        return false;
    }

    /**
     * 根据路径获得元数据的工程信息
     *
     * @param path 目标路径，可以是绝对路径，也可以是相对路径
     * @return 工程信息
     */
    public MetadataProject getMetadataProjInfo(String path) {
        //1.获取绝对路径
        String absolutePath = Utils.getAbsolutePath(path);
        //2.判断文件夹中是否存在工程文件
        if (isExistProjFile(absolutePath)) {
            //3.存在直接解析
            return getMetadataProjDirectly(absolutePath);
        }
        //4.不存在则向上级目录递归查找
        List<String> projPathList = new LinkedList<String>();
        // One list is shared by every recursion level, so a project file found at one level still
        // counts when the walk moves on.
        return getMetadataProjRecursively(absolutePath, projPathList);
    }

    /**
     * 解析元数据工程文件
     *
     * @param path 解析的工程文件路径
     * @return 解析后的工程实体
     */
    private MetadataProject getMetadataProjDirectly(String path) {
        // If no file in the directory matches the suffix, this empty entity is returned, not null.
        // Null is returned only when the directory has no files.
        MetadataProject projEntity = new MetadataProject();

        //2.找到当前路径下所有文件
        List<File> list = FileUtils.getAllFiles(path);

        //3.文件为空，返回null
        if (list == null || list.size() == 0) {
            return null;
        }

        // Every matching file is parsed and projEntity is overwritten each time, so with several
        // project files the last one listed wins.
        for (File item : list) {
            if (FileUtils.getExtension(item.getPath()).equals(Utils.getMetadataProjSuffix())) {
                String projStr = null;
                try {
                    projStr = FileUtils.fileRead(Utils.handlePath(item.getPath()));
                    ObjectMapper objectMapper = Utils.getMapper();
                    projEntity = objectMapper.readValue(projStr, MetadataProject.class);

                    //得到工程路径，工程名为相对路径
                    String projPath = Utils.handlePath(item.getPath())
                            .substring(0, Utils.handlePath(item.getPath()).lastIndexOf('/'));
                    // projPath is the directory of the project file and projFileName is its last
                    // segment, both after handlePath. For "D:/ws/demo/f", projPath is "D:/ws/demo"
                    // and projFileName is "f".
                    String projRelaPath = null;
                    // The relative form is stored only when a dev root is set and the project lies
                    // under it. Otherwise the absolute directory is stored.
                    if (!Utils.getDevRootPath().isEmpty() && StartWith(projPath, Utils.getDevRootPath())) {
                        //如果环境变量存在且路径以工作空间开头则返回相对路径
                        projRelaPath = GetRelPath(projPath, Utils.getDevRootPath());
                    } else {
                        projRelaPath = projPath;
                    }
                    String projFileName = Utils.handlePath(item.getPath())
                            .substring(Utils.handlePath(item.getPath()).lastIndexOf('/') + 1);
                    projEntity.setProjectPath(projRelaPath);
                    projEntity.setProjectFileName(projFileName);
                } catch (IOException e) {
                    //读文件过程发生异常，抛出运行时异常
                    e.printStackTrace();
                    // A read or parse failure ends the loop with an unchecked exception, so no
                    // partly filled entity is returned.
                    throw new RuntimeException(e);
                }
            }
        }
        return projEntity;
    }

    /**
     * 递归获得元数据工程
     *
     * @param path  路径
     * @param items 用于保存元数据工程文件路径
     * @return 元数据工程实体
     */
    private MetadataProject getMetadataProjRecursively(String path, List<String> items) {
        //1.找到当前路径下所有文件
        List<File> list = FileUtils.getAllFiles(path);

        //2.判断文件夹下是否存在工程文件
        if (list == null || list.size() == 0) {
            // For an empty directory, the walk moves to the parent by cutting at the last '/'. A
            // path with no '/' ends the walk with null. This branch does not test for the dev root.
            if (path.lastIndexOf('/') < 0) {
                return null;
            }
            String parentPath = path.substring(0, path.lastIndexOf('/'));
            return getMetadataProjRecursively(parentPath, items);
        }
        // Paths are passed through handlePath before the contains check, so a file found again on
        // a later level is not added twice.
        for (File item : list) {
            if (FileUtils.getExtension(Utils.handlePath(item.getPath())).equals(Utils.getMetadataProjSuffix())
                    && !items.contains(Utils.handlePath(item.getPath()))) {
                items.add(Utils.handlePath(item.getPath()));
            }
        }
        //3.判断当前文件夹是否存在工程文件
        if (items.size() == 1) {
            //3.1存在唯一的工程文件
            String projStr = FileUtils.fileRead(items.get(0));
            String projRelaPath = null;
            //得到工程路径，工程名为相对路径
            String projPath = items.get(0).substring(0, items.get(0).lastIndexOf('/'));
            // Removes the dev root prefix and then drops one separator. Dev root "D:/ws"
            // with projPath "D:/ws/demo" gives "demo".
            if (!Utils.getDevRootPath().isEmpty() && StartWith(projPath, Utils.getDevRootPath())) {
                //如果环境变量存在且路径以工作空间开头则返回相对路径
                projRelaPath = GetRelPath(projPath, Utils.getDevRootPath());
            } else {
                projRelaPath = projPath;
            }
            //得到工程名
            String projFileName = items.get(0).substring(items.get(0).lastIndexOf('/') + 1);
            ObjectMapper objectMapper = Utils.getMapper();
            MetadataProject projEntity = null;
            try {
                projEntity = objectMapper.readValue(projStr, MetadataProject.class);
                projEntity.setProjectPath(projRelaPath);
                projEntity.setProjectFileName(projFileName);
                return projEntity;
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        } else if (items.size() > 1) {
            // More than one distinct project file: the exception is caught right here, only
            // printed, and the caller gets null.
            try {
                throw new Exception("同一目录下有两个工程文件");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            //3.2不存在工程文件，递归查找
            if (path.lastIndexOf('/') < 0) {
                return null;
            }
            String parentPath = path.substring(0, path.lastIndexOf('/'));
            // Plain string equality with getDevRootPath(). The walk stops before the dev root
            // directory itself is searched in this branch.
            if (parentPath.equals(Utils.getDevRootPath())) {
                //3.3追溯到root目录，返回空
                return null;
            }
            //递归查找工程文件
            return getMetadataProjRecursively(parentPath, items);
        }
    }

    /**
     * path是否是以root开头
     * 可以兼容处理windows和linux下的路径
     *
     * @param path 路径
     * @param root 工作空间
     * @return true,path以root开头
     */
    private boolean StartWith(String path, String root) {
        if (path != null && root != null) {
            // Both sides have '/' doubled the same way, so the prefix test is unchanged. Drive
            // letters are compared case-insensitively and then removed. "d:/ws/demo" against
            // "D:/ws" gives true.
            path = Utils.handlePath(path).replace("/", "//");
            root = Utils.handlePath(root).replace("/", "//");
            if (path.indexOf(':') > -1 && root.indexOf(':') > -1) {
                if (!path.substring(0, 1).toLowerCase().equals(root.substring(0, 1).toLowerCase())) {
                    return false;
                }
                path = path.substring(path.indexOf(':') + 1);
                root = root.substring(root.indexOf(':') + 1);
            } else if (path.indexOf(':') > -1) {
                path = path.substring(path.indexOf(':') + 1);
            } else if (root.indexOf(':') > -1) {
                root = root.substring(root.indexOf(':') + 1);
            }
            // The prefix must end at a separator, so "/ws2/a" does not start with "/ws".
            return (path + "//").startsWith(root.endsWith("//") ? root : root + "//");
        }
        return false;
    }

    /**
     * 兼容处理Linux和Windows下的绝对路径以获得到相对路径
     * 前提是path是以root开头
     *
     * @param path 路径
     * @param root 工作空间
     * @return 相对路径
     */
    private String GetRelPath(String path, String root) {
        // Expects path to start with root. Drive prefixes and trailing '/' are removed, then root
        // plus one separator is cut off. Path "D:/ws/demo/" with root "D:/ws/" gives "demo". If
        // path equals root, an empty string is returned.
        path = Utils.handlePath(path).replace("//", "/");
        root = Utils.handlePath(root).replace("//", "/");
        if (path.indexOf(':') > -1) {
            path = path.substring(path.indexOf(':') + 1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (root.indexOf(':') > -1) {
            root = root.substring(root.indexOf(':') + 1);
        }
        if (root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        return path.length() > root.length() ? path.substring(root.length() + 1) : "";
    }
}
