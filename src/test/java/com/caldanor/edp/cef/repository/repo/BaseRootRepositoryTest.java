/*
 * Runs a whole save, retrieve, modify and delete cycle through BaseRootRepository, on real tables
 * deployed with DatabaseObjectService. The data is a SalesOrder root with Items children. Repo
 * builds a main DAC and one child DAC, each with an Adaptor that maps property names directly to
 * columns and their type processors; Data is a map-backed row. The steps run in order: drop and
 * deploy the tables, add and read back the order, then modify one item and delete the other in one
 * change. Then the order is deleted, checking that its items go with it, and a change to an
 * unknown property is refused.
 */
package com.caldanor.edp.cef.repository.repo;

import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.column;
import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.table;

import com.caldanor.edp.cef.api.repository.GspDbDataType;
import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;
import com.caldanor.edp.cef.api.repository.adaptor.IEntityAdaptor;
import com.caldanor.edp.cef.api.repository.readerWriter.ICefReader;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.EntityDataCollection;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.repository.adaptor.EntityRelationalAdaptor;
import com.caldanor.edp.cef.repository.dac.ChildEntityDac;
import com.caldanor.edp.cef.repository.dac.EntityDac;
import com.caldanor.edp.cef.repository.dac.MainEntityDac;
import com.caldanor.edp.cef.repository.sqlgenerator.BaseSqlGenerator;
import com.caldanor.edp.cef.repository.sqlgenerator.PgSqlGenerator;
import com.caldanor.edp.cef.repository.typetransprocesser.Bool2CharProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.DecimalTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.IntTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.EdpApplication;
import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.service.DatabaseObjectService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(classes = EdpApplication.class)
class BaseRootRepositoryTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private DatabaseObjectService dbos;

	@Test
	void insertsReadsUpdatesAndDeletesAnOrderWithItemsOnPostgres() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		{
			// Both tables are dropped first, so each run starts from empty tables even after a
			// failed run.
			jdbc.execute("drop table if exists cef3_order, cef3_item");
			// The DBO ids "cef3.order" and "cef3.item" are the same ids the adaptors return from
			// getDboID.
			dbos.deployDatabaseObject(table("cef3.order", "cef3_order", column("ID", DataType.Varchar),
					column("Code", DataType.Varchar), column("Amount", DataType.Decimal), column("Flag", DataType.Char)), null);
			dbos.deployDatabaseObject(table("cef3.item", "cef3_item", column("ID", DataType.Varchar),
					column("ParentID", DataType.Varchar), column("Qty", DataType.Int)), null);

			Repo repo = new Repo();
			Data order = new Data("o1", "Items");
			order.setValue("Code", "SO-1");
			order.setValue("Amount", new BigDecimal("12.50"));
			// Flag is stored through Bool2CharProcesser. readProperty returns the raw column
			// value, so it reads back as the string "1", not as true.
			order.setValue("Flag", true);
			order.getChilds().get("Items").add(item("i1", 2));
			order.getChilds().get("Items").add(item("i2", 5));
			repo.save(new AddChangeDetail(order));

			IEntityData read = repo.retrieve("o1");
			assertEquals("SO-1", read.getValue("Code"));
			// compareTo is used because the decimal read back may carry a different scale than
			// 12.50.
			assertEquals(0, new BigDecimal("12.50").compareTo((BigDecimal) read.getValue("Amount")));
			assertEquals("1", read.getValue("Flag"));
			// Qty is expected back as an Integer, equal to the boxed 5.
			assertEquals(5, read.getChilds().get("Items").getItem("i2").getValue("Qty"));

			ModifyChangeDetail change = new ModifyChangeDetail("o1");
			change.putItem("Code", "SO-2");
			ModifyChangeDetail itemChange = new ModifyChangeDetail("i1");
			itemChange.putItem("Qty", 3);
			change.addChildChangeSet("Items", itemChange);
			// One ModifyChangeDetail carries two child changes for Items: a modify of i1 and a
			// delete of i2.
			change.addChildChangeSet("Items", new DeleteChangeDetail("i2"));
			repo.save(change);
			read = repo.retrieve("o1");
			assertEquals("SO-2", read.getValue("Code"));
			assertEquals(1, read.getChilds().get("Items").size());
			assertEquals(3, read.getChilds().get("Items").getItem("i1").getValue("Qty"));

			repo.save(new DeleteChangeDetail("o1"));
			assertNull(repo.retrieve("o1"));
			// Deleting the root is expected to delete its item rows too, leaving the item table
			// empty.
			assertEquals(0, jdbc.queryForObject("select count(*) from cef3_item", Integer.class));
			// a change of a property the node has no column for is refused
			ModifyChangeDetail unknown = new ModifyChangeDetail("o1");
			unknown.putItem("Missing", "x");
			// "Missing" has no column in the order adaptor, so saving a change to it is expected
			// to throw.
			assertThrows(RuntimeException.class, () -> repo.save(unknown));
		}
	}

	/**
	 * ParentID is fixed to "o1", so these rows only ever belong to order o1.
	 */
	private static Data item(String id, int qty) {
		Data item = new Data(id);
		item.setValue("ParentID", "o1");
		item.setValue("Qty", qty);
		return item;
	}

	/** Repository of the node SalesOrder (table cef3_order) with the child node Items (table cef3_item). */
	static class Repo extends BaseRootRepository {
		protected MainEntityDac getMainEntityDac() {
			// A new DAC tree is built on each call: the main DAC plus one child DAC made with main
			// as its parent and added to main's list.
			var main = new MainEntityDac() {
				// Arguments: DBO id, table alias, whether the node is a child, then the columns
				// other than ID.
				final Adaptor adaptor = new Adaptor("cef3.order", "SalesOrder", false, "Code", "Amount", "Flag");
				final List<ChildEntityDac> childs = new ArrayList<>();

				public String getNodeCode() {
					return "SalesOrder";
				}

				protected List<ChildEntityDac> getChildDacList() {
					return childs;
				}

				protected IEntityAdaptor innerGetAdaptor() {
					return adaptor;
				}
			};
			main.childs.add(new ChildEntityDac(main) {
				final Adaptor adaptor = new Adaptor("cef3.item", "Items", true, "ParentID", "Qty");

				public String getNodeCode() {
					return "Items";
				}

				protected List<ChildEntityDac> getChildDacList() {
					return Collections.emptyList();
				}

				protected IEntityAdaptor innerGetAdaptor() {
					return adaptor;
				}
			});
			return main;
		}

		/**
		 * Version values are fixed: time zero for any id, and an empty map for a list of ids.
		 */
		public Date getVersionControlValue(String id) {
			return new Date(0);
		}

		public HashMap<String, Date> getVersionControlValues(List<String> ids) {
			return new HashMap<>();
		}
	}

	/** A node whose property names are its column names; ID is the key. */
	static class Adaptor extends EntityRelationalAdaptor {
		private final String dboId;
		private final String alias;
		private final BaseSqlGenerator generator = new PgSqlGenerator();

		/**
		 * ID is added first as a VarChar(36) key. Each further column gets the type and processor
		 * picked by its name, and its last flag is true only for ParentID in a child adaptor.
		 */
		Adaptor(String dboId, String alias, boolean child, String... columns) {
			super(false);
			this.dboId = dboId;
			this.alias = alias;
			addColumn("ID", "ID", GspDbDataType.VarChar, 36, 0, null, VarcharTransProcesser.getInstacne(), true, false, false, false, false, false, "", false);
			for (String column : columns) {
				addColumn(column, column, type(column), 0, 0, null, processer(column), false, false, false, false, false, false, "", child && column.equals("ParentID"));
			}
		}

		/**
		 * Qty is Int, Amount Decimal, Flag Char, and any other name VarChar; processer below
		 * follows the same mapping.
		 */
		private static GspDbDataType type(String column) {
			return column.equals("Qty") ? GspDbDataType.Int : column.equals("Amount") ? GspDbDataType.Decimal : column.equals("Flag") ? GspDbDataType.Char : GspDbDataType.VarChar;
		}

		private static ITypeTransProcesser processer(String column) {
			return column.equals("Qty") ? IntTransProcesser.getInstacne() : column.equals("Amount") ? DecimalTransProcesser.getInstacne() : column.equals("Flag") ? Bool2CharProcesser.getInstacne() : VarcharTransProcesser.getInstacne();
		}

		/**
		 * Left empty because the constructor already adds every column.
		 */
		protected void initColumns() {
		}

		protected String getDboID() {
			return dboId;
		}

		protected BaseSqlGenerator getSqlGenerator() {
			return generator;
		}

		public String getPrimaryKey() {
			return "ID";
		}

		public String getTableAlias() {
			return alias;
		}

		protected String innerGetInsertSql() {
			List<String> names = new ArrayList<>();
			List<String> pars = new ArrayList<>();
			// pars.add runs before names.add, so the n-th column gets ?(n-1): the order node's
			// four columns give "?0, ?1, ?2, ?3".
			getContainColumns().forEach(column -> {
				pars.add("?" + names.size());
				names.add(column.getDbColumnName());
			});
			// The table name stays as the literal @TableName@ token inside the generator's insert
			// template.
			return String.format(generator.getInsertSql(), "@TableName@", String.join(", ", names), String.join(", ", pars));
		}

		protected String innerGetModifySql() {
			return "Update @TableName@ Set";
		}

		protected String innerGetDeleteSql() {
			return String.format(generator.getDeleteSql(), "@TableName@", alias);
		}

		protected String getGetDataByIdSql() {
			// Formatting with "%1$s", "%2$s" and "%3$s" as arguments writes those specifiers back
			// into the text, so only the key column alias.ID is filled now and the result is still
			// a format string.
			return String.format(generator.getRetrieveSql(), "%1$s", "%2$s", alias + ".ID", "%3$s");
		}

		public ICefData createInstance(ICefReader reader) {
			// The ID is read first; then each column is read under its own name, since property
			// and column names are the same here.
			Data data = new Data((String) reader.readValue("ID"));
			getContainColumns().forEach(column -> data.setValue(column.getColumnName(), readProperty(column.getColumnName(), reader)));
			return data;
		}

		public Object getPersistenceValue(String colName, ICefData data) {
			// The column is looked up by name and its processor converts the row's value: for
			// example, Flag true is stored through Bool2CharProcesser.
			return getContainColumns().getItem(colName).getTypeTransProcesser().transType(data.getValue(colName));
		}

		public Object readProperty(String propertyName, ICefReader reader) {
			return reader.readValue(propertyName);
		}

		protected Object getPropertyChangeValue(String propertyName, Object propertyValue) {
			return propertyValue;
		}
	}

	/**
	 * Map-backed row that also keeps its ID in the values map under "ID", so the ID is listed as a
	 * property too.
	 */
	static class Data implements IEntityData {
		private final HashMap<String, Object> values = new HashMap<>();
		private final HashMap<String, IEntityDataCollection> childs = new HashMap<>();

		Data(String id, String... childCodes) {
			values.put("ID", id);
			// Only the child codes given get an empty collection; rows built without codes have
			// none.
			for (String code : childCodes) {
				childs.put(code, new EntityDataCollection());
			}
		}

		public String getID() {
			return (String) values.get("ID");
		}

		public void setID(String id) {
			values.put("ID", id);
		}

		public HashMap<String, IEntityDataCollection> getChilds() {
			return childs;
		}

		public ICefData createChild(String childCode) {
			return new Data(null);
		}

		public void mergeChildData(String childCode, ArrayList<IEntityData> childData) {
			// A missing child collection is created before the merge, so rows can be merged under
			// any code.
			childs.computeIfAbsent(childCode, code -> new EntityDataCollection()).addAll(childData);
		}

		public Object getValue(String propName) {
			return values.get(propName);
		}

		public void setValue(String propName, Object value) {
			values.put(propName, value);
		}

		public List<String> getPropertyNames() {
			return new ArrayList<>(values.keySet());
		}

		public ICefData copySelf() {
			// copySelf and copy return this same object, so a "copy" shares all its values with
			// the row.
			return this;
		}

		public ICefData copy() {
			return this;
		}
	}
}
