package fxapp.http.connect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The form of a row change on the server's database: table, columns and the params that pick rows.
 */
public class MySQLUpdater {

    String table;
    Map columns = new HashMap();
    Map params = new HashMap();

    public MySQLUpdater(String table) {
        this.table = table;
    }

    public MySQLUpdater setColumns(Map columns) {
        this.columns = columns;
        return this;
    }

    public MySQLUpdater setParams(Map params) {
        this.params = params;
        return this;
    }

    public HashMap<String, String> getParams() {
        HashMap<String, String> form = new HashMap<>();
        form.put("table", table);
        form.put("columns", new JSONObject(columns).toString());
        form.put("params", new JSONObject(params).toString());
        return form;
    }

    /**
     * Sends the change to the server's url and gives its parsed answer.
     */
    public JSONParser post(String url) {
        return new JSONParser(new HttpPost().setUrl(url).setData(getParams()).getResponse()).parse();
    }
}
