/*
 * Shows the responses to one demand, whose id comes from the "demand_id" intent extra, in a
 * pull-to-refresh list. The list is backed by the items list through an OrderListAdapter. Each
 * resume clears inquiry notifications and unread order messages, shows the loading dialog and
 * calls f(), which requests the demand's inquiries with the refresh callback pair. g() sends the
 * same request with the load callback pair, and a Separator event posted on the EventBus also
 * calls f(). Results come back through callback objects that are each given this activity.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.OrderListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.event.Separator;
import com.teltalor.message.MessageCategory;
import com.teltalor.message.NotificationHelper;
import com.teltalor.model.Reservation;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import me.maxwin.view.XListView;
import me.maxwin.view.a_2;
import me.maxwin.view.b_2;

public class PublishResponseActivity extends BaseActivity implements a_2, b_2 {
	XListView inquiryList;
	/**
	 * The adapter is built over this same list object in onCreate, so what the callbacks put here
	 * is what the list displays.
	 */
	ArrayList<Reservation> items = new ArrayList<Reservation>();
	OrderListAdapter adapter;
	Dialog loadingDialog;
	int pageIndex = 0;
	int pageSize = 20;
	private int demandId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium_publish_needs_respons);
		EventBus.getDefault().register(this);
		// The dialog is created here but first shown in onResume; its cancel listener is given
		// this activity.
		loadingDialog = LoadingDialogFactory.create(this, "询场信息加载中");
		loadingDialog.setOnCancelListener(new PublishResponseCancelListener(this));
		inquiryList = (XListView) findViewById(R.id.inquiry_list);
		((TextView) findViewById(R.id.title_text)).setText("反馈明细");
		// A missing extra yields 0, which is then sent as the demand id in every request.
		demandId = getIntent().getIntExtra("demand_id", 0);
		// The activity passes itself to both the pull-refresh and the pull-load setters of the
		// list.
		inquiryList.setPullRefreshEnable(this);
		inquiryList.setPullLoadEnable(this);
		adapter = new OrderListAdapter(PublishResponseActivity.this, items);
		inquiryList.setAdapter(adapter);
		findViewById(R.id.img_back).setOnClickListener(new PublishResponseBackListener(this));
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These are cleared on every resume, so inquiry notifications and unread "order@teltalor"
		// messages are dropped while this screen is shown.
		NotificationHelper.getInstance().cancelNotification(MessageCategory.inquiry);
		dao.clearNotifyUnread("order@teltalor");
		// onResume also runs on first start, so the first load happens here and the list reloads
		// every time the screen comes back.
		loadingDialog.show();
		f();
	}

	@Override
	public void g() {
		// This is the same endpoint and demand id as f(), with no page argument; only the success
		// and error callbacks differ.
		executeRequest(ApiRequests.getDemandInquiries(demandId, new PublishResponseLoadCallback(this), new
				PublishResponseErrorCallback(this)));
	}

	@Override
	public void f() {
		executeRequest(ApiRequests.getDemandInquiries(demandId, new PublishResponseRefreshCallback(this), new
				PublishResponseRefreshErrorCallback(this)));

	}

	/**
	 * Because of its name, greenrobot EventBus delivers posted Separator events to this method on
	 * the main thread. Registration happens in onCreate, so each Separator post reloads the list.
	 */
	public void onEventMainThread(Separator e) {
		f();
	}


}
