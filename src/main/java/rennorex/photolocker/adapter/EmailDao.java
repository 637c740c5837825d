/*
 * Stores and reads email addresses in the emailaddress column of Secure_TABLE in the
 * itianzphotolker.db database. Each write method opens a new writable connection, runs one update
 * or insert, and closes it before returning. The query methods open a connection and hand back a
 * Cursor without closing it, so the connection stays open while the caller reads rows.
 */
package rennorex.photolocker.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennorex.photolocker.database.DatabaseHelper;

public class EmailDao {
	Context context;
	DatabaseHelper dbHelper;
	SQLiteDatabase database;

	public EmailDao(Context context) {
		this.context = context;
	}

	

	/**
	 * Returns the number of rows updated, so 0 means no row has that _id.
	 */
	public long updateEmail(int _id, String email) {
		ContentValues content = new ContentValues();
		content.put("emailaddress", email);
		openWritable();
		long result = database.update("Secure_TABLE", content,
				"_id=" + _id, null);
		close();
		return result;
	}

	public long insertEmail(String email) {
		ContentValues content = new ContentValues();
		content.put("emailaddress", email);
		openWritable();
		// SQLite insert returns the new row id, or -1 if the insert fails.
		long rowId = database.insert("Secure_TABLE", null, content);
		close();

		return rowId;
	}

	public Cursor queryEmail(int _id) {
		String[] result_columns = new String[] { "_id",
				"emailaddress" };
		openWritable();
		Cursor result = database.query("Secure_TABLE", result_columns,
				"_id=" + _id, null, null, null, null);
		return result;

	}

	public EmailDao openReadable() {
		dbHelper = new DatabaseHelper(context, "itianzphotolker.db", null,
				1);
		database = dbHelper.getReadableDatabase();
		return this;

	}

	public EmailDao openWritable() {
		dbHelper = new DatabaseHelper(context, "itianzphotolker.db", null,
				1);
		database = dbHelper.getWritableDatabase();
		return this;

	}

	public void close() {
		database.close();

	}


	public Cursor queryAll() {
		Cursor cursor=null;
		try{
			openReadable();
			cursor=dbHelper.getReadableDatabase().rawQuery("SELECT * FROM Secure_TABLE", null);
		}catch(Exception e){

		}
		return cursor;

	}


}
