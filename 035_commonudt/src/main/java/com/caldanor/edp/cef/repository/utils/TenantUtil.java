package com.caldanor.edp.cef.repository.utils;

import io.iec.edp.caf.boot.context.CAFContext;

/**
 * Tenancy of the repository tables. With discriminator tenancy (setting
 * caf.tenancy.discriminator-column names the tenant column) every row carries the tenant id of the
 * current context in that column; without it (the default) tables hold no tenant column.
 */
public class TenantUtil {
	public static boolean IsDiscriminator() {
		String column = GetTenantColumnName();
		return column != null && !column.isEmpty();
	}

	public static String GetTenantColumnName() {
		return CAFContext.setting("caf.tenancy.discriminator-column", "");
	}

	public static int GetTenantId() {
		return CAFContext.current.getTenantId();
	}
}
