/*
 * Holds the Gson that the news DAO uses for the wallpaper column.
 */
package app.news.data;

import com.google.gson.Gson;

public final class InfoNewsWallpaperConverter {

    public final Gson gson = new Gson();
}
