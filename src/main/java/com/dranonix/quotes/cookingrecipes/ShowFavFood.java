/*
 * Shows one saved favourite recipe at a time and lets the user swipe between favourites, switch
 * the text between ingredients, directions and nutrition, delete the favourite or send it by SMS.
 * Initialize rebuilds the favourite list by resolving each (category, food) pair from DataManager
 * against XMLHandler's recipes, and picks the start index from the "food_pos" extra. Display uses
 * two alternating ViewFlipper panes: CurrentFlip tracks which one is visible, shiftRight and
 * shiftLeft fill the hidden one, flip to it and toggle CurrentFlip, and the other writers target
 * the visible pane.
 */
package com.dranonix.quotes.cookingrecipes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.List;
import java.util.Vector;

public class ShowFavFood extends Activity {

	private Button btnDirections;
	private Button btnNutrition;
	private Button btnIngredient;
	private Button btnAdd;

	private View bgLayoutView;
	private CurrentFlip currentFlip;

	private XMLHandler xmlHandler;
	private DataManager dataManager;
	/**
	 * Recipes in favourite order, rebuilt in Initialize so index i matches entry i of
	 * favFoodPosList, which the delete menu item relies on.
	 */
	private List<MenuFood> foodList = new Vector<MenuFood>(0);
	private List<FoodPosition> favFoodPosList;
	private MenuFood food;
	/**
	 * Index of the shown recipe in foodList; it starts from the "food_pos" extra and moves by one
	 * per swipe, kept within 0..size-1 by shiftLeft and shiftRight.
	 */
	private int foodPos;

