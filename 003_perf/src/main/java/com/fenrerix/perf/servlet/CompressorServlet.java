package com.fenrerix.perf.servlet;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gzips the body a subclass writes, if the client accepts gzip.
 * Subclasses write to the stream they are given, never to the response.
 */
public abstract class CompressorServlet extends HttpServlet {

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String accept = request.getHeader("Accept-Encoding");
        if (accept != null && accept.indexOf("gzip") != -1) {
            response.setHeader("Content-Encoding", "gzip");
            GZIPOutputStream out = new GZIPOutputStream(response.getOutputStream());
            writeToStream(request, response, out);
            // finish writes the gzip trailer; the container closes the stream
            out.finish();
        } else {
            writeToStream(request, response, response.getOutputStream());
        }
    }

    /**
     * Writes the response body to out.
     */
    public abstract void writeToStream(HttpServletRequest request, HttpServletResponse response, OutputStream out) throws IOException, ServletException;
}
