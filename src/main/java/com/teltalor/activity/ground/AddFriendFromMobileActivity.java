/*
 * Reads the phone's contacts into LabelSet rows on AddFriendFromMobileLoadThread, joins their
 * numbers and asks the server which of them belong to users. markContactStatus then gives each
 * contact a section from the returned users and the friends in dao, and dataHelper orders the rows
 * by section. For type 1, markReady loads the group's members as well. When the phone has no
 * contacts, the handler is told instead of the server.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.Friend;
import com.teltalor.model.GroupMember;
import com.teltalor.model.LabelSet;
import com.teltalor.model.User;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Finds the phone's contacts among the app's users. Extra "type" 0 lists them to add as friends or
 * invite by SMS (ContactAdapter mode 0); type 1 lists them to invite into group "groupId" (mode
 * 1, matched against the group's members). The contacts are read on a worker thread, then sent to
 * the server to find the registered ones.
 */
public class AddFriendFromMobileActivity extends BaseActivity implements View.OnClickListener {

    Dialog loadingDialog;
    ListView contactList;
    EditText searchInput;
    /** The search button; the contacts callbacks give it its listener once the list is shown. */
    View cancelView;
    InputMethodManager inputMethodManager;
    /**
     * 0 or 1 from the extra, 0 when missing; it picks the title, whether search is shown and the
     * list mode.
     */
    int type;
    int groupId;
    /** Name as title, mobile number as subtitle, section letter as remark ("B" while unknown). */
    ArrayList<LabelSet> contacts = new ArrayList<>();
    /** The contacts sorted by section, as listed. */
    ArrayList<LabelSet> pendingContacts = new ArrayList<>();
    /** The contacts that the last search matched. */
    ArrayList<LabelSet> addedContacts = new ArrayList<>();
    /** The registered users among the contacts. */
    ArrayList<User> friendUsers = new ArrayList<>();
    /** The members of group groupId (type 1). */
    ArrayList<GroupMember> userList = new ArrayList<>();
    /** Counts of section D (users who are not friends yet), F (friends) and E (not registered). */
    int unregisteredCount, friendCount, inviteCount;
    /** Orders the contacts by section letter, then by name. */
    Comparator<LabelSet> dataHelper = new Comparator<LabelSet>() {
        @Override
        public int compare(LabelSet lhs, LabelSet rhs) {
            // Section letters sort first, so D rows come before E rows and E rows before F rows.
            int bySection = lhs.getRemark().compareTo(rhs.getRemark());
            // String.valueOf turns a null name into the text null, so contacts without a name
            // still compare instead of throwing.
            return bySection != 0 ? bySection : String.valueOf(lhs.getTitle()).compareTo(String.valueOf(rhs.getTitle()));
        }
    };
    /** Told when the phone has no contacts. */
    Handler handler = new AddFriendFromMobileTimeoutHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ground_add_friend_mobile);
        type = getIntent().getIntExtra("type", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        ((TextView) findViewById(R.id.title_text)).setText(type == 0 ? "添加通讯录好友" : "邀请通讯录好友");
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        contactList = (ListView) findViewById(R.id.groupList);
        searchInput = (EditText) findViewById(R.id.edit_search);
        cancelView = findViewById(R.id.txt_search);
        // Only the friend list (type 0) can be searched.
        findViewById(R.id.search_layout).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        loadingDialog = LoadingDialogFactory.create(this, "通讯录读取中");
        // A cancel of the dialog is handed to AddFriendCancelListener along with this screen.
        loadingDialog.setOnCancelListener(new AddFriendCancelListener(this));
        loadingDialog.show();
        // The contacts provider is queried on this thread, off the main thread.
        new AddFriendFromMobileLoadThread(this).start();
    }

    /**
     * Reads the phone entries of the contacts, then asks the server which of the numbers belong to
     * users. Runs on the worker thread.
     */
    final void fetchData() {
        // Column 0 is the display name and column 1 the number, in projection order; a contact
        // with several numbers gives one row per number.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        StringBuilder mobiles = new StringBuilder();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Users are matched by their bare mobile number, so "+86 138-0013-8000" becomes
                // "13800138000".
                String number = String.valueOf(cursor.getString(1)).replaceAll("[^0-9]", "");
                // A missing number reads as the text null, which the digit filter turns into an
                // empty subtitle.
                LabelSet contact = new LabelSet();
                contact.setTitle(cursor.getString(0));
                // Only a 13-digit number starting with 86 loses its country code, leaving the 11
                // digits after it; other lengths are kept as they are.
                contact.setSubtitle(number.startsWith("86") && number.length() == 13 ? number.substring(2) : number);
                // B marks a contact not yet checked against the server; markContactStatus replaces
                // it.
                contact.setRemark("B");
                contacts.add(contact);
                // The numbers are sent comma-separated: two numbers a and b go as a,b, with no
                // comma before the first.
                mobiles.append(mobiles.length() == 0 ? "" : ",").append(contact.getSubtitle());
            }
            cursor.close();
        }
        if (contacts.isEmpty()) {
            // With nothing to look up, no request is sent; the handler was created with this
            // screen on the main thread, so message 0 is handled there.
            handler.sendEmptyMessage(0);
        } else {
            executeRequest(ApiRequests.getUsersByMobiles(mobiles.toString(),
                    new AddFriendFromMobileContactsCallback(this), new AddFriendFromMobileContactsErrorCallback(this)));
        }
    }

    /**
     * Gives each contact its section: D for a user who is not a friend yet, F for a friend, E for
     * a number no user has. Sets the three counts and returns the contacts as a new list.
     */
    static ArrayList<LabelSet> markContactStatus(AddFriendFromMobileActivity activity, ArrayList<LabelSet> contacts,
                                                 ArrayList<User> users) {
        // The counts restart at zero, so a second call recounts instead of adding to the earlier
        // totals.
        activity.unregisteredCount = 0;
        activity.friendCount = 0;
        activity.inviteCount = 0;
        for (LabelSet contact : contacts) {
            // Every contact starts as E and only a matching user raises it, so a contact that no
            // user matches stays E.
            contact.setRemark("E");
            for (User user : users) {
                // Numbers match only as exact strings, so they must be normalized as in fetchData;
                // users without a mobile never match.
                if (user.getMobile() != null && user.getMobile().equals(contact.getSubtitle())) {
                    contact.setRemark("D");
                    // The friend list is read again for each matching user; if several users match
                    // one contact, the last of them decides between D and F.
                    for (Friend friend : activity.dao.getFriendsByName()) {
                        if (friend.getId() == user.getId()) {
                            contact.setRemark("F");
                        }
                    }
                }
            }
            if (contact.getRemark().equals("D")) {
                activity.unregisteredCount++;
            } else if (contact.getRemark().equals("F")) {
                activity.friendCount++;
            } else {
                activity.inviteCount++;
            }
        }
        // The copy is a new list holding the same LabelSet objects, which were marked in place, so
        // the caller's list carries the sections too.
        return new ArrayList<>(contacts);
    }

    /**
     * Type 1: loads the members of group groupId, which the invite list is matched against.
     */
    void markReady(int groupId) {
        // The parameter, not the field, picks the group; the members go to AddFriendLoadCallback
        // and a failure goes to DismissDialogCallback.
        executeRequest(ApiRequests.getGroupMembers(groupId, new AddFriendLoadCallback(this), new DismissDialogCallback(this)));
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
