/*
 * Reads and writes on/off state strings in Checked_Table. updateState and insertState each open a
 * writable connection, do one write and close that connection themselves. findState instead uses
 * whichever connection the last openReadable or openWritable call left in database, so one of
 * those must run first. close shuts only that connection.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CheckedTable
{

    public CheckedTable(Context context)
    {
        this.context = context;
    }

    public long updateState(int id, String state)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("c_on_off", state);
        openWritable();
        String where = "c_id=" + id;
        // Returns the number of rows changed. The id is joined into the where text, so id 3 gives
        // "c_id=3".
        long result = database.update("Checked_Table", contentvalues, where, null);
        close();
        return result;
    }

    public long insertState(String state)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("c_on_off", state);
        openWritable();
        // Returns the new row id, or -1 when the insert fails.
        long result = database.insert("Checked_Table", null, contentvalues);
        close();
        return result;
    }

    public CheckedTable openReadable()
    {
        helper = new DatabaseHelper(context, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    public CheckedTable openWritable()
    {
        helper = new DatabaseHelper(context, "itianzphotolker.db", null, 1);
        database = helper.getWritableDatabase();
        return this;
    }

    public String findState(String state)
    {
        Cursor cursor = database.query("Checked_Table", null, "c_on_off=?", new String[] {
            state
        }, null, null, null);
        String value;
        // Returns the argument itself when any row stores it, so "on" gives "on"; otherwise it
        // returns the text "NOT EXIST".
        if(cursor.getCount() < 1)
        {
            cursor.close();
            value = "NOT EXIST";
        } else
        {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex("c_on_off"));
            cursor.close();
        }
        return value;
    }

    public void close()
    {
        database.close();
    }

    SQLiteDatabase database;
    DatabaseHelper helper;
    Context context;
}
