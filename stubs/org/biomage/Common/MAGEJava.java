// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.Common;

import org.biomage.BioMaterial.BioMaterial_package;
import org.biomage.Experiment.Experiment_package;

/**
 * The MAGE packages of a document, each null if the document lacks it.
 */
public class MAGEJava {
	public BioMaterial_package bioMaterial_package;
	public Experiment_package experiment_package;

	public BioMaterial_package getBioMaterial_package() {
		return bioMaterial_package;
	}

	public Experiment_package getExperiment_package() {
		return experiment_package;
	}
}
