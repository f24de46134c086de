/*
 * Holds one BPMN model: an id-keyed registry of elements, from which the default process, the
 * default diagram and the signals are found by type, plus four metadata strings. It converts the
 * whole model to and from XML, JSON and UTF-8 bytes. Both loaders first clear the registry and the
 * cached defaults, then rebuild them from the input; the XML loader validates against a classpath
 * schema before parsing with a DOM builder. XML output reuses the one definitions element,
 * emptying it and appending signals, process and diagram in that order. The model therefore needs
 * a definitions element, made by the XML-supporting constructor or by a load from XML, before
 * ConvertToXml runs.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.bpmndi.BPMNDiagram;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stax.StAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 流程模型。
 * Bpmn 流程模型的上下文，该上下文中包含 Bpmn 流程模型的全部元数据和图形信息，提供 Bpmn 模型和 Xml 序列化和反序列化支持，以及
 * 模型检查功能。
 */
public final class BpmnModel {
  /**
   * Cached default diagram; null means not looked up yet, and the getter then rescans the
   * registry.
   */
  private BPMNDiagram defaultDiagram = null;
  /**
   * Cached default process, filled the same lazy way as the diagram cache.
   */
  private Process defaultProcess = null;
  /**
   * Root element of the XML document; built fresh in the constructor, and replaced by the parsed
   * root after LoadFromXml.
   */
  private Element definitions;
  /**
   * Registry of elements keyed by id, kept unique by AddHasIdElement; the default process, default
   * diagram, signals and GetHasIdElement are all derived from it.
   */
  private Map<String, IHasIdElement> hasIdElementDic = new HashMap<String, IHasIdElement>();
  /**
   * Signals as handed out by getSignals; may be empty while signals still sit in the registry, in
   * which case the getter rebuilds it.
   */
  private List<Signal> signals = new ArrayList<Signal>();

  /** 
   默认构造函数
  */
  public BpmnModel() {
    // Delegates with true, so a default-built model has a definitions element ready for
    // ConvertToXml.
    this(true);
  }

  /** 
   构造函数
  
   @param isSupportXml 是否支持 Bpmn Xml
  */
  public BpmnModel(boolean isSupportXml) {
    // When false, definitions stays null until LoadFromXml replaces it from a parsed document.
    if (isSupportXml) {
      //创建definitions元素
      DocumentBuilderFactory domfac = DocumentBuilderFactory
          .newInstance();
      DocumentBuilder dombuilder = null;
      Document doc = null;
      try {
        dombuilder = domfac.newDocumentBuilder();
        doc = dombuilder.newDocument();
        doc.setXmlVersion("1.0");
        doc.setXmlStandalone(false);

        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        // 创建StringWriter实例
        try (StringWriter writer = new StringWriter()) {
          transformer.transform(new DOMSource(doc), new StreamResult(writer));
        }
      } catch (Exception e) {
        // A failure creating the builder or the transformer is rethrown unchecked, so construction
        // either succeeds completely or throws.
        throw new RuntimeException(e);
      }
      definitions = doc.createElement("definitions");
      // Each prefix becomes an xmlns:prefix attribute on the root; for example, the gsp prefix
      // gives xmlns:gsp bound to the GSP namespace URI.
      AddXmlNamespace(BpmnModelConstants.BPMN_NAMESPACE_URI,
          BpmnModelConstants.BPMN_NAMESPACE_PREFIX);
      AddXmlNamespace(BpmnModelConstants.CLR_NAMESPACE_URI,
          BpmnModelConstants.CLR_NAMESPACE_PREFIX);
      AddXmlNamespace(BpmnModelConstants.BPMN_MEX_NAMESPACE_URI,
          BpmnModelConstants.BPMN_MEX_NAMESPACE_PREFIX);
      AddXmlNamespace(BpmnModelConstants.GSP_NAMESPACE_URI,
          BpmnModelConstants.GSP_NAMESPACE_PREFIX);
      AddXmlNamespace(BpmnModelConstants.BPMNDI_NAMESPACE_URI,
          BpmnModelConstants.BPMNDI_NAMESPACE_PREFIX);
      AddXmlNamespace(BpmnModelConstants.OMGDC_NAMESPACE_URI,
          BpmnModelConstants.OMGDC_NAMESPACE_PREFIX);
      AddXmlNamespace(BpmnModelConstants.OMGDI_NAMESPACE_URI,
          BpmnModelConstants.OMGDI_NAMESPACE_PREFIX);
      // Appending makes definitions the document element, which is what getDocumentToString later
      // serializes.
      doc.appendChild(definitions);
    }
  }

