/*
 * Shows a set of four identity photos and a video whose paths arrive in the launching Intent, lets
 * the user preview or retake each photo, and returns the final paths to the caller. The "flag"
 * extra (notPerfect) picks the mode: when true, photos are decoded from local files and can be
 * retaken; when false, they are loaded through Img_headUtil and the video is fetched on a worker
 * thread. Tapping a photo stores its slot in CURRENT and opens a bottom sheet. The preview and
 * take-photo actions both read CURRENT, and tackpicture stores the new file in path for
 * onActivityResult to pick up. The header's right text button runs check() and finishes with
 * result code 200 and a Bundle of all paths.
 */
package com.misara.kadashi.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.provider.MediaStore.Video.Thumbnails;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.leon.commons.imgutil.ImageCache;
import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.util.TextUtil;
import com.ralbevex.utils.StringUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.PhotoUtils;
import com.misara.kadashi.util.PictureUtil;
import com.misara.kadashi.util.TakePhotoUtil;

import java.io.File;

public class RealName_fourActivity extends BaseActivity implements OnClickListener {

    private ImageView head_img_left;
    private TextView right_tv;
    private TextView head_text_title;

    /**
     * The four photo slots are front_iv, back_iv, shenfen_new_iv and shenfen_new_iv_add. vedio_iv
     * holds the video thumbnail, and preview_iv is the full-screen image inside previewDialog.
     */
    private ImageView front_iv,
            back_iv,
            shenfen_new_iv,
            shenfen_new_iv_add,
            vedio_iv,
            start_iv, preview_iv;

    private ProgressBar pb;
    private Context mContext;
    /**
     * Slot identifiers. CURRENT takes one of these, and onActivityResult matches its requestCode
     * against FRONT, BACK, ZHENG and ADD. VIDEO and PHOTO are not referenced in this class.
     */
    private final int VIDEO = 2, FRONT = 1, BACK = 3,
            INHAND = 4, PHOTO = 5, ZHENG = 6,ADD = 7;
    /**
     * The slot last tapped, or 0 before any tap. With 0 the preview switch matches no case, so
     * image stays null and the "select a picture first" toast is shown.
     */
    private int CURRENT = 0;
    /**
     * dialog is the photo action sheet and is rebuilt on every slot tap. previewDialog shows one
     * image full screen, and videoDialog is the action sheet for the video.
     */
    private Dialog dialog,previewDialog,videoDialog;

    private Bundle bundle;

