/*
 * Reads platform JSON configuration files and Maven pom files for the metadata loaders. Each JSON
 * method reads a file through FileUtils, keeps the raw text in fileContents, parses it with the
 * shared ObjectMapper and picks a named value anywhere in the tree. The list methods re-serialize
 * that value and bind it to typed entity lists. fileContents is overwritten on every read, so
 * equals, hashCode and toString reflect the last file this instance read.
 */
package com.caldanor.edp.lcm.metadata.config;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.caldanor.edp.lcm.metadata.api.entity.ExtractConfigration;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.entity.MetadataConfiguration;
import com.caldanor.edp.lcm.metadata.entity.MetadataType;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.apache.maven.model.Model;
import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class MetadataServiceHelper {

    ObjectMapper objectMapper = new ObjectMapper();
    String fileContents;

    /**
     * UPPER_CAMEL_CASE maps a Java property such as typeCode to the JSON name TypeCode, and
     * unknown JSON properties are skipped instead of failing the binding.
     */
    public MetadataServiceHelper() {
        objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.UPPER_CAMEL_CASE);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * 解析元数据配置文件
     *
     * @param path
     * @param sectionName
     * @return
     * @throws IOException
     */
    public List<MetadataConfiguration> getMetadataConfigurationList(String path, String sectionName) throws IOException {
        fileContents = FileUtils.fileRead(path);
        JsonNode jsonNode = objectMapper.readTree(fileContents);
        // findValue searches the whole tree and returns the first field with this name at any
        // depth; if the section is missing it returns null, and toString then throws
        // NullPointerException.
        String sectionJson = jsonNode.findValue(sectionName).toString();
        return objectMapper.readValue(sectionJson, new TypeReference<List<MetadataConfiguration>>() {
        });
    }

    /**
     * 解析元数据类型文件
     *
     * @param path
     * @param sectionName
     * @return
     * @throws IOException
     */
    public List<MetadataType> getMetadataTypeList(String path, String sectionName) throws IOException {

        fileContents = FileUtils.fileRead(path);
        JsonNode jsonNode = objectMapper.readTree(fileContents);
        String sectionJson = jsonNode.findValue(sectionName).toString();
        return objectMapper.readValue(sectionJson, new TypeReference<List<MetadataType>>() {
        });
    }

    public List<ExtractConfigration> getExtractConfigrationList(String fileName, String sectionName) throws IOException {
        fileContents = FileUtils.fileRead(fileName);
        JsonNode jsonNode = objectMapper.readTree(fileContents);
        // Uses the same lookup; the section must hold a JSON array for the binding to a List to
        // succeed.
        String sectionJson = jsonNode.findValue(sectionName).toString();
        return objectMapper.readValue(sectionJson, new TypeReference<List<ExtractConfigration>>() {
        });
    }

    public String getDevRootPath(String fileName) throws IOException {

        fileContents = FileUtils.fileRead(fileName);
        JsonNode jsonNode = objectMapper.readTree(fileContents);
        // If the WorkspaceDataLocation field is missing, findValue returns null and this line
        // throws NullPointerException.
        return jsonNode.findValue("WorkspaceDataLocation").asText();

    }

    public String getMavenProjectName(String gspProjectExtend) throws IOException {
        // Reads the file named by gspProjectExtend and returns the first MavenProjectName value
        // found at any depth.
        fileContents = FileUtils.fileRead(gspProjectExtend);
        JsonNode jsonNode = objectMapper.readTree(fileContents);
        return jsonNode.findValue("MavenProjectName").asText();
    }
    /**
     *功能:获取父工程版本
     * @param pomPath pom文件路径
     * @return
     */
    public String getEdpParentVersion(String pomPath) throws IOException {
        // A missing file fails in the constructor and is caught like other read errors, so the
        // declared IOException can come only from close in the finally block.
        FileInputStream fis= null;
        try {
            fis = new FileInputStream(pomPath);
            MavenXpp3Reader reader = new MavenXpp3Reader();
            Model model = reader.read(fis);
            // getParent() is null for a pom without a parent element, and then null is
            // returned. Read and parse errors are printed and end in a
            // null return.
            return model.getParent() == null ? null : model.getParent().getVersion();
        }catch (XmlPullParserException | IOException e) {
            e.printStackTrace();

        }finally{
            if(null!=fis){
                fis.close();
            }
        }
        return null;
    }

    public ObjectMapper getObjectMapper()
    {
        return this.objectMapper;
    }

    public String getFileContents()
    {
        return this.fileContents;
    }

    public void setObjectMapper(ObjectMapper objectMapper)
    {
        this.objectMapper = objectMapper;
    }

    public void setFileContents(String fileContents)
    {
        this.fileContents = fileContents;
    }

    public boolean equals(Object o)
    {
        // Compares objectMapper and then fileContents. canEqual lets a subclass refuse to equal a
        // plain instance, which keeps equality symmetric.
        if (o == this) { return true; }
        if (!(o instanceof MetadataServiceHelper)) { return false; }
        MetadataServiceHelper other = (MetadataServiceHelper)o;
        if (!other.canEqual(this)) { return false; }
        Object this$objectMapper = getObjectMapper(); Object other$objectMapper = other.getObjectMapper(); if (this$objectMapper == null ? other$objectMapper != null : !this$objectMapper.equals(other$objectMapper)) { return false; }
        Object this$fileContents = getFileContents(); Object other$fileContents = other.getFileContents(); return this$fileContents == null ? other$fileContents == null : this$fileContents.equals(other$fileContents);
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof MetadataServiceHelper;
    }

    public int hashCode()
    {
        // Each field adds 43 when null, combined with the prime 59, so with both fields null the
        // result is (1*59+43)*59+43 = 6061; toString prints the whole text of the last file read.
        int PRIME = 59; int result = 1; Object $objectMapper = getObjectMapper(); result = result * PRIME + (($objectMapper == null) ? 43 : $objectMapper.hashCode()); Object $fileContents = getFileContents(); result = result * PRIME + (($fileContents == null) ? 43 : $fileContents.hashCode()); return result; } public String toString() { return "MetadataServiceHelper(objectMapper=" + getObjectMapper() + ", fileContents=" + getFileContents() + ")"; }
}
