/*
 * Lets the user take a camera photo or pick one through GalleryActivity, sends it to the system
 * crop activity, and hands the cropped image uri to the PickCallback. The steps chain through
 * onActivityResult: a camera or gallery result calls cropImage, and the crop result dismisses the
 * dialog and calls the listener. The camera file uri and fromCamera are saved in the instance
 * state with the crop settings, since the fragment can be recreated while another activity is in
 * front.
 */
package com.teltalor.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.util.ImageUrls;

import java.io.File;
import java.util.List;

public class PickPhotoDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell the three results apart.
     */
    private static final int REQUEST_CAMERA_PICTURE = 91;

    private static final int REQUEST_LOCAL_PICTURE = 92;

    private static final int REQUEST_CROP_PICTURE = 93;

    /**
     * The listener and crop settings are set through newInstance; the crop settings are kept
     * across recreation.
     */
    protected PickCallback listener;

    /**
     * Aspect ratio for the crop, for example 1 and 1 for a square.
     */
    protected int aspectX;

    protected int aspectY;

    /**
     * Pixel size sent to the crop as outputX and outputY.
     */
    protected int outputWidth;

    protected int outputHeight;

    /**
     * Only a camera shot gets the cropped image written back to its uri.
     */
    private boolean fromCamera;

    /**
     * File uri of a camera shot, and the crop-result fallback when the result has neither data nor
     * action.
     */
    private Uri imageUri;

    public static PickPhotoDialog newInstance(int aspectX, int aspectY, int outputWidth, int outputHeight,
            PickCallback listener) {
        PickPhotoDialog photoPickDialog = new PickPhotoDialog();
        photoPickDialog.listener = listener;
        photoPickDialog.aspectX = aspectX;
        photoPickDialog.aspectY = aspectY;
        photoPickDialog.outputWidth = outputWidth;
        photoPickDialog.outputHeight = outputHeight;
        return photoPickDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            fromCamera = savedInstanceState.getBoolean("fromCamera");
            aspectX = savedInstanceState.getInt("aspectX");
            aspectY = savedInstanceState.getInt("aspectY");
            outputWidth = savedInstanceState.getInt("outputWidth");
            outputHeight = savedInstanceState.getInt("outputHeight");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putBoolean("fromCamera", fromCamera);
        outState.putInt("aspectX", aspectX);
        outState.putInt("aspectY", aspectY);
        outState.putInt("outputWidth", outputWidth);
        outState.putInt("outputHeight", outputHeight);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pick_photo_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(this);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_pick_photo: {
            // Cleared so that a later crop does not get an output uri.
            fromCamera = false;
            startActivityForResult(new Intent(getActivity(), GalleryActivity.class).putExtra("maxNum",
                    1),
                    REQUEST_LOCAL_PICTURE);
            break;
        }
        case R.id.btn_take_photo: {
            fromCamera = true;
            File imageFile = new File(ImageUrls.getSaveRoot(), System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Kept so the camera result can crop the file the camera writes.
            imageUri = Uri.fromFile(imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CAMERA_PICTURE);
            break;
        }
        default:
            break;
        }
    }

    /**
     * Starts the system crop action on the given uri, with the aspect and output sizes as extras;
     * its result returns as REQUEST_CROP_PICTURE.
     */
    public void cropImage(int aspectX, int aspectY, int outputX, int outputY, Uri imageUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From KitKat on, the uri is replaced by a file uri built from the path that ImageUtil
        // resolves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            imageUri = Uri.fromFile(new File(ImageUtil.getRealPathFromUri(getActivity(), imageUri)));
        }
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // false asks for a uri back rather than the bitmap in the result intent.
        intent.putExtra("return-data", false);
        if (fromCamera) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(intent, REQUEST_CROP_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored and the dialog stays open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case REQUEST_CAMERA_PICTURE:
                // Uses the stored camera uri, not the result intent, because the file location was
                // chosen before the camera started.
                cropImage(aspectX, aspectY, outputWidth, outputHeight, imageUri);
                break;
            case REQUEST_LOCAL_PICTURE:
                if (data != null) {
                    imageUri = data.getData();
                    List<String> pathList = data.getStringArrayListExtra("imageList");
                    // Only the first returned path is cropped, after it is mapped to a media uri.
                    Uri u = ImageUtil.findMediaUri(getActivity(), pathList.get(0));
                    cropImage(aspectX, aspectY, outputWidth, outputHeight, u);
                } else {
                    showToast("无数据");
                }
                break;
            case REQUEST_CROP_PICTURE:
                if (data != null) {
                    Uri uri = null;
                    // The cropped uri comes from the result data, else from the action string,
                    // else from the stored imageUri.
                    if (data.getData() != null) {
                        uri = data.getData();
                    } else if (data.getAction() != null) {
                        uri = Uri.parse(data.getAction());
                    } else {
                        uri = imageUri;
                    }
                    // Dismissed before the listener runs.
                    dismiss();
                    if (listener != null) {
                        listener.onPicked(uri);
                    }
                } else {
                    showToast("无数据");
                }
                break;
            default:
                break;
            }
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

}
