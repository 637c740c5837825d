/*
 * Stores three recovery questions and their answers in the recovery_question table of
 * samplephotolker.db. insertRecovery and updateRecovery each open a writable connection and close
 * it before returning. getRecovery opens one and leaves it open for the cursor it hands back.
 * getRecoveryQuestion runs on whatever connection the last open call left.
 */
package rennorex.photolocker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RecoveryDao {

	Context context;

	DatabaseHelper dbHelper;
	SQLiteDatabase database;

	public RecoveryDao(Context context) {
		this.context = context;
	}

	public RecoveryDao openWritable()  {

		dbHelper = new DatabaseHelper(context,"samplephotolker.db",null,1);
		database =dbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		database.close();
	}
	
	public long insertRecovery(String quesone, String ansone, String questwo, String anstwo, String questhree, String ansthree) {
		ContentValues cv = new ContentValues();

		cv.put("recoveryquesone", quesone);
		cv.put("recoveryansone", ansone);
		cv.put("recoveryquestwo", questwo);
		cv.put("recoveryanstwo", anstwo);
		cv.put("recoveryquesthree", questhree);
		cv.put("recoveryansthree", ansthree);
		openWritable();
		long rowId = database.insert("recovery_question", null, cv);
		close();
		return rowId;

	}
	
	/**
	 * Overwrites all six question and answer columns of the row whose recoveryid equals id. It
	 * returns the count of rows changed, which is 0 when none matches.
	 */
	public long updateRecovery(int id, String quesone, String ansone, String questwo, String anstwo, String questhree, String ansthree) {

		ContentValues cv = new ContentValues();
		cv.put("recoveryquesone", quesone);
		cv.put("recoveryansone", ansone);
		cv.put("recoveryquestwo", questwo);
		cv.put("recoveryanstwo", anstwo);
		cv.put("recoveryquesthree", questhree);
		cv.put("recoveryansthree", ansthree);
		openWritable();
		long result = database.update("recovery_question", cv, "recoveryid"
				+ "=" + id , null);
		close();
		return result;

	}
	
	/**
	 * The connection is left open because the returned cursor reads through it, so close should
	 * only follow once the cursor is done.
	 */
	public Cursor getRecovery(int rcvid)   {

		String[] columns =  {"recoveryid","recoveryquesone","recoveryansone","recoveryquestwo","recoveryanstwo","recoveryquesthree","recoveryansthree"};
		openWritable();
		Cursor cursor = database.query("recovery_question", columns, "recoveryid"
				+ "=" + rcvid , null,null,  null, null);
		
		return cursor;

	}
	
	public RecoveryDao openReadable()  {
		dbHelper = new DatabaseHelper(context,"samplephotolker.db",null,1);
		database =dbHelper.getReadableDatabase();
		return this;
	}
	
	/**
	 * Needs a prior open. Returns the matched first question, which equals the argument, or "NOT
	 * EXIST" when no row stores it.
	 */
	public String getRecoveryQuestion(String quesOne )
	{
		String answer = null;
		String selectQuery = " recoveryquesone=?";
		Cursor cursor = database.query("recovery_question", null, selectQuery,
				new String[] { quesOne },

				null, null, null);

		if (cursor.getCount() < 1) // Question not exist
		{
			cursor.close();
			answer = "NOT EXIST";
			
			
		}
		else{
			cursor.moveToFirst();
			answer = cursor.getString(cursor.getColumnIndex("recoveryquesone"));
			cursor.close();
		}
	
		return answer;
		
	}


}
