/*
 * Builds and runs paged MySQL queries in two statements: a COUNT over the table, policy tables and
 * filter, then a page query whose inner select numbers rows with a window function and whose outer
 * select keeps only the numbers inside the requested page. The three getPaginaryData overloads
 * repeat the same steps and differ in the converter they accept and in which executeReader call
 * returns the rows. Each stores the count in rowCount when the count query returns a value, then
 * writes the clamped page into revisedPageNumber, and the page bounds are computed from both. The
 * same sqlsDataParams are passed to the count statement and the page statement. The class holds no
 * fields, so calls share no state.
 */
package com.caldanor.edp.caf.db.dbaccess.mysql;

import com.caldanor.edp.caf.db.dbaccess.DataValidator;
import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.IConverObjectToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IConverToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IDbParameter;
import com.caldanor.edp.caf.db.dbaccess.IGspDatabase;
import com.caldanor.edp.caf.db.dbaccess.IPagination;
import com.caldanor.edp.caf.db.dbaccess.RevisedPageNumber;
import com.caldanor.edp.caf.db.dbaccess.RowCount;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.CommonUtils;
import io.iec.edp.caf.runtime.config.DbBqlBeanUtil;

import java.util.List;

/**
 * Stateless MySQL implementation of IPagination; every overload builds its SQL from the arguments
 * alone.
 */
