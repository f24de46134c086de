/*
 * Finds metadata package files in a directory tree and reads each one's manifest through
 * MetadataManager. It also builds metadata from file text through MetadataRepository.
 * retrieveAllMdPkg first collects package paths recursively with getMdpkgFilesPath. It then
 * derives each package's name and parent directory from its path and asks MetadataManager for the
 * manifest, keyed by that path.
 */
package com.caldanor.edp.lcm.metadata.rtservice.persistent;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.common.Utils;
import com.caldanor.edp.lcm.metadata.core.MetadataManager;
import com.caldanor.edp.lcm.metadata.core.persistence.MetadataRepository;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 运行时目录下的元数据包（.mdpkg）；相对路径相对于运行时目录
 */
public class MetadataPackageRepository {
    private final MetadataManager metadataManager = new MetadataManager();
    private final MetadataRepository metadataRepository = new MetadataRepository();

    /**
     * 由元数据文件的文本构造元数据，内容由其类型的序列化器读出
     */
    public GspMetadata buildMetadata(String metadataStr) {
        return metadataRepository.buildMetadata(metadataStr);
    }

    /**
     * 目录（含子目录）下全部元数据包的清单，键为包文件的路径
     */
    public HashMap<String, MetadataPackage> retrieveAllMdPkg(String path) {
        List<String> paths = new ArrayList<>();
        getMdpkgFilesPath(path, paths);
        HashMap<String, MetadataPackage> packages = new HashMap<>();
        for (String packagePath : paths) {
            String fileName = FileUtils.getFileName(packagePath);
            // The name is the file name with the extension's length cut off, so a.mdpkg with
            // extension .mdpkg gives a; because the match below ignores case, the cut length is
            // still right.
            String packageName = fileName.substring(0, fileName.length() - Utils.getMetadataPackageExtension().length());
            // A package whose manifest is missing maps to null, so values in the map can be null.
            packages.put(packagePath, metadataManager.getMetadataPackageInfo(packageName, FileUtils.getDirectoryName(packagePath)));
        }
        return packages;
    }

    /**
     * 把目录（含子目录）下全部元数据包文件的路径加入paths
     */
    public void getMdpkgFilesPath(String path, List<String> paths) {
        // Subdirectories are walked before the current directory's files, so deeper packages come
        // first in paths.
        for (File dir : FileUtils.getDirectorys(path)) {
            getMdpkgFilesPath(Utils.handlePath(dir.getPath()), paths);
        }
        for (File file : FileUtils.getAllFiles(path)) {
            // The extension comparison ignores case.
            if (FileUtils.getExtension(file.getName()).equalsIgnoreCase(Utils.getMetadataPackageExtension())) {
                paths.add(Utils.handlePath(file.getPath()));
            }
        }
    }
}
