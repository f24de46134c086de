/*
 * Holds the settings of one step (identity, order, step type, source and target model ids, name
 * and execution strategy) plus four ordered lists of ServiceComponent entries keyed DoBefore,
 * CustomComponents, DoAfter and ConvertAfter. A step can be filled in two ways: by Jackson data
 * binding through the annotated fields and setters, or by the JsonNode constructor, which reads
 * the same keys by hand. equals, hashCode and toString each read every field through the getters.
 * Two steps therefore match only when every scalar matches and every list holds equal components
 * in the same order.
 */
package com.caldanor.edp.dataie.entity.commonstep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;

import java.util.ArrayList;
import java.util.List;

public class CommonStep {
    /// <summary>
    /// 步骤Id
    /// </summary>
	@JsonProperty("StepID")
	private String stepId;
    /// <summary>
    /// 排序号
    /// </summary>
	@JsonProperty("StortOrder")
	private int stortOrder;
    /// <summary>
    /// 步骤类型
    /// </summary>
	@JsonProperty("StepType")
	private IEStepType stepType;
    /// <summary>
    /// 源模型
    /// </summary>
	@JsonProperty("SrcModelId")
	private String srcModelId;
    /// <summary>
    /// 目标对象
    /// </summary>
	@JsonProperty("TarModelId")
	private String tarModelId;
    /// <summary>
    /// 步骤名称
    /// </summary>
	@JsonProperty("StepName")
	private String stepName;
    /// <summary>
    /// 执行策略
    /// </summary>
	@JsonProperty("ExecuteMode")
	private ExecuteStrategy executeMode;
    /// <summary>
    /// 转换前服务构件
    /// </summary>
	@JsonProperty("DoBefore")
	private List<ServiceComponent> doBefore;

    /// <summary>
    /// 步骤自定义服务构件
    /// </summary>
	@JsonProperty("CustomComponents")
	private List<ServiceComponent> customComponents;

    /// <summary>
    /// 执行后服务构件
    /// </summary>
	@JsonProperty("DoAfter")
	private List<ServiceComponent> doAfter;

    /// <summary>
    /// 转换后服务构件
    /// </summary>
	@JsonProperty("ConvertAfter")
	private List<ServiceComponent> convertAfter;

	/**
	 * No-argument constructor for data binding; every field starts as null or 0, including the
	 * four lists, so code using this constructor must allow for null lists, unlike after the
	 * JsonNode constructor.
	 */
	public CommonStep(){

	}
	/**
	 * Reads a step from a parsed node using path, which never returns null: a missing key gives a
	 * missing node, so absent text fields become empty text and absent numbers become 0 rather
	 * than null.
	 */
	public CommonStep(JsonNode jsonNode){
		this.stepId = jsonNode.path("StepID").asText();
		this.stortOrder = jsonNode.path("StortOrder").asInt();
		// The integer goes through IEStepType.forValue; an absent StepType is passed in as 0.
		this.stepType = IEStepType.forValue(jsonNode.path("StepType").asInt());
		this.srcModelId = jsonNode.path("SrcModelId").asText();
		this.tarModelId = jsonNode.path("TarModelId").asText();
		this.stepName = jsonNode.path("StepName").asText();
		// Each list is created before its loop, so after this constructor the four lists are never
		// null, only possibly empty.
		this.doBefore = new ArrayList<>();
		JsonNode doBeforeJson = jsonNode.path("DoBefore");
		// A missing or empty node has size 0, which skips the loop; otherwise each entry becomes
		// one ServiceComponent in array order, e.g. a three-item DoBefore array gives a three-item
		// list in the same order.
		if (doBeforeJson != null && doBeforeJson.toString().isEmpty() == false && doBeforeJson.size() > 0){
			for(int i=0;i < doBeforeJson.size();i++){
				this.doBefore.add(new ServiceComponent(doBeforeJson.get(i)));
			}
		}
		// ExecuteStrategy.forValue maps 0 to Default and 1 to Comp and returns null for any other
		// number; a missing ExecuteMode reads as 0 and so becomes Default.
		this.executeMode = ExecuteStrategy.forValue(jsonNode.path("ExecuteMode").asInt());
		this.customComponents = new ArrayList<>();
		JsonNode customCompJson = jsonNode.path("CustomComponents");
		// Same size guard and per-entry conversion as for DoBefore.
		if (customCompJson != null && customCompJson.toString().isEmpty() == false && customCompJson.size() > 0){
			for(int i=0;i < customCompJson.size();i++){
				this.customComponents.add(new ServiceComponent(customCompJson.get(i)));
			}
		}
		this.doAfter = new ArrayList<>();
		JsonNode doAfterJson = jsonNode.path("DoAfter");
		if (doAfterJson != null && doAfterJson.toString().isEmpty() == false && doAfterJson.size() > 0){
			for(int i=0;i < doAfterJson.size();i++){
				this.doAfter.add(new ServiceComponent(doAfterJson.get(i)));
			}
		}
		this.convertAfter = new ArrayList<>();
		JsonNode convertAfterJson = jsonNode.path("ConvertAfter");
		if (convertAfterJson != null && convertAfterJson.toString().isEmpty() == false && convertAfterJson.size() > 0){
			for(int i=0;i < convertAfterJson.size();i++){
				this.convertAfter.add(new ServiceComponent(convertAfterJson.get(i)));
			}
		}
	}

