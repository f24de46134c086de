/*
 * Deletes and rebuilds the shared temp tree at most once per JVM, whether the Spring initializer
 * or a direct call reaches make first. make writes the project files and has QoTestData add its
 * metadata to the same project. It then writes the workspace file, generates the package and
 * copies it into runtime/metadata/apps. The made flag is set only after every step succeeds.
 */
package com.caldanor.edp.lcm.metadata;

import com.caldanor.edp.lcm.metadata.core.PackageGenerateServiceImp;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Test data of the metadata tests, made once per run under the temp directory before the program starts:
 * a metadata project holding one mapping rule, the package generated from it, placed in the runtime path's
 * metadata/apps, and a workspace file naming the test root as dev root.
 * The metadata code keeps its paths in static caches, so every test program starts with these settings
 * (src/test/resources/config/application.yml) and with this data made first (META-INF/spring.factories).
 */
public final class MetadataTestData implements ApplicationContextInitializer<ConfigurableApplicationContext> {
    public static final String PROPERTIES_RT = "caf.environment.server-rt-path=${java.io.tmpdir}/edp-lcm-test/runtime";
    public static final String PROPERTIES_PROJECT = "lcm.metadata.project-path=${java.io.tmpdir}/edp-lcm-test/OrderProject";

    /**
     * Resolved once, when the class loads, from the JVM temp directory.
     */
    public static final Path ROOT = Paths.get(System.getProperty("java.io.tmpdir"), "edp-lcm-test");
    public static final Path PROJECT_METADATA = ROOT.resolve("OrderProject/metadata");
    /**
     * This id appears inside RULE_JSON. Other tests use it to look the rule up or replace it to
     * make copies of the rule.
     */
    public static final String RULE_ID = "mr-order-bill";
    /**
     * A complete metadata file. Its header holds the id, namespace, type MappingRule and business
     * object id, and Refs is empty. Its content holds one head unit with one line unit and one
     * before step. Tests copy it with string replaces on the id and on OrderToBill, and the second
     * replace renames both Code and FileName.
     */
    public static final String RULE_JSON = "{\"Header\":{\"ID\":\"" + RULE_ID + "\",\"NameSpace\":\"Test.Mapping\",\"Code\":\"OrderToBill\","
            + "\"Name\":\"Order to bill\",\"FileName\":\"OrderToBill.mr\",\"Type\":\"MappingRule\",\"BizobjectID\":\"bo-order\"},\"Refs\":[],"
            + "\"Content\":{\"ID\":\"" + RULE_ID + "\",\"Code\":\"OrderToBill\",\"Name\":\"Order to bill\",\"Description\":\"maps orders\","
            + "\"ModelList\":[],\"RootMappingUnitList\":[{\"ID\":\"u1\",\"Code\":\"Head\",\"Name\":\"Head unit\",\"Description\":\"\","
            + "\"DoBefore\":[],\"DoAfter\":[],\"ChildrenMU\":[{\"ID\":\"u2\",\"Code\":\"Line\",\"Name\":\"Line unit\",\"Description\":\"\","
            + "\"DoBefore\":[],\"DoAfter\":[],\"ChildrenMU\":[]}]}],\"DoBefore\":[{\"ID\":\"s1\",\"MethodCode\":\"check\",\"MethodName\":\"Check\","
            + "\"ParameterList\":[{\"Code\":\"p\",\"Name\":\"Param\",\"ValueType\":2,\"Value\":\"1\"}]}],\"DoAfter\":[],"
            + "\"externalInfo\":{\"parameters\":[{\"Code\":\"ext\",\"Name\":\"External\"}]},"
            + "\"Creator\":\"admin\",\"CreatedTime\":\"2024-01-01 10:00:00\",\"LastModifier\":\"admin\",\"LastModifiedTime\":\"2024-01-02 11:30:00\"}}";

    /**
     * Read and written only inside the synchronized make. It stays false when a run throws, so a
     * later call tries again.
     */
    private static boolean made;

    @Override
    public void initialize(ConfigurableApplicationContext context) {
        // Delegates to make, so the initializer and direct calls share the once-only guard.
        make();
    }

    public static synchronized void make() {
        if (made) {
            return;
        }
        try {
            // Walking in reverse order deletes files before the folders holding them, since a
            // folder must be empty to be deleted. A delete that fails is ignored.
            if (Files.exists(ROOT)) {
                try (Stream<Path> paths = Files.walk(ROOT)) {
                    paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
            write(PROJECT_METADATA.resolve("OrderProject.mdproj"),
                    "{\"Name\":\"OrderProject\",\"MetadataPackageInfo\":{\"Name\":\"Test.OrderPkg\",\"Version\":{\"VersionString\":\"1.0.0\"}}}");
            write(PROJECT_METADATA.resolve("gspproject.json"), "{\"AppCode\":\"APP\",\"ServiceUnitCode\":\"Order\"}");
            write(PROJECT_METADATA.resolve("mapping/OrderToBill.mr"), RULE_JSON);
            // Adds QoTestData's metadata to the same project before packing, so it goes into the
            // one package.
            com.caldanor.edp.qdp.api.QoTestData.writeMetadata(PROJECT_METADATA);
            // Backslashes become forward slashes so that a Windows path stays a valid JSON string
            // without escaping.
            write(ROOT.resolve("runtime/jstack/config/platform/dev/main/ide_workspace.json"),
                    "{\"WorkspaceDataLocation\":\"" + ROOT.toString().replace('\\', '/') + "\"}");
            new PackageGenerateServiceImp().GeneratePackage(PROJECT_METADATA.toString());
            Path apps = Files.createDirectories(ROOT.resolve("runtime/metadata/apps"));
            // Files.copy without REPLACE_EXISTING throws if the target exists. The deletion of
            // ROOT above clears any earlier copy.
            Files.copy(PROJECT_METADATA.resolve("bin/Test.OrderPkg.mdpkg"), apps.resolve("Test.OrderPkg.mdpkg"));
            made = true;
        } catch (Exception e) {
            // initialize cannot throw checked exceptions, so every failure is wrapped in an
            // unchecked one.
            throw new IllegalStateException("making the metadata test data failed", e);
        }
    }

    private static void write(Path path, String text) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, text.getBytes(StandardCharsets.UTF_8));
    }
}
