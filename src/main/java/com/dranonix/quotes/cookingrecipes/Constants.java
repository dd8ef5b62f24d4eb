/*
 * Names the single favorites table and its two integer position columns, beside the inherited _ID
 * key.
 */
package com.dranonix.quotes.cookingrecipes;

import android.provider.BaseColumns;

public interface Constants extends BaseColumns {
	public static final String TABLE_NAME = "myf";
	public static final String CATEPOS = "category_pos";
	public static final String FOODPOS = "food_pos";
}
