package com.fenrerix.perf.xml;

import com.fenrerix.perf.io.XtendedDataOutputStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * BSAXEncoder (Binary Simple API for XML Encoder) encodes XML into a binary
 * format.
 * <br/>
 * It implements a shared symbol table.<br/>
 * Symbols are grouped into codepages.
 * <br/>
 * <br/>
 * This class must be used in connection with a Java SAX
 * Parser, e.g. like this:
 * <pre>
 * BSAXEncoder encoder = new BSAXEncoder(outputStream);
 * XMLReader saxReader;
 *
 * saxReader = newSAXParser().getXMLReader();
 * saxReader.setFeature("http://xml.org/sax/features/validation", false);
 * saxReader.setFeature("http://xml.org/sax/features/namespaces", true);
 * saxReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
 * saxReader.setDTDHandler(encoder);
 * saxReader.setContentHandler(encoder);
 * saxReader.parse(new InputSource(new FileInputStream(fileName)));
 * </pre>
 * <br/>
 * Note, this is an archive format. It does not optimize for space, rather
 * it uses a convenient binary format and writes entire blocks of elements,
 * attributes and the symbol table.
 * <p>
 * To recapitulate: blocks of elements/attributes are bundled
 * and then streamed to the OutputStream.
 * </p>
 * @see BSAXDecoder
 *
 */
public class BSAXEncoder extends DefaultHandler {

    // tokens
    static final int SWITCH_CODE_PAGE = 0;
    static final int END = 1;
    static final int NEW_BLOCK = 2;
    static final int START_DOCUMENT = 3;
    static final int END_DOCUMENT = 4;
    static final int START_ELEMENT = 5;
    static final int END_ELEMENT = 6;
    static final int CHARACTERS = 7;
    static final int IGNORABLE_WHITESPACE = 8;
    static final int PROCESSING_INSTRUCTION = 9;
    static final int SKIPPED_ENTITY = 10;
    static final int START_PREFIXMAPPING = 11;
    static final int END_PREFIXMAPPING = 12;
    static final int NOTATION_DECLARATION = 13;
    static final int UNPARSED_ENTITY_DECLARATION = 14;

    /**
     * Codes 0 and 1 are never given to symbols, so SWITCH_CODE_PAGE and END can always be told
     * apart from symbol codes within a page.
     */
    static final int RESERVED_CODES = 2;   // codes 0 and 1 are reserved
    static final int CODES_PER_CODEPAGE = 16;   // totally 16 codes per page available
    /**
     * This gives 16 - 2 = 14 symbol codes per page.
     */
    static final int DEFINABLE_CODES_PER_CODEPAGE =
        CODES_PER_CODEPAGE - RESERVED_CODES;
    
    /**
     * 8 * 1024 = 8192 bytes per block unless another size is given.
     */
    private static int DEFAULT_BLOCKSIZE = 8*1024;
    private static ResourceBundle localStrings = ResourceBundle.getBundle("com.fenrerix.perf.xml.localStrings");

    private XtendedDataOutputStream out;
    private XtendedDataOutputStream bufferedDataStream;
    private ByteArrayOutputStream buffer;
    // currently active codepage
    private int currentCodePage;
    // neu hinzugefuegte Symbole - nur fuer die naechste Page gueltig
    private Map symbolTable;
    // Liste der neuen Symbole, die in korrekter Reihenfolge ins File geschrieben werden
    private List symbolList;
    // alten Symbole
    private Map oldSymbolTable;
    // Liste der alten Symbole
    private List oldSymbolList;
    // naechster Code
    private int code = BSAXEncoder.RESERVED_CODES;
    // naechste codepage - Achtung, der Start ist 0!
    private int codePage;
    // max. Blocksize (uebg. BSAX kann groesser sein)
    private int blockSize;
    /**
     * This is true until the first flush has written the version header.
     */
    private boolean firstFlush;
    // Hierrein landen alle Zeichen bis zum naechsten Element, das nicht
    // vom Typ Daten ist (z.B. Startelement). Wichtig, fuer entities.
    private StringBuffer characters;
    /**
     * The default is false, so ignorable whitespace is kept.
     */
    private boolean ignoreIgnorableWhitespace;

