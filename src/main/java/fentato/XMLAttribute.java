package fentato;

/*
 * Atributo de una etiqueta XML: nombre y valor sin escapar
 */
public class XMLAttribute
{
	private String attributeName;
	private String attributeValue;

	public XMLAttribute (String attributeName, String attributeValue)
	{
		this.attributeName = attributeName;
		this.attributeValue = attributeValue;
	}

	public String getAttributeName ()
	{
		return attributeName;
	}

	public String getAttributeValue ()
	{
		return attributeValue;
	}
}
