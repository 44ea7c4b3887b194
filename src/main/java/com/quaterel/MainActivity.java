/*
 * Shows a scrollable list of news items for one menu, either the home feed or a category, chosen
 * through the "menu" extra of the launching intent. onCreate first loads the category list and
 * builds one button per category, and only then loads the news for the requested menu into
 * parallel arrays that a LazyAdapter displays. The buttons reload those arrays and bind a fresh
 * adapter, and posisi tracks the menu on show. Tapping a row opens DetailViewActivity with that
 * menu and row, and turning to landscape hands the same menu to CoverFlowExample.
 */
package com.quaterel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.util.JSONfunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	 * Parallel news arrays: index i in each refers to the same item. They are replaced as a whole
	 * by inisiasiJson or jsonKosong and never changed in place.
	 */
	String[] arrayId = new String[] {};
	String[] arrayTitle = new String[] {};
	String[] arrayShortDesc = new String[] {};
	String[] arrayDesc = new String[] {};
	String[] arrayImage = new String[] {};
	String[] arrayThumbnail = new String[] {};
	String[] arrayThumbCap = new String[] {};
	String[] arrayDate = new String[] {};
	String[] arrayWebUrl = new String[] {};
	String[] arrayVideo = new String[] {};
	String[] arrayStill  =new String[] {};
	String[] arrayVideoAds = new String[] {};
	
	/**
	 * Parallel category arrays filled together by inisiasiKategori, so index i in each describes
	 * the same category. They stay empty if that load fails.
	 */
	String[] arrayKategoriId = new String[] {};
	String[] arrayKategoriName = new String[] {};
	String[] arrayKategoriUrl = new String[] {};
	
	/**
	 * A one-row title list that jsonKosong installs so an empty menu still shows a single
	 * placeholder row.
	 */
	String[] temp = new String[] {"Kategori Kosong"};
	
    LazyAdapter adapter;
    ListView list;
    ImageButton btnHome;
    int focus = 0;
    /**
     * The menu currently shown, either "home" or a category id. Clicks on this menu are ignored,
     * and it is passed to the detail and cover flow screens.
     */
    String posisi ="home";
    ImageView prev,next;
    HorizontalScrollView hv;
    static int indexMenu = 0;
    LinearLayout homeMenu;
    
    protected Dialog mSplashDialog;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,  R.layout.title);
    	homeMenu = (LinearLayout) findViewById (R.id.home_menu);
    	
    	
    	// Must run before the button loop and the menu lookup, since both read the category
    	// arrays.
    	inisiasiKategori();
    	
    	// one button per category, with ids starting at 101
    	for(int i = 0;i<arrayKategoriName.length;i++){
    		Button newButton = new Button(this);
    		newButton.setText(arrayKategoriName[i]);
    		newButton.setBackgroundResource(R.drawable.button);
    		newButton.setTextColor(Color.WHITE);
    		newButton.setId(101+i);
    		newButton.setTextSize(20);
    		newButton.setFocusable(false);
    		// The typeface is set here, but the later setTextAppearance call may override its text
    		// attributes.
    		Typeface type = Typeface.createFromAsset(getAssets(),"Helvetical.otf");
    		newButton.setTypeface(type);
    		newButton.setTextAppearance(this, R.style.FontStyle);
    		homeMenu.addView(newButton,new LinearLayout.LayoutParams(
    	            LinearLayout.LayoutParams.WRAP_CONTENT,
    	            LinearLayout.LayoutParams.WRAP_CONTENT));
    	}
    	
    	Intent sender = getIntent();
		// The launcher must supply a "menu" extra: getExtras() returning null, or a missing key
		// leaving posisi null, throws here.
		posisi = sender.getExtras().getString("menu");
    	
		if(posisi.equals("home")){
			inisiasiJson("http://www.newsfeed.example/app/json/news_per_category_0.json");
			// Child 0 of homeMenu is whatever the layout already holds. The category buttons
			// follow it, so category i sits at child i+1.
			homeMenu.getChildAt(0).setSelected(true);
		}else{
			// Only a category whose id equals posisi is loaded. If none matches, the arrays stay
			// empty and no button is highlighted.
			for(int i = 0;i < arrayKategoriUrl.length;i++){
				if(posisi.equals(arrayKategoriId[i])){
					// The URL is fetched here to check that it yields JSON. In either branch the
					// category's button is highlighted.
					if(checkUrlJson(arrayKategoriUrl[i])){
						inisiasiJson(arrayKategoriUrl[i]);
						homeMenu.getChildAt(i+1).setSelected(true);
					}else{
						jsonKosong();
						homeMenu.getChildAt(i+1).setSelected(true);
					}
				}
			}
		}
		
  
    	
        list=(ListView)findViewById(R.id.ListViewId);
        
        
        // The adapter receives the array objects that exist at this point. Later loads assign new
        // arrays, so each reload builds a new adapter.
        adapter=new LazyAdapter(this, arrayThumbnail,arrayTitle,arrayShortDesc,arrayDate);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        list.setCacheColorHint(0);
        
        prev = (ImageView)findViewById(R.id.previous);
        next = (ImageView)findViewById(R.id.next);
        
        hv =(HorizontalScrollView)findViewById(R.id.horizontalScroll);
     
        btnHome = (ImageButton)findViewById(R.id.btn_home);
        // One listener serves the home button and every category button and dispatches on the view
        // id. Button id 101+i maps back to category index i.
        OnClickListener handler = new OnClickListener(){

			public void onClick(View v) {

				if(v.getId() == R.id.btn_home){
					if(!posisi.equals("home")){
						// Clears the highlight on every child of homeMenu before marking the new
						// choice.
						homeMenu.dispatchSetSelected(false);
						btnHome.setSelected(true);
						inisiasiJson("http://www.newsfeed.example/app/json/news_per_category_0.json");
						 // A new adapter is required because inisiasiJson assigned new array
						 // objects. The old adapter would still hold the previous ones.
						 LazyAdapter coverImageAdapter =new LazyAdapter((Activity)v.getContext(), arrayThumbnail,arrayTitle,arrayShortDesc,arrayDate);
							list.setAdapter(coverImageAdapter);
							posisi = "home";
					}
				}else{
					
				for(int i = 0;i<arrayKategoriId.length;i++){
					if(v.getId() == 101+i ) {
						if(!posisi.equals(arrayKategoriId[i])){
							homeMenu.dispatchSetSelected(false);
							homeMenu.getChildAt(i+1).setSelected(true);
							if(checkUrlJson(arrayKategoriUrl[i])){
							inisiasiJson(arrayKategoriUrl[i]);
						    LazyAdapter coverImageAdapter =new LazyAdapter((Activity)v.getContext(), arrayThumbnail,arrayTitle,arrayShortDesc,arrayDate);
							list.setAdapter(coverImageAdapter);
							// posisi is updated even when the load fails, so a second click on the
							// same empty category does not retry.
							posisi = arrayKategoriId[i];
							}else{
								jsonKosong();
								LazyAdapter coverImageAdapter =new LazyAdapter((Activity)v.getContext(), arrayThumbnail,arrayTitle,arrayShortDesc,arrayDate);
								list.setAdapter(coverImageAdapter);
								posisi = arrayKategoriId[i];
							}
						}
					}
				  }
				}
			}
        };
        
        findViewById(R.id.btn_home).setOnClickListener(handler);

        // These lookups find the buttons by the ids given in the creation loop. Both loops have
        // the same length because the id and name arrays are filled together.
        for(int i = 0;i<arrayKategoriId.length;i++){
          findViewById(101+i).setOnClickListener(handler);
        }
        
       prev.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
                
                // Moves focus one step left, which scrolls the category strip.
                hv.arrowScroll(View.FOCUS_LEFT);				
			}
        });
		
        next.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {

                hv.arrowScroll(View.FOCUS_RIGHT);				
			}
        });
        
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView parent, View view, int position, long id) {
            // In the empty case, position 0 reads the placeholder title from temp.
            Toast.makeText(view.getContext(), arrayTitle[position], Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(view.getContext(),DetailViewActivity.class);
            // The detail screen receives the menu and row position rather than the item data.
            intent.putExtra("posisi", posisi);
            intent.putExtra("fokus", position);
            view.getContext().startActivity(intent);
        	}
        });
        	
    }
    /**
     * Returns true whenever getJSONFromUrl returns an object, without checking its contents.
     */
    public boolean checkUrlJson(String url){
    	JSONfunctions jsonf = new JSONfunctions();
    	JSONObject json = jsonf.getJSONFromUrl(url);
    	if(json==null){
    		return false;
    	}else{
    		return true;
    	}
    }
    
    
    /**
     * Fills the twelve news arrays from the "NEWS" array at url. For example, three objects in
     * "NEWS" give every array length 3. A null fetch falls back to jsonKosong.
     */
    public void inisiasiJson(String url){
    	
    	JSONfunctions jsonf = new JSONfunctions();
    	JSONObject json = jsonf.getJSONFromUrl(url);
    	if (json == null) {
    		jsonKosong();
    		return;
    	}
    	
    	 ArrayList<String> aLId = new ArrayList<String>();
         ArrayList<String> aLTitle= new ArrayList<String>();
         ArrayList<String> aLShortDesc = new ArrayList<String>();
         ArrayList<String> aLDesc = new ArrayList<String>();
         ArrayList<String> aLImage= new ArrayList<String>();
         ArrayList<String> aLThumbnail = new ArrayList<String>();
         ArrayList<String> aLThumbCap = new ArrayList<String>();
         ArrayList<String> aLDate= new ArrayList<String>();
         ArrayList<String> aLLink= new ArrayList<String>();
         ArrayList<String> aLVideo= new ArrayList<String>();
         ArrayList<String> aLStill= new ArrayList<String>();
         ArrayList<String> aLVideoAds= new ArrayList<String>();
    	
    	try {
    		String id,title,shortdesc,desc,image,thumbnail,thumbcap,date,link,video,still,videoads;
    			// Getting JSON Array
    			JSONArray news = json.getJSONArray("NEWS");
    			for (int i = 0; i < news.length(); i++) {
    				JSONObject e = news.getJSONObject(i);
    				 // Each key is required: a missing one makes getString throw, which abandons
    				 // the whole load.
    				 id = e.getString("NEWS_ID");
    				 title = e.getString("NEWS_TITLE");
    				 shortdesc = e.getString("NEWS_SHORT_DESC");
    				 desc = e.getString("NEWS_DESCRIPTION");
    				 image = e.getString("NEWS_IMAGE");
    				 thumbnail = e.getString("NEWS_THUMBNAIL");
    				 thumbcap = e.getString("NEWS_THUMBNAIL_CAPTION");
    				 date = e.getString("NEWS_DATE");
    				 link = e.getString("NEWS_WEB_URL");
    				 video = e.getString("NEWS_VIDEO");
    				 still = e.getString("STILL_ADS");
    				 videoads = e.getString("VIDEO_ADS");
    				    				 
    				 aLId.add(id);
    				 aLTitle.add(title);
    				 aLShortDesc.add(shortdesc);
    				 aLDesc.add(desc);
    				 aLImage.add(image);
    				 aLThumbnail.add(thumbnail);
    				 aLThumbCap.add(thumbcap);
    				 aLDate.add(date);
    				 aLLink.add(link);
    				 aLVideo.add(video);
    				 aLStill.add(still);
    				 aLVideoAds.add(videoads);
    				 
    	    }
    				 
				// The arrays are assigned only after every item parsed, so a failure partway
				// leaves none of them half-filled before jsonKosong empties them.
				arrayId = aLId.toArray(new String[aLId.size()]);
				arrayDate = aLDate.toArray(new String[aLDate.size()]);
				arrayShortDesc = aLShortDesc.toArray(new String[aLShortDesc.size()]);
				arrayDesc = aLDesc.toArray(new String[aLDesc.size()]);
				arrayImage = aLImage.toArray(new String[aLImage.size()]);
				arrayThumbnail = aLThumbnail.toArray(new String[aLThumbnail.size()]);
				arrayThumbCap = aLThumbCap.toArray(new String[aLThumbCap.size()]);
				arrayTitle = aLTitle.toArray(new String[aLTitle.size()]);
				arrayWebUrl = aLLink.toArray(new String[aLLink.size()]);
				arrayVideo = aLVideo.toArray(new String[aLVideo.size()]);
				arrayStill = aLStill.toArray(new String[aLStill.size()]);
				arrayVideoAds = aLVideoAds.toArray(new String[aLVideoAds.size()]);
			
			} catch (JSONException e) {
				e.printStackTrace();
				jsonKosong();
			}
    }
    
    @Override
    public void onDestroy(){
    	// Detaches the adapter from the list before the activity is torn down.
    	list.setAdapter(null);
     super.onDestroy();   
    }

    /**
     * Collects one string field from each object of a named array. For example, namaArray
     * "CATEGORIES" with namaString "CATEGORY_NAME" gives the category names. It returns an empty
     * list when the fetch yields null, and only the items read before the first JSONException.
     */
    public ArrayList<String> getStringJson(String url,String namaArray,String namaString){
    	ArrayList<String> arrayListJson = new ArrayList<String>();
    	JSONfunctions jsonf = new JSONfunctions();
    	JSONObject jsonMenu = jsonf.getJSONFromUrl(url);
    	if (jsonMenu == null) {
    		return arrayListJson;
    	}
    	String link;
    	try {
				JSONArray menu = jsonMenu.getJSONArray(namaArray);
				for (int i = 0; i < menu.length(); i++) {
					JSONObject e = menu.getJSONObject(i);
					link = e.getString(namaString);
					arrayListJson.add(link);				 
    	    }
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	return arrayListJson;
    }
    
    public void onConfigurationChanged(Configuration newConfig) {
    	  super.onConfigurationChanged(newConfig);
    	  // landscape switches to the cover flow screen for the same menu
    	  if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
    		Intent intent = new Intent();
    		// Uses the same "menu" key that onCreate reads, so the other screen opens the same
    		// menu.
    		intent.putExtra("menu", posisi);
    		intent.setClass(this, CoverFlowExample.class);
    		startActivity(intent);
    	    // Finishing keeps this portrait screen off the back stack.
    	    finish();
          }
    }
    
    /**
     * On a null fetch or a parse error the category arrays keep their previous values, empty at
     * start, so no category buttons are built.
     */
    public void inisiasiKategori(){
    	 ArrayList<String> aLId = new ArrayList<String>();
         ArrayList<String> aLName = new ArrayList<String>();
         ArrayList<String> aLUrl = new ArrayList<String>();
    	
    	JSONfunctions jsonf = new JSONfunctions();
    	JSONObject json = jsonf.getJSONFromUrl("http://www.newsfeed.example/app/json/category_menu.json");
    	if (json == null) {
    		return;
    	}
    	String id,name,url;
    	try {
    		// Getting JSON Array
    		JSONArray category = json.getJSONArray("CATEGORIES");
    		for (int i = 0; i < category.length(); i++) {
    				JSONObject e = category.getJSONObject(i);
    				 id = e.getString("CATEGORY_ID");
    				 name = e.getString("CATEGORY_NAME");
    				 url = e.getString("CATEGORY_URL");
    				 aLId.add(id);
    				 aLName.add(name);
    				 aLUrl.add(url);
    	    }	 
				arrayKategoriId = aLId.toArray(new String[aLId.size()]);
				arrayKategoriName = aLName.toArray(new String[aLName.size()]);
				arrayKategoriUrl = aLUrl.toArray(new String[aLUrl.size()]);		
			} catch (JSONException e) {
				e.printStackTrace();
			}
    }
    
    /**
     * Returns the homeMenu child index for a category id: the 1-based position of the id, or 0,
     * the home child, when the id is unknown. For example, ids ["5","7"] and id "7" give 2.
     */
    public int getPosisiMenu(String id){
    	int posisi = 0;
   		for(int i = 0;i<arrayKategoriId.length;i++){
   			if(id.equals(arrayKategoriId[i]) ){
   				posisi=i+1;
   				break;
   			}
   		}
    	return posisi;
    }
    
    /**
     * Empties every news array except the titles, which get the one-entry temp. The list therefore
     * shows one placeholder row while the other arrays have length 0.
     */
    public void jsonKosong(){
    	arrayId = new String[] {};
    	arrayDate = new String[] {};
    	arrayShortDesc = new String[] {};
	    arrayDesc = new String[] {};
	    arrayImage = new String[] {};
	    arrayThumbnail = new String[] {};
	    arrayThumbCap = new String[] {};
	    arrayTitle = temp;
	    arrayWebUrl = new String[] {};
	    arrayVideo = new String[] {};
	    arrayStill  =new String[] {};
	    arrayVideoAds = new String[] {};
    }
    
}
