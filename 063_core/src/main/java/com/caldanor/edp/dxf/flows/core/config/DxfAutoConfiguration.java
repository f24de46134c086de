/*
 * Spring configuration that registers the export, import and template servers as beans named
 * "export", "import" and "template". Because DataExportServer is created here as a Spring bean,
 * its @Autowired MetadataRTService field is filled by the container.
 */
package com.caldanor.edp.dxf.flows.core.config;

import com.caldanor.edp.dxf.flows.api.IDataExportServer;
import com.caldanor.edp.dxf.flows.api.IDataImportServer;
import com.caldanor.edp.dxf.flows.api.IDownLoadTemplateServer;
import com.caldanor.edp.dxf.flows.core.dataExport.DataExportServer;
import com.caldanor.edp.dxf.flows.core.dataImport.DataImportServer;
import com.caldanor.edp.dxf.flows.core.template.DownLoadTemplateServer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DxfAutoConfiguration {
	@Bean(name = "export")
	public IDataExportServer dataExportServer() {
		return new DataExportServer();
	}

	@Bean(name = "import")
	public IDataImportServer dataImportServer() {
		return new DataImportServer();
	}
	@Bean(name = "template")
	public IDownLoadTemplateServer loadTemplateServer() {
		return new DownLoadTemplateServer();
	}

}
