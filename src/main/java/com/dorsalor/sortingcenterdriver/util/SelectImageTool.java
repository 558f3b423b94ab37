/*
 * Lets an activity get an image file from the gallery or the camera, with an optional pass through
 * the system crop activity first. gallery, camera and imageCut start activities with fixed request
 * codes. The host activity must forward onActivityResult and onRequestPermissionsResult to
 * getActivityResultCallback and getRequestPermissionCallback, which carry the flow on. Camera
 * output and cropped results both use the one file this instance creates, and the listener
 * receives a File when the flow ends. Cropping is on by default.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类说明
 * <p>
 * 选择图片工具类
 */

public class SelectImageTool {
    public static final int REQUEST_CODE_CAREMA = 101;
    public static final int REQUEST_CODE_GALLERY = 102;
    /**
     * Used only for the camera and storage permission request made in camera().
     */
    public static final int REQUEST_CODE_GET_CAMERA_PERMISSION = 100;
    public static final int REQUEST_CODE_IMAGE_CUT_CODE = 103;

    private Activity mActivity;
    private OnSelectCompleteListener mOnSelectCompleteListener;
    /**
     * Named from the creation time, in the app's external DCIM files folder. It receives the
     * camera output and, after cropping, the recompressed result, so camera and crop flows always
     * deliver this same path.
     */
    private File mSelectedFile;

    /**
     * When true, camera and gallery results go through imageCut before the listener is called.
     */
    private boolean isCut = true;

    public SelectImageTool(Activity activity) {
        mActivity = activity;
        mSelectedFile = new File(mActivity.getExternalFilesDir(
                Environment.DIRECTORY_DCIM), System.currentTimeMillis() + "slected.jpg");
    }

    public void setOnSelectCompleteListener(OnSelectCompleteListener listener) {
        mOnSelectCompleteListener = listener;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    /**
     * 打开相册
     */
    public void gallery() {
        // The picked image comes back as a URI in the result data, handled under
        // REQUEST_CODE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * 打开相机
     */
    public void camera() {
        //请求拍照权限
        if (!selfPermissionGranted(Manifest.permission.CAMERA) || !selfPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Reached when either permission is missing; the camera branch runs only when both are
            // granted.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_GET_CAMERA_PERMISSION);
        } else {
            //拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Deleting any earlier file first means the camera writes a fresh image at the same
            // path.
            if (hasSdcard()) {
                if (mSelectedFile.exists()) {
                    //删除该文件
                    mSelectedFile.delete();
                    LogManager.getLogger().e("删除图片");
                }
                // With EXTRA_OUTPUT set, the camera writes the full image to mSelectedFile; the
                // result handler reads that file and not the intent data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(mSelectedFile));
                intent.putExtra("return-data", false);
                mActivity.startActivityForResult(intent, REQUEST_CODE_CAREMA);
            } else {
                Toast.makeText(mActivity, "您的内存卡不可用，请检查内存卡是否正确安装", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 裁剪图片
     */
    public void imageCut(Uri uri) {
        // Crops to a 3:2 frame scaled to 300x200 and writes the result to small.jpg at the
        // external storage root, the path the crop branch of getActivityResultCallback decodes.
        Intent intent = new Intent("com.android.camera.action.CROP");//剪裁图片的action字符串
        intent.setDataAndType(uri, "image/*");//设置剪裁图片的Uri地址和类型字符串
        intent.putExtra("crop", true);//是否可以对图片进行剪裁，如果值为true就出现一个讨厌的选择框
        intent.putExtra("aspectX", 3);//裁剪框宽高比例中的宽
        intent.putExtra("aspectY", 2);//裁剪框宽高比例中的高
        intent.putExtra("outputX", 300);//宽度
        intent.putExtra("outputY", 200);//高度
        intent.putExtra("output", Uri.parse("file:///" +
                Environment.getExternalStorageDirectory().getPath() + "/small.jpg")); //裁剪结果的输出地址
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//切出的图片格式
        // Gives the crop activity read access to the URI, which FileProvider content URIs from
        // getUri need.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CODE_IMAGE_CUT_CODE);
    }


    /**
     * 判断系统拍照权限
     **/
    private boolean selfPermissionGranted(String permission) {
        // Below API 23 permissions are granted at install time, so true is returned without any
        // check.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the package info can't be read, targetSdkVersion stays 0 and the
            // PermissionChecker branch is taken.
            int targetSdkVersion = 0;
            try {
                final PackageInfo info = mActivity.getPackageManager().getPackageInfo(
                        mActivity.getPackageName(), 0);
                targetSdkVersion = info.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= 23, 要使用系统api检查权限
                result = mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < 23, 要使用PermissionChecker检查权限
                result = PermissionChecker.checkSelfPermission(mActivity, permission) == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        return result;
    }


    /**
     * 判断sdcard卡是否可以用
     */
    private static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; read-only or absent storage returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Retries camera() once both permissions are held; otherwise asks the user to allow them in
     * the settings.
     */
    public void getRequestPermissionCallback(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is not read; both permissions are checked again directly, so a partial
        // grant takes the toast branch.
        if (requestCode == REQUEST_CODE_GET_CAMERA_PERMISSION) {
            LogManager.getLogger().e("asdfsdfdf");
            //是否获取拍照权限
            if (selfPermissionGranted(Manifest.permission.CAMERA) && selfPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //拍照了
                camera();
            } else {
                //没有拍照权限
                Toast.makeText(mActivity, "请在设置中允许应用获取拍照和写入存储权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void getActivityResultCallback(int requestCode, int resultCode, Intent data) {
        // The listener must already be set when the camera result arrives; without it the photo
        // stays in mSelectedFile, no crop starts and nothing is reported.
        if (requestCode == REQUEST_CODE_CAREMA && resultCode == Activity.RESULT_OK) {

            if (mOnSelectCompleteListener != null) {
                if (isCut) {
                    //剪切图片
                    imageCut(getUri(mSelectedFile));
                } else {
                    mOnSelectCompleteListener.onSelectCompleted(mSelectedFile);
                }
            }
        }
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            if (mOnSelectCompleteListener != null && data != null) {
                Uri uri = data.getData();
                if (isCut) {
                    //剪切图片
                    imageCut(uri);
                } else {
                    // Turns the picked URI into a file path through the MediaStore DATA column,
                    // and the first row's value becomes the delivered File.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = mActivity.getContentResolver().query(uri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    mOnSelectCompleteListener.onSelectCompleted(new File(picturePath));
                }
            }
        }
        if (requestCode == REQUEST_CODE_IMAGE_CUT_CODE && data != null && resultCode == Activity.RESULT_OK) {
            // The cropped image is decoded from the fixed output path and recompressed into
            // mSelectedFile, so the listener always gets that same file. A crop that wrote no file
            // is dropped.
            Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
            try {
                if (mOnSelectCompleteListener != null && bitmap != null) {
                    if (mSelectedFile.exists()) {
                        mSelectedFile.delete();
                    }
                    saveBitmap(bitmap, mSelectedFile);
                    mOnSelectCompleteListener.onSelectCompleted(mSelectedFile);
                }
            } catch (IOException e) {
                LogManager.getLogger().e("IOException:%s",e);
                e.printStackTrace();
            }
        }
    }


    public Uri getUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity
                    , mActivity.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 85; the stream is closed even if compress or flush throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
        } finally {
            out.close();
        }

    }


    /**
     * Called with the image file when a selection finishes; it is not called on cancel, on a
     * denied permission or on a failed crop.
     */
    public interface OnSelectCompleteListener {
        void onSelectCompleted(File file);
    }
}
