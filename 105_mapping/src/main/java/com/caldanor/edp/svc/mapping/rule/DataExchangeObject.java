/*
 * Holds one data exchange object as a tree made of its own association keys, its elements and its
 * nested child objects. The object is read from and written back to Jackson JSON nodes under
 * PascalCase keys. The JsonNode constructor and objectNode mirror each other, and both recurse
 * into ChildrenDeo, Keys and Elements by asking each item to build or emit itself. The ID and key
 * lookups search getAllElements, which flattens the top-level elements with their nested UDT
 * elements but never looks inside child objects. The code lookup scans only the top-level
 * elements.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

public class DataExchangeObject {
	/** 
	 ID    数据交换对象ID  业务建模使用的GUID
	*/
	@Getter
	@Setter
	private String iD;
	/** 
	 Code    数据交换对象编号
	*/
	@Getter
	@Setter
	private String code;
	/** 
	 Name    数据交换对象名称
	*/
	@Getter
	@Setter
	private String name;
	/** 
	 BelongModelId  所属模型Id  数据交换模型生成的数据交换模型实例ID
	*/
	@Getter
	@Setter
	private String belongModelId;
	/** 
	 Keys        关联Keys
	*/
	@Getter
	@Setter
	private List<MappingAssociationKey> keys;
	/** 
	 ParentObjectId  父数据交换对象Id
	*/
	@Getter
	@Setter
	private String parentObjectId;
	/** 
	 Elements    [数据交换要素]
	*/
	@Getter
	@Setter
	private List<DataExchangeElement> elements;
	/** 
	 ChildrenDeo    [子数据交换对象]
	*/
	@Getter
	@Setter
	private List<DataExchangeObject> childrenDeo;
	
	public DataExchangeObject() {
		
	}
	
	/**
	 * Missing scalar keys become empty strings through path().asText(), while a JSON null value
	 * becomes the text "null". All three lists always end up non-null here, and each is empty when
	 * its key is absent.
	 */
	public DataExchangeObject(JsonNode obj) {
		this.iD = obj.path("ID").asText();
		this.code = obj.path("Code").asText();
		this.name = obj.path("Name").asText();
		this.belongModelId = obj.path("BelongModelId").asText();
		this.keys = new ArrayList<MappingAssociationKey>();
		// Only an absent key is skipped. A present Keys value that is not an array, JSON null
		// included, makes the cast below throw ClassCastException; the same holds for Elements and
		// ChildrenDeo.
		if(!(obj.path("Keys") instanceof MissingNode)){
			ArrayNode keysArray = (ArrayNode) obj.path("Keys");
			for (JsonNode jsonNode : keysArray) {
				MappingAssociationKey key = new MappingAssociationKey(jsonNode);
				this.keys.add(key); 
			}
		}
		this.parentObjectId = obj.path("ParentObjectId").asText();
		this.elements = new ArrayList<DataExchangeElement>();
		if(!(obj.path("Elements") instanceof MissingNode)) {
			ArrayNode elementsArray = (ArrayNode) obj.path("Elements");
			for(JsonNode item:elementsArray) {
				this.elements.add(new DataExchangeElement(item)); 
			}
		}
		this.childrenDeo = new ArrayList<DataExchangeObject>();
		if(!(obj.path("ChildrenDeo") instanceof MissingNode)) {
			ArrayNode childrenDeoArray = (ArrayNode) obj.path("ChildrenDeo");
			for(JsonNode item:childrenDeoArray) {
				// Each child parses its own keys, elements and children, so the whole subtree is
				// built depth first before it is added.
				DataExchangeObject childDeo = new DataExchangeObject(item);
				this.childrenDeo.add(childDeo);
			}
		}
	}
	
	/**
	 * Null lists are written as empty arrays rather than left out, so every output carries all
	 * eight keys. Null strings are written as JSON null.
	 */
	public ObjectNode objectNode() {
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		jsonNode.put("ID", iD);
		jsonNode.put("Code", code);
		jsonNode.put("Name", name);
		jsonNode.put("BelongModelId", belongModelId);
		jsonNode.put("ParentObjectId", parentObjectId);
		ArrayNode keysNode = new ArrayNode(JsonNodeFactory.instance);
		if(this.keys != null) {
			for(MappingAssociationKey item:this.keys) {
				keysNode.add(item.objectNode());
			}
		}
		jsonNode.set("Keys",keysNode);
		ArrayNode eleNode = new ArrayNode(JsonNodeFactory.instance);
		if(this.elements != null) {
			for(DataExchangeElement item:this.elements) {
				eleNode.add(item.objectNode());
			}
		}
		jsonNode.set("Elements",eleNode);
		ArrayNode chiDeoNode = new ArrayNode(JsonNodeFactory.instance);
		if(this.childrenDeo != null) {
			for(DataExchangeObject item:this.childrenDeo) {
				chiDeoNode.add(item.objectNode());
			}
		}
		jsonNode.set("ChildrenDeo",chiDeoNode);
		return jsonNode;
	}
	
	/** 
	 根据ID查找对应的要素

	 <param name="elementId">ID</param>
	 <returns>找到的实例要素</returns>
	*/
	public DataExchangeElement findElementById(String elementId) {
		// Returns the first match in getAllElements order, so a parent element wins over its UDT
		// descendants that share its ID. A null or empty ID returns null without scanning.
		DataExchangeElement element = null;
		if (elementId != null && !elementId.isEmpty()) {
			for (DataExchangeElement ele : getAllElements()) {
				if (elementId.equals(ele.getID())) {
					element = ele;
					break;
				}

			}
			return element;
		}
		return null;
	}

	public DataExchangeElement findElementInAllById(String elementId) {
		// Runs the same flattened search as findElementById, with the same null and empty
		// handling.
		DataExchangeElement element = null;
		if (elementId != null && !elementId.isEmpty()) {
			for (DataExchangeElement ele : getAllElements()) {
				if (elementId.equals(ele.getID())) {
					element = ele;
					break;
				}
			}
			return element;
		}
		return null;
	}

	/** 
	 查找主键要素

	 <returns>找到的实例要素</returns>
	*/
	public DataExchangeElement findKeyElement() {
		// Returns the first element flagged as key in depth-first order, or null when none is
		// flagged.
		DataExchangeElement element = null;
		for (DataExchangeElement ele : getAllElements()) {
			if (ele.getIsKey()) {
				element = ele;
				break;
			}

		}
		return element;
	}

	public List<DataExchangeElement> getAllElements() {
		// Builds a new list on each call in preorder. For example, elements A (with UDT A1, which
		// has UDT A11) and B give A, A1, A11, B. A null elements list, as left by the no-argument
		// constructor, makes getElements().iterator throw NullPointerException.
		List<DataExchangeElement> elements = new ArrayList<DataExchangeElement>();
		for (DataExchangeElement ele : getElements()) {
			elements.add(ele);
			List<DataExchangeElement> childElements = getElementChildElements(ele);
			elements.addAll(childElements);
		}

		return elements;
	}

	/**
	 * Recursive helper. A null or empty UDT list ends the branch with an empty result.
	 */
	private List<DataExchangeElement> getElementChildElements(DataExchangeElement element) {
		List<DataExchangeElement> elements = new ArrayList<DataExchangeElement>();
		if (element.getUdtElements() != null && element.getUdtElements().size() > 0) {
			for (DataExchangeElement udtElement : element.getUdtElements()) {
				elements.add(udtElement);
				elements.addAll(getElementChildElements(udtElement));
			}
		}
		return elements;
	}

	/**
	 * Only top-level elements are searched, so the returned index is valid for getElements.
	 * Matching ignores case, so "abc" finds "ABC". The method returns -1 when nothing matches, and
	 * a null code throws NullPointerException.
	 */
	public int findElementIndexByCode(String code) {
		for (int i = 0; i < getElements().size(); i++) {
			if (code.compareToIgnoreCase(getElements().get(i).getCode()) == 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The fields are compared null-safely one by one. The lists use List.equals, so the result
	 * depends on the equals methods of the nested key, element and child types. Calling canEqual
	 * on the other object keeps the check symmetric when a subclass overrides canEqual.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof DataExchangeObject))
			return false;
		DataExchangeObject other = (DataExchangeObject) o;
		if (!other.canEqual(this))
			return false;
		Object this$iD = getID(), other$iD = other.getID();
		if ((this$iD == null) ? (other$iD != null) : !this$iD.equals(other$iD))
			return false;
		Object this$code = getCode(), other$code = other.getCode();
		if ((this$code == null) ? (other$code != null) : !this$code.equals(other$code))
			return false;
		Object this$name = getName(), other$name = other.getName();
		if ((this$name == null) ? (other$name != null) : !this$name.equals(other$name))
			return false;
		Object this$belongModelId = getBelongModelId(), other$belongModelId = other.getBelongModelId();
		if ((this$belongModelId == null) ? (other$belongModelId != null)
				: !this$belongModelId.equals(other$belongModelId))
			return false;
		Object this$keys = getKeys(), other$keys = other.getKeys();
		if ((this$keys == null) ? (other$keys != null) : !this$keys.equals(other$keys))
			return false;
		Object this$parentObjectId = getParentObjectId(), other$parentObjectId = other.getParentObjectId();
		if ((this$parentObjectId == null) ? (other$parentObjectId != null)
				: !this$parentObjectId.equals(other$parentObjectId))
			return false;
		Object this$elements = getElements(), other$elements = other.getElements();
		if ((this$elements == null) ? (other$elements != null) : !this$elements.equals(other$elements))
			return false;
		Object this$childrenDeo = getChildrenDeo(), other$childrenDeo = other.getChildrenDeo();
		return !((this$childrenDeo == null) ? (other$childrenDeo != null) : !this$childrenDeo.equals(other$childrenDeo));
	}

	protected boolean canEqual(Object other) {
		return other instanceof DataExchangeObject;
	}

	@Override
	public int hashCode() {
		// Combines the same eight fields as equals. Each step multiplies by 59 and adds the
		// field's hash, or 43 for null, so equal objects hash alike. Hashing walks the whole
		// nested tree.
		int PRIME = 59;
		int result = 1;
		Object $iD = getID();
		result = result * PRIME + (($iD == null) ? 43 : $iD.hashCode());
		Object $code = getCode();
		result = result * PRIME + (($code == null) ? 43 : $code.hashCode());
		Object $name = getName();
		result = result * PRIME + (($name == null) ? 43 : $name.hashCode());
		Object $belongModelId = getBelongModelId();
		result = result * PRIME + (($belongModelId == null) ? 43 : $belongModelId.hashCode());
		Object $keys = getKeys();
		result = result * PRIME + (($keys == null) ? 43 : $keys.hashCode());
		Object $parentObjectId = getParentObjectId();
		result = result * PRIME + (($parentObjectId == null) ? 43 : $parentObjectId.hashCode());
		Object $elements = getElements();
		result = result * PRIME + (($elements == null) ? 43 : $elements.hashCode());
		Object $childrenDeo = getChildrenDeo();
		return result * PRIME + (($childrenDeo == null) ? 43 : $childrenDeo.hashCode());
	}

	/**
	 * Prints the nested lists through their own toString methods, so a deep tree yields a long
	 * string.
	 */
	public String toString() {
		return "DataExchangeObject(iD=" + getID() + ", code=" + getCode() + ", name=" + getName() + ", belongModelId="
				+ getBelongModelId() + ", keys=" + getKeys() + ", parentObjectId=" + getParentObjectId() + ", elements="
				+ getElements() + ", childrenDeo=" + getChildrenDeo() + ")";
	}
	
	
}
