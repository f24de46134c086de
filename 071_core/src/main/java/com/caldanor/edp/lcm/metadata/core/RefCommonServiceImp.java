/*
 * Resolves a metadata ID to full metadata, first among the current project's own metadata files
 * and then through the metadata packages the project depends on. Package lookups use three maps
 * kept for the life of the instance: package name to metadata list, package name to version
 * string, and metadata ID to package name. getRefMetadata refreshes them for each direct reference
 * whose version changed, handleCache fills them, and setPackageCacheRecursively adds packages from
 * each package's own references. The final read uses the ID-to-package map to open the right
 * package.
 */
package com.caldanor.edp.lcm.metadata.core;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackageHeader;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackageReference;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataProject;
import com.caldanor.edp.lcm.metadata.api.service.RefCommonService;
import com.caldanor.edp.lcm.metadata.common.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provide basic methods for obtaining metadata from the project and the dependencies
 */
public class RefCommonServiceImp implements RefCommonService {

	private final MetadataManager metadataManager = new MetadataManager();
	private final MetadataProjectServiceImp projectService = new MetadataProjectServiceImp();
	//packName pack
	Map<String, List<GspMetadata>> packageCache = new HashMap<>();
	//packName version
	Map<String, String> packVersionCache = new HashMap<>();
	//MetadataID packName
	Map<String, String> metadataCache = new HashMap<>();

	/**
	 * According to the metadata ID, find the metadata in the current project first, and search the dependent metadata packages if not found
	 *
	 * @param metadataID
	 * @return Metadata with content
	 */
	@Override
	public GspMetadata getRefMetadata(String metadataID) {
		String path = Utils.getMetadataPath();
		// A path without "metadata" after its first character gets "/metadata" appended, so
		// /work/p and /work/p/metadata reach the same project.
		if (!path.contains("metadata") || path.lastIndexOf("metadata") < 1) {
			path = Utils.handlePath(path) + "/metadata";
		}
		MetadataProject projInfo = projectService.getMetadataProjInfo(path);

		if (projInfo != null) {
			List<GspMetadata> metadataList = this.metadataManager.getMetadataList(projInfo.getProjectPath());
			// Project files come first: the first item whose header ID matches is loaded with
			// content and returned before any package is consulted.
			for (GspMetadata item : metadataList) {
				if (item.getHeader().getId().equals(metadataID)) {
					return this.metadataManager.loadMetadata(item.getHeader().getFileName(), item.getRelativePath());
				}
			}

		if (projInfo.getMetadataPackageRefs() != null)
		projInfo.getMetadataPackageRefs().forEach(mp -> {
			//判断计算Cache是否过期,本次循环内只做一次
			if (checkPackageUpdate(mp)) {
				if (mp.getName() != null && !mp.getName().isEmpty()) {
					MetadataPackage metadataPackageInfo = this.metadataManager.getMetadataPackageInfo(mp.getName(), Utils.getMetadataPackageLocation());
					if (metadataPackageInfo == null) {
						throw new RuntimeException("请确认工程依赖的元数据包" + mp.getName() + "在packages目录下是否存在");
					}

					// The top-level package is cached before recursing, so a dependency that
					// refers back to it is found in packageCache and is not walked again.
					handleCache(mp, metadataPackageInfo.getMetadataList());
					//递归计算依赖包,置入缓存
					setPackageCacheRecursively(metadataPackageInfo);
				}
			}
		});
		}

		// Also reached when projInfo is null; then only packages cached by earlier calls can
		// answer.
		String packageName = this.metadataCache.get(metadataID);
		if (packageName == null || packageName.isEmpty()) {
			throw new RuntimeException("要找的ID为" + metadataID + "的元数据不存在,请确认该元数据所在的包已经被当前工程依赖");
		}

		return this.metadataManager.getMetadataFromPackage(packageName, Utils.getMetadataPackageLocation(), metadataID).getMetadata();
	}

	/**
	 * The packages cache adopts a recursive strategy. If a dependent package is not in the cache yet,
	 * its metadata ID to package mapping is calculated and put into the cache maps
	 *
	 * @param metadataPackage
	 */
	private void setPackageCacheRecursively(MetadataPackage metadataPackage) {
		if (metadataPackage.getReference()==null || metadataPackage.getReference().size()==0) {
			return;
		}
		for (MetadataPackageReference item : metadataPackage.getReference()) {
			MetadataPackage metadataPackageInfo = this.metadataManager.getMetadataPackageInfo(item.getDepententPackage().getName(), Utils.getMetadataPackageLocation());
			List<GspMetadata> metadataList = this.packageCache.get(item.getDepententPackage().getName());
			// Dependencies not found at the package location are skipped without error, unlike
			// top-level references, and a package already in packageCache is neither reloaded nor
			// walked again.
			if (metadataPackageInfo != null && metadataList == null) {
				handleCache(item.getDepententPackage(), metadataPackageInfo.getMetadataList());
				this.setPackageCacheRecursively(metadataPackageInfo);
			}
		}
	}

	private void handleCache(MetadataPackageHeader pack, List<GspMetadata> metadata) {
		this.packageCache.put(pack.getName(), metadata);
		this.packVersionCache.put(pack.getName(), pack.getVersion() == null ? null : pack.getVersion().getVersionString());
		// A metadata ID found in more than one package maps to whichever package was cached last.
		metadata.forEach(item -> {
			this.metadataCache.put(item.getHeader().getId(), pack.getName());
		});
	}

	private boolean checkPackageUpdate(MetadataPackageHeader pack) {
		if (this.packVersionCache == null) {
			return true;
		}
		// Returns false only when a version string is cached for the name and equals the
		// reference's version, so a reference without a version is reloaded on every call.
		if (this.packVersionCache.get(pack.getName()) != null && pack.getVersion() != null && this.packVersionCache.get(pack.getName()).equals(pack.getVersion().getVersionString())) {
			return false;
		} else {
			return true;
		}
	}


}
