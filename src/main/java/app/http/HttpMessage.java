/*
 * Parses and prints a single HTTP request or response. readMessage resets every field, reads the
 * start line, then reads the headers into a map with lower-cased names, then reads the body. A
 * chunked body is decoded into text; any other body is read as exactly Content-Length bytes in
 * fixed-size pieces. Parse outcomes come back as HttpStates values, and only I/O errors other than
 * timeouts are thrown. toString writes the message back out and adds a Content-Length header taken
 * from the body when none is present.
 */
package app.http;

import app.webmessage.WebMessageAdapter;

import fr.bmartel.protocol.http.HttpReader;
import fr.bmartel.protocol.http.states.HttpStates;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * One instance can be reused for several messages, because each readMessage call starts from fresh
 * fields.
 */
public final class HttpMessage {
    /**
     * readHeaders stores names in lower case, so lookups here use lower-cased names.
     */
    public HashMap<String, String> headers;
    /**
     * Empty for a response; toString uses this to choose between a request line and a status line.
     */
    public String method;
    public HttpVersion version;
    public String uri;
    public WebMessageAdapter body;
    /**
     * Stays -1 until a status line has been parsed.
     */
    public int statusCode;
    public String reasonPhrase;
    public HttpReader reader;

    public HttpMessage() {
        this.version = new HttpVersion();
        this.headers = new HashMap<>();
        this.method = "";
        this.uri = "";
        this.body = new WebMessageAdapter(7);
        this.statusCode = -1;
        this.reasonPhrase = "";
        this.reader = new HttpReader();
    }

    /**
     * Fills method, uri and version for a request line, or version, status code and reason for a
     * status line. It returns HTTP_READING_ERROR at end of stream, HTTP_WRONG_VERSION for a bad
     * version and MALFORMED_HTTP_FRAME for missing or bad tokens.
     */
    public final HttpStates readStartLine(InputStream in) throws IOException {
        String line = this.reader.readLine(in);
        if (line == null) {
            return HttpStates.HTTP_READING_ERROR;
        } else if (!line.contains("HTTP")) {
            return HttpStates.MALFORMED_HTTP_FRAME;
        } else {
            StringTokenizer tokener = new StringTokenizer(line, " ");
            String firstToken = tokener.nextToken();
            // Only these five methods count as a request; a line starting with HEAD, for example,
            // goes to the response branch and fails there on the HTTP/ prefix.
            if (firstToken.equals("POST") || firstToken.equals("GET") || firstToken.equals("OPTIONS")
                    || firstToken.equals("DELETE") || firstToken.equals("PUT")) {
                this.method = firstToken;
                if (!tokener.hasMoreTokens()) {
                    return HttpStates.MALFORMED_HTTP_FRAME;
                }

                this.uri = tokener.nextToken();
                if (!tokener.hasMoreTokens()) {
                    return HttpStates.MALFORMED_HTTP_FRAME;
                }

                String versionToken = tokener.nextToken();
                if (!versionToken.startsWith("HTTP/")) {
                    return HttpStates.HTTP_WRONG_VERSION;
                }

                this.version = new HttpVersion(versionToken);
            } else {
                if (!firstToken.startsWith("HTTP/")) {
                    return HttpStates.MALFORMED_HTTP_FRAME;
                }

                this.version = new HttpVersion(firstToken);
                // HttpVersion leaves major at 0 when the token is too short to parse, so HTTP/1 is
                // rejected here while HTTP/1.1 passes.
                if (this.version.major == 0) {
                    return HttpStates.HTTP_WRONG_VERSION;
                }

                if (!tokener.hasMoreTokens()) {
                    return HttpStates.MALFORMED_HTTP_FRAME;
                }

                String statusToken = tokener.nextToken();
                if (statusToken == null) {
                    return HttpStates.MALFORMED_HTTP_FRAME;
                }

                int length = statusToken.length();
                if (length == 0) {
                    return HttpStates.MALFORMED_HTTP_FRAME;
                }

                // The status code may carry a leading minus sign, the rest must be digits.
                int start;
                if (statusToken.charAt(0) == '-') {
                    if (length == 1) {
                        return HttpStates.MALFORMED_HTTP_FRAME;
                    }

                    start = 1;
                } else {
                    start = 0;
                }

                for (int i = start; i < length; ++i) {
                    char c = statusToken.charAt(i);
                    // In ASCII, '/' and ':' sit just outside '0' to '9', so any non-digit fails;
                    // 200 passes and 2x0 does not.
                    if (c <= '/' || c >= ':') {
                        return HttpStates.MALFORMED_HTTP_FRAME;
                    }
                }

                // A digit run beyond int range makes parseInt throw NumberFormatException, which
                // readMessage does not catch.
                this.statusCode = Integer.parseInt(statusToken);
                if (!tokener.hasMoreTokens()) {
                    return HttpStates.MALFORMED_HTTP_FRAME;
                }

                // nextToken with an empty delimiter set returns the rest of the line, so a reason
                // such as Not Found keeps its inner space once the leading space is trimmed.
                this.reasonPhrase = tokener.nextToken("").trim();
            }

            return HttpStates.HTTP_FRAME_OK;
        }
    }

