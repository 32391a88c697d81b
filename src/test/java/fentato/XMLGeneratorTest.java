/*
 * Builds a small tag tree and checks that XMLGenerator escapes attribute values and text, indents
 * nested tags two spaces per level, and self-closes a tag that has no data.
 */
package fentato;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class XMLGeneratorTest
{
	@Test
	void printsNestedEscapedAndSelfClosingTags () throws Exception
	{
		XMLTag root = new XMLTag ("root");
		// Attribute values are single-quoted, so the apostrophe must become &apos;.
		root.addAttribute (new XMLAttribute ("title", "Tom's <b>"));
		XMLTag city = new XMLTag ("city");
		city.setPcDATA ("A & B");
		XMLTag street = new XMLTag ("street");
		// num has neither text nor inner tags, so it must print as <num/>.
		street.addInternalXmlTag (new XMLTag ("num"));
		root.addInternalXmlTag (city);
		root.addInternalXmlTag (street);

		ByteArrayOutputStream out = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (out, true, "UTF-8");
		XMLGenerator.printXMLHeading (ps, "UTF-8");
		XMLGenerator.printXMLTag (ps, root, 0, 2);
		assertEquals ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<root title='Tom&apos;s &lt;b&gt;'>\n"
			+ "  <city>A &amp; B</city>\n"
			+ "  <street>\n"
			+ "    <num/>\n"
			+ "  </street>\n"
			+ "</root>\n", out.toString ("UTF-8"));
	}
}
