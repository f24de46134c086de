/*
 * Converts a business entity model into a BEInfo summary holding its ID, code, name and one
 * ObjectInfo per object, with the main object first. Each ObjectInfo lists the object's elements
 * plus the child elements of multi-field UDT elements, so later lookups can resolve both.
 */
package com.caldanor.edp.qdp.bql.parse.context;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.List;
import java.util.regex.Pattern;

public class BEUntil {
    /**
     * 根据BE信息生成BEInfo
     */
    public static BEInfo tranverseBusinessEntity(IGspCommonModel entity) {
        BEInfo beInfo = new BEInfo();
        beInfo.setID(entity.getID());

        // When the entity's own code is a GUID, the main object's code and name are used instead,
        // so the result has a readable code.
        if (isGuidByReg(entity.getCode())) {
            beInfo.setCode(entity.getMainObject().getCode());
            beInfo.setName(entity.getMainObject().getName());
        } else {
            beInfo.setCode(entity.getCode());
            beInfo.setName(entity.getName());
        }

        //GspCommonObject
        ObjectInfo mainObjInfo = traverseObject(entity.getMainObject(), true);
        beInfo.getObjects().add(mainObjInfo);
        // The main object was already added first; skipping it by ID keeps it from appearing
        // twice.
        for (IGspCommonObject obj : entity.getAllObjectList()) {
            if (obj.getID().equals(entity.getMainObject().getID()))
                continue;
            ObjectInfo childObjInfo = traverseObject(obj, false);
            beInfo.getObjects().add(childObjInfo);
        }
        return beInfo;
    }

    //根据GspCommonObject生成ObjectInfo
    private static ObjectInfo traverseObject(IGspCommonObject obj, boolean isMain) {
        ObjectInfo objInfo = new ObjectInfo();
        objInfo.setID(obj.getID());
        objInfo.setCode(obj.getCode());
        objInfo.setName(obj.getName());
        objInfo.setMainObject(isMain);
        List<IGspCommonElement> elementList = obj.getAllElementList(true);
        objInfo.getElements().addAll(elementList);
        for (IGspCommonElement element : elementList) {
            // Only UDT elements with more than one child are expanded. Their children are appended
            // after all the top-level elements, and the cast assumes each child is an
            // IGspCommonElement.
            if (element.getIsUdt() && element.getChildElements().size() > 1)
            {
                for(IGspCommonField childElement:element.getChildElements())
                {
                    objInfo.getElements().add((IGspCommonElement)childElement);
                }
            }
        }

        return objInfo;
    }

    //是否为guid
    private static boolean isGuidByReg(String strSrc) {
        //忽略大小写
        return Pattern.matches("^[A-F0-9]{8}(-[A-F0-9]{4}){3}-[A-F0-9]{12}$", strSrc.toUpperCase());
    }
}
