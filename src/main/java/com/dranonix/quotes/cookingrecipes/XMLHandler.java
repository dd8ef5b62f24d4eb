/*
 * Reads a bundled raw XML resource with SAX into a list of categories, each holding named foods
 * with a picture, a rating, and lists of ingredients, steps and nutrition entries. getInstance
 * creates one shared handler and runs the parse only on its first call, using the context it was
 * given. The reader calls startElement, characters and endElement in document order. These
 * callbacks share the open category, the open food, a section state and an item text buffer, so
 * each food is added to whichever category element opened last. If an exception stops the parse,
 * categories already added stay in the list.
 */
package com.dranonix.quotes.cookingrecipes;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandler extends DefaultHandler {
	/**
	 * Section codes: ingredients 1, steps 2, nutrition 3. State 0 matches no case in endElement's
	 * switch, so item text read under it is dropped.
	 */
	private final int XML_INGRE = 1;
	private final int XML_STEPS = XML_INGRE + 1;
	private final int XML_NUTRI = XML_STEPS + 1;
	private List<MenuFeed> _feedList;
	private MenuFeed _feed;
	private MenuFood _food;
	int depth = 0;
	/**
	 * Any element not handled by name resets this to 0. For example, in steps > group > item, the
	 * step text would be lost.
	 */
	int currentState = 0;
	boolean itemAddable = false;
	/**
	 * The text of the item being read, gathered across characters calls.
	 */
	private StringBuilder itemText = new StringBuilder();
	
	private static XMLHandler sInstance = null;
	private static Context sContext;
	
	public XMLHandler() {
		_feedList = new Vector<MenuFeed>(0);
	}
	
	/**
	 * The context is stored on every call, but the resource is read only once, so later calls
	 * return the already filled feed list.
	 */
	public static XMLHandler getInstance(Context context) {
		sContext = context;
		if (sInstance == null) {
			sInstance = new XMLHandler();
			getFeedFromInputStream();
		}
		return sInstance;
	}
	
	/**
	 * Returns only the category opened most recently, not the whole list.
	 */
	public MenuFeed getFeed() {
        return _feed;
   }
	
	/**
	 * Needs sInstance set first, because the handler is passed to the reader. The returned feed is
	 * ignored by getInstance, and results are read through getFeedList.
	 */
	private static MenuFeed getFeedFromInputStream() {
        MenuFeed feed = null;
		InputStream in = null;
		try {
			SAXParserFactory sf = SAXParserFactory.newInstance();
			// Namespace-aware, so startElement gets the local names that it matches on.
			sf.setNamespaceAware(true);
			SAXParser sp = sf.newSAXParser();
			XMLReader xmlreader = sp.getXMLReader();
			xmlreader.setContentHandler(sInstance);
			in = sContext.getResources().openRawResource(R.raw.sample);
			InputSource is = new InputSource(in);
			xmlreader.parse(is);
			feed = sInstance.getFeed();
		} catch (Exception e) {
		} finally {
			// Closing in finally releases the resource stream whether or not parsing failed.
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
        return feed;
   }
	
	public List<MenuFeed> getFeedList() {
		return _feedList;
	}
	
	@Override
	public void startDocument() throws SAXException {
		
    }

    @Override
    public void endDocument() throws SAXException {
    	
    }

    @Override
    public void startElement(String uri, String localName, String name,
              Attributes atts) throws SAXException {
    	depth++;
    	if(localName.equalsIgnoreCase("menu")) {
    		currentState = 0;
    	}
    	else if(localName.equalsIgnoreCase("category")) {
    		// A new category replaces _feed, but it joins the list only at its end tag.
    		_feed = new MenuFeed();
    		for(int index = 0; index<atts.getLength();index++) {
    			if(atts.getLocalName(index).equalsIgnoreCase("name")) {
    				_feed.setCategory(atts.getValue(index));
    			}
    		}
    		currentState = 0;
    	}
    	else if(localName.equalsIgnoreCase("food")) {
    		_food =new MenuFood();
    		for(int index = 0; index<atts.getLength();index++) {
    			if(atts.getLocalName(index).equalsIgnoreCase("name")) {
    				_food.setFoodName(atts.getValue(index));
    			}
    		}
    		currentState = 0;
    	}
    	else if(localName.equalsIgnoreCase("picture")) {
    		for(int index = 0; index<atts.getLength();index++) {
    			if(atts.getLocalName(index).equalsIgnoreCase("src")) {
    				// The picture and star elements expect an open food element, because _food is
    				// null outside one.
    				_food.setPic(atts.getValue(index));
    			}
    		}
    		currentState = 0;
    	}
    	else if(localName.equalsIgnoreCase("star")) {
    		for(int index = 0; index<atts.getLength();index++) {
    			if(atts.getLocalName(index).equalsIgnoreCase("value")) {
    				_food.setRating(atts.getValue(index));
    			}
    		}
    		currentState = 0;
    	}
    	else if(localName.equalsIgnoreCase("nutrition"))
    	{ currentState = XML_NUTRI;
    	
    	}
    	else if(localName.equalsIgnoreCase("ingredients"))
    	{currentState = XML_INGRE;
    	
    	}
    	else if(localName.equalsIgnoreCase("steps"))
    	{currentState = XML_STEPS;
    	
    	}
    	else if(localName.equalsIgnoreCase("item")) {
    		// The state is left unchanged, so the item's text goes to the enclosing ingredients,
    		// steps or nutrition section.
    		itemAddable = true;
    	}
    	else {
    		currentState = 0;
    	}

    }
    
    @Override
    public void endElement(String uri, String localName, String name)
              throws SAXException {
    	depth--;
    	if(localName.equalsIgnoreCase("food")) {
    		// Foods whose name is the empty string are dropped.
    		if(!"".equals(_food.getFoodName())) {
    			_feed.addFood(_food);
    		}
    		_food = null;
    		currentState = 0;
    	}
    	else if(localName.equalsIgnoreCase("item")) {
    		itemAddable = false;
    		// Text is recorded only inside an item of a food with a non-empty name, one entry
    		// for the whole item, however many characters calls brought it.
    		String text = itemText.toString();
    		itemText.setLength(0);
    		if(text.length()>0&&!"".equals(_food.getFoodName())){
    		switch(currentState){
    		case XML_INGRE:
    			_food.addIngre(text);
    			break;
    		case XML_STEPS:
    			_food.addStep(text);
    			break;
    		case XML_NUTRI:
    			_food.addNutri(text);
    			break;
    		}
    		}
    	}
    	else if(localName.equalsIgnoreCase("category")) {
    		// A category is added even if it has no foods.
    		_feedList.add(_feed);
    		currentState = 0;
    	}
    }

    @Override
    public void characters(char ch[], int start, int length) throws SAXException {
         // A parser may split one text run across several calls, so the pieces are joined and
         // the item's end tag records them.
         if(itemAddable){
        	 itemText.append(ch, start, length);
         }
         
    }

}
