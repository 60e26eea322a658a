/*
 * Writes a flow's definition as XML: under the root element, one element per item, in order, named
 * by the item's class, holding one element per property that is set. Against a base definition,
 * the items that the base holds unchanged are left out.
 */
package kd.bos.kflow.domain;

import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import kd.bos.kflow.meta.ItemAp;
import kd.bos.kflow.meta.KFlowMetadata;
import kd.bos.kflow.meta.KFlowRootAp;
import kd.bos.kflow.meta.SequenceAp;

/**
 * Turns a flow definition into an XML string, leaving out the items that a base definition already
 * holds unchanged. buildDiffXml walks the items in list order and flattens each into an ordered
 * map of property names to text through properties. The same map serves both the comparison with
 * the base and the written output. An item is therefore skipped exactly when the base holds an
 * item of the same class with equal text values, and unset properties give neither an element nor
 * a difference.
 */
public class KFlowMetaSerializer {
    /**
     * Name of the document's root element; the new-flow test expects KFlowModel here.
     */
    private final String rootName;

    public KFlowMetaSerializer(String rootName) {
        this.rootName = rootName;
    }

    public String buildDiffXml(KFlowMetadata meta, KFlowMetadata base) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = document.createElement(rootName);
            document.appendChild(root);
            for (ItemAp item : meta.getItems()) {
                Map<String, String> properties = properties(item);
                // A match needs the exact same runtime class, so a subclass never matches. Ids are
                // in the map, so an item whose id changed is written again; with a null base every
                // item is written.
                if (base != null && base.getItems().stream()
                        .anyMatch(b -> b.getClass() == item.getClass() && properties(b).equals(properties))) {
                    continue;
                }
                Element element = document.createElement(item.getClass().getSimpleName());
                // The LinkedHashMap keeps insertion order, so children come out as id, name,
                // parentId, then the root's or the sequence's own properties.
                properties.forEach((name, value) -> {
                    Element property = document.createElement(name);
                    property.setTextContent(value);
                    element.appendChild(property);
                });
                root.appendChild(element);
            }
            StringWriter xml = new StringWriter();
            // The default transformer escapes text, turning & into &amp;, and writes an XML
            // declaration before the root element.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xml));
            return xml.toString();
        } catch (ParserConfigurationException | TransformerException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> properties(ItemAp item) {
        Map<String, String> properties = new LinkedHashMap<>();
        put(properties, "id", item.getId());
        put(properties, "name", item.getName());
        put(properties, "parentId", item.getParentId());
        if (item instanceof KFlowRootAp) {
            KFlowRootAp root = (KFlowRootAp) item;
            put(properties, "key", root.getKey());
            put(properties, "description", root.getDescription());
            put(properties, "returnType", root.getReturnType());
        }
        if (item instanceof SequenceAp) {
            SequenceAp sequence = (SequenceAp) item;
            put(properties, "originId", sequence.getOriginId());
            put(properties, "destId", sequence.getDestId());
        }
        return properties;
    }

    /**
     * Values are kept as their toString, so a LocaleString contributes its text; null values get
     * no entry and no element.
     */
    private static void put(Map<String, String> properties, String name, Object value) {
        if (value != null) {
            properties.put(name, value.toString());
        }
    }
}
