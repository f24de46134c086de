/*
 * Maps a mapping rule's translatable texts to flat i18n resource items and back again. The get
 * methods walk the rule tree: models with their main object, child objects and elements; root
 * mapping units with their child units; and the rule's and units' before/after service components
 * with their parameters. For each text they emit one item, keyed by a dotted path of codes and
 * fixed segments under the namespace. The merge methods walk the same tree, rebuild the same keys
 * and overwrite each text with the value found in the supplied string resources. Both sides must
 * build keys identically, or merged values are not found.
 */
package com.caldanor.edp.svc.mapping.i18n;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.svc.mapping.rule.ActualParameter;
import com.caldanor.edp.svc.mapping.rule.ColumnMapping;
import com.caldanor.edp.svc.mapping.rule.DataExchangeElement;
import com.caldanor.edp.svc.mapping.rule.DataExchangeModel;
import com.caldanor.edp.svc.mapping.rule.DataExchangeObject;
import com.caldanor.edp.svc.mapping.rule.MappingRule;
import com.caldanor.edp.svc.mapping.rule.MappingUnit;
import com.caldanor.edp.svc.mapping.rule.ServiceComponent;

import java.util.List;

public class MappingRuleI18nSrv {
	
	/**
	 * Dotted key segments appended after a code; get and merge share them so both sides produce
	 * identical keys.
	 */
	private static final String Rule_Name = "Name";
	private static final String Rule_Description = "Description";
	private static final String Rule_ModelList = "ModelList";
	private static final String Rule_RootMappingUnitList = "RootMappingUnitList";
	
	private static final String Unit_Name = "Name";
	private static final String Unit_Description = "Description";
	private static final String Unit_ChildrenMU = "ChildrenMU";
	private static final String Unit_ColumnMappingList = "ColumnMappingList";
	
	private static final String Model_Name = "Name";
	private static final String Model_MainObject = "MainObject";
	
	private static final String Object_Name = "Name";
	private static final String Object_Elements = "Elements";
	private static final String Object_ChildDeos = "ChildrenDeo";
	
	private static final String Element_Name = "Name";
	private static final String Element_UdtElements = "UdtElements";
	
	private static final String ColumnMapping_Name = "Name";
	private static final String ColumnMapping_DisplayExpr = "DisplayExpr";
	
	
	private static final String Comp_DoBefore = "DoBefore";
	private static final String Comp_DoAfter = "DoAfter";
	private static final String ServiceComponent_CompName = "CompName";
	private static final String ServiceComponent_MethodName = "MethodName";
	private static final String ServiceComponent_MethodDescription = "MethodDescription";
	private static final String Comp_ActualParameterList = "ParameterList";
	private static final String Comp_ActualParameter_Name = "ParamterName";
	
	/**
	 * Lookup source for the merge path; only stringResourcesValue reads it, so a caller that only
	 * extracts may pass null.
	 */
	private final I18nResourceItemCollection stringResources;
	
	/**
	 * Prefix for every key, both written and looked up as "namespace.key".
	 */
	private final String nameSpace;
	
	public MappingRuleI18nSrv(String nameSpace,I18nResourceItemCollection strResources) {
		this.nameSpace = nameSpace;
		this.stringResources = strResources;
	}
	
	/**
	 * Looks up "namespace.key" in the string resources; a missing item yields an empty string, so
	 * the merged field is cleared rather than left unchanged.
	 */
	private String stringResourcesValue(String key) {
        I18nResourceItem i18nResourceItem = stringResources.getResourceItemByKey(String.format("%s.%s", nameSpace, key));
        if (i18nResourceItem == null)
            return "";
        else
            return i18nResourceItem.getValue();
    }
	
