/*
 * Builds a metadata package from a project directory: GeneratePackage runs initialize, getManifest
 * and publishPackage in that order, and each step reads fields the previous one set. initialize
 * resolves the project file name, package name and version, and picks a staging folder bin/<random
 * UUID> under the project. getManifest walks the project tree into metadataAndDirPathList and
 * copies the recorded directories and metadata files into the staging folder. It then writes a
 * JSON manifest of header, service unit, references and metadata list there. publishPackage
 * compresses the staging folder into bin/<packageName><extension> and then passes the staging
 * folder to FileUtils.deleteAllFilesUnderDirectory.
 */
package com.caldanor.edp.lcm.metadata.core;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.GspProject;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackage;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackageHeader;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackageReference;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataPackageVersion;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataProject;
import com.caldanor.edp.lcm.metadata.api.entity.ServiceUnitInfo;
import com.caldanor.edp.lcm.metadata.api.service.PackageGenerateService;
import com.caldanor.edp.lcm.metadata.common.FileUtils;
import com.caldanor.edp.lcm.metadata.common.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Fields carry state between the steps of GeneratePackage. initialize overwrites the scalar
 * fields and empties metadataList and metadataAndDirPathList, so nothing carries over between
 * calls on the same instance.
 */
public class PackageGenerateServiceImp implements PackageGenerateService {
	private final MetadataProjectServiceImp projectService = new MetadataProjectServiceImp();
	private final GspProjectServiceImp gspProjectService = new GspProjectServiceImp();
	private final MetadataManager metadataService = new MetadataManager();
	private String packageName = new String();
	private String projectPath = new String();
	private String packagePath = new String();
	private String projectFileName = new String();
	/**
	 * Headers, without content, of each "File" entry, in the order first met; getManifest copies
	 * them into the manifest's metadata list.
	 */
	private List<GspMetadata> metadataList = new ArrayList<>();
    /**
     * Keys are paths found under the project and values are "Directory" or "File";
     * findMDAndDirPathWithinProject fills it, and copyMDFiles and handleMetadataBeforePackage read
     * it.
     */
    private Map<String,String> metadataAndDirPathList = new HashMap<String,String>();
	private MetadataPackageVersion packageVersion = new MetadataPackageVersion();

	@Override
	public void GeneratePackage(String path) throws Exception {
		// Order matters: getManifest needs the paths and names set here, and publishPackage
		// compresses the folder that getManifest filled.
		initialize(path);
		getManifest();
		publishPackage();
	}

	private void initialize(String path) throws Exception {
		metadataList.clear();
		metadataAndDirPathList.clear();
		MetadataProject project = projectService.getMetadataProjInfo(path);
		projectFileName = project.getName() + Utils.getMetadataProjSuffix();
		packageName = project.getMetadataPackageInfo().getName();
		packageVersion = project.getMetadataPackageInfo().getVersion();
		projectPath = Utils.getAbsolutePath(path);
		// The staging folder gets a new random UUID on each call, so for a project at /work/p each
		// run stages into its own /work/p/bin/<uuid>.
		String tempPath = FileUtils.getCombinePath(projectPath, "bin");
		packagePath = FileUtils.getCombinePath(tempPath, UUID.randomUUID().toString());
	}

	private void getManifest() throws Exception {
    	MetadataPackageHeader mpHeader = getMPHeader();
    	ServiceUnitInfo suInfo = getServiceUnitInfo();
    	// The cast holds because getMPReference returns either an ArrayList or null; null is
    	// passed on to setReference unchanged.
    	ArrayList<MetadataPackageReference> mpRefs = (ArrayList<MetadataPackageReference>) getMPReference();
    	// Must run before handleMetadataAfterFinding, which reads the metadataList this call
    	// fills.
    	handleMetadataBeforePackage(metadataAndDirPathList,projectPath,packagePath);
    	handleMetadataAfterFinding(mpHeader,suInfo,mpRefs);
    }

	private void publishPackage() throws Exception {
		// The directory name of the staging folder is the project's bin folder, so the archive
		// lands beside it, e.g. /work/p/bin/<packageName><extension>.
		String packageFilePath = FileUtils.getCombinePath(FileUtils.getDirectoryName(packagePath), this.packageName + Utils.getMetadataPackageExtension());
		Utils.compress(packagePath, packageFilePath);
		// Reached only after compress returns; if compress throws, the staging folder is left as
		// it is.
		handleMetadataAfterPackage(packagePath);
	}

