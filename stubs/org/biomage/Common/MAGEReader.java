// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.Common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a MAGE-ML document with the JDK's XML parser. Elements name the classes of the
 * MAGE packages and Common; attributes and association elements name the fields:
 * values are attributes, nested objects are in &lt;Z_assn&gt; or &lt;Z_assnlist&gt;, and
 * references in &lt;Z_assnref&gt; or &lt;Z_assnreflist&gt; hold &lt;T_ref identifier="..."/&gt;.
 */
public class MAGEReader {
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	private final MAGEJava mageJava = new MAGEJava();
	// Objects by identifier, so that references and definitions meet in one object
	private final Map<String, Object> identified = new HashMap<String, Object>();

	public MAGEReader(String path) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// A MAGE-ML document names its DTD, which is not read
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Parse errors are thrown, not printed
		builder.setErrorHandler(new DefaultHandler());
		Element root = builder.parse(new File(path)).getDocumentElement();
		if (!root.getTagName().equals("MAGE-ML")) {
			throw new IOException(path + " is not a MAGE-ML document");
		}
		for (Element packageElement : children(root)) {
			Field field = MAGEJava.class.getField(lowerFirst(packageElement.getTagName()));
			Object magePackage = field.getType().getConstructor().newInstance();
			fill(magePackage, packageElement);
			field.set(mageJava, magePackage);
		}
	}

	public MAGEJava getMAGEobj() {
		return mageJava;
	}

	private void fill(Object object, Element element) throws Exception {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			Field field = field(object.getClass(), attribute.getNodeName());
			field.set(object, value(field.getType(), attribute.getNodeValue()));
		}
		for (Element association : children(element)) {
			String tag = association.getTagName();
			Field field = field(object.getClass(), lowerFirst(tag.substring(0, tag.lastIndexOf("_assn"))));
			for (Element child : children(association)) {
				Object value = tag.contains("_assnref") ? reference(child) : parse(child);
				if (tag.endsWith("list")) {
					((Vector<Object>) field.get(object)).add(value);
				} else {
					field.set(object, value);
				}
			}
		}
	}

	private Object parse(Element element) throws Exception {
		Object object = object(element.getTagName(), element.getAttribute("identifier"));
		fill(object, element);
		return object;
	}

	private Object reference(Element element) throws Exception {
		String tag = element.getTagName();
		return object(tag.substring(0, tag.length() - "_ref".length()), element.getAttribute("identifier"));
	}

	// The object of that class and identifier met before, else a new one carrying the identifier
	private Object object(String className, String identifier) throws Exception {
		Class<?> modelClass = modelClass(className);
		Object object = identified.get(identifier);
		if (object == null || object.getClass() != modelClass) {
			object = modelClass.getConstructor().newInstance();
			if (!identifier.isEmpty()) {
				field(modelClass, "identifier").set(object, identifier);
				identified.put(identifier, object);
			}
		}
		return object;
	}

	private static Class<?> modelClass(String name) throws ClassNotFoundException {
		for (Field field : MAGEJava.class.getFields()) {
			try {
				return Class.forName(field.getType().getPackage().getName() + "." + name);
			} catch (ClassNotFoundException e) {
				// not in this package
			}
		}
		return Class.forName(MAGEJava.class.getPackage().getName() + "." + name);
	}

	private static Field field(Class<?> aClass, String name) throws NoSuchFieldException {
		for (Class<?> c = aClass; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(aClass.getName() + "." + name);
	}

	private static Object value(Class type, String text) throws Exception {
		if (type == int.class) {
			return Integer.valueOf(text);
		} else if (type == float.class) {
			return Float.valueOf(text);
		} else if (type == boolean.class) {
			return Boolean.valueOf(text);
		} else if (type == Date.class) {
			return new SimpleDateFormat(DATE_FORMAT).parse(text);
		} else if (type.isEnum()) {
			return Enum.valueOf(type, text);
		}
		return text;
	}

	private static List<Element> children(Element element) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				children.add((Element) node);
			}
		}
		return children;
	}

	private static String lowerFirst(String name) {
		return name.substring(0, 1).toLowerCase() + name.substring(1);
	}
}