	/**
	 * Builds the full resource collection for a rule. Example: namespace "ns" and rule code "R1"
	 * give "ns.R1.Name" and "ns.R1.Description", followed by model, root unit and DoBefore/DoAfter
	 * component items under "R1.ModelList", "R1.RootMappingUnitList", "R1.DoBefore" and
	 * "R1.DoAfter". The rule's lists must be non-null; empty ones add nothing.
	 */
	I18nResourceItemCollection get18NResourceItems(MappingRule rule) {
		//获取构件名称等信息的多语种资源项
		
		 I18nResourceItemCollection strResource = new I18nResourceItemCollection();
		 String mappingCode = rule.getCode();
		 I18nResourceItem nameRes = i18NResourceItem(
				 String.format("%s.%s", 
						 mappingCode, Rule_Name),rule.getName());
		 strResource.add(nameRes);
		 
		 I18nResourceItem descRes = i18NResourceItem(
				 String.format("%s.%s", mappingCode, Rule_Description),rule.getDescription());
		 strResource.add(descRes);
		 
		 // Each child collector returns its own collection, merged in with AddRange in this order:
		 // models, root units, DoBefore, then DoAfter.
		 String modelListKey = String.format("%s.%s", mappingCode, Rule_ModelList);
		 I18nResourceItemCollection modelsRes = getDemI18nResourceItems(modelListKey,rule.getModelList());
		 strResource.AddRange(modelsRes);
		 
		 String unitKey = String.format("%s.%s", mappingCode, Rule_RootMappingUnitList);
		 I18nResourceItemCollection unitRes = getMappingUnitI18nResourceItems(unitKey,rule.getRootMappingUnitList());
		 strResource.AddRange(unitRes);
		 
		 String doBeforeKey = String.format("%s.%s", mappingCode, Comp_DoBefore);
		 I18nResourceItemCollection doBeforeRes = getServiceComponentI18nResourceItems(doBeforeKey,rule.getDoBefore());
		 strResource.AddRange(doBeforeRes);
		 
		 String doAfterKey = String.format("%s.%s", mappingCode, Comp_DoAfter);
		 I18nResourceItemCollection doAfterRes = getServiceComponentI18nResourceItems(doAfterKey,rule.getDoAfter());
		 strResource.AddRange(doAfterRes);
		 
		 return strResource;
	}
	
	/**
	 * Emits three items per component under key.componentCode (CompName, MethodName,
	 * MethodDescription), then one name item per actual parameter. Example: key "R1.DoBefore" and
	 * component "C1" give "ns.R1.DoBefore.C1.CompName". Both the component list and each parameter
	 * list must be non-null.
	 */
	private I18nResourceItemCollection getServiceComponentI18nResourceItems(String key,List<ServiceComponent> comps) {
		
		I18nResourceItemCollection strResource = new I18nResourceItemCollection();
		
		for(int i=0;i<comps.size();i++) {
			ServiceComponent comp = comps.get(i);
			String compkey = String.format("%s.%s", key, comp.getComponentCode());
			
			I18nResourceItem nameRes = i18NResourceItem(
					 String.format("%s.%s", compkey, ServiceComponent_CompName),comp.getComponentName());
			 strResource.add(nameRes);
			 
			 I18nResourceItem methodNameRes = i18NResourceItem(
					 String.format("%s.%s", compkey, ServiceComponent_MethodName),comp.getMethodName());
			 strResource.add(methodNameRes);
			 
			 I18nResourceItem descRes = i18NResourceItem(
					 String.format("%s.%s", compkey, ServiceComponent_MethodDescription),comp.getMethodDescription());
			 strResource.add(descRes);
			 // The parameter list is read from the component again on each iteration, and each
			 // parameter contributes a single name item.
			 for(int j=0;j<comp.getParameterList().size();j++) {
				ActualParameter paramter = comp.getParameterList().get(j);
				// The parameter key is built from the component key. With component
				// key "R1.DoBefore.C1" and parameter code "p", the item key is
				// "R1.DoBefore.C1.ParameterList.p.R1.DoBefore.C1.ParameterList.p".
				// mergeServiceComponentI18nResourceItems builds the same key.
				String paramterkey = String.format("%s.%s.%s", compkey, Comp_ActualParameterList,paramter.getCode());
				I18nResourceItem paramterNameRes = i18NResourceItem(
						 String.format("%s.%s", paramterkey,paramterkey),paramter.getName());
				 strResource.add(paramterNameRes);
			 }
		}
		
		return strResource;
	}

