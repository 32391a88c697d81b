// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.Common;

/**
 * Common base of the classes whose objects carry an identifier.
 */
public abstract class Identifiable {
	protected String identifier;
	protected String name;

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}
}
