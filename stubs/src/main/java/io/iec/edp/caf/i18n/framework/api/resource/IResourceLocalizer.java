// Stand-in for the maker's framework interface IResourceLocalizer: a resource string by key from a named resource file.
package io.iec.edp.caf.i18n.framework.api.resource;

public interface IResourceLocalizer {
    String getString(String resourceKey, String resourceFile, String serviceUnit, String language);
}
