package es.upm.gib.aewrapper.mage2owl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.biomage.Common.MAGEJava;
import org.biomage.Common.MAGEReader;

import fentato.FentaTo;

import es.upm.gib.aewrapper.mage2owl.OWLModelWrapper.RDFDatatype;

/**
 * This class is reponsible for converting MAGE-ML files into the OWL model.
 * 
 */
public class Mage2OWL {
	// The following is the method name of the identifier method
	private static final String GET_ID_METHOD = "getIdentifier"; // --> java.lang.String
	
	private static final String GET_MODEL_CLASS_NAME_METHOD = "getModelClassName";
	
	// The following is the namespace prefix used for the owl
	//  individuals and classes created from java objects,
	//  method names, etc.
	private static final String AEWRAPPER_NS = "http://aewrapper#";
	
	// Class used in place of java.lang.Object when a return type
	//  has no more specific MAGE class
	private static final String OBJECT_CLASS = "org.biomage.Common.Any";

	private static final int CLASS_PREFIX_LENGTH = "org.biomage.".length();
	

	/**
	 * This method started the whole MAGE to OWL conversion process
	 * 
	 * @param mageDocumentPath path to MAGEML document
	 * @return path to OWL file
	 * @throws MageParsingException if parsing of MAGESTK/MAGEML fails
	 */
	public static String mage2OWL(final String mageDocumentPath) throws MageParsingException {
		// A limit of 0 means Vector properties are not truncated.
		return mage2OWL(mageDocumentPath, 0);
	}
	
	/**
	 * This method started the whole MAGE to OWL conversion process
	 * 
	 * @param mageDocumentPath path to MAGEML document
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 * @return path to OWL file
	 * @throws MageParsingException if parsing of MAGESTK/MAGEML fails
	 */
	public static String mage2OWL(final String mageDocumentPath, final int limitVectorRanges) throws MageParsingException {
		// If the input is mage.xml, change it to mage.obm,
		//  which is the OWL file format in FentaTo
		//  and any other name gets .obm added
		String owlPath = (mageDocumentPath.endsWith(".xml")?mageDocumentPath.substring(0, mageDocumentPath.length()-".xml".length()):mageDocumentPath)+".obm";
		mage2OWL(mageDocumentPath, owlPath, limitVectorRanges);
		return owlPath;
	}
	
	/**
	 * This method started the whole MAGE to OWL conversion process
	 * 
	 * @param mageDocumentPath path to MAGEML document
	 * @param owlPath path to OWL file
	 * @throws MageParsingException if parsing of MAGESTK/MAGEML fails
	 */
	public static void mage2OWL(final String mageDocumentPath, final String owlPath) throws MageParsingException {
		mage2OWL(mageDocumentPath, owlPath, 0);
	}
	
	/**
	 * This method started the whole MAGE to OWL conversion process
	 * 
	 * @param mageDocumentPath path to MAGEML document
	 * @param owlPath path to OWL file
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 * @throws MageParsingException if parsing of MAGESTK/MAGEML fails
	 */
	public static void mage2OWL(final String mageDocumentPath, final String owlPath, final int limitVectorRanges) throws MageParsingException {
		MAGEReader reader;
		MAGEJava mageJava;
		OWLModelWrapper owlModelWrapper;

		try {
			reader = new MAGEReader(mageDocumentPath);
			mageJava = reader.getMAGEobj();	
		} catch (Exception e) {
			// Any failure while reading or parsing becomes a MageParsingException with no cause
			// attached.
			throw new MageParsingException();
		}
		owlModelWrapper = createOWLModel(mageJava, limitVectorRanges);
		// The parsed document is dropped before completeModel so it can be collected while the
		// model is written. System.gc is only a request to the JVM.
		reader = null; mageJava = null;
		
		//Trigger GC
		System.gc();
		
		owlModelWrapper.completeModel(owlPath, AEWRAPPER_NS);
	}

