/*
 * Gives access to the filetable table, which records each file's name, old path, path, secure
 * path, number and folderlink. Two connection styles are mixed. listByFolderLink and getFolderLink
 * read the database field set by openReadable, while the other methods go through helper, which
 * also stays null until openReadable, so that call must come first. insertFile opens its own
 * connection and closes the helper after writing. ensureTableExists checks for FILE_VIDEO_TABLE
 * and creates both video tables when it is missing.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rennorex.photolocker.model.FileItem;

public class FileTable
{

    public FileTable(Context context)
    {
        // This order sets the projection of listByFolderLink. readFile looks each column up by
        // name, so it does not depend on this order.
        columns = (new String[] {
            "id", "filename", "fileoldpath", "filesocurespath", "filepath", "filenumber", "folderlink"
        });
        this.context = context;
    }

    /**
     * Maps the cursor's current row to a FileItem. All seven columns must be in the projection,
     * because a missing one gets index -1 and the read fails.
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

    public FileTable openReadable()
    {
        helper = new DatabaseHelper(context, "itianzphotolker.db", null, 1);
        database = helper.getReadableDatabase();
        return this;
    }

    public ArrayList getFilePaths(String folderLink)
    {
        ArrayList arraylist = new ArrayList();
        // folderLink goes into the SQL text unquoted, so "12345" gives "WHERE folderlink=12345".
        // The method returns one path per matching row, or an empty list when none match.
        String query = " SELECT filepath FROM filetable WHERE folderlink=" + folderLink + ";";
        // The helper hands back its cached connection, so closing it here also closes the one held
        // in database.
        SQLiteDatabase sqlitedatabase = helper.getReadableDatabase();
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

    public void removeByNumber(String folderLink, String fileNumber)
    {
        try
        {
            // Rows are matched on filenumber alone, and the connection stays open afterwards.
            helper.getWritableDatabase().delete("filetable", "filenumber=?", new String[] {
                fileNumber
            });
            Log.e("Datebase modified", "True");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void insertFile(String fileName, String oldPath, String filePath, String securePath, String fileNumber, String folderLink)
    {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("filename", fileName);
        contentvalues.put("fileoldpath", oldPath);
        contentvalues.put("filepath", filePath);
        contentvalues.put("filesocurespath", securePath);
        contentvalues.put("filenumber", fileNumber);
        contentvalues.put("folderlink", folderLink);
        openReadable();
        database.insert("filetable", null, contentvalues);
        // Closing the helper ends the connection that openReadable set up just before the insert.
        close();
    }

    public void close()
    {
        helper.close();
    }

    public void removeById(String id)
    {
        try
        {
            // The id is the table's text-bound "id" key. This connection is closed after the
            // delete, while clearAll and removeFolderFiles leave theirs open.
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            sqlitedatabase.delete("filetable", "id=?", new String[] {
                id
            });
            sqlitedatabase.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.i("DB Error", exception.toString());
        }
    }

    public void clearAll()
    {
        try
        {
            // Deletes every row but keeps the table and its connection; errors are logged, not
            // thrown.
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

    public void removeByFolderLink(String folderLink)
    {
        try
        {
            // Same delete as removeFolderFiles, except that this one closes the connection
            // afterwards.
            SQLiteDatabase sqlitedatabase = helper.getWritableDatabase();
            sqlitedatabase.delete("filetable", "folderlink=?", new String[] {
                folderLink
            });
            sqlitedatabase.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.i("DB Error", exception.toString());
        }
    }

    public Cursor queryAll()
    {
        Cursor cursor = null;
        try
        {
            // The caller owns the returned cursor and must close it, and must also handle a null
            // result.
            cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM filetable", null);
        }
        catch(Exception exception)
        {
            // a failed query yields null
        }
        return cursor;
    }

    public void removeFolderFiles(String folderLink)
    {
        try
        {
            helper.getWritableDatabase().delete("filetable", "folderlink=?", new String[] {
                folderLink
            });
            Log.e("Datebase modified", "True");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            Log.e("DB Error", exception.toString());
        }
    }

    public int count()
    {
        // Counts by loading every row into a cursor and reading its size.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT  * FROM filetable", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public List listByFolderLink(String folderLink)
    {
        ArrayList arraylist = new ArrayList();
        // Needs openReadable first. On an empty result, moveToFirst leaves isAfterLast true, so
        // the loop is skipped and an empty list is returned; otherwise the items come back in the
        // order the query yields them.
        Cursor cursor = database.query("filetable", columns, "folderlink=?", new String[] {
            String.valueOf(folderLink)
        }, null, null, null, null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) 
        {
            arraylist.add(readFile(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return arraylist;
    }

    public String getFolderLink(String folderLink)
    {
        String value;
        Cursor cursor = database.query("filetable", null, " folderlink=?", new String[] {
            folderLink
        }, null, null, null);
        // Returns the argument when any file row has that folderlink, so "12345" gives "12345";
        // otherwise it returns "NOT EXIST".
        if(cursor.getCount() < 1)
        {
            cursor.close();
            value = "NOT EXIST";
        } else
        {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex("folderlink"));
            cursor.close();
        }
        return value;
    }

    public boolean ensureTableExists()
    {
        // Returns true only when FILE_VIDEO_TABLE existed before the call. A false result means
        // both video tables were created just now.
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

    private void createTableIfMissing(boolean flag, SQLiteDatabase sqlitedatabase)
    {
        // The flag is checked again here, so calling this with true creates nothing.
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
