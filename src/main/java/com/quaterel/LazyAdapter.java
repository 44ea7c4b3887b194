/*
 * Supplies list rows that each show a title, a shortened description, a date, a fixed read marker
 * and a thumbnail loaded through ImageLoader from a URL. It reads four parallel arrays where index
 * i is row i. The row count comes from the thumbnail URL array, so the other three must be at
 * least that long.
 */
package com.quaterel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class LazyAdapter extends BaseAdapter {
    
    private Activity activity;
    private String[] data;
    private String[] judul;
    private String[] deskripsi;
    private String[] waktu;
    /**
     * Static, so it is shared by all instances, and each constructor overwrites it with the
     * inflater of its own activity.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    
    public LazyAdapter(Activity a, String[] d, String[] judu, String[] desk, String[] tanggal) {
        activity = a;
        data=d;
        judul=judu;
        deskripsi=desk;
        waktu=tanggal;
        
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return data.length;
    }

    /**
     * Returns the position as the item, not any array value.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Reuses a recycled row when the list supplies one and inflates only when there is none.
        if(convertView==null)
        	vi = inflater.inflate(R.layout.listview, null);
        
        TextView text = (TextView)vi.findViewById(R.id.judul);
        TextView text2=(TextView)vi.findViewById(R.id.deskripsi);
        TextView textwaktu = (TextView)vi.findViewById(R.id.tanggallist);
        ImageView image=(ImageView)vi.findViewById(R.id.thumbnail);
        ImageView image2=(ImageView)vi.findViewById(R.id.sign);
        
        // preview: at most the first 19 words of the description
        String s = deskripsi[position];
        String sdesc = "";
        // Splits on runs of whitespace. Each kept word gets a leading space and "..." is appended,
        // so 25 words give " w1 ... w19..." and "one two" gives " one two...". An empty
        // description splits into one empty word, giving " ...".
        String[] split_string = s.split("\\s+");
        if (split_string.length>19)
        {
        	for (int i=0;i<19;i++){
        		sdesc=sdesc+" "+split_string[i];
        	}
        }
        else
        {
        	for (int i=0; i<split_string.length;i++){
        		sdesc=sdesc+" "+split_string[i];
        	}
        }
        sdesc=sdesc+"...";
        text.setText(judul[position]);
        text2.setText(sdesc);
        textwaktu.setText(waktu[position]);
        imageLoader.DisplayImage(data[position], image);
        image2.setImageResource(R.drawable.read_sign);
        return vi;
    }
    
    /**
     * Downloads and decodes an image on the calling thread, returning null on an IOException.
     */
    public Bitmap getBitmapFromURL(String src) {
	    try {
	        java.net.URL url = new java.net.URL(src);
	        HttpURLConnection connection = (HttpURLConnection) url
	                .openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        Bitmap myBitmap = BitmapFactory.decodeStream(input);
	        input.close();
	        connection.disconnect();
	        return myBitmap;
	    } catch (IOException e) {
	        return null;
	    }
	}
}
