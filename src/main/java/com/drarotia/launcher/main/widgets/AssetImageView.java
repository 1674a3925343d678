/*
 * Shows an image from the app's assets, loaded by Glide. The asset path comes from the first
 * styled attribute at construction, or from a later call to loadAsset.
 */
package com.drarotia.launcher.main.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.drarotia.launcher.R$styleable;

import kotlin.jvm.internal.Intrinsics;

public final class AssetImageView extends AppCompatImageView {
    public final void loadAsset(String asset) {
        Intrinsics.checkNotNullParameter(asset, "asset");

        // 加载资源文件
        Uri uri = Uri.parse("file:///android_asset/" + kotlin.text.StringsKt.removePrefix(asset, "/"));
        Context context = this.getContext();
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Glide refuses to start a load for a destroyed Activity, so no load is requested
                // in that case. A finishing Activity is also skipped.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
            }

            Glide.with(context).load(uri).into(this);
        }
    }

    public AssetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // 获取XML内部样式及属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.AssetImageView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…styleable.AssetImageView)");

        String asset = typedArray.getString(0);
        if (asset != null) {
            // An empty attribute string is treated like a missing one, so no load is attempted.
            if (asset.length() == 0) {
                asset = null;
            }
            if (asset != null) {
                this.loadAsset(asset);
            }
        }

        // 回收资源
        typedArray.recycle();
    }
}
