/*
 * Loads the rows of every data source of the current query manager context and leaves them in the
 * context's AllData, page total and result data, which later steps read. executeAction first adds
 * dynamic range or equality filter conditions to BE sources from the context parameters. A lone
 * source goes through singleDatasrcQry, which can use a cache, a paged query or a full query. With
 * several sources, mutiBEDatasrcQry merges all BE sources into one union-all BQL query, then rows
 * from QO sources are appended and regrouped when more than one source supplied rows.
 */
package com.caldanor.edp.qdp.spi.processunit;

import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.cache.IQueryCacheService;
import com.caldanor.edp.qdp.api.datasrc.DataSrcType;
import com.caldanor.edp.qdp.api.datasrc.DynamicFilterCondition;
import com.caldanor.edp.qdp.api.datasrc.FieldMapInfo;
import com.caldanor.edp.qdp.api.datasrc.IQueryDataSrc;
import com.caldanor.edp.qdp.api.datasrc.MapType;
import com.caldanor.edp.qdp.api.exception.QORuntimeException;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.QueryResultWithType;
import com.caldanor.edp.qdp.api.util.CacheConfig;
import com.caldanor.edp.qdp.api.util.CacheUtils;
import com.caldanor.edp.qdp.api.util.ParamConvertUtil;
import com.caldanor.edp.qdp.api.util.QueryUtils;
import com.caldanor.edp.qdp.spi.cache.AbstractQueryCacheService;
import com.caldanor.edp.qdp.spi.util.BqlUtils;
import com.caldanor.edp.qdp.spi.util.LinqExt;
import com.caldanor.edp.qdp.spi.util.RuntimeExpressionEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** 
 查询所有的数据源的处理单元
*/
public class QryAllDataSrcProcessUnit extends AbstractProcessUnit
{
	/**
	 * Passes the given type on to the base unit.
	 */
	public QryAllDataSrcProcessUnit(IQOManager manager, Class type)
	{
		super(manager,type);
	}

	/**
	 * Registers this class itself as the unit type.
	 */
	public QryAllDataSrcProcessUnit(IQOManager manager)
	{
		super(manager, QryAllDataSrcProcessUnit.class);
	}

	@Override
	public boolean canExecute()
	{
		// Reports the unit as runnable in every state, so executeAction decides by itself whether
		// there is work.
		return true;
	}

