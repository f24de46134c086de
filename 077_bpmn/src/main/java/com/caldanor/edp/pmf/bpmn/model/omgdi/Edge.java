/*
 * Abstract edge that holds an ordered list of points from source to target and serializes it on
 * top of the base diagram-element data. The list is created once in the constructor and its setter
 * is private, so callers change points only through the live list from getPoints. JSON stores the
 * points as an array under points; XML writes each as an omgdi:waypoint child and reads such
 * children back in document order.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.omgdc.Point;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** 
 BPMN边。
 
*/
public abstract class Edge extends DiagramElement
{
	public Edge(BpmnModel model)
	{
		super(model);
		setPoints( new ArrayList<Point>());
	}

	//#region 属性

	/** 按从起点到终点的顺序排列的点的定向序列
	 
	*/
	private ArrayList<Point> Points;
	public final ArrayList<Point> getPoints()
	{
		return Points;
	}
	private void setPoints(ArrayList<Point> value)
	{
		Points = value;
	}
	//#endregion


	//#region 序列化

	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();
		// Clearing keeps the same list instance, so references obtained earlier from getPoints
		// stay valid.
		this.getPoints().clear();
	}

	//#region json 序列化
	@Override
	public JsonObject convertToJsonObject() 
	{
		JsonObject obj = super.convertToJsonObject();
		JsonArray points = new JsonArray();
		for (Point item : getPoints())
		{
			points.add( item.convertToJsonObject());
		}
		// An edge with no points writes no points key at all.
		if (points.size() > 0)
		{
			ExtensionMethod.setAttributeValue(obj, "points", points);
		}
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		JsonElement jsonElement = ExtensionMethod.getAttributeValue(obj, "points");
		if(jsonElement instanceof JsonArray){
			JsonArray points = jsonElement.getAsJsonArray();
			for (JsonElement item : points){
				Point point = new Point(this.getModel());
				// Each array item must be a JSON object; the cast throws ClassCastException
				// otherwise.
				point.loadFromJsonObject((JsonObject)item);
				this.getPoints().add(point);
			}
		}
	}
	//#endregion

	//#region xml 序列化

	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		for (Point item : getPoints())
		{
			// The point's XML naming is set on the point itself before conversion so it emits a DI
			// waypoint element; these settings stay on the point afterwards.
			item.SetXmlNamespaceURI("http://www.omg.org/spec/DD/20100524/DI");
			item.SetXmlPrefix("omgdi");
			item.SetXmlLocalName("waypoint");
			xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
			
		}
		return xmlElement;

	}

	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);
		NodeList nodeList = xmlElement.getChildNodes();
		int len = nodeList.getLength();
		for(int i = 0;i < len;i++){
			org.w3c.dom.Node node = nodeList.item(i);
			Element element = (node instanceof Element) ? (Element)node : null;
			if (element != null && element.getLocalName().equals("waypoint")&&"http://www.omg.org/spec/DD/20100524/DI".equals(element.getNamespaceURI()))
			{
				Point point = new Point(this.getModel());
				point.loadFromXmlElement(element);
				this.getPoints().add(point);
			}
		}

	}
	//#endregion

//#endregion

}
