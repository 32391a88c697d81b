// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.Experiment;

import java.util.Date;

import org.biomage.BioMaterial.BioMaterial;
import org.biomage.Common.Identifiable;
import org.biomage.Common.MAGEList;

public class Experiment extends Identifiable {
	protected Date date;
	protected boolean published;
	protected MAGEList<BioMaterial> bioMaterials = new MAGEList<BioMaterial>();

	public Date getDate() {
		return date;
	}

	public boolean getPublished() {
		return published;
	}

	public MAGEList<BioMaterial> getBioMaterials() {
		return bioMaterials;
	}

	public BioMaterial getFromBioMaterials(int index) {
		return bioMaterials.get(index);
	}
}