	@Override
	public void executeAction()
		throws IllegalAccessException, NoSuchMethodException, InstantiationException {
		// With a null or empty source list the context is left untouched.
		if (this.getManagerContext().getQueryDataSrcs() == null || this.getManagerContext().getQueryDataSrcs().size() == 0)
		{
			return;
		}
		// Must run before any source is queried so that the added filter conditions become part of
		// each BE source's query.
		this.buildFilterConditionDynamically();
		// Exactly one source, of any type, takes the single-source path; otherwise BE sources are
		// merged first and QO sources are handled below.
		if (this.getManagerContext().getQueryDataSrcs().size() == 1)
		{
			singleDatasrcQry (this.getManagerContext());
		} 
		else
		{
			mutiBEDatasrcQry (this.getManagerContext());
			IQOEntity qoEntity = this.getManagerContext().getQOEntity();
			//从这里开始，都是其他的数据源了
			List<IQueryDataSrc> queryDataSrcs = new ArrayList<>();
			for(IQueryDataSrc item:this.getManagerContext().getQueryDataSrcs()){
				if(item.getDataSrcType()==DataSrcType.QO){
					queryDataSrcs.add(item);
				}
			}

			//根据数据源查询所有的数据，并且把数据融合到一起
			//此时包括的是QO的数据源
			int newDataCount = 0;
			// Records whether the BE step already produced rows, so QO rows are appended to them
			// instead of replacing them.
			boolean haveData = this.getManagerContext().getAllData().size() > 0;
			for (IQueryDataSrc qoDataSrc : queryDataSrcs)
			{
				List<IQOData> qoDataList = qoDataSrc.queryData(this.getManagerContext().getQOEntity());
				if (qoDataList.size() > 0)
				{
					// The first non-empty QO list replaces AllData only when the BE step gave
					// nothing; later lists are appended. Example: BE gave 0 rows, QO A gives 3 and
					// QO B gives 2, so A sets AllData, B is appended, and newDataCount ends at 2.
					if (newDataCount <= 0 && !haveData) {
						this.getManagerContext().setAllData(qoDataList);
					} else {
						this.getManagerContext().getAllData().addAll(qoDataList);
					}
					newDataCount++;
				}
			}

			// Rows are regrouped only when they came from at least two places: BE rows plus one QO
			// list, or two or more QO lists. In the example above newDataCount is 2, so this test
			// passes.
			if ((haveData && newDataCount > 0) || newDataCount > 1) {
				if (qoEntity.getGroupbyFields().size() > 0) {
					String[] groupbyFields = new String[qoEntity.getGroupbyFields().size()];

					// Aggregates the merged rows again on the entity's group-by fields, which are
					// converted to an array.
					List<IQOData> datas = LinqExt.dynamicGroupBySelectByQryAllDataSrc(this.getManagerContext().getAllData(),
							qoEntity.getGroupbyFields().toArray(groupbyFields),
							qoEntity.getAggregationPropertys());
					this.getManagerContext().setAllData(datas);
				}
				else if(qoEntity.getSortConditions().size()>0)
				{
					List<IQOData> datas = this.getManagerContext().getAllData();
					this.getManagerContext().setAllData(datas);
				}
			}

			//pageinfo
			this.getManagerContext().getQueryResult().getPageInfo().setTotalCount(this.getManagerContext().getAllData().size());

			// Caching needs both the context flag and the global config; the merged rows are
			// stored with the QO data type's property fields under the manager code and the MD5
			// key.
			if (this.getManagerContext().getUseCache()&&CacheConfig.current().getIfCacheQueryData()) {
				LinkedHashMap<String,String> fields = CacheUtils.buildPropertyFields(this.getManagerContext().getQOEntity().getQoDataType());
				QueryResultWithType queryResultWithType=new QueryResultWithType(this.getManagerContext().getQOEntity().getQoDataType(), this.getManagerContext().getAllData());
				CacheUtils.saveQueryData(this.getManagerContext().getQoManagerCode(), this.getManagerContext().getMD5Data(), fields, queryResultWithType);
			}
		}
	}

