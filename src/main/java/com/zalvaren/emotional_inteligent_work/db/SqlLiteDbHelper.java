/*
 * Opens a local SQLite database named topics.db and fills it, the first time it is created, from
 * an SQL script in the app's assets. getTopics then reads every row of the topics table into
 * DataModel objects in id order. openDataBase must be called before getTopics, since the query
 * runs on the handle it stores.
 */
package com.zalvaren.emotional_inteligent_work.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalvaren.emotional_inteligent_work.utills.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "topics.db";
    private final Context context;
    private SQLiteDatabase db;

    public SqlLiteDbHelper(Context context) {
        // Version 1; onUpgrade does nothing, so raising this number would leave existing tables as
        // they are.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    // creates the topic table from assets/topics.sql on first use, one statement a line
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("topics.sql")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank or whitespace-only lines are skipped rather than passed to execSQL.
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable script is rethrown unchecked, since onCreate cannot declare
            // IOException; the failure then surfaces from getWritableDatabase in openDataBase.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        db = getWritableDatabase();
    }

    public ArrayList<DataModel> getTopics() {
        ArrayList<DataModel> list = new ArrayList<>();
        // Columns are read by position 0, 1, 2 in this SELECT order, so reordering the list
        // changes which field each value lands in; an empty table yields an empty list.
        try (Cursor cursor = db.rawQuery("SELECT id, title, text FROM topics ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new DataModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }
}