	/**
	 * This method creates an empty OWL with classes representing MAGE model (without individuals)
	 * 
	 * @param owlPath path to OWL file
	 */
	public static void mage2EmptyOWL(final String owlPath) {
		OWLModelWrapper owlModelWrapper = new OWLModelWrapper();
		Map<Class,Set<MethodDetail>> classMethods = new HashMap<Class,Set<MethodDetail>>();
		
		// No individuals are created here. classMethods is filled only as a side effect of
		// createObjectClass.
		for (Class aPackageObjectClass : extractAllMagePackages()) {
			// Each field only gives one class of the package, extract all classes of that package
			for (Class aPackageClass : RDFModelConstructor.getClassesInPackage(aPackageObjectClass.getPackage().getName())) {
				createObjectClass(owlModelWrapper, aPackageClass, classMethods);
			}
		}
		
		owlModelWrapper.completeModel(owlPath, AEWRAPPER_NS);
	}
	
	///////////////////////////////////
	//Methods for creating the classes from the MAGE model
	
	/**
	 * This method carries the actual MAGE to OWL translation
	 * 
	 * @param mageJava the parsed MAGE document
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 * @return the OWL model wrapper populated with elements from the mage document
	 * @throws MageParsingException if the objects of a MAGE package can't be read
	 */
	private static OWLModelWrapper createOWLModel(final MAGEJava mageJava, final int limitVectorRanges) throws MageParsingException {
		OWLModelWrapper owlModelWrapper = new OWLModelWrapper();
		// Map where the association between classes and their methods is kept to avoid repeated introspection
		Map<Class,Set<MethodDetail>> classMethods = new HashMap<Class,Set<MethodDetail>>();
		// One wrapper and one classMethods map are shared by all packages. An entry in
		// classMethods is added only when its OWL class is first created in this wrapper, and
		// populateIndividual depends on finding that entry.
		for (Object aPackage : extractPackages(mageJava)) {
			processPackage(owlModelWrapper, aPackage, classMethods, limitVectorRanges);
		}
		return owlModelWrapper;
	}
	
	/**
	 * Invokes all MAGE packages in the MAGEJava object
	 * @param mageJava the parsed MAGE document
	 * @return a List of all objects (MAGE packages) in the MAGEJava object
	 */
	private static List<Object> extractPackages(final MAGEJava mageJava) {
		List<Object> packageList = new ArrayList<Object>();
		
		// The set gives packages in no fixed order, and null packages are skipped.
		Set<Method> packageMethods = JavaClassMediator.listMethods(mageJava.getClass(), "get", "_package", true);
		// For every package (all the public methods in MAGEJava which follow the 'getXX_package' pattern)
		for (Method aPackageMethod : packageMethods) {
			try {
				Object aPackage = JavaClassMediator.invokeMethod(mageJava, aPackageMethod);
				if (aPackage != null) {
					packageList.add(aPackage);
				}
			} catch (Exception e) {
				System.err.println("Error in the Mage2OWL package! Contact Dana");
				e.printStackTrace();
				// Any reflection failure ends the JVM with status 1, and no exception reaches the
				// caller.
				System.exit(1);
			}
		}
		return packageList;
	}
	
	/**
	 * Processes a MAGE package
	 * @param owlModelWrapper the OWL model wrapper to populate with elements from the mage document
	 * @param aPackage a MAGE package
	 * @param classMethods Map where the association between classes and their methods is kept to avoid repeated introspection
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 * @throws MageParsingException if the objects of the package can't be read
	 */
	private static void processPackage(final OWLModelWrapper owlModelWrapper, final Object aPackage, final Map<Class,Set<MethodDetail>> classMethods, final int limitVectorRanges) throws MageParsingException {
		List<Object> objectList = extractPackageObjects(aPackage);
		for (Object anObject : objectList) {
			// Manage each of thes objects
			createObject(owlModelWrapper, anObject, classMethods, limitVectorRanges);
		}
	}
	
