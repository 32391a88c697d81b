// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.BioMaterial;

public class BioSample extends BioMaterial {
	/**
	 * Enumeration of the kinds of sample.
	 */
	public enum Type {
		extract, not_extract;

		public String getName() {
			return name();
		}
	}

	protected Type type;

	public Type getType() {
		return type;
	}
}
