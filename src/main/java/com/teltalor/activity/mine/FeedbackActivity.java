/*
 * Lets the user write feedback text, attach up to six images and submit them. Chosen paths collect
 * in imagePaths, which UploadImageAdapter shows. Tapping an existing image opens
 * GalleryShowFragment at that image, and tapping the slot after the last image starts
 * GalleryActivity; its result is appended in onActivityResult. On submit, each path is saved as a
 * file through ImageUtil. If any files exist they are uploaded through DownloadManager with
 * FeedbackSubmitCallback; otherwise only the text goes to ApiRequests.submitFeedback.
 */
package com.teltalor.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.UploadImageAdapter;
import com.teltalor.gallery.GalleryActivity;
import com.teltalor.gallery.GalleryShowFragment;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.api.ApiRequests;
import com.teltalor.api.DownloadManager;
import com.teltalor.util.ImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Holds the chosen image paths in order; the count text, the gallery limit and the submit loop
     * all read its size.
     */
    List<String> imagePaths = new ArrayList<String>();
    TextView imageCountText;
    InputMethodManager inputMethodManager;
    UploadImageAdapter imageAdapter;

    TextView countText;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedbak);
        ((TextView) findViewById(R.id.title_text)).setText("意见反馈");

        TextView action = (TextView) findViewById(R.id.action);
        action.setVisibility(View.VISIBLE);
        action.setText("提交");
        action.setOnClickListener(this);

        TextView cancel = (TextView) findViewById(R.id.txt_back);
        cancel.setText("取消");
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new FeedbackBackClickListener(this));

        imageCountText = (TextView)findViewById(R.id.images_counts);
        countText = (TextView)findViewById(R.id.count);
        // Locale.US makes %d print ASCII digits whatever the device locale; the counter starts at
        // 0 of 500.
        countText.setText(String.format(Locale.US, "%d/%d", 0, 500));

        editText = (EditText) findViewById(R.id.edit_text);
        Timer timer = new Timer();
        // FeedbackShowKeyboardTask runs once, 500 ms after onCreate, on the Timer's own thread
        // rather than the UI thread.
        timer.schedule(new FeedbackShowKeyboardTask(this), 500);


        editText.addTextChangedListener(new FeedbackContentWatcher(this, editText, 1000));

        imageCountText.setText(imagePaths.size() + "/6");

        GridView view = (GridView) findViewById(R.id.imageGv);

        // The adapter is given the same cap of 6 that onItemClick enforces.
        imageAdapter = new UploadImageAdapter(this, imagePaths, 6);
        view.setAdapter(imageAdapter);
        view.setOnItemClickListener(this);
    }



    /**
     * Positions below imagePaths.size() are existing images, and the next position is the add
     * slot. With 4 images, position 2 opens the viewer at image 2, and position 4 opens the
     * gallery allowing 6 - 4 = 2 more. With 6 images the add slot only shows the full toast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < imagePaths.size()) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, GalleryShowFragment.newInstance(position, imagePaths)).addToBackStack((String) null).commit();
            getSupportFragmentManager().addOnBackStackChangedListener(new FeedbackImageChangeListener(this));
        } else if (imagePaths.size() < 6) {
            // Request code 1 is the code onActivityResult checks before it accepts the returned
            // list.
            startActivityForResult(new Intent(this, GalleryActivity.class).putExtra("maxNum", 6 - imagePaths.size()), 1);
        } else {
            showToast(String.format("已满%d张图片", 6));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All conditions must hold; a cancelled pick or a missing imageList extra leaves the list,
        // the count and the grid unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("imageList") != null) {
            imagePaths.addAll(data.getStringArrayListExtra("imageList"));

            imageCountText.setText(imagePaths.size() + "/" + 6);
            imageAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // 意见反馈
            case R.id.action:
                List<File> fileList = new ArrayList<File>(); // 图片文件
                List<String> uriList = new ArrayList<String>(); // 图片名称

                ImageType imageType = ImageType.TYPE_IMAGE_FEEDBACK;

                // Each path is saved through ImageUtil, and its file name is added in the same
                // step, so fileList and uriList keep the same order.
                for (String path : imagePaths) {
                    File _file = ImageUtil.saveImageFromPath(imageType,
                            path);

                    fileList.add(_file);
                    uriList.add(_file.getName());
                }

                // When images exist, the text is not passed to uploadFiles; FeedbackSubmitCallback
                // gets the activity and the file names.
                if (fileList.size() != 0) {
                    DownloadManager.uploadFiles(imageType, fileList, new FeedbackSubmitCallback(this, uriList), null);

                } else {
                    // With no images, the text is sent directly with a null image list.
                    executeRequest(ApiRequests.submitFeedback(
                            editText.getText().toString(),
                            (List<String>) null,
                            new FeedbackSubmitSuccessListener(this),
                            new FeedbackSubmitErrorListener(this)
                    ));

                }

                break;

            default:
                break;
        }
    }

}
