/*
 * Callback that gets a DbLoader query's ResultSet while it is still open.
 */
package app.db2.query;

import java.sql.ResultSet;

public interface OnLoad {
    void result(ResultSet rs);
}
