package com.selvevik.play.words.freeapp;

/**
 * A free app of the list shipped with the app.
 */
public class FreeApp {
    private String name;
    private String packageName;

    public FreeApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }
}
