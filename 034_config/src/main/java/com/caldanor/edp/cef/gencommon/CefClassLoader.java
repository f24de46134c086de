package com.caldanor.edp.cef.gencommon;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads generated classes from the given jars, asking the parent loader first.
 */
public class CefClassLoader extends URLClassLoader {
	public CefClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}
}