	public String getStepId() {
		return stepId;
	}

	public int getStortOrder() {
		return stortOrder;
	}

	public IEStepType getStepType() {
		return stepType;
	}

	public String getSrcModelId() {
		return srcModelId;
	}

	public String getTarModelId() {
		return tarModelId;
	}

	public String getStepName() {
		return stepName;
	}

	public ExecuteStrategy getExecuteMode() {
		return executeMode;
	}

	/**
	 * The list getters return the stored list itself, so changes a caller makes to it change this
	 * step, its equality and its hash.
	 */
	public List<ServiceComponent> getDoBefore() {
		return doBefore;
	}

	public List<ServiceComponent> getCustomComponents(){return customComponents;}

	public List<ServiceComponent> getDoAfter(){return doAfter;}

	public List<ServiceComponent> getConvertAfter(){return convertAfter;}

	/**
	 * Setter annotations repeat the field keys so binding writes through the same JSON names the
	 * JsonNode constructor reads, including the spelling StortOrder.
	 */
	@JsonProperty("StepID")
	public void setStepId(String stepId) {
		this.stepId = stepId;
	}

	@JsonProperty("StortOrder")
	public void setStortOrder(int stortOrder) {
		this.stortOrder = stortOrder;
	}

	@JsonProperty("StepType")
	public void setStepType(IEStepType stepType) {
		this.stepType = stepType;
	}

	@JsonProperty("SrcModelId")
	public void setSrcModelId(String srcModelId) {
		this.srcModelId = srcModelId;
	}

	@JsonProperty("TarModelId")
	public void setTarModelId(String tarModelId) {
		this.tarModelId = tarModelId;
	}

	@JsonProperty("StepName")
	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	@JsonProperty("ExecuteMode")
	public void setExecuteMode(ExecuteStrategy executeMode) {
		this.executeMode = executeMode;
	}

	/**
	 * The list setters keep the caller's list reference without copying, and passing null leaves
	 * the list null.
	 */
	@JsonProperty("DoBefore")
	public void setDoBefore(List<ServiceComponent> doBefore) {
		this.doBefore = doBefore;
	}

	@JsonProperty("CustomComponents")
	public void setCustomComponents(List<ServiceComponent> customComponents) {
		this.customComponents = customComponents;
	}

	@JsonProperty("DoAfter")
	public void setDoAfter(List<ServiceComponent> doAfter) {
		this.doAfter = doAfter;
	}

	@JsonProperty("ConvertAfter")
	public void setConvertAfter(List<ServiceComponent> convertAfter) {
		this.convertAfter = convertAfter;
	}

