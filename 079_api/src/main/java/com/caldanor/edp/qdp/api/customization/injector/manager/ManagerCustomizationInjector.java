/*
 * Applies the manager part of an expansion pack to the context's query data sources. Each data
 * source expansion is matched by id; the matching data source gets its select-entity and join text
 * rewritten, takes the expansion's code and name, and gains its field mappings, group-by fields,
 * authority infos and referenced model ids. Expansions whose id matches no data source are
 * skipped.
 */
package com.caldanor.edp.qdp.api.customization.injector.manager;

import com.caldanor.edp.qdp.api.customization.entity.DataSourcesExpansion;
import com.caldanor.edp.qdp.api.customization.entity.ExpansionPack;
import com.caldanor.edp.qdp.api.customization.entity.ManagerExpansion;
import com.caldanor.edp.qdp.api.customization.injector.base.IQueryCustomizationInjector;
import com.caldanor.edp.qdp.api.datasrc.IQueryDataSrc;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.util.List;

public class ManagerCustomizationInjector implements IQueryCustomizationInjector {


    private IQOManagerContext context;
    private ExpansionPack expansionPack;

    public ManagerCustomizationInjector(IQOManagerContext context, ExpansionPack expansionPack) {
        this.context = context;
        this.expansionPack=expansionPack;
    }

    @Override
    public void inject() {
        // With no data sources nothing can match, so the method returns before reading the pack.
        List<IQueryDataSrc> dataSrcList= this.context.getQueryDataSrcs();
        if (dataSrcList==null || dataSrcList.size()==0) return;

        if (expansionPack.getManagerExpansion()!=null){
            ManagerExpansion managerExpansion=expansionPack.getManagerExpansion();
            if (managerExpansion.getDataSourcesExpansionList()!=null && managerExpansion.getDataSourcesExpansionList().size()>0){
                for (DataSourcesExpansion dataSourcesExpansion:managerExpansion.getDataSourcesExpansionList()) {
                    // If several data sources share the id, findAny may return any one of them,
                    // and only that one is changed.
                    IQueryDataSrc dataSrc=dataSrcList.stream().filter(item -> item.getId().equals(dataSourcesExpansion.getDataSourceId())).findAny().orElse(null);
                    if (dataSrc==null) continue;


                    // This must run before setCode, because it builds the text to replace from the
                    // data source's old code.
                    changeSelectEntities(dataSrc,dataSourcesExpansion);
                    dataSrc.setCode(dataSourcesExpansion.getBeCode());
                    dataSrc.setName(dataSourcesExpansion.getBeName());
                    // putAll overwrites keys that are already present; the lists below are
                    // appended without removing duplicates, and only the two ref collections are
                    // null-checked.
                    dataSrc.getFieldMapping().putAll(dataSourcesExpansion.getFieldMapping());
                    dataSrc.getGroupbyFields().addAll(dataSourcesExpansion.getGroupByFields());
                    dataSrc.getAuthorityInfos().addAll(dataSourcesExpansion.getAuthorityInfos());
                    if (dataSourcesExpansion.getRefIds()!=null && dataSourcesExpansion.getRefIds().size()>0){
                        dataSrc.getRefBEModelIDs().addAll(dataSourcesExpansion.getRefIds());
                    }
                    if (dataSourcesExpansion.getRefBEModelIDs()!=null
                            && dataSourcesExpansion.getRefBEModelIDs().size()>0){
                        dataSrc.getRefReplaceBEModelIDs().putAll(dataSourcesExpansion.getRefBEModelIDs());
                    }


                }
            }
        }
    }


    private void changeSelectEntities(IQueryDataSrc dataSrc,DataSourcesExpansion dataSourcesExpansion){
        //返回拼接好的字符串 beinfo
        StringBuilder builder = new StringBuilder();
        //不兼容内嵌和高级查询的情况
        if (dataSrc.getJoinInfo()==null && dataSrc.getSubObjectJoinInfo()==null) {
            //取出字符串 (beinfo必须有本身beinfo)
            String selectEntities = dataSrc.getSelectEntities();

            String newStr = dataSourcesExpansion.getSelectEntities();//变化的主实体 如Sales.TestVO

            //第二段为主实体节点名称
            String[] arr = newStr.split("\\.");
            // The second dot-separated segment is the main object code, so the expansion value
            // needs at least one dot. Example: expansion X.Order, old code A and new code B
            // replace every A.Order in the string with B.Order.
            String mainObjectCode = arr[1];

            String oldSelectEntity = String.format("%s.%s", dataSrc.getCode(), mainObjectCode);
            String newSelectEntity = String.format("%s.%s", dataSourcesExpansion.getBeCode(), mainObjectCode);

            builder.append(selectEntities.replace(oldSelectEntity, newSelectEntity));

            if (dataSourcesExpansion.getExtraJoinInfo() != null){
                builder.append(dataSourcesExpansion.getExtraJoinInfo());
            }

            dataSrc.setSelectEntities(builder.toString());
        }

        //兼容内嵌和高级查询的情况
        else{

            // When either kind of join info is present, the expansion's select entities replace
            // the old ones whole.
            dataSrc.setSelectEntities(dataSourcesExpansion.getSelectEntities());
            if (dataSourcesExpansion.getSubObjectJoinInfo()!=null){
                dataSrc.setSubObjectJoinInfo(dataSourcesExpansion.getSubObjectJoinInfo());
            }
            // Existing join info gets the extra join info appended; when there is none, the extra
            // join info becomes the join info, even if it is null.
            if (dataSrc.getJoinInfo()!=null){
                if (dataSourcesExpansion.getExtraJoinInfo()!=null){
                    dataSrc.setJoinInfo(dataSrc.getJoinInfo()+dataSourcesExpansion.getExtraJoinInfo());
                }
            }else{
                dataSrc.setJoinInfo(dataSourcesExpansion.getExtraJoinInfo());
            }
        }

    }
}
