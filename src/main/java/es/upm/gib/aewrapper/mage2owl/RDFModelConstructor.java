package es.upm.gib.aewrapper.mage2owl;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

/**
 * This class gives the Java classes the RDF model is constructed from.
 * 
 */
public class RDFModelConstructor {
	
	/**
	 * This function returns the top-level classes of a package on the class path,
	 *  whether they lie in a folder or in a jar
	 * 
	 * @param packageName the package name
	 * @return the classes of the package
	 */
	public static List<Class> getClassesInPackage(final String packageName) {
		List<Class> classes = new ArrayList<Class>();
		String path = packageName.replace('.', '/');
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		try {
			Enumeration<URL> resources = classLoader.getResources(path);
			while (resources.hasMoreElements()) {
				URL resource = resources.nextElement();
				// File names in the package, relative to its folder
				List<String> fileNames = new ArrayList<String>();
				if (resource.getProtocol().equals("jar")) {
					Enumeration<JarEntry> entries = ((JarURLConnection) resource.openConnection()).getJarFile().entries();
					while (entries.hasMoreElements()) {
						String entryName = entries.nextElement().getName();
						if (entryName.startsWith(path+"/")) {
							fileNames.add(entryName.substring(path.length()+1));
						}
					}
				}
				else {
					fileNames.addAll(Arrays.asList(new File(resource.toURI()).list()));
				}
				for (String fileName : fileNames) {
					// Subpackages hold a '/', nested classes a '$'
					if (fileName.endsWith(".class") && fileName.indexOf('/') < 0 && fileName.indexOf('$') < 0) {
						classes.add(classLoader.loadClass(packageName+"."+fileName.substring(0, fileName.length()-".class".length())));
					}
				}
			}
		} catch (Exception e) {
			System.err.println("Could not list the classes of package "+packageName);
			e.printStackTrace();
			System.exit(1);
		}
		return classes;
	}
}