	/**
	 * Emits the name and description of each unit and its before/after components, then recurses
	 * into child units under "unitKey.ChildrenMU". So child U2 of root unit U1 gets
	 * "ns.R1.RootMappingUnitList.U1.ChildrenMU.U2.Name". Recursion stops at units whose child list
	 * is empty.
	 */
	private I18nResourceItemCollection getMappingUnitI18nResourceItems(String key,List<MappingUnit> units) {
		
		I18nResourceItemCollection strResource = new I18nResourceItemCollection();
		
		for(int i=0;i<units.size();i++) {
			MappingUnit unit = units.get(i);
			// Unit codes form the path, so two sibling units with the same code produce the same
			// keys.
			String unitKey = String.format("%s.%s", key, unit.getCode());
			
			I18nResourceItem nameRes = i18NResourceItem(
					 String.format("%s.%s", unitKey, Unit_Name),unit.getName());
			 strResource.add(nameRes);
			 
			 I18nResourceItem descRes = i18NResourceItem(
					 String.format("%s.%s", unitKey, Unit_Description),unit.getDescription());
			 strResource.add(descRes);
			 
			 String doBeforeKey = String.format("%s.%s", unitKey, Comp_DoBefore);
			 I18nResourceItemCollection doBeforeRes = getServiceComponentI18nResourceItems(doBeforeKey,unit.getDoBefore());
			 strResource.AddRange(doBeforeRes);
			 
			 String doAfterKey = String.format("%s.%s", unitKey, Comp_DoAfter);
			 I18nResourceItemCollection doAfterRes = getServiceComponentI18nResourceItems(doAfterKey,unit.getDoAfter());
			 strResource.AddRange(doAfterRes);
			 
			 
			 String childMUkey = String.format("%s.%s", unitKey, Unit_ChildrenMU);
			 I18nResourceItemCollection muChildResource = getMappingUnitI18nResourceItems(childMUkey,unit.getChildrenMU());
			 strResource.AddRange(muChildResource);
		}
		return strResource;
	}
	
	/**
	 * Emits one display-expression item per column mapping, keyed by its execution order; with key
	 * "K" and order 3 the item key is "ns.K.3.DisplayExpr".
	 */
	private I18nResourceItemCollection getColumnMappingI18nResourceItems(String key,List<ColumnMapping> colMaps) {
		
		//Only Multi-language item:DisplayExpression
		I18nResourceItemCollection strResource = new I18nResourceItemCollection();
		
		for(int i=0;i<colMaps.size();i++) {
			ColumnMapping colmap = colMaps.get(i);
			String colMapKey = String.format("%s.%s", key, colmap.getExeOrder());
			
			I18nResourceItem displayExprRes = i18NResourceItem(
					 String.format("%s.%s", colMapKey, ColumnMapping_DisplayExpr),colmap.getDisplayExpression());
			 strResource.add(displayExprRes);
		}
		return strResource;
	}
	
