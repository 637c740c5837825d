/*
 * Keeps folder records in FILE_VIDEO_TABLE of samplephotolker.db, each with a name, path, number,
 * item count and creation date. openReadable sets the shared dbHelper and database fields, and
 * most methods here run on those fields, so an open must come before them; close then releases the
 * helper. getFolderById opens by itself. getFolderNumbers reads through a helper of its own and
 * closes it before returning.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.util.ArrayList;

public class FolderDao {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	
	private String[] columns = { "_id", "foldername",
			"foldernumber", "folderitems", "crearedate" };
	private Context context;

	public FolderDao(Context context) {
		this.context = context;

	}
	
	public FolderDao openReadable()  {
		
		dbHelper = new DatabaseHelper(context,"samplephotolker.db",null,1);
		database =dbHelper.getReadableDatabase();
		return this;
	}
	/**
	 * Needs a prior open. Because rows are matched on foldername, the result is the given name
	 * when any row has it and "NOT EXIST" otherwise, so it serves as an existence test.
	 */
	public String findFolderName(String name )
	{
		String answer = null;
		String selectQuery = " foldername=?";
		Cursor cursor = database.query("FILE_VIDEO_TABLE", null, selectQuery,
				new String[] { name },

				null, null, null);

		if (cursor.getCount() < 1) // Folder name not exist
		{
			cursor.close();
			answer = "NOT EXIST";
			
			
		}
		else{
			cursor.moveToFirst();
			answer = cursor.getString(cursor.getColumnIndex("foldername"));
			cursor.close();
		}
	
		return answer;
		
	}

	/**
	 * Needs a prior open; the row id from insert is not passed back.
	 */
	public void insertFolder(String name, String path, String folderNumber ,String items,String date) {

		ContentValues values = new ContentValues();
		
		values.put("foldername", name);
		values.put("folderpath",path);
		values.put("foldernumber", folderNumber);
		values.put("folderitems", items);
		values.put("crearedate", date);
		
		database.insert("FILE_VIDEO_TABLE", null, values);
		
	}
	
	/**
	 * Needs a prior open. The folder number is the name itself, since the caller makes the
	 * directory name + "_9799".
	 */
	public void createFolder(String name, String date) {
		insertFolder(name, "file://" + Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + name + "_9799", name, "(0)", date);
	}

	/**
	 * Uses the helper from the last open. Any exception is printed and swallowed, so the caller
	 * gets no sign of failure.
	 */
	public void deleteByFolderNumber(String folderNumber) {

		try 
	    {
	    	SQLiteDatabase db = dbHelper.getWritableDatabase();
	    	db.delete("FILE_VIDEO_TABLE", "foldernumber=?", new String[] { String.valueOf(folderNumber) });
	   
	    } catch (Exception e)
	    {
	    	e.printStackTrace();
	    }
	}

	public void close() {
		dbHelper.close();
	}

	public void deleteFolder(int id) {
		
		database.delete("FILE_VIDEO_TABLE", "_id" + "=" + id, null);
	}

	/**
	 * Positions the cursor on its first row so it can be read at once. With no rows, moveToFirst
	 * leaves it before the first row. The caller owns closing it.
	 */
	public Cursor queryAllFolders() {
		String[] columns = { "_id", "foldername", "folderpath",
				"foldernumber", "folderitems", "crearedate" };
		Cursor res = database.query("FILE_VIDEO_TABLE", columns, null, null, null, null, null);
		if(res != null)
		{
			res.moveToFirst();
		}
		
		return res;
	}
	
	/**
	 * Returns the number of rows changed, which is 0 when no _id matches.
	 */
	public int updateFolderName(int _id, String folderName) {
		ContentValues args = new ContentValues();
		args.put("foldername", folderName);
		return database.update("FILE_VIDEO_TABLE", args, "_id" + " = " + _id, null);
	
		
		
	}
	public int updateFolderItems(long _id, String folderItems) {
		ContentValues args = new ContentValues();
		args.put("folderitems", folderItems);
		return database.update("FILE_VIDEO_TABLE", args, "_id" + " = " + _id, null);
	
		
		
	}
	/**
	 * Opens a readable connection by itself, replacing the dbHelper and database fields. The
	 * returned cursor is unpositioned and has to be closed by the caller.
	 */
	public Cursor getFolderById(int id)   {

		String[] columns = { "_id", "foldername","folderpath",
				"foldernumber","folderitems","crearedate"} ;
		openReadable();
		Cursor cursor = database.query("FILE_VIDEO_TABLE", columns, "_id"
				+ "=" + id , null,

				null, null, null);

		return cursor;

	}
	
	/**
	 * Same lookup as findFolderName: it returns the given name when some row has it, else "NOT
	 * EXIST".
	 */
	public String lookupFolderName(String name )
	{
		String answer = null;
		String selectQuery = " foldername=?";
		Cursor cursor = database.query("FILE_VIDEO_TABLE", null, selectQuery,
				new String[] { name },

				null, null, null);

		if (cursor.getCount() < 1) // Folder name not exist
		{
			cursor.close();
			answer = "NOT EXIST";
			
			
		}
		else{
			cursor.moveToFirst();
			answer = cursor.getString(cursor.getColumnIndex("foldername"));
			cursor.close();
		}
	
		return answer;
		
	}
	
	/**
	 * The id is numeric, so concatenating it is well formed; the list is empty when no row
	 * matches. Reads on a connection of its own, so the one of openReadable stays open.
	 */
	public ArrayList getFolderNumbers(int id) {
        ArrayList result = new ArrayList();
 
        String selectQuery = " SELECT foldernumber FROM FILE_VIDEO_TABLE WHERE "
        		+"_id"+"=" +id+";";
 
        SQLiteDatabase db = new DatabaseHelper(context,"samplephotolker.db",null,1).getReadableDatabase();
 
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // moveToFirst already sits on the first row, so the do-while adds each row's number
        // exactly once.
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
	 * Needs a prior open. Any exception is dropped and null comes back, so the result must be
	 * checked for null.
	 */
	public Cursor getAllFolderRows()   {

		Cursor cursor = null;
		try 
	    {
	    	String qry = "SELECT * FROM FILE_VIDEO_TABLE " ;
	    	cursor = dbHelper.getReadableDatabase().rawQuery(qry,  null);
	   
	    } catch (Exception e)
	    {
	    	
	    }

		return cursor;

	}

}
