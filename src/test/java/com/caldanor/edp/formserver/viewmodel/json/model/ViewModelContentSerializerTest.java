/*
 * Provides a fully filled view model and checks that it survives a round trip through the view
 * model content serializer. buildViewModel is public and static so that another test can reuse it
 * as the content of a packaged metadata file. The round trip serializes the model to a JsonNode
 * and deserializes it. It then checks mappings, nested objects, elements, action subtypes,
 * parameter details, the help config and the data extend info. Finally it serializes the read
 * model again and compares the result with the first JSON.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.action.MappedBizAction;
import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.MultiDeleteAction;
import com.caldanor.edp.formserver.viewmodel.action.mappedbiz.MappedBizActionParameter;
import com.caldanor.edp.formserver.viewmodel.action.mappedcdp.MappedCdpActionParameter;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParActualValueType;
import com.caldanor.edp.formserver.viewmodel.common.MappingType;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterMode;
import com.caldanor.edp.formserver.viewmodel.common.VMParameterType;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementSourceType;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

public class ViewModelContentSerializerTest {

    /**
     * A view object on business entity "be1" with a child node, an association with a reference
     * element, a custom action with a parameter, the built-in multi-delete action, a BE action, a
     * help config with a before-help action and a data extend action.
     */
    public static GspViewModel buildViewModel() {
        GspViewModel vo = new GspViewModel();
        vo.setID("vo1");
        vo.setCode("SalesOrderVo");
        vo.setName("Sales order");
        // The model-level mapping points at the business entity "be1". ModelMetadataPackageTest
        // stores its business entity under that same id beside this view model.
        ViewModelMapping mapping = new ViewModelMapping();
        mapping.setMapType(MappingType.BizEntity);
        mapping.setTargetMetadataId("be1");
        vo.setMapping(mapping);

        // The main object maps to entity object "beo1", and the round trip checks this target
        // object id.
        GspViewObject main = new GspViewObject();
        main.setID("o1");
        main.setCode("SalesOrder");
        GspVoObjectMapping objectMapping = new GspVoObjectMapping();
        objectMapping.setTargetObjId("beo1");
        main.setMapping(objectMapping);
        // Customer becomes an association element mapped to the entity element "bee1".
        GspViewModelElement customer = element("e1", "Customer", "vo.SalesOrder.Customer");
        customer.setObjectType(GspElementObjectType.Association);
        GspVoElementMapping elementMapping = new GspVoElementMapping();
        elementMapping.setTargetElementId("bee1");
        elementMapping.setSourceType(GspVoElementSourceType.BeElement);
        customer.setMapping(elementMapping);
        GspAssociation association = new GspAssociation();
        association.setId("a1");
        // The association holds one reference element, which must come back as a
        // GspViewModelElement and not as a plain element type.
        association.getRefElementCollection().add(element("e2", "Customer_Name", "vo.SalesOrder.Customer_Name"));
        customer.getChildAssociations().add(association);
        main.getContainElements().add(customer);
        // Item is a child of the main object and not of the model, yet findObjectByCode("Item") on
        // the model must still find it.
        GspViewObject item = new GspViewObject();
        item.setID("o2");
        item.setCode("Item");
        item.getContainElements().add(element("e3", "Qty", "vo.Item.Qty"));
        main.getContainChildObjects().add(item);
        vo.setMainObject(main);

        // The custom action carries a component id and one parameter. That parameter has Java and
        // .NET class names, INOUT mode and the expression value "1+1", and each of these is
        // checked after the round trip.
        MappedCdpAction custom = new MappedCdpAction();
        custom.setID("act1");
        custom.setCode("Approve");
        custom.setComponentEntityId("cmp1");
        MappedCdpActionParameter parameter = new MappedCdpActionParameter();
        parameter.setParamCode("reason");
        parameter.setParameterType(VMParameterType.Custom);
        parameter.setClassName("java.lang.String");
        parameter.setDotnetClassName("System.String");
        parameter.setMode(VMParameterMode.INOUT);
        parameter.getActualValue().setValueType(ViewModelParActualValueType.Expression);
        parameter.getActualValue().setValue("1+1");
        custom.getParameterCollection().add(parameter);
        // Action order matters: the custom action is at index 0, multi-delete at 1 and the BE
        // action at 2, and the tests read them by these indexes.
        vo.getActions().add(custom);
        // MultiDeleteAction is added with no settings, and after the round trip it must still be
        // that subclass.
        vo.getActions().add(new MultiDeleteAction());
        // The BE action has an id and one parameter that sets only its code. The round trip checks
        // that this parameter comes back as MappedBizActionParameter.
        MappedBizAction beAction = new MappedBizAction();
        beAction.setID("act2");
        MappedBizActionParameter beParameter = new MappedBizActionParameter();
        beParameter.setParamCode("ids");
        beAction.getParameterCollection().add(beParameter);
        vo.getActions().add(beAction);

        // The help config names element "e1", and the test reads it back with getItem("e1").
        ValueHelpConfig help = new ValueHelpConfig();
        help.setElementId("e1");
        help.setHelperId("help1");
        help.setEnableCustomHelpAuth(true);
        // The same custom action object now sits in three collections: the actions, before-help
        // and before-multi-delete. After deserialization each copy is checked only by its id
        // "act1".
        help.getHelpExtend().getBeforeHelp().add(custom);
        vo.getValueHelpConfigs().add(help);
        vo.getDataExtendInfo().getBeforeMultiDeleteActions().add(custom);
        return vo;
    }

    /**
     * Sets the label id and the name to the code, so each element needs only an id, a code and an
     * i18n prefix.
     */
    private static GspViewModelElement element(String id, String code, String prefix) {
        GspViewModelElement element = new GspViewModelElement();
        element.setID(id);
        element.setCode(code);
        element.setLabelID(code);
        element.setName(code);
        element.setI18nResourceInfoPrefix(prefix);
        return element;
    }

    @Test
    void viewModelRoundTripsThroughMetadataContentJson() {
        ViewModelContentSerializer serializer = new ViewModelContentSerializer();
        // This first JSON is kept for the equality check at the end.
        JsonNode json = serializer.Serialize(buildViewModel());
        // DeSerialize returns a base type, hence the cast.
        GspViewModel vo = (GspViewModel) serializer.DeSerialize(json);

        assertEquals("be1", vo.getMapping().getTargetMetadataId());
        assertEquals(MappingType.BizEntity, vo.getMapping().getMapType());
        GspViewObject main = (GspViewObject) vo.getMainObject();
        assertEquals("beo1", main.getMapping().getTargetObjId());
        assertInstanceOf(GspViewObject.class, vo.findObjectByCode("Item"));
        // findElement is called on the main object with the element id "e1", not its code.
        GspViewModelElement customer = (GspViewModelElement) main.findElement("e1");
        assertEquals("bee1", customer.getMapping().getTargetElementId());
        assertInstanceOf(GspViewModelElement.class, customer.getChildAssociations().get(0).getRefElementCollection().get(0));

        MappedCdpAction custom = (MappedCdpAction) vo.getActions().get(0);
        assertEquals("cmp1", custom.getComponentEntityId());
        // Here getItem takes an index, while the value help configs are read below by the string
        // "e1".
        MappedCdpActionParameter parameter = custom.getParameterCollection().getItem(0);
        assertEquals("java.lang.String", parameter.getClassName());
        assertEquals("System.String", parameter.getDotnetClassName());
        assertEquals(VMParameterMode.INOUT, parameter.getMode());
        assertEquals("1+1", parameter.getActualValue().getValue());
        assertInstanceOf(MultiDeleteAction.class, vo.getActions().get(1));
        assertInstanceOf(MappedBizActionParameter.class, vo.getActions().get(2).getParameterCollection().get(0));

        ValueHelpConfig help = vo.getValueHelpConfigs().getItem("e1");
        assertEquals("act1", help.getHelpExtend().getBeforeHelp().get(0).getID());
        assertEquals("act1", vo.getDataExtendInfo().getBeforeMultiDeleteActions().get(0).getID());
        // The second serialization must equal the first, so any field dropped or changed in either
        // direction fails here. Jackson compares JsonNode trees by content.
        assertEquals(json, serializer.Serialize(vo));
    }
}
