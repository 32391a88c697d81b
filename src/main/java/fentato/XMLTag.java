package fentato;

import java.util.ArrayList;
import java.util.List;

/*
 * Etiqueta XML: identificador, atributos y, como dato, PcData o etiquetas internas
 */
public class XMLTag
{
	private String tagID;
	private String pcDATA;
	private List<XMLAttribute> attributeList = new ArrayList<XMLAttribute> ();
	private List<XMLTag> internalXmlTags = new ArrayList<XMLTag> ();

	public XMLTag (String tagID)
	{
		this.tagID = tagID;
	}

	public String getTagID ()
	{
		return tagID;
	}

	public List<XMLAttribute> getAttributeList ()
	{
		return attributeList;
	}

	public void addAttribute (XMLAttribute xmlAttribute)
	{
		attributeList.add (xmlAttribute);
	}

	public String getPcDATA ()
	{
		return pcDATA;
	}

	public void setPcDATA (String pcDATA)
	{
		this.pcDATA = pcDATA;
	}

	/*
	 * Un PcData vacío también es dato: la etiqueta no se cierra en sí misma
	 */
	public boolean hasPcData ()
	{
		return pcDATA != null;
	}

	public List<XMLTag> getInternalXmlTags ()
	{
		return internalXmlTags;
	}

	public void addInternalXmlTag (XMLTag xmlTag)
	{
		internalXmlTags.add (xmlTag);
	}

	public boolean hasInternalTags ()
	{
		return !internalXmlTags.isEmpty ();
	}

	public boolean hasAnyData ()
	{
		return hasPcData () || hasInternalTags ();
	}
}