	/**
	 * Queries the only source and chooses, by cache settings, filter condition and page size,
	 * whether the rows are fetched whole, paged or through the cache service.
	 */
	protected void singleDatasrcQry(IQOManagerContext managerContext)throws IllegalAccessException, NoSuchMethodException, InstantiationException {
		IQueryDataSrc dataSrc = this.getManagerContext().getQueryDataSrcs().get(0);
		IQOEntity qoEntity = this.getManagerContext().getQOEntity();
		// Only a BE source gets the entity's sort conditions. Its own sort list is cleared first,
		// so repeated calls do not pile up entries.
		if (qoEntity.getSortConditions().size()>0 && dataSrc.getDataSrcType() == DataSrcType.BE) {
			List<SortCondition> sorts = qoEntity.getSortConditions();
			dataSrc.getSortConditions().clear();
			for (SortCondition s : sorts) {
				// A sort field is used only when the source maps it. A String mapping is used as
				// is, and a FieldMapInfo only when its map type is Field. For example, a sort on
				// "amount" mapped to "Order.Amount" becomes a sort on "Order.Amount" with the same
				// sort type.
				if (dataSrc.getFieldMapping().keySet().contains(s.getSortField())) {
					Object value = dataSrc.getFieldMapping().get(s.getSortField());
					if (value != null) {
						if (value instanceof String) {
							dataSrc.getSortConditions().add(new SortCondition(((String) value), s.getSortType()));
						} else if (value instanceof FieldMapInfo) {
							FieldMapInfo info = (FieldMapInfo) value;
							if (info.getMapType() == MapType.Field) {
								dataSrc.getSortConditions().add(new SortCondition(info.getValue(), s.getSortType()));
							}
						}
					}
				}
			}
		}
		// When caching is enabled and AllData already holds rows, nothing below runs and no query
		// is made.
		if(this.getManagerContext().getUseCache()&&CacheConfig.current().getIfCacheQueryData()) {
			if (this.getManagerContext().getAllData()==null||this.getManagerContext().getAllData().size()==0) {
				// When all data or the last page is requested and a sum total is rendered, the
				// full data set is loaded synchronously through the cache service, whose custom
				// query reads the source.
				if (QueryUtils.isAllDataOrLastPage(this.getManagerContext().getQueryResult().getPageInfo()) && QueryUtils.isSumTotal(this.getManagerContext().getRenderInfo(),null)) {
					IQueryCacheService cacheService = new AbstractQueryCacheService() {
						@Override
						public List<IQOData> executeCustomQuery() throws IllegalAccessException, NoSuchMethodException, InstantiationException {
							return dataSrc.queryData(QryAllDataSrcProcessUnit.this.getManagerContext().getQOEntity());
						}
					};
					List<IQOData> allData = cacheService.saveSyncCache(this.getManagerContext().getQoManagerCode(), this.getManagerContext().getMD5Data(),this.getManagerContext().getQOEntity().getQoDataType());
					List<IQOData> filterAllData=allData;
					// The context filter expression is applied in memory to the cached rows before
					// counting and paging.
					if(this.getManagerContext().getFilterCond()!=null&&!this.getManagerContext().getFilterCond().equals("")){
						filterAllData = LinqExt.where(allData, this.getManagerContext().getFilterCond(), getManagerContext().getQOEntity().getQoDataType(), getManagerContext().getParameters());
					}
					this.getManagerContext().getQueryResult().getPageInfo().setTotalCount(filterAllData.size());
					//分页
					if (this.getManagerContext().getQueryResult().getPageInfo().getPageSize() != 0) {
						// Page index is 1-based. Example: page 3 with size 20 skips 40 rows and
						// takes 20.
						int pageIndex = this.getManagerContext().getQueryResult().getPageInfo().getPageIndex() - 1;
						int pageSize = this.getManagerContext().getQueryResult().getPageInfo().getPageSize();
						this.getManagerContext().getQueryResult().setData(filterAllData.stream().skip(pageSize * (pageIndex)).limit(pageSize).collect(Collectors.toList()));
					}
					// AllData keeps every filtered row, not just the current page.
					this.getManagerContext().setAllData(filterAllData);
				} else {
					// Otherwise the cache is filled asynchronously. This override declares no
					// checked exceptions, so query failures are wrapped in QORuntimeException.
					IQueryCacheService cacheService = new AbstractQueryCacheService() {
						@Override
						public List<IQOData> executeCustomQuery() {
							try {
								return dataSrc.queryData(QryAllDataSrcProcessUnit.this.getManagerContext().getQOEntity());
							} catch (IllegalAccessException | NoSuchMethodException | InstantiationException e) {
							    throw new QORuntimeException(null,null, e);
							}
						}
					};
					cacheService.saveAsyncCache(this.getManagerContext().getQoManagerCode(), this.getManagerContext().getMD5Data(),this.getManagerContext().getQOEntity().getQoDataType());
					if(this.getManagerContext().getFilterCond()!=null&&!this.getManagerContext().getFilterCond().equals("")){
						// With a filter expression the whole source is read, and no total count is
						// set here.
						List<IQOData> allData =  dataSrc.queryData(this.getManagerContext().getQOEntity());
						this.getManagerContext().setAllData(allData);
					}else if (managerContext.getQueryResult().getPageInfo().getPageSize() != 0) {
						// The source's count is fetched only when the page count is still zero.
						if (managerContext.getQueryResult().getPageInfo().getPageCount() == 0) {
							managerContext.getQueryResult().getPageInfo().setTotalCount(dataSrc.count(managerContext.getQOEntity()));
						}
						managerContext.getQueryResult().setData(dataSrc.queryPageData(managerContext.getQOEntity(), managerContext.getQueryResult().getPageInfo()));
						managerContext.setAllData(managerContext.getQueryResult().getData());
						// Marks the entity's rows as obtained page by page; the branches below
						// without paging set this flag to false.
						this.getManagerContext().getQOEntity().setIfPageingObtain(true);
					} else {
						managerContext.setAllData(dataSrc.queryData(managerContext.getQOEntity()));
						managerContext.getQueryResult().getPageInfo().setTotalCount(managerContext.getAllData().size());
						this.getManagerContext().getQOEntity().setIfPageingObtain(false);
					}
				}
			}
		}
		else if(this.getManagerContext().getFilterCond()!=null&&!this.getManagerContext().getFilterCond().equals("")){
			// Without caching, the same three branches apply: a whole read when a filter
			// expression is set, a paged read when a page size is given, or a whole read with the
			// total set from the row count.
			List<IQOData> allData =  dataSrc.queryData(this.getManagerContext().getQOEntity());
			this.getManagerContext().setAllData(allData);
		}else if (managerContext.getQueryResult().getPageInfo().getPageSize() != 0) {
			if (managerContext.getQueryResult().getPageInfo().getPageCount() == 0) {
				managerContext.getQueryResult().getPageInfo().setTotalCount(dataSrc.count(managerContext.getQOEntity()));
			}
			managerContext.getQueryResult().setData(dataSrc.queryPageData(managerContext.getQOEntity(), managerContext.getQueryResult().getPageInfo()));
			managerContext.setAllData(managerContext.getQueryResult().getData());
			this.getManagerContext().getQOEntity().setIfPageingObtain(true);
		} else {
			managerContext.setAllData(dataSrc.queryData(managerContext.getQOEntity()));
			managerContext.getQueryResult().getPageInfo().setTotalCount(managerContext.getAllData().size());
			this.getManagerContext().getQOEntity().setIfPageingObtain(false);
		}
	}

