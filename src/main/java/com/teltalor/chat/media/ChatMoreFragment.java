/*
 * Offers three ways to add content to a chat: picking gallery images, taking a camera photo or
 * choosing a location. Each button starts an activity for result with its own request code (1
 * gallery, 6 camera, 8 location). onActivityResult routes each result back to the host
 * ChatActivity: image paths go one at a time to startBackgroundTask, and a location becomes a type
 * 3 ChatMessage sent through sendQuickMessage. The camera target Uri lives in a field and in the
 * saved state between launch and result.
 */
package com.teltalor.chat.media;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltalor.R;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.chat.LocationActivity;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.gallery.GalleryActivity;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.model.ChatMessage;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageUrls;

import java.io.File;
import java.util.List;

public class ChatMoreFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Set by casting the host in onCreateView, so the fragment must sit in a ChatActivity or the
	 * cast throws ClassCastException.
	 */
	private ChatActivity chatActivity;
	/**
	 * File the camera is told to write to; set just before the camera starts and read back in
	 * onActivityResult for request code 6.
	 */
	private Uri photoUri;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the camera target when the fragment is recreated while the camera is in
			// front; the result handler takes the path from this field, not from the returned
			// intent.
			photoUri = savedInstanceState.getParcelable("photoUri");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("photoUri", photoUri);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		chatActivity=(ChatActivity)getActivity(); 
		return inflater.inflate(R.layout.chat_more, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.findViewById(R.id.btn_pic).setOnClickListener(this);
		view.findViewById(R.id.btn_camera).setOnClickListener(this);
		view.findViewById(R.id.btn_location).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pic:
			Intent intent=new Intent(getActivity(), GalleryActivity.class);
			intent.putExtra("maxNum", 8);
			// Request code 1 is matched in onActivityResult, which reads the imageList extra.
			startActivityForResult(intent, 1);
			break;

		case R.id.btn_camera:
			// The name comes from the current time in milliseconds under ImageUrls.getSaveRoot(),
			// e.g. 1700000000000.jpg.
			File pic_file=new File(ImageUrls.getSaveRoot(),System.currentTimeMillis()+".jpg");
			Intent cameraIntent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			photoUri = Uri.fromFile(pic_file);
			// EXTRA_OUTPUT makes the camera write the full-size image to this file instead of
			// returning a thumbnail in the result.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(cameraIntent, 6);
			break;

		case R.id.btn_location:
			startActivityForResult(new Intent(getActivity(), LocationActivity.class), 8);
			break;

		default:
			break;
		}
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A location result carries name, latitude and longitude extras; missing coordinates
		// default to 0.0.
		if (requestCode==8&&resultCode==getActivity().RESULT_OK) {
			if (null != data) {
				ChatMessage msg=new ChatMessage();
				msg.setContent(data.getStringExtra("name"));
				msg.setLatitude(data.getDoubleExtra("latitude", 0.0));
				msg.setLongitude(data.getDoubleExtra("longitude", 0.0));
				msg.setType(3);
				msg.setTime(DateUtils.now());
				chatActivity.sendQuickMessage(msg);
			}else{
				// Shown when the location screen returns OK with no intent.
				showToast("无数据");
			}
		}else if (requestCode==1&&resultCode==getActivity().RESULT_OK) {
			if (data!=null) {
				// A null list is ignored; each listed path is handed to the activity separately,
				// e.g. three picks start three background tasks.
				List<String> list=data.getStringArrayListExtra("imageList");
				if (list!=null) {
					for (String path : list) {
						chatActivity.startBackgroundTask(path);
					}
				}
			}
		}else if (requestCode==6 && resultCode==getActivity().RESULT_OK) {
			// Turns the saved file Uri back into a filesystem path before handing it on; this
			// depends on photoUri having been restored if the fragment was recreated.
			chatActivity.startBackgroundTask(ImageUtil.getRealPathFromUri(getActivity(), photoUri));
		}
	}
	
}