    /**
     * Returns 0 when the header is missing or not a number, and readBody then treats the body as
     * empty.
     */
    public final int contentLength() {
        int length;
        if (this.headers.containsKey("Content-Length".toLowerCase())) {
            try {
                length = Integer.parseInt(this.headers.get("Content-Length".toLowerCase()));
            } catch (NumberFormatException e) {
                length = 0;
            }
        } else {
            length = 0;
        }

        return length;
    }

    /**
     * Reads exactly Content-Length bytes in pieces of 4089, with the last piece holding the
     * remainder; for example, 10000 bytes give pieces of 4089, 4089 and 1822. If the stream ends
     * early, the result is HTTP_BODY_PARSE_ERROR and body is left unchanged.
     */
    public final HttpStates readBody(InputStream in) throws IOException {
        int clength = this.contentLength();
        if (clength > 0) {
            int chunkSize = 4089;
            int offset = clength % chunkSize;
            int numChunks;
            if (offset == 0) {
                numChunks = clength / chunkSize;
            } else {
                numChunks = clength / chunkSize + 1;
            }

            // The adapter's target is cast to ArrayList below and collects the byte arrays in
            // order.
            WebMessageAdapter content = new WebMessageAdapter(7);

            for (int i = 0; i < numChunks; ++i) {
                if (offset != 0 && i == numChunks - 1) {
                    byte[] lastChunk = new byte[clength - i * chunkSize];
                    if (!readChunk(in, lastChunk)) {
                        return HttpStates.HTTP_BODY_PARSE_ERROR;
                    }

                    ArrayList chunks = (ArrayList) content.target;
                    chunks.add(lastChunk);
                } else {
                    byte[] fullChunk = new byte[chunkSize];
                    if (!readChunk(in, fullChunk)) {
                        return HttpStates.HTTP_BODY_PARSE_ERROR;
                    }

                    ArrayList chunks = (ArrayList) content.target;
                    chunks.add(fullChunk);
                }
            }

            // Any trailing bytes must start with CRLF.
            if (in.available() > 0) {
                // 13 and 10 are CR and LF. available() counts only bytes readable without
                // blocking, so the check runs only when such bytes are already there.
                if (in.read() != 13 || in.read() != 10) {
                    return HttpStates.HTTP_BODY_PARSE_ERROR;
                }
            }

            this.body = content;
        } else {
            this.body = new WebMessageAdapter(7);
        }

        return HttpStates.HTTP_FRAME_OK;
    }

    /**
     * Fills the array one byte at a time and returns false at end of stream; the caller then drops
     * the partly filled array.
     */
    private static boolean readChunk(InputStream in, byte[] chunk) throws IOException {
        for (int j = 0; j < chunk.length; ++j) {
            int b = in.read();
            if (b < 0) {
                return false;
            }
            chunk[j] = (byte) b;
        }
        return true;
    }

    /**
     * Reads lines up to the first empty line or end of stream. Lines with no colon, or with a
     * colon in the first position, are skipped. A repeated name keeps its last value.
     */
    public final void readHeaders(InputStream in) throws IOException {
        while (true) {
            String line = this.reader.readLine(in);
            if (line == null || line.length() == 0) {
                break;
            }

            int colonPosition = line.indexOf(":");
            if (colonPosition > 0) {
                String key = line.substring(0, colonPosition).trim();
                int valueStart = colonPosition + 1;
                String value = line.substring(valueStart).trim();
                this.headers.put(key.toLowerCase(), value);
            }
        }

        if (this.headers.containsKey("Host".toLowerCase())) {
            this.headers.get("Host".toLowerCase()).toString();
        }
    }