    /**
     * Default consructor with default blocksize of 8192 bytes.
     */
    public BSAXEncoder(OutputStream out) {
        this(out, DEFAULT_BLOCKSIZE);
    }

    public BSAXEncoder(OutputStream out, int blockSize) {
        // An existing BufferedOutputStream is not wrapped a second time. Any other stream gets one
        // buffering layer.
        this.out = out instanceof BufferedOutputStream ? new XtendedDataOutputStream(out) : new XtendedDataOutputStream(new BufferedOutputStream(out));
        this.blockSize = blockSize;
        // The extra 256 bytes give headroom for the event that pushes the buffer past blockSize.
        // ByteArrayOutputStream still grows if one event is larger.
        buffer = new ByteArrayOutputStream(blockSize + 256);
        bufferedDataStream = new XtendedDataOutputStream(buffer);
        symbolTable = new HashMap();
        symbolList = new ArrayList();
        oldSymbolTable = new HashMap();
        oldSymbolList = new ArrayList();
        firstFlush = true;
        characters = new StringBuffer(1024);
    }

    /**
     * Returns, whether white space, which is identified as being
     * ignorable by the Prser is discarded.
     * The default is false, i.e. ignorable whitespace is written
     * into the encoded file.
     */
    public boolean isIgnoreIgnorableWhitespace() {
        return ignoreIgnorableWhitespace;
    }

    /**
     * Set whether white space, which is identified as being
     * ignorable by the Prser is discarded.
     */
    public void setIgnoreIgnorableWhitespace(boolean ignoreIgnorableWhitespace) {
        this.ignoreIgnorableWhitespace = ignoreIgnorableWhitespace;
    }

    //--- internal utility methods

    private void writeVersion() throws IOException {
        // write major version
        out.write(1);
        // write minor version
        out.write(0);
    }

    private void checkBufferSize() throws IOException {
        // A flush happens only after the buffer exceeds blockSize. A block can therefore be larger
        // than blockSize by the size of the last event written.
        if (buffer.size() > blockSize) flush();
    }

    private void flush() throws IOException {
        // The two version bytes are written once, ahead of the first block only.
        if (firstFlush) {
            writeVersion();
            firstFlush = false;
        }
        // flush the bufferedDataStream
        bufferedDataStream.flush();
        // write the symbol table 
        writeSymbolTable();
        // write the buffer
        out.write(buffer.toByteArray());
        // Flushing the wrapped stream after every block means that closing only the underlying
        // stream, as main does, loses nothing.
        out.flush();
        buffer.reset();
    }

    //--- SAX DefaultHandler ContentHandler implementation

