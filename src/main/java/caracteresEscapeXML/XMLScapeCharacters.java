package caracteresEscapeXML;

public class XMLScapeCharacters
{
	/*
	 * Sustituye &, <, >, " y ' por sus entidades XML; & va primero para no escapar dos veces
	 */
	public static String includeXMLScapeCharacters (String text)
	{
		return text.replace ("&", "&amp;").replace ("<", "&lt;").replace (">", "&gt;")
			.replace ("\"", "&quot;").replace ("'", "&apos;");
	}
}