	/**
	 * Emits one name item per model under key.modelCode, then the main object's items under
	 * "modelKey.MainObject". For example, model "M1" gives "ns.R1.ModelList.M1.Name" and
	 * "ns.R1.ModelList.M1.MainObject.Name".
	 */
	private I18nResourceItemCollection getDemI18nResourceItems(String key,List<DataExchangeModel> models) {
		
		I18nResourceItemCollection strResource = new I18nResourceItemCollection();
		
		for(int i=0;i<models.size();i++) {
			DataExchangeModel model = models.get(i);
			String modelKey = String.format("%s.%s", key, model.getCode());
			
			I18nResourceItem nameRes = i18NResourceItem(
					 String.format("%s.%s", modelKey, Model_Name),model.getName());
			 strResource.add(nameRes);
			 
			 I18nResourceItemCollection deoRes = getDeoI18nResourceItems(String.format("%s.%s", modelKey, Model_MainObject),model.getMainObject());
			 strResource.AddRange(deoRes);
		}
		return strResource;
	}
	/**
	 * Emits the object's name and its element items, then recurses into each child object. A
	 * child's key puts its code before the "ChildrenDeo" segment: child "D2" of the main object
	 * above is keyed "...MainObject.D2.ChildrenDeo", and its name item is
	 * "...MainObject.D2.ChildrenDeo.Name". The object passed in must be non-null.
	 */
	private I18nResourceItemCollection getDeoI18nResourceItems(String key,DataExchangeObject  deo) {
		
		I18nResourceItemCollection strResource = new I18nResourceItemCollection();
		 
		I18nResourceItem nameRes = i18NResourceItem(
				 String.format("%s.%s", key, Object_Name),deo.getName());
		 strResource.add(nameRes);
		 
		 String elesKey = String.format("%s.%s", key, Object_Elements);
		 I18nResourceItemCollection eleRess = getElementI18nResourceItems(elesKey, deo.getElements());
		 strResource.AddRange(eleRess);
		 
		 for(int i=0; i<deo.getChildrenDeo().size();i++) {
			DataExchangeObject chiDeo = deo.getChildrenDeo().get(i);
			String childDeoKey = String.format("%s.%s.%s", key, chiDeo.getCode(),Object_ChildDeos);
			I18nResourceItemCollection chiDeoRes = getDeoI18nResourceItems(childDeoKey,chiDeo);
			strResource.AddRange(chiDeoRes);
		 }
		
		 return strResource;
	}
	
	/**
	 * Emits one name item per element, then recurses into that element's UDT sub-elements.
	 * Recursion ends at elements whose UDT list is empty, and every list must be non-null.
	 */
	private I18nResourceItemCollection getElementI18nResourceItems(String key,List<DataExchangeElement> elements) {
		
		I18nResourceItemCollection strResource = new I18nResourceItemCollection();
		
		for(int i=0;i<elements.size();i++) {
			DataExchangeElement ele = elements.get(i);
			String eleKey = String.format("%s.%s", key, ele.getCode());
			
			I18nResourceItem eleRes = i18NResourceItem(
					 String.format("%s.%s", eleKey, Element_Name),ele.getName());
			 strResource.add(eleRes);
			 
			 // UDT sub-elements are keyed under the element's own key plus "UdtElements".
			 String udtElementsKey = String.format("%s.%s", eleKey, Element_UdtElements);
			 I18nResourceItemCollection udtEleRes = getElementI18nResourceItems(udtElementsKey, ele.getUdtElements());
			 strResource.AddRange(udtEleRes);
		}
		
		
		return strResource;
	}
	
	/**
	 * Same as the two-argument form, but it also stores the third argument as the item's comment.
	 */
	private I18nResourceItem i18NResourceItem(String key,String value,String content) {
        I18nResourceItem item = i18NResourceItem(key, value);
        item.setComment(content);
        return item;
    }
	
