/*
 * Runs Mage2OWL on a small MAGE-ML test document and checks the OWL it writes by parsing it back
 * with DOM. Each test writes into its own temporary folder and finds elements by tag and rdf:about
 * through the helpers at the end: abouts lists the rdf:about values of a tag, element picks the
 * element at the matching position, and values reads a property as a resource URI or as text. The
 * last test also loads the MAGE classes from a jar through the thread's context class loader,
 * which it restores afterwards.
 */
package es.upm.gib.aewrapper.mage2owl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.biomage.Common.MAGEJava;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class Mage2OWLTest {
	/**
	 * Every expected class, property and individual URI is built under this namespace.
	 */
	private static final String NS = "http://aewrapper#";
	private static final String XSD = "http://www.w3.org/2001/XMLSchema#";
	/**
	 * Resolved against the working directory when the class loads, so tests must run from the
	 * project root.
	 */
	private static final String MAGE = new File("src/test/resources/mage.xml").getAbsolutePath();

	/**
	 * JUnit gives each test a fresh folder, so output files never carry over between tests.
	 */
	@TempDir
	Path dir;

	@Test
	void convertsClassesPropertiesAndSharedIndividuals() throws Exception {
		String owlPath = dir.resolve("mage.owl").toString();
		Mage2OWL.mage2OWL(MAGE, owlPath);
		Document owl = read(owlPath);

		assertEquals(List.of(NS+"BioMaterial.BioMaterial"), values(element(owl, "owl:Class", NS+"BioMaterial.BioSource"), "rdfs:subClassOf"));
		assertEquals(List.of(NS+"Common.Identifiable"), values(element(owl, "owl:Class", NS+"BioMaterial.BioMaterial"), "rdfs:subClassOf"));
		// Each primitive or Date field type must map to one XML Schema type, for example float to
		// xsd:float.
		for (Map.Entry<String,String> range : Map.of("name", "string", "order", "int", "temperature", "float", "published", "boolean", "date", "dateTime").entrySet()) {
			assertEquals(List.of(XSD+range.getValue()), values(element(owl, "owl:DatatypeProperty", NS+range.getKey()), "rdfs:range"));
		}
		assertEquals(List.of(NS+"BioMaterial.BioMaterial"), values(element(owl, "owl:ObjectProperty", NS+"bioMaterials"), "rdfs:range"));

		// BS:1 is defined once and referenced by the experiment and by a treatment
		assertEquals(1, abouts(owl, "rdf:Description").stream().filter((NS+"BS:1")::equals).count());
		// The experiment's two bioMaterials are BS:1 and SA:1, in that order.
		Element experiment = element(owl, "rdf:Description", NS+"EX:1");
		assertEquals(List.of(NS+"BS:1", NS+"SA:1"), values(experiment, "ns:bioMaterials"));
		assertEquals(List.of(NS+"BS:1"), values(element(owl, "rdf:Description", NS+"TR:1"), "ns:sourceBioMaterial"));
		// Dates appear in xsd:dateTime form, in local time with no zone.
		assertEquals(List.of("2004-05-06T07:08:09"), values(experiment, "ns:date"));
		assertEquals(List.of("true"), values(experiment, "ns:published"));
		assertEquals(List.of("extract"), values(element(owl, "rdf:Description", NS+"SA:1"), "ns:type"));
		Element source = element(owl, "rdf:Description", NS+"BS:1");
		// The DOM parser decodes entities, so this passes only if the & was escaped when written.
		assertEquals(List.of("Liver & kidney"), values(source, "ns:name"));
		assertEquals(List.of(NS+"BioMaterial.BioSource"), values(source, "rdf:type"));
		// An object without identifier gets a generated individual of its own
		String materialType = values(source, "ns:materialType").get(0);
		// The generated name is a full URI, so it is looked up directly as an rdf:about.
		assertEquals(List.of("organism_part"), values(element(owl, "rdf:Description", materialType), "ns:value"));
	}

	@Test
	void limitsListProperties() throws Exception {
		String owlPath = dir.resolve("limited.owl").toString();
		// With a limit of 1, only the first of EX:1's two bioMaterials is kept.
		Mage2OWL.mage2OWL(MAGE, owlPath, 1);
		assertEquals(1, values(element(read(owlPath), "rdf:Description", NS+"EX:1"), "ns:bioMaterials").size());
	}

	@Test
	void writesOWLFileBesideDocument() throws Exception {
		// The document is copied into its own folder so that the output file is written next to
		// it.
		Path document = Files.copy(Path.of(MAGE), Files.createDirectory(dir.resolve("xmldata")).resolve("exp.xml"));
		String owlPath = Mage2OWL.mage2OWL(document.toString());
		// The OWL file takes the document's name with .obm in place of .xml.
		assertEquals(dir.resolve("xmldata").resolve("exp.obm").toString(), owlPath);
		assertTrue(Files.exists(Path.of(owlPath)));
	}

	@Test
	void refusesMalformedDocument() throws Exception {
		// The tags are never closed, so parsing fails, and that failure must surface as
		// MageParsingException.
		Path malformed = Files.writeString(dir.resolve("malformed.xml"), "<MAGE-ML><Experiment_package>");
		assertThrows(MageParsingException.class, () -> Mage2OWL.mage2OWL(malformed.toString(), dir.resolve("out.owl").toString()));
	}

	@Test
	void writesEmptyOntologyFromClassFoldersAndJars() throws Exception {
		String owlPath = dir.resolve("empty.owl").toString();
		Mage2OWL.mage2EmptyOWL(owlPath);
		Document owl = read(owlPath);
		List<String> classes = abouts(owl, "owl:Class");
		for (String mageClass : List.of("BioMaterial.BioMaterial_package", "BioMaterial.BioSource", "BioMaterial.BioSample", "BioMaterial.Treatment", "Experiment.Experiment_package", "Experiment.Experiment")) {
			assertTrue(classes.contains(NS+mageClass), mageClass);
		}
		assertEquals(List.of(NS+"Experiment.Experiment"), values(element(owl, "owl:DatatypeProperty", NS+"date"), "rdfs:domain"));
		assertEquals(List.of(NS+"BioMaterial.BioMaterial"), values(element(owl, "owl:ObjectProperty", NS+"bioMaterial_list"), "rdfs:range"));
		// Written without a document, the ontology has classes and properties but no individuals.
		assertEquals(0, owl.getElementsByTagName("rdf:Description").getLength());

		// The same classes when the MAGE classes are read from a jar alone
		Path classFolder = Path.of(MAGEJava.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Path jar = dir.resolve("mage.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar)); Stream<Path> files = Files.walk(classFolder.resolve("org/biomage"))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				// relativize uses the platform separator, but jar entry names need '/'.
				String name = classFolder.relativize(file).toString().replace(File.separatorChar, '/');
				// Folder entries end in '/' so that the package path exists as an entry in the
				// jar.
				out.putNextEntry(new JarEntry(Files.isDirectory(file) ? name+"/" : name));
				if (!Files.isDirectory(file)) {
					Files.copy(file, out);
				}
			}
		}
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		// A null parent keeps the folder classes out, so getClassesInPackage gets jar-protocol
		// resources and walks the jar's entries.
		try (URLClassLoader jarLoader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, null)) {
			Thread.currentThread().setContextClassLoader(jarLoader);
			Mage2OWL.mage2EmptyOWL(owlPath);
		} finally {
			// Restored even on failure, so later tests keep the original loader.
			Thread.currentThread().setContextClassLoader(classLoader);
		}
		// Sorted because folder listings and jar entries may come in different orders.
		assertEquals(classes.stream().sorted().toList(), abouts(read(owlPath), "owl:Class").stream().sorted().toList());
	}

	/**
	 * Parses an OWL file, without namespaces: tags keep the prefixes they are written with
	 */
	static Document read(String path) throws Exception {
		// The default factory is not namespace-aware, so prefixed names such as owl:Class match
		// getElementsByTagName literally.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
	}

	/**
	 * The rdf:about values of the elements with a tag
	 */
	static List<String> abouts(Document owl, String tag) {
		List<String> abouts = new ArrayList<String>();
		NodeList elements = owl.getElementsByTagName(tag);
		for (int i = 0; i < elements.getLength(); i++) {
			// An element without rdf:about contributes "", which keeps positions aligned with the
			// NodeList.
			abouts.add(((Element) elements.item(i)).getAttribute("rdf:about"));
		}
		return abouts;
	}

	/**
	 * The element with a tag and an rdf:about
	 */
	static Element element(Document owl, String tag, String about) {
		// If about is missing, indexOf gives -1, item returns null, and the next lookup on it
		// throws.
		return (Element) owl.getElementsByTagName(tag).item(abouts(owl, tag).indexOf(about));
	}

	/**
	 * The values of a property of an element: its rdf:resource, or else its text
	 */
	static List<String> values(Element element, String property) {
		List<String> values = new ArrayList<String>();
		NodeList elements = element.getElementsByTagName(property);
		for (int i = 0; i < elements.getLength(); i++) {
			Element value = (Element) elements.item(i);
			// Object properties and rdf:type carry rdf:resource; datatype values are text. All
			// descendants with the tag are searched, not only direct children.
			values.add(value.hasAttribute("rdf:resource") ? value.getAttribute("rdf:resource") : value.getTextContent());
		}
		return values;
	}
}
