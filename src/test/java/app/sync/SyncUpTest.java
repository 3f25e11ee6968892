/*
 * Checks the sync that sends the rows named in SYNC_LOG to the CRM database. log adds an undone
 * log row for a table and row ID, sent reads what the CRM holds for this company and year, and
 * pushed waits up to 60 seconds for the log to empty. Each test uses its own fiscal year, so their
 * data stays apart.
 */
package app.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;
import app.db2.schema.DbTables;

import fxapp.conf.Application;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import px.pubapp.tables.check.CheckTables;

import testkit.Fx;

class SyncUpTest {

    static void log(String table, long genId) {
        // TABLE_ID, OPERATION and DONE are fixed at 1, 0 and 0. Only the table name and GEN_ID,
        // the logged row's ID, vary.
        new DbUpdater().setQuery("INSERT INTO SYNC_LOG (TABLE_NAME, TABLE_ID, GEN_ID, OPERATION, DONE) VALUES (?, 1, ?, 0, 0)")
                .bindParam(table, genId).execute();
    }

    static JSONArray sent(String table) {
        MySQLUpdater select = new MySQLUpdater(table).setParams(Map.of("DB_NAME", Application.COMPANY_ID + "/" + Application.FISCAL_YEAR));
        return select.post(CommonUrls.DB_SELECT).getData();
    }

    static void pushed() throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (new DbLoader().setQuery("SELECT COUNT(*) FROM SYNC_LOG").getCount() > 0) {
            assertTrue(System.currentTimeMillis() < end, "log not pushed");
            Thread.sleep(500);
        }
    }

    @Test
    void loaderGivesTheFirstLoggedRowWithoutItsIdOrNothing() {
        Fx.year("2023-24");
        SyncLoader empty = new SyncLoader();
        assertTrue(empty.getData().isEmpty());
        assertEquals(0, empty.getSyncId());
        new DbUpdater().setQuery("INSERT INTO BOOK (ID, TITLE, PRICE) VALUES (7, 'Gitanjali', 120)").execute();
        log("BOOK", 7);
        SyncLoader loader = new SyncLoader();
        HashMap data = loader.getData();
        JSONObject columns = new JSONObject((String) data.get("columns"));
        assertEquals("BOOK", data.get("table_name"));
        // params carries the logged row's ID as text, while ID itself is left out of columns.
        assertEquals("7", data.get("params"));
        assertEquals("Gitanjali", columns.getString("TITLE"));
        assertTrue(!columns.has("ID") && loader.getSyncId() > 0);
    }

    @Test
    void loggedRowsArePushedAndLoginRowsDroppedUnsent() throws Exception {
        Fx.year("2024-25");
        new DbUpdater().setQuery("INSERT INTO BOOK (ID, TITLE) VALUES (1, 'Sync book')").execute();
        new DbUpdater().setQuery("INSERT INTO USER_LOGIN (ID, USER_NAME) VALUES (1, 'asha')").execute();
        // The login row is logged first, so it is reached before the book. An empty USER_LOGIN
        // result shows such rows leave the log unsent.
        log("USER_LOGIN", 1);
        log("BOOK", 1);
        new Sync_Up().startPush();
        pushed();
        Thread.sleep(1000);
        assertEquals("Sync book", sent("BOOK").getJSONObject(0).getString("TITLE"));
        assertEquals(0, sent("USER_LOGIN").length());
    }

    @Test
    void aLogRowWhoseRowIsGoneIsDroppedSoTheNextOneLoads() {
        Fx.year("2022-23");
        new DbUpdater().setQuery("INSERT INTO BOOK (ID, TITLE) VALUES (2, 'Kept')").execute();
        // ID 99 names no BOOK row. The first load returns nothing and drops that entry, and the
        // second load gives row 2.
        log("BOOK", 99);
        log("BOOK", 2);
        assertTrue(new SyncLoader().getData().isEmpty());
        assertEquals("2", new SyncLoader().getData().get("params"));
    }

    @Test
    void syncGoesOnAfterAFailedPass() throws Exception {
        Fx.year("2021-22");
        new DbTables().DropTableIfExists("SYNC_LOG"); // as the year split does before it logs anew
        Sync_Up sync = new Sync_Up();
        // Zero and 1 shorten the start and retry delays, so the failing passes run during the
        // sleep below.
        sync.DELAY_INITIAL = 0;
        sync.DELAY_RETRY = 1;
        sync.startPush();
        Thread.sleep(2000);
        // CheckTables is expected to bring SYNC_LOG back, and pushed then shows a newly logged row
        // still goes out after the failed passes.
        new CheckTables().check();
        new DbUpdater().setQuery("INSERT INTO BOOK (ID, TITLE) VALUES (1, 'Split book')").execute();
        log("BOOK", 1);
        pushed();
    }
}
