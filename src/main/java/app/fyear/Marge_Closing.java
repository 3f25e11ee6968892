/*
 * Carries closing stock from one fiscal year's database into the next year's opening stock.
 * Switching years works by shutting the server down, setting FISCAL_YEAR and DATABASE_NAME, and
 * opening a connection. So merge must run in a fixed order: boot the source, load the books, boot
 * the destination, update. The list of books is the only state carried from one database to the
 * other. setUI must come before merge, because progg is used from its first line.
 */
package app.fyear;

import app.db2.conn.Kanexon;
import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;
import app.db2.query.OnLoad;
import app.db2.query.Result;

import fxapp.conf.Application;
import fxapp.ui.style.Labels;

import java.sql.ResultSet;
import java.util.ArrayList;

import javafx.scene.control.Label;

import px.pubapp.models.Books;

/*
Loads all books with id and closing stock, then changes the opening of books with id; closing
stock follows the new opening.
 */
public class Marge_Closing {

    public Marge_Closing(String srcDb, String destDb) {
        this.srcDb = srcDb;
        this.destDb = destDb;
    }

    public void merge() {
        progg.setInfoText("Reading source..");
        bootSrc();
        progg.setInfoText("Reading stock.");
        loadBooks();

        progg.setInfoText("Reading destination..");
        bootDest();
        progg.setInfoText("Updating opening");
        updateOpening();
        progg.setInfoText("Closing stock marged");
    }

    private void bootSrc() {
        new Kanexon().shutDownServer();
        Application.FISCAL_YEAR = srcDb;
        Application.DATABASE_NAME = srcDb;
        new Kanexon().db();
    }

    private void bootDest() {
        new Kanexon().shutDownServer();
        Application.FISCAL_YEAR = destDb;
        Application.DATABASE_NAME = destDb;
        new Kanexon().db();
    }

    /**
     * Reads every BOOK row of the source into books. If the callback is never invoked, the list
     * stays the initial empty one.
     */
    private void loadBooks() {
        String query = "SELECT * FROM BOOK";
        DbLoader loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Books> result = new Result(Books.class)
                        .setResult(rs)
                        .build();

                books = result.getList();
            }

        });

    }

    /**
     * Runs one UPDATE per loaded book, matched by id. For example, id 12 with closing stock 30
     * gives "UPDATE BOOK SET OPENING_STOCK = 30 WHERE ID = 12". Destination books with no match
     * keep their opening. Books.UPDATE_CLOSING runs once after all openings are written.
     */
    private void updateOpening() {
        for (Books book : books) {
            String query = "UPDATE BOOK SET OPENING_STOCK = " + book.getClosingStock() + " WHERE ID = " + book.getId();
            new DbUpdater().setQuery(query).execute();
        }
        new DbUpdater().setQuery(Books.UPDATE_CLOSING).execute();
    }

    public Marge_Closing setUI(Label lMessage) {
        this.progg = new Labels(lMessage);
        return this;
    }

    ArrayList<Books> books = new ArrayList<>();
    String srcDb = "";
    String destDb = "";
    Labels progg;
}
