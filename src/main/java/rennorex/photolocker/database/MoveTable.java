package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads and writes the on/off flag rows of Move_Table.
 */
public class MoveTable
{

    public MoveTable(Context context1)
    {
        context = context1;
    }

    /**
     * Opens its own connection and closes it before returning; returns the rows changed.
     */
    public long updateState(int i, String s)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("m_on_off", s);
        openWritable();
        SQLiteDatabase sqlitedatabase = database;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        String s1 = (new StringBuilder("m_id=")).append(i).toString();
        long l = sqlitedatabase.update("Move_Table", contentvalues, s1, null);
        close();
        return l;
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public long insertState(String s)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("m_on_off", s);
        openWritable();
        SQLiteDatabase sqlitedatabase = database;
        DatabaseHelper databasehelper = helper;
        long l = sqlitedatabase.insert("Move_Table", null, contentvalues);
        close();
        return l;
    }

    /**
     * Each open replaces helper and database with new ones.
     */
    public MoveTable openReadable()
    {
        Context context1 = context;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        helper = new DatabaseHelper(context1, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    public MoveTable openWritable()
    {
        Context context1 = context;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        helper = new DatabaseHelper(context1, "itianzphotolker.db", null, 1);
        database = helper.getWritableDatabase();
        return this;
    }

    /**
     * Needs an open database. Returns the matching value or "NOT EXIST".
     */
    public String findState(String s)
    {
        Cursor cursor = database.query("Move_Table", null, " m_on_off=?", new String[] {
            s
        }, null, null, null);
        String s1;
        if(cursor.getCount() < 1)
        {
            cursor.close();
            s1 = "NOT EXIST";
        } else
        {
            cursor.moveToFirst();
            s1 = cursor.getString(cursor.getColumnIndex("m_on_off"));
            cursor.close();
        }
        return s1;
    }

    public void close()
    {
        database.close();
    }

    SQLiteDatabase database;
    DatabaseHelper helper;
    Context context;
}
