/*
 * Loads metadata JSON files from disk into GspMetadata objects, either in full or with only their
 * header and references. A full load takes the header's type, uses it to pick a registered content
 * serializer, and has that serializer deserialize the "Content" node. Both loading paths then set
 * a relative path: relative to the dev root when the file's directory lies under it, otherwise the
 * directory's full path. A recursive walk gathers normalized file paths under a directory tree and
 * skips some build and tool folders. One shared ObjectMapper does all the JSON parsing.
 */
package com.caldanor.edp.lcm.metadata.core.persistence;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.common.MetadataSerializerHelper;
import com.caldanor.edp.lcm.metadata.common.Utils;
import com.caldanor.edp.lcm.metadata.core.FileServiceImp;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MetadataRepository {
    /**
     * Shared by buildMetadata and buildMetadataBaseInfo to parse the raw file text and to bind the
     * header-and-refs JSON.
     */
    private ObjectMapper mapper = Utils.getMapper();

    public String getCombinePath(String path1, String path2) {
        FileServiceImp fileUtil = new FileServiceImp();
        return fileUtil.getCombinePath(path1, path2);
    }

    /**
     * An IOException from reading or parsing is rethrown unchecked, so callers never get a checked
     * exception.
     */
    public GspMetadata load(String absolutePath) {
        try {

            FileServiceImp fileUtil = new FileServiceImp();
            String fileString = fileUtil.fileRead(absolutePath);
            GspMetadata metadata;
            metadata = buildMetadata(fileString);
            //位于devRoot下时相对路径为相对于devRoot的路径，否则为所在目录的完整路径
            String relativeFullPath = absolutePath.substring(0, Utils.handlePath(absolutePath).lastIndexOf('/'));
            String relativePath;
            if (!Utils.getDevRootPath().isEmpty() && StartWith(relativeFullPath, Utils.getDevRootPath()))
                relativePath = GetRelPath(relativeFullPath, Utils.getDevRootPath());
            else
                relativePath = relativeFullPath;
            metadata.setRelativePath(relativePath);
            return metadata;
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Same relative-path rule as load, but no serializer is looked up and the content stays null,
     * so it works for any metadata type.
     */
    public GspMetadata getMetadataWithoutContent(String path) {
        String fileStr = FileUtils.fileRead(path);
        GspMetadata metadata = buildMetadataBaseInfo(fileStr);

        //位于devRoot下时相对路径为相对于devRoot的路径，否则为所在目录的完整路径
        String relativeFullPath = path.substring(0, Utils.handlePath(path).lastIndexOf('/'));
        String relativePath;
        if (!Utils.getDevRootPath().isEmpty() && StartWith(relativeFullPath, Utils.getDevRootPath()))
            relativePath = GetRelPath(relativeFullPath, Utils.getDevRootPath());
        else
            relativePath = relativeFullPath;
        metadata.setRelativePath(relativePath);
        return metadata;
    }

    /**
     * Depth-first walk that appends to the caller's list. A directory's subdirectories are
     * searched before its own files are added, so deeper files come first in the list.
     */
    public void getMetadatasUnderDir(List<String> mdPathList, String dirPath) {
        List<File> dirs = FileUtils.getDirectorys(dirPath);
        if (dirs.size() > 0) {
            for (int i = 0; i < dirs.size(); i++) {
                String dirName = FileUtils.getFileName(Utils.handlePath(dirs.get(i).getPath()));
                String temPath = dirPath + "/" + dirName;
                //忽略.git、.vs、bin、publish、obj、src、java目录
                if (!(dirName.toLowerCase().equals(".git") || (dirName.toLowerCase().equals(".vs")) || dirName.toLowerCase().equals("bin")
                        || dirName.toLowerCase().equals("publish") || dirName.toLowerCase().equals("obj") || dirName.toLowerCase().equals("src") || dirName.toLowerCase().equals("java"))) {
                    // Folder names are skipped case-insensitively, so "Bin" and "BIN" are skipped
                    // just like "bin".
                    getMetadatasUnderDir(mdPathList, temPath);
                }
            }
        }

        // Every file that getAllFiles returns is added without filtering, in normalized form.
        List<File> paths = FileUtils.getAllFiles(dirPath);
        if (paths.size() > 0) {
            for (File path : paths) {
                mdPathList.add(Utils.handlePath(path.getPath()));
            }
        }

    }

    /**
     * Throwing a RuntimeException for a missing serializer inside the try means the catch rewraps
     * it, so callers see "反序列化元数据失败" with that error nested as the cause.
     */
    public GspMetadata buildMetadata(String fileString) {
        try {
            IMetadataContent metadataContent = null;
            GspMetadata metadata = buildMetadataBaseInfo(fileString);
            MetadataContentSerializer manager = MetadataSerializerHelper.getInstance().getManager(metadata.getHeader().getType());
            if (manager != null) {
                //将content转换为json字符串
                JsonNode metadataObj = mapper.readTree(fileString);

                // findValue searches the whole tree and returns the first "Content" field it
                // finds, not only a top-level one.
                JsonNode content = metadataObj.findValue("Content");
                String contentStr = handleJsonString(content.toString());
                JsonNode handledContent = mapper.readTree(contentStr);
                metadataContent = manager.DeSerialize(handledContent);
            } else
                throw new RuntimeException("未能正常获取元数据序列化器，请检查配置");
            metadata.setContent(metadataContent);
            return metadata;
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw new RuntimeException("反序列化元数据失败", e);
        }

    }

    /**
     * Builds a small JSON text of Header, Refs and a null Content and binds it. A missing Refs
     * node becomes "[]", so the refs come out as an empty list, not null.
     */
    private GspMetadata buildMetadataBaseInfo(String jsonObj) {
        JsonNode metadataObj = null;
        GspMetadata metadata = new GspMetadata();

        try {
            metadataObj = mapper.readTree(jsonObj);
            String headerStr = metadataObj.findValue("Header").toString();

            //解析constraint
            JsonNode refNode = metadataObj.findValue("Refs");
            String constraintsStr;
            if (refNode == null) {
                constraintsStr = "[]";
            } else {
                constraintsStr = refNode.toString();
            }

            //仅用头和引用构造元数据，内容置空
            StringBuilder metadataSb = new StringBuilder();
            metadataSb.append(String.format("{\"Header\":%s,\"Refs\":%s,\"Content\":null}", headerStr, constraintsStr));
            metadata = mapper.readValue(metadataSb.toString(), GspMetadata.class);

            return metadata;
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    //处理特殊的json字符串，将{\}之外的\消除
    private static String handleJsonString(String contentJson) {
        // Unwraps content that was stored as a JSON string holding an object. For example, the
        // text "{\"a\":1}" inside quotes first becomes "{"a":1}" in quotes after unescaping, and
        // then {"a":1} once the quotes are stripped.
        if (contentJson.startsWith("\"{\\\"")) {
            contentJson = contentJson.replace("\\\"", "\"");
            // Each pass removes the first and last character, so every layer of quoting that
            // starts with a quote is peeled off.
            while (contentJson.startsWith("\"")) {
                contentJson = contentJson.substring(1, contentJson.length() - 1);
            }
            return contentJson;
        }
        return contentJson;
    }

    //方法并不严谨，仅针对自己项目而言，判断上级目录路径
    private boolean StartWith(String a, String b) {
        // If both paths have a drive colon, the first characters are compared case-insensitively
        // before the prefixes are dropped. So "C:/dev/proj" under "c:/dev" becomes "/dev/proj"
        // against "/dev", which is true.
        if (a == null || b == null)
            return false;
        a = Utils.handlePath(a).replace("//", "/");
        b = Utils.handlePath(b).replace("//", "/");
        if (a.indexOf(':') > -1 && b.indexOf(':') > -1) {
            if (!a.substring(0, 1).toLowerCase().equals(b.substring(0, 1).toLowerCase()))
                return false;
            a = a.substring(a.indexOf(':') + 1);
            b = b.substring(b.indexOf(':') + 1);
        } else if (a.indexOf(':') > -1) {
            a = a.substring(a.indexOf(':') + 1);
        } else if (b.indexOf(':') > -1) {
            b = b.substring(b.indexOf(':') + 1);
        }

        // The appended slash keeps "/devx" from counting as under "/dev".
        return a.equals(b) || a.startsWith(b.endsWith("/") ? b : b + "/");
    }

    //方法并不严谨，仅针对自己项目而言，获取a相较于b的相对路径
    private String GetRelPath(String a, String b) {
        // Drive prefixes and trailing slashes are removed from both paths, so only the segment
        // lengths decide where the cut falls.
        a = Utils.handlePath(a).replace("//", "/");
        b = Utils.handlePath(b).replace("//", "/");
        if (a.indexOf(':') > -1)
            a = a.substring(a.indexOf(':') + 1);
        if (a.endsWith("/"))
            a = a.substring(0, a.length() - 1);
        if (b.indexOf(':') > -1)
            b = b.substring(b.indexOf(':') + 1);
        if (b.endsWith("/"))
            b = b.substring(0, b.length() - 1);
        // a normally extends b by at least one more path segment. When a is b itself, the relative
        // path is empty.
        if (a.length() <= b.length())
            return "";
        // The +1 skips the separator after b. For example, "/dev/proj" against "/dev" gives
        // "proj".
        return a.substring(b.length() + 1);
    }
}
