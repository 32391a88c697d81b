// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.BioMaterial;

/**
 * The original material, as taken from an organism.
 */
public class BioSource extends BioMaterial {
}
