/*
 * Stores and reads the password column of USER_TABLE in the same itianzphotolker.db database used
 * for email addresses. Write methods open a new writable connection, run one statement, and close
 * it. queryPassword returns its Cursor with the connection still open for the caller to read.
 */
package rennorex.photolocker.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennorex.photolocker.database.DatabaseHelper;

public class UserDao {
	Context context;
	DatabaseHelper dbHelper;
	SQLiteDatabase database;

	public UserDao(Context context) {
		this.context = context;
	}



	/**
	 * Returns the count of rows changed; 0 means no row with that _id exists.
	 */
	public long updatePassword(int _id, String password) {
		ContentValues content = new ContentValues();
		content.put("password", password);
		openWritable();
		long result = database.update("USER_TABLE", content,
				"_id=" + _id, null);
		close();
		return result;
	}

	public long insertPassword(String password) {
		ContentValues content = new ContentValues();
		content.put("password", password);
		openWritable();
		// The returned row id is -1 when SQLite rejects the insert.
		long rowId = database.insert("USER_TABLE", null, content);
		close();

		return rowId;
	}

	public Cursor queryPassword(int _id) {
		String[] result_columns = new String[] { "_id", "password" };
		openWritable();
		Cursor result = database.query("USER_TABLE",
				result_columns, "_id="
						+ _id, null, null, null, null);
		return result;

	}

	public UserDao openReadable() {
		dbHelper = new DatabaseHelper(context, "itianzphotolker.db",  
				null, 1);
		database = dbHelper.getReadableDatabase();
		return this;

	}

	public UserDao openWritable() {
		dbHelper = new DatabaseHelper(context, "itianzphotolker.db", null,
				1);
		database = dbHelper.getWritableDatabase();
		return this;

	}

	public void close() {
		database.close();
		

	}
}
