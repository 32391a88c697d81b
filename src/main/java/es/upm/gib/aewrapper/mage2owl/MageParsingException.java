package es.upm.gib.aewrapper.mage2owl;

/**
 * This exception is thrown when MAGESTK/MAGEML parsing fails.
 *
 */

public class MageParsingException extends Exception {

}
