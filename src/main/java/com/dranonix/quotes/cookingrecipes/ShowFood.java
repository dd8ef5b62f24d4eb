/*
 * Shows one recipe from a category as a swipeable page with a picture, name, rating and a bulleted
 * text area that switches between ingredients, directions and nutrition. Initialize reads the
 * category and recipe positions from the launching intent, takes that category's recipe list from
 * the XMLHandler singleton and fills the visible page; onCreate then writes the ingredient text
 * and the page counter. A horizontal fling calls shiftRight or shiftLeft, which fill the hidden
 * page of the two-page ViewFlipper, flip to it and swap CurrentFlip's roles, so foodPos, food and
 * currentFlip always change together. The add button stores the current positions through
 * DataManager, and the menu can send the visible name and text as an SMS.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.List;
import java.util.Vector;

public class ShowFood extends Activity {

	private XMLHandler xmlHandler;
	private DataManager dbManager;

	/**
	 * Starts as an empty Vector, but Initialize replaces it with the list XMLHandler returns for
	 * the category, and foodPos indexes into that list.
	 */
	private List<MenuFood> foodList = new Vector<MenuFood>(0);
	/**
	 * Zero-based index of the shown recipe; setPage displays it one-based, and the shift methods
	 * keep it within 0 to size minus 1.
	 */
	private int foodPos;
	/**
	 * Index into XMLHandler's feed list; it is also what addRecord stores with foodPos.
	 */
	private int categoryPos;
	/**
	 * Recipe at foodPos, reassigned whenever foodPos changes, so the detail buttons always read
	 * the recipe on screen.
	 */
	private MenuFood food;

	private View bgLayoutView;

	private Button btnIngredient;
	private Button btnDirections;
	private Button btnNutrition;
	private Button btnAdd;

	private ViewFlipper viewFlipper;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;

	private CurrentFlip currentFlip;

	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * Fling limits in pixels and pixels per second: a fling from x=300 to x=200 covers 100, more
	 * than 80, and counts if its horizontal speed exceeds 200 and its vertical drift stays within
	 * 250.
	 */
	private static final int SWIPE_MIN_DISTANCE = 80;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private TextView pageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content, otherwise the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.showfood);

		// Sets food and currentFlip, which the lines below read.
		Initialize();

		// Each item becomes its own line starting with a bullet, so a list of salt and flour gives
		// two lines; six extra newlines then follow the last item.
		List<String> list = food.getIngreList();
		String details = "";

		int len = list.size();
		for (int i = 0; i < len; i++) {
			details += "\u2022 " + list.get(i) + "\n";
		}

		details += "\n\n\n\n\n\n";

		currentFlip.getCurrentDetails().setText(details);
		currentFlip.getCurrentName().setText(food.getFoodName());

		bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);

		// Writes the counter only after Initialize has set foodList, since setPage reads its size.
		setPage(foodPos);
	}

	private void Initialize() {

		xmlHandler = XMLHandler.getInstance(ShowFood.this);
		dbManager = DataManager.getInstance(this);

		bgLayoutView = findViewById(R.id.mainlayout);

		btnIngredient = (Button) findViewById(R.id.btnIngredient);
		btnDirections = (Button) findViewById(R.id.btnDirections);
		btnNutrition = (Button) findViewById(R.id.btnNutrition);
		btnAdd = (Button) findViewById(R.id.btnAdd);

		viewFlipper = (ViewFlipper) findViewById(R.id.flipper);
		pageView = (TextView) findViewById(R.id.page);

		currentFlip = new CurrentFlip();
		currentFlip.init();

		btnIngredient.setOnClickListener(clickListener);
		btnDirections.setOnClickListener(clickListener);
		btnNutrition.setOnClickListener(clickListener);
		btnAdd.setOnClickListener(clickListener);

		slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		slideLeftOut = AnimationUtils
				.loadAnimation(this, R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_out);

		// Fling callbacks come from MyGestureDetector; onTouchEvent and the scroll views' listener
		// feed events to this detector.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		// Defaults used when the intent carries no extras: the first recipe of the first category.
		foodPos = 0;
		categoryPos = 0;

		Bundle bundle = this.getIntent().getExtras();

		if (bundle != null) {
			String foodPosStr = bundle.getString("food_pos");
			String categoryPosStr = bundle.getString("category_pos");

			// Integer.parseInt throws NumberFormatException on a null or non-numeric string, so
			// any bundle present must hold both keys as decimal strings.
			foodPos = Integer.parseInt(foodPosStr);
			categoryPos = Integer.parseInt(categoryPosStr);
		}

		foodList.clear();
		foodList = xmlHandler.getFeedList().get(categoryPos).getAllFood();

		// foodPos must be a valid index here or get throws IndexOutOfBoundsException.
		food = foodList.get(foodPos);
		String picName = food.getPic();

		// Resolves the drawable by the recipe's picture name; getIdentifier returns 0 when no
		// drawable has that name.
		int picId = getResources().getIdentifier(picName, "drawable",
				getPackageName());

		currentFlip.getCurrentRating().setNumStars(5);
		// Float.valueOf throws NumberFormatException if the rating string is not a number.
		currentFlip.getCurrentRating().setRating(Float.valueOf(food.getRating()));

		currentFlip.getCurrentPic().setBackgroundResource(picId);

	}

	/**
	 * Shared by all four buttons and dispatched by view id; because it is set when the instance is
	 * created, it already exists when Initialize attaches it. The three text cases each set their
	 * own background and rebuild the current page's bullet list from food, and add stores
	 * categoryPos and foodPos.
	 */
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btnIngredient:
				bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);
				List<String> ingreList = food.getIngreList();
				String ingreDetails = "";

				int ingreLen = ingreList.size();
				for (int i = 0; i < ingreLen; i++) {
					ingreDetails += "\u2022 " + ingreList.get(i) + "\n";
				}

				ingreDetails += "\n\n\n\n\n\n";

				currentFlip.getCurrentDetails().setText(ingreDetails);
				break;

			case R.id.btnDirections:
				bgLayoutView.setBackgroundResource(R.drawable.direction_bg);
				List<String> stepsList = food.getStepsList();
				String stepsDetails = "";

				int dirLen = stepsList.size();
				for (int i = 0; i < dirLen; i++) {
					stepsDetails += "\u2022 " + stepsList.get(i) + "\n";
				}

				stepsDetails += "\n\n\n\n\n\n";

				currentFlip.getCurrentDetails().setText(stepsDetails);
				break;

			case R.id.btnNutrition:
				bgLayoutView.setBackgroundResource(R.drawable.nutrition_bg);
				List<String> nutriList = food.getNutriList();
				String nutriDetails = "";

				int nutriLen = nutriList.size();
				for (int i = 0; i < nutriLen; i++) {
					nutriDetails += "\u2022 " + nutriList.get(i) + "\n";
				}

				nutriDetails += "\n\n\n\n\n\n";

				currentFlip.getCurrentDetails().setText(nutriDetails);
				break;

			case R.id.btnAdd:
				dbManager.addRecord(categoryPos, foodPos);
				Toast.makeText(getApplicationContext(), "Added",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;

			}
		}

	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item ids 0, 1 and 2 are the cases onOptionsItemSelected switches on.
		menu.add(0, 0, 0, "Favorites");
		menu.add(0, 1, 1, "Share via SMS");
		menu.add(0, 2, 2, "About");

		// getItem works by position, which matches the add order because the order values are 0, 1
		// and 2.
		menu.getItem(0).setIcon(R.drawable.menu_fav);
		menu.getItem(1).setIcon(R.drawable.menu_share);
		menu.getItem(2).setIcon(R.drawable.menu_about);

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
			// Sends whatever text the current page shows, so the message carries ingredients,
			// directions or nutrition depending on the last button pressed.
			sendMessage(currentFlip.getCurrentName(), currentFlip
					.getCurrentDetails());
			break;

		case 2:
			Intent i = new Intent(this, About.class);
			startActivity(i);
			break;

		default:
			// Unknown ids return false so the framework can handle them.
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
	public boolean onTouchEvent(MotionEvent event) {
		// Gets touches that no view consumed, plus those the scroll views forward through
		// CurrentFlip's listener.
		return gestureDetector.onTouchEvent(event);
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {

				// More than 250 px of vertical drift means the fling is not horizontal, so it is
				// ignored.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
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

				// Runs after either swipe branch and also when neither matched, keeping the
				// counter in step with foodPos.
				setPage(foodPos);

			} catch (Exception e) {
				// nothing
			}
			// The fling is reported as unconsumed whether or not a page changed, and any exception
			// above also ends here.
			return false;
		}

	}

	/**
	 * Shows the position one-based over the list size, e.g. position 0 in a list of 12 gives 1/12.
	 */
	public void setPage(int position) {
		pageView.setText(String.valueOf(position+1) + "/"
				+ String.valueOf(foodList.size()));
	}

	/**
	 * Moves to the next recipe and fills the hidden page through the cache getters before
	 * flipping. At the last recipe it returns false and leaves foodPos, food and the pages
	 * unchanged, though the slide animations are still set.
	 */
	public boolean shiftRight() {
		viewFlipper.setInAnimation(slideLeftIn);
		viewFlipper.setOutAnimation(slideLeftOut);

		if (foodPos < foodList.size() - 1) {
			foodPos += 1;
			food = foodList.get(foodPos);
			String picName = food.getPic();

			int picId = getApplicationContext().getResources().getIdentifier(
					picName, "drawable", getApplicationContext().getPackageName());
			currentFlip.getCachePic().setBackgroundResource(picId);

			List<String> list = food.getIngreList();
			String details = "";

			int len = list.size();
			for (int i = 0; i < len; i++) {
				details += "\u2022 " + list.get(i) + "\n";
			}

			details += "\n\n\n\n\n\n";

			currentFlip.getCacheDetails().setText(details);
			currentFlip.getCacheName().setText(food.getFoodName());
			currentFlip.getCacheRating().setRating(
					Float.valueOf(food.getRating()));
			// The new page shows the ingredients, so the background goes back to theirs.
			bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);

			// showNext must come before changeCurrentFlip: the cache getters above had to point at
			// the hidden page while it was filled, and the swap then makes that page current.
			viewFlipper.showNext();
			currentFlip.changeCurrentFlip();

			return true;
		}

		// Already at last.
		return false;
	}

	/**
	 * Mirror of shiftRight: goes to the previous recipe with the right-slide animations and
	 * showPrevious, and returns false at index 0 without changing state.
	 */
	public boolean shiftLeft() {
		viewFlipper.setInAnimation(slideRightIn);
		viewFlipper.setOutAnimation(slideRightOut);

		if (foodPos > 0) {
			foodPos -= 1;
			food = foodList.get(foodPos);
			String picName = food.getPic();

			int picId = getApplicationContext().getResources().getIdentifier(
					picName, "drawable", getApplicationContext().getPackageName());
			currentFlip.getCachePic().setBackgroundResource(picId);

			List<String> list = food.getIngreList();
			String details = "";

			int len = list.size();
			for (int i = 0; i < len; i++) {
				details += "\u2022 " + list.get(i) + "\n";
			}

			details += "\n\n\n\n\n\n";

			currentFlip.getCacheDetails().setText(details);
			currentFlip.getCacheName().setText(food.getFoodName());
			currentFlip.getCacheRating().setRating(
					Float.valueOf(food.getRating()));
			// The new page shows the ingredients, so the background goes back to theirs.
			bgLayoutView.setBackgroundResource(R.drawable.ingredient_bg);

			viewFlipper.showPrevious();
			currentFlip.changeCurrentFlip();

			return true;
		}

		// Already first.
		return false;
	}

	// Tracks which of the two flipper pages is shown; the other one is filled
	// before flipping to it.
	class CurrentFlip {
		/**
		 * Either 1 or 2; it selects which numbered view set is current, and the other set is the
		 * cache.
		 */
		private int current = 1;

		private TextView viewPic1;
		private TextView viewPic2;
		private TextView viewName1;
		private TextView viewName2;
		private TextView viewDetails1;
		private TextView viewDetails2;

		private ScrollView mScrollView1;
		private ScrollView mScrollView2;

		private RatingBar rbRating1;
		private RatingBar rbRating2;

		/**
		 * Sends touches on either scroll view to the activity's gesture handling so a swipe over
		 * the text still changes pages; returning true consumes the event, so the scroll view
		 * scrolls only when the detector does not.
		 */
		private View.OnTouchListener mScrollOntouchListener = new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return onTouchEvent(event);
			}

		};

		/**
		 * Must run after setContentView, because it looks up both pages' views by id.
		 */
		public void init() {
			viewPic1 = (TextView) findViewById(R.id.image1);
			viewPic2 = (TextView) findViewById(R.id.image2);
			viewName1 = (TextView) findViewById(R.id.foodname1);
			viewName2 = (TextView) findViewById(R.id.foodname2);
			viewDetails1 = (TextView) findViewById(R.id.textDetails1);
			viewDetails2 = (TextView) findViewById(R.id.textDetails2);

			mScrollView1 = (ScrollView) findViewById(R.id.scroll_view_1);
			mScrollView1.setOnTouchListener(mScrollOntouchListener);

			mScrollView2 = (ScrollView) findViewById(R.id.scroll_view_2);
			mScrollView2.setOnTouchListener(mScrollOntouchListener);

			rbRating1 = (RatingBar) findViewById(R.id.rating1);
			rbRating2 = (RatingBar) findViewById(R.id.rating2);
		}

		/**
		 * Toggles between 1 and 2, so current can never leave that range.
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

		/**
		 * Every Current getter returns the set numbered by current and its Cache partner returns
		 * the other; their null branch cannot be reached while current stays 1 or 2.
		 */
		public TextView getCurrentPic() {
			if (1 == getCurrentFlip()) {
				return viewPic1;
			} else if (2 == getCurrentFlip()) {
				return viewPic2;
			}

			return null;
		}

		public TextView getCachePic() {
			if (1 == getCurrentFlip()) {
				return viewPic2;
			} else if (2 == getCurrentFlip()) {
				return viewPic1;
			}

			return null;
		}

		public ScrollView getCurrentSV() {
			if (1 == getCurrentFlip()) {
				return mScrollView1;
			} else if (2 == getCurrentFlip()) {
				return mScrollView2;
			}

			return null;
		}

		public ScrollView getCacheSV() {
			if (1 == getCurrentFlip()) {
				return mScrollView2;
			} else if (2 == getCurrentFlip()) {
				return mScrollView1;
			}

			return null;
		}

		public TextView getCurrentName() {
			if (1 == getCurrentFlip()) {
				return viewName1;
			} else if (2 == getCurrentFlip()) {
				return viewName2;
			}

			return null;
		}

		public TextView getCacheName() {
			if (1 == getCurrentFlip()) {
				return viewName2;
			} else if (2 == getCurrentFlip()) {
				return viewName1;
			}

			return null;
		}

		public RatingBar getCurrentRating() {
			if (1 == getCurrentFlip()) {
				return rbRating1;
			} else if (2 == getCurrentFlip()) {
				return rbRating2;
			}

			return null;
		}

		public RatingBar getCacheRating() {
			if (1 == getCurrentFlip()) {
				return rbRating2;
			} else if (2 == getCurrentFlip()) {
				return rbRating1;
			}

			return null;
		}

		public TextView getCurrentDetails() {
			if (1 == getCurrentFlip()) {
				return viewDetails1;
			} else if (2 == getCurrentFlip()) {
				return viewDetails2;
			}

			return null;
		}

		public TextView getCacheDetails() {
			if (1 == getCurrentFlip()) {
				return viewDetails2;
			} else if (2 == getCurrentFlip()) {
				return viewDetails1;
			}

			return null;
		}

	}

	/**
	 * Opens an SMS composer with no recipient, whose body is the first view's text, a newline,
	 * then the second view's text.
	 */
	public void sendMessage(TextView mTextView1, TextView mTextView2) {
		Uri mUri = Uri.parse("smsto:");
		Intent mIntent = new Intent(Intent.ACTION_SENDTO, mUri);
		mIntent.putExtra("sms_body", mTextView1.getText().toString() + "\n"
				+ mTextView2.getText().toString());
		startActivity(mIntent);
	}
}
