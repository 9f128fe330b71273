// Stand-in for a native ad of the ad service, which is not rebuilt here; FreeAdLoader makes none.
package com.selvevik.play.words.freeapp;

public class AdItem {
}
