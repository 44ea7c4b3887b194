/*
 * Shows a news feed as a horizontal cover flow with a row of category buttons above it. On create
 * it downloads the category menu into three parallel arrays and adds one button per category. It
 * then loads either the home feed or the category named by the "menu" extra into twelve parallel
 * arrays that share one index per news item. ImageAdapter turns each image URL into a downloaded,
 * reflected bitmap. Selecting a cover sets the title label and focus, and clicking the focused
 * cover opens a summary dialog. Home and category clicks reload the arrays and install a new
 * adapter, while posisi records which feed is loaded.
 */
package com.quaterel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.util.CoverAdapterView;
import com.util.CoverFlow;
import com.util.JSONfunctions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoverFlowExample extends Activity implements CoverAdapterView.OnItemClickListener, CoverAdapterView.OnItemSelectedListener {

	 /**
	  * Parallel news arrays: entry i of each belongs to the same news item. ImageAdapter takes its
	  * count from the arrayImage array it is given.
	  */
	 String[] arrayId=new String[]{};
	    String[] arrayTitle=new String[]{};
	    String[] arrayShortDesc=new String[]{};
	    String[] arrayDesc=new String[]{};
	    String[] arrayImage=new String[]{};
	    String[] arrayThumbnail=new String[]{};
	    String[] arrayThumbCap=new String[]{};
	    String[] arrayDate=new String[]{};
	    String[] arrayWebUrl=new String[]{};
	    String[] arrayVideo=new String[]{};
	    String[] arrayStill=new String[]{};
	    String[] arrayVideoAds=new String[]{};
	    /**
	     * Parallel category arrays filled by inisiasiKategori. Category i's button gets id i+101.
	     */
	    String[] arrayKategoriId=new String[]{};
	    String[] arrayKategoriName=new String[]{};
	    String[] arrayKategoriUrl=new String[]{};
	    /**
	     * One-entry fallback title, so arrayTitle[0] still has a value after jsonKosong or an
	     * empty feed.
	     */
	    String[] temp=new String[]{"Kategori Kosong"};
	    /**
	     * Position of the cover last selected or tapped. onItemClick opens the dialog only for a
	     * tap on this position.
	     */
	    int focus=0;
	   static   int indexMenu=0;
	   protected Dialog mSplashDialog;
	   TextView text;
	   /**
	    * Holds which feed is loaded, either "home" or a category id. A click on the feed already
	    * loaded is ignored, and the value is passed on to DetailViewActivity and MainActivity.
	    */
	   String posisi="home";
	    HorizontalScrollView hv;
	    LinearLayout homeMenu;
	    ImageButton btnHome;
	    ImageView prev,next;
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.coverflow);
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
	      
	   CoverFlow coverFlow = (CoverFlow) findViewById(R.id.coverflow);
	   
	   	homeMenu=(LinearLayout)findViewById(R.id.home_menuflow);

	   	// Categories must be loaded before the buttons are built and before posisi is matched
	   	// against arrayKategoriId below.
	   	inisiasiKategori();
	   	for (int i=0;i<arrayKategoriName.length;i++){
	   		Button newButton=new Button(this);
	   		newButton.setText(arrayKategoriName[i]);
	   		newButton.setBackgroundResource(R.drawable.button);
	   		newButton.setTextColor(Color.WHITE);

	   		// Ids start at 101, so category i maps to id i+101. The click handler and the listener
	   		// loop below reverse this with the same offset.
	   		newButton.setId(i+101);
	   		newButton.setTextSize(20);
	   		newButton.setFocusable(false);
	            Typeface type = Typeface.createFromAsset(getAssets(), "Helvetical.otf"); 
	            newButton.setTypeface(type);
	            newButton.setTextAppearance(this, R.style.FontStyle);	   	
	   			homeMenu.addView(newButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	   	}
	   	
	    Intent sender = getIntent();
	     // The "menu" extra must be present: it is either "home" or a category id.
	     posisi= sender.getExtras().getString("menu");
	     if(posisi.equals("home")){
	     inisiasiJson( "http://www.newsfeed.example/json/news_per_category_0.json");
	     // Index 0 of homeMenu is selected for home. The category buttons follow it, so category i
	     // sits at index i+1, the same mapping getPosisiMenu returns.
	     final View child=homeMenu.getChildAt(0);
	    	 child.setSelected(true); 
	     }   else {
	 		// A category whose feed fails checkUrlJson gets empty arrays through jsonKosong, but
	 		// its button is still marked selected.
	 		for(int i=0;i<arrayKategoriUrl.length;i++){
	    		if(posisi.equals(arrayKategoriId[i])){
	 				if (checkUrlJson(arrayKategoriUrl[i])){
	 		    		 inisiasiJson(arrayKategoriUrl[i]);
	 		    		  final View child=homeMenu.getChildAt(i+1);
	 		    	    	 child.setSelected(true); 
	 		    	 } else {
	 		    		 jsonKosong();
	 		    		  final View child=homeMenu.getChildAt(i+1);
	 		    	    	 child.setSelected(true); 
	 		    	 }
	     	}	     	
	     }
	     }
	      // The adapter keeps the arrayImage array as it is now. Reloads assign new arrays to the
	      // field, so the handler builds a fresh adapter instead of notifying this one.
	      ImageAdapter coverImageAdapter =  new ImageAdapter(this,arrayImage);
	      coverFlow.setOnItemClickListener(this);
	      coverFlow.setAdapter(coverImageAdapter);
	      coverFlow.setSelection(0, true);
	      coverFlow.setSpacing(15);
	      coverFlow.setOnItemSelectedListener(this);
	    
	     prev=(ImageView)findViewById(R.id.previousflow);
	     next=(ImageView)findViewById(R.id.nextflow);
    	 hv=(HorizontalScrollView)findViewById(R.id.horizontalScrollflow);
    	 btnHome=(ImageButton)findViewById(R.id.btnflow_home);
         text = (TextView)findViewById(R.id.judulflow);
         // A section with no news shows jsonKosong's "Kategori Kosong" here.
         text.setText(arrayTitle[0]);

         // One listener serves the home button and every category button, telling them apart by
         // view id.
         View.OnClickListener handler = new View.OnClickListener() {
             public void onClick(View v) {

            	 if (v.getId() == R.id.btnflow_home) {
     	    			// Nothing happens when home is already loaded, so a repeat tap does not
     	    			// download the feed again.
     	    			if (posisi.equals("home")){

     	    				} else {
     	    					 // Clears the selected state on every child of homeMenu before the
     	    					 // new choice is marked.
     	    					 homeMenu.dispatchSetSelected(false);
     	    						btnHome.setSelected(true);
     	    						 inisiasiJson( "http://www.newsfeed.example/json/news_per_category_0.json");
     	                    		 ImageAdapter imageAdapter =  new ImageAdapter(v.getContext(), arrayImage);
     	                             coverFlow.setAdapter(imageAdapter);
     	                             text.setText(arrayTitle[0]);
     	                             posisi="home";
     	    					}
     	             } 
	        	
            	 		// Example: with three categories the loop checks ids 101, 102 and 103. A
            	 		// tap on 102 loads arrayKategoriUrl[1], selects child 2 and sets posisi to
            	 		// arrayKategoriId[1].
            	 		for(int i=0;i<arrayKategoriId.length;i++){
                     if (v.getId() == i+101) {
                   	  if (posisi.equals(arrayKategoriId[i])){
                   		  
                    		  
                              } else {
                             	 homeMenu.dispatchSetSelected(false);
                             	View child=homeMenu.getChildAt(i+1);
                             	child.setSelected(true); 
                             	if (checkUrlJson(arrayKategoriUrl[i])){
                             		inisiasiJson(arrayKategoriUrl[i]);
                             	} else {
                             		jsonKosong();
                             } 
                           	  
                                         		 ImageAdapter imageAdapter =  new ImageAdapter(v.getContext(), arrayImage);
                                                 coverFlow.setAdapter(imageAdapter);
                                                 // Resets the label to the first title so it matches
                                                 // the new adapter's first cover.
                                                 text.setText(arrayTitle[0]);
                                                 posisi=arrayKategoriId[i];
                                          
                        }
                    } 
            	                 
                    }
             }
         };
         
         findViewById(R.id.btnflow_home).setOnClickListener(handler);

         // Category buttons were added above with ids i+101, so findViewById finds each one here.
         for(int i=0;i<arrayKategoriId.length;i++){
        	 findViewById(i+101).setOnClickListener(handler);
         }

		 // The arrows scroll the category strip left or right through arrowScroll.
		 prev.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
        		 hv.arrowScroll(HorizontalScrollView.FOCUS_LEFT);
             }
         });
         next.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
            	 hv.arrowScroll(HorizontalScrollView.FOCUS_RIGHT);
             }
         });
         
   
   }
	    
		 /**
		  * Returns true when getJSONFromUrl yields an object. The object is discarded, so callers
		  * that go on to inisiasiJson fetch the same URL a second time.
		  */
		 public boolean checkUrlJson ( String url ) {       
		      	JSONObject json;
		    	JSONfunctions jsonf= new JSONfunctions();
		    	json = jsonf.getJSONFromUrl(url);
		    	if (json != null){
		    		return true;
		    	} else {
		    		return false;
		    	}
	     }
		 /**
		  * On JSONException, or when getJSONFromUrl gives null, the category arrays keep their
		  * earlier values, empty at first, so no buttons are added.
		  */
		 public void inisiasiKategori(){
			 ArrayList<String> aLId = new ArrayList<String>();
		     ArrayList<String> aLName = new ArrayList<String>();
		     ArrayList<String> aLUrl = new ArrayList<String>();
			 JSONObject jsonFromUrl;
			 JSONfunctions jsonf= new JSONfunctions();
			jsonFromUrl=jsonf.getJSONFromUrl("http://www.newsfeed.example/json/category_menu.json");
			if (jsonFromUrl == null) {
				return;
			}
	  	  	try {
	  	  		
					JSONArray category= jsonFromUrl.getJSONArray("CATEGORIES");
					for (int i = 0; i < category.length(); i++) {
					JSONObject e = category.getJSONObject(i);
					aLId.add(e.getString("CATEGORY_ID"));
					aLName.add(e.getString("CATEGORY_NAME"));
					aLUrl.add(e.getString("CATEGORY_URL"));	
				}	
					// The three arrays are assigned together after the loop, which keeps ids,
					// names and URLs index-aligned.
					arrayKategoriId= aLId.toArray(new String[aLId.size()]);
				 	arrayKategoriName=aLName.toArray(new String[aLName.size()]);
				 	arrayKategoriUrl=aLUrl.toArray(new String[aLUrl.size()]);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	     }        

		 
		 /**
		  * All twelve arrays are reassigned together only after every entry parsed. A feed that
		  * can't be had or a missing key empties them all through jsonKosong, so their indexes stay
		  * aligned; so does a feed with no news, and the label then shows temp.
		  */
		 public void inisiasiJson( String url ){
		     JSONObject json;
		     JSONfunctions jsonf= new JSONfunctions();
		     json=jsonf.getJSONFromUrl(url);
		     if (json == null) {
		    	 jsonKosong();
		    	 return;
		     }
		     ArrayList<String> aLId = new ArrayList<String>();
		     ArrayList<String> aLTitle = new ArrayList<String>();
		     ArrayList<String> aLShortDesc = new ArrayList<String>();
		     ArrayList<String> aLDesc= new ArrayList<String>();
		     ArrayList<String> aLImage = new ArrayList<String>();
		     ArrayList<String> aLThumbnail = new ArrayList<String>();
		     ArrayList<String> aLThumbCap = new ArrayList<String>();
		     ArrayList<String> aLDate = new ArrayList<String>();
		     ArrayList<String> aLLink = new ArrayList<String>();
		     ArrayList<String> aLVideo = new ArrayList<String>();
		     ArrayList<String> aLStill = new ArrayList<String>();
		     ArrayList<String> aLVideoAds = new ArrayList<String>();

		     try {
		     	// getJSONArray throws when NEWS is absent or not an array, and that also ends in
		     	// the catch below.
		     	JSONArray news= json.getJSONArray("NEWS");

		     	for (int i = 0; i < news.length(); i++) {
		     	JSONObject e = news.getJSONObject(i);

		     		String id= e.getString("NEWS_ID");
		     		String title= e.getString("NEWS_TITLE");
		     		String shortdesc= e.getString("NEWS_SHORT_DESC");
		     		String desc= e.getString("NEWS_DESCRIPTION");
		     		String image= e.getString("NEWS_IMAGE");
		     		String thumbnail= e.getString("NEWS_THUMBNAIL");
		     		String thumbcap =e.getString("NEWS_THUMBNAIL_CAPTION");
		     		String date= e.getString("NEWS_DATE");
		     		String link= e.getString("NEWS_WEB_URL");
		     		String video=e.getString("NEWS_VIDEO");
		     		String still=e.getString("STILL_ADS");
		     		String videoads=e.getString("VIDEO_ADS");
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
		     	arrayId=	aLId.toArray(new String[aLId.size()]);
			 	arrayDate=aLDate.toArray(new String[aLDate.size()]);
			 	arrayShortDesc=aLShortDesc.toArray(new String[aLShortDesc.size()]);
			 	arrayDesc=aLDesc.toArray(new String[aLDesc.size()]);
			 	arrayImage=aLImage.toArray(new String[aLImage.size()]);
			 	arrayThumbnail=aLThumbnail.toArray(new String[aLThumbnail.size()]);
			 	arrayThumbCap=aLThumbCap.toArray(new String[aLThumbCap.size()]);
			 	arrayTitle=aLTitle.toArray(new String[aLTitle.size()]);
			 	arrayWebUrl=aLLink.toArray(new String[aLLink.size()]);
			 	arrayVideo=aLVideo.toArray(new String[aLVideo.size()]);
			 	arrayStill=aLStill.toArray(new String[aLStill.size()]);
			 	arrayVideoAds=aLVideoAds.toArray(new String[aLVideoAds.size()]);
			 	if (arrayTitle.length == 0) {
			 		arrayTitle = temp;
			 	}
		     	
		     } catch (JSONException e) {
		     	e.printStackTrace();
		     	jsonKosong();
		     }
		     }
	    public void onNothingSelected(AdapterView<?> arg0) {
	    	
	    }
	    
	    /**
	     * Works as a two-step tap. A tap on a cover other than focus only makes it the focus, and
	     * a tap on the focused cover opens a dialog with its image, title and short description.
	     * Example: with focus 0, tapping cover 2 sets focus to 2, and tapping cover 2 again opens
	     * its dialog. onItemSelected also sets focus, so a cover that became selected opens on its
	     * first tap.
	     */
	    public void onItemClick(CoverAdapterView<?> parent, View v, int position, long id) {
	    	// Copied into a final local so the "more" listener can still read it after this method
	    	// returns.
	    	final int pos = position;
        	if (focus==position){
     					mSplashDialog = new Dialog(v.getContext());
     					mSplashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     					mSplashDialog.setContentView(R.layout.infosemidetail);
     					// Cancelable, so back closes the dialog as well as the close image does.
     					mSplashDialog.setCancelable(true);
     					
     					ImageView imgclose =(ImageView)mSplashDialog.findViewById(R.id.closeflow);
     					ImageView imgthumb=(ImageView)mSplashDialog.findViewById(R.id.thumbzoomflow);
     					ImageView imgmore =(ImageView)mSplashDialog.findViewById(R.id.moreflow);
     					TextView judulflow =(TextView)mSplashDialog.findViewById(R.id.judulinfo);
     					TextView shortdesc=(TextView)mSplashDialog.findViewById(R.id.infoflow);
     					imgclose.setOnClickListener(new View.OnClickListener() {
     						
     						@Override
     						public void onClick(View v) {
     								mSplashDialog.dismiss();	
     						}
     					});
     					imgmore.setOnClickListener(new View.OnClickListener() {
     						
     						@Override
     						public void onClick(View v) {
     							Intent intent = new Intent();
    								  // DetailViewActivity receives the loaded feed's posisi and
    								  // the item index, not the item's data.
    								  intent.putExtra("posisi", posisi);
    								  intent.putExtra("fokus", pos);
    								  intent.setClass(CoverFlowExample.this, DetailViewActivity.class);
    								  startActivity(intent);      	   
     						}
     					});
     					
     					// Downloaded on the spot. ImageOperations yields null on failure, and
     					// setImageDrawable(null) then leaves the thumbnail empty.
     					Drawable image = ImageOperations(v.getContext(), arrayImage[position]);
                 		
     					imgthumb.setImageDrawable(image);
     					judulflow.setText(arrayTitle[position]);
     					shortdesc.setText(arrayShortDesc[position]);
     					mSplashDialog.show();       

	    		} else {
	    			  		    focus=position;
	    	 			}
	    }
	 
	/**
	 * Reads the URL's content as a stream and decodes it into a Drawable. MalformedURLException
	 * and IOException are swallowed and give null.
	 */
	private Drawable ImageOperations(Context ctx, String url) {
		  Drawable drawable = null;
		  try {
			InputStream is = (InputStream) fetch(url);
			drawable = Drawable.createFromStream(is, "src");
			is.close();
		} catch (MalformedURLException e) {
			
		} catch (IOException e) {
			
		}
		  return drawable;
		}
	/**
	 * Returns whatever URL.getContent yields, which ImageOperations casts to InputStream.
	 */
	public Object fetch(String address) throws MalformedURLException,IOException {
		URL url = new URL(address);
		Object content = url.getContent();
		return content;
	}
	
	 /**
	  * Collects field namaString from each object in array namaArray at url. Null JSON gives an
	  * empty list. A JSONException returns the entries gathered before it, so a missing key in the
	  * third object returns the first two.
	  */
	 public ArrayList<String> getStringJson( String url, String namaArray, String namaString){
    	 
    	 ArrayList<String> arrayListJson = new ArrayList<String>();
    	 JSONfunctions jsonf= new JSONfunctions();
    	 JSONObject jsonMenu = jsonf.getJSONFromUrl(url);
    	 if (jsonMenu == null) {
    		 return arrayListJson;
    	 }
    	 
    	 try {
 			JSONArray menu = jsonMenu.getJSONArray(namaArray);
 			
 			for (int i = 0; i < menu.length(); i++) {
 				JSONObject e = menu.getJSONObject(i);
 				arrayListJson.add(e.getString(namaString));	
 			}				
 		} catch (JSONException e1) {
 			e1.printStackTrace();
 		}
    	 return arrayListJson;
     }    

	/**
	 * Adapter over a fixed array of image URLs, where position doubles as item and id.
	 */
	public class ImageAdapter extends BaseAdapter {
	        public ImageLoader imageLoader;
	        int mGalleryItemBackground;
	        private Context mContext;
	        private String[] images;
	        
	          public Bitmap getBitmapFromURL(String src) {
	        	    try {
	        	        URL url = new URL(src);
	        	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        	        connection.setDoInput(true);
	        	        connection.connect();
	        	        InputStream input = connection.getInputStream();
	        	        Bitmap myBitmap = BitmapFactory.decodeStream(input);
	        	        input.close();
	        	        connection.disconnect();
	        	        return myBitmap;
	        	    } catch (IOException e) {
	        	        e.printStackTrace();
	        	        return null;
	        	    }
	        	}
// Konstruktor
	        public ImageAdapter(Context c, String[] arrayImage) {
	        	
	             mContext = c;
	             images=arrayImage;
	    	}
    	    public int getCount() {

    	    	 // Length of the array captured at construction, not of the current arrayImage
    	    	 // field.
    	    	 return images.length;
    	    	}

    		public Object getItem(int position) {
    	    	return position;
    	    }

    	    public long getItemId(int position) {
    	    	return position;
    	    }


    		  /**
    		   * No view is reused: each call downloads images[position] through get_bitmap and
    		   * builds a new ImageView.
    		   */
    		  public View getView(int position, View convertView, ViewGroup parent) {
    			  Bitmap originalImage = get_bitmap(images[position]);
    			  // fall back to a bundled image when the download failed
    			  if (originalImage == null) {
    				  originalImage = BitmapFactory.decodeResource(getResources(), R.drawable.info_semidetail);
    			  }
    			  // createReflectedImage needs a bitmap to measure, which the fallback above
    			  // supplies when the download fails.
    			  Bitmap reflectedImage= createReflectedImage(mContext, originalImage);
    			  ImageView imageView = new ImageView(mContext);
    		      imageView.setImageBitmap(reflectedImage);
    		      imageView.setLayoutParams(new CoverFlow.LayoutParams(320, 280));
    		      imageView.setScaleType(ImageView.ScaleType.MATRIX);
    		      return imageView;
    		    }
    		  public float getScale(boolean focused, int offset) {
    		      // Halves with each step away from the centre: offset 0 gives 1, ±1 gives 0.5 and
    		      // ±3 gives 0.125. The value is always positive, so Math.max leaves it unchanged.
    		      return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));
    		  }
    	}
	 /**
	  * A malformed URL, an IOException or bytes that do not decode return null.
	  */
	 public Bitmap get_bitmap(String url){
        	Bitmap x = null;
        	URL myFileUrl = null;

        	try {
        	myFileUrl = new URL(url);
        	} catch (MalformedURLException e) {
        	e.printStackTrace();
        	return null;
        	}

        	try {

        	HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
        	conn.setDoInput(true);
        	conn.connect();
        	InputStream is = conn.getInputStream();

        	// Reads the whole response into memory in 16 KB chunks before decoding, so
        	// decodeByteArray sees the complete image.
        	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        	int nRead;
        	byte[] data = new byte[16384];

        	while ((nRead = is.read(data, 0, data.length)) != -1) {
        	buffer.write(data, 0, nRead);
        	}

        	buffer.flush();
        	is.close();
        	conn.disconnect();

        	x = BitmapFactory.decodeByteArray(buffer.toByteArray(), 0, buffer.size());

        	// Always 75x75 whatever the source shape, so a 150x100 image is stretched. Bytes that
        	// do not decode give null and are not scaled.
        	if (x != null)
        	x = Bitmap.createScaledBitmap(x, 75, 75, true);

        	}
        	catch (IOException e) {
        	e.printStackTrace();
        	}
        	return x;

         }
	 

		/**
		 * Returns a new bitmap with the original on top and, below a 4-pixel gap, its lower half
		 * flipped upside down and faded. Example for 75x75: the reflection is 75x37 because height
		 * / 2 truncates, and the result is 75x112. The gap fills rows 75 to 79, and the reflection
		 * starts at row 79.
		 */
		public static Bitmap createReflectedImage(Context context, Bitmap originalImage) {
		    final int reflectionGap = 4;
		    int width = originalImage.getWidth();
		    int height = originalImage.getHeight();

		    Matrix matrix = new Matrix();
		    // Mirrors vertically, so the original's bottom row becomes the reflection's top row,
		    // next to the gap.
		    matrix.preScale(1, -1);

		    Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);

		    Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);

		    Canvas canvas = new Canvas(bitmapWithReflection);
		    canvas.drawBitmap(originalImage, 0, 0, null);
		    Paint defaultPaint = new Paint();
		    // A default Paint is opaque black, so the gap is drawn as a black strip.
		    canvas.drawRect(0, height, width, height + reflectionGap, defaultPaint);

		    canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

		    // With DST_IN, the pixels already drawn keep only the gradient's alpha. The gap and
		    // reflection fade from 0x70 alpha at the original's bottom edge down to 0, while the
		    // original above row height is untouched.
		    Paint paint = new Paint();
		    LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0,
		    		bitmapWithReflection.getHeight() + reflectionGap, 0x70ffffff, 0x00ffffff,
		    		Shader.TileMode.CLAMP);
		    paint.setShader(shader);
		    // Set the Transfer mode to be porter duff and destination in
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		    // Draw a rectangle using the paint with our linear gradient
		    canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + reflectionGap, paint);

		    return bitmapWithReflection;
		}
		/**
		 * Android calls this only for configuration changes the activity declares it handles.
		 * Turning to portrait hands over to MainActivity with the current feed in "menu" and
		 * finishes this screen, while landscape changes nothing.
		 */
		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		    {
		       
		    }
			else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		    {
			      Intent intent = new Intent();
	   			  intent.putExtra("menu", posisi);
	   			  intent.setClass(CoverFlowExample.this, MainActivity.class);
	   			  startActivity(intent);      	   
	   			  finish();
		    }

			
		}
		/**
		 * Maps a category id to its homeMenu child index: a match at i gives i+1, and no match
		 * gives 0, the home entry's index. Example: ids {"3","7"} with id "7" give 2. The local
		 * posisi hides the field of the same name and leaves it unchanged.
		 */
		public int getPosisiMenu(String id){
			int posisi=0;
			for(int i=0; i<arrayKategoriId.length; i++){
				if (id.equals(arrayKategoriId[i])){
				  posisi=i+1;
				  break;
				} else {
					posisi=0;
				}
			}
			return posisi;
		}
	/**
	 * Keeps the label on the selected cover's title and makes that cover the focus, so one more
	 * tap on it opens the dialog in onItemClick.
	 */
	@Override
	public void onItemSelected(CoverAdapterView<?> parent, View view,
			int position, long id) {
       
        // arrayTitle and arrayImage share indexes because both come from the same inisiasiJson, so
        // the cover flow's position also indexes the title.
        text.setText(arrayTitle[position]);

        focus=position;
		
	}
	@Override
	public void onNothingSelected(CoverAdapterView<?> parent) {
		
	}
	 /**
	  * Empties every parallel array at once, so the adapter shows no covers; the label's title
	  * becomes temp.
	  */
	 public void jsonKosong(){
	     arrayId=new String[]{};
	 	arrayDate=new String[]{};
	 	arrayShortDesc=new String[]{};
	 	arrayDesc=new String[]{};
	 	arrayImage=new String[]{};
	 	arrayThumbnail=new String[]{};
	 	arrayThumbCap=new String[]{};
	 	// arrayTitle is left with one entry while all other arrays are empty, so the arrayTitle[0]
	 	// reads after a reload still find the fallback title.
	 	arrayTitle=temp;
	 	arrayWebUrl=new String[]{};
	 	arrayVideo=new String[]{};
	 	arrayStill=new String[]{};
	 	arrayVideoAds=new String[]{};
	 };
	 
}
