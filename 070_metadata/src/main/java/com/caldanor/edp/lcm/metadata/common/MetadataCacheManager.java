/*
 * Holds process-wide lookup caches for metadata, packages, dependencies and paths in static maps
 * keyed by strings, with static put, get, remove and clear methods. The maps and the call counter
 * are static, so every instance shares one state, including the one Spring creates for the
 * @Component. Values are stored as raw Object and cast on read, so a getter returns whatever the
 * matching setter last put under the same key, or null when the key is absent or was removed.
 * Nothing expires on its own; entries leave only through the remove and clear methods.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackageHeader;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackageReference;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class MetadataCacheManager {
    MetadataCacheManager() {

    }

    /**
     * Plain HashMap instances accept null keys and values, unlike the ConcurrentHashMap fields
     * further down.
     */
    private static Map medataPackageInfo = new HashMap();
    private static Map medataPackageDependence = new HashMap();
    private static Map metadataManifestInfo = new HashMap();
    private static Map metadataInfo = new HashMap();
    private static Map metadataDependence = new HashMap();
    private static Map metadataPackageMapping = new HashMap();
    private static Map metadataPathMapping = new HashMap();
    private static Map allMetadataPackageInfo = new HashMap();

    private static Map nugetPackageNumber = new HashMap();
    private static Map nugetPackageFirstPage = new HashMap();
    private static Map metadataContextServer = new HashMap();
    /**
     * This map, metadata and the three id, package and content maps below are ConcurrentHashMap
     * instances, which reject nulls: a null key or value on put, or a null key on get, throws
     * NullPointerException.
     */
    private static Map metadataListCache = new ConcurrentHashMap();
    private static Map metadata = new ConcurrentHashMap();

    private static Map metadataIdCache = new ConcurrentHashMap();
    private static Map metadataPackageCache = new ConcurrentHashMap();
    private static Map metadataContent = new ConcurrentHashMap();
    private String metadataContextServerNode = "MetadataContextServer";

    /**
     * 获取缓存的元数据path
     *
     * @param metadataName
     * @return
     */
    public static Object getMetadataPathMapping(String metadataName) {
        // Returns the project string stored by addMetadataPathMapping for this code, typed as
        // Object.
        return metadataPathMapping.get(metadataName);
    }

    /**
     * 删除缓存的元数据
     *
     * @param metadataName
     */
    public static void removeMetadataInfo(String metadataName) {
        metadataInfo.remove(metadataName);
    }

    /**
     * 获取缓存的元数据
     *
     * @param metadataID
     * @return
     */
    public static Object getMetadataInfo(String metadataID) {
        // Shares one key space with addMetadataInfo and removeMetadataInfo, so the argument must
        // be the same string used there, whatever the parameter is called.
        return metadataInfo.get(metadataID);
    }

    /**
     * 把元数据缓存
     *
     * @param MetadataName
     * @param metadata
     */
    public static void addMetadataInfo(String MetadataName, GspMetadata metadata) {
        // Replaces any metadata already stored under the same name.
        metadataInfo.put(MetadataName, metadata);
    }

    /**
     * 删除缓存的元数据依赖
     *
     * @param metadataName
     */
    public static void removeMDDependence(String metadataName) {
        metadataDependence.remove(metadataName);
    }

    /**
     * 把元数据的依赖缓存
     *
     * @param metadataName
     * @param metadataReferenceList
     */
    public static void addMDDependence(String metadataName, List<MetadataReference> metadataReferenceList) {
        // The list reference itself is stored, so later changes to the caller's list show through
        // the cache.
        metadataDependence.put(metadataName, metadataReferenceList);
    }

    /**
     * 删除缓存的元数据包信息
     *
     * @param metadataPackageName
     */
    public static void removeMetadataPackageInfo(String metadataPackageName) {
        medataPackageInfo.remove(metadataPackageName);
    }

    /**
     * 添加元数据包信息
     *
     * @param metadataPackageName
     * @param metadataPackage
     */
    public static void addMetadataPackageInfo(String metadataPackageName, MetadataPackageHeader metadataPackage) {
        medataPackageInfo.put(metadataPackageName, metadataPackage);
    }

    /**
     * 删除缓存的元数据清单信息
     *
     * @param metadataPackageName
     */
    public static void removeMDManifestInfo(String metadataPackageName) {
        metadataManifestInfo.remove(metadataPackageName);
    }

    /**
     * 缓存元数据包的元数据清单
     *
     * @param metadataPackageName
     * @param metadataList
     */
    public static void addMDManifestInfo(String metadataPackageName, List<GspMetadata> metadataList) {
        metadataManifestInfo.put(metadataPackageName, metadataList);
    }

    /**
     * 删除缓存的元数据包依赖
     *
     * @param metadataName
     */
    public static void removeMPDependence(String metadataName) {
        medataPackageDependence.remove(metadataName);
    }

    /**
     * 添加元数据包的依赖
     *
     * @param metadataPackageName
     * @param metadataPackageReferenceList
     */
    public static void addMPDependence(String metadataPackageName, List<MetadataPackageReference> metadataPackageReferenceList) {
        medataPackageDependence.put(metadataPackageName, metadataPackageReferenceList);
    }

    //元数据项目缓存
    public static void addMetadataPathMapping(String metadataCode, String metadataProject) {
        // Maps a metadata code to its project string, which getMetadataPathMapping reads back.
        metadataPathMapping.put(metadataCode, metadataProject);
    }

    /**
     * 获取缓存的所有元数据包
     *
     * @param pack
     * @return
     */
    public static Object getAllMetadataPackageInfo(String pack) {
        return allMetadataPackageInfo.get(pack);
    }

    public static void addAllMetadataPackageInfo(String pack, List<MetadataPackage> packge) {
        allMetadataPackageInfo.put(pack, packge);
    }

    /**
     * 设置元数据列表缓存
     *
     * @param metadataProject
     * @param metadataCollection
     */
    public static void setMetadataListCache(String metadataProject, List<GspMetadata> metadataCollection) {
        metadataListCache.put(metadataProject, metadataCollection);
    }

    public static List<GspMetadata> getMetadataListCache(String path) {
        // The cast is to ArrayList, so a list stored by setMetadataListCache must be an ArrayList
        // or this throws ClassCastException; an unknown path yields null.
        return (ArrayList<GspMetadata>) metadataListCache.get(path);
    }

    /**
     * 获取缓存元数据
     *
     * @param fileName
     * @return
     */
    public static GspMetadata getMetadata(String fileName) {
        return (GspMetadata) metadata.get(fileName);
    }

    /**
     * 缓存文件名对应的元数据
     *
     * @param fileName
     */
    public static void setMetadata(String fileName, GspMetadata gspMetadata) {
        metadata.put(fileName, gspMetadata);
    }

    /**
     * Counts getMetadataIdCache calls since the last clearMetadataPackageAndIdCache or clearConut;
     * for example, three lookups after a clear give getCount() == 3.
     */
    static int count = 0;

    public static String getMetadataIdCache(String metadataID) {
        // The count is raised before the lookup, so misses are counted too.
        count = count + 1;
        return (String) metadataIdCache.get(metadataID);
    }

    public static void setPackageCache(String path, List<GspMetadata> metadataCollection) {
        metadataPackageCache.put(path, metadataCollection);
    }

    public static void setMetadataIdCache(String metadataID, String metadataPath) {
        metadataIdCache.put(metadataID, metadataPath);
    }

    public static List<GspMetadata> getMetadataPackageCache(String path) {
        return (List<GspMetadata>) metadataPackageCache.get(path);
    }

    /**
     * Resets the counter and empties only the package and id caches; every other map keeps its
     * entries.
     */
    public static void clearMetadataPackageAndIdCache() {
        count = 0;
        metadataPackageCache.clear();
        metadataIdCache.clear();
    }

    public static void clearMetadataListCache() {
        // Empties the list cache only; the per-file metadata map and metadataContent keep their
        // entries.
        metadataListCache.clear();
    }

    public static void clearConut() {
        count = 0;
    }

    public static int getCount() {
        return count;
    }

    public static void setMetadataCotent(String metadataID, GspMetadata metadata) {
        // Keyed by id in a map separate from metadataInfo, so storing here doesn't change what
        // getMetadataInfo returns.
        metadataContent.put(metadataID, metadata);
    }

    public static GspMetadata getMetadataContent(String metadataID) {
        return (GspMetadata) metadataContent.get(metadataID);
    }
}
