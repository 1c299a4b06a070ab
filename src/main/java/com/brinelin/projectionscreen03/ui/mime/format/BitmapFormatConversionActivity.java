/*
 * Re-encodes one image file, passed in as the "path" extra, into PNG, JPG or WEBP and writes the
 * result to the app media folder named "dearxy". initView shows a Glide preview, builds the three
 * format choices and seeds the current choice from the source file's extension; the popup replaces
 * formatEn, and the save button asks for confirmation before save runs. save decodes the file into
 * a Bitmap, picks a file name that does not collide, writes it in the chosen format and, on
 * success, registers the new path through VTBStringUtils.insert.
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.brinelin.projectionscreen03.databinding.ActivityBitmapFormatConversionBinding;
import com.brinelin.projectionscreen03.utils.VTBStringUtils;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.ItemClickListener;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.popup.SingleSelectPopup;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import vuiu.tumivtierb.flio.R;

public class BitmapFormatConversionActivity extends WrapperBaseActivity<ActivityBitmapFormatConversionBinding, BaseViewModel> {
    private String bitmapPath;
    private List<SingleSelectedEntity> formatL;
    private SingleSelectPopup pop;
    private SingleSelectedEntity formatEn;

    /**
     * The path extra set here is read back in initView; without it bitmapPath is null and initView
     * throws.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, BitmapFormatConversionActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_bitmap_format_conversion);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar("图片格式转换");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbps_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        pop = new SingleSelectPopup(this);
        bitmapPath = getIntent().getStringExtra("path");
        com.bumptech.glide.Glide.with(mContext).load(bitmapPath).into(binding.ivJump);
        formatL = new ArrayList<>();
        formatL.add(new SingleSelectedEntity("png", "PNG"));
        formatL.add(new SingleSelectedEntity("jpg", "JPG"));
        formatL.add(new SingleSelectedEntity("webp", "WEBP"));
        // Takes the text after the last dot, for example "/a/b/photo.jpeg" gives "jpeg"; with no
        // dot, lastIndexOf returns -1 and the whole path is shown.
        binding.tv05.setText(bitmapPath.substring(bitmapPath.lastIndexOf(".") + 1));
        // The starting selection uses the raw extension as both key and name, so the popup can
        // mark it even when it is not one of the three listed formats.
        formatEn = new SingleSelectedEntity(binding.tv05.getText().toString(), binding.tv05.getText().toString());
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.con_05) {
            clickSelectedFormat(view);
        } else if (viewId == R.id.tv_save) {
            ConfirmDialog.show(mContext, "",
                    getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            save();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }
    }

    private void clickSelectedFormat(View view) {
        pop.show(view, formatL, formatEn, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object entity) {
                formatEn = (SingleSelectedEntity) entity;
                binding.tv05.setText(formatEn.getName());
            }
        });
    }

    private void save() {
        // Refuses to convert to the format the file already has: "photo.png" with key "png" shows
        // the warning. The check is on the literal suffix, so "photo.jpeg" with "jpg" still
        // converts.
        if (bitmapPath.endsWith(formatEn.getKey())) {
            ToastHelper.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        String savePath = "";
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
        // If the file cannot be decoded, save stops silently without a toast.
        if (bitmap == null) {
            return;
        }

        String mediaDirectory = MediaFileUtil.getMediaDirectory(mContext, "dearxy");
        String fileName = VTBVvbStringUtils.getSaveFileName(binding.etName.getText().toString());
        // An empty name becomes a timestamp; a name whose target file already exists gets the
        // timestamp appended, so "photo" with photo.png present becomes "photo" followed by the
        // timestamp.
        if (StringUtils.isEmpty(fileName)) {
            fileName = "" + VTBTimeUtils.currentDateParserLong();
        } else {
            String str = mediaDirectory + File.separator + fileName + "." + formatEn.getKey();
            boolean exists = VTBVvbStringUtils.isPathExist(str);
            if (exists) {
                fileName = fileName + VTBTimeUtils.currentDateParserLong();
            }
        }
        // If the key matches none of the three cases, savePath stays empty and nothing is written
        // or reported.
        switch (formatEn.getKey()) {
            case "png":
                savePath = MediaFileUtil.saveBitmapAsPng(mContext, bitmap, "dearxy", fileName + ".png", true);
                break;
            case "jpg":
                savePath = MediaFileUtil.saveBitmapAsJpeg(mContext, bitmap, "dearxy", fileName + ".jpg", true);
                break;
            case "webp":
                savePath = saveImageToGalleryWEBP(mContext, bitmap, "dearxy", fileName + ".webp", true);
                break;
        }
        // An empty savePath means the write failed, so the toast and the media record only follow
        // a successful save.
        if (!StringUtils.isEmpty(savePath)) {
            ToastHelper.show("图片已经保存至相册");
            VTBStringUtils.insert(mContext, "image", savePath);
        }
    }

    /**
     * Writes bmp as lossless-quality WEBP (quality 100) into the folder for folderName and returns
     * the full path on success or "" on a failed compress or an IOException. mkdir creates only
     * the last folder level, and when insertGallery is set the file is also added to the system
     * image store.
     */
    public static String saveImageToGalleryWEBP(Context context, Bitmap bmp, String folderName, String fileName, boolean insertGallery) {
        String dirPath = MediaFileUtil.getMediaDirectory(context, folderName);
        File appDir = new File(dirPath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.WEBP, 100, fos);
            fos.flush();
            fos.close();
            if (insertGallery) {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            }
            if (isSuccess) {
                return dirPath + "/" + fileName;

            } else {
                return "";

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
