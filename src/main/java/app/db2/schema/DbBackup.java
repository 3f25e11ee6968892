package app.db2.schema;

import app.db2.query.DbUpdater;

/**
 * Freezes the year's database while its files are copied.
 */
public class DbBackup {

    public void freezeData() {
        new DbUpdater().setQuery("CALL SYSCS_UTIL.SYSCS_FREEZE_DATABASE()").execute();
    }

    public void unfreezeData() {
        new DbUpdater().setQuery("CALL SYSCS_UTIL.SYSCS_UNFREEZE_DATABASE()").execute();
    }
}
