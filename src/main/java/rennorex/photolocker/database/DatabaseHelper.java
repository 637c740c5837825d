/*
 * Defines the schema of the app's SQLite database for SQLiteOpenHelper. onCreate runs when the
 * database file does not exist yet and makes ten tables. onUpgrade runs when a caller passes a
 * version above the stored one; it drops those same ten tables and rebuilds them empty, so every
 * stored row is lost. Each table wrapper shown here opens "itianzphotolker.db" at version 1.
 */
package rennorex.photolocker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase)
    {
        sqlitedatabase.execSQL("create table USER_TABLE (_id integer primary key autoincrement, password text not null);");
        // FILE_TABLE and FILE_VIDEO_TABLE have identical folder columns. FolderTable works on
        // FILE_TABLE, and foldernumber holds the five-digit folder number.
        sqlitedatabase.execSQL("create table FILE_TABLE ( _id INTEGER PRIMARY KEY AUTOINCREMENT,foldername TEXT NOT NULL,folderpath TEXT NOT NULL,foldernumber TEXT NOT NULL,folderitems TEXT NOT NULL,crearedate TEXT NOT NULL )");
        sqlitedatabase.execSQL("create table FILE_VIDEO_TABLE ( _id INTEGER PRIMARY KEY AUTOINCREMENT,foldername TEXT NOT NULL,folderpath TEXT NOT NULL,foldernumber TEXT NOT NULL,folderitems TEXT NOT NULL,crearedate TEXT NOT NULL )");
        // filetable and videofiletable have identical file columns. Their key is named "id", not
        // "_id", and folderlink holds the number of the folder a file belongs to.
        sqlitedatabase.execSQL("create table filetable ( id INTEGER PRIMARY KEY AUTOINCREMENT,filename TEXT NOT NULL,fileoldpath TEXT NOT NULL,filepath TEXT NOT NULL,filesocurespath TEXT NOT NULL,filenumber TEXT NOT NULL,folderlink TEXT NOT NULL )");
        sqlitedatabase.execSQL("create table videofiletable ( id INTEGER PRIMARY KEY AUTOINCREMENT,filename TEXT NOT NULL,fileoldpath TEXT NOT NULL,filepath TEXT NOT NULL,filesocurespath TEXT NOT NULL,filenumber TEXT NOT NULL,folderlink TEXT NOT NULL )");
        sqlitedatabase.execSQL("create table Secure_TABLE (_id integer primary key autoincrement, emailaddress text not null);");
        sqlitedatabase.execSQL("create table recovery_question (recoveryid integer primary key autoincrement, recoveryquesone TEXT NOT NULL,recoveryansone TEXT NOT NULL,recoveryquestwo TEXT NOT NULL,recoveryanstwo TEXT NOT NULL,recoveryquesthree TEXT NOT NULL,recoveryansthree TEXT NOT NULL )");
        // Remove_Ad, Checked_Table and Move_Table each hold one text state column; CheckedTable
        // and MoveTable serve the last two.
        sqlitedatabase.execSQL("create table Remove_Ad (r_id integer primary key autoincrement, r_on_off text not null);");
        sqlitedatabase.execSQL("create table Checked_Table (c_id integer primary key autoincrement, c_on_off text not null);");
        sqlitedatabase.execSQL("create table Move_Table (m_id integer primary key autoincrement, m_on_off text not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int oldVersion, int newVersion)
    {
        // IF EXISTS lets each drop succeed even for a table that was never created, and the order
        // of the drops does not matter because no table declares a foreign key.
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS USER_TABLE");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS FILE_TABLE");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS filetable");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS Secure_TABLE");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS recovery_question");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS Remove_Ad");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS Checked_Table");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS Move_Table");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS videofiletable");
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS FILE_VIDEO_TABLE");
        // Rebuilding through onCreate keeps the upgraded schema identical to a fresh install.
        onCreate(sqlitedatabase);
    }
}
