package com.fenrerix.perf.xml;

import com.fenrerix.perf.io.XtendedDataInputStream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * BSAXDecoder (Binary Simple API for XML Decoder) reads what
 * {@link BSAXEncoder} writes and reports it as SAX events.
 * <br/>
 * Use it like an XMLReader:
 * <pre>
 * BSAXDecoder decoder = new BSAXDecoder();
 * decoder.setContentHandler(handler);
 * decoder.parse(new InputSource(new FileInputStream(fileName)));
 * </pre>
 * Elements and attributes are reported by their qualified names, with
 * empty namespace URI and local name, as without namespace processing.
 *
 * @see BSAXEncoder
 */
public class BSAXDecoder {

    private ContentHandler contentHandler;
    private DTDHandler dtdHandler;

    private XtendedDataInputStream in;
    // all symbols so far, in the order codes were handed out
    private List symbols;
    private int codePage;

    public void parse(InputSource input) throws IOException, SAXException {
        InputStream stream = input.getByteStream();
        in = new XtendedDataInputStream(new BufferedInputStream(stream));
        symbols = new ArrayList();
        codePage = 0;
        // names of the open elements, as the encoder writes none with the end
        List open = new ArrayList();
        try {
            // major and minor version
            in.read();
            in.read();
            int token;
            while ((token = in.readHalfByte()) != -1) {
                switch (token) {
                    case BSAXEncoder.NEW_BLOCK:
                        int count = in.readInt();
                        for (int i = 0; i < count; i++) symbols.add(in.readUTF());
                        break;
                    case BSAXEncoder.START_DOCUMENT:
                        contentHandler.startDocument();
                        break;
                    case BSAXEncoder.END_DOCUMENT:
                        contentHandler.endDocument();
                        break;
                    case BSAXEncoder.START_ELEMENT:
                        String name = readSymbol(in.readHalfByte());
                        AttributesImpl attributes = new AttributesImpl();
                        int code;
                        while ((code = in.readHalfByte()) != BSAXEncoder.END) {
                            String qName = readSymbol(code);
                            String type = readSymbol(in.readHalfByte());
                            attributes.addAttribute("", "", qName, type, in.readUTF());
                        }
                        open.add(name);
                        contentHandler.startElement("", "", name, attributes);
                        break;
                    case BSAXEncoder.END_ELEMENT:
                        contentHandler.endElement("", "", (String)open.remove(open.size() - 1));
                        break;
                    case BSAXEncoder.CHARACTERS:
                        char[] ch = in.readUTF().toCharArray();
                        contentHandler.characters(ch, 0, ch.length);
                        break;
                    case BSAXEncoder.IGNORABLE_WHITESPACE:
                        char[] ws = in.readUTF().toCharArray();
                        contentHandler.ignorableWhitespace(ws, 0, ws.length);
                        break;
                    case BSAXEncoder.PROCESSING_INSTRUCTION:
                        contentHandler.processingInstruction(in.readUTF(), in.readUTF());
                        break;
                    case BSAXEncoder.SKIPPED_ENTITY:
                        contentHandler.skippedEntity(readSymbol(in.readHalfByte()));
                        break;
                    case BSAXEncoder.START_PREFIXMAPPING:
                        String prefix = readSymbol(in.readHalfByte());
                        contentHandler.startPrefixMapping(prefix, readSymbol(in.readHalfByte()));
                        break;
                    case BSAXEncoder.END_PREFIXMAPPING:
                        contentHandler.endPrefixMapping(readSymbol(in.readHalfByte()));
                        break;
                    case BSAXEncoder.NOTATION_DECLARATION:
                        String nName = in.readUTF();
                        String nPublicId = in.readUTF();
                        String nSystemId = in.readUTF();
                        if (dtdHandler != null) dtdHandler.notationDecl(nName, nPublicId, nSystemId);
                        break;
                    case BSAXEncoder.UNPARSED_ENTITY_DECLARATION:
                        String eName = in.readUTF();
                        String ePublicId = in.readUTF();
                        String eSystemId = in.readUTF();
                        String notation = in.readUTF();
                        if (dtdHandler != null) dtdHandler.unparsedEntityDecl(eName, ePublicId, eSystemId, notation);
                        break;
                    // A 0 here is the half byte that pads the end of a block.
                }
            }
        } finally {
            stream.close();
        }
    }

    /**
     * Reads a symbol whose first half byte is code. A SWITCH_CODE_PAGE
     * is followed by the low and the high half of the new page, then the code.
     */
    private String readSymbol(int code) throws IOException {
        if (code == BSAXEncoder.SWITCH_CODE_PAGE) {
            codePage = in.readHalfByte();
            codePage |= in.readHalfByte() << 4;
            code = in.readHalfByte();
        }
        return (String)symbols.get(codePage * BSAXEncoder.DEFINABLE_CODES_PER_CODEPAGE
            + code - BSAXEncoder.RESERVED_CODES);
    }

    public void setDTDHandler(DTDHandler handler) {
        dtdHandler = handler;
    }

    public void setContentHandler(ContentHandler handler) {
        contentHandler = handler;
    }
}
