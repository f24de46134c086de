/*
 * Describes a metadata project. The fields bind to JSON keys so Jackson can read project files,
 * while Deserialize reads the same data from an XML fragment with dom4j and uses readPackageHeader
 * for the package info and for each package reference. Only the name, the package info and the
 * references are filled from XML; the project path, file name and assembly name stay null.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

/**
 * 元数据工程，工程文件为JSON；.csproj中内嵌的MetadataProject片段为XML
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataProject {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("ProjectPath")
    private String projectPath;
    @JsonProperty("ProjectFileName")
    private String projectFileName;
    @JsonProperty("MetadataPackageInfo")
    private MetadataPackageHeader metadataPackageInfo;
    @JsonProperty("MetadataPackageRefs")
    private List<MetadataPackageHeader> metadataPackageRefs;
    @JsonProperty("CsprojAssemblyName")
    private String csprojAssemblyName;

    /**
     * 解析XML片段&lt;MetadataProject&gt;：子元素Name、MetadataPackageInfo与MetadataPackageRefs下的包（Name、Version）
     */
    public static MetadataProject Deserialize(String xml) {
        SAXReader saxReader = new SAXReader();
        // Every external entity resolves to empty input, so external files named in a DOCTYPE are
        // not fetched during parsing.
        saxReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        try {
            Document document = saxReader.read(new StringReader(xml));
            Element root = document.getRootElement();
            MetadataProject project = new MetadataProject();
            // elementTextTrim returns null when the child is missing, so a fragment without Name
            // leaves the name null.
            project.setName(root.elementTextTrim("Name"));
            project.setMetadataPackageInfo(readPackageHeader(root.element("MetadataPackageInfo")));
            Element refs = root.element("MetadataPackageRefs");
            // Without a MetadataPackageRefs element the list stays null rather than empty; with
            // one, each child element becomes a header whatever its tag name.
            if (refs != null) {
                project.setMetadataPackageRefs(new ArrayList<>());
                for (Element ref : refs.elements()) {
                    project.getMetadataPackageRefs().add(readPackageHeader(ref));
                }
            }
            return project;
        } catch (DocumentException e) {
            // Malformed XML surfaces as an unchecked exception that wraps the DocumentException.
            throw new RuntimeException("解析元数据工程失败", e);
        }
    }

    private static MetadataPackageHeader readPackageHeader(Element element) {
        // A missing element gives a null header, so a fragment without MetadataPackageInfo leaves
        // the package info null.
        if (element == null) {
            return null;
        }
        MetadataPackageHeader header = new MetadataPackageHeader();
        header.setName(element.elementTextTrim("Name"));
        Element version = element.element("Version");
        if (version != null) {
            // The version is taken from a VersionString child when one exists, or else from the
            // Version element's own text, so both forms of version 1.0 give the string 1.0.
            String text = version.element("VersionString") != null ? version.elementTextTrim("VersionString") : version.getTextTrim();
            header.setVersion(new MetadataPackageVersion(text));
        }
        return header;
    }
}
