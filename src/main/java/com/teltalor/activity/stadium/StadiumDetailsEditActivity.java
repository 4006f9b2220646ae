/*
 * Lets the user edit a stadium's name, address, hours, intro, price text, field text and cover
 * image. onCreate first pre-fills the fields from intent extras and, for a non-zero "id" extra,
 * requests the stadium. It then attaches length-limited text watchers to the fields. submit copies
 * the six text fields into the stadium object and sends updateStadium behind a dialog that cannot
 * be cancelled. The phone number is edited in a separate dialog built by showTelDialog. Pressing
 * back leaves at once when changeCount is 0; otherwise it opens a confirmation dialog.
 */
package com.teltalor.activity.stadium;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.gallery.PickPhotoDialog;
import com.teltalor.model.Stadium;
import com.teltalor.view.ClearEditText;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StadiumDetailsEditActivity extends BaseActivity implements View.OnClickListener {

	ImageView backgroundImage;
	EditText venueNameEdit, venueAddressEdit, venueInfoEdit, venuePhoneEdit, mobileEdit;
	ImageLoader imageLoader;

	Dialog loadingDialog, cancelDialog, submitDialog, telDialog;
	/**
	 * onBackPressed treats 0 as "nothing to confirm" and any other value as a reason to show the
	 * confirmation dialog.
	 */
	int changeCount = 0;
	EditText priceInfoEdit;
	EditText groundInfoEdit;
	EditText venueTimeEdit;
	ClearEditText areaEdit, telEdit;

	Stadium stadium;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium_details_edit);
		imageLoader = ImageLoader.getInstance();
		loadingDialog = LoadingDialogFactory.create(this, "场馆信息加载中");
		// The dialog is shown before loadExtras issues the load request; when the "id" extra is 0,
		// only a toast follows.
		loadingDialog.show();
		loadingDialog.setOnCancelListener(new StadiumEditCancelListener(this));
		backgroundImage = (ImageView) findViewById(R.id.changeBackground);
		venueTimeEdit = (EditText) findViewById(R.id.venueTimeText);
		venuePhoneEdit = (EditText) findViewById(R.id.venuePhoneText);
		venueNameEdit = (EditText) findViewById(R.id.venueNameText);
		venueAddressEdit = (EditText) findViewById(R.id.venueAddressText);

		venueInfoEdit = (EditText) findViewById(R.id.venueInfoText);
		priceInfoEdit = (EditText) findViewById(R.id.priceInfoText);
		groundInfoEdit = (EditText) findViewById(R.id.groundInfoText);
		((TextView) findViewById(R.id.title_text)).setText("场馆资料");
		((TextView) findViewById(R.id.action)).setOnClickListener(this);
		// loadExtras runs before the watchers are attached, so its initial setText calls happen
		// before any watcher is registered on the fields.
		loadExtras();
		fetchData();
		venuePhoneEdit.setOnClickListener(this);
		venueTimeEdit.setOnClickListener(this);
		backgroundImage.setOnClickListener(this);
		findViewById(R.id.img_back).setOnClickListener(new StadiumEditBackClickListener(this));
	}

	/**
	 * This method only attaches watchers; each watcher is given this activity, its field and a
	 * number.
	 */
	private void fetchData() {
		// Name, hours and address watchers are given 60; the intro, price and ground watchers are
		// given 600.
		venueNameEdit.addTextChangedListener(new StadiumNameTextWatcher(this, venueNameEdit, 60));
		venueTimeEdit.addTextChangedListener(new BusinessHoursTextWatcher(this, venueTimeEdit, 60));

		venueInfoEdit.addTextChangedListener(new StadiumIntroTextWatcher(this, venueInfoEdit, 600));
		venueAddressEdit.addTextChangedListener(new StadiumAddressTextWatcher(this, venueAddressEdit, 60));

		priceInfoEdit.addTextChangedListener(new PriceIntroTextWatcher(this, priceInfoEdit, 600));
		groundInfoEdit.addTextChangedListener(new GroundCountTextWatcher(this, groundInfoEdit, 600));
	}


	/**
	 * venueTimeText is also given this listener in onCreate, but it has no case here, so clicking
	 * it falls through the switch.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action:
				submit();
				break;
			case R.id.changeBackground:
				PickPhotoDialog pickPhotoDialogFragment;
				// The picked image is handed to a StadiumImagePickListener that holds this
				// activity.
				pickPhotoDialogFragment = PickPhotoDialog.newInstance(2, 1, 1080, 540, new StadiumImagePickListener(this));
				pickPhotoDialogFragment.show(getSupportFragmentManager(), "PickPhotoDialogFragment");
				break;
			case R.id.venuePhoneText:
				showTelDialog();
				break;

		}
	}

	/**
	 * This dereferences stadium, so the stadium must already be set when the action button is
	 * pressed. The phone field is not copied into it here.
	 */
	private void submit() {
		stadium.setName(venueNameEdit.getText().toString());
		stadium.setAddress(venueAddressEdit.getText().toString());
		stadium.setIntro(venueInfoEdit.getText().toString());
		stadium.setPriceIntro(priceInfoEdit.getText().toString());
		stadium.setFieldIntro(groundInfoEdit.getText().toString());
		stadium.setHoursIntro(venueTimeEdit.getText().toString());
		submitDialog = LoadingDialogFactory.create(this, "编辑信息提交中");
		// The dialog cannot be dismissed while the update is in flight; the success and error
		// callbacks both receive this activity.
		submitDialog.setCancelable(false);
		submitDialog.show();
		executeRequest(ApiRequests.updateStadium(stadium.getId(), stadium, new StadiumEditSuccessCallback(this), new
				StadiumEditErrorListener(this)));
	}

	private void showTelDialog() {
		// AlertDialog.Builder.show() creates and shows the dialog first. setContentView then
		// replaces its content, so the views below are looked up on the already-shown dialog.
		telDialog = new AlertDialog.Builder(this).show();
		telDialog.setContentView(R.layout.stadium_details_edit_tel);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the edit fields in an
		// AlertDialog whose content was set after creation.
		telDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		TextView type2 = (TextView) telDialog.findViewById(R.id.show);
		TextView type1 = (TextView) telDialog.findViewById(R.id.show1);
		// The three fields are kept on the activity and replaced each time the dialog opens, so
		// they always refer to the latest dialog.
		mobileEdit = (ClearEditText) telDialog.findViewById(R.id.editMobile);
		areaEdit = (ClearEditText) telDialog.findViewById(R.id.editArea);
		telEdit = (ClearEditText) telDialog.findViewById(R.id.editTel);
		View item_online_order_ok_pay_btn = telDialog.findViewById(R.id.dialogWriteComment_confirm_btn);
		View item_online_order_ok_cancel_btn = telDialog.findViewById(R.id.dialogWriteComment_cancle_btn);

		type1.setText("固定电话");
		type2.setText("手机");

		item_online_order_ok_pay_btn.setOnClickListener(new StadiumEditSaveClickListener(this));
		item_online_order_ok_cancel_btn.setOnClickListener(new StadiumEditDismissClickListener(this));
	}


	/**
	 * This requires a non-null extras bundle. A missing string extra sets null text, and an "id"
	 * of 0 shows a toast instead of fetching.
	 */
	private void loadExtras() {
		Bundle bundle = getIntent().getExtras();
		venueNameEdit.setText(bundle.getString("name"));
		venueAddressEdit.setText(bundle.getString("address"));
		venueTimeEdit.setText(bundle.getString("time"));
		venuePhoneEdit.setText(bundle.getString("tel"));
		venueInfoEdit.setText(bundle.getString("introduce"));
		groundInfoEdit.setText(bundle.getString("ground_intro"));
		priceInfoEdit.setText(bundle.getString("price_intro"));
		imageLoader.displayImage(ApiRequests.getStadiumImageUrl(bundle.getString("image")), backgroundImage);
		int stadiumId = bundle.getInt("id");
		if (stadiumId == 0) {
			showToast("场馆不存在");
		} else {
			executeRequest(ApiRequests.getStadium(stadiumId, new StadiumEditLoadCallback(this), new
					StadiumEditLoadErrorListener(this)));
		}
	}

	@Override
	public void onBackPressed() {
		if (changeCount == 0) {
			super.onBackPressed();
		} else {

			cancelDialog = new Dialog(this, R.style.dialog);
			cancelDialog.setCanceledOnTouchOutside(true);
			View view = LayoutInflater.from(this).inflate(R.layout.mine_personal_edit_cancle_dialog, null);
			View clean = view.findViewById(R.id.clean);
			clean.setOnTouchListener(new StadiumEditCleanTouchListener(this, view));
			View cancel = view.findViewById(R.id.cancel);
			cancel.setOnTouchListener(new StadiumEditCancelTouchListener(this, view));
			cancel.setOnClickListener(new StadiumEditCancelClickListener(this));
			clean.setOnClickListener(new StadiumEditCancelDialogClickListener(this));

			// The dialog is sized to 80% of the stored screen width, for example 1080 gives 864
			// px.
			cancelDialog.setContentView(view, new LinearLayout.LayoutParams((int) (dao.getScreenWidth() * 0.8), ViewGroup
					.LayoutParams.WRAP_CONTENT));
			cancelDialog.show();
		}
	}
}
