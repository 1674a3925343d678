/*
 * Holds the Gson that the news DAO uses for the lightApp column.
 */
package app.news.data;

import com.google.gson.Gson;

public final class InfoNewsLightAppConverter {

    public final Gson gson = new Gson();
}
