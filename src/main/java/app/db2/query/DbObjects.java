package app.db2.query;

import app.db2.schema.Table;

import java.util.ArrayList;

/**
 * Loads the rows of a model's table.
 */
public class DbObjects<T> {

    Class<T> model;

    public DbObjects(Class<T> model) {
        this.model = model;
    }

    /**
     * The row with that id, or an empty model.
     */
    public T loadById(long id) {
        ArrayList<T> list = new DbLoader().setQuery("SELECT * FROM " + table() + " WHERE ID = ?")
                .bindParam(id).getList(model);
        return list.isEmpty() ? new Result<>(model).getModel() : list.get(0);
    }

    public ArrayList<T> loadAll() {
        return new DbLoader().setQuery("SELECT * FROM " + table() + " ORDER BY ID").getList(model);
    }

    String table() {
        return model.getAnnotation(Table.class).name();
    }
}
