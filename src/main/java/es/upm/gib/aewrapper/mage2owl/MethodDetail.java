/*
 * Records, for one reflected no-argument getter, how its returned value becomes OWL data, with
 * each factory method setting at most one of the four flags and only createDatatypeMethodDetail
 * passing a datatype.
 */
package es.upm.gib.aewrapper.mage2owl;

import java.lang.reflect.Method;

import es.upm.gib.aewrapper.mage2owl.OWLModelWrapper.RDFDatatype;

/**
 * This is a helper class that keeps information about methods when introspecting MAGEStk classes with Reflection
 *
 */
class MethodDetail {
	/**
	 * The getter invoked on each object when its individual is populated; only getters with no
	 * parameters are registered.
	 */
	Method method;
	boolean isVector;
	boolean isObjectProperty;
	boolean isAnyProperty;
	boolean isEnumProperty;
	RDFDatatype datatype;
	static MethodDetail createVectorMethodDetail(Method method) {
		return new MethodDetail(method, true, false, false, false, null);
	}
	static MethodDetail createObjectMethodDetail(Method method) {
		return new MethodDetail(method, false, true, false, false, null);
	}
	static MethodDetail createAnyMethodDetail(Method method) {
		return new MethodDetail(method, false, false, true, false, null);
	}
	static MethodDetail createEnumMethodDetail(Method method) {
		return new MethodDetail(method, false, false, false, true, null);
	}
	/**
	 * With every flag false, populateIndividual treats this getter as a literal, writing Date
	 * values through FentaTo's date-time format and others through toString.
	 */
	static MethodDetail createDatatypeMethodDetail(Method method, RDFDatatype datatype) {
		return new MethodDetail(method, false, false, false, false, datatype);
	}
	private MethodDetail(Method method, boolean vector, boolean objectProperty, boolean anyProperty, boolean enumProperty, RDFDatatype datatype) {
		this.method = method;
		this.isVector = vector;
		this.isObjectProperty = objectProperty;
		this.isAnyProperty = anyProperty;
		this.isEnumProperty = enumProperty;
		this.datatype = datatype;
	}
}