	/**
	 * Returns the objects in a MAGE package
	 * @param aPackage a MAGE package
	 * @return a List of all objects in the MAGE package
	 * @throws MageParsingException if the objects of the package can't be read
	 */
	private static List<Object> extractPackageObjects(final Object aPackage) throws MageParsingException {
		List<Object> objectList = new ArrayList<Object>();
		
		// For every package, list all the methods which follow the 'getXX_list' pattern (they should return a Vector)
		Set<Method> objectMethods = JavaClassMediator.listMethods(aPackage.getClass(), "get", "_list", true);
		for (Method anObjectMethod : objectMethods) {
			// The list holding all the objects of the package takes no arguments,
			//  so methods with any argument are discarded here
			if (anObjectMethod.getParameterTypes().length > 0) {
				continue;
			}
			try {
				Object returnedObject = JavaClassMediator.invokeMethod(aPackage, anObjectMethod);
				// A null return also fails instanceof, so it is reported too.
				if (returnedObject instanceof Vector) {
					@SuppressWarnings("unchecked")
					Vector<Object> objectVector = (Vector<Object>) returnedObject;
					objectList.addAll(objectVector);
				}
				else {
					// We are looking for a getXX_list, which shall return a Vector
					System.err.println("Extracted objects from package "+aPackage.getClass()+" are not a vector!");
					throw new MageParsingException();
				}
			} catch (Exception e) {
				System.err.println("Error in the Mage2OWL package! Contact Dana");
				e.printStackTrace();
				throw new MageParsingException();
			}
		}
		return objectList;
	}
	
	/**
	 * This method returns the list of all MAGE packages (Java classes), by delving into the MAGEJava class
	 * @return a List of all MAGE packages
	 */
	private static List<Class> extractAllMagePackages() {
		List<Class> result = new ArrayList<Class>();
		// getFields returns public fields only, inherited ones included. The declared type of each
		// field is taken as a class of one MAGE package.
		Field[] mageFields = MAGEJava.class.getFields();
		for (Field field : mageFields) {
			result.add(field.getType());
		}
		return result;
	}
	
	/**
	 * This method translates any Java object to an OWl individual. If the class for that object has
	 *  not been created, it creates it either.
	 * @param owlModelWrapper the OWL model wrapper to populate with elements from the mage document
	 * @param object the object to be translated to the OWL model
	 * @param classMethods Map where the association between classes and their methods is kept to avoid repeated introspection
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 * @return the OWL individual corresponding to the object
	 */
	private static String createObject(final OWLModelWrapper owlModelWrapper, final Object object, final Map<Class,Set<MethodDetail>> classMethods, final int limitVectorRanges) {
		// First, create its class, recursively through its superclasses
		createObjectClass(owlModelWrapper, object.getClass(), classMethods);
		// Create individual either
		return createObjectIndividual(owlModelWrapper, object, classMethods, limitVectorRanges);
	}

