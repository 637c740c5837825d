/*
 * Reads and writes on/off state strings in Move_Table. updateState and insertState each open a
 * writable connection, do one write and close it themselves. findState uses the connection left in
 * database by the last openReadable or openWritable call, so one of those must come first. close
 * shuts that connection only.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class MoveTable
{

    public MoveTable(Context context)
    {
        this.context = context;
    }

    public long updateState(int id, String state)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("m_on_off", state);
        openWritable();
        String where = "m_id=" + id;
        // Returns the number of rows changed. The id is joined into the where text, so id 2 gives
        // "m_id=2".
        long result = database.update("Move_Table", contentvalues, where, null);
        close();
        return result;
    }

    public long insertState(String state)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("m_on_off", state);
        openWritable();
        // Returns the new row id, or -1 when the insert fails.
        long result = database.insert("Move_Table", null, contentvalues);
        close();
        return result;
    }

    public MoveTable openReadable()
    {
        helper = new DatabaseHelper(context, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    public MoveTable openWritable()
    {
        helper = new DatabaseHelper(context, "itianzphotolker.db", null, 1);
        database = helper.getWritableDatabase();
        return this;
    }

    public String findState(String state)
    {
        Cursor cursor = database.query("Move_Table", null, " m_on_off=?", new String[] {
            state
        }, null, null, null);
        String value;
        // Returns the argument when any row stores it, so "off" gives "off"; otherwise it returns
        // "NOT EXIST".
        if(cursor.getCount() < 1)
        {
            cursor.close();
            value = "NOT EXIST";
        } else
        {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex("m_on_off"));
            cursor.close();
        }
        return value;
    }

    public void close()
    {
        // Closes only the connection; the helper object is kept and gets replaced on the next open
        // call.
        database.close();
    }

    SQLiteDatabase database;
    DatabaseHelper helper;
    Context context;
}