public class MySqlPagination implements IPagination {
	public MySqlPagination() {
	}
	/**
	 * Returns the rows of the revised page converted by convertFunc; rowCount and
	 * revisedPageNumber are output holders that the caller reads after the call.
	 */
	@Override
	public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams, IConverToListFunc<T> convertFunc) {
		
		// tableName, fields and pkField must be non-empty; a zero or negative pageSize passes
		// these checks and later means "return every filtered row without paging".
		DataValidator.checkForEmptyString(tableName, "tabels");
		DataValidator.checkForEmptyString(fields, "fields");
		DataValidator.checkForEmptyString(pkField, "pkField");
		DataValidator.checkForNullReference(pageSize, "pageSize");
		DataValidator.checkForNullReference(pageNumber, "pageNumber");
		DataValidator.checkForNullReference(convertFunc, "converter");
		
		//多主键暂不支持
		if (pkField.indexOf(',') >= 0) {

            // A comma in pkField, such as "a.id,a.code", means a composite key, which is rejected
            // with a localized message looked up through the application context.
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }

		// orderBySql and filterSql may be null and stay null here; they are turned into clause
		// text below.
		tableName = tableName.trim();
		fields = fields.trim();
		pkField = pkField.trim();
		orderBySql = orderBySql == null ? null : orderBySql.trim();
		filterSql = filterSql == null ? null : filterSql.trim();
		//用于第一句分页Sql注入WHERE过滤语句
		if (filterSql != null && !filterSql.trim().equals("")) {
			// An empty or null filter becomes "WHERE 1=1", so filterSql always holds a complete
			// WHERE clause and can be concatenated after the table and policy tables. Example:
			// "a.state = ?" becomes " WHERE a.state = ? ".
			filterSql = " WHERE " + filterSql + " ";
		} else {
			filterSql = "WHERE 1=1";
		}

		//第一句：获取数据的总记录数
		String sqlStatement = null;
		// DISTINCT is looked for only in the text before the first " AS ", uppercased and with a
		// leading space added so a keyword at the very start still matches. Example: "distinct
		// a.code as code, a.name as name" yields " DISTINCT A.CODE", so the whole select is
		// wrapped and the distinct rows are counted.
		if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {
			//带DISTINCT时计去重后的行数
			sqlStatement = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tableName + " " + policyTables + " " + filterSql + (groupBySql == null || groupBySql.equals("") ? "" : " GROUP BY " + groupBySql) + ") groupTable";
		} else if (groupBySql == null || groupBySql.equals("")) {
			// Without GROUP BY or DISTINCT the count is a direct COUNT(1) over the filtered rows.
			sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
		} else {
			// With GROUP BY the inner query returns one row per group and the outer query counts
			// those rows, so rowCount becomes the number of groups.
			sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
		}

		//执行计数语句，参数随语句一并绑定
		Object obj = database.executeScalar(sqlStatement, sqlsDataParams);
		// A null scalar leaves rowCount.number at whatever value the caller supplied; a non-null
		// result may be any Number type and is narrowed to int.
		if (obj != null) {
			rowCount.number = ((Number)obj).intValue();
		}

		//调整PageNumber（在构造Sql时，该因素的影响尤为重要！）
		int pageCount =  1;
		// pageCount stays 1 when there are no rows, when every row fits on one page, or when
		// pageSize <= 0. Example: 45 rows with pageSize 20 gives ceil(2.25) = 3 pages.
		if (rowCount.number > pageSize && pageSize > 0) {
			pageCount = ((int) Math.ceil((double) rowCount.number / pageSize));
		}

		// The requested page is clamped into 1..pageCount: 0 becomes 1, and 5 with 3 pages becomes
		// 3.
		if (pageNumber < 1) {
			revisedPageNumber.number = 1;
		} else if (pageNumber > pageCount) {
			revisedPageNumber.number = pageCount;
		} else {
			revisedPageNumber.number = pageNumber;
		}

		//获取本次查询的的首记录行号和末记录行号（左开右闭原则）
		int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
		// The page covers row numbers greater than first and at most last. Example: page 3, size
		// 20 gives 40 and 60, and with 45 rows last is capped to 45, so rows 41 to 45 are read.
		int lastRecordRowNumber = firstRecordRowNumber + pageSize;

		// With zero rows the bounds become 0 and 0, so the outer rowno filter matches nothing.
		if (lastRecordRowNumber > rowCount.number) {
			lastRecordRowNumber = rowCount.number;
		}

		//组装ORDER BY过滤语句
		if (orderBySql != null && !orderBySql.trim().equals("")) {
			// The prefixed clause is reused both inside the window function's OVER and at the end
			// of the inner select.
			orderBySql = " ORDER BY " + orderBySql + " ";
		} else {
			orderBySql = "";
		}

		//组装GROUP BY语句
		if (groupBySql != null && !groupBySql.trim().equals("")) {
			// groupBySql is trimmed only in this test, so it is turned into clause text or emptied
			// here before it goes into the page query.
			groupBySql = " GROUP BY " + groupBySql + " ";
		} else {
			groupBySql = "";
		}

		// The unpaged branch joins the table to the primary keys selected under the same filter
		// and applies filterSql again on the outer query, so filter text and its placeholders
		// appear twice.
		if (pageSize <= 0) {
			sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN (SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + ") tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + orderBySql;
		} else {
			pkField.split("\\.");
			// After uppercasing, element 0 is the first select expression and each later element
			// starts with an alias. Example: "a.id as id, a.name as name" splits into "A.ID", "ID,
			// A.NAME" and "NAME".
			String[] afterAsfields = fields.toUpperCase().split(" AS ");
			String[] outSelectFields;
			// One outer column per alias; with no " AS " at all the array is empty.
			outSelectFields = new String[afterAsfields.length -1];//去除第一个字段的as后面的字符
			String afterFields;
			for (int i = 0; i < afterAsfields.length -1;  i++){//处理map基数据类型只查询一列时afterAsfields[1]脏数据;
				// Text up to the first comma is the alias, so "ID, A.NAME" becomes "ID"; the final
				// element has no comma and is kept whole.
				if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {
					//表示多个字段，取,之前的数据为别名作为字段名
					afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
				}else {
					//表示取到最后一个字段为别名作为字段
					afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
				}
				// The outer query can only see the derived table's column names, so each column is
				// selected by its alias, e.g. "ID AS ID"; aliases come out uppercased.
				outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
			}
			// Without aliases the outer select list is whatever CommonUtils.getSelectItems returns
			// for a synthetic SELECT over the same fields.
			afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)) : String.join(", ", outSelectFields);

			//默认按第一个查询字段排序
			String rowInOrder = "ORDER BY " +
					"CAST(" + (" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "") + " AS CHAR)";
			// rowInOrder above defaults to the item CommonUtils.firstSelectItem gives for the
			// first expression, with DISTINCT removed and cast to CHAR, so default numbering
			// orders text-wise: "10" before "9".
			String distinct = "";
			//根据查询字段是否带DISTINCT
			if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
				// The DISTINCT keyword moves to the outer select.
				distinct = "DISTINCT";
				// DISTINCT is removed from the inner select list; in this branch fields is also
				// uppercased. Example: "distinct a.code as code" becomes "A.CODE AS CODE".
				fields = ((" " + fields.toUpperCase()).replace(" DISTINCT ","") );
			}

			if (orderBySql != null && !orderBySql.equals("")) {
				// A caller order replaces the default; it already carries its " ORDER BY " prefix,
				// so it fits directly inside OVER().
				rowInOrder = orderBySql;
			}
			//带DISTINCT时按全部查询字段编号：重复行同号，行号即去重后的行号
			String rowNumber = "row_number";
			if (!distinct.equals("")) {
				// dense_rank gives identical rows the same number once every select expression is
				// added to the window order, so the numbers count distinct rows and agree with the
				// DISTINCT count above.
				rowNumber = "dense_rank";
				// The replaceAll removes each " AS alias" up to the next comma, turning "A.CODE AS
				// CODE, A.NAME AS NAME" into "A.CODE, A.NAME" for the window order.
				rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
			}
			// Example result for page 2 of size 20 without DISTINCT: "SELECT  ID AS ID FROM
			// (SELECT a.id as id, row_number () over (...) rowno from ...) table_alias where
			// table_alias.rowno>20 and table_alias.rowno <= 40 ORDER BY table_alias.rowno". With
			// DISTINCT the trailing ORDER BY is left out, and the outer DISTINCT merges rows that
			// share a number because rowno is not selected.
			sqlStatement = String.format(
					"SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s%s",
					distinct,afterFields,fields, rowNumber, rowInOrder, tableName, policyTables, filterSql,groupBySql, orderBySql, firstRecordRowNumber, lastRecordRowNumber,
					distinct.equals("") ? " ORDER BY table_alias.rowno" : "");

		}

		// The same parameters are bound again; convertFunc turns the reader's rows into the
		// returned list.
		return database.executeReader(sqlStatement, convertFunc, sqlsDataParams);
	}

	/**
	 * Same count, clamp and SQL building as the overload above; only the IConverObjectToListFunc
	 * converter passed to executeReader differs, so SQL changes have to be repeated here to keep
	 * the overloads alike.
	 */
	@Override
	public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams, IConverObjectToListFunc<T> convertFunc) {
		
		DataValidator.checkForEmptyString(tableName, "tabels");
		DataValidator.checkForEmptyString(fields, "fields");
		DataValidator.checkForEmptyString(pkField, "pkField");
		DataValidator.checkForNullReference(pageSize, "pageSize");
		DataValidator.checkForNullReference(pageNumber, "pageNumber");
		DataValidator.checkForNullReference(convertFunc, "converter");

		//多主键暂不支持
		if (pkField.indexOf(',') >= 0) {

            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }

		tableName = tableName.trim();
		fields = fields.trim();
		pkField = pkField.trim();
		orderBySql = orderBySql == null ? null : orderBySql.trim();
		filterSql = filterSql == null ? null : filterSql.trim();

		//用于第一句分页Sql注入WHERE过滤语句
		if (filterSql != null && !filterSql.trim().equals("")) {
			filterSql = " WHERE " + filterSql + " ";
		} else {
			filterSql = "WHERE 1=1";
		}

		//第一句：获取数据的总记录数
		String sqlStatement = null;
		// As above, DISTINCT in the first select expression makes the count run over the wrapped
		// distinct select.
		if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {
			//带DISTINCT时计去重后的行数
			sqlStatement = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tableName + " " + policyTables + " " + filterSql + (groupBySql == null || groupBySql.equals("") ? "" : " GROUP BY " + groupBySql) + ") groupTable";
		} else if (groupBySql == null || groupBySql.equals("")) {
			sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
		} else {
			sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
		}

		//执行计数语句，参数随语句一并绑定
		Object obj = database.executeScalar(sqlStatement, sqlsDataParams);
		if (obj != null) {
			rowCount.number =  ((Number)obj).intValue();
		}

		//调整PageNumber（在构造Sql时，该因素的影响尤为重要！）
		int pageCount =  1;
		if (rowCount.number > pageSize && pageSize > 0) {
			// Ceiling division: 41 rows with pageSize 20 gives 3 pages.
			pageCount = ((int) Math.ceil((double) rowCount.number / pageSize));
		}

		if (pageNumber < 1) {
			revisedPageNumber.number = 1;
		} else if (pageNumber > pageCount) {
			revisedPageNumber.number = pageCount;
		} else {
			revisedPageNumber.number = pageNumber;
		}

		//获取本次查询的的首记录行号和末记录行号（左开右闭原则）
		int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
		// Bounds again exclude first and include last, e.g. page 1 of size 20 gives 0 and 20.
		int lastRecordRowNumber = firstRecordRowNumber + pageSize;

		if (lastRecordRowNumber > rowCount.number) {
			lastRecordRowNumber = rowCount.number;
		}

		//组装ORDER BY过滤语句
		if (orderBySql != null && !orderBySql.trim().equals("")) {
			orderBySql = " ORDER BY " + orderBySql + " ";
		} else {
			orderBySql = "";
		}

		//组装GROUP BY语句
		if (groupBySql != null && !groupBySql.trim().equals("")) {
			groupBySql = " GROUP BY " + groupBySql + " ";
		} else {
			groupBySql = "";
		}

		if (pageSize <= 0) {
			sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN (SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + ") tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + orderBySql;
		} else {
			pkField.split("\\.");
			// Same alias extraction as above; the aliases, not the source expressions, become the
			// outer columns.
			String[] afterAsfields = fields.toUpperCase().split(" AS ");
			String[] outSelectFields;
			outSelectFields = new String[afterAsfields.length -1];//去除第一个字段的as后面的字符
			String afterFields;
			for (int i = 0; i < afterAsfields.length -1;  i++){//处理map基数据类型只查询一列时afterAsfields[1]脏数据;
				if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {
					//表示多个字段，取,之前的数据为别名作为字段名
					afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
				}else {
					//表示取到最后一个字段为别名作为字段
					afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
				}
				outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
			}
			afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)) : String.join(", ", outSelectFields);

			//默认按第一个查询字段排序
			String rowInOrder = "ORDER BY " +
					"CAST(" + (" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "") + " AS CHAR)";
			String distinct = "";
			//根据查询字段是否带DISTINCT
			if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
				// DISTINCT is moved to the outer select and stripped from the inner list.
				distinct = "DISTINCT";
				fields = ((" " + fields.toUpperCase()).replace(" DISTINCT ","") );
			}

			if (orderBySql != null && !orderBySql.equals("")) {
				rowInOrder = orderBySql;
			}
			//带DISTINCT时按全部查询字段编号：重复行同号，行号即去重后的行号
			String rowNumber = "row_number";
			if (!distinct.equals("")) {
				rowNumber = "dense_rank";
				rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
			}
			sqlStatement = String.format(
					"SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s%s",
					distinct,afterFields,fields, rowNumber, rowInOrder, tableName, policyTables, filterSql,groupBySql, orderBySql, firstRecordRowNumber, lastRecordRowNumber,
					distinct.equals("") ? " ORDER BY table_alias.rowno" : "");

		}

		// Rows are converted by the object converter rather than the list converter.
		return database.executeReader(sqlStatement, convertFunc, sqlsDataParams);
	}

	/**
	 * Returns untyped DynamicResultRow rows; there is no converter here, so there is no converter
	 * check.
	 */
	@Override
	public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams) {
		
		DataValidator.checkForEmptyString(tableName, "tabels");
		DataValidator.checkForEmptyString(fields, "fields");
		DataValidator.checkForEmptyString(pkField, "pkField");
		DataValidator.checkForNullReference(pageSize, "pageSize");
		DataValidator.checkForNullReference(pageNumber, "pageNumber");
		//多主键暂不支持
		if (pkField.indexOf(',') >= 0) {

            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }

		tableName = tableName.trim();
		fields = fields.trim();
		pkField = pkField.trim();
		orderBySql = orderBySql == null ? null : orderBySql.trim();
		filterSql = filterSql == null ? null : filterSql.trim();
		//用于第一句分页Sql注入WHERE过滤语句
		if (filterSql != null && !filterSql.trim().equals("")) {
			filterSql = " WHERE " + filterSql + " ";
		} else {
			filterSql = "WHERE 1=1";
		}

		//第一句：获取数据的总记录数
		String sqlStatement = null;
		// The count step here matches the other overloads, so rowCount means the same thing in all
		// three.
		if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {
			//带DISTINCT时计去重后的行数
			sqlStatement = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tableName + " " + policyTables + " " + filterSql + (groupBySql == null || groupBySql.equals("") ? "" : " GROUP BY " + groupBySql) + ") groupTable";
		} else if (groupBySql == null || groupBySql.equals("")) {
			sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
		} else {
			sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
		}

		//执行计数语句，参数随语句一并绑定
		Object obj = database.executeScalar(sqlStatement, sqlsDataParams);
		if (obj != null) {
			rowCount.number =  ((Number)obj).intValue();
		}

		//调整PageNumber（在构造Sql时，该因素的影响尤为重要！）
		int pageCount =  1;
		if (rowCount.number > pageSize && pageSize > 0) {
			// pageSize is known to be positive here, so the division cannot be by zero.
			pageCount = ((int) Math.ceil((double) rowCount.number / pageSize));
		}

		if (pageNumber < 1) {
			revisedPageNumber.number = 1;
		} else if (pageNumber > pageCount) {
			revisedPageNumber.number = pageCount;
		} else {
			revisedPageNumber.number = pageNumber;
		}

		//获取本次查询的的首记录行号和末记录行号（左开右闭原则）
		int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
		int lastRecordRowNumber = firstRecordRowNumber + pageSize;

		if (lastRecordRowNumber > rowCount.number) {
			lastRecordRowNumber = rowCount.number;
		}

		//组装ORDER BY过滤语句
		if (orderBySql != null && !orderBySql.trim().equals("")) {
			orderBySql = " ORDER BY " + orderBySql + " ";
		} else {
			orderBySql = "";
		}

		//组装GROUP BY语句
		if (groupBySql != null && !groupBySql.trim().equals("")) {
			groupBySql = " GROUP BY " + groupBySql + " ";
		} else {
			groupBySql = "";
		}

		if (pageSize <= 0) {
			// With no paging the whole filtered result is returned, still in the caller's GROUP BY
			// and ORDER BY.
			sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN (SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + ") tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + orderBySql;
		} else {
			pkField.split("\\.");
			String[] afterAsfields = fields.toUpperCase().split(" AS ");
			String[] outSelectFields;
			outSelectFields = new String[afterAsfields.length -1];//去除第一个字段的as后面的字符
			String afterFields;
			for (int i = 0; i < afterAsfields.length -1;  i++){//处理map基数据类型只查询一列时afterAsfields[1]脏数据;
				if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {
					//表示多个字段，取,之前的数据为别名作为字段名
					afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
				}else {
					//表示取到最后一个字段为别名作为字段
					afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
				}
				outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
			}
			// Outer column list as in the other overloads: aliases when present, otherwise the
			// items from CommonUtils.getSelectItems.
			afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)) : String.join(", ", outSelectFields);

			//默认按第一个查询字段排序
			String rowInOrder = "ORDER BY " +
					"CAST(" + (" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "") + " AS CHAR)";
			String distinct = "";
			//根据查询字段是否带DISTINCT
			if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
				distinct = "DISTINCT";
				fields = ((" " + fields.toUpperCase()).replace(" DISTINCT ","") );
			}

			if (orderBySql != null && !orderBySql.equals("")) {
				rowInOrder = orderBySql;
			}
			//带DISTINCT时按全部查询字段编号：重复行同号，行号即去重后的行号
			String rowNumber = "row_number";
			if (!distinct.equals("")) {
				rowNumber = "dense_rank";
				// Appending every select expression lets dense_rank separate rows that differ only
				// in later columns.
				rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
			}
			sqlStatement = String.format(
					"SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s%s",
					distinct,afterFields,fields, rowNumber, rowInOrder, tableName, policyTables, filterSql,groupBySql, orderBySql, firstRecordRowNumber, lastRecordRowNumber,
					distinct.equals("") ? " ORDER BY table_alias.rowno" : "");

		}
		// The database builds the DynamicResultRow list itself from the page query and the same
		// parameters.
		return database.executeReader(sqlStatement, sqlsDataParams);
	}
}
