// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.Common;

/**
 * A term of an ontology; it carries no identifier.
 */
public class OntologyEntry {
	protected String category;
	protected String value;

	public String getCategory() {
		return category;
	}

	public String getValue() {
		return value;
	}
}
