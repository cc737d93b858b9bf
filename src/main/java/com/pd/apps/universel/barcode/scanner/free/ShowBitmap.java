/*
 * Shows a bitmap passed in the "BitmapImage" intent extra as a square, display-wide image inside
 * R.id.linearlayout, loads a banner ad, and offers back, save and share actions. Save and share
 * both go through saveImageToSdCard, which redraws the whole layout into a new square bitmap kept
 * in Constant.final_bitmap and writes it as a JPEG to external storage. The showSavedToast flag,
 * set by the caller just before that call, decides whether a success toast appears. Share sends
 * the written file through a chooser, and only when the save returned a file.
 */
package com.pd.apps.universel.barcode.scanner.free;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ShowBitmap extends Activity{
	
	boolean showSavedToast;
	/**
	 * This container holds the displayed image and is also what createImage draws, so it must be
	 * set in onCreate before save or share can run.
	 */
	LinearLayout layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_bitmap);
		
		Display display = getWindowManager().getDefaultDisplay();
		// The display width is used for both sides, making the image square; createImage captures
		// the same width-by-width area.
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(display.getWidth(), display.getWidth());
		
		layout = (LinearLayout)findViewById(R.id.linearlayout);
		Button save = (Button) findViewById(R.id.save);
		
		ImageView imageview = new ImageView(this);
		imageview.setLayoutParams(parms);
		Bitmap bmp = this.getIntent().getParcelableExtra("BitmapImage");
		imageview.setImageBitmap(bmp);	
		layout.addView(imageview);
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID")  
		.build();
		adView.loadAd(adRequest);
		
		Button button=(Button)findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// overridePendingTransition right after finish applies the slide animations to
				// closing this screen.
				finish();
				overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
			}
		});
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showSavedToast= true;
				saveImageToSdCard();
			}
		});
			
	}
	
	/**
	 * Clearing showSavedToast before saving stops the "Image Saved" toast when sharing.
	 */
	public void share(View v){
		this.showSavedToast = false;
		
		File file = saveImageToSdCard();
		if(file == null)
			return;
		// The chooser is started with a new-task flag and an image MIME type, carrying the saved
		// file as EXTRA_STREAM.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		
		share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
		Uri uri = Uri.fromFile(file);
		
		share.putExtra(Intent.EXTRA_STREAM,uri);			
		startActivity(Intent.createChooser(share, "Share Photo"));
	}
	
	   private void createImage(){
		   
		   Display display = getWindowManager().getDefaultDisplay();
			int width= display.getWidth();
		   
	       // Each capture allocates 4 bytes per pixel; on a 1080-pixel-wide display that is 1080 ×
	       // 1080 × 4 = 4,665,600 bytes.
	       Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
	        
	       Canvas comboImage = new Canvas(bitmap); 

	       // The capture contains only what the layout currently draws, clipped to the square
	       // bitmap, so the layout must already be measured and laid out.
	       layout.draw(comboImage);// draw all views on canvas

	       // The result is passed through the static field rather than returned; saveImageToSdCard
	       // reads it immediately after this call.
	       Constant.final_bitmap = bitmap;	      
	     
	    }
	   
	    private File saveImageToSdCard(){
	    	
	    	createImage();
	    	
	        String root= Environment.getExternalStorageDirectory().toString();
	        File myDir= new File(root+"/Universal Barcode And QR Reader");
	       
	        if(myDir.exists()){
	            myDir.delete();
	        }
	       
	        myDir.mkdirs();
	        // The name carries the current time in milliseconds, so successive saves get new
	        // files; two saves within one millisecond would target the same name.
	        String fname="Image"+ new Date().getTime() +".jpg";
	        File file = new File (myDir,fname);
	        try (FileOutputStream out = new FileOutputStream(file)) {
	            // Quality 100 is the highest JPEG setting the compress call accepts.
	            Constant.final_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
	            out.flush();
	            out.close();
	            // showSavedToast is true only for the Save button, so only that path shows the toast.
	            if(showSavedToast)
	            Toast.makeText(getApplicationContext(),"Image Saved to:"+file,Toast.LENGTH_LONG).show();
	        } 
	        catch (Exception e) {
	            // Any failure while writing shows an error toast and returns null, which makes
	            // share stop before building the intent.
	            e.printStackTrace();
	            Toast.makeText(getApplicationContext(),"Image not saved",Toast.LENGTH_LONG).show();
	            return null;
	        }       
	        // The File is returned only when the write succeeded.
	        return file; 
	    }


}
