/*
 * Shows news articles one per page in a swipeable pager, with a scrollable row of category buttons
 * above it that switches which feed the pager shows. On create it loads the category menu JSON and
 * builds one button per category. It then reads the "posisi" and "fokus" extras to pick the feed
 * to load and the page to open. Each feed load refills parallel string arrays held as activity
 * state, and a new MyPagerAdapter is built over them afterwards, so loading must come before
 * adapter creation. Pages whose article has a video open BumperActivity from their zoom image.
 */
package com.quaterel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.JSONfunctions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailViewActivity extends Activity {

	LinearLayout homeMenu;
	ImageButton btnHome;
	ImageView prev;
	ImageView zoom;
	ImageView next;
	HorizontalScrollView hv;
	static int indexMenu = 0;
	/**
	 * The article arrays are parallel: index i in each belongs to the same article. They start
	 * empty, so the pager has zero pages until a feed loads.
	 */
	String[] arrayId = new String[0];
	String[] arrayTitle = new String[0];
	String[] arrayShortDesc = new String[0];
	String[] arrayDesc = new String[0];
	String[] arrayImage = new String[0];
	String[] arrayThumbnail = new String[0];
	String[] arrayThumbCap = new String[0];
	String[] arrayDate = new String[0];
	String[] arrayWebUrl = new String[0];
	String[] arrayVideo = new String[0];
	String[] arrayStill = new String[0];
	String[] arrayVideoAds = new String[0];
	/**
	 * Category arrays are parallel too. Category i has button view id 101 + i, and the code treats
	 * homeMenu child i + 1 as its button, with child 0 as the home entry.
	 */
	String[] arrayKategoriId = new String[0];
	String[] arrayKategoriName = new String[0];
	String[] arrayKategoriUrl = new String[0];
	/**
	 * Page index to open first, taken from the "fokus" extra.
	 */
	int focus = 0;
	
	/**
	 * Either "home" or the id of the category now shown; the click handler compares against it so
	 * that re-clicking the current entry does not reload.
	 */
	String posisi = "home";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, since Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.detailview);
        
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		homeMenu = (LinearLayout)findViewById(R.id.homeview_menu);
		prev = (ImageView)findViewById(R.id.prevview);
		next = (ImageView)findViewById(R.id.nextview);
		btnHome = (ImageButton)findViewById(R.id.btnview_home);
		hv = (HorizontalScrollView)findViewById(R.id.horizontalview);
		
		// Must run before the button loop and the lookups below, which all read the category
		// arrays; if the menu can't be loaded, no category buttons are added.
		inisiasiKategori();	
		// category buttons get view ids starting at 101, in category order
        for (int i = 0; i < arrayKategoriName.length; i++) {
            Button newButton = new Button(this);
            newButton.setText(arrayKategoriName[i]);
            newButton.setBackgroundResource(R.drawable.button);
            newButton.setTextColor(Color.WHITE);
            newButton.setId(101 + i);
            newButton.setTextSize(20);
            newButton.setFocusable(false);
            
            Typeface type = Typeface.createFromAsset(getAssets(), "Helvetical.otf");
    		newButton.setTypeface(type);
    		newButton.setTextAppearance(this, R.style.FontStyle);
            
    		homeMenu.addView(newButton,  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        
		posisi = "home";
		Intent sender = getIntent();
		// The launching intent must carry the "posisi" string, "home" or a category id, and the
		// int "fokus"; the "home" assigned above is always overwritten here.
		posisi = sender.getExtras().getString("posisi");
		focus = sender.getExtras().getInt("fokus");
		if (posisi.equals("home")){
			inisiasiJson("http://api.example/json/news_per_category_0.json");
			homeMenu.getChildAt(0).setSelected(true);
		} else {
			// A posisi that matches no category id leaves the article arrays empty, so the pager
			// shows nothing. checkUrlJson fetches the feed once to test it, and inisiasiJson
			// fetches it again.
			for (int i = 0; i < arrayKategoriUrl.length; i++){
				if (posisi.equals(arrayKategoriId[i])){
					if (checkUrlJson(arrayKategoriUrl[i])){
						inisiasiJson(arrayKategoriUrl[i]);
						homeMenu.getChildAt(i+1).setSelected(true);
					} else {
						// An unreachable feed clears the article arrays but still marks that
						// category's button selected.
						jsonKosong();
						homeMenu.getChildAt(i+1).setSelected(true);
					}
				}
			}
		}
		
		// The adapter keeps the array references as they are now. Later loads assign new arrays to
		// the fields, so each reload must build a fresh adapter, as the click handler does.
		MyPagerAdapter adapter = new MyPagerAdapter(this, arrayTitle, arrayDate, arrayThumbnail, arrayThumbCap, arrayDesc, arrayVideo);
		final ViewPager myPager = (ViewPager) findViewById(R.id.myfivepanelpager);
		
		myPager.setAdapter(adapter);
		myPager.setCurrentItem(focus);
	
		// One listener serves the home button and every category button, telling them apart by
		// view id.
		View.OnClickListener handler = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btnview_home) {
					if (!posisi.equals("home")) {
						
						// dispatchSetSelected(false) clears the selection on the menu and all its
						// children before the new entry is marked.
						homeMenu.dispatchSetSelected(false);
						btnHome.setSelected(true);
						// No availability check is made here; if the fetch fails, inisiasiJson
						// empties the arrays itself.
						inisiasiJson("http://api.example/json/news_per_category_0.json");
						
						MyPagerAdapter adapter = new MyPagerAdapter((Activity) v.getContext(), arrayTitle, arrayDate, arrayThumbnail, arrayThumbCap, arrayDesc, arrayVideo);
						myPager.setAdapter(adapter);
						// A different feed is shown, so the pager goes back to its first page.
						myPager.setCurrentItem(0);
						posisi = "home";
					}
				} else {
					for (int i = 0; i < arrayKategoriId.length; i++) {
						// Maps the view id back to its category: id 103 gives i = 2, which selects
						// child 3 and loads arrayKategoriUrl[2]. The category already shown is
						// skipped.
						if (v.getId() == (i + 101) && !posisi.equals(arrayKategoriId[i])) {
							
							homeMenu.dispatchSetSelected(false);
							homeMenu.getChildAt(i + 1).setSelected(true);
							
							if (checkUrlJson(arrayKategoriUrl[i])) {
								inisiasiJson(arrayKategoriUrl[i]);
							} else {
								jsonKosong();
							}
							
							MyPagerAdapter adapter = new MyPagerAdapter((Activity) v.getContext(), arrayTitle, arrayDate, arrayThumbnail, arrayThumbCap, arrayDesc, arrayVideo);
							myPager.setAdapter(adapter);
							myPager.setCurrentItem(0);
							// Updated only after loading, so a second click on the same button
							// does nothing.
							posisi = arrayKategoriId[i];
						}
					}
				}
			}
		};
		
		this.findViewById(R.id.btnview_home).setOnClickListener(handler);
		for (int i = 0; i < arrayKategoriId.length; i++){
			this.findViewById(101 + i).setOnClickListener(handler);
		}
		
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The arrow images scroll the category strip, not the pager.
				hv.arrowScroll(View.FOCUS_LEFT);
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hv.arrowScroll(View.FOCUS_RIGHT);
			}
		});
        
    }
	
	/**
	 * Builds one page per article from the arrays passed in. The page count is the title array's
	 * length, so every other array must be at least that long.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		private LayoutInflater inflater = null;
		private String title[];
		private String date[];
		private String thumbnail[];
		private String thumbcap[];
		private String desc[];
		private String video[];
		private Activity activity;
		public ImageLoader imageLoader;
		
		@Override
		public int getCount() {
			return title.length;

		}

		public MyPagerAdapter(Activity activity, String[] title, String[] date, String[] thumbnail,
				String[] thumbcap, String[] desc, String[] video) {
			
			this.title = title;
			this.date = date;
			this.thumbnail = thumbnail;
			this.thumbcap = thumbcap;
			this.desc = desc;
			this.video = video;
			this.activity = activity;
			inflater = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each adapter makes its own ImageLoader, so every feed switch creates a new one.
			imageLoader = new ImageLoader(this.activity.getApplicationContext());
		}

		@Override
		public Object instantiateItem(View collection, int position) {

			// Final copy of the position for the zoom click listener below.
			final int pos = position;
			LayoutInflater inflater = (LayoutInflater) collection
					.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Inflated with no parent; the page is added to the pager by hand right after its text
			// is set.
			View vi = inflater.inflate(R.layout.detailpager, null);
			
			TextView judul = (TextView) vi.findViewById(R.id.detailjudulview);
			TextView tanggal = (TextView) vi.findViewById(R.id.tanggalview);
			ImageView gambar = (ImageView) vi.findViewById(R.id.thumbdetailview);
			ImageView zoom = (ImageView)vi.findViewById(R.id.zoomview);
			TextView caption = (TextView) vi.findViewById(R.id.captionview);
			TextView deskripsi = (TextView) vi.findViewById(R.id.detailnewsview);
			
			judul.setText(title[position]);
			tanggal.setText(date[position]);
			
			imageLoader.DisplayImage(thumbnail[position], gambar);
			caption.setText(thumbcap[position]);
			
			// keep only paragraphs with at least 5 characters (or a lone "."), separated by blank lines
			String[] split_string = desc[position].split("\n");
			// The first line is always kept. For example, "Intro\nab\nMore text\n." becomes
			// "Intro\n \nMore text\n \n.", dropping "ab" because it has only two characters.
			String sdesc = split_string[0];
			for (int i = 1; i<split_string.length;i++){
				if (split_string[i].length()>=5 || split_string[i].equals(".")){
					sdesc = sdesc + "\n \n" + split_string[i];
				}
			}
			
			deskripsi.setText(sdesc);

			((ViewPager) collection).addView(vi, 0);
			
			// An empty video string leaves the zoom image as the layout defines it, with no click
			// listener. Otherwise the video value goes to BumperActivity as the "video" extra.
			if (video[pos].length() != 0) {
				zoom.setImageResource(R.drawable.zoomimage_btn);
				zoom.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra( "video" , video[pos]);
						intent.setClass(DetailViewActivity.this, BumperActivity.class);
						startActivity(intent);
					}
				});
			}
			
			// The page view itself is the key object, which isViewFromObject matches by identity
			// and destroyItem removes.
			return vi;
		}
		
		@Override
		public void finishUpdate(View arg0){
		}
		
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1){
		}
		
		@Override
		public Parcelable saveState(){
			// Returning null means no pager state is kept, and the empty restoreState ignores
			// whatever it is given.
			return null;
		}
		
		@Override
		public void startUpdate(View arg0){
		}

		/**
		 * Downloads and decodes an image on the calling thread. It returns null on an IOException,
		 * or when the decoder can't read the data.
		 */
		public Bitmap getBitmapFromURL(String src) {
			Bitmap bitmap = null;
			try {
				URL url = new URL(src);
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setDoInput(true);
				connection.connect();
				InputStream input = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(input);
				input.close();
				connection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView((View)object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
	/**
	 * True when the feed URL yields a JSON object. The whole feed is fetched just for this test.
	 */
	public boolean checkUrlJson(String url){
		JSONfunctions jsonf = new JSONfunctions();
		return (jsonf.getJSONFromUrl(url)!=null);
	}
	
	/**
	 * Returns the menu child index for a category id, using the same i + 1 scheme as the buttons.
	 * The id of arrayKategoriId[2] gives 3, and an unknown id or empty list gives 0.
	 */
	public int getPosisiMenu(String id){
		int posisi = 0;
		for (int i = 0; i < arrayKategoriId.length; i++){
			if (id.equals(arrayKategoriId[i])){
				posisi = i + 1;
				break;
			} else {
				posisi = 0;
			}
		}
		return posisi;
	}

	/**
	 * Resets every article array to empty, giving the pager zero pages. The category arrays are
	 * left as they are.
	 */
	public void jsonKosong() {
		arrayId = new String[0];
		arrayDate = new String[0];
		arrayShortDesc = new String[0];
		arrayDesc = new String[0];
		arrayImage = new String[0];
		arrayThumbnail = new String[0];
		arrayThumbCap = new String[0];
		arrayTitle = new String[0];
		arrayWebUrl = new String[0];
		arrayVideo = new String[0];
		arrayStill = new String[0];
		arrayVideoAds = new String[0];
	}

	/**
	 * Reads id, name and url from each CATEGORIES entry into parallel arrays; a JSONException
	 * or a menu that can't be had keeps the previous arrays, which start out empty.
	 */
	public void inisiasiKategori() {
		ArrayList<String> aLId = new ArrayList<String>();
		ArrayList<String> aLName = new ArrayList<String>();
		ArrayList<String> aLUrl = new ArrayList<String>();
		
		JSONfunctions jsonf = new JSONfunctions();
		JSONObject json = jsonf.getJSONFromUrl("http://api.example/json/category_menu.json");
		if (json == null) {
			return;
		}
        try{
            JSONArray category = json.getJSONArray("CATEGORIES");
            for(int i = 0; i < category.length(); i++){
                JSONObject e = category.getJSONObject(i);
                aLId.add(e.getString("CATEGORY_ID"));
                aLName.add(e.getString("CATEGORY_NAME"));
                aLUrl.add(e.getString("CATEGORY_URL"));
            }
            arrayKategoriId = aLId.toArray(new String[aLId.size()]);
            arrayKategoriName = aLName.toArray(new String[aLName.size()]);
            arrayKategoriUrl = aLUrl.toArray(new String[aLUrl.size()]);
            
        }catch(JSONException e) {        
            e.printStackTrace();
        }
	}
	
	/**
	 * Fetches a feed and fills the article arrays from its "NEWS" array. A null response empties
	 * them. Each item must have all twelve keys read below.
	 */
	public void inisiasiJson(String url){
		JSONfunctions jsonf = new JSONfunctions();
		JSONObject json = jsonf.getJSONFromUrl(url);
		if (json == null) {
			jsonKosong();
			return;
		}
		ArrayList<String> aLId = new ArrayList<String>();
		ArrayList<String> aLTitle = new ArrayList<String>();
		ArrayList<String> aLShortDesc = new ArrayList<String>();
		ArrayList<String> aLDesc = new ArrayList<String>();
		ArrayList<String> aLImage = new ArrayList<String>();
		ArrayList<String> aLThumbnail = new ArrayList<String>();
		ArrayList<String> aLThumbCap = new ArrayList<String>();
		ArrayList<String> aLDate = new ArrayList<String>();
		ArrayList<String> aLLink = new ArrayList<String>();
		ArrayList<String> aLVideo = new ArrayList<String>();
		ArrayList<String> aLStill = new ArrayList<String>();
		ArrayList<String> aLVideoAds = new ArrayList<String>();
		
        try{
            // A feed without a "NEWS" array throws here, and the catch empties all arrays.
            JSONArray news = json.getJSONArray("NEWS");
            
            for(int i = 0; i < news.length(); i++){
                JSONObject e = news.getJSONObject(i);
                
                String id = e.getString("NEWS_ID");
                String title = e.getString("NEWS_TITLE");
                String shortdesc = e.getString("NEWS_SHORT_DESC");
                String desc = e.getString("NEWS_DESCRIPTION");
                String image = e.getString("NEWS_IMAGE");
                String thumbnail = e.getString("NEWS_THUMBNAIL");
                String thumbcap = e.getString("NEWS_THUMBNAIL_CAPTION");
                String date = e.getString("NEWS_DATE");
                String link = e.getString("NEWS_WEB_URL");
                String video = e.getString("NEWS_VIDEO");
                String still = e.getString("STILL_ADS");
                String videoads = e.getString("VIDEO_ADS");
                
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
            // The fields are replaced only after every item has parsed; a missing key in any item
            // throws before this point, and the catch below empties all arrays.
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
            
        }catch(JSONException e) {        
            e.printStackTrace();
            jsonKosong();
        }
        
	}
}
