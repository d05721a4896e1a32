package com.lansarix.word.cn.data.xml;

import org.xml.sax.helpers.DefaultHandler;

/**
 * WordXmlDataSource parses the word bank with this handler only to check it; the words themselves
 * come from the database, so nothing is collected.
 */
public class SaxWordBankHandler extends DefaultHandler {
}
