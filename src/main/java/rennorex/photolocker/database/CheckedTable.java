package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads and writes the single on/off flag rows of Checked_Table.
 */
public class CheckedTable
{

    public CheckedTable(Context context1)
    {
        context = context1;
    }

    /**
     * Each write opens its own connection and closes it before returning, so callers need not open
     * first.
     */
    public long updateState(int i, String s)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("c_on_off", s);
        openWritable();
        SQLiteDatabase sqlitedatabase = database;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        String s1 = (new StringBuilder("c_id=")).append(i).toString();
        // Returns the number of rows changed; 0 when no row has this id.
        long l = sqlitedatabase.update("Checked_Table", contentvalues, s1, null);
        close();
        return l;
    }

    public long insertState(String s)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("c_on_off", s);
        openWritable();
        SQLiteDatabase sqlitedatabase = database;
        DatabaseHelper databasehelper = helper;
        long l = sqlitedatabase.insert("Checked_Table", null, contentvalues);
        close();
        return l;
    }

    public CheckedTable openReadable()
    {
        Context context1 = context;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        helper = new DatabaseHelper(context1, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    public CheckedTable openWritable()
    {
        Context context1 = context;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        helper = new DatabaseHelper(context1, "itianzphotolker.db", null, 1);
        database = helper.getWritableDatabase();
        return this;
    }

    /**
     * Needs openReadable or openWritable first. Returns the matching value, or "NOT EXIST" when no
     * row has it.
     */
    public String findState(String s)
    {
        Cursor cursor = database.query("Checked_Table", null, "c_on_off=?", new String[] {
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
            s1 = cursor.getString(cursor.getColumnIndex("c_on_off"));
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
