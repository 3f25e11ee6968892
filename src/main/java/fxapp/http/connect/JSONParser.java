/*
 * Holds one reply text; parse turns it into a JSONObject, and the getters fall back to 0 or an
 * empty array when parsing failed or a key is missing.
 */
package fxapp.http.connect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's answers: {"SUCCESS":n, "ID":id, "DATA":[rows]}.
 */
public class JSONParser {

    String text;
    JSONObject json = new JSONObject();

    public JSONParser(String text) {
        this.text = text;
    }

    public JSONParser parse() {
        try {
            // On null or malformed text this throws, json keeps the empty object, and the getters
            // still answer.
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException ex) {
            System.out.println("Not JSON: " + text);
        }
        return this;
    }

    public int getIntSuccess() {
        return json.optInt("SUCCESS", 0);
    }

    public long getId() {
        return json.optLong("ID", 0);
    }

    public JSONArray getData() {
        JSONArray data = json.optJSONArray("DATA");
        return data == null ? new JSONArray() : data;
    }
}
