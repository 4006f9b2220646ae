/*
 * Static helpers for images on local storage: decoding a file to a subsampled bitmap turned
 * upright from its EXIF orientation, saving bitmaps as JPEG into new files, turning content,
 * document and file Uris into filesystem paths, copying a cached or stored image out to the save
 * root, and writing a generated bitmap there as PNG. Decoding first reads only the bounds, picks a
 * sample size from a pixel budget, then decodes. Files written to the save root are announced to
 * the media scanner.
 */
package com.teltalor.gallery;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtil {

	// 根据图片的长和宽，适应不同的手机大小
	private static int calculateSampleSize(Options options, int reqWidth,
			int reqHeight) {
		// Rounds up to a power of two when at most 8, else to a multiple of 8: 3 becomes 4, 10
		// becomes 16.
		int sampleSize = computeSampleSize(options, reqWidth, reqHeight);
		if (sampleSize <= 8) {
			int roundedSize = 1;
			while (roundedSize < sampleSize) {
				roundedSize <<= 1;
			}
			return roundedSize;
		} else {
			return (sampleSize + 7) / 8 * 8;
		}
	}

	private static int computeSampleSize(Options options, int minSideLength,
			int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// Smallest factor keeping the pixel count within the budget; 4000x3000 with 1920x1080
		// pixels allowed gives sqrt(12000000/2073600), about 2.4, so ceil 3.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		// With no side limit the cap is 128; if the cap falls below the pixel bound, the pixel
		// bound wins.
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else {
			if (minSideLength == -1) {
				return lowerBound;
			} else {
				return upperBound;
			}
		}
	}

	public static File saveImageFromUri(ImageType type, Context ac, Uri uri) {
		String path = getRealPathFromUri(ac, uri);
		return saveImageFromPath(type, path);
	}

	public static File saveImageFromPath(ImageType type, String path) {
		Bitmap b = decodeScaled(path);
		return saveBitmap(type, b);
	}

	public static File saveBitmap(ImageType type, Bitmap b) {
		File file = null;
		if (b == null) {
			return null;
		}
		try {
			do {
				// Asks for names until createNewFile makes a fresh one, so an existing file is
				// never overwritten.
				file = ImageUrls.getImageFile(type);

			} while (!file.createNewFile());
			FileOutputStream fs = new FileOutputStream(file);// 录入文件

			b.compress(Bitmap.CompressFormat.JPEG, 75, fs);// 压缩比
			// The caller's bitmap is recycled and must not be used after this call.
			b.recycle();

			fs.flush();// 刷新
			fs.close();

		} catch (IOException e) {
			e.printStackTrace();
			// Null on failure, as for a null bitmap.
			file = null;
		}
		return file;
	}

	public static int getExifRotation(String imgPath) {
		if (imgPath == null) {
			return 0;
		}
		try {

			// Flipped or transposed orientations fall through and count as 0.
			switch (new ExifInterface(imgPath).getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_NORMAL:
					return 0;
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static Uri findMediaUri(Context context, String curImagePath) {

		Uri uri = null;
		Uri cacheInternalUri = Uri.parse("content://media/external/images/media");
		// Context must be an Activity; scans every image row and returns a content Uri with the
		// matching id, or null.
		Cursor cursor = ((Activity) context).managedQuery(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String path = cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			// 判断要插入的Uri是否存在数据库中
			if (curImagePath.equals(path)) {
				int id = cursor.getInt(cursor
						.getColumnIndex(MediaStore.Images.Media._ID));
				uri = Uri.withAppendedPath(cacheInternalUri, "" + id);
				break;
			}
			cursor.moveToNext();
		}

		return uri;
	}

	public static Bitmap decodeScaled(String imgPath) {
		int degree = ImageUtil.getExifRotation(imgPath);// 修正角度
		Options options = new Options();
		options.inJustDecodeBounds = true;
		int w = 1920;// 缩略图的宽度
		int h = 1080;
		// Only fills outWidth and outHeight; the returned bitmap is null here.
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
		// The 4000x3000 example gives 3, rounded to 4, so the decoded image is 1000x750.
		options.inSampleSize = calculateSampleSize(options, -1, w * h);// 计算最佳比例
		options.inJustDecodeBounds = false;



		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;

		bitmap = BitmapFactory.decodeFile(imgPath, options);// 缩放后

		if (degree != 0) {

			Matrix matrix = new Matrix();
			int srcW = bitmap.getWidth();
			int srcH = bitmap.getHeight();
			matrix.setRotate(degree);
			Bitmap match = Bitmap.createBitmap(bitmap, 0, 0, srcW, srcH, matrix,
					true);
			// createBitmap can return the source itself, which must then not be recycled.
			if (match != bitmap) {
				bitmap.recycle();
			}
			bitmap = match;

		}
		return bitmap;

	}

	public static Bitmap decodeThumbnail(String imgPath) {
		int degree = ImageUtil.getExifRotation(imgPath);
		Options options = new Options();
		options.inJustDecodeBounds = true;
		int w = 500;// 缩略图的宽度
		int h = 500;
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
		// A 500x500 budget: 4000x3000 gives ceil(sqrt(48)) = 7, rounded to 8, so 500x375.
		options.inSampleSize = calculateSampleSize(options, -1, w * h);
		options.inJustDecodeBounds = false;

		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;

		bitmap = BitmapFactory.decodeFile(imgPath, options);

		if (degree != 0) {

			Matrix matrix = new Matrix();
			int srcW = bitmap.getWidth();
			int srcH = bitmap.getHeight();
			matrix.setRotate(degree);
			Bitmap match = Bitmap.createBitmap(bitmap, 0, 0, srcW, srcH, matrix,
					true);
			if (match != bitmap) {
				bitmap.recycle();
			}
			bitmap = match;

		}
		return bitmap;

	}
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static String getRealPathFromUri(Context context, Uri contentUri) {
		String path = null;
		// A media document id such as image:123 is split at the colon and looked up by _id in the
		// images table.
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context,contentUri)) {

			if (isMediaDocument(contentUri)) {
				String docId = DocumentsContract.getDocumentId(contentUri);
				String[] split = docId.split(":");

				Uri targetUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
						: null;
				String selection = "_id=?";
				String[] selectionArgs = new String[] { split[1] };
				path = queryDataColumn(context, targetUri, selection,
						selectionArgs);
			}
		} else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
			// Other content Uris are asked for their _data column directly; file Uris already hold
			// the path; anything else gives null.
			path = queryDataColumn(context, contentUri, null, null);
		} else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
			path = contentUri.getPath();
		}

		return path;
	}

	public static String queryDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = { column };
		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			// Null when the query returns no cursor or matches nothing; the cursor is closed
			// either way.
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			final int index = cursor.getColumnIndexOrThrow(column);
			return cursor.getString(index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	public static String exportImage(Context context, ImageType type,
									 String imgName) {

		File exportFile = null;

		// 设置输出路径,获得一个文件
		do {
			// Names have second resolution, so a clash spins until the clock reaches the next
			// second.
			exportFile = new File(ImageUrls.getSaveRoot(),
					new SimpleDateFormat("'DZ-'yyMMddHHmmss'.jpg'")
							.format(new Date()));
		} while (exportFile.exists());

		String imgPath = null;

		String imgUrl = ImageUrls.getImageUrl(type, imgName);
		if (!TextUtils.isEmpty(imgUrl)) {


			ImageLoader loader = ImageLoader.getInstance();

			// Prefers the image loader's disk-cache copy of the URL, then the file ImageUrls gives
			// for the type and name.
			File imgFile = loader.getDiskCache().get(imgUrl);

			if (imgFile == null || !imgFile.exists()) {

				imgFile = ImageUrls.getImageFile(type, imgName);
			}

			if (imgFile != null && imgFile.exists()) {

				try {
					ImageUrls.copyFile(imgFile, exportFile);

					scanFile(context, exportFile);
					imgPath = exportFile.getCanonicalPath();

				} catch (IOException e) {

					e.printStackTrace();
				}
			}

		}
		// Null when the URL is empty, no source file exists or the copy fails.
		return imgPath;
	}

	private static void scanFile(Context context, File f) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		// Asks the media scanner to index the new file so other apps list it.
		context.sendBroadcast(mediaScanIntent);
	}

	public static String saveQrCode(Context context, String content,
									String localPlace) throws com.google.zxing.WriterException {

		Bitmap innerBmp = com.zxing.c.a_2.b(
				content, 350);

		float resizeRatio = 1;

		int qrInnerImageSize = innerBmp.getWidth() > innerBmp.getHeight() ? innerBmp
				.getWidth() : innerBmp.getHeight();
		// Shrinks only when the larger side exceeds 1920; 3840 gives ratio 2 and halves both
		// sides.
		resizeRatio = qrInnerImageSize / 1920.0f;
		// 超过1920时缩小
		Bitmap qrCodeBmp;
		if (resizeRatio > 1) {
			qrCodeBmp = ThumbnailUtils.extractThumbnail(innerBmp,
					(int) (innerBmp.getWidth() / resizeRatio),
					(int) (innerBmp.getHeight() / resizeRatio));
			innerBmp.recycle();
		} else {
			qrCodeBmp = innerBmp;
		}

		String qrCodePath = null;



		File file = null;
		do {
			file = new File(ImageUrls.getSaveRoot(),
					String.format("%s-%s-%d.png", content.split("@")[0],
							localPlace, System.currentTimeMillis()));

		} while (file.exists());
		try {

			FileOutputStream fs = new FileOutputStream(file);// 录入文件
			// PNG is lossless, so the quality 100 has no effect.
			qrCodeBmp.compress(Bitmap.CompressFormat.PNG, 100, fs);
			qrCodeBmp.recycle();
			fs.flush();// 刷新
			fs.close();
			scanFile(context, file);

			qrCodePath = file.getCanonicalPath();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// Null if writing fails; a WriterException thrown while creating the bitmap passes to the
		// caller.
		return qrCodePath;

	}
}
