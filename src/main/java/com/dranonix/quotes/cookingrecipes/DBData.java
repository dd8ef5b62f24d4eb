/*
 * Creates and versions the SQLite file that stores favorites. onCreate builds the table with an
 * autoincrementing _ID and two integer position columns. Any version change drops the table and
 * rebuilds it, so stored rows are lost on upgrade.
 */
package com.dranonix.quotes.cookingrecipes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBData extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "myf.db";
	private static final int DATABASE_VERSION = 1;

	public DBData(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Constants.TABLE_NAME + " ("
				+ Constants._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Constants.CATEPOS + " INTEGER, " + Constants.FOODPOS
				+ " INTEGER);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping first lets onCreate run without a table-already-exists error.
		db.execSQL("DROP TABLE IF EXISTS " + Constants.TABLE_NAME);
		onCreate(db);
	}
}
