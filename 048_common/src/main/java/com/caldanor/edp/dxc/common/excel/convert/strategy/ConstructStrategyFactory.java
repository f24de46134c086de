/*
 * Singleton that picks a ConstructStrategy for an element. getStrategy classifies it with
 * ExtractUtil.getElementType and returns the shared instance registered for that type, so one
 * strategy object serves every call.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.dxc.common.excel.convert.ElementType;
import com.caldanor.edp.dxc.common.excel.convert.ExtractUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;

import java.util.HashMap;
import java.util.Map;

public class ConstructStrategyFactory {
    private static ConstructStrategyFactory factory = new ConstructStrategyFactory();

    private ConstructStrategyFactory() {

    }

    /**
     * Filled once in the static block, with one entry for each of the eight types getElementType
     * can return, so getStrategy finds a strategy for any element it classifies.
     */
    private static Map<ElementType, ConstructStrategy> strategyMap = new HashMap<>();
    static {
        strategyMap.put(ElementType.Multi_Udt, new MultiUdtStrategy());
        strategyMap.put(ElementType.Ordinay_Association, new OrdinaryAssociationStrategy());
        strategyMap.put(ElementType.Ordinay_Data, new OrdinaryDataStrategy());
        strategyMap.put(ElementType.Ordinay_Enum, new OrdinaryEnumStrategy());
        strategyMap.put(ElementType.Single_Udt, new SingleUdtStrategy());
        strategyMap.put(ElementType.Udt_Association, new UdtAssociationStrategy());
        strategyMap.put(ElementType.Udt_Enum, new UdtEnumStrategy());
        strategyMap.put(ElementType.Custom_Association, new CustomAssociationStrategy());

    }

    public static ConstructStrategyFactory getInstance(){
        return factory;
    }

    public ConstructStrategy getStrategy (CommonServiceElement element){
        ElementType elementType = ExtractUtil.getElementType(element);
        return strategyMap.get(elementType);
    }
}
