/*
 * Keeps favorite recipes as (category position, food position) pairs in the SQLite table. A lazily
 * built shared instance owns one DBData helper. addRecord calls isRecordExist before inserting, so
 * pairs added this way stay unique. delRecord removes matching rows, and getFavPosList reads every
 * row into FoodPosition objects, highest category position first. getInstance must run before any
 * other method, since dbdata stays null until then.
 */
package com.dranonix.quotes.cookingrecipes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Vector;

public class DataManager {
	static private DataManager sInstance;
	static private Context sContext;
	static private DBData dbdata;
	private static String[] FROM = { Constants._ID, Constants.CATEPOS,
			Constants.FOODPOS };
	private static String ORDER_BY = Constants.CATEPOS + " DESC";
	public static final int TRUE_VALUE = 1;
	public static final int FALSE_VALUE = 0;

	/**
	 * Every call replaces sContext, but the helper is built only on the first call, so it keeps
	 * the first caller's context.
	 */
	static public DataManager getInstance(Context context) {
		sContext = context;
		if (sInstance == null) {
			sInstance = new DataManager();
			dbdata = new DBData(sContext);
		}
		return sInstance;

	}

	public void addRecord(int catePos, int foodPos) {
		SQLiteDatabase db = dbdata.getWritableDatabase();
		// Duplicates are filtered here rather than by a table constraint, so addRecord(2, 5)
		// called twice leaves one row; insertOrThrow throws if the insert itself fails.
		boolean isExist = isRecordExist(catePos, foodPos);
		if (!isExist) {
			ContentValues cv = new ContentValues();
			cv.put(Constants.CATEPOS, catePos);
			cv.put(Constants.FOODPOS, foodPos);
			db.insertOrThrow(Constants.TABLE_NAME, null, cv);

		}
	}

	public void delRecord(int catePos, int foodPos) {
		SQLiteDatabase db = dbdata.getWritableDatabase();
		// Both bound values must match, so only the exact pair is deleted; an absent pair changes
		// nothing.
		final String where = Constants.CATEPOS + " =?" + " AND "
				+ Constants.FOODPOS + " =?";
		final String[] whereValue = { Integer.toString(catePos),
				Integer.toString(foodPos) };
		db.delete(Constants.TABLE_NAME, where, whereValue);
	}

	private Cursor getDBData() {
		SQLiteDatabase db = dbdata.getReadableDatabase();
		Cursor cursor = db.query(Constants.TABLE_NAME, FROM, null, null, null,
				null, ORDER_BY);
		return cursor;
	}

	public List<FoodPosition> getFavPosList() {
		Cursor cursor = getDBData();
		List<FoodPosition> list = new Vector<FoodPosition>(0);
		int categoryPos;
		int foodPos;
		while (cursor.moveToNext()) {
			// Column indexes follow FROM: 0 is _ID, 1 the category position, 2 the food position.
			categoryPos = cursor.getInt(1);
			foodPos = cursor.getInt(2);
			list.add(new FoodPosition(categoryPos, foodPos));
		}
		cursor.close();
		return list;
	}

	public boolean isRecordExist(int catepos, int foodpos) {
		SQLiteDatabase db = dbdata.getReadableDatabase();
		boolean isExist = false;
		// Matches on both columns; moveToFirst returns true only when at least one row came back,
		// and the cursor is closed before returning.
		Cursor cursor = db.query(
				Constants.TABLE_NAME,
				FROM,
				"category_pos" + " = '" + catepos + "' and " + "food_pos"
						+ " = '" + foodpos + "'", null, null, null, null);
		if (cursor != null) {
			isExist = cursor.moveToFirst();
			cursor.close();
		}
		return isExist;
	}
}