    /**
     * Resetting first means a failed parse leaves default values instead of those from the
     * previous message.
     */
    public final HttpStates readMessage(InputStream in) throws IOException {
        try {
            this.version = new HttpVersion();
            this.headers = new HashMap<>();
            this.method = "";
            this.uri = "";
            this.body = new WebMessageAdapter(7);
            this.statusCode = -1;
            this.reasonPhrase = "";
            // Readers that also lock on this stream take whole messages in turn, without
            // interleaving their lines.
            synchronized (in) {
                HttpStates result = this.readStartLine(in);
                if (result != HttpStates.HTTP_FRAME_OK) {
                    return result;
                }

                this.readHeaders(in);
                // The value must be exactly chunked, so a value such as gzip, chunked takes the
                // Content-Length path instead.
                if (this.headers.containsKey("Transfer-Encoding".toLowerCase())
                        && this.headers.get("Transfer-Encoding".toLowerCase()).toString().equals("chunked")) {
                    // The chunked body is decoded as text with the platform default charset and is
                    // kept as a String.
                    BufferedReader chunkReader = new BufferedReader(new InputStreamReader(in));
                    String responseData = "";
                    boolean gotFirstChunk = false;
                    int chunkSize = 0;

                    while (true) {
                        String chunkSizeLine = chunkReader.readLine();
                        if (chunkSizeLine == null) {
                            break;
                        }

                        boolean workOnChunk;
                        // A size line is parsed whenever no chunk is in progress; while chunkSize
                        // is above zero, each line counts as data.
                        if (gotFirstChunk && chunkSize != 0) {
                            workOnChunk = true;
                        } else {
                            try {
                                // The size is hexadecimal, so 1a gives 26. A size of 0 ends the
                                // body, and a line that does not parse, such as one with
                                // extensions, stops reading.
                                chunkSize = (int) Long.parseLong(chunkSizeLine.toUpperCase(), 16);
                                if (chunkSize == 0) {
                                    break;
                                }

                                workOnChunk = false;
                                gotFirstChunk = true;
                            } catch (NumberFormatException e) {
                                break;
                            }
                        }

                        if (workOnChunk) {
                            // A data line reading 0 resets chunkSize, so the next line is read as
                            // a size.
                            if (chunkSizeLine.trim().equals("0")) {
                                chunkSize = 0;
                                continue;
                            }

                            responseData = responseData + chunkSizeLine;
                            // Counts characters, not bytes, against the chunk size; for an 11-byte
                            // chunk hello\nworld, hello leaves 6, the restored newline leaves 5,
                            // and world leaves 0.
                            chunkSize -= chunkSizeLine.length();
                            // A line that ends inside the chunk lost its line break to readLine.
                            if (chunkSize > 0) {
                                responseData = responseData + "\n";
                                chunkSize -= 1;
                            }
                        }
                    }

                    this.body = new WebMessageAdapter(responseData);
                    return HttpStates.HTTP_FRAME_OK;
                }

                return this.readBody(in);
            }
        } catch (SocketTimeoutException e) {
            return HttpStates.SOCKET_ERROR;
        }
    }

    @Override
    public String toString() {
        String message = "";
        if (!this.method.equals("")) {
            message = (new StringBuilder()).append(message).append(this.method).append(" ")
                    .append(this.uri).append(" ")
                    .append(this.version.toString()).append("\r\n")
                    .toString();
        } else {
            message = (new StringBuilder()).append(message).append(this.version.toString()).append(" ")
                    .append(this.statusCode).append(" ")
                    .append(this.reasonPhrase).append("\r\n")
                    .toString();
        }

        // Parsed headers are stored in lower case, while this method adds the mixed-case name, so
        // both spellings are checked and a second call finds the key added by the first.
        if (!this.headers.containsKey("Content-Length") && !this.headers.containsKey("Content-Length".toLowerCase())
                && ((ArrayList) this.body.target).size() > 0) {
            this.headers.put("Content-Length", String.valueOf(this.body.joinPayloadChunks().length));
        }

        Iterator<String> keyIterator = this.headers.keySet().iterator();

        while (keyIterator.hasNext()) {
            Object e = keyIterator.next();
            Object value = this.headers.get(e);
            // Each header is written as name, colon and two spaces, in HashMap iteration order,
            // which has no defined sequence.
            message = (new StringBuilder()).append(message).append(e.toString()).append(":  ").append(value.toString()).append("\r\n").toString();
        }

        message = (new StringBuilder()).append(message).append("\r\n").toString();

        try {
            message = (new StringBuilder()).append(message).append(new String(this.body.joinPayloadChunks(), "UTF-8")).toString();
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        message = (new StringBuilder()).append(message).append("\r\n").toString();
        return message;
    }
}
