/*
 * Adds caller-supplied filter and sort conditions to a lookup (help) query before it runs.
 * beforeHelp scans the parameters stored at construction and routes each one by name to
 * AddFilterCondition or AddOrderByCondition. Each of those parses the parameter value as a JSON
 * array and appends the result to the query's EntityFilter, creating that filter when the query
 * has none. Parameters with any other name are ignored.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bff.spi.AbstractHelpAction;
import com.caldanor.edp.bff.spi.utils.ParameterInfo;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.web.help.api.LookupQueryParam;

import java.util.ArrayList;
import java.util.List;

public class BeforeHelpVOAction extends AbstractHelpAction {

    public BeforeHelpVOAction(List<ParameterInfo> parameterInfos) {
        this.parameterInfos = parameterInfos;
    }

    /**
     * Set once by the constructor; when null or empty, beforeHelp adds nothing to the query.
     */
    private List<ParameterInfo> parameterInfos;

    @Override
    public void beforeHelp(LookupQueryParam lookupQueryParam) {
        ObjectMapper mapper = new ObjectMapper();
        if (parameterInfos != null && !parameterInfos.isEmpty()) {
            for (ParameterInfo parameterInfo : parameterInfos) {
                // Names are lower-cased before comparing, so "FilterCondition" and
                // "FILTERCONDITION" both match. Matching parameters are applied in list order, so
                // two filter parameters both append their conditions.
                if(parameterInfo.getParameterName().toLowerCase().equals("filtercondition")){
                    AddFilterCondition(lookupQueryParam, parameterInfo);
                }else if(parameterInfo.getParameterName().toLowerCase().equals("orderbycondition")){
                    AddOrderByCondition(lookupQueryParam, parameterInfo);
                }
            }
        }
    }

    private void AddFilterCondition(LookupQueryParam lookupQueryParam, ParameterInfo parameterInfo) {
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<FilterCondition> filterConditions = null;
        try {
            // A null or empty value leaves the query untouched. A value of "[]" still parses to a
            // non-null empty list, so the filter is created below even though no condition is
            // added.
            if (parameterInfo != null && parameterInfo.getParameterValue() != null && !parameterInfo.getParameterValue().isEmpty()) {
                filterConditions = mapper.readValue(parameterInfo.getParameterValue(), new TypeReference<ArrayList<FilterCondition>>() {
                });
            }
        } catch (Exception e) {
            // Any parse failure, including malformed JSON, stops the lookup with a
            // RuntimeException carrying a fixed message.
            throw new RuntimeException("反序列化帮助过滤条件失败");
        }
        if (filterConditions != null) {
            if (lookupQueryParam.getFilter() == null) {
                lookupQueryParam.setFilter(new EntityFilter());
            }
            lookupQueryParam.getFilter().addFilterConditions(filterConditions);
        }
    }

    private void AddOrderByCondition(LookupQueryParam lookupQueryParam, ParameterInfo parameterInfo) {
        ObjectMapper mapper = new ObjectMapper();
        ArrayList<SortCondition> sortConditions = null;
        try {
            if (parameterInfo != null && parameterInfo.getParameterValue() != null && !parameterInfo.getParameterValue().isEmpty()) {
                sortConditions = mapper.readValue(parameterInfo.getParameterValue(), new TypeReference<ArrayList<SortCondition>>() {
                });
            }
        } catch (Exception e) {
            throw new RuntimeException("反序列化帮助排序条件失败");
        }
        if (sortConditions != null) {
            // Sort conditions are stored on the same EntityFilter as filter conditions, so one is
            // created here too when absent.
            if (lookupQueryParam.getFilter() == null) {
                lookupQueryParam.setFilter(new EntityFilter());
            }
            lookupQueryParam.getFilter().addSortConditions(sortConditions);
        }
    }


}
