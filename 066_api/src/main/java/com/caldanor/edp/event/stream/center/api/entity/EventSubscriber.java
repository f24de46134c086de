/*
 * JPA entity for table gspstreamaction that records one event subscriber: its app and service
 * unit, a StreamMessageHandler serialized to JSON in invokeInfo, retry settings, flags and audit
 * fields. The constructors fill in creator, modifier and both timestamps from CAFContext. Getters
 * for enum and flag fields return defaults when the stored value is null. toInputChannel turns a
 * subscriber into the main input MessageChannel for an event, and toCallBackInputChannel and
 * toNoticeInputChannel then derive the callback and notice channels from that result by suffixing
 * its id and setting a fixed handler. The getEventAction family deserializes invokeInfo on every
 * call and wraps the handler's callee, compensation or callback target in a ClazzEventAction,
 * returning null on any exception.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.common.entity.CallBackHandler;
import com.caldanor.edp.stream.common.entity.ErrorHandleMode;
import com.caldanor.edp.stream.common.entity.ErrorHandleStrategy;
import com.caldanor.edp.stream.common.entity.Isolation;
import com.caldanor.edp.stream.common.entity.StreamMessageHandler;
import com.caldanor.edp.stream.common.utils.AssemblyCallee;
import com.caldanor.edp.stream.common.utils.CommonUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "gspstreamaction")
public class EventSubscriber implements Serializable {
  /**
   * Primary key. The four-argument constructor fills it with a random UUID string, the longer
   * constructors copy it from the caller, and the no-argument constructor leaves it null.
   */
  @Id
  private String id;
  private String app;
  /**
   * The value "*" makes toInputChannel use the literal message group "UUID" instead of a group
   * built from this unit and the id.
   */
  private String serviceUnit;
  private String bizobj;
  private String code;
  private String name;
  private String description;
  /**
   * JSON form of a StreamMessageHandler. setHandler and the twelve-argument constructor write it,
   * and getHandler, getEvnetEventHandler and the getEventAction family deserialize it again on
   * every call.
   */
  @Column(columnDefinition = "text")
  private String invokeInfo;
  /**
   * Stored as the string "1" or "0". getTemporality reads only "1" as true, so null or any other
   * string reads as false.
   */
  private String temporality;
  private Integer retryTimes;
  private Integer retryInterval;
  private PresetState presetState;
  private ActionType type;
  /**
   * Stored as "1" or "0" like temporality, but read the other way round: getSubscribed treats null
   * as true and treats only a non-null value other than "1" as false.
   */
  private String subscribed;
  private AcknowledgeMode acknowledgeMode;
  private String creator;
  private OffsetDateTime createdTime;
  private String modifier;
  private OffsetDateTime lastModifiedTime;
  /**
   * Null reads as SystemPreset, and the default is written back into the field, so the field is no
   * longer null after this call.
   */
  public PresetState getPresetState() {
    if (this.presetState == null) {
      this.presetState = PresetState.SystemPreset;
    }
    return this.presetState;
  }
  public void setPresetState(PresetState presetState) {
    this.presetState = presetState;
  }
  /**
   * Null reads as ASYNC, and the default is stored into the field like in getPresetState.
   */
  public ActionType getType() {
    if (this.type == null) {
      this.type = ActionType.ASYNC;
    }
    return this.type;
  }
  public void setType(ActionType type) {
    this.type = type;
  }
  /**
   * For example, "1" gives true, while "0", null or "true" all give false.
   */
  public boolean getTemporality() {
    if (this.temporality != null && this.temporality.equals("1")) {
      return true;
    }
    return false;
  }
  public void setTemporality(boolean temporality) {
    if(temporality)
      this.temporality = "1";
    else
      this.temporality = "0";
  }
  /**
   * Example: null gives true, "1" gives true, "0" gives false and "yes" gives false.
   */
  public boolean getSubscribed() {
    if (this.subscribed != null && !this.subscribed.equals("1")) {
      return false;
    } else {
      return true;
    }
  }
  public void setSubscribed(boolean subscribed) {
    if(subscribed)
      this.subscribed = "1";
    else
      this.subscribed = "0";
  }

  /**
   * Null becomes MANUAL and is stored. toInputChannel applies the same null-as-manual rule when it
   * decides whether to attach consumer properties.
   */
  public AcknowledgeMode getAcknowledgeMode() {
    if (acknowledgeMode == null) {
      acknowledgeMode = AcknowledgeMode.MANUAL;
    }
    return acknowledgeMode;
  }

  public void setAcknowledgeMode(AcknowledgeMode acknowledgeMode) {
    this.acknowledgeMode = acknowledgeMode;
  }

  public EventSubscriber() {}

  /**
   * Builds a new subscriber for the current context: a random UUID id, the service unit from
   * CAFContext.current.getCurrentSU(), and the current user and time for both audit pairs.
   * aggregateRoot is stored as bizobj. Name, invokeInfo, retry settings and flags stay null, so
   * their getters return defaults.
   */
  public EventSubscriber(String app, String code, String description, String aggregateRoot) {
    this.id = UUID.randomUUID().toString();
    this.serviceUnit = CAFContext.current.getCurrentSU();
    this.app = app;
    this.code = code;
    this.description = description;
    this.bizobj = aggregateRoot;
    this.creator = CAFContext.current.getUserId();
    this.createdTime = CAFContext.current.getCurrentDateTime();
    this.modifier = CAFContext.current.getUserId();
    this.lastModifiedTime = CAFContext.current.getCurrentDateTime();
  }

  /**
   * Serializes handler into invokeInfo. subscribed and acknowledgeMode are not set here, so they
   * read as true and MANUAL. temporality is stored exactly as passed, so only "1" reads as true.
   */
  public EventSubscriber(String id,
                         String app,
                         String serviceUnit,
                         String code,
                         String name,
                         String description,
                         StreamMessageHandler handler,
                         String temporality,
                         Integer retryTimes,
                         Integer retryInterval,
                         PresetState presetState,
                         ActionType type) {

    this.id = id;
    this.app = app;
    this.serviceUnit = serviceUnit;
    this.code = code;
    this.name = name;
    this.description = description;
    this.invokeInfo = JSONSerializer.serialize(handler);
    this.temporality = temporality;
    this.retryTimes = retryTimes;
    this.retryInterval = retryInterval;
    this.presetState = presetState;
    this.type = type;

    // Audit fields take the current CAFContext user and time whatever the other arguments are.
    this.creator = CAFContext.current.getUserId();
    this.createdTime = CAFContext.current.getCurrentDateTime();
    this.modifier = CAFContext.current.getUserId();
    this.lastModifiedTime = CAFContext.current.getCurrentDateTime();
  }

  /**
   * Takes invokeInfo as JSON that is already serialized and stores it unchanged, together with the
   * raw subscribed and acknowledgeMode values.
   */
  public EventSubscriber(String id,
                         String app,
                         String serviceUnit,
                         String code,
                         String name,
                         String description,
                         String invokeInfo,
                         String temporality,
                         Integer retryTimes,
                         Integer retryInterval,
                         PresetState presetState,
                         ActionType type,
                         String subscribed,
                         AcknowledgeMode acknowledgeMode) {

    this.id = id;
    this.app = app;
    this.serviceUnit = serviceUnit;
    this.code = code;
    this.name = name;
    this.description = description;
    this.invokeInfo = invokeInfo;
    this.temporality = temporality;
    this.retryTimes = retryTimes;
    this.retryInterval = retryInterval;
    this.presetState = presetState;
    this.type = type;
    this.subscribed = subscribed;
    this.acknowledgeMode = acknowledgeMode;

    this.creator = CAFContext.current.getUserId();
    this.createdTime = CAFContext.current.getCurrentDateTime();
    this.modifier = CAFContext.current.getUserId();
    this.lastModifiedTime = CAFContext.current.getCurrentDateTime();
  }

  /**
   * Replaces invokeInfo with the handler's JSON, so a later getHandler returns a newly
   * deserialized object, not the one passed here.
   */
  public void setHandler(StreamMessageHandler handler) {
    this.setInvokeInfo(JSONSerializer.serialize(handler));
  }

  @JsonIgnore
  public StreamMessageHandler getHandler() {
    return JSONSerializer.deserialize(this.invokeInfo, StreamMessageHandler.class);
  }

  /**
   * Builds the main input channel for eventId. The channel id equals the subscriber id, the
   * destination is the event id and the handler type is "assembly". The handler put on the channel
   * is a fixed callee, EventHandler.handleEvent in the consumer package; this subscriber's own
   * handler remains in invokeInfo.
   */
  public MessageChannel toInputChannel(String eventId, Isolation isolation) {
    MessageChannel input = new MessageChannel();
    input.setId(this.id);
    input.setDirection("input");
    input.setIsolation(isolation);
    // A wildcard service unit "*" gets the literal group "UUID". Otherwise the group joins service
    // unit and id with no separator: serviceUnit "su1" and id "a7" give "su1a7".
    if ("*".equals(this.serviceUnit)) {
      input.setMessageGroup("UUID");
    } else {
      input.setMessageGroup(this.serviceUnit + this.id);
    }
    input.setDestination(eventId);
    input.setServiceUnit(this.serviceUnit);
    input.setHandlerType("assembly");
    StreamMessageHandler handler = getStreamMessageHandler(this.invokeInfo);
    input.setHandler(JSONSerializer.serialize(handler));
    // Consumer properties from CommonUtil are attached only for manual acknowledgement, with a
    // null field counted as manual; any other mode leaves detailProperties unset.
    if (acknowledgeMode == null || this.acknowledgeMode.equals(AcknowledgeMode.MANUAL)) {
      String properties = CommonUtil.getConsumerProperties();
      input.setDetailProperties(properties);
    }
    // Channel audit times use new Date(), not CAFContext time as the subscriber's own
    // OffsetDateTime fields do.
    input.setCreator(CAFContext.current.getUserId());
    input.setCreatedTime(new Date());
    input.setLastModifier(CAFContext.current.getUserId());
    input.setLastModifiedTime(new Date());
    return input;
  }
  /**
   * Derives the callback channel from an input built by toInputChannel. It works on the object
   * returned by input.clone(): the id gets "_CallBack" appended (input "a7" gives "a7_CallBack"),
   * the destination is set to eventId, and the handler points to EventCoordinator.receiveCallback
   * in the producer package. If clone throws, the exception goes to the caller through the
   * declared Exception.
   */
  public MessageChannel toCallBackInputChannel(MessageChannel input, String eventId) throws Exception {
    // 拼接新的id，用以区别主通道
    String subscriberId = input.getId() + "_CallBack";
    MessageChannel callbackInput = (MessageChannel) input.clone();
    callbackInput.setId(subscriberId);
    callbackInput.setDestination(eventId);
    StreamMessageHandler handler = getCallbackStreamMessageHandler();
    callbackInput.setHandler(JSONSerializer.serialize(handler));
    return callbackInput;
  }
  /**
   * Unlike the callback variant, this method does not clone. The returned channel is the input
   * object itself: its id gets "_Notice" appended and its handler becomes
   * FailureCompensator.compensate in the consumer package. Build the callback channel first,
   * because one built afterwards from the same input would carry the id "a7_Notice_CallBack".
   */
  public MessageChannel toNoticeInputChannel(MessageChannel input) {
    // 拼接新的id，用以区别主通道
    String subscriberId = input.getId() + "_Notice";
    MessageChannel noticeInput = input;
    noticeInput.setId(subscriberId);
    StreamMessageHandler handler = getNoticeStreamMessageHandler();
    noticeInput.setHandler(JSONSerializer.serialize(handler));
    return noticeInput;
  }

  /**
   * Deserializes invokeInfo and wraps the handler's callee in a ClazzEventAction. Any exception
   * from deserializing or building the action gives null instead.
   */
  @JsonIgnore
  public ClazzEventAction getEventAction(){
    ClazzEventAction action = null;
    try {
      StreamMessageHandler handlerMessage = getEvnetEventHandler();
      action = new ClazzEventAction(handlerMessage.getCallee());
    } catch (Exception e) {
      action = null;
    }
    return action;
  }

  /**
   * Returns an action only when the handler has an error strategy whose mode is compensate, built
   * from that strategy's compensate target. A missing strategy, any other mode, or any exception
   * gives null.
   */
  @JsonIgnore
  public ClazzEventAction getActionErrorHandleStrategy(){
    ClazzEventAction action = null;
    try {
      StreamMessageHandler handlerMessage = getEvnetEventHandler();
      ErrorHandleStrategy errorHandleStrategy = handlerMessage.getStrategyOnError();
      if (errorHandleStrategy != null && errorHandleStrategy.getHandleMode() == ErrorHandleMode.compensate){
        action = new ClazzEventAction(errorHandleStrategy.getCompensate());
      }
    } catch (Exception e) {
      action = null;
    }
    return action;
  }

  @JsonIgnore
  public ClazzEventAction getActionCallbackInfo(){
    ClazzEventAction action = null;
    try {
      StreamMessageHandler handlerMessage = getEvnetEventHandler();
      CallBackHandler callBackHandler = handlerMessage.getCallBackHandler();
      if (callBackHandler != null){
        action = new ClazzEventAction(callBackHandler.getCallee());
      }
    } catch (Exception e) {
      action = null;
      e.printStackTrace();
    }
    return action;
  }

  /**
   * Same deserialization as getHandler, but it declares throws Exception. The three action getters
   * above call it and absorb its failures.
   */
  @JsonIgnore
  public StreamMessageHandler getEvnetEventHandler()throws Exception{
    return JSONSerializer.deserialize(this.invokeInfo, StreamMessageHandler.class);
  }
  @JsonIgnore
  private StreamMessageHandler  getStreamMessageHandler(String invokeInfo){
    StreamMessageHandler handler = new StreamMessageHandler();
    AssemblyCallee callee = new AssemblyCallee();
    callee.setPackageName("com.caldanor.edp.event.stream.consumer");
    callee.setClazzName("EventHandler");
    callee.setMethod("handleEvent");
    handler.setCallee(callee);
    return handler;
  }
  @JsonIgnore
  private StreamMessageHandler  getNoticeStreamMessageHandler(){
    StreamMessageHandler handler = new StreamMessageHandler();
    AssemblyCallee callee = new AssemblyCallee();
    callee.setPackageName("com.caldanor.edp.event.stream.consumer");
    callee.setClazzName("FailureCompensator");
    callee.setMethod("compensate");
    handler.setCallee(callee);
    return handler;
  }
  @JsonIgnore
  private StreamMessageHandler  getCallbackStreamMessageHandler(){
    StreamMessageHandler handler = new StreamMessageHandler();
    AssemblyCallee callee = new AssemblyCallee();
    callee.setPackageName("com.caldanor.edp.event.stream.producer");
    callee.setClazzName("EventCoordinator");
    callee.setMethod("receiveCallback");
    handler.setCallee(callee);
    return handler;
  }
  @JsonIgnore
  private ErrorHandleStrategy getErrorHandleStrategy(String invokeInfo) {
    ErrorHandleStrategy strategyOnError = null;
    ObjectMapper mapper = new ObjectMapper();
    try {
      JsonNode jsonNode = mapper.readTree(invokeInfo);
      if (jsonNode.path("strategyOnError") != null) {
        String info = jsonNode.path("strategyOnError").toString();
        strategyOnError = JSONSerializer.deserialize(info, ErrorHandleStrategy.class);
      }
      return strategyOnError;
    } catch (Exception e) {
      throw new RuntimeException("Failed to get strategyOnError", e);
    }
  }
  public String getId() {
    return this.id;
  }

  public String getApp() {
    return this.app;
  }

  public String getServiceUnit() {
    return this.serviceUnit;
  }

  public String getBizobj() {
    return this.bizobj;
  }

  public String getCode() {
    return this.code;
  }

  public String getName() {
    return this.name;
  }

  public String getDescription() {
    return this.description;
  }

  public String getInvokeInfo() {
    return this.invokeInfo;
  }

  public Integer getRetryTimes() {
    return this.retryTimes;
  }

  public Integer getRetryInterval() {
    return this.retryInterval;
  }

  public String getCreator() {
    return this.creator;
  }

  public OffsetDateTime getCreatedTime() {
    return this.createdTime;
  }

  public String getModifier() {
    return this.modifier;
  }

  public OffsetDateTime getLastModifiedTime() {
    return this.lastModifiedTime;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setApp(String app) {
    this.app = app;
  }

  public void setServiceUnit(String serviceUnit) {
    this.serviceUnit = serviceUnit;
  }

  public void setBizobj(String bizobj) {
    this.bizobj = bizobj;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setInvokeInfo(String invokeInfo) {
    this.invokeInfo = invokeInfo;
  }

  public void setRetryTimes(Integer retryTimes) {
    this.retryTimes = retryTimes;
  }

  public void setRetryInterval(Integer retryInterval) {
    this.retryInterval = retryInterval;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public void setCreatedTime(OffsetDateTime createdTime) {
    this.createdTime = createdTime;
  }

  public void setModifier(String modifier) {
    this.modifier = modifier;
  }

  public void setLastModifiedTime(OffsetDateTime lastModifiedTime) {
    this.lastModifiedTime = lastModifiedTime;
  }

  /**
   * Compares every persisted field through its getter, so null enum and flag fields compare as
   * their defaults. A null presetState equals SystemPreset, a null subscribed equals "1", and a
   * null temporality equals "0" or any string other than "1". Those getters write defaults back,
   * so calling equals can fill in a null presetState, type or acknowledgeMode on both objects.
   * Audit fields are compared too, so two subscribers that differ only in createdTime are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventSubscriber)) return false;
    final EventSubscriber other = (EventSubscriber) o;
    // canEqual lets a subclass that overrides it refuse equality with a plain EventSubscriber,
    // which keeps equals symmetric.
    if (!other.canEqual((Object) this)) return false;
    final Object this$id = this.getId();
    final Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    final Object this$app = this.getApp();
    final Object other$app = other.getApp();
    if (this$app == null ? other$app != null : !this$app.equals(other$app)) return false;
    final Object this$serviceUnit = this.getServiceUnit();
    final Object other$serviceUnit = other.getServiceUnit();
    if (this$serviceUnit == null ? other$serviceUnit != null : !this$serviceUnit.equals(other$serviceUnit))
      return false;
    final Object this$bizob = this.getBizobj();
    final Object other$bizob = other.getBizobj();
    if (this$bizob == null ? other$bizob != null : !this$bizob.equals(other$bizob)) return false;
    final Object this$code = this.getCode();
    final Object other$code = other.getCode();
    if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
    final Object this$name = this.getName();
    final Object other$name = other.getName();
    if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
    final Object this$description = this.getDescription();
    final Object other$description = other.getDescription();
    if (this$description == null ? other$description != null : !this$description.equals(other$description))
      return false;
    final Object this$invokeInfo = this.getInvokeInfo();
    final Object other$invokeInfo = other.getInvokeInfo();
    if (this$invokeInfo == null ? other$invokeInfo != null : !this$invokeInfo.equals(other$invokeInfo)) return false;
    if (this.getTemporality() != other.getTemporality()) return false;
    final Object this$retryTimes = this.getRetryTimes();
    final Object other$retryTimes = other.getRetryTimes();
    if (this$retryTimes == null ? other$retryTimes != null : !this$retryTimes.equals(other$retryTimes)) return false;
    final Object this$retryInterval = this.getRetryInterval();
    final Object other$retryInterval = other.getRetryInterval();
    if (this$retryInterval == null ? other$retryInterval != null : !this$retryInterval.equals(other$retryInterval))
      return false;
    final Object this$presetState = this.getPresetState();
    final Object other$presetState = other.getPresetState();
    if (this$presetState == null ? other$presetState != null : !this$presetState.equals(other$presetState))
      return false;
    final Object this$type = this.getType();
    final Object other$type = other.getType();
    if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
    if (this.getSubscribed() != other.getSubscribed()) return false;
    final Object this$acknowledgeMode = this.getAcknowledgeMode();
    final Object other$acknowledgeMode = other.getAcknowledgeMode();
    if (this$acknowledgeMode == null ? other$acknowledgeMode != null : !this$acknowledgeMode.equals(other$acknowledgeMode))
      return false;
    final Object this$creator = this.getCreator();
    final Object other$creator = other.getCreator();
    if (this$creator == null ? other$creator != null : !this$creator.equals(other$creator)) return false;
    final Object this$createdTime = this.getCreatedTime();
    final Object other$createdTime = other.getCreatedTime();
    if (this$createdTime == null ? other$createdTime != null : !this$createdTime.equals(other$createdTime))
      return false;
    final Object this$modifier = this.getModifier();
    final Object other$modifier = other.getModifier();
    if (this$modifier == null ? other$modifier != null : !this$modifier.equals(other$modifier)) return false;
    final Object this$lastModifiedTime = this.getLastModifiedTime();
    final Object other$lastModifiedTime = other.getLastModifiedTime();
    if (this$lastModifiedTime == null ? other$lastModifiedTime != null : !this$lastModifiedTime.equals(other$lastModifiedTime))
      return false;
    return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof EventSubscriber;
  }

  /**
   * Mirrors equals field by field through the same getters, so objects that are equal also hash
   * alike. Each step multiplies by 59 and adds the field's hash: 43 for null, and 79 for a true
   * flag or 97 for a false one. Example: a null id gives 1*59+43 = 102 before app is mixed in.
   */
  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    final Object $app = this.getApp();
    result = result * PRIME + ($app == null ? 43 : $app.hashCode());
    final Object $serviceUnit = this.getServiceUnit();
    result = result * PRIME + ($serviceUnit == null ? 43 : $serviceUnit.hashCode());
    final Object $bizob = this.getBizobj();
    result = result * PRIME + ($bizob == null ? 43 : $bizob.hashCode());
    final Object $code = this.getCode();
    result = result * PRIME + ($code == null ? 43 : $code.hashCode());
    final Object $name = this.getName();
    result = result * PRIME + ($name == null ? 43 : $name.hashCode());
    final Object $description = this.getDescription();
    result = result * PRIME + ($description == null ? 43 : $description.hashCode());
    final Object $invokeInfo = this.getInvokeInfo();
    result = result * PRIME + ($invokeInfo == null ? 43 : $invokeInfo.hashCode());
    result = result * PRIME + (this.getTemporality() ? 79 : 97);
    final Object $retryTimes = this.getRetryTimes();
    result = result * PRIME + ($retryTimes == null ? 43 : $retryTimes.hashCode());
    final Object $retryInterval = this.getRetryInterval();
    result = result * PRIME + ($retryInterval == null ? 43 : $retryInterval.hashCode());
    final Object $presetState = this.getPresetState();
    result = result * PRIME + ($presetState == null ? 43 : $presetState.hashCode());
    final Object $type = this.getType();
    result = result * PRIME + ($type == null ? 43 : $type.hashCode());
    result = result * PRIME + (this.getSubscribed() ? 79 : 97);
    final Object $acknowledgeMode = this.getAcknowledgeMode();
    result = result * PRIME + ($acknowledgeMode == null ? 43 : $acknowledgeMode.hashCode());
    final Object $creator = this.getCreator();
    result = result * PRIME + ($creator == null ? 43 : $creator.hashCode());
    final Object $createdTime = this.getCreatedTime();
    result = result * PRIME + ($createdTime == null ? 43 : $createdTime.hashCode());
    final Object $modifier = this.getModifier();
    result = result * PRIME + ($modifier == null ? 43 : $modifier.hashCode());
    final Object $lastModifiedTime = this.getLastModifiedTime();
    result = result * PRIME + ($lastModifiedTime == null ? 43 : $lastModifiedTime.hashCode());
    return result;
  }

  /**
   * Prints values from the getters, not the raw columns, so flags appear as true or false and null
   * enums appear as their defaults. invokeInfo is printed in full.
   */
  @Override
  public String toString() {
    return "EventSubscriber(id=" + this.getId() + ", app=" + this.getApp() + ", serviceUnit=" + this.getServiceUnit() + ", bizobj=" + this.getBizobj() + ", code=" + this.getCode() + ", name=" + this.getName() + ", description=" + this.getDescription() + ", invokeInfo=" + this.getInvokeInfo() + ", temporality=" + this.getTemporality() + ", retryTimes=" + this.getRetryTimes() + ", retryInterval=" + this.getRetryInterval() + ", presetState=" + this.getPresetState() + ", type=" + this.getType() + ", subscribed=" + this.getSubscribed() + ", acknowledgeMode=" + this.getAcknowledgeMode() + ", creator=" + this.getCreator() + ", createdTime=" + this.getCreatedTime() + ", modifier=" + this.getModifier() + ", lastModifiedTime=" + this.getLastModifiedTime() + ")";
  }
}
