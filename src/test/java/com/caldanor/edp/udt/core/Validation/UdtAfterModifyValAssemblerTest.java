/*
 * Unit test, without Spring, of the after-modify validation assembler: a CodeNotEmpty validation
 * bound to the element "Code" is run against a hand-built context whose change is filled step by
 * step. A change that touches only Name leaves the validation unrun; once the same change also
 * holds an empty Code, execute throws. Context and Value are minimal in-memory versions of the
 * context and data the assembler reads.
 */
package com.caldanor.edp.udt.core.Validation;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.udt.api.Udt.ITemplateValues;
import com.caldanor.edp.udt.api.Udt.IUdtContext;
import com.caldanor.edp.udt.api.Validation.IValidationContext;
import com.caldanor.edp.udt.core.Udt.TemplateValues;
import com.caldanor.edp.udt.core.Validation.adaptors.UdtAftModifyValAdaptor;
import com.caldanor.edp.udt.entity.IUdtData;
import com.caldanor.edp.udt.spi.Validation.AbstractValidation;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class UdtAfterModifyValAssemblerTest {

	@Test
	void runsValidationsOnTheRealChangeOfTheListedElements() {
		Value value = new Value();
		ValueObjModifyChangeDetail change = new ValueObjModifyChangeDetail();
		Context context = new Context(value, change);
		UdtAfterModifyValAssembler assembler = new UdtAfterModifyValAssembler();
		assembler.getValidations().add(new UdtAftModifyValAdaptor(CodeNotEmpty.class, List.of("Code")));

		// getChangeset returns the very change object held by the context.
		assertSame(change, assembler.getChangeset(context));

		change.putItem("Name", "");
		// The change holds only Name, and CodeNotEmpty would throw on a missing Code since
		// required is true, so returning normally shows the validation runs only when a listed
		// element is in the change.
		assembler.execute(context);

		// The item is added to the same change the context holds, so the next execute sees both
		// Name and Code.
		change.putItem("Code", "");
		RuntimeException error = assertThrows(RuntimeException.class, () -> assembler.execute(context));
		// The message is the i18n name of Code, which comes out as "Code", followed by the
		// validation's text.
		assertEquals("Code必填", error.getMessage());
	}

	public static class CodeNotEmpty extends AbstractValidation {
		public CodeNotEmpty(IValidationContext context, IChangeDetail change) {
			super(context, change);
		}

		@Override
		public void execute() {
			// Code is read from the change, not from the data, which stays empty in this test.
			Object code = ((ValueObjModifyChangeDetail) getChange()).getItem("Code");
			// Only an empty or missing Code fails, and only while the template marks the element
			// required; with required false an empty Code passes.
			if (getUdtValContext().getTemplateValues().getRequired() && (code == null || "".equals(code))) {
				throw new RuntimeException(getUdtValContext().getPropertyI18nName("Code") + "必填");
			}
		}
	}

	static class Context implements IUdtContext {
		private final Value value;
		private final IChangeDetail change;
		private final TemplateValues templateValues = new TemplateValues();

		Context(Value value, IChangeDetail change) {
			this.value = value;
			this.change = change;
			// Required is set true so that CodeNotEmpty enforces the check.
			templateValues.setRequired(true);
		}

		public ITemplateValues getTemplateValues() {
			return templateValues;
		}

		public IUdtData getData() {
			return value;
		}

		public IChangeDetail getChange() {
			return change;
		}
	}

	static class Value implements IUdtData {
		private final Map<String, Object> values = new HashMap<>();

		public Object getValue(String propName) {
			return values.get(propName);
		}

		public void setValue(String propName, Object value) {
			values.put(propName, value);
		}

		public List<String> getPropertyNames() {
			// Returns a snapshot of the names, in HashMap order, so later setValue calls do not
			// change a list already handed out.
			return List.copyOf(values.keySet());
		}

		public ICefData copySelf() {
			// Returns this same instance rather than a copy, which is all the assembler test
			// needs.
			return this;
		}

		public ICefData copy() {
			return this;
		}
	}
}
