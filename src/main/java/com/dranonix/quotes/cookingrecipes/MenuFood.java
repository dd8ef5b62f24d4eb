/*
 * Holds one recipe: a name, a picture name, rating text that defaults to "3", and three ordered
 * lists of nutrition lines, ingredients and steps. Each add method appends to its list and returns
 * the new count. The count fields are kept apart from the lists, so the count setters can make a
 * count differ from its list's size.
 */
package com.dranonix.quotes.cookingrecipes;

import java.util.List;
import java.util.Vector;

public class MenuFood {
	private String _foodName = "";
	private String _pic = "";
	private String _rating="3";
	/**
	 * Raised together with _nutriList by addNutri; setNutriCount changes only this value, and the
	 * other two counts follow the same pattern.
	 */
	private int nutriCount = 0;
	private int ingreCount = 0;
	private int stepsCount = 0;

	private List<String> _nutriList = new Vector<String>(0);
	private List<String> _ingreList = new Vector<String>(0);
	private List<String> _stepsList = new Vector<String>(0);

	/**
	 * Package-private, so only classes in this package create recipes, filling them through the
	 * setters and add methods.
	 */
	MenuFood() {
		
	}


	public String getFoodName() {
		return _foodName;
	}

	public void setFoodName(String name) {
		_foodName = name;
	}

	public String getPic() {
		return _pic;
	}

	public void setPic(String pic) {
		_pic = pic;
	}

	public List<String> getNutriList() {
		return _nutriList;
	}

	public int addNutri(String string) {
		_nutriList.add(string);
		nutriCount++;
		return nutriCount;
	}

	public List<String> getIngreList() {
		return _ingreList;
	}

	public int addIngre(String string) {
		_ingreList.add(string);
		ingreCount++;
		return ingreCount;
	}

	public List<String> getStepsList() {
		return _stepsList;
	}

	public int addStep(String string) {
		_stepsList.add(string);
		stepsCount++;
		return stepsCount;
	}

	public int getNutriCount() {
		return nutriCount;
	}

	public void setNutriCount(int nutriCount) {
		this.nutriCount = nutriCount;
	}

	public int getIngreCount() {
		return ingreCount;
	}

	public void setIngreCount(int ingreCount) {
		this.ingreCount = ingreCount;
	}

	public int getStepsCount() {
		return stepsCount;
	}

	public void setStepsCount(int stepsCount) {
		this.stepsCount = stepsCount;
	}

	public String getRating() {
		return _rating;
	}


	public void setRating(String _rating) {
		this._rating = _rating;
	}

}
