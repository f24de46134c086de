/*
 * Finds the customized elements of one object of a business entity and pairs each with its
 * database column. It loads the entity's metadata and locates the object with findObject, which
 * records the chain of objects from the main object down to the target. It then follows that chain
 * through the repository's entity DACs to the DAC of the same object, whose adaptor supplies the
 * columns.
 */
package com.caldanor.edp.customize.service;

import com.caldanor.edp.bef.api.repository.IBefRepositoryFactory;
import com.caldanor.edp.cef.api.repository.IRootRepository;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.repository.dac.EntityDac;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfoCollection;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The extension fields that customization adds to a business entity's objects, with the columns
 * that the entity's repository stores them in.
 */
@Service
public class CustomizeElementService {

    /**
     * The customized elements of the BE object with the given code, each with its column; empty
     * when the object has none.
     */
    public Map<IGspCommonField, DbColumnInfo> getAllExtendColumnInfos(String beID, String objectCode) {
        IGspCommonModel be = (IGspCommonModel) SpringBeanUtils.getBean(CustomizationService.class).getMetadata(beID).getContent();
        List<IGspCommonObject> path = new ArrayList<>();
        // Object codes match ignoring case. A code found nowhere in the tree fails the call rather
        // than returning an empty map.
        if (!findObject(be.getMainObject(), objectCode, path)) {
            throw new RuntimeException("BE " + be.getCode() + " has no object " + objectCode);
        }
        IRootRepository repository = SpringBeanUtils.getBean(IBefRepositoryFactory.class).createRepository(be.getGeneratedConfigID());
        EntityDac dac = (EntityDac) repository.getMainDac();
        // The path's first entry is the main object, which the main DAC serves, so only the later
        // entries are walked. For example, path Order, Item, Detail goes main DAC, then Item's
        // DAC, then Detail's DAC.
        for (IGspCommonObject child : path.subList(1, path.size())) {
            dac = dac.getChildEntityDac(child.getCode());
        }
        DbColumnInfoCollection columns = dac.getEntityAdaptor().getAllContainColumns();
        Map<IGspCommonField, DbColumnInfo> extendColumns = new HashMap<>();
        // Elements are matched to columns by label ID. An element is kept only if it is customized
        // and has a column.
        for (IGspCommonElement element : path.get(path.size() - 1).getAllElementList(false)) {
            DbColumnInfo column = columns.getItem(element.getLabelID());
            if (CMUtil.ElementIsCustomizedPredicate.test(element) && column != null) {
                extendColumns.put(element, column);
            }
        }
        return extendColumns;
    }

    private static boolean findObject(IGspCommonObject obj, String objectCode, List<IGspCommonObject> path) {
        // The search is depth-first, parent before children. Each object is added on entry and
        // removed when neither it nor any descendant matches. On success the path holds exactly
        // the chain from the main object to the match.
        path.add(obj);
        if (obj.getCode().equalsIgnoreCase(objectCode)) {
            return true;
        }
        if (obj.getContainChildObjects() != null) {
            for (IGspCommonObject child : obj.getContainChildObjects()) {
                if (findObject(child, objectCode, path)) {
                    return true;
                }
            }
        }
        path.remove(path.size() - 1);
        return false;
    }
}
