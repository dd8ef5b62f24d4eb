/*
 * Holds one favorite as a pair of list positions: a category index and a food index inside that
 * category, as read back from the favorites table.
 */
package com.dranonix.quotes.cookingrecipes;

public class FoodPosition {
	private int categoryPos, foodPos;

	public FoodPosition(int categoryPos, int foodPos) {
		this.categoryPos = categoryPos;
		this.foodPos = foodPos;
	}

	public int getCategoryPos() {
		return categoryPos;
	}

	public void setCategoryPos(int categoryPos) {
		this.categoryPos = categoryPos;
	}

	public int getFoodPos() {
		return foodPos;
	}

	public void setFoodPos(int foodPos) {
		this.foodPos = foodPos;
	}

}
