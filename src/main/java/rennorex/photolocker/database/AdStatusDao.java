/*
 * Reads and writes the r_on_off values of the Remove_Ad table in samplephotolker.db. getAdStatus
 * works on whatever connection the last open call left in the database field. insertAdStatus and
 * updateAdStatus open a writable connection themselves and close it before returning.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AdStatusDao {
	
	SQLiteDatabase database;
	DatabaseHelper dbHelper;
	
	Context context;
	
	public AdStatusDao(Context context)
	{
		this.context= context;
	}
	
	public AdStatusDao openReadable()  {
		dbHelper = new DatabaseHelper(context,"samplephotolker.db",null,1);
		database =dbHelper.getReadableDatabase();
		return this;
	}
	
	public AdStatusDao openWritable()  {
		dbHelper = new DatabaseHelper(context,"samplephotolker.db",null,1);
		database =dbHelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Needs a prior open. Rows are matched on r_on_off itself, so the result is either the
	 * argument echoed back or "NOT EXIST" when no row holds that value.
	 */
	public String getAdStatus(String onOff )
	{
		String answer = null;
		String selectQuery = " r_on_off=?";
		Cursor cursor = database.query("Remove_Ad", null, selectQuery,
				new String[] { onOff },

				null, null, null);

		if (cursor.getCount() < 1) // Status  Not Exist
		{
			cursor.close();
			answer = "NOT EXIST";
			
			
		}
		else{
			cursor.moveToFirst();
			answer = cursor.getString(cursor.getColumnIndex("r_on_off"));
			cursor.close();
		}
	
		return answer;
		
	}
	
	
	public long insertAdStatus (String status)
	{
		
		ContentValues cv = new ContentValues();

		cv.put("r_on_off", status);
		openWritable();
		long rowId =database.insert("Remove_Ad" , null, cv);
		close();
		return rowId;
		
	}
    
	/**
	 * Returns the number of rows changed, which is 0 when no r_id equals id.
	 */
	public long updateAdStatus(int id, String onOff) {

		ContentValues cv = new ContentValues();
		cv.put("r_on_off", onOff);
		openWritable();
		long result = database.update("Remove_Ad", cv, "r_id"
				+ "=" + id, null);
		close();

		return result;

	}
	
	public void close()
	{
		database.close();
	}
	
	

}
