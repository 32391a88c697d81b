// Stand-in for the MAGE-STK library (served by no registry), written from what Mage2OWL calls.
package org.biomage.Common;

import java.util.Vector;

/**
 * A list property; the getFromZ(int) beside its getter gives the element type.
 */
public class MAGEList<E> extends Vector<E> {
}
