// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.BioMaterial;

import org.biomage.Common.Identifiable;
import org.biomage.Common.MAGEList;
import org.biomage.Common.OntologyEntry;

public abstract class BioMaterial extends Identifiable {
	protected OntologyEntry materialType;
	protected MAGEList<Treatment> treatments = new MAGEList<Treatment>();

	public OntologyEntry getMaterialType() {
		return materialType;
	}

	public MAGEList<Treatment> getTreatments() {
		return treatments;
	}

	public Treatment getFromTreatments(int index) {
		return treatments.get(index);
	}
}