    /**
     * Receive notification of the start of an element.
     *
     * <p>Writes the element name and its attributes.</p>
     *
     * @param uri The Namespace URI, or the empty string if the
     *        element has no Namespace URI or if Namespace
     *        processing is not being performed.
     * @param localName The local name (without prefix), or the
     *        empty string if Namespace processing is not being
     *        performed.
     * @param qName The qualified name (with prefix), or the
     *        empty string if qualified names are not available.
     * @param attributes The attributes attached to the element.  If
     *        there are no attributes, it shall be an empty
     *        Attributes object.
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#startElement
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        flushCharacters();
        try {
            // Every token value is below CODES_PER_CODEPAGE, like the symbol codes, and goes
            // through the same writeHalfByte call.
            writeCode(START_ELEMENT);
            writeSymbol(getSymbol(qName));
            if (attributes != null) {
                int len = attributes.getLength();
                for (int i = 0; i < len; i++) {
                    writeSymbol(getSymbol(attributes.getQName(i)));
                    writeSymbol(getSymbol(attributes.getType(i)));
                    bufferedDataStream.writeUTF(attributes.getValue(i));
                }
            } 
            // Each attribute is written as name symbol, type symbol and UTF value. END marks the
            // end of the attribute list, which is why code 1 stays reserved.
            writeCode(END);
            checkBufferSize();
        } catch (IOException ioe) {
            // IOExceptions are wrapped because SAX callbacks may only throw SAXException.
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of the end of an element.
     *
     * @param uri The Namespace URI, or the empty string if the
     *        element has no Namespace URI or if Namespace
     *        processing is not being performed.
     * @param localName The local name (without prefix), or the
     *        empty string if Namespace processing is not being
     *        performed.
     * @param qName The qualified name (with prefix), or the
     *        empty string if qualified names are not available.
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#endElement
     */
    public void endElement(String uri, String localName, String qName) throws SAXException {
        flushCharacters();
        try {
            writeCode(END_ELEMENT);
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of skipped entity.
     * @param name The name of the entity that has been skipped
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#skippedEntity
     */
    public void skippedEntity(String name) throws SAXException {
        flushCharacters();
        try {
            writeCode(SKIPPED_ENTITY);
            writeSymbol(getSymbol(name));
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of the start of a Namespace mapping.
     * @param prefix the Namespace prefix being declared
     * @param uri the Namespace URI mapped to prefix
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#startPrefixMapping
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        flushCharacters();
        try {
            writeCode(START_PREFIXMAPPING);
            writeSymbol(getSymbol(prefix));
            writeSymbol(getSymbol(uri));
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of the end of a Namespace mapping.
     * <p>Note that this event must be posted after the
     * corresponding endElement() event.</p>
     * @param prefix the Namespace prefix being declared
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#endPrefixMapping
     */
    public void endPrefixMapping(String prefix) throws SAXException {
        flushCharacters();
        try {
            writeCode(END_PREFIXMAPPING);
            writeSymbol(getSymbol(prefix));
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of the start of a document.
     *
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#startDocument
     */
    public void startDocument() throws SAXException {
        flushCharacters();
        try {
            writeCode(START_DOCUMENT);
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of the end of a document.
     *
     * <p>Writes the end marker and flushes all buffered data.</p>
     *
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#endDocument
     */
    public void endDocument() throws SAXException {
        flushCharacters();
        try {
            writeCode(END_DOCUMENT);
            // This final flush writes out the last, possibly partial, block and its symbols.
            // Without it, data smaller than blockSize would never reach the stream. The stream
            // itself is not closed here.
            flush();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of character data.
     * <p>
     * Character data will be buffered. As soon as an element (start or end)
     * is encountered in the SAX stream, that comes after this batch of character
     * data, this buffered character data is written out. So, this buffering
     * is needed to support entities.
     * </p>
     * @param ch The characters from the XML document.
     * @param start The start position in the array.
     * @param length The number of characters to write.
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see java.io.Writer#write(char[], int, int)
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (length > 0) {
            // Parsers may report one run of text in several calls, for example around entity
            // references. The pieces are joined here and written as a single CHARACTERS event by
            // flushCharacters().
            characters.append(ch, start, length);
        }
    }

    /**
     * Every other event handler calls this first, so pending text is written before the event that
     * follows it and document order is kept.
     */
    public void flushCharacters() throws SAXException {
        if (characters.length() > 0) {
            try {
                // writeUTF takes at most 65535 bytes, and a char takes up to 3, so a longer run
                // goes out as several CHARACTERS events of up to 16384 chars each.
                for (int i = 0; i < characters.length(); i += 16384) {
                    writeCode(CHARACTERS);
                    bufferedDataStream.writeUTF(characters.substring(i, Math.min(i + 16384, characters.length())));
                    checkBufferSize();
                }
                // reset characters
                if (characters.length() > 8192) {
                    characters = new StringBuffer(1024);
                }
                else {
                    // reuse buffer, instead of re-creating one
                    characters.setLength(0);
                }
            } catch (IOException ioe) {
                throw new SAXException(localStrings.getString("exception_during_io"), ioe);
            } catch (RuntimeException re) {
                // following is a severe error of the SAX XML reader
                throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
            }
        }
    }

    /**
     * Receive notification of ignorable whitespace in element content.
     * <p>The whitespace is discarded if ignorable whitespace is
     * to be ignored, otherwise it is written.</p>
     * @param ch The characters from the XML document.
     * @param start The start position in the array.
     * @param length The number of characters to write.
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#ignorableWhitespace
     */
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        // Pending text is flushed even when the whitespace is then discarded, so the text keeps
        // its position ahead of later events.
        flushCharacters();
        // With ignoreIgnorableWhitespace set, or when there are no characters, nothing is written
        // for this event.
        if (ignoreIgnorableWhitespace || length <= 0) return;
        try {
            writeCode(IGNORABLE_WHITESPACE);
            bufferedDataStream.writeUTF(new String(ch,start,length));
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of a processing instruction.
     * @param target The processing instruction target.
     * @param data The processing instruction data, or null if
     *        none is supplied.
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.ContentHandler#processingInstruction
     */
    public void processingInstruction(String target, String data) throws SAXException {
        flushCharacters();
        try {
            writeCode(PROCESSING_INSTRUCTION);
            bufferedDataStream.writeUTF(target);
            bufferedDataStream.writeUTF(data);
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    //--- SAX DefaultHandler DTDHandler implementation

    /**
     * Notification of a notation declaration event.
     * @param name The notation name.
     * @param publicId The notation's public identifier, or
     *        null if none was given.
     * @param systemId The notation's system identifier, or
     *        null if none was given.
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.DTDHandler#notationDecl
     * @see #unparsedEntityDecl
     */
    public void notationDecl(String name, String publicId, String systemId) throws SAXException {
        flushCharacters();
        try {
            writeCode(NOTATION_DECLARATION);
            bufferedDataStream.writeUTF(name);
            // writeUTF takes no null, so a missing identifier is written as "".
            bufferedDataStream.writeUTF(publicId == null ? "" : publicId);
            bufferedDataStream.writeUTF(systemId == null ? "" : systemId);
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Receive notification of an unparsed entity declaration event.
     * @param name The entity name.
     * @param publicId The entity's public identifier, or
     *        null if none was given.
     * @param systemId The entity's system identifier.
     * @param notationName The name of the associated notation.
     * @throws SAXException Any SAX exception, possibly
     *            wrapping another exception.
     * @see org.xml.sax.DTDHandler#unparsedEntityDecl
     * @see #notationDecl
     */
    public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) throws SAXException {
        flushCharacters();
        try {
            writeCode(UNPARSED_ENTITY_DECLARATION);
            bufferedDataStream.writeUTF(name);
            bufferedDataStream.writeUTF(publicId == null ? "" : publicId);
            bufferedDataStream.writeUTF(systemId);
            bufferedDataStream.writeUTF(notationName);
            checkBufferSize();
        } catch (IOException ioe) {
            throw new SAXException(localStrings.getString("exception_during_io"), ioe);
        } catch (RuntimeException re) {
            // following is a severe error of the SAX XML reader
            throw new SAXException(localStrings.getString("unexpected_exception_during_io"), re);
        }
    }

    /**
     * Handle a fatal XML parsing error.
     *
     * <p>The exception is rethrown.</p>
     *
     * @param e The error information encoded as an exception.
     * @throws SAXParseException The exception to throw.
     *            passed to this method.
     * @see org.xml.sax.ErrorHandler#fatalError
     * @see org.xml.sax.SAXParseException
     */
    public void fatalError(SAXParseException e) throws SAXException {
        // Rethrowing aborts the parse at the first fatal error, so no further events reach the
        // encoder.
        throw e;
    }

    //---


    private Symbol getSymbol(String string) {
        // The strings added since the last flush are looked up first, then those already written.
        // A string therefore keeps one page and code for the whole document and is never entered
        // twice.
        Symbol s = (Symbol)symbolTable.get(string);
        if (s == null) {
            s = (Symbol)oldSymbolTable.get(string);
        }
        if (s == null) {
            // Symbol codes run from RESERVED_CODES to CODES_PER_CODEPAGE - 1, so each page holds
            // 14 symbols. Once code reaches 16, the next new string opens the next page at code 2.
            // For example, the 15th distinct string becomes page 1, code 2.
            if (code == CODES_PER_CODEPAGE) {
                codePage++;
                code = RESERVED_CODES;
            }
            s = new Symbol(string, code, codePage);
            symbolTable.put(string, s);
            // The list keeps the order in which codes were handed out, because the HashMap has
            // none. A symbol's position in the written table thus matches its page and code.
            symbolList.add(string);
            code++;
        }
        return s;
    }

    /**
     * The parameter hides the field code, so this method never touches the next symbol code.
     */
    private void writeCode(int code) throws IOException {
        // Callers pass only the token constants, which range from 0 to 14.
        bufferedDataStream.writeHalfByte(code);
    }

    private void writeSymbol(Symbol s) throws IOException {
        // currentCodePage is never reset in flush(), so it carries across blocks. A switch is
        // emitted only when a symbol's page differs from the last one written, and page 0 needs no
        // switch at the start.
        if (currentCodePage != s.getCodePage()) {
            bufferedDataStream.writeHalfByte(SWITCH_CODE_PAGE);
            bufferedDataStream.writeHalfByte(s.getCodePage() & 0x000f);
            bufferedDataStream.writeHalfByte((s.getCodePage() & 0x00f0) >> 4);
            currentCodePage = s.getCodePage();
        }
        bufferedDataStream.writeHalfByte(s.getCode());
    }

    private void writeSymbolTable() throws IOException {
        // write all new symbols to a separate stream
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        XtendedDataOutputStream symbolTableStream = new XtendedDataOutputStream(bout);
        symbolTableStream.writeHalfByte(NEW_BLOCK);
        symbolTableStream.writeInt(symbolTable.size());
        int c = symbolList.size();
        for (int i=0; i < c; i++) {
            symbolTableStream.writeUTF((String)symbolList.get(i));
        }
        symbolTableStream.flush();
        // now, write the symbol table down to the file stream
        out.write(bout.toByteArray());
        // symboltable is written - reset it
        symbolList.clear();
        oldSymbolTable.putAll(symbolTable);
        symbolTable.clear();
    }

    //------ nested classes

    private static class Symbol {
        private int code;
        private int codePage;
        private String value;

        /**
         * code lies in 2..15, and codePage counts up from 0 in order of first use.
         */
        public Symbol(String value, int code, int codePage) {
            this.value = value;
            this.code = code;
            this.codePage = codePage;
        }

        public int getCode() {
            return code;
        }

        public int getCodePage() {
            return codePage;
        }

        public String getValue() {
            return value;
        }

        /**
         * This prints as "page:code value", for example "1:2 title".
         */
        public String toString() {
            return codePage + ":" + code + " " + value;
        }
    }

    //------ main-method to test the class

    public static void main(String[] args) throws IOException, ParserConfigurationException, SAXException {
        SAXParserFactory factory;
        SAXParser parser;

        factory = SAXParserFactory.newInstance();
        // Validation and namespace awareness are switched on for this parser.
        factory.setValidating(true);
        factory.setNamespaceAware(true);
        parser = factory.newSAXParser();

        String fileName = args[0];
        // strip the extension, if there is one
        int extensionIndex = fileName.lastIndexOf('.');
        // For example, "doc.xml" becomes "doc.bsax", and "doc" with no dot also becomes
        // "doc.bsax".
        String baseName = extensionIndex < 0 ? fileName : fileName.substring(0, extensionIndex);
        String compressedFileName = baseName + ".bsax";

        OutputStream out = null;

        try {
            out = new FileOutputStream(compressedFileName);
            BSAXEncoder encoder = new BSAXEncoder(out);
            // Ignorable whitespace is dropped when encoding from the command line.
            encoder.setIgnoreIgnorableWhitespace(true);
            parser.parse(new File(fileName), encoder);
        }
        finally {
            // Close errors are swallowed so they cannot hide an exception from the parse itself.
            if (out != null) try { out.close(); } catch (IOException ioe) {}
        }
    }
}
