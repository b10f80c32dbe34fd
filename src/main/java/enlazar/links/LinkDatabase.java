/*
 * Opens a SQLite file named enlazar.db at schema version 1 and keeps one table, enlaces, holding
 * each link's original and shortened URI, creation text, click counts, last click and description.
 * onCreate builds the table the first time the file is opened, and insertLink writes one row per
 * call, opening and closing a writable connection each time.
 */
package enlazar.links;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LinkDatabase
        extends SQLiteOpenHelper {

    public LinkDatabase(final Context context) {

        super(context, "enlazar.db", null, 1);  // nombre bbdd y versión
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS enlaces(id integer primary key, uri text, uriconvertida text, creada text, clicks integer, clicksacumulados integer, ultimoclick text, descripcion text )");
    }

    public void insertLink(final String id, final String uri, final String uriconvertida, final String creada,
            final String clicks, final String clicksacumulados, final String ultimoclick, final String descripcion) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues content = new ContentValues();

        content.put("id", id);
        content.put("uri", uri);
        content.put("uriconvertida", uriconvertida);
        content.put("creada", creada);
        content.put("clicks", clicks);
        content.put("clicksacumulados", clicksacumulados);
        content.put("ultimoclick", ultimoclick);
        content.put("descripcion", descripcion);

        // insert returns -1 instead of throwing when a row is rejected, so a duplicate id is
        // dropped with no notice here.
        db.insert("enlaces", null, content);
        db.close();
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {}
}
