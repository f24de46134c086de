/*
 * Reads design-time metadata from two sources: metadata files under a project directory and zipped
 * metadata packages on disk. Project listing collects paths under the directory through
 * MetadataRepository, keeps those whose extension matches a registered metadata postfix, and loads
 * each without content. Package reads open the archive, parse its manifest entry into a
 * MetadataPackage, then find a metadata by id in that list and read its entry text for
 * MetadataRepository to build. Each package read opens and closes the archive anew, and nothing is
 * cached between calls.
 */
package com.caldanor.edp.lcm.metadata.core;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.common.Utils;
import com.caldanor.edp.lcm.metadata.core.persistence.MetadataRepository;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 设计时元数据：工程中的元数据文件与工程依赖的元数据包
 */
public class MetadataManager {
    private final MetadataRepository repository = new MetadataRepository();

    /**
     * 工程目录（绝对路径或相对开发根目录的路径）下全部元数据，不含内容
     */
    public List<GspMetadata> getMetadataList(String projectPath) {
        String absolutePath = Utils.getAbsolutePath(projectPath);
        List<String> paths = new ArrayList<>();
        // Collected paths are filtered again by postfix below, so any non-metadata files among
        // them are dropped.
        repository.getMetadatasUnderDir(paths, absolutePath);
        List<String> postfixes = Utils.getMetadataPostfixTypes();
        List<GspMetadata> metadataList = new ArrayList<>();
        for (String path : paths) {
            String extension = FileUtils.getExtension(path);
            // Matching ignores case, so an extension that differs from a registered postfix only
            // in letter case still counts as metadata.
            if (postfixes.stream().anyMatch(postfix -> postfix.equalsIgnoreCase(extension))) {
                metadataList.add(getMetadataWithoutContent(path));
            }
        }
        return metadataList;
    }

    /**
     * 读取元数据文件及其内容；relativePath为文件所在目录
     */
    public GspMetadata loadMetadata(String fileName, String relativePath) {
        // The directory and file name are joined before the result is made absolute, so fileName
        // is taken relative to that directory.
        String path = Utils.getAbsolutePath(FileUtils.getCombinePath(relativePath, fileName));
        return repository.load(path);
    }

    /**
     * Reads the file at path without its content and fills in a missing header file name from the
     * path.
     */
    public GspMetadata getMetadataWithoutContent(String path) {
        GspMetadata metadata = repository.getMetadataWithoutContent(path);
        // A header that already names a file is left as it is, and a metadata without a header is
        // returned unchanged.
        if (metadata.getHeader() != null && metadata.getHeader().getFileName() == null) {
            metadata.getHeader().setFileName(FileUtils.getFileName(path));
        }
        return metadata;
    }

    /**
     * 读取location下名为packageName的元数据包的清单；包不存在时返回null
     */
    public MetadataPackage getMetadataPackageInfo(String packageName, String location) {
        // A missing package file yields null rather than an exception; getMetadataFromPackage
        // treats that null as not found.
        String packagePath = getPackagePath(packageName, location);
        if (!FileUtils.isFileExist(packagePath)) {
            return null;
        }
        // The manifest is a zip entry with a fixed name from Utils; an archive without that entry
        // also yields null.
        String manifest = readPackageEntry(packagePath, Utils.getManifestFileName());
        if (manifest == null) {
            return null;
        }
        try {
            // The manifest text is JSON read into MetadataPackage by the shared Jackson mapper; a
            // malformed manifest becomes an UncheckedIOException naming the package path.
            return Utils.getMapper().readValue(manifest, MetadataPackage.class);
        } catch (IOException e) {
            throw new UncheckedIOException("读取元数据包" + packagePath + "的清单失败", e);
        }
    }

    /**
     * 从元数据包中取出元数据及其内容
     */
    public Metadata4Ref getMetadataFromPackage(String packageName, String location, String metadataID) {
        // The archive is opened here for the manifest and again below for the entry, so each
        // lookup opens the package twice.
        MetadataPackage metadataPackage = getMetadataPackageInfo(packageName, location);
        // Null when the package is missing, has no manifest or lists no metadata.
        if (metadataPackage == null || metadataPackage.getMetadataList() == null) {
            return null;
        }
        // Linear scan in manifest order: the first item whose header id equals metadataID wins,
        // and a miss returns null after the loop. Every listed item needs a header with an id.
        for (GspMetadata item : metadataPackage.getMetadataList()) {
            if (item.getHeader().getId().equals(metadataID)) {
                String entryName = Utils.handlePath(item.getRelativePath());
                // Zip entries are looked up by exact name, so a leading slash is stripped, for
                // example /src/a.mr is looked up as src/a.mr.
                if (entryName.startsWith("/")) {
                    entryName = entryName.substring(1);
                }
                String content = readPackageEntry(getPackagePath(packageName, location), entryName);
                // The result pairs the built metadata with the package header and service unit
                // info. The metadata's relative path is then set to the one listed in the
                // manifest.
                Metadata4Ref metadata4Ref = new Metadata4Ref();
                metadata4Ref.setPackageHeader(metadataPackage.getHeader());
                metadata4Ref.setServiceUnitInfo(metadataPackage.getServiceUnitInfo());
                metadata4Ref.setMetadata(repository.buildMetadata(content));
                metadata4Ref.getMetadata().setRelativePath(item.getRelativePath());
                return metadata4Ref;
            }
        }
        return null;
    }

    private String getPackagePath(String packageName, String location) {
        // The package file is location joined with packageName plus the package extension from
        // Utils.
        return FileUtils.getCombinePath(location, packageName + Utils.getMetadataPackageExtension());
    }

    private String readPackageEntry(String packagePath, String entryName) {
        // try-with-resources closes the archive whether the read succeeds or fails. The entry
        // stream is read whole and decoded as UTF-8.
        try (ZipFile zipFile = new ZipFile(FileUtils.toFile(packagePath))) {
            ZipEntry entry = zipFile.getEntry(entryName);
            // A missing entry returns null so callers can report absence without an exception.
            if (entry == null) {
                return null;
            }
            return new String(zipFile.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Open and read errors are rethrown unchecked, with the package path in the message.
            throw new UncheckedIOException("读取元数据包" + packagePath + "失败", e);
        }
    }
}
