/*
 * Gives access to FILE_TABLE, where each row is a folder with a name, a path, a five-digit number,
 * an item-count text and a creation date. Most methods use the database field, so openReadable
 * must be called first; queryById calls it itself. createUniqueFolder draws a number that neither
 * the table nor the hidden storage root has used, makes that directory and then inserts the row.
 * getNumbers reads on a connection of its own, while close shuts the helper's connection.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class FolderTable
{

    /**
     * The same column list as filetable's schema, in the order used for listByFolderLink's
     * projection.
     */
    public FolderTable(Context context)
    {
        columns = (new String[] {
            "_id", "foldername", "foldernumber", "folderitems", "crearedate"
        });
        this.context = context;
    }

    public int updateFoldername(int id, String folderName)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("foldername", folderName);
        // Returns the number of rows changed. The id is joined into the where text, so 7 gives
        // "_id = 7".
        return database.update("FILE_TABLE", contentvalues, "_id = " + id, null);
    }

    public int updateFolderItems(long id, String folderItems)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("folderitems", folderItems);
        // Replaces the item-count text, such as "(0)", for the row with this _id.
        return database.update("FILE_TABLE", contentvalues, "_id = " + id, null);
    }

    public int updateItemsByNumber(String folderNumber, String folderItems)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("folderitems", folderItems);
        // folderNumber goes into the text unquoted, so "48213" gives "foldernumber = 48213", and
        // every row with that number is changed.
        return database.update("FILE_TABLE", contentvalues, "foldernumber = " + folderNumber, null);
    }

    public Cursor queryById(int id)
    {
        String[] queryColumns = {
            "_id", "foldername", "folderpath", "foldernumber", "folderitems", "crearedate"
        };
        // Opens a fresh connection on each call; the caller must close the returned cursor.
        openReadable();
        return database.query("FILE_TABLE", queryColumns, "_id=" + id, null, null, null, null);
    }

    public FolderTable openReadable()
    {
        helper = new DatabaseHelper(context, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    public String findFolder(String folderName)
    {
        String value;
        Cursor cursor = database.query("FILE_TABLE", null, " foldername=?", new String[] {
            folderName
        }, null, null, null);
        // Returns the argument when a folder with that exact name exists; otherwise it returns
        // "NOT EXIST".
        if(cursor.getCount() < 1)
        {
            cursor.close();
            value = "NOT EXIST";
        } else
        {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex("foldername"));
            cursor.close();
        }
        return value;
    }

    public void insertFolder(String name, String path, String folderNumber, String items, String date)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("foldername", name);
        contentvalues.put("folderpath", path);
        contentvalues.put("foldernumber", folderNumber);
        contentvalues.put("folderitems", items);
        contentvalues.put("crearedate", date);
        // The row id that insert returns, or -1 on failure, is dropped here.
        database.insert("FILE_TABLE", null, contentvalues);
    }

    /**
     * Needs openReadable first. A five-digit number of the digits 1 to 9 that no row
     * and no directory has yet names the folder's directory under the hidden root, which is made
     * before the row is inserted.
     */
    public void createUniqueFolder(String name, String date)
    {
        File root = new File(Environment.getExternalStorageDirectory(), ".vidl_do_not_delete");
        Random random = new Random();
        String number;
        int rows;
        do
        {
            // There are 9^5 = 59049 possible numbers, and drawing continues until one is free in
            // both the table and the directory.
            number = "";
            for(int i = 0; i < 5; i++)
                number += "123456789".charAt(random.nextInt(9));
            Cursor cursor = database.query("FILE_TABLE", null, "foldernumber=?", new String[] {
                number
            }, null, null, null);
            rows = cursor.getCount();
            cursor.close();
        } while(rows > 0 || new File(root, number).exists());
        new File(root, number).mkdirs();
        insertFolder(name, "file://" + root + "/" + number, number, "(0)", date);
    }

    public void close()
    {
        helper.close();
    }

    public void removeById(int id)
    {
        // Uses the database field, so openReadable must have run before this call.
        database.delete("FILE_TABLE", "_id=" + id, null);
    }

    public void removeByNumber(String folderNumber)
    {
        try
        {
            // Errors from this delete are printed, not thrown.
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            sqlitedatabase.delete("FILE_TABLE", "foldernumber=?", new String[] {
                folderNumber
            });
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public Cursor queryAll()
    {
        String[] queryColumns = {
            "_id", "foldername", "folderpath", "foldernumber", "folderitems", "crearedate"
        };
        // All six columns are selected, and the cursor is moved to its first row so callers can
        // read it straight away.
        Cursor cursor = database.query("FILE_TABLE", queryColumns, null, null, null, null, null);
        if(cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Reads on a connection of its own and closes it, so the one of openReadable stays open.
     */
    public ArrayList getNumbers(int id)
    {
        ArrayList arraylist = new ArrayList();
        // _id is the key, so the list holds at most one number; it is empty when no row has that
        // id.
        String query = " SELECT foldernumber FROM FILE_TABLE WHERE _id=" + id + ";";
        SQLiteDatabase sqlitedatabase = new DatabaseHelper(context, "itianzphotolker.db", null, 1).getReadableDatabase();
        Cursor cursor = sqlitedatabase.rawQuery(query, null);
        if(cursor.moveToFirst())
        {
            do
                arraylist.add(cursor.getString(0));
            while(cursor.moveToNext());
        }
        cursor.close();
        sqlitedatabase.close();
        return arraylist;
    }

    public Cursor queryAllQuietly()
    {
        Cursor cursor = null;
        try
        {
            // Goes through helper rather than database; the caller must close the cursor and
            // handle a null result.
            cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM FILE_TABLE", null);
        }
        catch(Exception exception)
        {
            // a failed query yields null
        }
        return cursor;
    }

    public void clearAll()
    {
        try
        {
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            // Removes every folder row but leaves the matching directories on storage.
            sqlitedatabase.delete("FILE_TABLE", null, null);
            Log.e("Folder Table Empty", "True");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.e("Folder Table Empty Error", exception.toString());
        }
    }

    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;
    private String columns[];
}
