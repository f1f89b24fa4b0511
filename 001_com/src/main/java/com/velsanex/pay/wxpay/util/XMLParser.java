/*
 * Reads a reply whose root element is xml into a new instance of the given class with XStream.
 * Child elements map to fields by name.
 */
package com.velsanex.pay.wxpay.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;

/**
 * 微信应答xml解析
 */
public class XMLParser {

	/**
	 * 把根元素为xml的应答读进clazz的对象，不认识的元素略过
	 */
	public static Object getObjectFromXML(String xml, Class<?> clazz) {
		// This name coder keeps '_' as it is, so names like return_code map to fields unchanged.
		XStream xStream = new XStream(new DomDriver("UTF-8", new XmlFriendlyNameCoder("-_", "_")));
		// Permits only this class under XStream's type security.
		xStream.allowTypes(new Class[] { clazz });
		xStream.alias("xml", clazz);
		xStream.ignoreUnknownElements();
		return xStream.fromXML(xml);
	}
}
