/*
 * Loads every data row of an .xls file's first sheet as a book, reusing Books_Master.book so
 * closing stock is set as it is on the entry form. The chooser keeps the picked file in a field,
 * and the Import button, which is the relabelled Save, passes it to importFile. All rows are read
 * before any is saved, so a file that cannot be read saves nothing.
 */
package px.pubapp.ui.books.entr;

import app.db2.query.DbUpdater;

import fxapp.ui.screen.FormScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.stage.FileChooser;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

import px.pubapp.models.Books;

/**
 * Imports books from the first sheet of an .xls: a header row, then Title, Publisher, Price, Opening stock.
 */
public class XLS_Import extends FormScreen {

    Label l_file = new Label("No file chosen");
    File file;
    DataFormatter format = new DataFormatter();

    public XLS_Import() {
        super("Import Books");
        Button choose = row("File", new Button("Choose file"));
        row("", l_file);
        btnSave.setText("Import");
        choose.setOnAction(e -> {
            FileChooser fc = new FileChooser();
            fc.getExtensionFilters().add(new FileChooser.ExtensionFilter("Excel 97-2003 (*.xls)", "*.xls"));
            File f = fc.showOpenDialog(getScene().getWindow());
            if (f != null) {
                file = f;
                l_file.setText(f.getPath());
            }
        });
        onSave(() -> {
            if (file == null) {
                message.setErrorText("Choose a file first.");
            } else {
                importFile(file);
            }
        });
    }

    public void importFile(File file) {
        List<Books> books = new ArrayList<>();
        String skipped = "";
        // The file system is opened read-only, and try-with-resources closes the workbook whether
        // reading succeeds or fails.
        try (HSSFWorkbook wb = new HSSFWorkbook(new POIFSFileSystem(file, true))) {
            for (Row row : wb.getSheetAt(0)) {
                String title = text(row.getCell(0));
                // The title is read before the header test, so row 0 is skipped whatever it holds.
                // Reported rows are 1-based, so index 4 is reported as Row 5.
                if (row.getRowNum() == 0) {
                    continue;
                } else if (title.isEmpty()) {
                    skipped += " Row " + (row.getRowNum() + 1) + " has no title.";
                    continue;
                }
                try {
                    // The cast drops any fraction, so a stock of 3.9 is imported as 3, whereas the
                    // entry form refuses it.
                    books.add(Books_Master.book(title, text(row.getCell(1)), number(row.getCell(2)), (int) number(row.getCell(3))));
                } catch (NumberFormatException ex) {
                    skipped += " Row " + (row.getRowNum() + 1) + " has a price or stock that is not a number.";
                }
            }
        } catch (Exception ex) {
            message.setErrorText("Cannot read " + file.getName() + " as an .xls file.");
            return;
        }
        int saved = 0;
        for (Books b : books) {
            saved += new DbUpdater().save(b) ? 1 : 0;
        }
        String text = saved + " books imported." + skipped;
        // Any skipped row turns the whole message into an error, even when other books were saved.
        if (skipped.isEmpty()) {
            message.setSuccessText(text);
        } else {
            message.setErrorText(text);
        }
    }

    String text(Cell c) {
        return format.formatCellValue(c).trim();
    }

    /**
     * Numeric cells give their value directly. Any other cell is parsed from its formatted text,
     * where empty text counts as 0 and text such as abc throws NumberFormatException, which
     * importFile reports.
     */
    double number(Cell c) {
        return c != null && c.getCellType() == CellType.NUMERIC ? c.getNumericCellValue()
                : text(c).isEmpty() ? 0 : Double.parseDouble(text(c));
    }
}
