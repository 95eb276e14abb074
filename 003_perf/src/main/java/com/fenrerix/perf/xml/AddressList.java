/*
 * Writes addresses.xml in the working directory: a root addresses element holding 10000 address
 * records, each with firstname, lastname, street and city children filled with random text. Every
 * value goes through the same start element, characters and end element sequence on the XMLWriter.
 * The root is closed and the document ended after the loop.
 */
package com.fenrerix.perf.xml;

import java.io.FileOutputStream;
import java.util.Random;

public class AddressList {

    static Random rnd = new Random();

    public static void main(String[] args) throws Exception {

        XMLWriter writer = new XMLWriter(new FileOutputStream("addresses.xml"), null, true);

        writer.startDocument();
        writer.startElement("", "", "addresses", null);

        for (int i = 0; i < 10000; i++) {
            String firstname = getRandomString();
            String lastname = getRandomString();
            String street = getRandomString();
            String city = getRandomString();

            writer.startElement("", "", "address", null);
            writer.startElement("", "", "firstname", null);
            writer.characters(firstname.toCharArray(), 0, firstname.length());
            writer.endElement("", "", "firstname");
            writer.startElement("", "", "lastname", null);
            writer.characters(lastname.toCharArray(), 0, lastname.length());
            writer.endElement("", "", "lastname");
            writer.startElement("", "", "street", null);
            writer.characters(street.toCharArray(), 0, street.length());
            writer.endElement("", "", "street");
            writer.startElement("", "", "city", null);
            writer.characters(city.toCharArray(), 0, city.length());
            writer.endElement("", "", "city");
            writer.endElement("", "", "address");
        }

        writer.endElement("", "", "addresses");
        writer.endDocument();
    }

    /**
     * Returns 3 to 12 characters, since nextInt(10) yields 0 to 9. Each character is drawn from
     * code points 40 through 91, that is, 40 plus 0 to 51.
     */
    public static String getRandomString() {
        int length = rnd.nextInt(10) + 3;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) sb.append((char)(rnd.nextInt(52) + 40));
        return sb.toString();
    }
}
