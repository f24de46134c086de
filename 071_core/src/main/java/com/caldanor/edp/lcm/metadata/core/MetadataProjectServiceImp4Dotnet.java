package com.caldanor.edp.lcm.metadata.core;

import com.caldanor.edp.lcm.metadata.api.entity.MetadataProject;
import com.caldanor.edp.lcm.metadata.api.service.MetadataProjectService;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.common.Utils;

import java.io.File;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * 元数据工程文件相关操作
 *
 */
public class MetadataProjectServiceImp4Dotnet implements MetadataProjectService {
    /**
     * Used only when reading the csproj fails during the upward search.
     */
    private static final Logger log = LoggerFactory.getLogger(MetadataProjectServiceImp4Dotnet.class);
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
            // A project here is detected by the csproj suffix, not by the metadata project suffix.
            if (FileUtils.getExtension(item.getPath()).equals(Utils.getCsprojSuffix())) {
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
        // The list is shared across recursion levels and collects distinct csproj paths while the
        // walk goes up.
        return getMetadataProjRecursively(absolutePath, projPathList);
    }

    /**
     * 解析元数据工程文件
     *
     * @param path 解析的工程文件路径
     * @return 解析后的工程实体
     */
    private MetadataProject getMetadataProjDirectly(String path) {
        // If no csproj matches, this empty entity is returned. Null is returned only for an empty
        // directory.
        MetadataProject projEntity = new MetadataProject();

        //2.找到当前路径下所有文件
        List<File> list = FileUtils.getAllFiles(path);

        //3.文件为空，返回null
        if (list == null || list.size() == 0) {
            return null;
        }

        for (File item : list) {
            if (FileUtils.getExtension(item.getPath()).equals(Utils.getCsprojSuffix())) {
                SAXReader saxReader = new SAXReader();
                //禁止解析外部实体
                saxReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                Document document = null;
                try {
                    document = saxReader.read(item);
                    // The first match of the XPath is used. If AssemblyName is missing, the
                    // assembly name is left null.
                    Node node = document.selectSingleNode("//Project/PropertyGroup/AssemblyName");
                    String assemblyName = node == null ? null : node.getText();
                    String projStr = FileUtils.fileRead(Utils.handlePath(item.getPath()));
                    int firstIndexOfMetadataProject = projStr.indexOf("MetadataProject");
                    if (firstIndexOfMetadataProject < 0) {
                        continue;
                    }
                    int lastIndexOfMetadataProject = projStr.lastIndexOf("MetadataProject");
                    // Takes the raw text from one character before the first "MetadataProject" to
                    // 17 past the start of the last one. That is the 15-letter name plus two
                    // characters. With matches at 10 and 100 this is [9, 117). If there is no
                    // match, the file is skipped.
                    String metadataProjectXml = projStr.substring(firstIndexOfMetadataProject - 1, lastIndexOfMetadataProject + 17);

                    //得到工程路径，工程名为相对路径
                    String projPath = Utils.handlePath(item.getPath())
                            .substring(0, Utils.handlePath(item.getPath()).lastIndexOf('/'));
                    String projRelaPath = new String();
                    // The relative form is used only when a dev root is set and the project lies
                    // under it. Otherwise the absolute directory is stored.
                    if(!Utils.getDevRootPath().isEmpty() && StartWith(projPath,Utils.getDevRootPath())){
                        //如果环境变量存在且路径以工作空间开头则返回相对路径
                        projRelaPath = GetRelPath(projPath, Utils.getDevRootPath());
                    }
                    else{
                        projRelaPath =  projPath;
                    }
                    String projFileName = Utils.handlePath(item.getPath())
                            .substring(Utils.handlePath(item.getPath()).lastIndexOf('/') + 1);
                    projEntity = MetadataProject.Deserialize(metadataProjectXml);
                    projEntity.setProjectPath(projRelaPath);
                    projEntity.setProjectFileName(projFileName);
                    // The csproj AssemblyName is stored next to the fields read from the embedded
                    // fragment.
                    projEntity.setCsprojAssemblyName(assemblyName);
                } catch (DocumentException e) {
                    //读文件过程发生异常，抛出运行时异常
                    e.printStackTrace();
                    // Only dom4j read errors are wrapped here. Other runtime failures propagate
                    // unchanged.
                    throw new RuntimeException(e);
                }
            }

        }
        // With several csproj files, each one overwrites projEntity and the last one listed wins.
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
            // path with no '/' ends the walk with null. There is no dev-root stop in this branch.
            if (path.lastIndexOf('/') < 0) {
                return null;
            }
            String parentPath = path.substring(0, path.lastIndexOf('/'));
            return getMetadataProjRecursively(parentPath, items);
        }

