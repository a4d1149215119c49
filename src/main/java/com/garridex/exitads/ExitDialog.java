/*
 * Full-screen exit prompt opened by ExitAd.show. Tapping the image opens Constants.exit_ad_url in
 * a viewer, the quit button or back quits the whole app, and cancel closes only this screen.
 */
package com.garridex.exitads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.garridex.busdriver3d.R;
import com.garridex.setup.Constants;
import com.garridex.startads.StartAdInfo;

public class ExitDialog extends Activity implements OnClickListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.exit_dialog);
    
    ImageView adImage=findViewById(R.id.adImage);
	// Without a stored image, the layout's own content is kept.
	if(StartAdInfo.image!=null)
	adImage.setImageBitmap(StartAdInfo.image);
    
    
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.adImage:
    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.exit_ad_url));
        startActivity(browserIntent);
      break;
    // QuitApp finishes the activity given to ExitAd.init and ends the process.
    case R.id.quit:
			finish();
      	ExitAd.QuitApp();
      break;
    case R.id.cancel:
      finish();
      break;
    }
  }
 
	@Override
	public void onBackPressed() {
		finish();
		ExitAd.QuitApp();
	}
}
