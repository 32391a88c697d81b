package es.upm.gib.aewrapper.mage2owl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fentato.XMLAttribute;
import fentato.XMLGenerator;
import fentato.XMLTag;

/**
 * This class keeps an OWL model (classes, properties and individuals) in memory
 *  and writes it as RDF/XML.
 * 
 */
public class OWLModelWrapper {
	/**
	 * The datatypes of the datatype properties, each with its XML Schema type
	 */
	public enum RDFDatatype {
		STRING("string"), INT("int"), FLOAT("float"), BOOLEAN("boolean"), DATE("dateTime");
		
		private final String xsdType;
		
		/**
		 * @param xsdType the local name of the XML Schema type
		 */
		RDFDatatype(final String xsdType) {
			this.xsdType = xsdType;
		}
	}
	
	private static final String RDF_NS = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
	private static final String RDFS_NS = "http://www.w3.org/2000/01/rdf-schema#";
	private static final String OWL_NS = "http://www.w3.org/2002/07/owl#";
	private static final String XSD_NS = "http://www.w3.org/2001/XMLSchema#";
	
	// Prefix under which the namespace given to completeModel is declared
	private static final String NS_PREFIX = "ns";

	// Class name -> parent class name, or null
	private final Map<String,String> classes = new LinkedHashMap<String,String>();
	// Property name -> {domain, range}; the range of a datatype property is an XML Schema type
	private final Map<String,String[]> datatypeProperties = new LinkedHashMap<String,String[]>();
	private final Map<String,String[]> objectProperties = new LinkedHashMap<String,String[]>();
	// Individual name -> class name
	private final Map<String,String> individualClasses = new LinkedHashMap<String,String>();
	// Individual name -> {property, value} pairs
	private final Map<String,List<String[]>> individualValues = new LinkedHashMap<String,List<String[]>>();
	// Counter for the generated individual names
	private int generatedNames = 0;

	/**
	 * This method tells whether a class has been created
	 * @param className the class name
	 * @return true if the class exists in the model
	 */
	public boolean containsClass(final String className) {
		return classes.containsKey(className);
	}

	/**
	 * This method creates a class
	 * @param className the class name
	 * @param parentClassName the name of its parent class, or null if it has none
	 */
	public void createClass(final String className, final String parentClassName) {
		classes.put(className, parentClassName);
	}

	/**
	 * This method creates a datatype property
	 * @param propertyName the property name
	 * @param domainClassName the class the property belongs to
	 * @param datatype the datatype of its values
	 */
	public void createDatatypeProperty(final String propertyName, final String domainClassName, final RDFDatatype datatype) {
		datatypeProperties.put(propertyName, new String[] {domainClassName, XSD_NS+datatype.xsdType});
	}

	/**
	 * This method creates an object property
	 * @param propertyName the property name
	 * @param domainClassName the class the property belongs to
	 * @param rangeClassName the class of its values
	 */
	public void createObjectProperty(final String propertyName, final String domainClassName, final String rangeClassName) {
		objectProperties.put(propertyName, new String[] {domainClassName, rangeClassName});
	}

	/**
	 * This method generates an individual name that no other individual has
	 * @param base the text the name is made from, such as "class org.biomage.Common.OntologyEntry"
	 * @return the new name, such as "OntologyEntry_1"
	 */
	public String generateIndividualName(final String base) {
		String name;
		do {
			name = base.substring(base.lastIndexOf('.')+1)+"_"+(++generatedNames);
		} while (individualClasses.containsKey(name));
		return name;
	}

	/**
	 * This method creates an individual of a class, unless it already exists
	 * @param individualName the individual name
	 * @param className the class of the individual
	 * @return true only if the individual is new
	 */
	public boolean createIndividual(final String individualName, final String className) {
		if (individualClasses.containsKey(individualName)) {
			return false;
		}
		individualClasses.put(individualName, className);
		individualValues.put(individualName, new ArrayList<String[]>());
		return true;
	}

	/**
	 * This method adds a property value to an individual
	 * @param individualName the individual name
	 * @param className the class the property belongs to
	 * @param propertyName the property name
	 * @param value another individual's name for an object property, a literal for a datatype property
	 */
	public void addPropertyToIndividual(final String individualName, final String className, final String propertyName, final String value) {
		individualValues.get(individualName).add(new String[] {propertyName, value});
	}