	/**
	 * This method translates any Java class to an OWl class. The class definition
	 *  is recursive up to java.lang.Object
	 * @param owlModelWrapper the OWL model wrapper to populate with elements from the mage document
	 * @param aClass the class to be translated to the OWL model
	 * @param classMethods Map where the association between classes and their methods is kept to avoid repeated introspection
	 */
	private static void createObjectClass(final OWLModelWrapper owlModelWrapper, final Class aClass, final Map<Class,Set<MethodDetail>> classMethods) {
		// Create the class
		String className = generateClassName(aClass.getName());
		// By checking the class does not exist, cycles are avoided
		if (!owlModelWrapper.containsClass(className)) {
			String parentClass = null;
			// Create immediate parents
			if (aClass.getSuperclass() != Object.class && aClass.getSuperclass() != null) {
				createObjectClass(owlModelWrapper, aClass.getSuperclass(), classMethods);
				parentClass = aClass.getSuperclass().getName();
			}
			// The OWL class is created before its getters are explored, so a getter whose type
			// leads back to this class is stopped by containsClass. The superclass is created
			// first so the parent already exists; a null or Object superclass gives a null parent.
			owlModelWrapper.createClass(className, generateClassName(parentClass));
			// Reflect the class to search properties
			/*	Properties may be:
			 *  1. Atomic (int/float/string/boolean/date) as datatype property
			 *  2. Vectors, as object property to the element type
			 *  3. Enumerations (inner classes), as string datatype property
			 *  4. Complex (another object) by means of object property
			 */
			
			// Prepare a set for this class
			if (!classMethods.containsKey(aClass)) {
				classMethods.put(aClass, new HashSet<MethodDetail>());
			}
			// Process each declared get method of the class
			Set<Method> publicDeclaredMethods = JavaClassMediator.listMethods(aClass, "get", false);
			for (Method aMethod : publicDeclaredMethods) {
				// Getters with parameters could not be invoked without arguments later, so they
				// are skipped.
				if (aMethod.getParameterTypes().length > 0) {
					continue;
				}
				
				if (aMethod.getName().equals(GET_MODEL_CLASS_NAME_METHOD)) {
					continue;
				}
				
				// if primitive datatype property XXX
				RDFDatatype datatype = getMethodDatatype(aMethod);
				if (datatype != null) {
					owlModelWrapper.createDatatypeProperty(generatePropertyName(aMethod), generateClassName(aClass.getName()), datatype);
					classMethods.get(aClass).add(MethodDetail.createDatatypeMethodDetail(aMethod, datatype));
				}
				else if (aMethod.getReturnType().getSuperclass() == Vector.class) {
					// List property
					// If vector, create object property .. and create the objects in the vector
					Class returnType = determineReturnTypeFromVector(aClass, aMethod.getName());
					String returnTypeName = returnType==Object.class?OBJECT_CLASS:returnType.getName(); // Change the Object object with the needed Any class
					owlModelWrapper.createObjectProperty(generatePropertyName(aMethod), generateClassName(aClass.getName()), generateClassName(returnTypeName));
					classMethods.get(aClass).add(MethodDetail.createVectorMethodDetail(aMethod));
					if (returnType != Object.class) {
						createObjectClass(owlModelWrapper, returnType, classMethods); // Explore
					}
					else if (!owlModelWrapper.containsClass(generateClassName(OBJECT_CLASS))) {
						// Object elements take the Any class, as the range does
						owlModelWrapper.createClass(generateClassName(OBJECT_CLASS), null);
					}
				}
				else if (aMethod.getReturnType().getEnclosingClass() != null) {
					// Enumerations are inner classes, stored as strings
					owlModelWrapper.createDatatypeProperty(generatePropertyName(aMethod), generateClassName(aClass.getName()), RDFDatatype.STRING);
					// Any nested class is treated as an enumeration, and its value is later read
					// through getName.
					classMethods.get(aClass).add(MethodDetail.createEnumMethodDetail(aMethod));
				}
				// This one must be placed in the last "else", since enumerations
				//  are also objects
				else {
					// Object property
					// If static type, generate the object property to the Any class
					String returnTypeName = aMethod.getReturnType()==Object.class?OBJECT_CLASS:aMethod.getReturnType().getName(); // Change the Object object with the needed Any class
					MethodDetail methodDetail;
					if (returnTypeName.equals(OBJECT_CLASS)) {
						// If Java/man return is explicitly the empty object, let us convert to generic String
						methodDetail = MethodDetail.createDatatypeMethodDetail(aMethod, RDFDatatype.STRING);
					}
					else {
						methodDetail = MethodDetail.createObjectMethodDetail(aMethod);
					}
					owlModelWrapper.createObjectProperty(generatePropertyName(aMethod), generateClassName(aClass.getName()), generateClassName(returnTypeName));
					classMethods.get(aClass).add(methodDetail);
					createObjectClass(owlModelWrapper, aMethod.getReturnType(), classMethods); // Explore
				}
			}
		}
	}

	// Prefix of the getter methods
	private static final String GET_PREFIX = "get";

	/**
	 * This method translates the name of a Java class to the name of the OWL class.
	 * @param name the Java class name
	 * @return the OWL class name
	 */
	private static String generateClassName(String name) {
		// A null name, used for classes without a parent, passes through as null.
		return name==null?null:generateNSName(name.substring(CLASS_PREFIX_LENGTH));
	}
	
	/**
	 * This method generates the name of an OWL element (class, object property,
	 *  datatype property) in a custom namespace from its name.
	 * @param name the element name
	 * @return the full name of the element
	 */
	private static String generateNSName(String name) {
		return name==null?null:AEWRAPPER_NS+name;
	}

	/**
	 * This method determines the element class of a Vector accessor method.
	 * @param aClass the Class to look the method into
	 * @param getMethodName the get method name
	 * @return the return type of the corresponding getFrom method
	 */
	private static Class determineReturnTypeFromVector(final Class aClass, final String getMethodName) {
		// The way to inquiry is generating the getFromXXXX method, then
		//  check its return type
		String getFromMethodName = getMethodName.substring(0, GET_PREFIX.length())+"From"+getMethodName.substring(GET_PREFIX.length());
		// Example: "getItems" becomes "getFromItems", whose return type is taken as the element
		// type. If no public method has that name, getMethod returns null and getReturnType throws
		// NullPointerException.
		Method getFromMethod = JavaClassMediator.getMethod(aClass, getFromMethodName);
		return getFromMethod.getReturnType();
	}

