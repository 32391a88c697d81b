// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.BioMaterial;

import org.biomage.Common.MAGEList;

public class BioMaterial_package {
	// Named after its MAGE-ML element, <BioMaterial_assnlist>
	protected MAGEList<BioMaterial> bioMaterial = new MAGEList<BioMaterial>();

	public MAGEList<BioMaterial> getBioMaterial_list() {
		return bioMaterial;
	}

	public BioMaterial getFromBioMaterial_list(int index) {
		return bioMaterial.get(index);
	}
}