        for (File item : list) {
            if (FileUtils.getExtension(Utils.handlePath(item.getPath())).equals(Utils.getCsprojSuffix())
                    && !items.contains(Utils.handlePath(item.getPath()))) {
                items.add(Utils.handlePath(item.getPath()));
            }
        }
        //3.判断当前文件夹是否存在工程文件
        if (items.size() == 1) {
            //3.1存在唯一的工程文件
            String projStr = FileUtils.fileRead(items.get(0));
            // The single collected csproj is read twice: once as text for the fragment and once by
            // dom4j for AssemblyName.
            SAXReader saxReader = new SAXReader();
            //禁止解析外部实体
            saxReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            // item is built from the path already passed through handlePath, so projPath and
            // projFileName below split on '/'.
            File item = new File(items.get(0));
            Document document = null;
            MetadataProject projEntity = new MetadataProject();
            try {
                document = saxReader.read(item);
                Node node = document.selectSingleNode("//Project/PropertyGroup/AssemblyName");
                String assemblyName = node == null ? null : node.getText();
                int firstIndexOfMetadataProject = projStr.indexOf("MetadataProject");
                int lastIndexOfMetadataProject = projStr.lastIndexOf("MetadataProject");
                String metadataProjectXml = projStr.substring(firstIndexOfMetadataProject - 1, lastIndexOfMetadataProject + 17);

                //得到工程路径，工程名为相对路径
                String projPath = Utils.handlePath(item.getPath())
                        .substring(0, Utils.handlePath(item.getPath()).lastIndexOf('/'));
                String projRelaPath = new String();
                if(!Utils.getDevRootPath().isEmpty() && StartWith(projPath,Utils.getDevRootPath())){
                    //如果环境变量存在且路径以工作空间开头则返回相对路径
                    projRelaPath = GetRelPath(projPath, Utils.getDevRootPath());
                }
                else{
                    projRelaPath =  projPath;
                }
                String projFileName = Utils.handlePath(item.getPath())
                        .substring(Utils.handlePath(item.getPath()).lastIndexOf('/') + 1);
                projEntity = MetadataProject.Deserialize(metadataProjectXml);
                projEntity.setProjectPath(projRelaPath);
                projEntity.setProjectFileName(projFileName);
                projEntity.setCsprojAssemblyName(assemblyName);
                return projEntity;
            } catch (DocumentException e) {
                log.error("获取元数据失败", e);
                throw new RuntimeException(e);
            }
        } else if (items.size() > 1) {
            try {
                // The message is a key text only. The exception is caught right here and printed,
                // and null is returned.
                throw new Exception("MetadataProject_MoreThanOneProjFile");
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
            // Exact string match with getDevRootPath(). The walk stops before the dev root
            // directory itself is searched.
            if (parentPath.equals(Utils.getDevRootPath())) {
                //3.3追溯到root目录，返回空
                return null;
            }
            //递归查找工程文件
            return getMetadataProjRecursively(parentPath,items);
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
            // Doubled separators are collapsed to one before comparing. Drive letters are compared
            // case-insensitively and then removed. "d:/ws/demo" against "D:/ws" gives true.
            path = Utils.handlePath(path).replace("//", "/");
            root = Utils.handlePath(root).replace("//", "/");
            if (path.indexOf(':') > -1 && root.indexOf(':') > -1) {
                if (!path.substring(0, 1).toLowerCase().equals(root.substring(0, 1).toLowerCase()))
                    return false;
                path = path.substring(path.indexOf(':') + 1);
                root = root.substring(root.indexOf(':') + 1);
            } else if (path.indexOf(':') > -1) {
                path = path.substring(path.indexOf(':') + 1);
            } else if (root.indexOf(':') > -1) {
                root = root.substring(root.indexOf(':') + 1);
            }
            // A prefix test on whole path segments, so "/ws2/a" does not start with "/ws".
            return path.startsWith(root) && (path.length() == root.length() || root.endsWith("/") || path.charAt(root.length()) == '/');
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
        // plus one separator is cut off. "D:/ws/demo/" with root "D:/ws/" gives "demo". If path
        // equals root, an empty string is returned.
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