	/**
	 * This method checks the return type of a method, and associates to that the corresponding datatype. 
	 * @param method the method to check for the return type
	 * @return the datatype, or null if the method returns an object
	 */
	private static RDFDatatype getMethodDatatype(Method method) {
		Class returnedClass = method.getReturnType();
		if (returnedClass == String.class || returnedClass == Object.class) {
			// Object return types are mapped to strings
			return RDFDatatype.STRING;
		}
		else if (returnedClass == Integer.class || returnedClass == int.class) {
			return RDFDatatype.INT;
		}
		else if (returnedClass == Float.class || returnedClass == float.class) {
			return RDFDatatype.FLOAT;
		}
		else if (returnedClass == Boolean.class || returnedClass == boolean.class) {
			return RDFDatatype.BOOLEAN;
		}
		else if (returnedClass == Date.class) {
			return RDFDatatype.DATE;
		}
		else {
			// It is not a datatype
			return null;
		}
	}

	/**
	 * This method generates the name of an OWL property in a custom namespace from its corresponding java's get method.
	 * @param getMethod the java's get method
	 * @return the full name of the property
	 */
	private static String generatePropertyName(Method getMethod) {
		String name = getMethod.getName().substring(GET_PREFIX.length());
		name = name.substring(0, 1).toLowerCase() + name.substring(1);
		return generateNSName(name);
	}
	
	
	////////////////////////////////////////////////
	//Methods for creating the individuals from the MAGE model

	/**
	 * This method creates an individual from an object instance, and subsequenly populates 
	 *  the individual with the data in the java object. The object may be recursive, thus 
	 *  populating can be recursive either.
	 * @param owlModelWrapper the OWL model wrapper to populate with elements from the mage document
	 * @param object the object to be translated to an individual in the OWL model
	 * @param classMethods Map where the association between classes and their methods is kept to avoid repeated introspection
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 * @return the OWL individual corresponding to the object
	 */
	private static String createObjectIndividual(final OWLModelWrapper owlModelWrapper, final Object object, final Map<Class,Set<MethodDetail>> classMethods, final int limitVectorRanges) {
		String individualName = generateIndividualName(owlModelWrapper, object);
		// Null comes only from the path where System.exit has already been called.
		if (individualName == null) {
			return null;
		}		
		// Create a shared individual, populating it only when newly created
		if (owlModelWrapper.createIndividual(individualName, generateClassName(object.getClass().getName()))) {
			populateIndividual(individualName, object, owlModelWrapper, classMethods, limitVectorRanges);
		}
		return individualName;
	}

	/**
	 * This method generates the name of an individual. Objects with a non null
	 *  identifier (getIdentifier()) use it as name, so they are shared; otherwise
	 *  a new name is generated.
	 * @param owlModelWrapper the OWL model wrapper to populate with elements from the mage document
	 * @param object the object to be translated to an individual in the OWL model
	 * @return the individual name
	 */
	private static String generateIndividualName(OWLModelWrapper owlModelWrapper, Object object) {
		if (JavaClassMediator.getMethod(object.getClass(),GET_ID_METHOD) == null) {
			// The object does NOT have identifier, let us
			//  generate a name and go on
			return owlModelWrapper.generateIndividualName(object.getClass().toString());
		}
		else {
			// The object has identifier... does it have value?
			try {
				// A non-String identifier makes the cast fail, which ends the JVM below.
				String id = (String)JavaClassMediator.invokeMethod(object, GET_ID_METHOD);
				if (id!=null) {
					// The identifier is used as given, without the namespace prefix. Objects
					// sharing an identifier map to one individual.
					return id;
				}
				else {
					// Null, generate a identifier
					return owlModelWrapper.generateIndividualName(object.getClass().toString());
				}
			} catch (Exception e) {
				System.err.println("Error in the Mage2OWL package! Contact Dana");
				e.printStackTrace();
				System.exit(1);
			}	
		}
		return null;
	}