    private String frontPath,
            backPath;
    private String shenfen_newPath;
    private String shenfen_newPath_add;
    /**
     * File path returned by TakePhotoUtil.TakePhoto in tackpicture. onActivityResult copies it
     * into the slot's own path field, so it must be set before the camera result arrives.
     */
    private String path;
    private String videoPath;
    private String videoPicPath;
    private String vi_path2;
    /**
     * Mode flag read from the "flag" extra. It decides whether the sheet offers taking a photo,
     * how photos and the preview are loaded, and whether the finish button is shown.
     */
    private boolean notPerfect = false;
    private boolean notPerfect_new = false;
    /**
     * Runs on the thread that created handler, which is the UI thread for an activity field. This
     * lets getVedio's worker thread trigger loadVedio without touching views itself.
     */
    private Callback callback = new Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadVedio();
            return false;
        }
    };
    private Handler handler = new Handler(callback);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_name_four_activity);
        mContext = this;
        initview();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reads the extras, builds the three dialogs, wires click listeners, and fills each slot
     * according to notPerfect and PersonalInformationActivity.isModify.
     */
    private void initview() {
        // getExtras() returns null when the Intent has no extras, and the next line would then
        // throw. Callers must always pass at least one extra.
        bundle = getIntent().getExtras();
        notPerfect = bundle.getBoolean("flag", false);

        // notPerfect is already set here, and dialog() needs it to decide whether the take-photo
        // option is visible.
        dialog();
        videoDialog();
        head_img_left = (ImageView) findViewById(R.id.head_img_left);
        head_img_left.setVisibility(View.VISIBLE);
        head_img_left.setImageResource(R.drawable.previous);
        head_img_left.setOnClickListener(this);
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setOnClickListener(this);
        right_tv.setText("完成");

        pb = (ProgressBar) findViewById(R.id.pb);
        // The preview layout is inflated once and reused. Each preview request just swaps the
        // bitmap in preview_iv before previewDialog.show().
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.previewdialog, null);
        preview_iv = (ImageView) view.findViewById(R.id.preview_iv);
        preview_iv.setOnClickListener(this);
        previewDialog = new Dialog(this, R.style.MyDialgoStyle);
        Window window = previewDialog.getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        head_text_title = (TextView) findViewById(R.id.head_text_title);
        head_text_title.setText(getResources().getString(
                R.string.real_name_title));
        findViewById(R.id.lay_chakan_new).setOnClickListener(this);


        front_iv = (ImageView) findViewById(R.id.front_iv);
        front_iv.setOnClickListener(this);


        back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(this);

        shenfen_new_iv = (ImageView) findViewById(R.id.shenfen_new_iv);
        shenfen_new_iv.setOnClickListener(this);


        shenfen_new_iv_add = (ImageView) findViewById(R.id.shenfen_new_iv_add);
        shenfen_new_iv_add.setOnClickListener(this);


        vedio_iv = (ImageView) findViewById(R.id.vedio_iv);
        vedio_iv.setOnClickListener(this);

        findViewById(R.id.real_name_linear).setOnClickListener(this);

        // Missing extras default to "", and the emptiness checks below skip those slots. The video
        // is read under the key "vedioPath" but returned under "videoPath" in onClick.
        frontPath = bundle.getString("frontPath", "");
        backPath = bundle.getString("backPath", "");
        shenfen_newPath = bundle.getString("shenfen_newPath", "");
        shenfen_newPath_add = bundle.getString("shenfen_newPath_add", "");
        videoPath = bundle.getString("vedioPath", "");

        // Only in notPerfect mode is the finish button made visible, so only then can the activity
        // return its paths through setResult.
        if (notPerfect) {

            TextUtil textUtil = TextUtil.getInstance();

            right_tv.setVisibility(View.VISIBLE);

            // In the isModify branch the thumbnail area is turned black and the progress bar is
            // shown, but no video load is started here. Unless loadVedio runs elsewhere, the
            // spinner stays visible.
            if (PersonalInformationActivity.isModify) {

                vedio_iv.setImageResource(R.color.black);
                pb.setVisibility(View.VISIBLE);

                if (!textUtil.isEmpty(frontPath))
                    getImage(frontPath, front_iv);

                if (!textUtil.isEmpty(backPath))
                    getImage(backPath, back_iv);

                if (!textUtil.isEmpty(shenfen_newPath))
                    getImage(shenfen_newPath, shenfen_new_iv);

                if (!textUtil.isEmpty(shenfen_newPath_add))
                    getImage(shenfen_newPath_add, shenfen_new_iv_add);



            } else {

                if (!textUtil.isEmpty(frontPath))
                    getImage(frontPath, front_iv);

                if (!textUtil.isEmpty(backPath))
                    getImage(backPath, back_iv);

                if (!textUtil.isEmpty(shenfen_newPath))
                    getImage(shenfen_newPath, shenfen_new_iv);

                if (!textUtil.isEmpty(shenfen_newPath_add))
                    getImage(shenfen_newPath_add, shenfen_new_iv_add);

                // A thumbnail is built only when a video path was passed. This runs loadVedio
                // directly on the UI thread, unlike the remote branch, which fetches the video
                // first.
                if (!textUtil.isEmpty(videoPath)) {

                    vedio_iv.setImageResource(R.color.black);
                    pb.setVisibility(View.VISIBLE);
                    loadVedio();

                }

            }

        } else {

            // Remote mode. Photos go through Img_headUtil at 400x800, and the video path is
            // resolved on a worker thread before its thumbnail is drawn.
            vedio_iv.setImageResource(R.color.black);
            pb.setVisibility(View.VISIBLE);
            loadImage(frontPath, front_iv);
            loadImage(backPath, back_iv);
            loadImage(shenfen_newPath, shenfen_new_iv);
            loadImage(shenfen_newPath_add, shenfen_new_iv_add);
            getVedio();

        }


    }

    /**
     * Receives the camera result for the slot stored in CURRENT. Any result code other than
     * RESULT_OK (-1), such as a cancel, leaves the slot's old path and image unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {

                case FRONT:
                    getBitmap(data, front_iv);
                    // The slot's path is taken from the field set in tackpicture, not from the
                    // returned Intent, because the photo was written to that file path.
                    frontPath = path;
                    break;
                case BACK:
                    getBitmap(data, back_iv);
                    backPath = path;
                    break;
                case ZHENG:
                    getBitmap(data, shenfen_new_iv);
                    shenfen_newPath = path;
                    break;
                case ADD:
                    getBitmap(data, shenfen_new_iv_add);
                    shenfen_newPath_add = path;
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Loads the file at the path field through Glide, showing default_image while loading and if
     * loading fails. The data argument is not read.
     */
    private void getBitmap(Intent data, ImageView imageView) {

        Glide.with(this)
                .load(path)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .dontAnimate()
                .into(imageView);

    }


    /**
     * Builds the bottom action sheet used for every photo slot. It is called again on each slot
     * tap, so the take-photo option always reflects the current notPerfect value.
     */
    private void dialog() {
        dialog = new Dialog(this, R.style.MyDialgoStyle);
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(
                R.layout.editshop_dialog, null);
        TextView shop_preview_tv = (TextView) view
                .findViewById(R.id.shop_preview_tv);
        shop_preview_tv.setText("图片预览");
        shop_preview_tv.setOnClickListener(this);
        TextView edit_shop_tv = (TextView) view
                .findViewById(R.id.edit_shop_tv);

        // The take-photo action is offered only in notPerfect mode. Otherwise the sheet has just
        // preview and cancel.
        if (notPerfect) {

            edit_shop_tv.setVisibility(View.VISIBLE);
            edit_shop_tv.setText("拍照");
            edit_shop_tv.setOnClickListener(this);

        } else {

            edit_shop_tv.setVisibility(View.GONE);

        }


        view.findViewById(R.id.cancle_tv).setOnClickListener(this);
        window.setContentView(view);
        window.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the video action sheet with a view option and a shoot option. Its cancel button
     * routes to onClick, where the cancel_tv case dismisses dialog, not videoDialog.
     */
    private void videoDialog() {

        videoDialog = new Dialog(this, R.style.MyDialgoStyle);
        Window window = videoDialog.getWindow();
        View view = LayoutInflater.from(this).inflate(
                R.layout.editshop_dialog, null);
        TextView shop_preview_tv = (TextView) view
                .findViewById(R.id.shop_preview_tv);
        shop_preview_tv.setText("查看");
        shop_preview_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                vi_path2 = videoPath;
                videoDialog.dismiss();

            }
        });
        TextView edit_shop_tv = (TextView) view
                .findViewById(R.id.edit_shop_tv);
        edit_shop_tv.setText("拍摄");
        edit_shop_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.findViewById(R.id.cancle_tv).setOnClickListener(this);
        window.setContentView(view);
        window.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

    }


    /**
     * A single click handler serves the header, the slot images, both sheets' cancel buttons and
     * the photo sheet's actions. Slot taps set CURRENT before opening the sheet, and the sheet's
     * actions rely on that value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.real_name_linear:
                startIntent(this, ExampleActivity.class);

                break;
            case R.id.right_tv:


                // On success the current paths are returned with result code 200. The caller must
                // check for 200, not RESULT_OK, to receive them.
                if (check()) {


                    Intent intent = new Intent();

                    Bundle bundle = new Bundle();
                    bundle.putString("frontPath", frontPath);
                    bundle.putString("backPath", backPath);
                    bundle.putString("shenfen_newPath", shenfen_newPath);
                    bundle.putString("shenfen_newPath_add", shenfen_newPath_add);
                    bundle.putString("videoPath", videoPath);
                    intent.putExtras(bundle);

                    setResult(200, intent);
                    finish();

                }


                break;

            case R.id.lay_chakan_new:
                startIntent(this, ExampleActivity.class);
                break;
            case R.id.head_img_left:
                finish();
                break;
            case R.id.preview_iv:
                previewDialog.dismiss();
                break;
            case R.id.shop_preview_tv:

                // Picks the ImageView and path for the slot in CURRENT and loads the preview
                // bitmap. In remote mode it reads the cached copy, named by
                // ImageCache.hashKeyForDisk of the remote path inside the AppConfig.PATH_IMG cache
                // dir. In local mode it reads the file path directly.
                ImageView image = null;
                switch (CURRENT) {
                    case FRONT:
                        image = front_iv;
                        if (!TextUtil.getInstance().isEmpty(frontPath)) {

                            if (!notPerfect) {
                                getImage(ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
                                        + "/" + ImageCache
                                        .hashKeyForDisk(frontPath), preview_iv);
                            } else {
                                getImage(frontPath, preview_iv);
                            }
                        }

                        break;
                    case BACK:
                        image = back_iv;
                        if (!TextUtil.getInstance().isEmpty(backPath)) {
                            if (!notPerfect) {
                                getImage(ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
                                        + "/" + ImageCache
                                        .hashKeyForDisk(backPath), preview_iv);
                            } else {
                                getImage(backPath, preview_iv);
                            }
                        }
                        break;
                    case ZHENG:
                        image = shenfen_new_iv;
                        if (!TextUtil.getInstance().isEmpty(shenfen_newPath)) {
                            if (!notPerfect) {
                                getImage(ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
                                        + "/" + ImageCache
                                        .hashKeyForDisk(shenfen_newPath), preview_iv);
                            } else {
                                getImage(shenfen_newPath, preview_iv);
                            }
                        }
                        break;
                    case ADD:
                        image = shenfen_new_iv_add;
                        if (!TextUtil.getInstance().isEmpty(shenfen_newPath_add)) {
                            if (!notPerfect) {
                                getImage(ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG)
                                        + "/" + ImageCache
                                        .hashKeyForDisk(shenfen_newPath_add), preview_iv);
                            } else {
                                getImage(shenfen_newPath_add, preview_iv);
                            }
                        }
                        break;
                }

                // Compares ConstantState objects because two Drawable instances from the same
                // resource share one state. For example, a slot never filled still holds icon_add,
                // the states are equal, and control falls through to the toast. The inner break
                // leaves the switch and skips the toast.
                if (image != null) {
                    Drawable constant = image.getDrawable();
                    Drawable defaultImage = getResources().getDrawable(R.drawable.icon_add);

                    // Preview only when a picture other than the placeholder is set
                    if (!constant.getConstantState().equals(defaultImage.getConstantState())) {

                        dialog.dismiss();
                        previewDialog.show();
                        break;
                    }
                }

                Toast.makeText(mContext, "请先选择图片", Toast.LENGTH_SHORT).show();

                break;
            case R.id.edit_shop_tv:
                // Both storage and camera permission must already be granted. Otherwise the
                // request is sent with code 1, and onRequestPermissionsResult only calls super, so
                // the user must tap take photo again after granting.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat
                        .checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest
                            .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                } else {

                    tackpicture();

                }

                break;
            case R.id.cancle_tv:
                dialog.dismiss();
                break;
            // Each slot tap records the slot and rebuilds the sheet before showing it, so the
            // preview and take-photo actions act on this slot.
            case R.id.front_iv:
                CURRENT = FRONT;
                dialog();
                dialog.show();
                break;
            case R.id.back_iv:
                CURRENT = BACK;
                dialog();
                dialog.show();
                break;
            case R.id.shenfen_new_iv:
                CURRENT = ZHENG;
                dialog();
                dialog.show();
                break;
            case R.id.shenfen_new_iv_add:
                CURRENT = ADD;
                dialog();
                dialog.show();
                break;
            case R.id.shenfen_ban_new_iv:
                CURRENT = INHAND;
                dialog();
                dialog.show();
                break;
            case R.id.vedio_iv:


                // In remote mode tapping the video only copies the path into vi_path2. In local
                // mode the video sheet opens only if a path was passed.
                if (!notPerfect) {

                    if (videoPath != null) vi_path2 = videoPath;

                } else {

                    if (!TextUtil.getInstance().isEmpty(videoPath)) {

                        videoDialog.show();

                    }

                }


                break;

            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }

    /**
     * Returns false at the first empty path, checking front, back, shenfen_newPath_add and then
     * shenfen_newPath, and shows one toast for that slot. For example, with front and back set but
     * both shenfen paths empty, only the shenfen_newPath_add message appears. The placeholder
     * constant computed here is not used in any check.
     */
    private boolean check() {

        Drawable.ConstantState constant;

        Drawable defaultImage = getResources().getDrawable(R.drawable.icon_add);

        constant = defaultImage.getConstantState();

        if (StringUtil.isEmpty(frontPath)) {
            Toast.makeText(RealName_fourActivity.this, "到帐银行卡正面", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtil.isEmpty(backPath)) {
            Toast.makeText(RealName_fourActivity.this, "身份证正面照 ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtil.isEmpty(shenfen_newPath_add)) {
            Toast.makeText(RealName_fourActivity.this, "身份证反面照 ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtil.isEmpty(shenfen_newPath)) {
            Toast.makeText(RealName_fourActivity.this, "身份证+银行卡+本人合照", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Checks storage and then camera permission, requesting both together if either is missing.
     * Only when both are held does it start the capture for slot CURRENT, save the target file in
     * path, and close the sheet.
     */
    private void tackpicture() {

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest
                    .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        } else if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest
                    .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        } else {

            path = TakePhotoUtil.TakePhoto(this, CURRENT);

            dialog.dismiss();
        }

    }

    /**
     * Shows a local photo file downscaled and upright. It compresses a copy with CompressHelper,
     * decodes that copy with the sample size from PictureUtil for a 480x800 target, and then
     * rotates by the degree PhotoUtils reads from the original path.
     */
    private void getImage(String path, ImageView imageView) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // The decode below reads this compressed file, but the rotation degree is still taken from
        // the original path.
        File file = CompressHelper.getDefault(this).compressToFile(new File(path));

        options.inSampleSize = PictureUtil.calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        int degree = PhotoUtils.getPhotoDegree(path);
        bitmap = PhotoUtils.getRotateBitmap(bitmap, degree);
        imageView.setImageBitmap(bitmap);

    }

    /**
     * Remote-mode loader. Img_headUtil fetches and shows the image at 400x800.
     */
    private void loadImage(String s, ImageView imageView) {

        Img_headUtil.load_img_ad(mContext, s, imageView, 400, 800);

    }

    /**
     * Draws a micro thumbnail of videoPath. If ThumbnailUtils returns null, for example when the
     * file cannot be read, the progress bar stays visible and the black background remains.
     */
    private void loadVedio() {
        if (videoPath != null) {
            Bitmap bit = ThumbnailUtils.createVideoThumbnail(videoPath, Thumbnails.MICRO_KIND);
            if (bit != null) {

                // start_iv is never assigned in this class, so the null check keeps this line from
                // throwing.
                if (start_iv != null) start_iv.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
                vedio_iv.setImageBitmap(bit);
            }
        }
    }

    /**
     * Network work stays off the UI thread. The worker replaces videoPath with the value Connect
     * returns for the server URL and then posts message 0, so loadVedio runs on the UI thread
     * after the field is updated.
     */
    private void getVedio() {

        new Thread() {
            @Override
            public void run() {
                // The lookup URL is AppConfig.SERVER_HOST followed by the path from the extras.
                // The result overwrites videoPath, so a second call would prefix the
                // already-resolved value.
                videoPath = Connect.getInstance().getVedio(AppConfig.SERVER_HOST + videoPath);
                handler.sendEmptyMessage(0);
            }
        }.start();
    }


}