    private MetadataPackageHeader getMPHeader(){
    	MetadataPackageHeader mpHeader = new MetadataPackageHeader();
    	mpHeader.setName(packageName);
    	mpHeader.setVersion(packageVersion);
    	return mpHeader;
    }

    private ServiceUnitInfo getServiceUnitInfo() throws Exception {
    	GspProject gspProject = gspProjectService.getGspProjectInfo(projectPath);
    	ServiceUnitInfo suInfo = new ServiceUnitInfo();
        suInfo.setAppCode(gspProject.getAppCode());
        suInfo.setServiceUnitCode(gspProject.getServiceUnitCode());
    	return suInfo;
    }

    private List<MetadataPackageReference> getMPReference() throws IOException {
    	// Reads the project file again as JSON instead of reusing the project from initialize, and
    	// returns null both when that file is missing and when it lists no package references.
    	String projectFilePath = FileUtils.getCombinePath(projectPath , projectFileName);
        if (!FileUtils.isFileExist(projectFilePath)){
        	return null;
        }
    	List<MetadataPackageReference> MPReferences = new ArrayList<>();
    	String projStr = FileUtils.fileRead(projectFilePath);
    	ObjectMapper objectMapper = new ObjectMapper();
    	MetadataProject project = objectMapper.readValue(projStr, MetadataProject.class);
    	if (project.getMetadataPackageRefs() == null){
    		return null;
		}
    	for (MetadataPackageHeader item : project.getMetadataPackageRefs()){
    		MetadataPackageReference mpRefs = new MetadataPackageReference();
    		mpRefs.setDepententPackage(new MetadataPackageHeader());
    		mpRefs.getDepententPackage().setName(item.getName());
    		// A null version stays null; a version containing '-' keeps only the part before the
    		// first '-', so "2.1.0-rc1" becomes "2.1.0"; any other version goes to the
    		// MetadataPackageVersion constructor.
    		if (item.getVersion() == null){
                mpRefs.getDepententPackage().setVersion(null);
			}else if (item.getVersion().getVersionString().contains("-")){
                mpRefs.getDepententPackage().setVersion(new MetadataPackageVersion(item.getVersion().getVersionString().substring(0,item.getVersion().getVersionString().indexOf("-"))));
			}else{
                mpRefs.getDepententPackage().setVersion(new MetadataPackageVersion(item.getVersion()));
			}
    		MPReferences.add(mpRefs);
		}
    	return MPReferences;
	}

	private void handleMetadataBeforePackage(Map<String,String> pathKinds, String projectPath, String packagePath) throws IOException {
		// On the GeneratePackage path pathKinds is the metadataAndDirPathList field itself, so the
		// walk, the copy and the loop below all work on one map.
		findMDAndDirPathWithinProject(pathKinds,projectPath);
		if (!FileUtils.isDirectoryExist(packagePath)) {
			FileUtils.createDirectory(packagePath);
		}
		copyMDFiles(pathKinds,projectPath,packagePath);
		if (pathKinds != null && pathKinds.size() > 0) {
			for (String item : pathKinds.keySet()) {
				String relativePath = new String();
				// Only "File" entries become metadata; the relative path is the key with the
				// project path cut out, e.g. /work/p/metadata/a.x gives /metadata/a.x before
				// Utils.handlePath, and a header equal to one already listed is not added twice.
				if (pathKinds.get(item).equals("File")){
					GspMetadata metadata = metadataService.getMetadataWithoutContent(item);
					relativePath = item.replace(projectPath, "");
					metadata.setRelativePath(Utils.handlePath(relativePath));
					if (!(metadataList.contains(metadata))){
						metadataList.add(metadata);
					}
				}
			}
		}
	}

