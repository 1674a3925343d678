package com.drarotia.launcher.main.wallpaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ClickGuard;

import databinding.LayoutFragmentWallpaperUploadBinding;

import kotlin.text.StringsKt;

import app.util.QrCodeUtils;

import app.ui2.DisplayUtilsKt;
import app.ui2.ViewExtensions;

public final class QrCodeShowListener implements View.OnClickListener {
    /**
     * The fragment is kept, rather than a copied address, so serverIp is read at tap time and
     * reflects whatever IpBroadcastReceiver stored last.
     */
    public final LayoutFragmentWallpaperUploadBinding binding;
    public final WallpaperUploadFragment fragment;

    @Override
    public final void onClick(View viewInput) {
        if (!ClickGuard.isFastClick()) {
            ViewExtensions.setGone(viewInput);
            LinearLayout qrcodeShowWrap = this.binding.qrcodeShowWrap;
            ViewExtensions.setVisible(qrcodeShowWrap);
            TextView ip = this.binding.ip;
            String serverIp = this.fragment.serverIp;
            String txtIp = null;
            if (serverIp != null) {
                txtIp = StringsKt.removePrefix(serverIp, "http://");
            }
            ip.setText(txtIp);
            ImageView qrcodeImg = this.binding.qrcode;
            Context context = this.fragment.requireContext();
            String content = this.fragment.serverIp;
            Context widthContext = this.fragment.requireContext();
            int widthSize = DisplayUtilsKt.dpToPx(widthContext, 144);
            Context heightContext = this.fragment.requireContext();
            int heightSize = DisplayUtilsKt.dpToPx(heightContext, 144);
            qrcodeImg.setImageBitmap(QrCodeUtils.createQrCode(context, content, widthSize, heightSize));
        }
    }

    public QrCodeShowListener(LayoutFragmentWallpaperUploadBinding binding, WallpaperUploadFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
