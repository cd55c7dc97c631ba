/*
 * Sends login credentials to a URL and turns the reply body into a JSON array string plus its
 * element count. login tries a multipart form POST and then a GET carrying the same three fields
 * as query parameters, passes each body to parseResponse, and returns the first result whose
 * isValid holds. parseResponse cuts out the span from the first '[' to the last ']'. If strict
 * parsing of that span fails, it rebuilds the array from the top-level objects it can scan out,
 * retrying each failed object through fixInvalidEscapes. Nothing is kept between calls.
 */
package app.api;

import android.net.Uri;

import app.platform.AppUtils;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountLogin {
    /**
     * Immutable pair of a JSON array string and its element count. EMPTY ("" and 0) is the shared
     * value returned whenever nothing usable is found.
     */
    public static final class ParseResult {
        public static final ParseResult EMPTY = new ParseResult("", 0);

        public final String json;
        public final int count;

        public ParseResult(String json, int count) {
            this.json = json;
            this.count = count;
        }

        /**
         * Both conditions must hold, so EMPTY and any zero-count result count as failure and make
         * login move on to the next request.
         */
        public final boolean isValid() {
            return !this.json.isEmpty() && this.count > 0;
        }
    }

    /** Tries a multipart POST, then a GET, up to three times with a growing pause. */
    public static ParseResult login(String url, ApiClient apiClient, String action, String username, String password) {
        for (int attempt = 0; attempt < 3; attempt++) {
            MultipartBody.Builder form = new MultipartBody.Builder();
            form.setType(MultipartBody.FORM);
            form.addFormDataPart("username", username);
            form.addFormDataPart("password", password);
            form.addFormDataPart("action", action);
            ParseResult postResult = parseResponse(AppUtils.request(
                    url,
                    form.build()
            ));
            if (postResult.isValid()) {
                return postResult;
            }

            // The GET runs only after the POST result was not valid; Uri.Builder encodes the three
            // values into the query string.
            ParseResult getResult = parseResponse(AppUtils.getRequest(
                    Uri.parse(url).buildUpon()
                            .appendQueryParameter("username", username)
                            .appendQueryParameter("password", password)
                            .appendQueryParameter("action", action)
                            .build()
                            .toString()
            ));
            if (getResult.isValid()) {
                return getResult;
            }

            // The pause is 300 ms after the first round and 600 ms after the second, with none
            // after the third. The worst case is therefore six requests and 900 ms of sleeping
            // before EMPTY is returned.
            if (attempt < 2) {
                try {
                    Thread.sleep(300L * (attempt + 1));
                } catch (InterruptedException ignored) {
                    // Re-setting the interrupt flag keeps the interruption visible to the caller;
                    // the loop itself does not stop and goes on to the next attempt.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return ParseResult.EMPTY;
    }

    public static ParseResult parseResponse(String body) {
        // A null or blank body maps to EMPTY.
        String trimmed = body == null ? "" : body.trim();
        if (trimmed.isEmpty()) {
            return ParseResult.EMPTY;
        }
        if (trimmed.startsWith("\uFEFF")) {
            trimmed = trimmed.substring(1).trim();
        }
        // Text before the first '[' and after the last ']' is dropped, e.g. "ok [{"a":1}] end"
        // gives [{"a":1}]. If no ']' follows the '[', everything from '[' onward is kept and will
        // usually fail strict parsing. A body with no '[' at all, such as a lone object, yields
        // EMPTY.
        int arrayStart = trimmed.indexOf('[');
        String candidate = "";
        if (arrayStart >= 0) {
            int arrayEnd = trimmed.lastIndexOf(']');
            candidate = arrayEnd >= arrayStart ? trimmed.substring(arrayStart, arrayEnd + 1) : trimmed.substring(arrayStart);
        }
        if (candidate.isEmpty()) {
            return ParseResult.EMPTY;
        }

        try {
            JSONArray channels = new JSONArray(candidate);
            if (channels.length() == 0) {
                return ParseResult.EMPTY;
            }
            // The count is the array length, which includes any non-object elements. The string is
            // re-serialized by JSONArray, not the original text.
            return new ParseResult(channels.toString(), channels.length());
        } catch (Exception ignored) {
            // Salvage every top-level object that parses on its own from a malformed array.
            ArrayList<String> channels = new ArrayList<String>();
            // inString and escaped let quotes and braces inside string literals be ignored. depth
            // counts open braces outside strings, and objectStart marks the '{' that opened the
            // current top-level object.
            boolean inString = false;
            boolean escaped = false;
            int depth = 0;
            int objectStart = -1;
            // Trace for [{"a":"}"},{"x":},{"b":1}]: the '}' inside "}" is skipped as string
            // content, {"x":} fails both parses and is dropped, and the result is
            // [{"a":"}"},{"b":1}] with count 2.
            for (int i = 0; i < candidate.length(); i++) {
                char ch = candidate.charAt(i);
                if (inString) {
                    if (escaped) {
                        escaped = false;
                        continue;
                    }
                    if (ch == '\\') {
                        escaped = true;
                        continue;
                    }
                    if (ch == '"') {
                        inString = false;
                    }
                } else {
                    if (ch == '"') {
                        inString = true;
                    } else if (ch == '{') {
                        if (depth == 0) {
                            objectStart = i;
                        }
                        depth++;
                    } else if (ch == '}' && depth > 0 && --depth == 0 && objectStart >= 0) {
                        String objectText = candidate.substring(objectStart, i + 1);
                        JSONObject playlist = null;
                        try {
                            playlist = new JSONObject(objectText);
                        } catch (Exception ignored2) {
                            try {
                                // Second chance after escape repair; if this parse also fails, the
                                // object is dropped without trace.
                                playlist = new JSONObject(fixInvalidEscapes(objectText));
                            } catch (Exception ignored3) {
                            }
                        }
                        if (playlist != null) {
                            channels.add(playlist.toString());
                        }
                        objectStart = -1;
                    }
                }
            }
            if (channels.isEmpty()) {
                return ParseResult.EMPTY;
            }
            // The count here is the number of objects salvaged, which can be lower than the number
            // in the source text.
            StringBuilder json = new StringBuilder(candidate.length());
            json.append('[');
            for (int i = 0; i < channels.size(); i++) {
                if (i > 0) json.append(',');
                json.append(channels.get(i));
            }
            json.append(']');
            return new ParseResult(json.toString(), channels.size());
        }
    }

    public static String fixInvalidEscapes(String json) {
        StringBuilder fixed = new StringBuilder(json.length());
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            if (!inString) {
                if (ch == '"') {
                    inString = true;
                    fixed.append(ch);
                } else if (!Character.isISOControl(ch) || ch == '\n' || ch == '\r' || ch == '\t') {
                    fixed.append(ch);
                }
                continue;
            }

            if (ch == '"') {
                inString = false;
                fixed.append(ch);
                continue;
            }
            if (ch == '\\') {
                // A backslash at the very end of the input has nothing to escape, so it is doubled
                // rather than left dangling.
                if (i + 1 >= json.length()) {
                    fixed.append("\\\\");
                    continue;
                }
                char next = json.charAt(i + 1);
                if (next == 'u') {
                    if (i + 5 >= json.length() || !isHexDigit(json.charAt(i + 2)) || !isHexDigit(json.charAt(i + 3)) || !isHexDigit(json.charAt(i + 4)) || !isHexDigit(json.charAt(i + 5))) {
                        fixed.append("\\\\");
                        continue;
                    }
                    fixed.append("\\u");
                    fixed.append(json.charAt(i + 2));
                    fixed.append(json.charAt(i + 3));
                    fixed.append(json.charAt(i + 4));
                    fixed.append(json.charAt(i + 5));
                    i += 5;
                    continue;
                }
                if (next == '"' || next == '\\' || next == '/' || next == 'b' || next == 'f' || next == 'n' || next == 'r' || next == 't') {
                    fixed.append('\\');
                    fixed.append(next);
                    // Skipping the escaped character keeps an escaped quote from being taken as
                    // the end of the string.
                    i++;
                } else {
                    fixed.append("\\\\");
                }
                continue;
            }
            // Raw control characters inside a string, including newline and carriage return,
            // become spaces; only tab is kept as is.
            if (ch < 0x20 && ch != '\t') {
                fixed.append(' ');
            } else {
                fixed.append(ch);
            }
        }
        return fixed.toString();
    }

    /**
     * Accepts only ASCII 0-9, a-f and A-F.
     */
    public static boolean isHexDigit(char value) {
        return value >= '0' && value <= '9' || value >= 'a' && value <= 'f' || value >= 'A' && value <= 'F';
    }
}
