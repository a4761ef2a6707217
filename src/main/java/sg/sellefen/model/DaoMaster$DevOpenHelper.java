package sg.sellefen.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Drops all tables on upgrade and creates them again. */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
    public DaoMaster$DevOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Any version difference drops every table and recreates them empty. Nothing is migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db);
		onCreate(db);
    }
}
