/*
 * Runs PDF extraction for one file: after checking the path and rule, it joins the relative path
 * onto the default directory, rejects any result that normalizes outside it, and returns what
 * PdfPageReader reads as a successful CommonResult. Failures of the checks and of the reading are
 * raised as DipCommonException rather than recorded in the result.
 */
package com.caldanor.edp.dxc.pdf.extract;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.pdf.extract.common.PdfExtractExceptionCodeHelper;
import com.caldanor.edp.dxc.pdf.extract.reader.PdfPageReader;
import com.caldanor.edp.dxc.pdf.extract.rule.PdfExtractionRule;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class PdfExtractExecutor extends AbstractFileExtractionExecutor {
	@Override
	public CommonResult execute(CommonServiceRule rule, ExtractionContext context, String path,
			Map<String, Object> map) {
		CommonResult result = new CommonResult();
		// A null or empty path skips this block and reaches the path-null exception at the end.
		if (path != null && !path.isEmpty()) {
			if (rule == null) {
				throw new DipCommonException(PdfExtractExceptionCodeHelper.IMPORT_PDF_RULE_NULL,
						new String[] { "Pdf抽取规则为空" }, null);
			}
			DxcLogHelper.info("Pdf开始抽取");
			try {
				PdfPageReader pageReader = new PdfPageReader();
				String defaultPath = DefaultPathHelper.getDefaultPath();
				String filePath = defaultPath + path;
				// This exception is thrown inside the try, so the catch below rethrows it as the
				// general extraction failure, with this one as its cause.
				if (!isWithinBase(defaultPath, filePath)) {
					throw new DipCommonException(PdfExtractExceptionCodeHelper.IMPORT_PDF_EXECUTEFAILED,
							new String[] { "文件路径不在默认目录下" }, null);
				}
				// A rule of any other type falls back to an empty PdfExtractionRule.
				PdfExtractionRule pdfExtractionRule = new PdfExtractionRule();
				if (rule instanceof PdfExtractionRule) {
					pdfExtractionRule = (PdfExtractionRule) rule;
				}
				DxcCommonData data = pageReader.readPdfFile(pdfExtractionRule, filePath);
				result.setSuccess(true);
				result.setExecutedData(data);
				return result;
			} catch (Exception e) {
				throw new DipCommonException(PdfExtractExceptionCodeHelper.IMPORT_PDF_EXECUTEFAILED,
						new String[] { "Pdf抽取失败" }, e);
			}

		}
		throw new DipCommonException(PdfExtractExceptionCodeHelper.IMPORT_PDF_PATHNULL, new String[] { "文件路径为空" },
				null);

	}

	/**
	 * Compares whole path elements after absolute conversion and normalization. With base
	 * /data/in, /data/in/../x.pdf becomes /data/x.pdf and fails, and /data/input/a.pdf fails too.
	 * A null base stands for the working directory.
	 */
	private static boolean isWithinBase(String basePath, String filePath) {
		Path base = Paths.get(basePath == null ? "" : basePath).toAbsolutePath().normalize();
		Path target = Paths.get(filePath).toAbsolutePath().normalize();
		return target.startsWith(base);
	}
}
