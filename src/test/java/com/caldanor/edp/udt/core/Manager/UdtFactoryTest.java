/*
 * Spring Boot tests for managers and nested repositories of common UDTs. The first test takes the
 * Amount manager from the factory, round-trips a value through serialize and deserialize,
 * registers an after-modify validation and checks that it rejects a negative amount while the
 * change still serializes. The second test turns BillState and PathHierarchyInfo values into
 * column maps and back, and turns a null value into columns that all hold null.
 */
package com.caldanor.edp.udt.core.Manager;

import com.caldanor.edp.cef.api.dataType.valueObj.ICefValueObject;
import com.caldanor.edp.cef.api.repository.INestedRepository;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.common.commonudt.amount.entity.AmountConfigNames;
import com.caldanor.edp.common.commonudt.amount.entity.IAmount;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateConfigNames;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.common.commonudt.billstate.entity.IBillState;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.PathHierarchyInfoConfigNames;
import com.caldanor.edp.udt.api.IUdtFactory;
import com.caldanor.edp.udt.api.UdtManagerUtils;
import com.caldanor.edp.udt.api.Validation.IValidationContext;
import com.caldanor.edp.udt.core.Validation.adaptors.UdtAftModifyValAdaptor;
import com.caldanor.edp.udt.spi.Validation.AbstractValidation;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class UdtFactoryTest {

	@Test
	void managerFromTheFactoryCreatesValidatesAndSerializesAValue() {
		IUdtFactory factory = UdtManagerUtils.getUdtFactory();
		AbstractUdtManager manager = (AbstractUdtManager) factory.createUdtManager(AmountConfigNames.ConfigId);
		// The factory hands back the same manager instance for a config id from both
		// createUdtManager and createManager.
		assertSame(manager, factory.createManager(AmountConfigNames.ConfigId));
		// A config id the factory does not know gives null rather than an exception.
		assertNull(factory.createManager("com.caldanor.edp.common.commonudt.NoSuchUdt"));

		IAmount amount = (IAmount) manager.createDataType();
		amount.setAmount(new BigDecimal("12.50"));
		IAmount back = (IAmount) manager.deserialize(manager.serialize(amount));
		// BigDecimal equality also compares scale, so this checks that "12.50" comes back with two
		// decimals and not as 12.5.
		assertEquals(new BigDecimal("12.50"), back.getValue());

		// The adaptor is given the validation class and the element "Amount", so a change to
		// Amount makes the manager's after-modify assembler run NotNegative.
		manager.getAfterModifyValAssembler().getValidations().add(new UdtAftModifyValAdaptor(NotNegative.class, List.of("Amount")));
		ICefValueObject value = manager.createValueObject(back);
		// The amount is set as the string "-1", but the change read back below holds BigDecimal
		// -1, so setValue converts the text to the element's type.
		value.setValue("Amount", "-1");
		// The message is the element's i18n name followed by the validation's text, and the i18n
		// name of Amount comes out as "Amount".
		assertEquals("Amount不能为负", assertThrows(RuntimeException.class, value::afterModifyValidate).getMessage());
		// The change is still recorded even though validation threw, and the item keeps its
		// BigDecimal type through serializeChange and deserializeChange.
		IChangeDetail change = manager.deserializeChange(manager.serializeChange(value.getContext().getChange()));
		assertEquals(new BigDecimal("-1"), ((ValueObjModifyChangeDetail) change).getItem("Amount"));
	}

	@Test
	void repositoryTurnsValuesIntoColumnsAndBack() {
		INestedRepository billStates = UdtManagerUtils.getUdtRepositoryFactory().createRepository(BillStateConfigNames.ConfigId);
		IBillState state = (IBillState) billStates.getManager().createDataType();
		// A newly created bill state starts as Billing.
		assertEquals(BillStateEnum.Billing, state.getBillState());
		state.setBillState(BillStateEnum.Approved);
		Map<String, Object> columns = billStates.getPersistenceValues(state);
		// Approved is persisted in the single column BillState as the string "2", not as the enum.
		assertEquals(Map.of("BillState", "2"), columns);
		assertEquals(BillStateEnum.Approved, ((IBillState) billStates.readData(columns)).getBillState());

		INestedRepository paths = UdtManagerUtils.getUdtRepositoryFactory().createRepository(PathHierarchyInfoConfigNames.ConfigId);
		IPathHierarchyInfo path = (IPathHierarchyInfo) paths.getManager().createDataType();
		path.setPath("0001");
		path.setLayer(1);
		path.setIsDetail(true);
		// A mutable map is used because replaceAll below writes null values, which Map.of does not
		// accept.
		Map<String, Object> expected = new LinkedHashMap<>();
		expected.put("Path", "0001");
		expected.put("Layer", 1);
		// Layer stays an Integer in its column while the boolean IsDetail is stored as the string
		// "1".
		expected.put("IsDetail", "1");
		assertEquals(expected, paths.getPersistenceValues(path));
		IPathHierarchyInfo read = (IPathHierarchyInfo) paths.readData(expected);
		// readData restores each column to its element's type: String "0001", Integer 1 and
		// Boolean true.
		assertEquals(List.of("0001", 1, true), List.of(read.getPath(), read.getLayer(), read.getIsDetail()));
		// Keeps every column name but sets its value to null, which is what a null value must
		// persist as.
		expected.replaceAll((name, column) -> null);
		assertEquals(expected, paths.getPersistenceValues(null));
	}

	public static class NotNegative extends AbstractValidation {
		public NotNegative(IValidationContext context, IChangeDetail change) {
			super(context, change);
		}

		@Override
		public void execute() {
			// The amount is read from the value's current data, not from the change; signum is -1
			// only for a negative amount, so zero passes.
			if (((IAmount) getUdtValContext().getUdtData()).getAmount().signum() < 0) {
				throw new RuntimeException(getUdtValContext().getPropertyI18nName("Amount") + "不能为负");
			}
		}
	}
}
