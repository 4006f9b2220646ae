/*
 * onCreate shows a cancellable loading dialog and starts FindFriendThread on this screen.
 * fetchData fills contacts from the phone's contact data and then posts a what code to
 * FindFriendHandler, the way this screen hears about the result. The contacts list is shared
 * between that reading step and the handler, and the message goes out only after the cursor has
 * been read to its end.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.model.LabelSet;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;

/**
 * Invites phone contacts to an event ("activity_name") by SMS. The contacts are read on a worker
 * thread; FindFriendHandler then closes the screen when there are none or lists them in
 * InviteContactsAdapter.
 */
public class FindFriendFromMobileActivity extends BaseActivity implements View.OnClickListener {

    Dialog loadingDialog;
    ListView contactList;
    /** Name as title and number as subtitle of each phone entry. */
    ArrayList<LabelSet> contacts = new ArrayList<LabelSet>();
    String activityName;
    /**
     * Messages from fetchData reach the screen through this handler.
     */
    Handler handler = new FindFriendHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_friend_from_mobile);
        ((TextView) findViewById(R.id.title_text)).setText("邀请通讯录好友");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        contactList = (ListView) findViewById(R.id.contacts);
        activityName = getIntent().getStringExtra("activity_name");

        loadingDialog = LoadingDialogFactory.create(this, "通讯录读取中");
        loadingDialog.setOnCancelListener(new FindFriendCancelListener(this));
        loadingDialog.show();
        new FindFriendThread(this).start();
    }

    /**
     * Reads the phone entries of the contacts, then reports 1 (none) or 2 (listed) to the handler.
     */
    final void fetchData() {
        // Reads the phone-number rows, not whole contacts, so a contact with two numbers gives two
        // entries.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // A null cursor counts as having no contacts and leads to code 1.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LabelSet contact = new LabelSet();
                // Columns 0 and 1 follow the order of the projection: the name, then the number.
                contact.setTitle(cursor.getString(0));
                contact.setSubtitle(cursor.getString(1));
                contacts.add(contact);
            }
            // Closed once every row has been read, which frees the cursor.
            cursor.close();
        }
        // Sent only after the list is complete, so the handler does not get a partly filled list.
        handler.sendEmptyMessage(contacts.isEmpty() ? 1 : 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
