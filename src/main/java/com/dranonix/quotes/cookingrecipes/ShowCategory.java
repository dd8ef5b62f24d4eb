/*
 * Lists every recipe category from the XMLHandler feed list and opens the food list for a tapped
 * row, passing the row position as the category_pos string extra. The options menu offers
 * Favorites with id 0 and About with id 1. onOptionsItemSelected maps those ids to their
 * activities and returns false for any other id. CategoryAdapter reuses recycled row views and
 * sets only the category name text.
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

public class ShowCategory extends Activity implements
		AdapterView.OnItemClickListener {
	private XMLHandler xmlHandler;
	private List<MenuFeed> feedList;
	private ListView categoryListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.category);

		Initialize();

	}

	/**
	 * Loads the category feeds and fills the category list.
	 */
	private void Initialize() {
		xmlHandler = XMLHandler.getInstance(this);
		// The adapter wraps this list directly, so a tapped row's position is its index in the
		// feed list.
		feedList = xmlHandler.getFeedList();
		categoryListView = (ListView) findViewById(R.id.category_list);
		// A transparent cache color hint keeps the list from painting a solid color behind rows
		// while scrolling.
		categoryListView.setCacheColorHint(Color.TRANSPARENT);
		CategoryAdapter adapter = new CategoryAdapter(this, feedList);
		categoryListView.setAdapter(adapter);
		categoryListView.setOnItemClickListener(this);
		categoryListView.setSelection(0);

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		startFoodlist(position);
	}

	private void startFoodlist(int pos) {

		Intent intent = new Intent(this, ShowFoodList.class);
		Bundle b = new Bundle();
		// The position is sent as text, so tapping the third row puts "2" under category_pos.
		b.putString("category_pos", String.valueOf(pos));
		intent.putExtras(b);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Ids 0 and 1 are the cases matched in onOptionsItemSelected, and the getItem(0) and
		// getItem(1) calls below rely on this add order.
		menu.add(0, 0, 0, "Favorites");
		menu.add(0, 1, 1, "About");
		menu.getItem(0).setIcon(R.drawable.menu_fav);
		menu.getItem(1).setIcon(R.drawable.menu_about);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// 得到当前选中的MenuItem的ID
		boolean res = false;
		int itemid = item.getItemId();
		switch (itemid) {
		case 0:
			Intent intent = new Intent(this, ShowFavList.class);
			startActivity(intent);
			res = true;
			break;

		case 1:
			Intent i = new Intent(this, About.class);
			startActivity(i);
			res = true;
			break;
		}

		return res;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	class CategoryAdapter extends ArrayAdapter<MenuFeed> {
		private LayoutInflater mInflater;

		public CategoryAdapter(Context context, List<MenuFeed> feedList) {
			// The resource id 0 is never used, because getView is overridden and inflates
			// R.layout.item itself.
			super(context, 0, feedList);
			mInflater = LayoutInflater.from(context);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final MenuFeed currentFeed = getItem(position);
			if (convertView == null) {
				// A row is inflated only when no recycled view is offered; a recycled row just has
				// its text replaced.
				convertView = mInflater.inflate(R.layout.item, null);
			}
			TextView categoryNameView = (TextView) convertView
					.findViewById(R.id.category_name);

			categoryNameView.setText(currentFeed.getCategory());

			return convertView;
		}
	}
}
