package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rennorex.photolocker.model.FileItem;

/**
 * Access to filetable, the rows for files held inside a folder.
 */
public class FileTable
{

    public FileTable(Context context1)
    {
        // Column order used by listByFolderLink; readFile looks columns up by name, so order does
        // not matter there.
        columns = (new String[] {
            "id", "filename", "fileoldpath", "filesocurespath", "filepath", "filenumber", "folderlink"
        });
        context = context1;
    }

    /**
     * Expects the cursor on a row holding all seven filetable columns.
     */
    private FileItem readFile(Cursor cursor)
    {
        FileItem fileitem = new FileItem();
        fileitem.setId(cursor.getString(cursor.getColumnIndex("id")));
        fileitem.setFileName(cursor.getString(cursor.getColumnIndex("filename")));
        fileitem.setFileOldPath(cursor.getString(cursor.getColumnIndex("fileoldpath")));
        fileitem.setFilePath(cursor.getString(cursor.getColumnIndex("filepath")));
        fileitem.setFileSecurePath(cursor.getString(cursor.getColumnIndex("filesocurespath")));
        fileitem.setFileNumber(cursor.getString(cursor.getColumnIndex("filenumber")));
        fileitem.setFolderLink(cursor.getString(cursor.getColumnIndex("folderlink")));
        return fileitem;
    }