	/**
	 * Compares fields in declaration order and stops at the first difference; null matches only
	 * null, and lists compare element by element in order, so the same components in another order
	 * make two steps unequal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof CommonStep)) return false;
		final CommonStep other = (CommonStep) o;
		// canEqual lets a subclass that overrides it refuse equality with a plain CommonStep,
		// keeping the comparison symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$stepId = this.getStepId();
		final Object other$stepId = other.getStepId();
		if (this$stepId == null ? other$stepId != null : !this$stepId.equals(other$stepId)) return false;
		if (this.getStortOrder() != other.getStortOrder()) return false;
		final Object this$stepType = this.getStepType();
		final Object other$stepType = other.getStepType();
		if (this$stepType == null ? other$stepType != null : !this$stepType.equals(other$stepType)) return false;
		final Object this$srcModelId = this.getSrcModelId();
		final Object other$srcModelId = other.getSrcModelId();
		if (this$srcModelId == null ? other$srcModelId != null : !this$srcModelId.equals(other$srcModelId))
			return false;
		final Object this$tarModelId = this.getTarModelId();
		final Object other$tarModelId = other.getTarModelId();
		if (this$tarModelId == null ? other$tarModelId != null : !this$tarModelId.equals(other$tarModelId))
			return false;
		final Object this$stepName = this.getStepName();
		final Object other$stepName = other.getStepName();
		if (this$stepName == null ? other$stepName != null : !this$stepName.equals(other$stepName)) return false;
		final Object this$executeMode = this.getExecuteMode();
		final Object other$executeMode = other.getExecuteMode();
		if (this$executeMode == null ? other$executeMode != null : !this$executeMode.equals(other$executeMode))
			return false;
		final Object this$doBefore = this.getDoBefore();
		final Object other$doBefore = other.getDoBefore();
		if (this$doBefore == null ? other$doBefore != null : !this$doBefore.equals(other$doBefore)) return false;
		final Object this$customComponents = this.getCustomComponents();
		final Object other$customComponents = other.getCustomComponents();
		if (this$customComponents == null ? other$customComponents != null : !this$customComponents.equals(other$customComponents))
			return false;
		final Object this$doAfter = this.getDoAfter();
		final Object other$doAfter = other.getDoAfter();
		if (this$doAfter == null ? other$doAfter != null : !this$doAfter.equals(other$doAfter)) return false;
		final Object this$convertAfter = this.getConvertAfter();
		final Object other$convertAfter = other.getConvertAfter();
		if (this$convertAfter == null ? other$convertAfter != null : !this$convertAfter.equals(other$convertAfter))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof CommonStep;
	}

	/**
	 * Folds each field into the result with multiplier 59, adding 43 for a null field; e.g. with a
	 * null stepId and stortOrder 0 the result is 1*59+43 = 102 after the first field and 102*59+0
	 * = 6018 after the second. It reads the same fields as equals, so equal steps hash equally.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $stepId = this.getStepId();
		result = result * PRIME + ($stepId == null ? 43 : $stepId.hashCode());
		result = result * PRIME + this.getStortOrder();
		final Object $stepType = this.getStepType();
		result = result * PRIME + ($stepType == null ? 43 : $stepType.hashCode());
		final Object $srcModelId = this.getSrcModelId();
		result = result * PRIME + ($srcModelId == null ? 43 : $srcModelId.hashCode());
		final Object $tarModelId = this.getTarModelId();
		result = result * PRIME + ($tarModelId == null ? 43 : $tarModelId.hashCode());
		final Object $stepName = this.getStepName();
		result = result * PRIME + ($stepName == null ? 43 : $stepName.hashCode());
		final Object $executeMode = this.getExecuteMode();
		result = result * PRIME + ($executeMode == null ? 43 : $executeMode.hashCode());
		final Object $doBefore = this.getDoBefore();
		result = result * PRIME + ($doBefore == null ? 43 : $doBefore.hashCode());
		final Object $customComponents = this.getCustomComponents();
		result = result * PRIME + ($customComponents == null ? 43 : $customComponents.hashCode());
		final Object $doAfter = this.getDoAfter();
		result = result * PRIME + ($doAfter == null ? 43 : $doAfter.hashCode());
		final Object $convertAfter = this.getConvertAfter();
		result = result * PRIME + ($convertAfter == null ? 43 : $convertAfter.hashCode());
		return result;
	}

	/**
	 * Built from the getters, so list contents appear through each list's own toString.
	 */
	@Override
	public String toString() {
		return "CommonStep(stepId=" + this.getStepId() + ", stortOrder=" + this.getStortOrder() + ", stepType=" + this.getStepType() + ", srcModelId=" + this.getSrcModelId() + ", tarModelId=" + this.getTarModelId() + ", stepName=" + this.getStepName() + ", executeMode=" + this.getExecuteMode() + ", doBefore=" + this.getDoBefore() + ", customComponents=" + this.getCustomComponents() + ", doAfter=" + this.getDoAfter() + ", convertAfter=" + this.getConvertAfter() + ")";
	}

}
