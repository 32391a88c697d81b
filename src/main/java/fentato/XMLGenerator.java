package fentato;

import caracteresEscapeXML.XMLScapeCharacters;

import java.io.PrintStream;

public class XMLGenerator
{
	private static final String OPENTAG = "<";
	private static final String CLOSETAG = ">";
	private static final String CLOSETAG_INITIALCHAR = "/";
	private static StringBuilder spacesContainer = new StringBuilder ("");
	
	/*
	 * Si no se indica la codificación, toma el valor por defecto
	 */
	public static void printXMLHeading (PrintStream ps, String xmlEncoding)
	{
		ps.print ("<?xml version=\"1.0\"");
		// With a null encoding the attribute is left out of the declaration.
		if (xmlEncoding!=null)
			ps.print (" encoding=\""+xmlEncoding+"\"");
		ps.print ("?>\n");
	}
	
	/*
	 * Ejemplo:
	 * spacesBetweenTags=6
	 * <label> 			| 0
	 * 	 <city>xx</city> | 6
	 *     <street>    	| 6	
	 *       <num>xx</num> 	| 12 
	 *     </street>   	| 6
	 * </label> 		| 0
	 * 
	 */
	public static void printXMLTag (PrintStream ps, XMLTag xmlTag, int initialSpaces, int spacesBetweenTags)
	{
		// A tag without data is written in self-closing form, with no separate end tag.
		if (!xmlTag.hasAnyData())					
			printInitEndTag (ps, xmlTag, initialSpaces); // <tagId [atributos] />
		else
		{
			// <tagId [atributos] >
			printInitTag (ps, xmlTag, initialSpaces);
			// [PcData]
			// ó
			// [internal xml tags]
			printTagData (ps, xmlTag, initialSpaces, spacesBetweenTags);  
			// </tagId>
			printEndTag (ps, xmlTag); 
		}
	}
	
	/*
	 * agrega la apertura y el cierre
	 * <tagId [atributos] />       
	 */
	public static void printInitEndTag (PrintStream ps, XMLTag xmlTag, int initialSpaces)
	{
		ps.print (spacesString(initialSpaces));
		ps.print (OPENTAG + xmlTag.getTagID());
		printAttributes (ps, xmlTag);
		ps.print (CLOSETAG_INITIALCHAR + CLOSETAG);
		ps.print ('\n');		
	}
			
	/*
	 * <tagId [atributos] >
	 */
	public static void printInitTag (PrintStream ps, XMLTag xmlTag, int initialSpaces)
	{
		ps.print (spacesString(initialSpaces));
		ps.print (OPENTAG + xmlTag.getTagID());
		printAttributes (ps, xmlTag);
		ps.print (CLOSETAG);
	}
	
	/*
	 * </tagId>
	 */
	public static void printEndTag (PrintStream ps, XMLTag xmlTag)
	{
		// Zero spaces are used because the closing tag either follows PcData on the same line or
		// has its indent already printed by printTagData.
		printEndTag (ps, xmlTag, 0);
	}
	
	/*
	 * </tagId>
	 */
	public static void printEndTag (PrintStream ps, XMLTag xmlTag, int initialSpaces)
	{
		ps.print (spacesString(initialSpaces)); 
		ps.print (OPENTAG);
		ps.print (CLOSETAG_INITIALCHAR);
		ps.print (xmlTag.getTagID());

		ps.print (CLOSETAG);
		
		ps.println ();
	}
	
	/*
	 * Imprime los atributos que posee el tag
	 * -> [space](atributo)[name][=][value]
	 */
	private static void printAttributes (PrintStream ps, XMLTag xmlTag)
	{
		for (XMLAttribute xmlAttribute : xmlTag.getAttributeList())
		{
			ps.print (" ");
			printAttributeName (ps, xmlAttribute);
			ps.print ("=");
			// Values are wrapped in single quotes and escaped, while names are printed as they
			// are.
			ps.print ("'");
			printAttributeValue (ps, xmlAttribute);
			ps.print ("'");
		}
	}
	
	/*
	 * Imprime el nombre del atributo
	 */
	private static void printAttributeName (PrintStream ps, XMLAttribute xmlAttribute)
	{
		ps.print (xmlAttribute.getAttributeName());
	}
	
	/*
	 * Imprime el valor del atributo
	 */	
	private static void printAttributeValue (PrintStream ps, XMLAttribute xmlAttribute)
	{
		ps.print (XMLScapeCharacters.includeXMLScapeCharacters (xmlAttribute.getAttributeValue()));
	}
	
	/*
	 * Imprime todas las etiquetas internas del tag actual
	 * ó
	 * Imprime el dato propio del tag XML
	 */
	private static void printTagData (PrintStream ps, XMLTag xmlTag, int initialSpaces, int spacesBetweenTags)
	{
		// PcData takes precedence, so a tag that has both PcData and internal tags prints only the
		// PcData and its children are not written.
		if (xmlTag.hasPcData())
			ps.print (XMLScapeCharacters.includeXMLScapeCharacters (xmlTag.getPcDATA()));
		else
		{
			if (xmlTag.hasInternalTags ())
			{
				// The newline puts the first child on its own line, since printInitTag ends
				// without one.
				ps.println ();
				for (XMLTag internalTag : xmlTag.getInternalXmlTags())
					printXMLTag (ps, internalTag, initialSpaces+spacesBetweenTags, spacesBetweenTags);
				// This indents the closing tag to the parent's level, because printEndTag(ps,
				// xmlTag) adds no spaces of its own.
				ps.print (spacesString(initialSpaces));
			}
		}
				
	}
	
	/*
	 * imprime n espacios con una cadena de longitud n
	 */
	private static String spacesString (int spaces)
	{
		//aseguro todos los espacios son espacios en blanco
		if (spacesContainer.length() < spaces)
		{
			int oldLength = spacesContainer.length();
			for (int i=oldLength; i<spaces; i++)
				spacesContainer.append (' ');
		}
		return spacesContainer.substring (0, spaces);		
	}
	
	
	public static void main (String[] args)
	{
		XMLTag x1 = new XMLTag ("xml1");
		XMLTag x2 = new XMLTag ("xml2");
		XMLTag x3 = new XMLTag ("xml3");
		XMLTag x4 = new XMLTag ("xml4");
		
		XMLAttribute a1 = new XMLAttribute ("1", "uno");
		XMLAttribute a2 = new XMLAttribute ("2", "dos");
		XMLAttribute a3 = new XMLAttribute ("3", "tres");
		XMLAttribute a4 = new XMLAttribute ("4", "cuatro");
		XMLAttribute a5 = new XMLAttribute ("5", "cinco");
		XMLAttribute a6 = new XMLAttribute ("6", "seis");
		XMLAttribute a7 = new XMLAttribute ("7", "siete");
		
		x1.addAttribute (a1);
		x2.addAttribute (a2);
		x2.addAttribute (a3);
		x2.addAttribute (a4);
		x2.addAttribute (a5);
		
		x3.addAttribute (a6);
		x3.addAttribute (a7);

		x2.setPcDATA ("pcData de x2");
		x3.setPcDATA ("pcData de x3");
		x1.addInternalXmlTag (x2);
		x1.addInternalXmlTag (x3);
		x2.addInternalXmlTag (x4);
		printXMLTag (System.out, x1, 0, 6);
	}
}