    /**
     * Replaces helper and database each call; methods using helper or database need this first.
     */
    public FileTable openReadable()
    {
        Context context1 = context;
        DatabaseHelper databasehelper = helper;
        DatabaseHelper databasehelper1 = helper;
        helper = new DatabaseHelper(context1, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    /**
     * The folder link is placed into the SQL text unquoted, so it must be a plain number.
     */
    public ArrayList getFilePaths(String s)
    {
        ArrayList arraylist = new ArrayList();
        String s1 = (new StringBuilder(" SELECT filepath FROM filetable WHERE folderlink=")).append(s).append(";").toString();
        SQLiteDatabase sqlitedatabase = helper.getReadableDatabase();
        Cursor cursor = sqlitedatabase.rawQuery(s1, null);
        if(cursor.moveToFirst())
        {
            do
                arraylist.add(cursor.getString(0));
            while(cursor.moveToNext());
        }
        cursor.close();
        // Closes the shared database, so database must be reopened before later use.
        sqlitedatabase.close();
        return arraylist;
    }

    /**
     * Only the file number is used; the first argument is ignored.
     */
    public void removeByNumber(String s, String s1)
    {
        try
        {
            helper.getWritableDatabase().delete("filetable", "filenumber=?", new String[] {
                s1
            });
            Log.e("Datebase modified", "True");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void insertFile(String s, String s1, String s2, String s3, String s4, String s5)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("filename", s);
        contentvalues.put("fileoldpath", s1);
        contentvalues.put("filepath", s2);
        contentvalues.put("filesocurespath", s3);
        contentvalues.put("filenumber", s4);
        contentvalues.put("folderlink", s5);
        // Opens a new connection for each insert and closes the helper afterwards.
        openReadable();
        SQLiteDatabase sqlitedatabase = database;
        sqlitedatabase.insert("filetable", null, contentvalues);
        close();
    }

    public void close()
    {
        helper.close();
    }

    /**
     * Errors are logged and swallowed, so callers cannot tell whether a row was removed.
     */
    public void removeById(String s)
    {
        try
        {
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            sqlitedatabase.delete("filetable", "id=?", new String[] {
                s
            });
            sqlitedatabase.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.i("DB Error", exception.toString());
        }
    }

    /**
     * Empties filetable entirely; failures are only logged.
     */
    public void clearAll()
    {
        try
        {
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            sqlitedatabase.delete("filetable", null, null);
            Log.e("File Table Empty", "True");
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.e("File Table Deleted Error", exception.toString());
        }
        return;
    }

    public void removeByFolderLink(String s)
    {
        try
        {
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            sqlitedatabase.delete("filetable", "folderlink=?", new String[] {
                s
            });
            sqlitedatabase.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.i("DB Error", exception.toString());
        }
    }

    /**
     * The caller owns and must close the returned cursor, which may be null.
     */
    public Cursor queryAll()
    {
        Cursor cursor = null;
        try
        {
            cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM filetable", null);
        }
        catch(Exception exception)
        {
            // a failed query yields null
        }
        return cursor;
    }

    public void removeFolderFiles(String s)
    {
        try
        {
            helper.getWritableDatabase().delete("filetable", "folderlink=?", new String[] {
                s
            });
            Log.e("Datebase modified", "True");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.e("DB Error", exception.toString());
        }
    }

    /**
     * Counts by loading every row.
     */
    public int count()
    {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT  * FROM filetable", null);
        int i = cursor.getCount();
        cursor.close();
        return i;
    }

    /**
     * Needs openReadable first. Returns an empty list when the folder has no files.
     */
    public List listByFolderLink(String s)
    {
        ArrayList arraylist = new ArrayList();
        SQLiteDatabase sqlitedatabase = database;
        String s1 = columns[0];
        String s2 = columns[1];
        String s3 = columns[2];
        String s4 = columns[3];
        String s5 = columns[4];
        String s6 = columns[5];
        String as[] = columns;
        Cursor cursor = sqlitedatabase.query("filetable", new String[] {
            s1, s2, s3, s4, s5, s6, as[6]
        }, "folderlink=?", new String[] {
            String.valueOf(s)
        }, null, null, null, null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) 
        {
            FileItem fileitem1 = readFile(cursor);
            arraylist.add(fileitem1);
            cursor.moveToNext();
        }
        cursor.close();
        return arraylist;
    }

    /**
     * Returns the link itself when any file has it, otherwise "NOT EXIST".
     */
    public String getFolderLink(String s)
    {
        String s1;
        Cursor cursor = database.query("filetable", null, " folderlink=?", new String[] {
            s
        }, null, null, null);
        if(cursor.getCount() < 1)
        {
            cursor.close();
            s1 = "NOT EXIST";
        } else
        {
            cursor.moveToFirst();
            s1 = cursor.getString(cursor.getColumnIndex("folderlink"));
            cursor.close();
        }
        return s1;
    }

    /**
     * Returns true only when FILE_VIDEO_TABLE already existed; on false both video tables are
     * created.
     */
    public boolean ensureTableExists()
    {
        boolean flag = false;
        SQLiteDatabase sqlitedatabase = helper.getReadableDatabase();
        Cursor cursor = sqlitedatabase.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'FILE_VIDEO_TABLE'", null);
        if(cursor != null)
        {
            if(cursor.getCount() > 0)
            {
                cursor.close();
                flag = true;
            }
            cursor.close();
        }
        if(!flag)
            createTableIfMissing(flag, sqlitedatabase);
        return flag;
    }

    /**
     * Creates the two video tables for databases made before they were part of onCreate.
     */
    private void createTableIfMissing(boolean flag, SQLiteDatabase sqlitedatabase)
    {
        if(!flag)
        {
            sqlitedatabase.execSQL("create table FILE_VIDEO_TABLE ( _id INTEGER PRIMARY KEY AUTOINCREMENT,foldername TEXT NOT NULL,folderpath TEXT NOT NULL,foldernumber TEXT NOT NULL,folderitems TEXT NOT NULL,crearedate TEXT NOT NULL )");
            Log.e("Table Created ", "Yes");
            sqlitedatabase.execSQL("create table videofiletable ( id INTEGER PRIMARY KEY AUTOINCREMENT,filename TEXT NOT NULL,fileoldpath TEXT NOT NULL,filepath TEXT NOT NULL,filesocurespath TEXT NOT NULL,filenumber TEXT NOT NULL,folderlink TEXT NOT NULL )");
            Log.e("Table Created ", "Yes");
        }
    }

    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;
    private String columns[];
}
