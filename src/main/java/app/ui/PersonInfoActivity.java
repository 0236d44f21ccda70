/*
 * Shows the signed-in user's profile (avatar, nickname and phone) and lets the user change the
 * avatar, open related screens or log out. Changing the avatar runs as a chain of activity
 * results. The camera (2001) or gallery picker (2002) yields an image, cropImage sends it to a 1:1
 * crop (2003), and the cropped bitmap is compressed and uploaded under the uploadId field, which
 * setCustomerPhoto sends as businessid. Static helpers take the activity as a parameter, and
 * listener objects such as TotalPvClickListener call them.
 */
package app.ui;

import de.hdodenhof.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;
import java.util.UUID;

public class PersonInfoActivity extends BaseFragmentActivity {
    /**
     * The handler and callback objects are built once per activity and hold a reference to it;
     * each request the activity starts reuses the same instance.
     */
    final AvatarHandler avatarHandler;
    final RequestCallbacks apiCallback;
    final CustomerInfoCallback customerInfoCallback;
    BottomSheetDialog sheetDialog;
    private ImageLoader imageLoader;
    private CircleImageView headPicView;
    private TextView nickNameView;
    ExitDialog pickerDialog;
    private TextView phoneView;
    /**
     * Camera target file. It must outlive the camera activity, because the 2001 result crops the
     * image from this field, not from the returned intent.
     */
    File photoFile;
    LoadingDialog progressDialog;
    /**
     * Id of the latest avatar upload, assigned just before the upload starts.
     */
    String uploadId;
    private final AvatarUploadCallback uploadCallback = new AvatarUploadCallback(this);
    AccountManager userManager;

    public PersonInfoActivity() {
        super();
        this.apiCallback = new RequestCallbacks(this);
        this.customerInfoCallback = new CustomerInfoCallback(this);
        this.avatarHandler = new AvatarHandler(this);
    }

    static void setCustomerPhoto(PersonInfoActivity activity) {
        // businessid is the uploadId of the latest upload, so this call must follow the upload in
        // onActivityResult; before any upload the id is null.
        BusinessRequestTask task = new BusinessRequestTask(activity.appContext, activity.uploadId, activity.apiCallback);
        TreeMap map = new TreeMap();
        map.put("businessid", task.businessId);
        task.request("kingdom.kfat.set_cust_photo", "V2.0", map);
    }

    static void requestCustomerInfo(PersonInfoActivity activity) {
        // Sends no parameters; the profile comes back through customerInfoCallback.
        new CustomerInfoTask(activity.appContext, activity.customerInfoCallback).request("kingdom.kfat.get_cif_full_info", "V2.0", new TreeMap());
    }

    static void openDetail(PersonInfoActivity activity) {
        activity.startActivity(new Intent(activity, RealNameIdentifyActivity.class));
    }

    static void showExitDialog(PersonInfoActivity activity) {
        // The dialog and its logout listener are created on first use only, and the same dialog is
        // shown again afterwards.
        if (activity.pickerDialog == null) {
            activity.pickerDialog = new ExitDialog(activity);
            activity.pickerDialog.exitListener = new LogoutClickListener(activity);
        }
        activity.pickerDialog.show();
    }

