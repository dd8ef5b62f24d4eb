/*
 * Lists the recipe names of one category and opens ShowFood for the tapped entry. Initialize reads
 * the category index from the intent and builds an adapter over foodList; onResume then copies
 * that category's recipes from the XMLHandler singleton into foodList and reattaches the adapter,
 * so the list is refilled each time the screen returns to the front. The tapped position and the
 * category go to ShowFood as decimal strings.
 */
package com.dranonix.quotes.cookingrecipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Vector;

public class ShowFoodList extends Activity implements
		AdapterView.OnItemClickListener {

	private XMLHandler xmlHandler;

	private int categoryPos;

	private ListView foodListView;
	/**
	 * The adapter wraps this same list object, so UpdateData must refill it in place rather than
	 * assign a new list.
	 */
	private List<MenuFood> foodList = new Vector<MenuFood>(0);
	private FoodListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.foodlist);
		
		Initialize();
	}
	
	/**
	 * Copies the recipes one by one into the list the adapter holds, then setAdapter makes the
	 * ListView rebuild its rows from the new contents.
	 */
	private void UpdateData()
	{
		foodList.clear();
		
		int len = xmlHandler.getFeedList().get(categoryPos).getAllFood().size();
		
		for (int i = 0; i < len; i++) {
			foodList.add(xmlHandler.getFeedList().get(categoryPos).getAllFood()
					.get(i));
		}
		
		foodListView.setAdapter(adapter);
	}

	private void Initialize() {
		
		xmlHandler = XMLHandler.getInstance(ShowFoodList.this);
		
		categoryPos = 0;
		
		Bundle bundle = this.getIntent().getExtras();
		
		if (bundle != null) {
			String categoryPosStr = bundle.getString("category_pos");
			// Integer.parseInt throws NumberFormatException if the extra is missing or not a
			// number.
			categoryPos = Integer.parseInt(categoryPosStr);
		}
		
		foodListView = (ListView) findViewById(R.id.food_list);
		// A transparent cache color hint lets the layout background show through while the list
		// scrolls.
		foodListView.setCacheColorHint(Color.TRANSPARENT);

		// Created here but attached to the ListView only in UpdateData, which onResume runs.
		adapter = new FoodListAdapter(this, foodList);

		foodListView.setOnItemClickListener(this);
		foodListView.setSelection(0);
	}

	class FoodListAdapter extends ArrayAdapter<MenuFood> {

		private LayoutInflater mInflater;

		public FoodListAdapter(Context context, List<MenuFood> foodList) {
			// The resource id is 0 because getView inflates its own row layout instead of letting
			// ArrayAdapter do it.
			super(context, 0, foodList);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuFood currentFood = this.getItem(position);
			// Reuses a recycled row when there is one and inflates a new row only when convertView
			// is null.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item, null);
			}
			TextView categoryNameView = (TextView) convertView
					.findViewById(R.id.category_name);
			categoryNameView.setText(currentFood.getFoodName());
			
			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		startShowFood(position);			
	}

	private void startShowFood(int pos) {
		
		Intent intent = new Intent(ShowFoodList.this, ShowFood.class);
		
		Bundle b = new Bundle();
		// Both values are sent as strings because ShowFood reads them with getString and parses
		// them back.
		b.putString("food_pos", String.valueOf(pos));
		b.putString("category_pos", String.valueOf(categoryPos));

		intent.putExtras(b);

		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, 0, 0, "Favorites");
		menu.add(0, 1, 1, "About");

		menu.getItem(0).setIcon(R.drawable.menu_fav);
		menu.getItem(1).setIcon(R.drawable.menu_about);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int itemid = item.getItemId();

		switch (itemid) {
		case 0:
			Intent intent = new Intent(this, ShowFavList.class);
			startActivity(intent);
			break;

		case 1:
			Intent i = new Intent(this, About.class);
			startActivity(i);
			break;

		default:
			result = false;
			break;

		}
		return result;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	protected void onResume() {
		// Refilling on every resume lets the list pick up the current XMLHandler data after
		// returning from ShowFood or the menu screens.
		UpdateData();
		super.onResume();
	}
}
