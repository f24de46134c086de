/*
 * Compensate event definition that carries an activity reference and a wait-for-completion flag,
 * with JSON and XML conversion layered on the base event definition. The static block registers
 * the class under its type id with the model context when the class is initialized.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 补偿事件定义
 
*/
public class CompensateEventDefinition extends EventDefinition
{
	public static final String CLR_TYPE_ID = "bpmn.CompensateEventDefinition";

	static {
		BpmnModelContext.RegisterElementType(CLR_TYPE_ID, CompensateEventDefinition.class);
	}

	public CompensateEventDefinition(BpmnModel model) {super(model);}

	protected String activityRef;

	public String getActivityRef() {
		return activityRef;
	}
	public void setActivityRef(String activityRef) {
		this.activityRef = activityRef;
	}

    /**
     * Defaults to true, which is also the value XML loading falls back to when the attribute is
     * missing or empty.
     */
    protected boolean waitForCompletion  = true;
    
    public boolean isWaitForCompletion() {
        return waitForCompletion;
    }
    public void setWaitForCompletion(boolean waitForCompletion) {
        this.waitForCompletion = waitForCompletion;
    }

    @Override
    public String getClrTypeID() {
    	return CLR_TYPE_ID;
    }

	@Override
	public String getXmlLocalName() {
		return "compensateEventDefinition";
	}

	/** 
	 自定复制
	 
	 @return 
	*/
	@Override
	public CompensateEventDefinition clone()
	{
		// Builds a fresh instance on the same model and copies only the two fields declared in
		// this class.
		CompensateEventDefinition clone = new CompensateEventDefinition(getModel());
		clone.setActivityRef(getActivityRef());
		clone.setWaitForCompletion(isWaitForCompletion());
		
		return clone;
	}

	@Override
	protected void resetBeforeLoadFrom() {
		super.resetBeforeLoadFrom();
	}


	@Override
	public JsonObject convertToJsonObject() {
		JsonObject obj = super.convertToJsonObject();

		// The JSON keys are capitalized ("ActivityRef", "WaitForCompletion"), while the XML
		// attribute names below start in lowercase; each load method reads its own spelling.
		ExtensionMethod.setAttributeValue(obj, "ActivityRef", this.activityRef);
		ExtensionMethod.setAttributeValue(obj, "WaitForCompletion", waitForCompletion);

		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj) {
		super.loadFromJsonObject(obj);

		setActivityRef(ExtensionMethod.<String>getAttributeValue4String(obj, "ActivityRef"));
		setWaitForCompletion(ExtensionMethod.<Boolean>getAttributeValue4Boolean(obj, "WaitForCompletion"));
	}

	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		ExtensionMethod.setGspAttributeValue(xmlElement, "activityRef", getActivityRef());
		// The flag is always written, as "true" or "false", so a written element never depends on
		// the load default.
		ExtensionMethod.setGspAttributeValue(xmlElement, "waitForCompletion", String.valueOf(isWaitForCompletion()));


		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);

		setActivityRef(ExtensionMethod.getGspAttributeValue(xmlElement, "activityRef"));
		// A missing or empty attribute yields the default true; otherwise any text other than "true"
		// (case ignored) yields false.
		String waitForCompletionValue = ExtensionMethod.getGspAttributeValue(xmlElement, "waitForCompletion");
		setWaitForCompletion(waitForCompletionValue == null || waitForCompletionValue.isEmpty()
				|| Boolean.parseBoolean(waitForCompletionValue));
		
	}

}