    /** The logout ends on the main screen; MainActivity is singleTask, so the user center closes too. */
    static void finishLogout(PersonInfoActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    static void openChangePassword(PersonInfoActivity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    static void showPhoneNotEditableDialog(PersonInfoActivity activity) {
        // A new dialog with a fixed message is built on each call.
        OneButtonDialog dialog = new OneButtonDialog(activity);
        dialog.textContent = "手机号码不允许修改，如需修改请联系客服，谢谢";
        dialog.show();
    }

    static void sendAvatarMessage(PersonInfoActivity activity, String obj) {
        Message message = Message.obtain();
        // what 2000 tags the message for avatarHandler, which receives obj as its payload.
        message.what = 2000;
        message.obj = obj;
        activity.avatarHandler.sendMessage(message);
    }

    static void showToast(PersonInfoActivity activity, String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(activity.appContext.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    static void dismissProgressDialog(PersonInfoActivity activity) {
        // Does nothing when no dialog exists or it is already hidden.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    static void showPhotoSourceDialog(PersonInfoActivity activity) {
        // itemPicker is set only when the sheet is first created; later calls reuse the same
        // sheet.
        if (activity.sheetDialog == null) {
            activity.sheetDialog = new BottomSheetDialog(activity);
            activity.sheetDialog.itemPicker = new CallbackForwarder(activity);
        }
        activity.sheetDialog.show();
    }

    // 1 takes a new photo with the camera, anything else picks one from the gallery
    static void onPhotoSourceSelected(PersonInfoActivity activity, int source) {
        if (source == 1) {
            // The photo goes to external storage under a name built from the current time with the
            // pattern IMG_yyyyMMdd_HHmmss.jpg, so two captures in the same second map to the same
            // file.
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            Date date = new Date(System.currentTimeMillis());
            String fileName = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(date) + ".jpg";
            activity.photoFile = new File(externalStorageDirectory, fileName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra makes the camera write the full image to photoFile instead of
            // returning it in the result intent, which is why the 2001 case ignores data.
            intent.putExtra("output", Uri.fromFile(activity.photoFile));
            activity.startActivityForResult(intent, 2001);
            return;
        }
        activity.pickImageFromGallery();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        this.userManager = AccountManager.getInstance();
        // Without a session, the activity closes before any view is bound. finish() inside
        // onCreate goes straight to onDestroy, so onResume, which reads the session, does not run.
        if (this.userManager.session == null) {
            finish();
            return;
        }
        this.imageLoader = ImageLoader.getInstance();
        View headPortraitView = findViewById(R.id.head_portrait_view);
        this.headPicView = (CircleImageView) findViewById(R.id.head_pic);
        headPortraitView.setOnClickListener(new HeadPortraitClickListener(this));
        findViewById(R.id.user_view).setOnClickListener(new TotalPvClickListener(this));
        findViewById(R.id.tel_view).setOnClickListener(new PvHelperClickListener(this));
        findViewById(R.id.certification_view).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.recommend_view).setOnClickListener(new NoOpClickListener(this));
        findViewById(R.id.exit).setOnClickListener(new PvCallbackClickListener(this));
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new PvFinishClickListener(this));
        this.nickNameView = (TextView) findViewById(R.id.niceName);
        this.phoneView = (TextView) findViewById(R.id.phone_num);
        String phone = this.userManager.session.mobile;
        // An empty number leaves the layout's default text.
        if (!TextUtils.isEmpty(phone)) {
            this.phoneView.setText(phone);
        }
        loadHeadPortrait();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The nickname is read on every resume, so a name changed while this screen was in the
        // background shows on return; an empty name keeps the previous text.
        String nickName = this.userManager.session.nickname;
        if (!TextUtils.isEmpty(nickName)) {
            this.nickNameView.setText(nickName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera, picker or crop leaves the profile unchanged.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 2001:
                    // The camera wrote to photoFile, so that file's Uri is cropped rather than
                    // anything in data.
                    cropImage(Uri.fromFile(this.photoFile));
                    break;
                case 2002:
                    if (data != null) {
                        // The picker returns the chosen image's Uri in data; a null intent does
                        // nothing.
                        cropImage(data.getData());
                        break;
                    }
                    break;
                case 2003:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // cropImage asked for return-data, so the cropped bitmap arrives as the
                        // "data" extra; a missing bundle or bitmap ends handling here.
                        Bitmap photo = (Bitmap) bundle.getParcelable("data");
                        if (photo == null) {
                            return;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Compressed as JPEG at quality 85; the bitmap is recycled once its bytes
                        // are in the stream.
                        photo.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                        photo.recycle();
                        byte[] b = baos.toByteArray();
                        if (b != null && b.length > 0) {
                            // The progress dialog is created once with an upload message and
                            // reused for later uploads.
                            if (this.progressDialog == null) {
                                this.progressDialog = new LoadingDialog(this, "正在上传头像...");
                            }
                            this.progressDialog.show();
                            // Each upload gets a new random uploadId, which ties it to the
                            // set_cust_photo request built from the same field.
                            this.uploadId = UUID.randomUUID().toString();
                            FileUploadTask task = new FileUploadTask(this.appContext, this.userManager.session.mobile, this.uploadId, b, this.uploadCallback);
                            task.upload();
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    final void pickImageFromGallery() {
        boolean granted = true;
        // On API 23+ without read access, the request (code 1004)
        // replaces the picker, which opens from onRequestPermissionsResult once access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            granted = false;
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1004);
        }
        if (granted) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            intent.addCategory("android.intent.category.OPENABLE");
            startActivityForResult(intent, 2002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1004:
                // Only a single granted result reopens the picker; a denial or an empty result
                // leaves the screen as it was.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery();
                    return;
                }
                return;
            default:
                return;
        }
    }

    final void loadHeadPortrait() {
        String headPicImage = this.userManager.session.headImgUrl;
        // An empty URL leaves the current avatar image in place.
        if (!TextUtils.isEmpty(headPicImage)) {
            this.imageLoader.displayImage(headPicImage, new ImageViewAware(this.headPicView), null, null);
        }
    }

    /**
     * Returns the "_data" column of the first row matching uri and selection, or null when the
     * query gives no cursor or no rows; the cursor is closed in every case.
     */
    private static String queryDataColumn(PersonInfoActivity context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @SuppressLint({"NewApi"})
    private static String getPathFromUri(PersonInfoActivity context, Uri uri) {
        // Maps a document, content or file Uri to a file-system path where it can. A null result
        // means no path was found, and cropImage then falls back to the Uri itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // External-storage document ids look like "primary:DCIM/a.jpg", which becomes the
                // external storage directory plus "/DCIM/a.jpg"; other volumes fall through to
                // null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // Download document ids are numeric; the id is appended to the public downloads
                // Uri before its _data column is queried.
                return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue()), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String type = split2[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Media document ids look like "image:42": the type before the colon picks the
                // media table, and 42 is matched against _id.
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                // For this photos provider, the last path segment is returned as the path.
                return uri.getLastPathSegment();
            }
            // Other content Uris are queried directly for _data.
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private void cropImage(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On KitKat and later, a resolved path is passed as a file Uri; otherwise the original Uri
        // goes to the crop intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String file = getPathFromUri(this, uri);
            if (file != null) {
                intent.setDataAndType(Uri.fromFile(new File(file)), "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        // These extras request a square 300 by 300 crop, returned as a bitmap in the result intent
        // and read back in the 2003 case.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 2003);
    }
}