	/**
	 * Every emitted key gets the namespace prefix here, which matches the prefix
	 * stringResourcesValue adds on lookup.
	 */
	private I18nResourceItem i18NResourceItem(String key,String value) {
        String i18nKey = String.format("%s.%s", nameSpace, key);
        return new I18nResourceItem(i18nKey, value);
    }
	
	
	/**
	 * Writes translated texts back into the rule in place and returns the same instance, mirroring
	 * get18NResourceItems key for key. It requires stringResources to be non-null, because every
	 * field is read through stringResourcesValue.
	 */
	MappingRule merge18NResourceItems(MappingRule rule) {
		 String mappingCode = rule.getCode();
		 String nameKey = String.format("%s.%s",mappingCode, Rule_Name);
		 rule.setName(stringResourcesValue(nameKey));
		 
		 String descKey = String.format("%s.%s",mappingCode, Rule_Description);
		 rule.setDescription(stringResourcesValue(descKey));
		 
		 String modelListKey = String.format("%s.%s", mappingCode, Rule_ModelList);
		 rule.setModelList(mergeDemI18nResourceItems(modelListKey,rule.getModelList()));
		 
		 String unitKey = String.format("%s.%s", mappingCode, Rule_RootMappingUnitList);
		 rule.setRootMappingUnitList(mergeMappingUnitI18nResourceItems(unitKey,rule.getRootMappingUnitList()));
		 
		 String doBeforeKey = String.format("%s.%s", mappingCode, Comp_DoBefore);
		 rule.setDoBefore(mergeServiceComponentI18nResourceItems(doBeforeKey,rule.getDoBefore()));
		 
		 String doAfterKey = String.format("%s.%s", mappingCode, Comp_DoAfter);
		 rule.setDoAfter(mergeServiceComponentI18nResourceItems(doAfterKey,rule.getDoAfter()));
		 
		 return rule;
	}
	
	/**
	 * Sets each component's name, method name and description, and each parameter's name, from the
	 * same keys the get side builds. The list is changed in place and returned, so callers can
	 * reassign it unchanged.
	 */
	private List<ServiceComponent> mergeServiceComponentI18nResourceItems(String key,List<ServiceComponent> comps) {
		
		for(int i=0;i<comps.size();i++) {
			ServiceComponent comp = comps.get(i);
			String compkey = String.format("%s.%s", key, comp.getComponentCode());
			
			String nameKey = String.format("%s.%s", compkey, ServiceComponent_CompName);
			comp.setComponentName(stringResourcesValue(nameKey));
			 
			String methodNameKey = String.format("%s.%s", compkey, ServiceComponent_MethodName);
			comp.setMethodName(stringResourcesValue(methodNameKey));
			 
			String descKey = String.format("%s.%s", compkey, ServiceComponent_MethodDescription);
			comp.setMethodDescription(stringResourcesValue(descKey));
			 
			for(int j=0;j<comp.getParameterList().size();j++) {
				ActualParameter paramter = comp.getParameterList().get(j);
				
				String paramterkey = String.format("%s.%s.%s", compkey, Comp_ActualParameterList,paramter.getCode());
				String paramterNameKey = String.format("%s.%s", paramterkey, paramterkey);
				paramter.setName(stringResourcesValue(paramterNameKey));
			}
		}
		
		return comps;
	}

	/**
	 * Updates each unit's name, description and before/after components, then handles child units
	 * recursively. The list is modified in place and returned.
	 */
	private List<MappingUnit> mergeMappingUnitI18nResourceItems(String key,List<MappingUnit> units) {
		
		for(int i=0;i<units.size();i++) {
			MappingUnit unit = units.get(i);
			String unitKey = String.format("%s.%s", key, unit.getCode());
			
			String namekey = String.format("%s.%s", unitKey, Unit_Name);
			unit.setName(stringResourcesValue(namekey));
			 
			String desckey = String.format("%s.%s", unitKey, Unit_Description);
			unit.setDescription(stringResourcesValue(desckey));
			 
			String doBeforeKey = String.format("%s.%s", unitKey, Comp_DoBefore);
			unit.setDoBefore(mergeServiceComponentI18nResourceItems(doBeforeKey,unit.getDoBefore()));
			 
			String doAfterKey = String.format("%s.%s", unitKey, Comp_DoAfter);
			unit.setDoAfter(mergeServiceComponentI18nResourceItems(doAfterKey,unit.getDoAfter()));
			 
			// Uses the same "ChildrenMU" key under this unit's key as the get side.
			String childMUkey = String.format("%s.%s", unitKey, Unit_ChildrenMU);
			unit.setChildrenMU(mergeMappingUnitI18nResourceItems(childMUkey,unit.getChildrenMU()));
		}
		return units;
	}
	