	/**
	 * Merges every BE source into one BQL query run through the entity's repository and stores the
	 * rows, filtered by the context filter expression, in AllData. Non-BE sources are ignored
	 * here.
	 */
	protected void mutiBEDatasrcQry(IQOManagerContext managerContext) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
		IQOEntity qoEntity = managerContext.getQOEntity();
		List<IQueryDataSrc> queryDataSrcs = new ArrayList<>(); //BE类型的数据源
		for(IQueryDataSrc item:managerContext.getQueryDataSrcs()){
			if(item.getDataSrcType()== DataSrcType.BE){
				queryDataSrcs.add(item);
			}
		}
		// Without BE sources, AllData is left as it was for the QO step.
		if (queryDataSrcs.size() == 0)
		{
			return;
		}
		if (queryDataSrcs.size() == 1)
		{
			// With a single BE source the rows go to the query result data and to AllData.
			List<IQOData> beDataList = queryDataSrcs.get(0).queryData(managerContext.getQOEntity());
			managerContext.getQueryResult().setData(beDataList);
			// AllData gets its own list, so QO rows appended later by executeAction do not change
			// the result data list.
			managerContext.setAllData(new ArrayList<>(beDataList));
		}
		else
		{
			// Alias of the union subquery and name of the extra column that tags each row with the
			// index of its source.
			String constTableName = "qrytbl";
			String constBeOrderCol = "qdporder";

			int index = 0;
			//记录table和数据源的关系
			Map<Integer, IQueryDataSrc> orderMap = new LinkedHashMap<>();
			HashMap<String, Object> bqlParams=new HashMap<>();

			// Builds "select qrytbl.a,...,qrytbl.qdporder from ((child0) union all (child1))
			// qrytbl", followed by optional group by and order by clauses.
			StringBuilder bql=new StringBuilder("select ");
			List<String> cols = qoEntity.getPropertyNames();
			cols.add(constBeOrderCol);	//qryOrder
			boolean haveGroup = qoEntity.getGroupbyFields().size() > 0;
			//加入select字段
			for(String targetField:cols){
				if (haveGroup)
				{
					QOProperty prop = qoEntity.getProperty(targetField);
					//做聚合查询
					if (prop!=null && prop.getAggregationFunction() != null && prop.getAggregationFunction().length() != 0)
					{

						// With grouping, an aggregated property becomes, for example,
						// "sum(qrytbl.amount) as amount,", and the other columns are selected
						// plainly.
						bql.append(String.format("%s(%s.%s) as %s,",prop.getAggregationFunction(), constTableName, targetField,targetField));
					}
					else
					{
						bql.append(String.format("%s.%s,",constTableName, targetField));
					}
				}
				else
				{
					bql.append(String.format("%s.%s,",constTableName, targetField));
				}
			}
			//Remove Last
			bql.deleteCharAt(bql.length()-1);
			bql.append(" from (");
			List<String> childBql = new ArrayList<>();

			List<QOAuthInfo> summuryAuthInfos = new ArrayList<>();
			boolean expressFlag = false;
			for (IQueryDataSrc ds : queryDataSrcs)
			{
				// Each child query selects its source index as a constant, for example "0 as
				// qdporder," for the first source, so rows can be traced back to their source
				// after the union.
				String columnStr = String.format("%s as %s,", index, constBeOrderCol);
				childBql.add(String.format("(%s)",ds.getSelectBql(qoEntity, columnStr)));
				HashMap<String, Object> qryParams = ds.getQueryParams(qoEntity);
				//合并参数，同名参数后者覆盖前者
				for (String key:qryParams.keySet())
				{
					// Parameters of all sources share one map, so a name used by several sources
					// keeps the last source's value.
					bqlParams.put(key,qryParams.get(key));
				}
				// Authority infos of all sources are collected, because the single combined query
				// is run with them together.
				summuryAuthInfos.addAll(ds.getAuthorityInfos());
				if (ds.containExpressTypeFieldMap())
				{
					expressFlag = true;
				}
				//记录每个数据源的执行顺序
				orderMap.put(index, ds);
				index++;
			}
			bql.append(String.join(" union all ",childBql));
			//child bql end
			bql.append(String.format(") %s", constTableName));
			if (haveGroup)
			{
				//add order
				List<String> groupByFields = new ArrayList<>(qoEntity.getGroupbyFields());
				// The order column joins the group-by list, so rows from different sources are
				// never aggregated together.
				groupByFields.add(constBeOrderCol);
				bql.append(String.format(" group by %s", BqlUtils.getGroupbyStrWithAlias(groupByFields, constTableName)));
			}
			//有排序的条件
			if (qoEntity.getSortConditions().size() > 0)
			{
				bql.append(String.format(" order by %s", BqlUtils.getSortStrWithAlias(qoEntity.getSortConditions(), qoEntity, haveGroup, constTableName)));
			}

			// One query runs the whole union with the merged parameters and authority infos.
			List<IQOData> dataList = qoEntity.getRepository().queryByAuthInfos(bql.toString(), bqlParams, summuryAuthInfos);

			//表达式类型
			if (expressFlag)
			{
				List<IQOData> result = new ArrayList<>();
				List<IQOData> sourceData = new ArrayList<>();
				for(Map.Entry<Integer,IQueryDataSrc> entry:orderMap.entrySet()){
					//拿到同一源的数据
					for(IQOData data:dataList){
						// The order column value is cast to int and compared with the source
						// index; rows without it are dropped from the result.
						if(data.getValue(constBeOrderCol)!=null && (int)data.getValue(constBeOrderCol)==entry.getKey())
						{
							sourceData.add(data);
						}
					}
					//然后进行表达式字段处理
					RuntimeExpressionEvaluator.evaluateExpress(managerContext.getQOEntity(), sourceData, entry.getValue().getFieldMapping());
					result.addAll(sourceData);
					sourceData.clear();
				}
				dataList=result;
			}
			//设置filterCondition
			if(managerContext.getFilterCond()!=null&&!managerContext.getFilterCond().equals("")){
				// The context filter expression is applied in memory after any expression fields
				// have been evaluated.
				managerContext.setAllData(LinqExt.where(dataList, managerContext.getFilterCond(), managerContext.getQOEntity().getQoDataType(), managerContext.getParameters()));
			}else{
				managerContext.setAllData(dataList);
			}
		}
	}

	/**
	 * 根据过滤条件动态构造数据源的过滤条件
	 */
	private void buildFilterConditionDynamically(){
		// Only BE sources that have dynamic filter conditions are extended; the new conditions are
		// appended to the source's own filter list.
		for (IQueryDataSrc dataSrc:this.getManagerContext().getQueryDataSrcs()) {
			//遍历be数据源
			if(dataSrc.getDataSrcType() != DataSrcType.BE){
				continue;
			}
			if(dataSrc.getDynamicFilterConditions() == null || dataSrc.getDynamicFilterConditions().size() <= 0){
				continue;
			}
			for(DynamicFilterCondition dynamicFilterCondition:dataSrc.getDynamicFilterConditions()){
				//筛选出qdp的复合udt的
				if(!dynamicFilterCondition.getIsQdpComplexUdt()){
					continue;
				}
				//获取过滤的结果参数名称
				String value = dynamicFilterCondition.getValue();
				if(!value.startsWith("@P_")){
					continue;
				}

				// Example: value "@P_Date" gives the code "Date", so the parameters "Date_Begin"
				// and "Date_End" are looked up.
				String paramCode = value.substring(3);
				String beginParamCode = paramCode + "_Begin";
				String endParamCode = paramCode + "_End";
				Object beginParamValue = ParamConvertUtil.getValue(this.getManagerContext().getParameters(), beginParamCode);
				Object endParamValue = ParamConvertUtil.getValue(this.getManagerContext().getParameters(), endParamCode);
				// If either bound is missing, the code falls back to a single equality on
				// "<code>_Equal". It is skipped when that value is null or an IAccessor.
				if(beginParamValue == null || endParamValue == null){
					//尝试取等于的动态构造过滤条件
					String equalParamName = paramCode + "_Equal";
					Object paramValue = ParamConvertUtil.getValue(this.getManagerContext().getParameters(), equalParamName);
					if(paramValue == null || paramValue instanceof IAccessor){
						continue;
					}
					// The new condition is last in the list, so its relation is Empty. The
					// previous last condition is switched to And to chain onto it.
					FilterCondition filterCondition = new FilterCondition(0,dynamicFilterCondition.getFieldName(), ExpressCompareType.Equal, "@P_"+equalParamName, 0, ExpressRelationType.Empty, ExpressValueType.Value);
					if(dataSrc.getFilterConditions().size() >0){
						dataSrc.getFilterConditions().get(dataSrc.getFilterConditions().size()-1).setRelation(ExpressRelationType.And);
					}
					dataSrc.getFilterConditions().add(filterCondition);
					continue;
				}

				//区间参数：按比较类型构造起止两个过滤条件
				ExpressCompareType beginType = getBeginExpressType(dynamicFilterCondition.getCompareType());
				ExpressCompareType endType = getEndExpressType(dynamicFilterCondition.getCompareType());

				FilterCondition beginFilterCondition = new FilterCondition(0,dynamicFilterCondition.getFieldName(), beginType, "@P_"+beginParamCode, 0, ExpressRelationType.And, ExpressValueType.Value);
				FilterCondition endFilterCondition = new FilterCondition(0, dynamicFilterCondition.getFieldName(), endType, "@P_"+endParamCode, 0, ExpressRelationType.Empty, ExpressValueType.Value);
				if(dataSrc.getFilterConditions().size() >0){
					dataSrc.getFilterConditions().get(dataSrc.getFilterConditions().size()-1).setRelation(ExpressRelationType.And);
				}
				dataSrc.getFilterConditions().add(beginFilterCondition);
				dataSrc.getFilterConditions().add(endFilterCondition);
			}
		}
	}

	/**
	 * Lower-bound operator by compare type: "1" and "3" are exclusive (Greater), while "2", "4"
	 * and any other value are inclusive (GreaterOrEqual).
	 */
	private ExpressCompareType getBeginExpressType(String compareType){
		switch (compareType){
			case "1":
				return  ExpressCompareType.Greater;
			case "2":
				return  ExpressCompareType.GreaterOrEqual;
			case "3":
				return  ExpressCompareType.Greater;
			case "4":
			default:
				return  ExpressCompareType.GreaterOrEqual;
		}
	}

	/**
	 * Upper-bound operator by compare type: "2" and "3" are exclusive (Less), while "1", "4" and
	 * any other value are inclusive (LessOrEqual). Together with the begin type, "1" gives (a, b],
	 * "2" gives [a, b), "3" gives (a, b) and "4" gives [a, b].
	 */
	private ExpressCompareType getEndExpressType(String compareType){
		switch (compareType){
			case "1":
				return  ExpressCompareType.LessOrEqual;
			case "2":
				return  ExpressCompareType.Less;
			case "3":
				return  ExpressCompareType.Less;
			case "4":
			default:
				return  ExpressCompareType.LessOrEqual;
		}
	}

}
