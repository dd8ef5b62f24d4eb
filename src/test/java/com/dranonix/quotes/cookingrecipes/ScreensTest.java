/*
 * Each test builds the screens it needs through Robolectric and moves between them as the app
 * does. next checks the intent an activity recorded and builds the target from that very intent,
 * so its extras arrive unchanged. Lists are read only after the main looper idles, once rows are
 * laid out. Gestures are three motion events, down, move and up, sent straight to the activity.
 * Favourites are seeded and read through data, and pairs gives them back in the app's order.
 */
package com.dranonix.quotes.cookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's screens, each built from the intent that the screen before it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Set before every test, so each test seeds and checks favourites on a newly opened
	 * DataManager.
	 */
	private DataManager data;

	@Before
	public void freshDatabase() throws Exception {
		data = freshDataManager();
	}

	/** A new process would open the database anew: drop the singleton of the last test. */
	static DataManager freshDataManager() throws Exception {
		// sInstance is private and static, so reflection opens it, and setting it on a null target
		// clears the static value.
		Field instance = DataManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		// With the old instance gone, getInstance builds a new one for this test's application.
		return DataManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void splashOpensCategoriesAfterItsSwingsAndAtOnceOnATouch() {
		// Frames are drawn only as the clock moves, so the swings take their time.
		ShadowChoreographer.setPaused(true);
		HotMenu splash = Robolectric.buildActivity(HotMenu.class).setup().get();
		// After 1400 ms of frames nothing has started; by about 2400 ms the category screen has.
		play(1400);
		assertNull(shadowOf(splash).getNextStartedActivity());
		play(1000);
		assertNext(splash, ShowCategory.class);
		// Started intents are recorded for the whole application, so they are cleared here, or the
		// first splash's intent would satisfy the touch check below.
		shadowOf(splash.getApplication()).clearNextStartedActivities();

		HotMenu touched = Robolectric.buildActivity(HotMenu.class).setup().get();
		long t = SystemClock.uptimeMillis();
		// A down, a 2-pixel move and an up within 20 ms, with no frames played, is enough to start
		// ShowCategory.
		touched.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		touched.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 52, 50, 0));
		touched.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 52, 50, 0));
		assertNext(touched, ShowCategory.class);
		shadowOf(touched).getNextStartedActivity();
		// The touch started exactly one screen.
		assertNull(shadowOf(touched).getNextStartedActivity());
	}

	@Test
	public void categoryListShowsTheSampleAndARowOpensItsRecipes() {
		ShowCategory categories = Robolectric.buildActivity(ShowCategory.class).setup().get();
		// rows reads laid-out children, so all four show only because they fit on the screen.
		assertEquals(Arrays.asList("Breakfast", "Smoothies", "Main Dishes", "Desserts"),
				rows(categories, R.id.category_list));
		click(categories, R.id.category_list, 2);
		// The row position travels as a string extra: row 2 becomes "2".
		assertEquals("2", next(categories, ShowFoodList.class).getIntent()
				.getStringExtra("category_pos"));
	}

	@Test
	public void recipeListShowsTheCategorysRecipesAndARowOpensThatRecipe() {
		ShowFoodList recipes = recipes(1);
		// Category 1 holds two recipes. Clicking row 1 passes both positions on as strings.
		assertEquals(Arrays.asList("Green Smoothie", "Fruit Shake"),
				rows(recipes, R.id.food_list));
		click(recipes, R.id.food_list, 1);
		Intent intent = next(recipes, ShowFood.class).getIntent();
		assertEquals("1", intent.getStringExtra("category_pos"));
		assertEquals("1", intent.getStringExtra("food_pos"));
	}

	@Test
	public void recipeShowsNamePictureRatingPageAndEachTab() {
		ShowFood food = food(0, 1);
		assertEquals("Huevos Rancheros", text(food, R.id.foodname1));
		assertEquals(4f, ((RatingBar) food.findViewById(R.id.rating1)).getRating(), 0f);
		// The picture is the image view's background, built from the drawable resource named
		// huevos_rancheros.
		assertEquals(food.getResources().getIdentifier("huevos_rancheros", "drawable",
				food.getPackageName()), shadowOf(food.findViewById(R.id.image1).getBackground())
				.getCreatedFromResId());
		// Page shows position plus one over the category's count: recipe 1 of three reads 2/3.
		assertEquals("2/3", text(food, R.id.page));
		// Ingredients show first, each item on its own line after a bullet. Each tab then refills
		// the same text view.
		assertTrue(text(food, R.id.textDetails1).startsWith(
				"\u2022 2 corn tortillas\n\u2022 2 eggs\n\u2022 1 cup tomato salsa\n"));
		food.findViewById(R.id.btnDirections).performClick();
		assertTrue(text(food, R.id.textDetails1).startsWith(
				"\u2022 Warm the tortillas in a dry pan.\n\u2022 Fry the eggs sunny side up.\n"));
		food.findViewById(R.id.btnNutrition).performClick();
		assertTrue(text(food, R.id.textDetails1).startsWith(
				"\u2022 Calories: 430\n\u2022 Protein: 21 g\n\n"));
	}

	@Test
	public void swipeMovesToTheNextAndBackAndStaysAtEitherEnd() {
		ShowFood food = food(1, 0);
		// A fling with x rising from 50 to 300 asks for the previous recipe. At the first it stays
		// on 1/2 and toasts.
		fling(food, 50, 300);
		assertEquals("1/2", text(food, R.id.page));
		assertEquals("     Already first.\nCannot move anymore!", ShadowToast.getTextOfLatestToast());
		fling(food, 300, 50);
		// After moving forward, the new recipe is read from the views ending in 2; after moving
		// back, from those ending in 1.
		assertEquals("2/2", text(food, R.id.page));
		assertEquals("Fruit Shake", text(food, R.id.foodname2));
		assertEquals(5f, ((RatingBar) food.findViewById(R.id.rating2)).getRating(), 0f);
		fling(food, 300, 50);
		assertEquals("2/2", text(food, R.id.page));
		assertEquals("     Already last.\nCannot move anymore!", ShadowToast.getTextOfLatestToast());
		fling(food, 50, 300);
		assertEquals("1/2", text(food, R.id.page));
		assertEquals("Green Smoothie", text(food, R.id.foodname1));
	}

	@Test
	public void addStoresTheRecipeOnce() {
		ShowFood food = food(2, 1);
		food.findViewById(R.id.btnAdd).performClick();
		food.findViewById(R.id.btnAdd).performClick();
		assertEquals("Added", ShadowToast.getTextOfLatestToast());
		// Two presses of Add store the pair 2/1 only once.
		assertEquals(Arrays.asList("2/1"), pairs(data));
	}

	@Test
	public void shareSendsNameAndShownTextBySms() {
		ShowFood food = food(0, 0);
		// Nutrition is shown first, so the SMS body is the name plus that tab's text. The smsto:
		// address carries no number.
		food.findViewById(R.id.btnNutrition).performClick();
		choose(food, "Share via SMS");
		Intent sms = shadowOf(food).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals("Eggs Benedict\n" + text(food, R.id.textDetails1),
				sms.getStringExtra("sms_body"));
	}

	@Test
	public void favouritesListShowsStoredRecipesAndARowOpensIt() {
		data.addRecord(0, 1);
		data.addRecord(2, 0);
		ShowFavList list = Robolectric.buildActivity(ShowFavList.class).setup().get();
		// Favourites list by category from highest, so 2/0 (Lemon Butter Tilapia) comes before
		// 0/1. Row 1 opens ShowFavFood on Huevos Rancheros.
		assertEquals(Arrays.asList("Lemon Butter Tilapia", "Huevos Rancheros"),
				rows(list, R.id.food_list));
		click(list, R.id.food_list, 1);
		assertEquals("Huevos Rancheros", text(next(list, ShowFavFood.class), R.id.foodname1));
	}

	@Test
	public void deleteFromTheFavouritesListRemovesThePressedRow() {
		data.addRecord(0, 0);
		data.addRecord(1, 0);
		data.addRecord(2, 0);
		ShowFavList list = Robolectric.buildActivity(ShowFavList.class).setup().get();
		// Stored as 2/0, 1/0, 0/0. Deleting row 1 removes 1/0 from both the list and the store;
		// row 0 then removes 2/0.
		delete(list, 1);
		assertEquals(Arrays.asList("Lemon Butter Tilapia", "Eggs Benedict"),
				rows(list, R.id.food_list));
		assertEquals(Arrays.asList("2/0", "0/0"), pairs(data));
		delete(list, 0);
		assertEquals(Arrays.asList("Eggs Benedict"), rows(list, R.id.food_list));
		assertEquals(Arrays.asList("0/0"), pairs(data));
	}

	@Test
	public void favouriteSwipesToTheNextAndDeleteRemovesItAndCloses() {
		data.addRecord(1, 0);
		data.addRecord(0, 1);
		ShowFavList list = Robolectric.buildActivity(ShowFavList.class).setup().get();
		// Row 0 is 1/0, Green Smoothie. A leftward fling moves to the next favourite even in
		// another category, 0/1. Delete removes the shown one and closes the screen.
		click(list, R.id.food_list, 0);
		ShowFavFood favourite = next(list, ShowFavFood.class);
		assertEquals("Green Smoothie", text(favourite, R.id.foodname1));
		fling(favourite, 300, 50);
		assertEquals("Huevos Rancheros", text(favourite, R.id.foodname2));
		assertEquals(4f, ((RatingBar) favourite.findViewById(R.id.rating2)).getRating(), 0f);
		assertTrue(text(favourite, R.id.textDetails2).startsWith(
				"\u2022 2 corn tortillas\n\u2022 2 eggs\n"));
		fling(favourite, 300, 50);
		assertEquals("     Already last.\nCannot move anymore!", ShadowToast.getTextOfLatestToast());
		choose(favourite, "Delete");
		assertEquals(Arrays.asList("1/0"), pairs(data));
		assertTrue(favourite.isFinishing());
	}

	@Test
	public void menusOpenAboutAndFavourites() {
		ShowCategory categories = Robolectric.buildActivity(ShowCategory.class).setup().get();
		choose(categories, "Favorites");
		assertNext(categories, ShowFavList.class);
		choose(categories, "About");
		About about = next(categories, About.class);
		// The About item opens About, whose content view holds the about_text string.
		assertEquals(about.getString(R.string.about_text), text(about, R.id.about_content));
	}

	/**
	 * Plays frames one frame delay at a time until millis is reached or passed, so time rounds up
	 * to whole frames.
	 */
	private static void play(long millis) {
		for (long t = 0; t < millis; t += ShadowChoreographer.getFrameDelay().toMillis()) {
			shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		}
	}

	private static ShowFoodList recipes(int categoryPos) {
		ShowCategory categories = Robolectric.buildActivity(ShowCategory.class).setup().get();
		click(categories, R.id.category_list, categoryPos);
		return next(categories, ShowFoodList.class);
	}

	private static ShowFood food(int categoryPos, int foodPos) {
		ShowFoodList recipes = recipes(categoryPos);
		click(recipes, R.id.food_list, foodPos);
		return next(recipes, ShowFood.class);
	}

	private static void assertNext(Activity from, Class<? extends Activity> type) {
		// peek leaves the intent queued, so next can still take it afterwards.
		Intent intent = shadowOf(from).peekNextStartedActivity();
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		assertNext(from, type);
		// Built from the recorded intent itself, so the new screen sees the extras that the last
		// one put in.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup()
				.get();
	}

	private static List<String> rows(Activity activity, int listId) {
		// Idling runs posted layout work, so list rows exist before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Category and recipe rows are both read from a view with id category_name.
			rows.add(text(list.getChildAt(i), R.id.category_name));
		}
		return rows;
	}

	private static void click(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// position serves as both position and id; a row that is not laid out gives a null view.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** Long-presses a row of the favourites list and picks Delete from its context menu. */
	private static void delete(ShowFavList activity, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) activity.findViewById(R.id.food_list)).getChildAt(position).performLongClick();
		// The long press must leave an alert dialog whose first item is Delete; clicking it runs
		// the app's delete for that row.
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete", shadowOf(menu).getAdapter().getItem(0).toString());
		shadowOf(menu).clickOnItem(0);
	}

	/** Picks the options menu item with this title, as the activity builds the menu. */
	private static void choose(Activity activity, String title) {
		// A PopupMenu only supplies an empty Menu for the activity to fill, as Android would
		// before showing options.
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (title.equals(menu.getItem(i).getTitle().toString())) {
				// Every chosen item must also carry an icon.
				assertNotNull(menu.getItem(i).getIcon());
				activity.onOptionsItemSelected(menu.getItem(i));
				return;
			}
		}
		fail("no menu item " + title);
	}

	/**
	 * Down at fromX, one move at the midpoint and up at toX 20 ms later, all at y 250. For 300 to
	 * 50 the move is at 175. The idle then runs any view changes the fling posted.
	 */
	private static void fling(Activity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 250, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE,
				(fromX + toX) / 2, 250, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 250, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The stored favourites as "category/food", in the order that the app reads them. */
	static List<String> pairs(DataManager data) {
		List<String> pairs = new ArrayList<String>();
		// getFavPosList supplies the order, so these strings show how the app sorts favourites.
		for (FoodPosition position : data.getFavPosList()) {
			pairs.add(position.getCategoryPos() + "/" + position.getFoodPos());
		}
		return pairs;
	}

	private static String text(Activity activity, int id) {
		// Searches the whole window, so views outside the content layout are found too.
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(android.view.View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