  /**
   * Serializes only the document element through elementToStream and decodes the captured bytes as
   * UTF-8.
   */
  private String getDocumentToString(Document doc) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    elementToStream(doc.getDocumentElement(), baos);
    return new String(baos.toByteArray(), StandardCharsets.UTF_8);
  }

  /**
   * Uses an identity Transformer with no output properties set, so the transformer's defaults
   * apply; any transform error becomes a RuntimeException.
   */
  private void elementToStream(Element element, OutputStream out) {
    try {
      DOMSource domSource = new DOMSource(
          element);
      StreamResult result = new StreamResult(out);
      TransformerFactory transFactory = TransformerFactory.newInstance();
      Transformer transformer = transFactory.newTransformer();
      transformer.transform(domSource, result);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private String metadataContentCode;
  private String metadataContentID;
  private String metadataContentName;
  private String targetNamespace;

  /** 
   默认流程图。
  */
  public BPMNDiagram getDefaultDiagram() {
    // The first call scans the registry; a null result is not cached, so every later call rescans
    // until a diagram is registered.
    if (defaultDiagram == null) {
      defaultDiagram = GetDefaultDiagram();
    }
    return defaultDiagram;
  }
  public void setDefaultDiagram(BPMNDiagram value) {
    // The old diagram is found by scanning the registry rather than from the cached field, and it
    // is removed before the new one is added, so a replacement that reuses the old id passes the
    // duplicate check.
    BPMNDiagram existDiagram = GetDefaultDiagram();
    if (existDiagram != null) {
      hasIdElementDic.remove(existDiagram.getId());
    }
    if (value != null) {
      AddHasIdElement(value);
    }
    // Setting null removes the registered diagram and leaves the cache null, so the getter scans
    // again.
    defaultDiagram = value;
  }

  /** 
   默认流程。
  */
  public Process getDefaultProcess() {
    if (defaultProcess == null) {
      defaultProcess = GetDefaultProcess();
    }
    return defaultProcess;
  }
  public void setDefaultProcess(Process value) {
    // Same replace order as for the diagram: drop the registered process by its id, then register
    // the new one.
    Process existProcess = GetDefaultProcess();
    if (existProcess != null) {
      hasIdElementDic.remove(existProcess.getId());
    }
    if (value != null) {
      AddHasIdElement(value);
    }
    defaultProcess = value;
  }

  /** 
   元数据代码。
  */
  public String getMetadataContentCode() {
    return metadataContentCode;
  }
  public void setMetadataContentCode(String value) {
    metadataContentCode = value;
  }

  /** 
   元数据ID。
  */
  public String getMetadataContentID() {
    return metadataContentID;
  }
  public void setMetadataContentID(String value) {
    metadataContentID = value;
  }

  /** 
   元数据名称。
  */
  public String getMetadataContentName() {
    return metadataContentName;
  }
  public void setMetadataContentName(String value) {
    metadataContentName = value;
  }

  /** 
   命名空间。
  */
  public String getTargetNamespace() {
    return targetNamespace;
  }
  public void setTargetNamespace(String value) {
    targetNamespace = value;
  }

  /** 
   添加 Id 标识元素。
  */
  public void AddHasIdElement(IHasIdElement element) {
    // Checks run in this order: null element, null id, naming rules, duplicate id; each failure
    // throws BpmnException with its own code and leaves the registry unchanged.
    if (element == null) {
      throw new BpmnException(BpmnExceptionCodes.BPMN_0036.name(), "element", null, null);
    }

    if (element.getId() == null) {
      throw new BpmnException(BpmnExceptionCodes.BPMN_0037.name(), "元素 Id 不能为 null", null, null);
    }

    if (!ValidateHelper.IsMatchVariableNameRules(element.getId())) {
      throw new BpmnException(BpmnExceptionCodes.BPMN_0038.name(), "元素 Id 只能包含字母、数字和下划线，且不能以数字开头。",
          null, null);
    }

    if (hasIdElementDic.containsKey(element.getId())) {
      throw new BpmnException(BpmnExceptionCodes.BPMN_0039.name(), "已经存在 Id 为 %1$s 的流程元素。",
          new String[]{element.getId()}, null);
    }

    hasIdElementDic.put(element.getId(), element);
  }

  /** 
   根据 Id 删除元素。
  */
  public void RemoveHasIdElement(String elementId) {
    // Removing an unknown id does nothing; the cached defaults and the signals list are not
    // touched, so a removed default is still returned by its getter until a setter or a load
    // resets it.
    hasIdElementDic.remove(elementId);
  }

  /** 
   将当前 Bpmn 模型转化为字节数组。
  
   @return 返回字节数组
  */
  public byte[] ConvertToBytes() {
    // Goes through ConvertToXml, so it has the same need for a definitions element, and encodes
    // the text as UTF-8, the encoding LoadFromBytes decodes.
    return ConvertToXml().getBytes(StandardCharsets.UTF_8);
  }

  /** 
   将当前 Bpmn 模型转换为 Json。
  
   @return 返回当前 Bpmn 模型的 Json 字符串
  */
  public String ConvertToJson() {
    // The keys written here are the ones LoadFromJson reads back; the getters called here may fill
    // the default caches as a side effect.
    JsonObject obj = new JsonObject();
    ExtensionMethod.setAttributeValue(obj, "TargetNamespace", getTargetNamespace());
    ExtensionMethod.setAttributeValue(obj, "MetadataContentID", getMetadataContentID());
    ExtensionMethod.setAttributeValue(obj, "MetadataContentCode", getMetadataContentCode());
    ExtensionMethod.setAttributeValue(obj, "MetadataContentName", getMetadataContentName());
    if (getDefaultProcess() != null) {
      ExtensionMethod.setAttributeValue(obj, "DefaultProcess", getDefaultProcess().convertToJsonObject());
    }

    if (getDefaultDiagram() != null) {
      ExtensionMethod.setAttributeValue(obj, "DefaultDiagram", getDefaultDiagram().convertToJsonObject());
    }

    // The signals key is written only for a non-empty list, so a model without signals produces
    // JSON with no signals entry.
    if (getSignals() != null && getSignals().size() > 0) {
      JsonArray signalJsonArray = new JsonArray();
      for (Signal item : getSignals()) {
        signalJsonArray.add(item.convertToJsonObject());
      }

      if (signalJsonArray.size() > 0) {
        ExtensionMethod.setAttributeValue(obj, "signals", signalJsonArray);
      }
    }
    return obj.toString();
  }

  /** 
   将当前 Bpmn 模型转换为 Xml。
  
   @return 返回当前 Bpmn 模型的 Xml 字符串
  */
  public String ConvertToXml() {
    // Metadata is written as attributes of definitions on every call, so values set since the last
    // call are picked up.
    ExtensionMethod.setEmptyNamespaceAttributeValue(definitions, "targetNamespace", getTargetNamespace());
    ExtensionMethod.setGspAttributeValue(definitions, "MetadataContentID", getMetadataContentID());
    ExtensionMethod.setGspAttributeValue(definitions, "MetadataContentCode", getMetadataContentCode());
    ExtensionMethod.setGspAttributeValue(definitions, "MetadataContentName", getMetadataContentName());

    NodeList nodeList = definitions.getChildNodes();
    // Walks the live child list from the end so that each removal does not shift the indices still
    // to visit; this empties definitions, so repeated calls rebuild the same output instead of
    // appending duplicates.
    for (int i = nodeList.getLength() - 1; i >= 0; i--) {
      definitions.removeChild(nodeList.item(i));
    }

    // 增加signals节点
    if (getSignals() != null && getSignals().size() > 0) {
      // Children are appended signals first, then process, then diagram, which is their order in
      // the produced XML.
      for (Signal signal : getSignals()) {
        definitions.appendChild(signal.convertToXmlElement(definitions.getOwnerDocument()));
      }
    }

    if (getDefaultProcess() != null) {
      definitions.appendChild(getDefaultProcess().convertToXmlElement(definitions.getOwnerDocument()));
    }

    if (getDefaultDiagram() != null) {
      definitions.appendChild(getDefaultDiagram().convertToXmlElement(definitions.getOwnerDocument()));
    }
    return getDocumentToString(definitions.getOwnerDocument());
  }

  /** 
   根据 Bpmn 元素 Id，返回 Bpmn 元素对象。
  
   @param elementId 元素 Id
   @return 返回与 Id 相对应的 Bpmn 元素
  */
  public IHasIdElement GetHasIdElement(String elementId) {
    // A null or unregistered id yields null rather than an exception.
    if (elementId == null) {
      return null;
    }
    if (hasIdElementDic.containsKey(elementId)) {
      return hasIdElementDic.get(elementId) instanceof IHasIdElement
          ? hasIdElementDic.get(elementId) : null;
    } else {
      return null;
    }
  }

  /** 
   加载 byte[] 格式 Bpmn 流程数据。
  
   @param bytes 流程数据
  */
  public void LoadFromBytes(byte[] bytes) {
    if (bytes == null) {
      throw new BpmnException(BpmnExceptionCodes.BPMN_0040.name(), "bytes is null", null, null);
    }
    // Bytes are read as UTF-8, the encoding ConvertToBytes writes, and are loaded with schema
    // validation on.
    String xml = new String(bytes, StandardCharsets.UTF_8);

    LoadFromXml(xml);
  }

  /** 
   加载 Json 格式 Bpmn 流程数据。
  
   @param json 流程数据
  */
  public void LoadFromJson(String json) {
    // Clearing first makes a load replace the model rather than merge into it; a duplicate id
    // inside the JSON then throws from AddHasIdElement partway, leaving the model partly loaded.
    ResetBeforeLoadFrom();

    JsonObject obj = new Gson().fromJson(json, JsonObject.class);
    setTargetNamespace(ExtensionMethod.getAttributeValue4String(obj, "TargetNamespace"));
    setMetadataContentID(ExtensionMethod.getAttributeValue4String(obj, "MetadataContentID"));
    setMetadataContentCode(ExtensionMethod.getAttributeValue4String(obj, "MetadataContentCode"));
    setMetadataContentName(ExtensionMethod.getAttributeValue4String(obj, "MetadataContentName"));

    JsonElement processObjElement = ExtensionMethod.getAttributeValue(obj, "DefaultProcess");
    // A missing or non-object entry is skipped, so the model ends up without a process; a loaded
    // process is found later by the registry scan, because the cache was cleared.
    if (processObjElement instanceof JsonObject) {
      JsonObject processObj = (JsonObject) processObjElement;
      Process process = new Process(this);
      process.loadFromJsonObject(processObj);
      AddHasIdElement(process);
    }

    JsonElement diagramObjElement = ExtensionMethod.getAttributeValue(obj, "DefaultDiagram");
    if (diagramObjElement instanceof JsonObject) {
      JsonObject diagramObj = (JsonObject) diagramObjElement;
      BPMNDiagram diagram = new BPMNDiagram(this);
      diagram.loadFromJsonObject(diagramObj);
      AddHasIdElement(diagram);
    }

    JsonElement signalsElement = ExtensionMethod.getAttributeValue(obj, "signals");
    if (signalsElement instanceof JsonArray) {
      JsonArray signalsJsonArray = (JsonArray) signalsElement;
      for (JsonElement item : signalsJsonArray) {
        Signal signal = new Signal(this);
        // Each array item is cast to JsonObject, so a non-object item throws ClassCastException.
        signal.loadFromJsonObject((JsonObject) item);
        AddHasIdElement(signal);
        // Signals go both into the registry and into the list that getSignals returns, so that
        // list need not be rebuilt by a scan.
        signals.add(signal);
      }
    }
  }

  /** 
   加载 Xml 格式 Bpmn 流程数据。
  
   @param xml 流程数据
  */
  public void LoadFromXml(String xml) {
    // The public XML path always validates against the schema first.
    LoadFromXml(xml, true);
  }

  /** 
   对当前 Bpmn 上下文中的流程进行模型检查。
  
   @return 返回模型检查发现的错误
  */
  public List<ValidationError> Validate() {
    List<ValidationError> errors = new ArrayList<ValidationError>();
    // Uses the registry scans directly, not the cached fields, so the errors come from the process
    // and diagram registered now; each one appends its findings to the shared list, and an empty
    // list means none were found.
    if (GetDefaultProcess() != null) {
      GetDefaultProcess().validate(errors);
    }

    if (GetDefaultDiagram() != null) {
      GetDefaultDiagram().validate(errors);
    }

    return errors;
  }

  private void AddXmlNamespace(String namespaceURI, String prefix) {
    definitions.setAttribute(String.format("xmlns:%1$s", prefix), namespaceURI);
  }

  private BPMNDiagram GetDefaultDiagram() {
    // Returns the first BPMNDiagram met while iterating the HashMap values; with more than one
    // registered, which one wins depends on map order, not insertion order.
    for (IHasIdElement item : hasIdElementDic.values()) {
      BPMNDiagram diagram = item instanceof BPMNDiagram ? (BPMNDiagram) item : null;
      if (diagram != null) {
        return diagram;
      }
    }
    return null;
  }

  private Process GetDefaultProcess() {
    for (IHasIdElement item : hasIdElementDic.values()) {
      Process process = item instanceof Process ? (Process) item : null;
      if (process != null) {
        return process;
      }
    }
    return null;
  }

  /**
   * Builds a new list on every call, so the result is never the same object as the signals field.
   */
  private List<Signal> GetSignals() {
    List<Signal> signalList = new ArrayList<Signal>();

    for (IHasIdElement item : hasIdElementDic.values()) {
      Signal signal = item instanceof Signal ? (Signal) item : null;
      if (signal != null) {
        signalList.add(signal);
      }
    }

    return signalList;
  }

  private void LoadFromXml(String xml, boolean validate) {
    ResetBeforeLoadFrom();

    DocumentBuilderFactory domfac = DocumentBuilderFactory
        .newInstance();
    try {
      // 禁止解析外部实体
      domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
      domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (ParserConfigurationException e) {
      throw new RuntimeException(e);
    }
    DocumentBuilder dombuilder = null;
    Document doc = null;
    if (validate) {
      // Schema validation runs on the raw string before parsing, so invalid XML throws while the
      // just-reset model is still empty; namespace awareness is then set for the getLocalName and
      // getNamespaceURI checks below.
      validateModel(xml);
      domfac.setNamespaceAware(true);
      try (ByteArrayInputStream input = new ByteArrayInputStream(
          xml.getBytes(StandardCharsets.UTF_8))) {
        dombuilder = domfac.newDocumentBuilder();
        doc = dombuilder.parse(input);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } else {
      try (ByteArrayInputStream input = new ByteArrayInputStream(
          xml.getBytes(StandardCharsets.UTF_8))) {
        dombuilder = domfac.newDocumentBuilder();
        doc = dombuilder.parse(input);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    // The parsed root replaces definitions, so a later ConvertToXml writes into this document and
    // keeps its root attributes.
    definitions = doc.getDocumentElement();
    setTargetNamespace(ExtensionMethod.getEmptyNamespaceAttributeValue(definitions, "targetNamespace"));
    setMetadataContentID(ExtensionMethod.getGspAttributeValue(definitions, "MetadataContentID"));
    setMetadataContentCode(ExtensionMethod.getGspAttributeValue(definitions, "MetadataContentCode"));
    setMetadataContentName(ExtensionMethod.getGspAttributeValue(definitions, "MetadataContentName"));

    NodeList nodeList = definitions.getChildNodes();
    for (int i = 0; i < nodeList.getLength(); i++) {
      Node node = nodeList.item(i);
      Element element = node instanceof Element
          ? (Element) node : null;

      // Text, comment and other non-element children of definitions are skipped.
      if (element == null) {
        continue;
      }

      // BpmnModelHelper maps the element to a class, which is created through its constructor
      // taking a BpmnModel, so every mapped class needs one; any reflection failure aborts the
      // load.
      Type type = BpmnModelHelper.GetElementType(element);
      if (type != null) {
        Object instance = null;
        try {
          Class instanceClass = Class.forName(type.getTypeName());
          // 查找类是否有构造函数，该构造函数可以接受该类的类型为参数 
          Constructor constructor = instanceClass.getDeclaredConstructor(this.getClass());
          instance = constructor.newInstance(this);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }

        // Only RootElement instances are loaded and registered; any other created instance is
        // dropped.
        if (instance instanceof RootElement) {
          RootElement rootElement = (RootElement) instance;
          rootElement.loadFromXmlElement(element);
          AddHasIdElement(rootElement);
        }
      } else {
        // For unmapped elements, a throwaway BPMNDiagram supplies the expected local name and
        // namespace; a match is loaded as the diagram, and anything else is ignored.
        BPMNDiagram diagram = new BPMNDiagram(this);
        if (diagram.getXmlLocalName().equals(element.getLocalName())
                && diagram.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
          diagram.loadFromXmlElement(element);
          AddHasIdElement(diagram);
        }
      }
    }
  }

  /**
   * Resets the derived state so the lazy getters rescan after a load; definitions is left as it
   * is, and only LoadFromXml replaces it.
   */
  private void ResetBeforeLoadFrom() {
    defaultProcess = null;
    defaultDiagram = null;
    hasIdElementDic.clear();
    signals = new ArrayList<Signal>();
  }

  /**
   * Validates through a StAX reader with external entities off, against BPMN20.xsd loaded by this
   * class's class loader; any failure, schema-invalid input included, is rethrown wrapped in a
   * RuntimeException.
   */
  private void validateModel(String xml) {
    try (Reader reader = new StringReader(xml)){
      XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
      xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      XMLStreamReader xmlStreamReader = xmlFactory.createXMLStreamReader(reader);

      SchemaFactory factory = SchemaFactory
          .newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
      Schema schema = factory.newSchema(
          BpmnModel.class.getClassLoader().getResource("BPMN20.xsd"));

      if (schema == null) {
        throw new BpmnException(BpmnExceptionCodes.BPMN_0041.name(), "BPMN XSD could not be found", null,
            null);
      }

      Validator validator = schema.newValidator();
      Source source = new StAXSource(
          xmlStreamReader);
      validator.validate(source);

    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public List<Signal> getSignals() {
    // An empty list is treated like an unset one and rebuilt from the registry, for example after
    // LoadFromXml, which registers signals without filling the list; a non-empty list is returned
    // as stored, not as a copy.
    if (signals == null || signals.size() == 0) {
      signals = GetSignals();
    }
    return signals;
  }
  public void setSignals(List<Signal> signals) {
    // All registered signals are removed before the new ones are added, so ids can be reused; a
    // duplicate within the new list throws partway, after the old signals are already gone.
    List<Signal> signalList = GetSignals();
    if (signalList != null && signalList.size() > 0) {
      for (Signal item : signalList) {
        hasIdElementDic.remove(item.getId());
      }
    }
    if (signals != null && signals.size() > 0) {
      for (Signal item : signals) {
        AddHasIdElement(item);
      }
    }
    // The caller's own list is kept, so later changes to it are not reflected in the registry.
    this.signals = signals;
  }
}
