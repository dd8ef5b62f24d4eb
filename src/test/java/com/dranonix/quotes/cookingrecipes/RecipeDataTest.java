/*
 * Parses a fixed menu with a namespace-aware SAX reader into XMLHandler and checks what reaches
 * each MenuFood. It also seeds a fresh DataManager with category/food pairs and reads them back
 * through ScreensTest.pairs, in the order the app lists favourites.
 */
package com.dranonix.quotes.cookingrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * How XMLHandler reads recipes, and how DataManager keeps favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeDataTest {
	/**
	 * One category of three foods: the first has an empty name and must vanish, Broth fills every
	 * section and escapes an ampersand, and Stew has only a star.
	 */
	private static final String MENU = "<menu><category name=\"Soups\">"
			+ "<food name=\"\"><picture src=\"nameless\"/><ingredients><item>lost</item>"
			+ "</ingredients></food>"
			+ "<food name=\"Broth\"><picture src=\"broth\"/>"
			+ "<ingredients><item>water</item><item>bones &amp; salt</item></ingredients>"
			+ "<steps><item>simmer</item></steps><nutrition><item>light</item></nutrition>"
			+ "</food><food name=\"Stew\"><star value=\"4.5\"/></food></category></menu>";

	private static List<MenuFood> parse() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// With namespaces on, the SAX reader passes each element's local name to the handler as
		// well as its qualified name.
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		XMLHandler handler = new XMLHandler();
		reader.setContentHandler(handler);
		reader.parse(new InputSource(new StringReader(MENU)));
		assertEquals(1, handler.getFeedList().size());
		return handler.getFeedList().get(0).getAllFood();
	}

	@Test
	public void foodWithAnEmptyNameIsDropped() throws Exception {
		List<MenuFood> foods = parse();
		// Three food elements give two foods; Broth, second in the XML, comes first.
		assertEquals(2, foods.size());
		assertEquals("Broth", foods.get(0).getFoodName());
		assertEquals("broth", foods.get(0).getPic());
	}

	@Test
	public void itemTextGoesToTheSectionItStandsIn() throws Exception {
		MenuFood broth = parse().get(0);
		// The escaped ampersand comes back inside one item, bones & salt, not split at the entity.
		assertEquals(Arrays.asList("water", "bones & salt"), broth.getIngreList());
		assertEquals(Arrays.asList("simmer"), broth.getStepsList());
		assertEquals(Arrays.asList("light"), broth.getNutriList());
	}

	@Test
	public void recipeWithNoStarKeepsThree() throws Exception {
		List<MenuFood> foods = parse();
		// Broth has no star element and reads "3"; Stew's star value arrives unchanged as the
		// string "4.5".
		assertEquals("3", foods.get(0).getRating());
		assertEquals("4.5", foods.get(1).getRating());
	}

	@Test
	public void pairIsStoredOnceAndMatchedOnBothPositions() throws Exception {
		DataManager data = ScreensTest.freshDataManager();
		data.addRecord(0, 1);
		data.addRecord(0, 1);
		data.addRecord(1, 0);
		// Adding 0/1 twice keeps one row. 1/0 is a separate pair, so both fields count in a match,
		// and 1/1 was never added.
		assertEquals(Arrays.asList("1/0", "0/1"), ScreensTest.pairs(data));
		assertTrue(data.isRecordExist(0, 1));
		assertFalse(data.isRecordExist(1, 1));
	}

	@Test
	public void delRecordRemovesOnlyThatPair() throws Exception {
		DataManager data = ScreensTest.freshDataManager();
		data.addRecord(0, 1);
		data.addRecord(0, 2);
		data.addRecord(1, 1);
		data.delRecord(0, 1);
		// Only 0/1 goes; 0/2, with the same category, and 1/1, with the same food, stay.
		assertEquals(Arrays.asList("1/1", "0/2"), ScreensTest.pairs(data));
	}

	@Test
	public void favouritesComeHighestCategoryFirst() throws Exception {
		DataManager data = ScreensTest.freshDataManager();
		data.addRecord(0, 5);
		data.addRecord(3, 0);
		data.addRecord(1, 2);
		// Added as 0/5, 3/0, 1/2 but read back by category from highest.
		assertEquals(Arrays.asList("3/0", "1/2", "0/5"), ScreensTest.pairs(data));
	}
}
