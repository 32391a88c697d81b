// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.BioMaterial;

import org.biomage.Common.Identifiable;
import org.biomage.Common.OntologyEntry;

public class Treatment extends Identifiable {
	protected int order;
	protected float temperature;
	protected OntologyEntry action;
	protected BioMaterial sourceBioMaterial;

	public int getOrder() {
		return order;
	}

	public float getTemperature() {
		return temperature;
	}

	public OntologyEntry getAction() {
		return action;
	}

	public BioMaterial getSourceBioMaterial() {
		return sourceBioMaterial;
	}
}
