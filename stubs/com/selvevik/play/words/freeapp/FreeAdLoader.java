// Stand-in for the native ad service, which is not rebuilt here: it loads no ads.
package com.selvevik.play.words.freeapp;

import android.content.Context;

import java.util.ArrayList;

public class FreeAdLoader {
    public final ArrayList<AdItem> ads = new ArrayList<>();

    public static FreeAdLoader load(Context context) {
        return new FreeAdLoader();
    }
}
