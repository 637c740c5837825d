/*
 * Tracks hidden files in videofiletable of samplephotolker.db; each row ties a file's name, old
 * path, current path, source path and number to a folder through folderlink. openReadable sets the
 * dbHelper and database fields. insertVideoFile opens and closes by itself, while the deletes,
 * lookups and list readers take connections from dbHelper and so need an earlier open. The list
 * readers close the connection they used, and the helper hands out a fresh one on the next get
 * call.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class VideoFileDao {

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	

	private String[] columns = { "id", "filename",
			"fileoldpath","filesocurespath", "filepath",
			"filenumber","folderlink" };
	private Context context;

	public VideoFileDao(Context context) {
		this.context = context;

	}
	
	public VideoFileDao openReadable()  {
		
		dbHelper = new DatabaseHelper(context,"samplephotolker.db",null,1);
		database =dbHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Opens, inserts and closes in one call, so no prior open is needed; the new row id is not
	 * returned.
	 */
	public void insertVideoFile(String name, String oldPath, String filePath,
			String socures, String filenumber,String folerID) {

		ContentValues values = new ContentValues();
		values.put("filename", name);
		values.put("filepath", filePath);
		values.put("fileoldpath", oldPath);
		values.put("filesocurespath", socures);
		values.put("filenumber", filenumber);
		values.put("folderlink", folerID);
		openReadable();
		database.insert("videofiletable", null, values);
		close();
		
	}
	
	/**
	 * Removes every row whose folderlink equals folderID. On failure the exception is printed and
	 * logged but not rethrown, and the connection stays open.
	 */
	public void deleteFolderFiles(String folderID) {

		try 
	    {
	    	SQLiteDatabase db = dbHelper.getWritableDatabase();
	    	db.delete("videofiletable", "folderlink=?", new String[] { String.valueOf(folderID) });
	    	Log.e("Datebase modified","True");
	   
	    } catch (Exception e)
	    {
	    	e.printStackTrace();
	    	Log.e("DB Error" , e.toString());
	    }
	}
	

	/**
	 * Deletes only the row matching both filenumber and folderlink, so a file with the same number
	 * in another folder is kept.
	 */
	public void deleteVideoFile(String folderID, String filenumber) {

		try 
	    {
	    	SQLiteDatabase db = dbHelper.getWritableDatabase();
	    	db.delete("videofiletable", " filenumber=?  and folderlink=? ",
	    			new String[] { String.valueOf(filenumber), String.valueOf(folderID) });
	    	Log.e("Datebase modified","True");
	   
	    } catch (Exception e)
	    {
	    	e.printStackTrace();
	    	Log.e("DB Error" , e.toString());
	    }
	}
	/**
	 * Needs a prior open. Returns null when the query throws, and the caller must close the
	 * cursor.
	 */
	public Cursor getAllVideoFiles()   {

		Cursor cursor = null;
		try 
	    {
	    	String qry = "SELECT * FROM videofiletable";
	    	cursor = dbHelper.getReadableDatabase().rawQuery(qry,  null);
	   
	    } catch (Exception e)
	    {
	    	
	    }

		return cursor;

	}

	
	/**
	 * Matches by name within one folder. The cursor is returned unpositioned, or null when the
	 * query fails.
	 */
	public Cursor findVideoFile(String folderID , String name)   {

		Cursor cursor = null;
		try 
	    {
	    	String qry = "SELECT * from videofiletable where filename=? AND folderlink=?  "  ;
	    	cursor = dbHelper.getReadableDatabase().rawQuery(qry,
	    			new String[] { String.valueOf(name), String.valueOf(folderID) });
	    	Log.e("Datebase Fetched","True");
	   
	    } catch (Exception e)
	    {
	    	Log.e("Query Error" , e.toString());
	    }

		return cursor;

	}
	
	/**
	 * Selects in the order filenumber, fileoldpath, filepath, so these are cursor columns 0, 1 and
	 * 2. Rows from all folders with that file name are returned.
	 */
	public Cursor getFileLocations(String name)   {

		Cursor cursor = null;
		try 
	    {
	    	String qry = "SELECT filenumber,fileoldpath,filepath FROM videofiletable where filename=? "   ;
	    	cursor = dbHelper.getReadableDatabase().rawQuery(qry,  new String[] { String.valueOf(name) });
	   
	    } catch (Exception e)
	    {
	    	
	    }

		return cursor;

	}
	
	/**
	 * Counts by fetching every row. Unlike its siblings it has no try, so a failing query throws
	 * to the caller.
	 */
	public int countVideoFiles()   {

		String qry = "SELECT  * FROM videofiletable";
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(qry,  null);
		int count = cursor.getCount();
		cursor.close();

		return count;

	}
	
	

	/**
	 * The database is closed before returning.
	 */
	public ArrayList getFilePaths(String folderID) {
        ArrayList result = new ArrayList();
 
        String selectQuery = " SELECT filepath FROM videofiletable WHERE folderlink=?;";
 
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        Cursor cursor = db.rawQuery(selectQuery, new String[] { folderID });
 
        // moveToFirst places the cursor on the first row, so each path is added once and an empty
        // result skips the loop.
        if (cursor.moveToFirst()) {
            do {
            	result.add(cursor.getString(0));
                
  
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }
	
	/**
	 * Returns names in query order.
	 */
	public ArrayList getFileNames(String folderID) {
        ArrayList result = new ArrayList();
 
        String selectQuery = " SELECT filename FROM videofiletable WHERE folderlink=?;";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { folderID });
        if (cursor.moveToFirst()) {
            do {
            	result.add(cursor.getString(0));
                
  
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }
	
	/**
	 * Reads the same column under the same filter as getFilePaths and closes the connection the
	 * same way.
	 */
	public ArrayList getPathsForFolder(String folderID) {
        ArrayList result = new ArrayList();
 
        String selectQuery = " SELECT filepath FROM videofiletable WHERE folderlink=?;";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { folderID });
        if (cursor.moveToFirst()) {
            do {
            	result.add(cursor.getString(0));
                
  
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }
	
	/**
	 * Needs a prior open. Returns the folder link itself when any file row carries it, or "NOT
	 * EXIST" when the folder holds no files.
	 */
	public String getFolderLink(String folderLink )
	{
		String answer = null;
		String selectQuery = " folderlink=?";
		Cursor cursor = database.query("videofiletable", null, selectQuery,
				new String[] { folderLink },
				null, null, null);

		if (cursor.getCount() < 1) // Folder link not exist
		{
			cursor.close();
			answer = "NOT EXIST";
			
			
		}
		else{
			cursor.moveToFirst();
			answer = cursor.getString(cursor.getColumnIndex("folderlink"));
			cursor.close();
		}
	
		return answer;
		
	}


	public void close() {
		dbHelper.close();
	}
	
	/**
	 * Performs the same delete as deleteFolderFiles but closes the connection after a successful
	 * delete. On failure it logs at info level and the connection stays open.
	 */
	public void deleteFolderFilesAndClose(String folderID) {

		try 
	    {
	    	SQLiteDatabase db = dbHelper.getWritableDatabase();
	    	db.delete("videofiletable", "folderlink=?", new String[] { String.valueOf(folderID) });
	    	db.close();
	    	
	    } catch (Exception e)
	    {
	    	e.printStackTrace();
	    	Log.i("DB Error" , e.toString());
	    }
	}


}