	private void handleMetadataAfterFinding(MetadataPackageHeader mpHeader , ServiceUnitInfo suInfo , ArrayList<MetadataPackageReference> mpReference) throws IOException {
		MetadataPackage metadataPackage = new MetadataPackage();
		metadataPackage.setHeader(mpHeader);
		metadataPackage.setServiceUnitInfo(suInfo);
		metadataPackage.setReference(mpReference);
		// A new list filled from metadataList, so the manifest always carries a list, empty when
		// no metadata files were found.
		metadataPackage.setMetadataList(new ArrayList<>());
		if (metadataList != null && metadataList.size() > 0) {
			metadataList.forEach(item->{
				metadataPackage.getMetadataList().add(item);
			});
		}
		ObjectMapper objectMapper = new ObjectMapper();
		String metadataPackageStr = objectMapper.writeValueAsString(metadataPackage);
		String manifestPath = FileUtils.getCombinePath(packagePath , Utils.getManifestFileName());
		// The manifest sits at the staging folder root under Utils.getManifestFileName(); it is
		// created if absent and updated otherwise.
		if (!(FileUtils.isFileExist(manifestPath))) {
			FileUtils.createFile(manifestPath , metadataPackageStr );
		} else {
			FileUtils.fileUpdate(manifestPath , metadataPackageStr);
		}
	}

    private void findMDAndDirPathWithinProject(Map<String,String> pathKinds , String projectPath){
        // Depth-first: each subfolder that is not yet recorded and not named .git, .vs, bin,
        // publish, obj or src (at any depth) is recorded as "Directory" and walked before this
        // folder's own files are examined.
        List<File> dirs = FileUtils.getDirectorys(projectPath);
        if (dirs.size() > 0){
            for (int i = 0; i < dirs.size(); i++){
				String dirName = FileUtils.getFileName(Utils.handlePath(dirs.get(i).getPath()));
                String temPath = projectPath + "/" + dirName;
                if (!(pathKinds.containsKey(temPath)) && !".git".equals(dirName) && !".vs".equals(dirName) && !"bin".equals(dirName) && !"publish".equals(dirName) && !"obj".equals(dirName) && !"src".equals(dirName)){
				pathKinds.put(temPath,"Directory");
				findMDAndDirPathWithinProject(pathKinds , temPath);
				}
			}
		}
        List<File> paths = FileUtils.getAllFiles(projectPath);
    	if (paths.size() > 0) {
        	boolean isMetadataExisting = false;
            for (File path : paths) {
				String extension = FileUtils.getExtension(Utils.handlePath(path.getPath())).toLowerCase();
				// A file counts as metadata when its lower-cased extension equals one of
				// Utils.getMetadataPostfixTypes() compared in lower case.
				List<String> metadataAllTypes = Utils.getMetadataPostfixTypes();
				Boolean isMetadataFile = false;
				for (String item : metadataAllTypes) {
					if (item.toLowerCase().equals(extension)) {
						isMetadataFile = true;
					}
				}
				if (isMetadataFile){
                    pathKinds.put(Utils.handlePath(path.getPath()), "File");
					isMetadataExisting = true;
				}
			}
			// With no metadata file directly in this folder, the key Utils.handlePath(projectPath)
			// is dropped; entries that the recursive calls recorded for folders beneath it stay.
			if (!isMetadataExisting) {
                pathKinds.remove(Utils.handlePath(projectPath));
			}
		}
        else {
            pathKinds.remove(Utils.handlePath(projectPath));
        }

	}

	private void copyMDFiles(Map<String,String> pathKinds, String projectPath, String packagePath) throws IOException {
    	String absolutePath = new String();
    	String relativePath = new String();
    	// Nothing is copied when no paths were recorded.
    	if (pathKinds == null || metadataAndDirPathList.size() == 0){
    		return;
		}
		for(String path : metadataAndDirPathList.keySet()){
			// With project /work/p, key /work/p/metadata/a.x gives metadata/a.x (substring(1) cuts
			// the leading separator), so the destination is metadata/a.x under the staging folder.
			relativePath = path.replace(projectPath,"").substring(1);
			absolutePath = FileUtils.getCombinePath(packagePath , relativePath);
			if (pathKinds.get(path).equals("Directory")) {
				if (!FileUtils.isDirectoryExist(absolutePath)) {
					FileUtils.createDirectory(absolutePath);
				}
				continue;
			}
			// Any existing file at the destination is deleted before the copy.
			if (FileUtils.isFileExist(absolutePath)){
				FileUtils.fileDelete(absolutePath);
			}
			copyMDFiles(path,absolutePath);
		}
	}

    private void copyMDFiles(String sourcePath, String destinationPath) throws IOException {
        FileUtils.fileCopy(sourcePath, destinationPath);
    }

	private void handleMetadataAfterPackage(String path) throws IOException {
		FileUtils.deleteAllFilesUnderDirectory(path);

	}

}
