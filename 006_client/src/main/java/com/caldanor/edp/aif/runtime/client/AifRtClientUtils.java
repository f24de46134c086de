/*
 * Turns an error code from AifRTClientExceptionDefinition into the exception for it, which
 * getException returns rather than throws, so the caller must throw the result itself. Codes split
 * three ways: most build an AifRTClientException from the caller's parameters against the client
 * error resource, three fetch a localized message first, and a code with no case yields a bare
 * RuntimeException.
 */
package com.caldanor.edp.aif.runtime.client;

public class AifRtClientUtils
{
	/**
	 * A null exceptionCode makes the String switch throw NullPointerException before any case is
	 * tried; innerException and exceptionParams are passed on unchecked.
	 */
	public static final RuntimeException getException(String exceptionCode, Exception innerException, String[] exceptionParams)
	{
		// Each case restates its own constant instead of passing exceptionCode, so the code stored
		// in the exception always equals the matched label, e.g. input
		// "EDP_Aif_RuntimeClientImpl_0001" gives an exception with that same code.
		switch (exceptionCode)
		{
			case AifRTClientExceptionDefinition.CAN_NOT_DELETE_ERROR:
				// Passes bizException true, as every case does except four further down.
				return new AifRTClientException(AifRTClientExceptionDefinition.CAN_NOT_DELETE_ERROR,
						exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NO_SUPPORT_BIZACTIONTYPE_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NO_SUPPORT_BIZACTIONTYPE_ERROR,
						exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.CREATION_BIZACTIONTYPE_ERROR:
				// The message comes from the two-argument lookup under the same code and resource
				// id, so exceptionParams is ignored on this path.
				return new AifRTClientException(AifRTClientExceptionDefinition.CREATION_BIZACTIONTYPE_ERROR,
						AifServiceManager.getInternationalManager().getInternationalMessage(AifRTClientExceptionDefinition.CREATION_BIZACTIONTYPE_ERROR,
								AifRuntimeClientConstants.AifRTClientErrorResourceMetadataId), innerException, true);
			case AifRTClientExceptionDefinition.WRITEBACK_BIZACTIONTYPE_ERROR:
				// Same localized-message path as the creation case, so caller parameters are
				// dropped.
				return new AifRTClientException(AifRTClientExceptionDefinition.WRITEBACK_BIZACTIONTYPE_ERROR,
						AifServiceManager.getInternationalManager().getInternationalMessage(AifRTClientExceptionDefinition.WRITEBACK_BIZACTIONTYPE_ERROR,
								AifRuntimeClientConstants.AifRTClientErrorResourceMetadataId), innerException, true);
			case AifRTClientExceptionDefinition.CREATION_MAPPING_RESULT_IS_NULL_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.CREATION_MAPPING_RESULT_IS_NULL_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NO_MAPPING_RULE_CCMP:
				// Also looked up through the international manager, so this path needs the
				// IRTClientInternationalManager bean to be available from Spring.
				return new AifRTClientException(AifRTClientExceptionDefinition.NO_MAPPING_RULE_CCMP,
						AifServiceManager.getInternationalManager().getInternationalMessage(AifRTClientExceptionDefinition.NO_MAPPING_RULE_CCMP,
								AifRuntimeClientConstants.AifRTClientErrorResourceMetadataId), innerException, true);
			case AifRTClientExceptionDefinition.LOCK_IS_ACQUIRED_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.LOCK_IS_ACQUIRED_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.VARIABLE_IS_NULL_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.VARIABLE_IS_NULL_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IBEEVENTROUTER_IBEEVENTROUTERCLASS_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IBEEVENTROUTER_IBEEVENTROUTERCLASS_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IBEEVENTROUTERCLASS_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IBEEVENTROUTERCLASS_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.BIZCONTEXT_NOT_FOUND_ERROR:
				// bizException false here, unlike the business action and metadata cases around
				// it.
				return new AifRTClientException(AifRTClientExceptionDefinition.BIZCONTEXT_NOT_FOUND_ERROR,
					exceptionParams, innerException, false);
			case AifRTClientExceptionDefinition.METHOD_NOT_FOUND_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.METHOD_NOT_FOUND_ERROR,
					exceptionParams, innerException, false);
			case AifRTClientExceptionDefinition.METADATA_BY_ID_NOT_FOUND_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.METADATA_BY_ID_NOT_FOUND_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.VO_METADATA_BY_ID_NOT_FOUND_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.VO_METADATA_BY_ID_NOT_FOUND_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IBIZEVENTAGENT_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IBIZEVENTAGENT_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONMAPPINGCOMPONENT_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONMAPPINGCOMPONENT_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKMAPPINGCOMPONENT_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKMAPPINGCOMPONENT_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONACTIONAGENT_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NOT_IMPLEMENTED_ICREATIONACTIONAGENT_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKACTIONAGENT_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NOT_IMPLEMENTED_IWRITEBACKACTIONAGENT_ERROR,
					exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.NEW_INSTANCE_BY_CLASSNAME_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.NEW_INSTANCE_BY_CLASSNAME_ERROR,
						exceptionParams, innerException, true);
			case AifRTClientExceptionDefinition.MULTITHREADING_ERROR:
				// bizException false, as for the context and method lookup failures above.
				return new AifRTClientException(AifRTClientExceptionDefinition.MULTITHREADING_ERROR,
					exceptionParams, innerException, false);
			case AifRTClientExceptionDefinition.DATAID_PATH_FORMT_ERROR:
				return new AifRTClientException(AifRTClientExceptionDefinition.DATAID_PATH_FORMT_ERROR,
					exceptionParams, innerException, false);
			default:
				// Fallback for any code without a case: a plain RuntimeException with no message,
				// discarding both innerException and exceptionParams, so a new code needs a case
				// above to keep its details.
				return new RuntimeException();
		}
	}
}
