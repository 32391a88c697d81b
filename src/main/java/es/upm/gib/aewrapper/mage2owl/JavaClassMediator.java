package es.upm.gib.aewrapper.mage2owl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is a collection of static functions that give reflective access
 * to Java classes.
 * 
 */
public class JavaClassMediator {
	
	/**
	 * This function returns the methods of a class that start with a string
	 * 
	 * @param aClass the class
	 * @param startsWith the string that the method name must start with
	 * @param inherited if true returns also inherited methods; if false only declared methods
	 * @return the methods that start with the specified string
	 */
	public static Set<Method> listMethods(final Class aClass, final String startsWith, final boolean inherited) {
		// A HashSet holds the result, so callers get no fixed iteration order.
		Set<Method> methodList = new HashSet<Method>();
		Method[] classMethods;
		if (inherited) {
			// getMethods gives public methods including inherited ones. getDeclaredMethods gives
			// methods of any access level declared by the class itself, without inherited ones.
			classMethods = aClass.getMethods();
		}
		else {
			classMethods = aClass.getDeclaredMethods();
		}
		for(int i=0, len=classMethods.length; i<len; i++) {
			// Check initial string
			if (classMethods[i].getName().startsWith(startsWith)) {
				methodList.add(classMethods[i]);
			}
			// Each slot is cleared once checked. A matching Method is already held by the set, so
			// the result is unaffected.
			classMethods[i] = null;
		}
		return methodList;
	}
	
	/**
	 * This function returns the methods of a class that start with a string and ends with another
	 * 
	 * @param aClass the class
	 * @param startsWith the string that the method name must start with
	 * @param endsWith the string that the method name must end with
	 * @param inherited if true returns also inherited methods; if false only declared methods
	 * @return the methods that start with the specified string
	 */
	public static Set<Method> listMethods(final Class aClass, final String startsWith, final String endsWith, final boolean inherited) {
		Set<Method> methodList = new HashSet<Method>();
		Method[] classMethods;
		if (inherited) {
			classMethods = aClass.getMethods();
		}
		else {
			classMethods = aClass.getDeclaredMethods();
		}
		for(int i=0, len=classMethods.length; i<len; i++) {
			// Check initial and final strings
			if (classMethods[i].getName().startsWith(startsWith) && classMethods[i].getName().endsWith(endsWith)) {
				methodList.add(classMethods[i]);
			}
			classMethods[i] = null;
		}
		return methodList;
	}

	/**
	 * This function returns a named method of a class
	 * 
	 * @param aClass the class
	 * @param methodName the method name
	 * @return the first method that matches the specified name, or null
	 */
	public static Method getMethod(final Class aClass, final String methodName) {
		Method method = null;
		boolean found = false;
		Method[] classMethods = aClass.getMethods();
		for(int i=0, len=classMethods.length; i<len; i++) {
			Method aMethod = classMethods[i];
			// Keep only the first method with the given name
			if (!found && aMethod.getName().equals(methodName)) {
				found = true;
				method = aMethod;				
			}
			classMethods[i] = null;
		}
		return method;
	}

	/**
	 * This function invokes a method with a list of arguments
	 * @param invokerObject the object to invoke the method
	 * @param method the method to be invoked
	 * @param arguments arguments to be passed to the method
	 * @return the object returned by the invocation
	 * @throws InvocationTargetException when problems in the underlying method
	 * @throws IllegalAccessException if the method is not accessible
	 */
	public static Object invokeMethod(final Object invokerObject, final Method method, final Object... arguments) throws InvocationTargetException, IllegalAccessException {
		// A null invokerObject is accepted only for static methods.
		return method.invoke(invokerObject,arguments);
	}

	/**
	 * This function invokes an instance method from its name with a list of arguments
	 * @param invokerObject the object to invoke the method
	 * @param methodName the name of the method to be invoked
	 * @param arguments arguments to be passed to the method
	 * @return the object returned by the invocation
	 * @throws InvocationTargetException when problems in the underlying method
	 * @throws IllegalAccessException if the method is not accessible
	 */
	public static Object invokeMethod(final Object invokerObject, final String methodName, Object... arguments) throws InvocationTargetException, IllegalAccessException {
		// The method is chosen by name alone, not by argument types. If no public method has this
		// name, method is null and the next line throws NullPointerException.
		Method method = getMethod(invokerObject.getClass(), methodName);
		return method.invoke(invokerObject,arguments);
	}
}
