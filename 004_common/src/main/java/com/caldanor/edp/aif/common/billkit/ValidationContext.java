/*
 * Carries no state and is passed to each IValidator.Validate call.
 */
package com.caldanor.edp.aif.common.billkit;

public class ValidationContext
{
}
