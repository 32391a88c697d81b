// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.Experiment;

import org.biomage.Common.MAGEList;

public class Experiment_package {
	// Named after its MAGE-ML element, <Experiment_assnlist>
	protected MAGEList<Experiment> experiment = new MAGEList<Experiment>();

	public MAGEList<Experiment> getExperiment_list() {
		return experiment;
	}

	public Experiment getFromExperiment_list(int index) {
		return experiment.get(index);
	}
}
