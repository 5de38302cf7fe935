/*
 * Converts channel values to UTF-8 JSON bytes and back, unwrapping nested arrays recursively. Only
 * JSON arrays are converted, so JSON objects come back as JSONObject, not as maps, and numbers
 * come back as org.json parses them.
 */
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The codec every channel shares. A value travels as JSON text inside a one-element array, so
 * that null and plain strings survive; lists come back as lists.
 */
public final class MessageCodec {
    public ByteBuffer encode(Object value) {
        // For example, the string hi encodes as the bytes of ["hi"], and null encodes as [null]
        // because wrap turns null into JSONObject.NULL.
        return ByteBuffer.wrap(new JSONArray().put(JSONObject.wrap(value)).toString().getBytes(StandardCharsets.UTF_8));
    }

    public Object decode(ByteBuffer message) {
        // Reads every remaining byte, which moves the caller's buffer position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // Only element 0 is read and extra elements are ignored. An empty array throws
            // JSONException, which is reported as IllegalArgumentException.
            return unwrap(new JSONArray(new String(bytes, StandardCharsets.UTF_8)).get(0));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Message is not valid JSON", e);
        }
    }

    private static Object unwrap(Object json) throws JSONException {
        // JSON null becomes Java null both at the top level and inside lists.
        if (json == JSONObject.NULL) {
            return null;
        }
        if (!(json instanceof JSONArray)) {
            // Strings, numbers, booleans and JSON objects pass through unchanged.
            return json;
        }
        JSONArray array = (JSONArray) json;
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            // Recursion keeps the nesting: [[1],[2]] becomes a list of two one-element lists.
            list.add(unwrap(array.get(i)));
        }
        return list;
    }
}
