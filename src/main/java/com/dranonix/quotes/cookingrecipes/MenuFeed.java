/*
 * Holds one recipe category: a name plus an ordered list of MenuFood entries. addFood appends and
 * returns the new count, which getFoodCount reports. getAllFood returns the stored list object
 * itself, so foodCount tracks only the adds made through addFood.
 */
package com.dranonix.quotes.cookingrecipes;

import java.util.List;
import java.util.Vector;

public class MenuFeed {
	private String _category = null;
	private int foodCount = 0;
	private List<MenuFood> _foodList = new Vector<MenuFood>(
			0);

	public  MenuFeed() {

	}

	public int addFood(MenuFood food) {
		_foodList.add(food);
		foodCount++;
		return foodCount;
	}

	public MenuFood getFood(int pos) {
		return _foodList.get(pos);
	}
	
	public List<MenuFood> getAllFood(){
		return _foodList;
	}

	public int getFoodCount() {
		return foodCount;
	}

	public String getCategory() {
		return _category;
	}

	public void setCategory(String category) {
		_category = category;
	}
}