	/**
	 * Reads the name and display expression of each column mapping, keyed by the mapping's code.
	 */
	private List<ColumnMapping> mergeColumnMappingI18nResourceItems(String key,List<ColumnMapping> colMaps) {
		
		for(int i=0;i<colMaps.size();i++) {
			ColumnMapping colmap = colMaps.get(i);
			String colMapKey = String.format("%s.%s", key, colmap.getCode());
			
			String namekey = String.format("%s.%s", colMapKey, ColumnMapping_Name);
			colmap.setName(stringResourcesValue(namekey));
			
			String displayexprkey = String.format("%s.%s", colMapKey, ColumnMapping_DisplayExpr);
			colmap.setDisplayExpression(stringResourcesValue(displayexprkey));
		}
		return colMaps;
	}

	/**
	 * Sets each model's name, then its main object's texts under "modelKey.MainObject", matching
	 * the keys getDemI18nResourceItems writes.
	 */
	private List<DataExchangeModel> mergeDemI18nResourceItems(String key,List<DataExchangeModel> models) {
		
		for(int i=0;i<models.size();i++) {
			DataExchangeModel model = models.get(i);
			String modelKey = String.format("%s.%s", key, model.getCode());
			
			String namekey = String.format("%s.%s", modelKey, Model_Name);
			model.setName(stringResourcesValue(namekey));
			 
			 String mainDeoKey = String.format("%s.%s", modelKey, Model_MainObject);
			 model.setMainObject(mergeDeoI18nResourceItems(mainDeoKey,model.getMainObject()));
		}
		return models;
	}
	
	/**
	 * Updates the object's name and elements, then recurses into each child object under
	 * "key.childCode.ChildrenDeo". The children are changed in place, so the child list needs no
	 * reassignment.
	 */
	private DataExchangeObject mergeDeoI18nResourceItems(String key,DataExchangeObject  deo) {
		
		 String namekey = String.format("%s.%s", key, Object_Name);
		 deo.setName(stringResourcesValue(namekey));
		 
		 String elesKey = String.format("%s.%s", key, Object_Elements);
		 deo.setElements(mergeElementI18nResourceItems(elesKey, deo.getElements()));
		 
		for(int i=0; i<deo.getChildrenDeo().size();i++) {
			DataExchangeObject chiDeo = deo.getChildrenDeo().get(i);
			String childDeoKey = String.format("%s.%s.%s", key, chiDeo.getCode(),Object_ChildDeos);
			chiDeo = mergeDeoI18nResourceItems(childDeoKey,chiDeo);
		}
		return deo;
	}
	
	/**
	 * Sets each element's name and recurses through its UDT sub-elements; lists are changed in
	 * place and returned.
	 */
	private List<DataExchangeElement> mergeElementI18nResourceItems(String key,List<DataExchangeElement> elements) {
		
		for(int i=0;i<elements.size();i++) {
			DataExchangeElement ele = elements.get(i);
			String eleKey = String.format("%s.%s", key, ele.getCode());
			
			String namekey = String.format("%s.%s", eleKey, Element_Name);
			ele.setName(stringResourcesValue(namekey));
			 
			// Mirrors the get side: UDT sub-elements are keyed under the element's own key plus
			// "UdtElements".
			String udtElementsKey = String.format("%s.%s", eleKey, Element_UdtElements);
			ele.setUdtElements(mergeElementI18nResourceItems(udtElementsKey, ele.getUdtElements()));
		}
		
		return elements;
	}
	
}
