/*
 * Persists a business event in table gspstreamevent: its owning app and service unit, code and
 * name, retry settings, audit fields and a JSON description of its callback handler. Boolean flags
 * are kept as "1"/"0" strings behind boolean accessors, and presetState and isolation receive
 * defaults lazily the first time they are read, isolation depending on how many tenants exist. The
 * event id doubles as the id and destination of its output message channel, and the callback and
 * notice channels are derived from that channel by suffixing the id. Success and failure actions
 * are rebuilt on each call by parsing callbackInfo, and those two getters turn failures into null.
 * equals, hashCode and toString cover every field.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.common.entity.CallBackHandler;
import com.caldanor.edp.stream.common.entity.Isolation;
import com.caldanor.edp.stream.common.entity.StreamMessageHandler;
import com.caldanor.edp.stream.common.utils.CommonUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.tenancy.api.entity.Tenant;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "gspstreamevent")
public class BizEvent implements Serializable, Cloneable {
  /**
   * Primary key; the short constructor fills it with a random UUID, the long one takes it from the
   * caller, and it also becomes the output channel id and destination.
   */
  @Id
  private String id;
  private String app;
  /**
   * Owning service unit; the short constructor reads it from the current CAF context.
   */
  private String serviceUnit;
  private String bizobj;
  private String code;
  private String name;
  private String description;
  /**
   * Stored as the string "1" or "0" and exposed only through boolean accessors; temporality and
   * isLog below follow the same rule.
   */
  private String requireCallback;
  /**
   * JSON form of a StreamMessageHandler, written by setHandler and parsed back by getHandler;
   * declared as a text column so long handler descriptions fit.
   */
  @Column(columnDefinition = "text")
  private String callbackInfo;
  private BizEventType type;
  private String temporality;
  private String isLog;
  /**
   * Retry count and interval are nullable wrappers; nothing in this class supplies a default when
   * they are unset.
   */
  private Integer retryTimes;
  private Integer retryInterval;
  private PresetState presetState;

  /**
   * Lazily defaults to SystemPreset and writes it back to the field, so the entity itself changes
   * on a read, including the reads made by equals, hashCode and toString.
   */
  public PresetState getPresetState() {
    if (presetState == null) {
      this.presetState = PresetState.SystemPreset;
    }
    return presetState;
  }

  public void setPresetState(PresetState presetState) {
    this.presetState = presetState;
  }

  /**
   * When unset, picks TENANT if judgeTenants finds more than one tenant and DEFAULT otherwise,
   * then stores the choice so the tenant lookup is not repeated; e.g. two tenants give TENANT,
   * while one tenant or a failed lookup gives DEFAULT.
   */
  public Isolation getIsolation() {
    if (isolation == null) {
      if (judgeTenants()) {
        this.isolation = Isolation.TENANT;
      } else {
        this.isolation = Isolation.DEFAULT;
      }
    }
    return isolation;
  }

  public void setIsolation(Isolation isolation) {
    this.isolation = isolation;
  }

  private Isolation isolation;

  /**
   * Audit fields; both constructors set them from the current CAF context, and nothing in this
   * class refreshes modifier or lastModifiedTime afterwards.
   */
  private String creator;
  private OffsetDateTime createdTime;
  private String modifier;
  private OffsetDateTime lastModifiedTime;

  public BizEvent() {
  }

  /**
   * Creates a new event with a random UUID id and takes the service unit, creator, modifier and
   * both timestamps from CAFContext.current, so it needs an active context; name, type, flags and
   * retry settings stay unset.
   */
  public BizEvent(String app, String code, String description, String bizobj) {
    this.id = UUID.randomUUID().toString();
    this.serviceUnit = CAFContext.current.getCurrentSU();
    this.app = app;
    this.code = code;
    this.description = description;
    this.bizobj = bizobj;
    this.creator = CAFContext.current.getUserId();
    this.createdTime = CAFContext.current.getCurrentDateTime();
    this.modifier = CAFContext.current.getUserId();
    this.lastModifiedTime = CAFContext.current.getCurrentDateTime();
  }

  /**
   * Takes id and service unit from the caller instead, but still stamps the audit fields from the
   * current context; bizobj, type, callback info and the string flags stay null.
   */
  public BizEvent(String id, String app, String serviceUnit, String code, String name, String description, Integer retryTimes,
                  Integer retryInterval, PresetState presetState, Isolation isolation) {
    this.id = id;
    this.app = app;
    this.serviceUnit = serviceUnit;
    this.code = code;
    this.name = name;
    this.description = description;
    this.retryTimes = retryTimes;
    this.retryInterval = retryInterval;
    this.presetState = presetState;
    this.isolation = isolation;
    this.creator = CAFContext.current.getUserId();
    this.createdTime = CAFContext.current.getCurrentDateTime();
    this.modifier = CAFContext.current.getUserId();
    this.lastModifiedTime = CAFContext.current.getCurrentDateTime();
  }

  /**
   * Only the exact string "1" yields true; null, "0" or any other stored text reads as false.
   */
  public boolean getRequireCallback() {

    if (this.requireCallback != null && this.requireCallback.equals("1")) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * Always writes "1" or "0", never null, so after any setter call the column holds an explicit
   * value.
   */
  public void setRequireCallback(boolean requireCallback) {
    if (requireCallback) {
      this.requireCallback = "1";
    } else {
      this.requireCallback = "0";
    }
  }

  public boolean getTemporality() {

    if (this.temporality != null && this.temporality.equals("1")) {
      return true;
    }
    return false;
  }

  public void setTemporality(boolean temporality) {
    if (temporality) {
      this.temporality = "1";
    } else {
      this.temporality = "0";
    }
  }

  public boolean getIsLog() {
    if (this.isLog != null && this.isLog.equals("1")) {
      return true;
    }
    return false;
  }

  public void setIsLog(boolean isLog) {
    if (isLog) {
      this.isLog = "1";
    } else {
      this.isLog = "0";
    }
  }

  /**
   * Builds the output message channel for this event, using the event id as both channel id and
   * destination with direction "output"; its timestamps come from new Date() rather than the
   * context clock.
   */
  public MessageChannel toOutputChannel() {
    MessageChannel output = new MessageChannel();
    output.setId(this.id);
    output.setDirection("output");
    output.setDestination(this.id);
    output.setIsolation(this.isolation);
    output.setServiceUnit(this.serviceUnit);
    output.setCreator(CAFContext.current.getUserId());
    output.setCreatedTime(new Date());
    output.setLastModifier(CAFContext.current.getUserId());
    output.setLastModifiedTime(new Date());
    return output;
  }

  /**
   * Derives the callback channel from the given output channel rather than from this event: a
   * clone whose id and destination gain the suffix "_CallBack", e.g. output id "e1" gives
   * "e1_CallBack"; this method does not modify the argument.
   */
  public MessageChannel toCallBackOutputChannel(MessageChannel output) throws Exception {
    MessageChannel callbackoutput = (MessageChannel) output.clone();
    String id = output.getId() + "_CallBack";
    callbackoutput.setId(id);
    callbackoutput.setDestination(id);

    return callbackoutput;
  }

  /**
   * Same derivation with the suffix "_Notice", e.g. "e1" becomes "e1_Notice".
   */
  public MessageChannel toNoticeOutputChannel(MessageChannel output) throws Exception {
    MessageChannel noticeoutput = (MessageChannel) output.clone();
    String id = output.getId() + "_Notice";
    noticeoutput.setId(id);
    noticeoutput.setDestination(id);
    return noticeoutput;
  }

  /**
   * Stores the handler as JSON in callbackInfo; getHandler parses it back, so the handler lives
   * only in that string.
   */
  public void setHandler(StreamMessageHandler streamMessageHandler) {
    this.setCallbackInfo(JSONSerializer.serialize(streamMessageHandler));
  }

  /**
   * JsonIgnore on this and the two action getters keeps these derived values out of Jackson
   * output, where they would duplicate callbackInfo.
   */
  @JsonIgnore
  public StreamMessageHandler getHandler() {
    return JSONSerializer.deserialize(this.callbackInfo, StreamMessageHandler.class);
  }

  /**
   * Builds the success action from the handler's callee; any exception, including the
   * NullPointerException raised when getHandler returns null, is swallowed and null returned.
   */
  @JsonIgnore
  public ClazzEventAction getAfterSuccess() {
    ClazzEventAction successAction = null;
    try {
      StreamMessageHandler handlerMessage = getHandler();
      successAction = new ClazzEventAction(handlerMessage.getCallee());
    } catch (Exception ex) {
      successAction = null;
    }
    return successAction;
  }

  /**
   * Unlike getAfterSuccess, this checks for a missing handler or a missing CallBackHandler
   * explicitly; either case, or any exception, yields null.
   */
  @JsonIgnore
  public ClazzEventAction getAfterFailed() {
    ClazzEventAction failedAction = null;
    try {
      StreamMessageHandler handlerMessage = getHandler();
      if (handlerMessage != null) {
        CallBackHandler callbackHandler = handlerMessage.getCallBackHandler();
        if (callbackHandler != null) {
          failedAction = new ClazzEventAction(callbackHandler.getCallee());
        }
      }

    } catch (Exception ex) {
      failedAction = null;
    }
    return failedAction;
  }

  /**
   * True only when the tenant list has more than one entry; a null list, zero or one tenant, or
   * any exception from the lookup gives false.
   */
  public boolean judgeTenants() {
    boolean flag = false;
    try {
      List<Tenant> tenants = CommonUtil.getAllTenant(CommonUtil.getLanguage());
      if (tenants != null && tenants.size() > 1) {
        flag = true;
      }
    } catch (Exception ex) {
      flag = false;
    }
    return flag;
  }

  /**
   * Shallow copy through Object.clone, allowed because the class implements Cloneable; field
   * values are shared, not duplicated.
   */
  protected Object clone() throws CloneNotSupportedException {
    return (BizEvent) super.clone();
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

  public String getCallbackInfo() {
    return this.callbackInfo;
  }

  public BizEventType getType() {
    return this.type;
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

  public void setCallbackInfo(String callbackInfo) {
    this.callbackInfo = callbackInfo;
  }

  public void setType(BizEventType type) {
    this.type = type;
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
   * Compares every persisted field, reading the flags through their boolean getters, so a stored
   * null and "0" count as equal. Because it calls getPresetState and getIsolation, comparing two
   * events can fill in their defaults and trigger a tenant lookup on either object.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof BizEvent)) {
      return false;
    } else {
      BizEvent other = (BizEvent) o;
      // canEqual lets a subclass that overrides it refuse equality with a plain BizEvent, keeping
      // equals symmetric.
      if (!other.canEqual(this)) {
        return false;
      } else {
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null) {
          if (other$id != null) {
            return false;
          }
        } else if (!this$id.equals(other$id)) {
          return false;
        }

        Object this$app = this.getApp();
        Object other$app = other.getApp();
        if (this$app == null) {
          if (other$app != null) {
            return false;
          }
        } else if (!this$app.equals(other$app)) {
          return false;
        }

        // Labelled blocks: break skips the trailing return false when both values are null or
        // equal, so reaching that return means they differ.
        serviceUnitChecked:
        {
          Object this$serviceUnit = this.getServiceUnit();
          Object other$serviceUnit = other.getServiceUnit();
          if (this$serviceUnit == null) {
            if (other$serviceUnit == null) {
              break serviceUnitChecked;
            }
          } else if (this$serviceUnit.equals(other$serviceUnit)) {
            break serviceUnitChecked;
          }

          return false;
        }

        Object this$bizobj = this.getBizobj();
        Object other$bizobj = other.getBizobj();
        if (this$bizobj == null) {
          if (other$bizobj != null) {
            return false;
          }
        } else if (!this$bizobj.equals(other$bizobj)) {
          return false;
        }

        Object this$code = this.getCode();
        Object other$code = other.getCode();
        if (this$code == null) {
          if (other$code != null) {
            return false;
          }
        } else if (!this$code.equals(other$code)) {
          return false;
        }

        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null) {
          if (other$name != null) {
            return false;
          }
        } else if (!this$name.equals(other$name)) {
          return false;
        }

        descriptionChecked:
        {
          Object this$description = this.getDescription();
          Object other$description = other.getDescription();
          if (this$description == null) {
            if (other$description == null) {
              break descriptionChecked;
            }
          } else if (this$description.equals(other$description)) {
            break descriptionChecked;
          }

          return false;
        }

        if (this.getRequireCallback() != other.getRequireCallback()) {
          return false;
        } else {
          Object this$callbackInfo = this.getCallbackInfo();
          Object other$callbackInfo = other.getCallbackInfo();
          if (this$callbackInfo == null) {
            if (other$callbackInfo != null) {
              return false;
            }
          } else if (!this$callbackInfo.equals(other$callbackInfo)) {
            return false;
          }

          typeChecked:
          {
            Object this$type = this.getType();
            Object other$type = other.getType();
            if (this$type == null) {
              if (other$type == null) {
                break typeChecked;
              }
            } else if (this$type.equals(other$type)) {
              break typeChecked;
            }

            return false;
          }

          if (this.getTemporality() != other.getTemporality()) {
            return false;
          } else if (this.getIsLog() != other.getIsLog()) {
            return false;
          } else {
            retryTimesChecked:
            {
              Object this$retryTimes = this.getRetryTimes();
              Object other$retryTimes = other.getRetryTimes();
              if (this$retryTimes == null) {
                if (other$retryTimes == null) {
                  break retryTimesChecked;
                }
              } else if (this$retryTimes.equals(other$retryTimes)) {
                break retryTimesChecked;
              }

              return false;
            }

            retryIntervalChecked:
            {
              Object this$retryInterval = this.getRetryInterval();
              Object other$retryInterval = other.getRetryInterval();
              if (this$retryInterval == null) {
                if (other$retryInterval == null) {
                  break retryIntervalChecked;
                }
              } else if (this$retryInterval.equals(other$retryInterval)) {
                break retryIntervalChecked;
              }

              return false;
            }

            Object this$presetState = this.getPresetState();
            Object other$presetState = other.getPresetState();
            if (this$presetState == null) {
              if (other$presetState != null) {
                return false;
              }
            } else if (!this$presetState.equals(other$presetState)) {
              return false;
            }

            isolationChecked:
            {
              Object this$isolation = this.getIsolation();
              Object other$isolation = other.getIsolation();
              if (this$isolation == null) {
                if (other$isolation == null) {
                  break isolationChecked;
                }
              } else if (this$isolation.equals(other$isolation)) {
                break isolationChecked;
              }

              return false;
            }

            creatorChecked:
            {
              Object this$creator = this.getCreator();
              Object other$creator = other.getCreator();
              if (this$creator == null) {
                if (other$creator == null) {
                  break creatorChecked;
                }
              } else if (this$creator.equals(other$creator)) {
                break creatorChecked;
              }

              return false;
            }

            createdTimeChecked:
            {
              Object this$createdTime = this.getCreatedTime();
              Object other$createdTime = other.getCreatedTime();
              if (this$createdTime == null) {
                if (other$createdTime == null) {
                  break createdTimeChecked;
                }
              } else if (this$createdTime.equals(other$createdTime)) {
                break createdTimeChecked;
              }

              return false;
            }

            Object this$modifier = this.getModifier();
            Object other$modifier = other.getModifier();
            if (this$modifier == null) {
              if (other$modifier != null) {
                return false;
              }
            } else if (!this$modifier.equals(other$modifier)) {
              return false;
            }

            Object this$lastModifiedTime = this.getLastModifiedTime();
            Object other$lastModifiedTime = other.getLastModifiedTime();
            if (this$lastModifiedTime == null) {
              if (other$lastModifiedTime != null) {
                return false;
              }
            } else if (!this$lastModifiedTime.equals(other$lastModifiedTime)) {
              return false;
            }

            return true;
          }
        }
      }
    }
  }

  protected boolean canEqual(Object other) {
    return other instanceof BizEvent;
  }

  /**
   * Mixes the same fields as equals with multiplier 59, using 43 for null and 79 or 97 for true or
   * false, so equal events hash alike. For example, a null id makes the first step 1 * 59 + 43 =
   * 102. Later steps may overflow int and wrap. Like equals, it may fill in presetState and
   * isolation.
   */
  public int hashCode() {
    int PRIME = 59;
    int result = 1;
    Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    Object $app = this.getApp();
    result = result * PRIME + ($app == null ? 43 : $app.hashCode());
    Object $serviceUnit = this.getServiceUnit();
    result = result * PRIME + ($serviceUnit == null ? 43 : $serviceUnit.hashCode());
    Object $bizobj = this.getBizobj();
    result = result * PRIME + ($bizobj == null ? 43 : $bizobj.hashCode());
    Object $code = this.getCode();
    result = result * PRIME + ($code == null ? 43 : $code.hashCode());
    Object $name = this.getName();
    result = result * PRIME + ($name == null ? 43 : $name.hashCode());
    Object $description = this.getDescription();
    result = result * PRIME + ($description == null ? 43 : $description.hashCode());
    result = result * PRIME + (this.getRequireCallback() ? 79 : 97);
    Object $callbackInfo = this.getCallbackInfo();
    result = result * PRIME + ($callbackInfo == null ? 43 : $callbackInfo.hashCode());
    Object $type = this.getType();
    result = result * PRIME + ($type == null ? 43 : $type.hashCode());
    result = result * PRIME + (this.getTemporality() ? 79 : 97);
    result = result * PRIME + (this.getIsLog() ? 79 : 97);
    Object $retryTimes = this.getRetryTimes();
    result = result * PRIME + ($retryTimes == null ? 43 : $retryTimes.hashCode());
    Object $retryInterval = this.getRetryInterval();
    result = result * PRIME + ($retryInterval == null ? 43 : $retryInterval.hashCode());
    Object $presetState = this.getPresetState();
    result = result * PRIME + ($presetState == null ? 43 : $presetState.hashCode());
    Object $isolation = this.getIsolation();
    result = result * PRIME + ($isolation == null ? 43 : $isolation.hashCode());
    Object $creator = this.getCreator();
    result = result * PRIME + ($creator == null ? 43 : $creator.hashCode());
    Object $createdTime = this.getCreatedTime();
    result = result * PRIME + ($createdTime == null ? 43 : $createdTime.hashCode());
    Object $modifier = this.getModifier();
    result = result * PRIME + ($modifier == null ? 43 : $modifier.hashCode());
    Object $lastModifiedTime = this.getLastModifiedTime();
    result = result * PRIME + ($lastModifiedTime == null ? 43 : $lastModifiedTime.hashCode());
    return result;
  }

  /**
   * Built from the getters, so printing an event also applies the presetState and isolation
   * defaults.
   */
  public String toString() {
    return "BizEvent(id=" + this.getId() + ", app=" + this.getApp() + ", serviceUnit=" + this.getServiceUnit() + ", bizobj=" + this.getBizobj() + ", code=" + this.getCode() + ", name=" + this.getName() + ", description=" + this.getDescription() + ", requireCallback=" + this.getRequireCallback() + ", callbackInfo=" + this.getCallbackInfo() + ", type=" + this.getType() + ", temporality=" + this.getTemporality() + ", isLog=" + this.getIsLog() + ", retryTimes=" + this.getRetryTimes() + ", retryInterval=" + this.getRetryInterval() + ", presetState=" + this.getPresetState() + ", isolation=" + this.getIsolation() + ", creator=" + this.getCreator() + ", createdTime=" + this.getCreatedTime() + ", modifier=" + this.getModifier() + ", lastModifiedTime=" + this.getLastModifiedTime() + ")";
  }
}
