package es.upm.gib.aewrapper.mage2owl;

/**
 * This class is an example start for the library: it converts a MAGE-ML document
 *  to OWL, or writes the empty MAGE ontology.
 * 
 */
public class Mage2OWLExample {
	
	/**
	 * Runs the conversion and prints the path of the OWL file written
	 * 
	 * @param args a MAGE-ML document and an optional limit for Vector properties, or -empty and an OWL file
	 */
	public static void main(final String[] args) {
		if (args.length == 0) {
			System.out.println("Usage: Mage2OWLExample <MAGE-ML file> [limit] | -empty <OWL file>");
		}
		else if (args[0].equals("-empty")) {
			Mage2OWL.mage2EmptyOWL(args[1]);
			System.out.println(args[1]);
		}
		else {
			try {
				System.out.println(args.length > 1 ? Mage2OWL.mage2OWL(args[0], Integer.parseInt(args[1])) : Mage2OWL.mage2OWL(args[0]));
			} catch (MageParsingException e) {
				System.err.println("Could not read the MAGE-ML document "+args[0]);
				System.exit(1);
			}
		}
	}
}
