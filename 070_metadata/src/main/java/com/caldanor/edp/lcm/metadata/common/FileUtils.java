/*
 * Static file helpers built on toFile, which resolves relative paths against the server runtime
 * directory that EnvironmentUtil reports. fileRead falls back to a class path resource when a
 * relative path names no file there. createFile and fileCopy create parent directories first, and
 * the listing helpers return sorted direct children. getCombinePath, getDirectoryName, getFileName
 * and getExtension only rewrite slash-normalized text and never touch the file system.
 */
package com.caldanor.edp.lcm.metadata.common;

import io.iec.edp.caf.common.environment.EnvironmentUtil;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件操作。相对路径相对于运行时目录（服务器的工作目录）；运行时目录下没有的配置文件读同名的类路径资源。
 */
public class FileUtils {

    public static File toFile(String path) {
        File file = new File(path);
        // Absolute paths pass through unchanged; a relative path such as config/a.json becomes
        // that path under the runtime directory.
        if (file.isAbsolute()) {
            return file;
        }
        return new File(EnvironmentUtil.getServerRTPath(), path);
    }

    public static String fileRead(String path) {
        File file = toFile(path);
        try {
            // The resource fallback applies only to a relative path with no regular file under the
            // runtime directory, and the resource name uses forward slashes. If no resource exists
            // either, the disk read below fails and the failure is wrapped as
            // UncheckedIOException.
            if (!file.isFile() && !new File(path).isAbsolute()) {
                try (InputStream in = FileUtils.class.getClassLoader().getResourceAsStream(Utils.handlePath(path))) {
                    if (in != null) {
                        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("读取文件" + path + "失败", e);
        }
    }

    public static void createFile(String path, String content) throws IOException {
        File file = toFile(path);
        if (file.getParentFile() != null) {
            // The result of mkdirs is ignored; if the parent cannot be created, Files.write
            // reports the failure.
            file.getParentFile().mkdirs();
        }
        // With default options Files.write creates the file or truncates an existing one.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static void fileUpdate(String path, String content) throws IOException {
        // Unlike createFile, no parent directories are created, so a missing parent makes
        // Files.write throw.
        Files.write(toFile(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static void fileDelete(String path) throws IOException {
        // An absent file is not an error, but a non-empty directory makes deleteIfExists throw
        // DirectoryNotEmptyException.
        Files.deleteIfExists(toFile(path).toPath());
    }

    public static void fileCopy(String sourcePath, String destinationPath) throws IOException {
        File destination = toFile(destinationPath);
        if (destination.getParentFile() != null) {
            destination.getParentFile().mkdirs();
        }
        // REPLACE_EXISTING overwrites an existing destination file instead of failing.
        Files.copy(toFile(sourcePath).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void createDirectory(String path) {
        // The result of mkdirs is ignored, so an existing directory is not an error.
        toFile(path).mkdirs();
    }

    /**
     * 删除目录下的全部文件与子目录，连同目录本身
     */
    public static void deleteAllFilesUnderDirectory(String path) throws IOException {
        File dir = toFile(path);
        // listFiles returns null when the path is not a readable directory, so a missing directory
        // only reaches deleteIfExists and counts as already gone.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are emptied and removed depth-first before the directory
                    // itself.
                    deleteAllFilesUnderDirectory(child.getPath());
                } else {
                    // Files.delete throws when a file cannot be removed, which stops the rest of
                    // the traversal.
                    Files.delete(child.toPath());
                }
            }
        }
        Files.deleteIfExists(dir.toPath());
    }

    public static boolean isFileExist(String path) {
        // Only regular files count; a directory at the path gives false.
        return toFile(path).isFile();
    }

    public static boolean isDirectoryExist(String path) {
        return toFile(path).isDirectory();
    }

    /**
     * 目录下直接包含的文件（不含子目录），按名称排序；目录不存在时为空列表
     */
    public static List<File> getAllFiles(String path) {
        return listFiles(path, false);
    }

    /**
     * 目录下直接包含的子目录，按名称排序
     */
    public static List<File> getDirectorys(String path) {
        return listFiles(path, true);
    }

    private static List<File> listFiles(String path, boolean directories) {
        List<File> result = new ArrayList<>();
        File[] children = toFile(path).listFiles();
        if (children == null) {
            return result;
        }
        // Entries are sorted by File's path name ordering because listFiles guarantees no order.
        Arrays.sort(children);
        for (File child : children) {
            // One pass serves both callers: true keeps the subdirectories, and false keeps
            // everything else.
            if (child.isDirectory() == directories) {
                result.add(child);
            }
        }
        return result;
    }

    public static String getCombinePath(String path1, String path2) {
        // Neither argument may be null, because handlePath passes null through and endsWith would
        // then throw. For example, C:\ws\ and /packages give C:/ws/packages; only one slash is
        // trimmed from each side of the join.
        String first = Utils.handlePath(path1);
        String second = Utils.handlePath(path2);
        if (first.endsWith("/")) {
            first = first.substring(0, first.length() - 1);
        }
        if (second.startsWith("/")) {
            second = second.substring(1);
        }
        return first + "/" + second;
    }

    public static String getDirectoryName(String path) {
        String handled = Utils.handlePath(path);
        // For example, a\b\c.txt becomes a/b/c.txt and yields a/b; a path with no slash yields the
        // empty string.
        int index = handled.lastIndexOf('/');
        return index < 0 ? "" : handled.substring(0, index);
    }

    public static String getFileName(String path) {
        String handled = Utils.handlePath(path);
        // lastIndexOf gives -1 when there is no slash, so adding 1 returns the whole text; a path
        // that ends in a slash gives the empty string.
        return handled.substring(handled.lastIndexOf('/') + 1);
    }

    /**
     * 文件的扩展名，含点（".mdproj"）；没有扩展名时为空串
     */
    public static String getExtension(String path) {
        String fileName = getFileName(path);
        // Only the last dot of the file name counts, so a.b.mdpkg gives .mdpkg, and a dot in a
        // directory name is never seen.
        int index = fileName.lastIndexOf('.');
        return index < 0 ? "" : fileName.substring(index);
    }
}
