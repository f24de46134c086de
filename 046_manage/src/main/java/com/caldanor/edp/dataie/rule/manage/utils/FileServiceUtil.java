/*
 * Stores uploaded attachments with a fixed set of extensions under random UUID names in the
 * directory from DefaultPathHelper, and later finds them by name as a path or a Spring Resource.
 * The shared static root is recomputed at the start of each public operation, and resolveInStorage
 * depends on that having happened.
 */
package com.caldanor.edp.dataie.rule.manage.utils;

import com.caldanor.edp.dataie.rule.manage.domain.FileInfo;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import javax.activation.DataHandler;

import org.apache.cxf.jaxrs.ext.multipart.Attachment;
import org.springframework.core.io.Resource;
import org.springframework.core.io.UrlResource;
import org.springframework.util.StringUtils;

public class FileServiceUtil {

    private static Path fileStorageLocation;

    private static void fileStorageLocationInit(){
        String path = DefaultPathHelper.getDefaultPath();
            fileStorageLocation = Paths.get(path, "").toAbsolutePath().normalize();
    }

    public static Path getFilePath(String fileName) {
        fileStorageLocationInit();
        return resolveInStorage(fileName);
    }

    private static Path resolveInStorage(String fileName) {
        Path targetLocation = fileStorageLocation.resolve(fileName).normalize();
        // The path is normalized before the prefix check, so a name such as ../x, which would land
        // outside the root, fails startsWith and raises the not-found error.
        if (!targetLocation.startsWith(fileStorageLocation)) {
            throw new DipCommonException("", "文件不存在：" + fileName, null, ExceptionLevel.Error);
        }
        return targetLocation;
    }

    public static FileInfo storeFile(Attachment file) {
        String fileNameWithExt = "";
        try {
            //取得文件
            DataHandler dataHandler = file.getDataHandler();
            //取得文件名
            String originalFileName = new String(dataHandler.getName().getBytes("ISO8859-1"), "UTF-8");
            // The name's bytes are read as ISO-8859-1 and re-decoded as UTF-8, which restores a
            // UTF-8 name that was decoded as Latin-1; cleanPath then normalizes separators and dot
            // segments.
            fileNameWithExt = StringUtils.cleanPath(originalFileName);
            //取得文件名扩展名
            int index = fileNameWithExt.lastIndexOf(".");
            // The suffix includes the dot and is matched case-insensitively: Report.xlsx yields
            // .xlsx, which matches .XLSX, and is stored as a UUID plus .xlsx. A name with no dot
            // yields an empty suffix and is rejected.
            String suffix = index >= 0 ? fileNameWithExt.substring(index) : "";
            switch (suffix.toUpperCase()) {
                case ".XLS":
                case ".XLSX":
                case ".XLSM":
                case ".XML":
                case ".PDF":
                case ".ET":
                case ".ETT":
                case ".CSV":
                    fileNameWithExt = UUID.randomUUID() + suffix;
                    fileStorageLocationInit();
                    Path targetLocation = fileStorageLocation.resolve(fileNameWithExt);
                    long size;
                    try (InputStream in = dataHandler.getInputStream()) {
                        // REPLACE_EXISTING overwrites any file with the same name, and the byte
                        // count returned becomes the FileInfo size.
                        size = Files.copy(in, targetLocation, StandardCopyOption.REPLACE_EXISTING);
                    }
                    RuleMgrLogUtil.debug("拷贝文件成功，地址：" + targetLocation.toString());
                    return new FileInfo(fileNameWithExt, size);
                default:
                    RuleMgrLogUtil.error("不支持的文件导入类型:" + suffix);
                    throw new DipCommonException("", ("不支持的文件导入类型:" + suffix), null, ExceptionLevel.Error);
            }
        } catch (IOException ex) {
            // Only I/O errors are caught, so the unsupported-type exception passes through
            // unchanged; the message names either the cleaned original name or the UUID name,
            // depending on how far storing got.
            throw new DipCommonException("", "", "存储文件:" + fileNameWithExt + "发生异常", ex);
        }
    }

    public static Resource loadFileAsResource(String fileName) {
        try {
            fileStorageLocationInit();
            Path filePath = resolveInStorage(fileName);
            Resource resource = new UrlResource(filePath.toUri());
            if (resource.exists()) {
                return resource;
            } else {
                throw new DipCommonException("", "文件不存在：" + fileName, null, ExceptionLevel.Error);
            }
        } catch (MalformedURLException ex) {
            throw new DipCommonException("", "", "文件不存在：" + fileName, ex);
        }
    }
}