	/**
	 * This method sets all the datatype properties 
	 *  and object properties of the individual with the 
	 *  class' datatype and object properties.
	 * @param individualName individualName the individual name
	 * @param object the object to introspect
	 * @param owlModelWrapper the OWL model wrapper to populate with elements from the mage document
	 * @param classMethods Map where the association between classes and their methods is kept to avoid repeated introspection
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 */
	private static void populateIndividual(final String individualName, final Object object, final OWLModelWrapper owlModelWrapper, final Map<Class,Set<MethodDetail>> classMethods, final int limitVectorRanges) {
		populateIndividual(individualName, object, object.getClass(), owlModelWrapper, classMethods, limitVectorRanges);
	}
	
	/**
	 * This method sets all the datatype properties and object properties of
	 *  the individual with the object's class datatype and object properties.
	 *  The execution is done in a recursive manner through the inheritance
	 *  class relation.
	 * @param individualName individualName the individual name
	 * @param object the object to introspect
	 * @param aClass the java class of the object
	 * @param owlModelWrapper the OWL model wrapper to populate with elements from the mage document
	 * @param classMethods Map where the association between classes and their methods is kept to avoid repeated introspection
	 * @param limitVectorRanges if greater than 0, limit the number of object in a Vector property
	 */
	private static void populateIndividual(final String individualName, final Object object, final Class aClass, final OWLModelWrapper owlModelWrapper, final Map<Class,Set<MethodDetail>> classMethods, final int limitVectorRanges) {
		// First, perform parent properties
		if (aClass.getSuperclass() != Object.class) {
			// Parent getters are applied first, and the recursion stops at Object.
			populateIndividual(individualName, object, aClass.getSuperclass(), owlModelWrapper, classMethods, limitVectorRanges);
		}
		try {
			// Then, for each method, perform the mapping
			for (MethodDetail aMethodDetail : classMethods.get(aClass)) {
				try {
					Method method = aMethodDetail.method;
					Object rangeValue = JavaClassMediator.invokeMethod(object, method);
					if (rangeValue == null) {
						continue;
					}
					// Check whether or not a collection
					if (aMethodDetail.isVector) {
						// Multiple values:
						// For each item in the vector, create an individual and set the 
						//  corresponding item in the object propery
						Vector rangeVector = (Vector) rangeValue;
						// The count rises only for items that produced a name, and at most
						// limitVectorRanges items are linked.
						int i = 0;
						for (Object oneRangeValue : rangeVector) {
							// Single value:
							String oneRangeValueName = createObject(owlModelWrapper, oneRangeValue, classMethods, limitVectorRanges);
							if (oneRangeValueName != null) {
								owlModelWrapper.addPropertyToIndividual(individualName, generateClassName(aClass.getName()), generatePropertyName(method), oneRangeValueName);
								
								i++;
								if (limitVectorRanges > 0 && i >= limitVectorRanges) {
									break;
								}
							}
						}
					}
					else if (aMethodDetail.isObjectProperty) {
						//  Single value:
						String oneRangeValueName = createObject(owlModelWrapper, rangeValue, classMethods, limitVectorRanges);
						if (oneRangeValueName != null) {
							owlModelWrapper.addPropertyToIndividual(individualName, generateClassName(aClass.getName()), generatePropertyName(method), oneRangeValueName);
						}
					}
					else if (aMethodDetail.isEnumProperty) {
						// getName is the common method for all Enums
						rangeValue = JavaClassMediator.invokeMethod(rangeValue, "getName");
						if (rangeValue != null) {
							owlModelWrapper.addPropertyToIndividual(individualName, generateClassName(aClass.getName()), generatePropertyName(method), rangeValue.toString());
						}
					}
					else {
						String rangeValueStr;
						// Only exact Date instances use the date-time format. A Date subclass goes
						// through toString.
						if (rangeValue.getClass() == Date.class) {
							rangeValueStr = FentaTo.getDateTimeValue((Date) rangeValue);
						}
						else {
							rangeValueStr = rangeValue.toString();
						}
						owlModelWrapper.addPropertyToIndividual(individualName, generateClassName(aClass.getName()), generatePropertyName(method), rangeValueStr);
					}
				} catch (Exception e) {
					System.err.println("Error in the Mage2OWL package! Contact Dana");
					e.printStackTrace();
					System.exit(1);
				}	
			}
		} catch (NullPointerException e) {
			// Thrown when no methods were registered for this class
			e.printStackTrace();
		}
	}
}