	/**
	 * This method writes the model to a file as OWL in RDF/XML. A failure to write
	 *  ends the JVM with status 1.
	 * @param owlPath path to OWL file
	 * @param ns the namespace of the properties and of the individual names that are not URIs
	 */
	public void completeModel(final String owlPath, final String ns) {
		XMLTag rdf = new XMLTag("rdf:RDF");
		rdf.addAttribute(new XMLAttribute("xmlns:rdf", RDF_NS));
		rdf.addAttribute(new XMLAttribute("xmlns:rdfs", RDFS_NS));
		rdf.addAttribute(new XMLAttribute("xmlns:owl", OWL_NS));
		rdf.addAttribute(new XMLAttribute("xmlns:xsd", XSD_NS));
		rdf.addAttribute(new XMLAttribute("xmlns:"+NS_PREFIX, ns));
		for (Map.Entry<String,String> aClass : classes.entrySet()) {
			XMLTag classTag = createResourceTag("owl:Class", "rdf:about", aClass.getKey());
			if (aClass.getValue() != null) {
				classTag.addInternalXmlTag(createResourceTag("rdfs:subClassOf", "rdf:resource", aClass.getValue()));
			}
			rdf.addInternalXmlTag(classTag);
		}
		addPropertyTags(rdf, "owl:DatatypeProperty", datatypeProperties);
		addPropertyTags(rdf, "owl:ObjectProperty", objectProperties);
		for (Map.Entry<String,String> anIndividual : individualClasses.entrySet()) {
			XMLTag individualTag = createResourceTag("rdf:Description", "rdf:about", generateIndividualURI(anIndividual.getKey(), ns));
			individualTag.addInternalXmlTag(createResourceTag("rdf:type", "rdf:resource", anIndividual.getValue()));
			for (String[] aValue : individualValues.get(anIndividual.getKey())) {
				String valueTagName = NS_PREFIX+":"+aValue[0].substring(ns.length());
				String[] datatypeProperty = datatypeProperties.get(aValue[0]);
				if (datatypeProperty != null) {
					XMLTag valueTag = createResourceTag(valueTagName, "rdf:datatype", datatypeProperty[1]);
					valueTag.setPcDATA(aValue[1]);
					individualTag.addInternalXmlTag(valueTag);
				}
				else {
					individualTag.addInternalXmlTag(createResourceTag(valueTagName, "rdf:resource", generateIndividualURI(aValue[1], ns)));
				}
			}
			rdf.addInternalXmlTag(individualTag);
		}
		try (PrintStream ps = new PrintStream(new FileOutputStream(owlPath), false, "UTF-8")) {
			XMLGenerator.printXMLHeading(ps, "UTF-8");
			XMLGenerator.printXMLTag(ps, rdf, 0, 2);
			if (ps.checkError()) {
				throw new IOException("Writing failed");
			}
		} catch (IOException e) {
			System.err.println("Could not write the OWL file "+owlPath);
			e.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * This method adds a tag for each property, with its domain and range
	 * @param rdf the tag to add them to
	 * @param tagName owl:DatatypeProperty or owl:ObjectProperty
	 * @param properties property name -> {domain, range}
	 */
	private static void addPropertyTags(final XMLTag rdf, final String tagName, final Map<String,String[]> properties) {
		for (Map.Entry<String,String[]> aProperty : properties.entrySet()) {
			XMLTag propertyTag = createResourceTag(tagName, "rdf:about", aProperty.getKey());
			propertyTag.addInternalXmlTag(createResourceTag("rdfs:domain", "rdf:resource", aProperty.getValue()[0]));
			propertyTag.addInternalXmlTag(createResourceTag("rdfs:range", "rdf:resource", aProperty.getValue()[1]));
			rdf.addInternalXmlTag(propertyTag);
		}
	}

	/**
	 * This method creates a tag with one attribute
	 * @param tagName the tag name
	 * @param attributeName the attribute name
	 * @param uri the attribute value
	 * @return the new tag
	 */
	private static XMLTag createResourceTag(final String tagName, final String attributeName, final String uri) {
		XMLTag tag = new XMLTag(tagName);
		tag.addAttribute(new XMLAttribute(attributeName, uri));
		return tag;
	}

	/**
	 * This method gives the URI of an individual: its name if that is a URI, else the name under ns
	 * @param individualName the individual name
	 * @param ns the namespace
	 * @return the individual URI
	 */
	private static String generateIndividualURI(final String individualName, final String ns) {
		return individualName.contains("://")?individualName:ns+individualName;
	}
}
