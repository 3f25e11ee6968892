/*
 * Holds one book's title, publisher, price and five stock counts as plain fields, and each setter
 * names the BOOK column it matches through @Column. Nothing in the class derives closing stock.
 * The UPDATE_CLOSING statement does it for every row at once, and code that builds a single book
 * sets it itself.
 */
package px.pubapp.models;

import app.db2.schema.Column;
import app.db2.schema.Table;

/**
 * A book with its stock; closing = opening + inward - outward + adjusted.
 */
@Table(name = "BOOK")
public class Books {

    /**
     * Sets each book's closing stock from its opening, inward, outward and adjusted stock.
     */
    public static final String UPDATE_CLOSING = "UPDATE BOOK SET CLOSING_STOCK = OPENING_STOCK + INWARD_STOCK - OUTWARD_STOCK + ADJUSTED_STOCK";

    private long id = 0;
    private String title = "";
    private String publisher = "";
    private double price = 0;
    /**
     * Stock counts are whole units and start at zero, so a book built in code has no movement
     * until inward, outward or adjusted counts are set.
     */
    private int openingStock = 0;
    private int inwardStock = 0;
    private int outwardStock = 0;
    private int adjustedStock = 0;
    /**
     * The setters do not keep this in step. After another count changes, closing keeps its old
     * value until UPDATE_CLOSING runs or it is set again. For example, opening 2, inward 9,
     * outward 4 and adjusted 0 give 2 + 9 - 4 + 0 = 7.
     */
    private int closingStock = 0;

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    @Column(name = "TITLE")
    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublisher() {
        return publisher;
    }

    @Column(name = "PUBLISHER")
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public double getPrice() {
        return price;
    }

    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }

    public int getOpeningStock() {
        return openingStock;
    }

    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(int openingStock) {
        this.openingStock = openingStock;
    }

    public int getInwardStock() {
        return inwardStock;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(int inwardStock) {
        this.inwardStock = inwardStock;
    }

    public int getOutwardStock() {
        return outwardStock;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(int outwardStock) {
        this.outwardStock = outwardStock;
    }

    public int getAdjustedStock() {
        return adjustedStock;
    }

    @Column(name = "ADJUSTED_STOCK")
    public void setAdjustedStock(int adjustedStock) {
        this.adjustedStock = adjustedStock;
    }

    public int getClosingStock() {
        return closingStock;
    }

    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(int closingStock) {
        this.closingStock = closingStock;
    }

    @Override
    public String toString() {
        return title;
    }
}
