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

/**
 * Access to FILE_TABLE, one row per folder.
 */
public class FolderTable
{

    public FolderTable(Context context1)
    {
        columns = (new String[] {
            "_id", "foldername", "foldernumber", "folderitems", "crearedate"
        });
        context = context1;
    }

    /**
     * Update methods use database, so openReadable must be called first.
     */
    public int updateFoldername(int i, String s)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("foldername", s);
        return database.update("FILE_TABLE", contentvalues, (new StringBuilder("_id = ")).append(i).toString(), null);
    }

    public int updateFolderItems(long l, String s)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("folderitems", s);
        return database.update("FILE_TABLE", contentvalues, (new StringBuilder("_id = ")).append(l).toString(), null);
    }

    /**
     * The folder number is added to the SQL unquoted, so it must be numeric.
     */
    public int updateItemsByNumber(String s, String s1)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("folderitems", s1);
        return database.update("FILE_TABLE", contentvalues, (new StringBuilder("foldernumber = ")).append(s).toString(), null);
    }

    /**
     * Opens a new connection; the caller closes the returned cursor.
     */
    public Cursor queryById(int i)
    {
        String as[] = new String[6];
        as[0] = "_id";
        as[1] = "foldername";
        as[2] = "folderpath";
        as[3] = "foldernumber";
        as[4] = "folderitems";
        as[5] = "crearedate";
        String as1[] = as;
        openReadable();
        SQLiteDatabase sqlitedatabase = database;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        String s = (new StringBuilder("_id=")).append(i).toString();
        return sqlitedatabase.query("FILE_TABLE", as1, s, null, null, null, null);
    }

    public FolderTable openReadable()
    {
        Context context1 = context;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        helper = new DatabaseHelper(context1, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    /**
     * Needs openReadable first. Returns the name, or "NOT EXIST" when no folder has it.
     */
    public String findFolder(String s)
    {
        String s1;
        Cursor cursor = database.query("FILE_TABLE", null, " foldername=?", new String[] {
            s
        }, null, null, null);
        if(cursor.getCount() < 1)
        {
            cursor.close();
            s1 = "NOT EXIST";
        } else
        {
            cursor.moveToFirst();
            s1 = cursor.getString(cursor.getColumnIndex("foldername"));
            cursor.close();
        }
        return s1;
    }

    /**
     * Needs openReadable first; the insert result is not returned.
     */
    public void insertFolder(String s, String s1, String s2, String s3, String s4)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("foldername", s);
        contentvalues.put("folderpath", s1);
        contentvalues.put("foldernumber", s2);
        contentvalues.put("folderitems", s3);
        contentvalues.put("crearedate", s4);
        database.insert("FILE_TABLE", null, contentvalues);
    }

    /**
     * Needs openReadable first. A five-digit number of the digits 1 to 9 that no row
     * and no directory has yet names the folder's directory under the hidden root, which is made
     * before the row is inserted.
     */
    public void createUniqueFolder(String s, String s1)
    {
        File root = new File(Environment.getExternalStorageDirectory(), ".vidl_do_not_delete");
        Random random = new Random();
        String number;
        int rows;
        do
        {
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
        insertFolder(s, "file://" + root + "/" + number, number, "(0)", s1);
    }

    public void close()
    {
        helper.close();
    }

    /**
     * Removes by row id; needs openReadable first.
     */
    public void removeById(int i)
    {
        SQLiteDatabase sqlitedatabase = database;
        String s = (new StringBuilder("_id=")).append(i).toString();
        sqlitedatabase.delete("FILE_TABLE", s, null);
    }

    /**
     * Errors are printed and swallowed.
     */
    public void removeByNumber(String s)
    {
        try
        {
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            sqlitedatabase.delete("FILE_TABLE", "foldernumber=?", new String[] {
                s
            });
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * The cursor comes back already on its first row, if any.
     */
    public Cursor queryAll()
    {
        String as[] = new String[6];
        as[0] = "_id";
        as[1] = "foldername";
        as[2] = "folderpath";
        as[3] = "foldernumber";
        as[4] = "folderitems";
        as[5] = "crearedate";
        String as1[] = as;
        Cursor cursor = database.query("FILE_TABLE", as1, null, null, null, null, null);
        if(cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Reads on a connection of its own and closes it, so the one of openReadable stays open.
     */
    public ArrayList getNumbers(int i)
    {
        ArrayList arraylist = new ArrayList();
        String s = (new StringBuilder(" SELECT foldernumber FROM FILE_TABLE WHERE _id=")).append(i).append(";").toString();
        SQLiteDatabase sqlitedatabase = (new DatabaseHelper(context, "itianzphotolker.db", null, 1)).getReadableDatabase();
        Cursor cursor = sqlitedatabase.rawQuery(s, null);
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

    /**
     * Returns null instead of throwing when the query fails.
     */
    public Cursor queryAllQuietly()
    {
        Cursor cursor = null;
        try
        {
            cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM FILE_TABLE", null);
        }
        catch(Exception exception)
        {
            // a failed query yields null
        }
        return cursor;
    }

    /**
     * Deletes every folder row; failures are only logged.
     */
    public void clearAll()
    {
        try
        {
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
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
