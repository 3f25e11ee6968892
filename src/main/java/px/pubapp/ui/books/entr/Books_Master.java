/*
 * Creates a book from the typed title, publisher, price and opening stock and saves it through
 * DbUpdater. The constructor registers save as the Save action. save checks the fields in order,
 * builds the row with book, and on success clears the form for the next entry.
 */
package px.pubapp.ui.books.entr;

import app.db2.query.DbUpdater;

import fxapp.ui.screen.FormScreen;

import javafx.scene.control.TextField;

import px.pubapp.models.Books;

public class Books_Master extends FormScreen {

    TextField tf_title, tf_publisher, tf_price, tf_stock;

    public Books_Master() {
        super("New Book");
        tf_title = field("Title");
        tf_publisher = field("Publisher");
        tf_price = field("Price");
        tf_stock = field("Opening stock");
        onSave(this::save);
    }

    void save() {
        if (tf_title.getText().isBlank()) {
            message.setErrorText("Title is required.");
            return;
        }
        Double price = number(tf_price, "Price");
        // Stock is read only once the price has parsed, so a null from either call ends the save
        // at the first failing field.
        Double stock = price == null ? null : number(tf_stock, "Opening stock");
        if (stock == null) {
            return;
        } else if (stock % 1 != 0) {
            message.setErrorText("Opening stock must be a whole number.");
            return;
        }
        if (new DbUpdater().save(book(tf_title.getText(), tf_publisher.getText(), price, stock.intValue()))) {
            message.setSuccessText("Book saved.");
            for (TextField tf : new TextField[]{tf_title, tf_publisher, tf_price, tf_stock}) {
                tf.clear();
            }
            tf_title.requestFocus();
        } else {
            message.setErrorText("Book not saved.");
        }
    }

    /**
     * A new book; closing stock = opening + inward - outward + adjusted.
     */
    static Books book(String title, String publisher, double price, int opening) {
        Books b = new Books();
        b.setTitle(title.trim());
        b.setPublisher(publisher.trim());
        b.setPrice(price);
        b.setOpeningStock(opening);
        // The other three counts are still zero on a new Books, so closing equals opening: 12
        // gives 12.
        b.setClosingStock(b.getOpeningStock() + b.getInwardStock() - b.getOutwardStock() + b.getAdjustedStock());
        return b;
    }
}
