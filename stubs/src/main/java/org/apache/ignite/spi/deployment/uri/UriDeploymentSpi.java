// Stand-in for UriDeploymentSpi of org.apache.ignite:ignite-urideploy, which no registry serves: deploys the compute
// tasks of the jar (or gar) files in the listed file: URI folders, through ignite-core's LocalDeploymentSpi.
package org.apache.ignite.spi.deployment.uri;

import org.apache.ignite.compute.ComputeTask;
import org.apache.ignite.spi.IgniteSpiException;
import org.apache.ignite.spi.deployment.local.LocalDeploymentSpi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class UriDeploymentSpi extends LocalDeploymentSpi {
    private List<String> uriList = new ArrayList<>();

    public UriDeploymentSpi setUriList(List<String> uriList) {
        this.uriList = uriList;
        return this;
    }

    @Override
    public void spiStart(String igniteInstanceName) throws IgniteSpiException {
        super.spiStart(igniteInstanceName);
        // This stub scans each listed folder once, at start, and only takes file: URIs, unlike
        // Ignite's UriDeploymentSpi, which rescans its URIs periodically, also takes http URIs,
        // and uses a default folder when the list is empty.
        for (String uri : uriList) {
            File[] archives = new File(URI.create(uri)).listFiles((dir, name) -> name.endsWith(".jar") || name.endsWith(".gar"));
            if (archives != null) {
                for (File archive : archives) {
                    deploy(archive);
                }
            }
        }
    }

    private void deploy(File archive) {
        try (JarFile jar = new JarFile(archive)) {
            ClassLoader loader = new URLClassLoader(new URL[]{archive.toURI().toURL()}, getClass().getClassLoader());
            for (JarEntry entry : Collections.list(jar.entries())) {
                String name = entry.getName();
                if (name.endsWith(".class") && !name.contains("$")) {
                    Class<?> cls = loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.'));
                    if (ComputeTask.class.isAssignableFrom(cls) && !Modifier.isAbstract(cls.getModifiers())) {
                        register(loader, cls);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IgniteSpiException("Failed to deploy " + archive, e);
        }
    }
}
