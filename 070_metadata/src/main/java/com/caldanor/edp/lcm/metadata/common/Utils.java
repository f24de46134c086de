/*
 * Static helpers for the metadata module: a shared Jackson ObjectMapper that ignores unknown
 * properties, slash normalization of paths, resolution of the development root, project path and
 * packages directory, fixed file names and suffixes, configured metadata postfixes, and zip
 * compression of a directory tree. The helpers that need the development root go through
 * getDevRootPath, which turns an unset root or a failed workspace lookup into an empty string.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.entity.MetadataType;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 元数据的路径、文件名、后缀与序列化工具
 */
public class Utils {
    /**
     * One mapper is shared by every caller, so reconfiguring it through getMapper affects all of
     * them.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getMapper() {
        return mapper;
    }

    /**
     * 统一为"/"分隔的路径
     */
    public static String handlePath(String path) {
        // Only backslashes change: a\b/c becomes a/b/c, and null stays null.
        return path == null ? null : path.replace('\\', '/');
    }

    /**
     * 开发根目录（工作空间），未配置时为空串
     */
    public static String getDevRootPath() {
        try {
            String devRoot = WorkspaceHelper.getInstance().getDevRootPath();
            return devRoot == null ? "" : handlePath(devRoot);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 相对路径相对于开发根目录；未配置开发根目录时相对于当前目录
     */
    public static String getAbsolutePath(String path) {
        String handled = handlePath(path);
        // Absolute paths come back normalized. For example, with development root D:/ws, the
        // relative path src/a.json gives D:/ws/src/a.json.
        if (new File(handled).isAbsolute()) {
            return handled;
        }
        String devRoot = getDevRootPath();
        if (!devRoot.isEmpty()) {
            return FileUtils.getCombinePath(devRoot, handled);
        }
        // With no root configured, the path is resolved against the JVM working directory.
        return handlePath(new File(handled).getAbsolutePath());
    }

    /**
     * 当前设计时元数据工程的路径，取自设置lcm.metadata.project-path，默认为开发根目录
     */
    public static String getMetadataPath() {
        // Without a Spring context the setting cannot be read, so the development root is used.
        if (SpringBeanUtils.getApplicationContext() == null) {
            return getDevRootPath();
        }
        return SpringBeanUtils.getApplicationContext().getEnvironment().getProperty("lcm.metadata.project-path", getDevRootPath());
    }

    /**
     * 工程依赖的元数据包所在目录：开发根目录下的packages
     */
    public static String getMetadataPackageLocation() {
        String devRoot = getDevRootPath();
        // For example, root D:/ws gives D:/ws/packages; with no root, the relative path packages
        // is returned.
        return devRoot.isEmpty() ? "packages" : FileUtils.getCombinePath(devRoot, "packages");
    }

    public static String getMetadataPackageExtension() {
        return ".mdpkg";
    }

    public static String getGspProjectName() {
        return "gspproject.json";
    }

    public static String getMetadataProjSuffix() {
        return ".mdproj";
    }

    public static String getCsprojSuffix() {
        return ".csproj";
    }

    public static String getManifestFileName() {
        return "manifest.json";
    }

    /**
     * 配置的各元数据类型的文件后缀
     */
    public static List<String> getMetadataPostfixTypes() {
        // The loader is created and discarded before getMetadataType is read, so any setup its
        // constructor does happens first.
        new MetadataTypeConfigLoader();
        List<String> postfixes = new ArrayList<>();
        // A null type list gives an empty result; otherwise each type adds its postfix in order,
        // with duplicates and nulls kept.
        if (MetadataTypeConfigLoader.getMetadataType() != null) {
            for (MetadataType type : MetadataTypeConfigLoader.getMetadataType()) {
                postfixes.add(type.getPostfix());
            }
        }
        return postfixes;
    }

    /**
     * 将目录下的全部文件压缩为zip，条目名为相对于该目录的路径
     */
    public static void compress(String sourceDir, String zipPath) throws IOException {
        File source = new File(sourceDir);
        // sourceDir and zipPath are used as given, not resolved through FileUtils.toFile.
        // FileOutputStream creates or overwrites the archive, and try-with-resources finishes and
        // closes it even on failure.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addToZip(out, source, "");
        }
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException {
        // listFiles returns null for a missing or unreadable directory, so such a source gives an
        // empty archive rather than an error.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Directories get no entries of their own, so empty directories do not appear in
                // the zip.
                addToZip(out, child, prefix + child.getName() + "/");
            } else {
                // Entry names use forward slashes; for example, sourceDir/a/b.txt becomes a/b.txt.
                out.putNextEntry(new ZipEntry(prefix + child.getName()));
                // Each file is read fully into memory before it is written.
                out.write(Files.readAllBytes(child.toPath()));
                out.closeEntry();
            }
        }
    }
}
