/*
 * Runs XPath expressions against the single DOM document supplied at construction and returns the
 * matching node sets.
 */
package se.b17g.player.util;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public final class XPathQuery {
    private final Document document;

    public XPathQuery(Document aDocument) {
        document = aDocument;
    }

    /**
     * A new XPath object is created for each call; an expression that fails to compile or evaluate
     * prints its stack trace and yields null instead of throwing.
     */
    public NodeList query(String xpath) {
        try {
            XPath xPath = XPathFactory.newInstance().newXPath();
            XPathExpression xpathExpression = xPath.compile(xpath);
            return (NodeList) xpathExpression.evaluate(document, XPathConstants.NODESET);

        } catch (XPathExpressionException e) {
            e.printStackTrace();

            return null;
        }
    }


}
