package com.veldeno.desafioenade.app.utils;

import android.support.annotation.DrawableRes;

import com.veldeno.desafioenade.R;

/**
 * Gives the header image of a question's category. The project has no category art, so every
 * category gets the same placeholder.
 */
public class CategoryImageHelper {
    @DrawableRes
    public int getDrawableFromName(String categoryName) {
        return R.drawable.category_placeholder;
    }
}