	private ViewFlipper viewFlipper;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * Fling limits in pixels and pixels per second, checked in MyGestureDetector.onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 80;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	// animation
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showfood);

		// Initialize must run first, since it sets food and the pane views used just below.
		Initialize();

		// Starts on the ingredients view: each entry becomes a bullet line, e.g. ["2 eggs", "1 cup
		// milk"] gives "• 2 eggs\n• 1 cup milk\n" followed by six newlines.
		List<String> list = food.getIngreList();
		String details = "";
		for (int i = 0; i < list.size(); i++) {
			details += "\u2022 " + list.get(i) + "\n";
		}
		details += "\n\n\n\n\n\n";
		currentFlip.getCurrentDetails().setText(details);

		bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);

	}

	private void Initialize() {
		xmlHandler = XMLHandler.getInstance(this);
		dataManager = DataManager.getInstance(this);

		bgLayoutView = findViewById(R.id.mainlayout);

		btnIngredient = (Button) findViewById(R.id.btnIngredient);
		btnDirections = (Button) findViewById(R.id.btnDirections);
		btnNutrition = (Button) findViewById(R.id.btnNutrition);
		btnAdd = (Button) findViewById(R.id.btnAdd);

		viewFlipper = (ViewFlipper) findViewById(R.id.flipper);
		currentFlip = new CurrentFlip();
		// init must run before any CurrentFlip getter, which otherwise returns pane views that are
		// still null.
		currentFlip.init();

		btnIngredient.setOnClickListener(clickListener);
		btnDirections.setOnClickListener(clickListener);
		btnNutrition.setOnClickListener(clickListener);
		btnAdd.setOnClickListener(clickListener);
		// btnAdd gets the shared listener but stays hidden, and the listener has no case for its
		// id.
		btnAdd.setVisibility(View.INVISIBLE);

		slideLeftIn = AnimationUtils
				.loadAnimation(ShowFavFood.this, R.anim.slide_left_in);
		slideLeftOut = AnimationUtils.loadAnimation(ShowFavFood.this,
				R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(ShowFavFood.this,
				R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(ShowFavFood.this,
				R.anim.slide_right_out);

		// Flings on the activity reach this detector through onTouchEvent, and flings on the two
		// scroll views reach it through gestureListener.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		// Swipes over the recipe text reach the gesture detector too.
		findViewById(R.id.scroll_view_1).setOnTouchListener(gestureListener);
		findViewById(R.id.scroll_view_2).setOnTouchListener(gestureListener);

		foodPos = 0;
		// Without extras the first favourite is shown; with them, "food_pos" must hold a decimal
		// index, as ShowFavList.startShowFavFood writes it, or parseInt throws.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			String strFoodPos = bundle.getString("food_pos");
			foodPos = Integer.parseInt(strFoodPos);
		}

		foodList.clear();
		favFoodPosList = dataManager.getFavPosList();
		// Resolves each saved (category, food) pair to its recipe; the local foodPos inside this
		// loop shadows the field, so the field still holds the start index at the get below.
		for (int i = 0; i < favFoodPosList.size(); i++) {
			int categoryPos = favFoodPosList.get(i).getCategoryPos();
			int foodPos = favFoodPosList.get(i).getFoodPos();
			MenuFood food = xmlHandler.getFeedList().get(categoryPos)
					.getFood(foodPos);
			foodList.add(food);
		}

		// The start index must be below foodList.size(), else get throws; only the visible pane is
		// filled here, the hidden one waits for the first swipe.
		this.food = foodList.get(foodPos);
		String picName = this.food.getPic();
		// Pictures are looked up by drawable name at run time; a name with no matching drawable
		// yields 0.
		int picId = getResources().getIdentifier(picName, "drawable",
				getPackageName());
		currentFlip.getCurrentPic().setBackgroundResource(picId);
		currentFlip.getCurrentName().setText(this.food.getFoodName());
		currentFlip.getCurrentRating().setNumStars(5);
		currentFlip.getCurrentRating().setRating(
				Float.valueOf(this.food.getRating()));
	}

	/**
	 * Each tab button swaps the background and rewrites only the visible pane's details from the
	 * current recipe, in the same bullet format as onCreate; name, picture and rating stay as they
	 * are.
	 */
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			String details;
			switch (v.getId()) {
			case R.id.btnIngredient:
				bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);
				List<String> ingreList = food.getIngreList();
				details = "";
				for (int i = 0; i < ingreList.size(); i++) {
					details += "\u2022 " + ingreList.get(i) + "\n";
				}
				details += "\n\n\n\n\n\n";
				currentFlip.getCurrentDetails().setText(details);

				break;

			case R.id.btnDirections:
				bgLayoutView.setBackgroundResource(R.drawable.direction_bg);
				List<String> stepsList = food.getStepsList();
				details = "";
				for (int i = 0; i < stepsList.size(); i++) {
					details += "\u2022 " + stepsList.get(i) + "\n";
				}
				details += "\n\n\n\n\n\n";
				currentFlip.getCurrentDetails().setText(details);
				break;

			case R.id.btnNutrition:
				bgLayoutView.setBackgroundResource(R.drawable.nutrition_bg);
				List<String> nutriList = food.getNutriList();
				details = "";
				for (int i = 0; i < nutriList.size(); i++) {
					details += "\u2022 " + nutriList.get(i) + "\n";
				}
				details += "\n\n\n\n\n\n";
				currentFlip.getCurrentDetails().setText(details);

				break;
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Ids 0, 1 and 2 are what onOptionsItemSelected switches on, and the getItem indexes
		// follow the order of adding.
		menu.add(0, 0, 0, "Delete");
		menu.add(0, 1, 1, "Share via SMS");
		menu.add(0, 2, 2, "About");
		menu.getItem(0).setIcon(R.drawable.menu_del);
		menu.getItem(1).setIcon(R.drawable.menu_share);
		menu.getItem(2).setIcon(R.drawable.menu_about);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		int itemid = item.getItemId();

		switch (itemid) {
		case 0:
			// Removes the index from foodList, then reads the matching pair at the same index from
			// favFoodPosList to delete the stored record; finish returns to ShowFavList, whose
			// onResume reloads from DataManager.
			foodList.remove(foodPos);
			int cate = favFoodPosList.get(foodPos).getCategoryPos();
			int food = favFoodPosList.get(foodPos).getFoodPos();
			dataManager.delRecord(cate, food);

			Toast.makeText(getApplicationContext(), "Deleted",
					Toast.LENGTH_SHORT).show();
			finish();

			result = true;
			break;

		case 1:
			// Sends what the visible pane shows, so the body carries the ingredients, directions
			// or nutrition text, whichever tab was chosen last.
			sendMessage(currentFlip.getCurrentName(),
					currentFlip.getCurrentDetails());
			result = true;
			break;

		case 2:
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
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the two scroll views go to the same detector.
		return gestureDetector.onTouchEvent(event);
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			try {
				// A fling that drifts more than 250 px vertically counts as no swipe. Example:
				// start x=300, end x=150 is a 150 px leftward move, over 80, so with speed over
				// 200 it advances to the next favourite.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// shiftRight returns false at the last favourite, which turns into this toast
					// instead of a flip.
					if (shiftRight() == false) {
						Toast.makeText(getApplicationContext(),
								"     Already last.\nCannot move anymore!", Toast.LENGTH_SHORT)
								.show();
					}
				}
				// left to right swipe
				else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (shiftLeft() == false) {
						Toast.makeText(getApplicationContext(),
								"     Already first.\nCannot move anymore!", Toast.LENGTH_SHORT)
								.show();
					}
				}
			} catch (Exception e) {
				// nothing
			}
			// The fling is never reported as consumed, and any exception while handling it is
			// caught above, so touch handling carries on.
			return false;
		}

	}

	/**
	 * Moves to the next favourite: the hidden pane is loaded first, then the flipper shows it,
	 * then CurrentFlip toggles so the loaded pane becomes current; changing that order would make
	 * the getters point at the wrong pane.
	 */
	public boolean shiftRight() {
		String details;
		String picName;
		int picId;
		// Animations are set even at the end of the list, when no flip follows.
		viewFlipper.setInAnimation(slideLeftIn);
		viewFlipper.setOutAnimation(slideLeftOut);

		// Example: with 3 favourites, only indexes 0 and 1 can advance; at index 2 it returns
		// false.
		if (foodPos < foodList.size() - 1) {
			foodPos++;

			food = foodList.get(foodPos);
			picName = food.getPic();
			picId = getApplicationContext().getResources().getIdentifier(
					picName, "drawable",
					getApplicationContext().getPackageName());
			currentFlip.getCachePic().setBackgroundResource(picId);

			List<String> list = food.getIngreList();
			details = "";
			for (int i = 0; i < list.size(); i++) {
				details += "\u2022 " + list.get(i) + "\n";
			}
			details += "\n\n\n\n\n\n";
			currentFlip.getCacheDetails().setText(details);
			currentFlip.getCacheName().setText(food.getFoodName());
			currentFlip.getCacheRating().setRating(Float.valueOf(food.getRating()));
			// The new pane shows the ingredients, so the background goes back to theirs.
			bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);

			viewFlipper.showNext();
			currentFlip.changeCurrentFlip();

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Mirror of shiftRight, going back one favourite with the right-slide animations and
	 * showPrevious; at index 0 it returns false.
	 */
	public boolean shiftLeft() {
		String picName;
		String details;
		int picId;

		viewFlipper.setInAnimation(slideRightIn);
		viewFlipper.setOutAnimation(slideRightOut);

		if (foodPos > 0) {
			foodPos--;

			food = foodList.get(foodPos);
			picName = food.getPic();
			picId = getApplicationContext().getResources().getIdentifier(
					picName, "drawable",
					getApplicationContext().getPackageName());
			currentFlip.getCachePic().setBackgroundResource(picId);

			List<String> list = food.getIngreList();
			details = "";
			for (int i = 0; i < list.size(); i++) {
				details += "\u2022 " + list.get(i) + "\n";
			}
			details += "\n\n\n\n\n\n";
			currentFlip.getCacheDetails().setText(details);
			currentFlip.getCacheName().setText(food.getFoodName());
			currentFlip.getCacheRating().setRating(Float.valueOf(food.getRating()));
			// The new pane shows the ingredients, so the background goes back to theirs.
			bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);

			viewFlipper.showPrevious();
			currentFlip.changeCurrentFlip();

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Maps the flipper's two panes to current (visible) and cache (hidden); current is 1 or 2,
	 * each current getter returns that pane's view and each cache getter returns the other pane's.
	 */
	class CurrentFlip {
		private TextView viewPic1;
		private TextView viewPic2;
		private TextView viewName1;
		private TextView viewName2;
		private TextView viewDetails1;
		private TextView viewDetails2;
		private RatingBar rbRating1;
		private RatingBar rbRating2;
		private int current = 1;

		public CurrentFlip() {
			this.current = 1;
		}

		public void init() {
			viewPic1 = (TextView) findViewById(R.id.image1);
			viewPic2 = (TextView) findViewById(R.id.image2);
			viewName1 = (TextView) findViewById(R.id.foodname1);
			viewName2 = (TextView) findViewById(R.id.foodname2);
			viewDetails1 = (TextView) findViewById(R.id.textDetails1);
			viewDetails2 = (TextView) findViewById(R.id.textDetails2);
			rbRating1 = (RatingBar) findViewById(R.id.rating1);
			rbRating2 = (RatingBar) findViewById(R.id.rating2);
		}

		/**
		 * Call once after each showNext or showPrevious, so current keeps naming the pane on
		 * screen.
		 */
		public void changeCurrentFlip() {
			if (1 == current) {
				current = 2;
			} else if (2 == current) {
				current = 1;
			}
		}

		private int getCurrentFlip() {
			return current;
		}

		public TextView getCurrentPic() {
			if (1 == this.getCurrentFlip()) {
				return viewPic1;
			} else if (2 == this.getCurrentFlip()) {
				return viewPic2;
			} else {
				return null;
			}
		}

		public TextView getCachePic() {
			if (1 == this.getCurrentFlip()) {
				return viewPic2;
			} else if (2 == this.getCurrentFlip()) {
				return viewPic1;
			} else {
				return null;
			}
		}

		public RatingBar getCurrentRating() {
			if (1 == this.getCurrentFlip()) {
				return rbRating1;
			} else if (2 == this.getCurrentFlip()) {
				return rbRating2;
			} else {
				return null;
			}
		}

		public RatingBar getCacheRating() {
			if (1 == this.getCurrentFlip()) {
				return rbRating2;
			} else if (2 == this.getCurrentFlip()) {
				return rbRating1;
			} else {
				return null;
			}
		}

		public TextView getCurrentName() {
			if (1 == this.getCurrentFlip()) {
				return viewName1;
			} else if (2 == this.getCurrentFlip()) {
				return viewName2;
			} else {
				return null;
			}
		}

		public TextView getCacheName() {
			if (1 == this.getCurrentFlip()) {
				return viewName2;
			} else if (2 == this.getCurrentFlip()) {
				return viewName1;
			} else {
				return null;
			}
		}

		public TextView getCurrentDetails() {
			if (1 == this.getCurrentFlip()) {
				return viewDetails1;
			} else if (2 == this.getCurrentFlip()) {
				return viewDetails2;
			} else {
				return null;
			}
		}

		public TextView getCacheDetails() {
			if (1 == this.getCurrentFlip()) {
				return viewDetails2;
			} else if (2 == this.getCurrentFlip()) {
				return viewDetails1;
			} else {
				return null;
			}
		}
	}

	/**
	 * Opens an SMS compose screen with no recipient set; the body is the first view's text, a
	 * newline, then the second view's text.
	 */
	public void sendMessage(TextView mTextView1, TextView mTextView2) {
		Uri mUri = Uri.parse("smsto:");
		Intent mIntent = new Intent(Intent.ACTION_SENDTO, mUri);

		mIntent.putExtra("sms_body", mTextView1.getText().toString() + "\n"
				+ mTextView2.getText().toString());

		startActivity(mIntent);
	}

	protected void onResume() {
		super.onResume();
	}

}
