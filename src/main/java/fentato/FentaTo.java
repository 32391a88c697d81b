package fentato;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FentaTo
{
	/*
	 * Devuelve la fecha en la forma léxica de xsd:dateTime, en hora local y sin zona
	 */
	public static String getDateTimeValue (Date date)
	{
		return new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss").format (date);
	}
}
