package com.syrorio.resi.lengkap.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    // Shows the placeholder while loading and errorDrawable when the image can't be loaded
    public static void displayImageFromUrlWithErrorDrawable(Context context, ImageView imageView, String url, Drawable placeholder, int errorDrawable) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(errorDrawable))
                .into(imageView);
    }
}
