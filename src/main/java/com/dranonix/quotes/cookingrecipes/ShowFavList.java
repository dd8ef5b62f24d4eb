/*
 * Lists the user's favourite recipes by name, opens one in ShowFavFood on tap, and deletes one
 * from a long-press menu. onResume calls UpdateData, which resolves DataManager's saved (category,
 * food) pairs against XMLHandler's recipes, so the list is rebuilt each time the screen returns,
 * including after a delete in ShowFavFood. Row position, favFoodList index and favFoodPosList
 * index all refer to the same favourite.
 */
package com.dranonix.quotes.cookingrecipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextMenu;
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

public class ShowFavList extends Activity implements AdapterView.OnItemClickListener {
	private XMLHandler xmlHandler;
	private DataManager dataManager;
	/**
	 * Filled in place by UpdateData; the adapter wraps this same list object, so refills show
	 * without building a new adapter.
	 */
	private List<MenuFood> favFoodList = new Vector<MenuFood>(0);
	private List<FoodPosition> favFoodPosList = new Vector<FoodPosition>(0);
	private FoodListAdapter adapter;
	private ListView foodListView;

	private int categoryPos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.favlist);

		Initialize();
	}

	/**
	 * Clears and refills the rows from DataManager, then sets the adapter again so the ListView
	 * redraws.
	 */
	private void UpdateData() {
		favFoodList.clear();
		favFoodPosList.clear();
		favFoodPosList = dataManager.getFavPosList();

		int len = favFoodPosList.size();
		for (int i = 0; i < len; i++) {
			int categoryPos = favFoodPosList.get(i).getCategoryPos();
			int foodPos = favFoodPosList.get(i).getFoodPos();
			MenuFood food = xmlHandler.getFeedList().get(categoryPos)
					.getFood(foodPos);
			favFoodList.add(food);
		}

		foodListView.setAdapter(adapter);
	}

	private void Initialize() {
		xmlHandler = XMLHandler.getInstance(this);
		dataManager = DataManager.getInstance(this);

		categoryPos = 0;

		foodListView = (ListView) findViewById(R.id.food_list);
		foodListView.setCacheColorHint(Color.TRANSPARENT);
		// The adapter starts empty; rows appear once onResume runs UpdateData.
		adapter = new FoodListAdapter(this, favFoodList);
		foodListView.setOnItemClickListener(this);
		foodListView.setSelection(0);
		registerForContextMenu(foodListView);

	}

	class FoodListAdapter extends ArrayAdapter<MenuFood> {

		private LayoutInflater mInflater;

		public FoodListAdapter(Context context, List<MenuFood> foodList) {
			// Resource id 0 is passed because getView inflates R.layout.item itself.
			super(context, 0, foodList);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			MenuFood currentFood = this.getItem(position);

			// Reuses a recycled row when one is given and inflates only when none is available.
			if (convertView == null) {
				v = mInflater.inflate(R.layout.item, null);
			} else {
				v = convertView;
			}

			// Set category's name
			TextView categoryNameView = (TextView) v
					.findViewById(R.id.category_name);
			categoryNameView.setText(currentFood.getFoodName());

			return v;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		startShowFavFood(position);
	}

	private void startShowFavFood(int pos) {
		Intent intent = new Intent(ShowFavList.this, ShowFavFood.class);
		Bundle b = new Bundle();
		// ShowFavFood parses this position back and uses it as an index into the favourites it
		// loads from DataManager; categoryPos here is always 0.
		b.putString("food_pos", String.valueOf(pos));
		b.putString("category_pos", String.valueOf(categoryPos));
		intent.putExtras(b);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		menu.add(0, 0, 0, "About");
		menu.findItem(0).setIcon(R.drawable.menu_about);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		int itemid = item.getItemId();

		switch (itemid) {
		case 0:
			Intent i = new Intent(this, About.class);
			startActivity(i);
			result = true;
			break;

		default:
			break;
		}

		return result;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 0, 0, "Delete");
	}

	/**
	 * onContextItemSelected is called when any item in the context menu is
	 * selected. The position of the long-pressed row is the one to delete.
	 * 
	 * @param item
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean result = false;

		// The menu info carries the position of the long-pressed row.
		int pos = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;

		switch (item.getItemId()) {
		case 0: // delete item
			// Delete the item at position pos.
			favFoodList.remove(pos);
			// The pair is read before favFoodPosList.remove below, so the deleted record matches
			// the removed row.
			int cate = favFoodPosList.get(pos).getCategoryPos();
			int food = favFoodPosList.get(pos).getFoodPos();
			dataManager.delRecord(cate, food);
			// The pair goes too, so the rows and favFoodPosList stay in step, and the list redraws.
			favFoodPosList.remove(pos);
			adapter.notifyDataSetChanged();

			result = true;
			break;
		}

		return result;
	}

	protected void onResume() {
		// Reloads on every resume, so changes made in ShowFavFood show up here.
		UpdateData();
		super.onResume();
	}

}
