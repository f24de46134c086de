/*
 * Serves runtime metadata from package archives under metadata/apps and metadata/platform, keeping
 * results in the static MetadataCacheManager caches. At startup loadAllMetadata records each
 * metadata ID's package path plus entry path. getMetadataRTByID later resolves that mapping, reads
 * the single zip entry, builds the metadata and caches it. The listing methods instead read each
 * package's manifest entry and turn packages into Metadata4Ref items. Once every file read
 * succeeds, they cache the full package list under one shared key. Per-metadata keys are prefixed
 * with the tenant ID, and one lock serializes the archive reads done in this class.
 */
package com.caldanor.edp.lcm.metadata.rtservice;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4RefDto;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataDto;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataRTFilter;
import com.caldanor.edp.lcm.metadata.api.service.FileService;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.common.MetadataCacheManager;
import com.caldanor.edp.lcm.metadata.common.MetadataDtoConverter;
import com.caldanor.edp.lcm.metadata.common.Utils;
import com.caldanor.edp.lcm.metadata.rtservice.context.RuntimeContext;
import com.caldanor.edp.lcm.metadata.rtservice.persistent.RepositoryFactory;
import com.caldanor.edp.lcm.metadata.rtservice.util.MetadataUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class MetadataRTServiceImp implements MetadataRTService {
    private static final Logger log = LoggerFactory.getLogger(MetadataRTServiceImp.class);
    @Autowired
    FileService fileService;

    /**
     * Held only while a package file is opened and read, never during cache lookups. The listing
     * methods take it once per file, so reads from other threads can interleave between the files
     * of one scan.
     */
    private Lock lock = new ReentrantLock();

    /**
     * Both listing methods read and fill the package list under this same key. Unlike metadata
     * keys it carries no tenant prefix, so after a complete scan by either method the other one
     * reuses that list.
     */
    private String allMetadataPackageCacheKey = "allPackages";

    /**
     * Every failure is only logged, so the bean still starts. Lookups by getMetadataRTByID then
     * fail with "Could not find metadata" because no path mappings exist.
     */
    @PostConstruct
    private void init() {
        log.info("Loading Metadata...");
        long startTime = System.currentTimeMillis();
        try {
            // Fills only the ID-to-path mappings and the package caches; metadata content is read
            // lazily on the first lookup.
            loadAllMetadata();
            long endTime = System.currentTimeMillis();
            long usedTime = (endTime - startTime);
            log.info("All Metadata Loaded in" + usedTime + " ms");
        } catch (Exception e) {
            log.error("Loading Metadata Failed", e);
        }
    }

    @Override
    public GspMetadata getMetadataRTByID(String metadataID) {
        // With an empty MPInfoKey the key is the tenant ID followed directly by the ID. For
        // example, tenant t1 and ID m7 give t1m7, matching the keys loadAllMetadata registered.
        String metadataKey = getMetadataCacheKey(metadataID, "");
        GspMetadata cachedMetadata = (GspMetadata) MetadataCacheManager.getMetadataInfo(metadataKey);
        // A hit skips the file read and the lock entirely.
        if (cachedMetadata != null) {
            return cachedMetadata;
        }

        // The mapping holds the package path plus the metadata's relative path, as built in
        // loadAllMetadata.
        String metadataPackagePath = (String) MetadataCacheManager.getMetadataPathMapping(metadataKey);
        if (metadataPackagePath == null || metadataPackagePath.isEmpty()) {
            throw new IllegalArgumentException("Could not find metadata, metadataid is " + metadataID);
        } else {
            // The mapped path is the package file path followed by the entry name inside the package
            String entryName = metadataPackagePath.substring(metadataPackagePath.indexOf(MetadataUtils.getMetadataPackageExtension()) + MetadataUtils.getMetadataPackageExtension().length() + 1);
            // Cuts the path before the first occurrence of the entry name, dropping the one
            // separator character. For P + extension + '/' + 'b/c.json', entryName is 'b/c.json'
            // and the package path becomes P + extension.
            metadataPackagePath = metadataPackagePath.substring(0, metadataPackagePath.indexOf(entryName) - 1);
            GspMetadata metadata = null;
            this.lock.lock();
            try {
                String metadataStr = "";
                StringBuilder sb = new StringBuilder();
                File file = new File(metadataPackagePath);
                Charset utf8 = StandardCharsets.UTF_8;
                // The archive is opened twice: the ZipInputStream walks entries in order to find a
                // name match, and the ZipFile reads that entry's data. The try-with-resources
                // closes all three.
                try (ZipFile zf = new ZipFile(file);
                        InputStream in = new BufferedInputStream(new FileInputStream(metadataPackagePath));
                        ZipInputStream zipInputStream = new ZipInputStream(in, utf8)) {

                ZipEntry zipEntry;
                // The loop does not stop at a match, so it scans to the last entry even after
                // finding one.
                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    if (zipEntry.toString().equals(entryName)) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(zf.getInputStream(zipEntry), utf8));

                        try {
                            String line;
                            while ((line = br.readLine()) != null) {
                                // readLine drops line terminators, so the text is joined into one
                                // line before it is built.
                                sb.append(line);
                            }
                            metadataStr = sb.toString();
                        } catch (IOException e) {
                            log.error("Error in reading metadata");
                            // Caught below, where it is only logged; metadata stays null and the
                            // method ends in the RuntimeException.
                            throw new IOException("Error in reading metadata in " + metadataPackagePath, e);
                        } finally {
                            br.close();
                        }
                    }
                }

                }
                // An entry absent from the package leaves the string empty, so nothing is built
                // and the lookup fails below.
                if (!metadataStr.isEmpty()) {
                    metadata = RepositoryFactory.getInstance().getMetadataPackageRepository().buildMetadata(metadataStr);
                }
            } catch (IOException ioe) {
                log.error("构建元数据失败，元数据位置： " + metadataPackagePath, ioe);
            } finally {
                // Released in finally so that a failed read does not block later lookups.
                this.lock.unlock();
            }

            if (metadata == null) {
                throw new RuntimeException("Could not find metadata content!");
            } else {
                // Caching here makes the next call for this key return at the cache check without
                // reading the archive.
                this.updateMetadataCache(metadataKey, metadata);
                return metadata;
            }
        }
    }

    /** Like getMetadataRTByID, but null where no metadata has the id. */
    public GspMetadata getMetadata(String id) {
        String metadataKey = getMetadataCacheKey(id, "");
        // Null is returned only when both caches miss. With a mapping present, the call can still
        // throw if the archive entry cannot be read or built.
        if (MetadataCacheManager.getMetadataInfo(metadataKey) == null && MetadataCacheManager.getMetadataPathMapping(metadataKey) == null) {
            return null;
        }
        return getMetadataRTByID(id);
    }

    private void updateMetadataCache(String metadataKey, GspMetadata metadata) {
        // Remove-then-add replaces any earlier object under the key.
        MetadataCacheManager.removeMetadataInfo(metadataKey);
        MetadataCacheManager.addMetadataInfo(metadataKey, metadata);
        // Dependencies are replaced only when refs are non-null; a null leaves any earlier
        // dependence entry in place.
        if (metadata.getRefs() != null) {
            MetadataCacheManager.removeMDDependence(metadataKey);
            MetadataCacheManager.addMDDependence(metadataKey, metadata.getRefs());
        }

    }

    private String getMetadataCacheKey(String metadataID, String MPInfoKey) {
        return this.getTenantCacheKey(MPInfoKey + metadataID);
    }

    private String getTenantCacheKey(String key) {
        String tenantID = RuntimeContext.getTenantID();
        // No separator is put between the tenant ID and the key.
        return tenantID + key;
    }

    public void loadAllMetadata() {
        Map<String, MetadataPackage> packageDic;
        try {
            // Each map is keyed by package file path, which the loop below uses as the start of
            // every path mapping.
            HashMap<String, MetadataPackage> packageDicInApps = RepositoryFactory.getInstance().getMetadataPackageRepository().retrieveAllMdPkg(Utils.handlePath("metadata/apps"));
            HashMap<String, MetadataPackage> packageDicInPlatform = RepositoryFactory.getInstance().getMetadataPackageRepository().retrieveAllMdPkg(Utils.handlePath("metadata/platform"));

            // When a path is in both maps, the merge function keeps value1. That is the apps
            // entry, since the apps stream comes first.
            packageDic = Stream.concat(packageDicInApps.entrySet().stream(), packageDicInPlatform.entrySet().stream()).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (value1, value2) -> {
                return value1;
            }));
        } catch (Exception e) {
            log.error("Error in reading metadata in metadata/apps or platform", e);
            // Rethrown so the caller sees the failure; init catches it and only logs.
            throw new RuntimeException("Error in reading metadata in metadata/apps or platform", e);
        }

        if (packageDic.size() > 0) {
            for (Map.Entry<String, MetadataPackage> valuePair : packageDic.entrySet()) {
                String metadataPackagePath = valuePair.getKey();
                MetadataPackage metadataPackage = valuePair.getValue();
                // Null package values are skipped, so nothing is registered for that path.
                if (metadataPackage != null) {
                    // Package-level caches are keyed by the header name, not by the path.
                    this.updateMetadataPackageCache(metadataPackage.getHeader().getName(), metadataPackage);

                    for (GspMetadata item : metadataPackage.getMetadataList()) {
                        String metadataKey = this.getMetadataCacheKey(item.getHeader().getId(), "");
                        // getMetadataRTByID later splits this string right after the package
                        // extension, skipping one character, to recover the entry name inside the
                        // archive.
                        MetadataCacheManager.addMetadataPathMapping(metadataKey, metadataPackagePath + item.getRelativePath());
                    }
                }
            }
        }

    }

    /**
     * Same conversion as the web API service: each ref becomes a DTO holding its package header
     * and the converted metadata. Null or empty types throw in getMetadataRefList.
     */
    public List<Metadata4RefDto> getMetadataList(String metadataTypes){
        List<Metadata4Ref> result = getMetadataRefList(metadataTypes);

        List<Metadata4RefDto> dtoList = new ArrayList<>();
        result.forEach(metadata4Ref -> {
            Metadata4RefDto dto = new Metadata4RefDto();
            MetadataDto metadataDto = MetadataDtoConverter.asDto(metadata4Ref.getMetadata());
            dto.setPackageHeader(metadata4Ref.getPackageHeader());
            dto.setMetadata(metadataDto);
            dtoList.add(dto);
        });

        return dtoList;
    }

    public List<Metadata4Ref> getMetadataRefList() {
        List<Metadata4Ref> metadataList = new ArrayList<>();

        // The cached list is used only when non-empty, so a scan that found no packages is
        // repeated on every call.
        List<MetadataPackage> packagesCache = (List<MetadataPackage>) MetadataCacheManager.getAllMetadataPackageInfo(this.allMetadataPackageCacheKey);
        if (packagesCache != null && packagesCache.size() > 0) {
            for (MetadataPackage aPackage : packagesCache) {
                // A null type list returns every metadata item in the package.
                metadataList.addAll(getMetadata4Ref(aPackage, null));
            }

            return metadataList;
        } else {
            // On a cache miss, collect every package file path under both roots into paths, then
            // read each file's manifest entry.
            List<String> paths = new ArrayList<>();
            List<MetadataPackage> metadataPackages = new ArrayList<>();
            boolean allRead = true;
            RepositoryFactory.getInstance().getMetadataPackageRepository().getMdpkgFilesPath(Utils.handlePath("metadata/apps"), paths);
            RepositoryFactory.getInstance().getMetadataPackageRepository().getMdpkgFilesPath(Utils.handlePath("metadata/platform"), paths);

            for (String path : paths) {
                // Taken per file and released in finally, so one bad archive does not leave the
                // lock held.
                this.lock.lock();

                try {
                    String manifestStr = "";
                    StringBuilder sb = new StringBuilder();
                    File file = new File(path);
                    Charset utf8 = StandardCharsets.UTF_8;
                    try (ZipFile zf = new ZipFile(file);
                            InputStream in = new BufferedInputStream(new FileInputStream(path));
                            ZipInputStream zipInputStream = new ZipInputStream(in, utf8)) {

                    ZipEntry zipEntry;
                    while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                        if (zipEntry.toString().equals(MetadataUtils.getManifestFileName())) {
                            BufferedReader br = new BufferedReader(new InputStreamReader(zf.getInputStream(zipEntry), utf8));

                            try {
                                String line;
                                while ((line = br.readLine()) != null) {
                                    sb.append(line);
                                }

                                manifestStr = sb.toString();
                            } catch (IOException e) {
                                log.error("Error in reading metadata");
                                throw new IOException("Error in reading metadata in" + path, e);
                            } finally {
                                br.close();
                            }
                        }
                    }

                    }
                    // A package with no manifest entry is skipped without clearing allRead, so it
                    // is also absent from the cached list.
                    if (!manifestStr.isEmpty()) {
                        // The manifest is read into a full MetadataPackage, so the cached list can
                        // serve later calls with any type filter.
                        MetadataPackage metadataPackage = Utils.getMapper().readValue(manifestStr, MetadataPackage.class);
                        metadataPackages.add(metadataPackage);
                        metadataList.addAll(getMetadata4Ref(metadataPackage, null));
                    }
                } catch (IOException ioe) {
                    // Any read failure keeps this scan's partial list out of the cache, so the
                    // next call scans all files again.
                    allRead = false;
                    log.error("构建元数据失败，元数据位置： " + path, ioe);
                } finally {
                    this.lock.unlock();
                }
            }

            if (allRead) {
                MetadataCacheManager.addAllMetadataPackageInfo(this.allMetadataPackageCacheKey, metadataPackages);
            }
            return metadataList;
        }
    }

    public List<Metadata4Ref> getMetadataListByFilter(MetadataRTFilter filter) {
        // Loads the unfiltered refs, from the package cache when it is filled, then narrows them
        // with each filter that is set.
        List<Metadata4Ref> metadataList = getMetadataRefList();
        if (filter.getAppCode() != null) {
            // Items whose package has no service unit info pass the app-code filter. A null code
            // skips this filter.
            metadataList = metadataList.stream().filter(item -> item.getServiceUnitInfo() == null || item.getServiceUnitInfo().getAppCode().equals(filter.getAppCode())).collect(Collectors.toList());
        }

        if (filter.getServiceUnitCode() != null) {
            // Same rule for the service unit code: items without service unit info are kept.
            metadataList = metadataList.stream().filter(item -> item.getServiceUnitInfo() == null || item.getServiceUnitInfo().getServiceUnitCode().equals(filter.getServiceUnitCode())).collect(Collectors.toList());
        }

        // getBizobjectId must be non-null; an empty list leaves the items unfiltered.
        if (filter.getBizobjectId().size() > 0) {
            // Keeps items whose bizobject ID equals any of the given IDs. Every
            // header needs a non-null bizobject ID here.
            metadataList = metadataList.stream().filter((item) -> {
                return filter.getBizobjectId().stream().anyMatch(eachBizobjectId -> item.getMetadata().getHeader().getBizobjectID().equals(eachBizobjectId));
            }).collect(Collectors.toList());
        }

        return metadataList;
    }

    @Override
    public List<Metadata4Ref> getMetadataRefList(String metadataTypes) {
        List<String> typeList = null;
        // A null or empty argument goes to the else branch and throws.
        if (metadataTypes != null && !metadataTypes.isEmpty()) {
            // Types are split on commas without trimming, so 'a, b' yields 'a' and ' b', and ' b'
            // matches no type name.
            String[] types = metadataTypes.split(",");
            typeList = new ArrayList<>(Arrays.asList(types));
            List<Metadata4Ref> metadataList = new ArrayList<>();
            // Shares the package cache with getMetadataRefList(). The cached packages hold all
            // metadata, and only the returned refs are filtered by type.
            List<MetadataPackage> packagesCache = (List<MetadataPackage>) MetadataCacheManager.getAllMetadataPackageInfo(this.allMetadataPackageCacheKey);
            if (packagesCache != null && packagesCache.size() > 0) {
                for (MetadataPackage aPackage : packagesCache) {
                    metadataList.addAll(this.getMetadata4Ref(aPackage, typeList));
                }

                return metadataList;
            } else {
                List<String> paths = new ArrayList<>();
                // Holds the full parsed packages rather than the filtered refs, so the cache stays
                // usable for any later filter.
                List<MetadataPackage> result = new ArrayList<>();
                boolean allRead = true;
                RepositoryFactory.getInstance().getMetadataPackageRepository().getMdpkgFilesPath(Utils.handlePath("metadata/apps"), paths);
                RepositoryFactory.getInstance().getMetadataPackageRepository().getMdpkgFilesPath(Utils.handlePath("metadata/platform"), paths);

                for (String path : paths) {
                    this.lock.lock();

                    try {
                        String manifestStr = "";
                        StringBuilder sb = new StringBuilder();
                        File file = new File(path);
                        Charset utf8 = StandardCharsets.UTF_8;
                        try (ZipFile zf = new ZipFile(file);
                                InputStream in = new BufferedInputStream(new FileInputStream(path));
                                ZipInputStream zipInputStream = new ZipInputStream(in, utf8)) {

                        ZipEntry zipEntry;
                        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                            if (zipEntry.toString().equals(MetadataUtils.getManifestFileName())) {
                                BufferedReader br = new BufferedReader(new InputStreamReader(zf.getInputStream(zipEntry), utf8));

                                try {
                                    String line;
                                    while ((line = br.readLine()) != null) {
                                        sb.append(line);
                                    }

                                    manifestStr = sb.toString();
                                } catch (IOException e) {
                                    log.error("Error in reading metadata");
                                    throw new IOException("Error in reading metadata in" + path, e);
                                } finally {
                                    br.close();
                                }
                            }
                        }

                        }
                        // As in getMetadataRefList(), packages without a manifest entry are
                        // skipped and do not count as a failure.
                        if (!manifestStr.isEmpty()) {
                            MetadataPackage metadataPackage = Utils.getMapper().readValue(manifestStr, MetadataPackage.class);
                            result.add(metadataPackage);
                            metadataList.addAll(this.getMetadata4Ref(metadataPackage, typeList));
                        }
                    } catch (IOException ioe) {
                        allRead = false;
                        log.error("构建元数据失败，元数据位置： " + path, ioe);
                    } finally {
                        this.lock.unlock();
                    }
                }

                // Only a scan with no IOException fills the cache.
                if (allRead) {
                    MetadataCacheManager.addAllMetadataPackageInfo(this.allMetadataPackageCacheKey, result);
                }
                return metadataList;
            }
        } else {
            throw new RuntimeException("传入参数不能为空");
        }
    }

    private List<Metadata4Ref> getMetadata4Ref(MetadataPackage packageInfo, List<String> metadataTypes) {
        List<Metadata4Ref> metadata4RefList = new ArrayList<>();
        // Output is grouped by requested type, not by package order. Types [b, a] over a package
        // holding a1 then b1 give b1, a1, and a type listed twice adds its items twice.
        if (metadataTypes != null && metadataTypes.size() > 0) {
            metadataTypes.forEach((type) -> {
                List<GspMetadata> result = packageInfo.getMetadataList().stream().filter((item) -> {
                    // Whole names are compared ignoring case, so a requested 'FORM' matches a
                    // header type 'Form'.
                    return item.getHeader().getType().toLowerCase().equals(type.toLowerCase());
                }).collect(Collectors.toList());
                if (result.size() > 0) {
                    result.forEach((metadata) -> {
                        Metadata4Ref metadata4Ref = new Metadata4Ref();
                        metadata4Ref.setMetadata(metadata);
                        // Each ref carries its package's service unit info and header;
                        // getMetadataListByFilter and the DTO conversion read these.
                        metadata4Ref.setServiceUnitInfo(packageInfo.getServiceUnitInfo());
                        metadata4Ref.setPackageHeader(packageInfo.getHeader());
                        metadata4RefList.add(metadata4Ref);
                    });
                }

            });
        } else {
            // With no type list, every metadata item is returned in package order.
            packageInfo.getMetadataList().forEach((metadata) -> {
                Metadata4Ref metadata4Ref = new Metadata4Ref();
                metadata4Ref.setMetadata(metadata);
                metadata4Ref.setServiceUnitInfo(packageInfo.getServiceUnitInfo());
                metadata4Ref.setPackageHeader(packageInfo.getHeader());
                metadata4RefList.add(metadata4Ref);
            });
        }

        return metadata4RefList;
    }

    private void updateMetadataPackageCache(String packageKey, MetadataPackage metadataPackage) {
        // Each of the three entries is replaced only when its source is non-null. A null part
        // leaves the earlier cached value under this package name.
        if (metadataPackage.getHeader() != null) {
            MetadataCacheManager.removeMetadataPackageInfo(packageKey);
            MetadataCacheManager.addMetadataPackageInfo(packageKey, metadataPackage.getHeader());
        }

        if (metadataPackage.getMetadataList() != null) {
            MetadataCacheManager.removeMDManifestInfo(packageKey);
            MetadataCacheManager.addMDManifestInfo(packageKey, metadataPackage.getMetadataList());
        }

        if (metadataPackage.getReference() != null) {
            MetadataCacheManager.removeMPDependence(packageKey);
            MetadataCacheManager.addMPDependence(packageKey, metadataPackage.getReference());
        }

    }
}
