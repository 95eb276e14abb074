/*
 * Supplies a fixed text body by writing its bytes, in the platform default charset, to the stream
 * that the CompressorServlet base class passes into writeToStream, rather than to the response.
 */
package com.fenrerix.perf.servlet;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CompressorServletDemo extends CompressorServlet {
    public void writeToStream(HttpServletRequest request, HttpServletResponse response, OutputStream out) throws IOException, ServletException {
        // uses the output stream out, not the response!
        out.write("This text should have been compressed with gzip, if the client accepts that.".getBytes());
    }
}
