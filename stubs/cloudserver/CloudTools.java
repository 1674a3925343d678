package cloudserver;

import android.icu.util.ChineseCalendar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sf.base.Ai;
import com.sf.base.InfoNewsOuterClass;
import com.sf.base.NewsOuterClass;
import com.sf.base.Upgrade;
import com.sf.base.Weather;
import com.sf.base.Wuxing;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's cloud API server (see CloudServer): upgrades, info news, the
 * tools (news, weather, almanac), AI chat, and the outside services that the app's code names
 * (Kugou lyrics, the clean-up config), from the data files upgrade.json, infonews.json,
 * news.json, weather.json, almanac.json, ai.json, lyrics.json, cleanup.json and pip_apps.json.
 * <ul>
 * <li>GET /upgrade?channel=: the newest launcher release of the channel (Upgrade.AppUpgrade), forced
 *   when a release between the device's registered version and it is; GET /book/upgrade: the
 *   newest book app release as the JSON SystemAppManager reads.</li>
 * <li>GET /infonews/list: the news items released today (InfoNewsList), each "minutes_ago" before
 *   now (not before midnight), with a spoken .wav as long as its text.</li>
 * <li>GET /tools/news?type=: the hot list of one source; /tools/weather?longitude=&latitude=: the
 *   weather of the nearest place, dated today; /tools/huangli: today's lunar date (the platform's
 *   ICU Chinese calendar) and what the day's officer (its branch against the month's) is good for.</li>
 * <li>POST /ai/chat (form message): the first rule one of whose words the message holds.</li>
 * <li>GET /kugou/search and /kugou/download: Kugou's lyric service (candidates by "title-artist",
 *   base64 LRC); GET /config/api/cleanup/configuration: the clean-up rules.</li>
 * </ul>
 * Release, store and PiP .apk files and the spoken .wav files are registered with CloudFiles.
 */
final class CloudTools {

    /** the packages of the launcher's and the book app's releases */
    private static final String LAUNCHER_PACKAGE = "com.drarotia.launcher.beta";
    private static final String BOOK_PACKAGE = "com.buding.listener";
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String[] DAYS = {"初", "十", "廿"};

    final List<CloudCatalog.Item<Upgrade.AppUpgrade>> releases = new ArrayList<>();
    final List<JsonObject> infoNews = new ArrayList<>();
    final List<CloudCatalog.Item<NewsOuterClass.News>> news = new ArrayList<>();
    final List<CloudCatalog.Item<Weather.WeatherInfo>> places = new ArrayList<>();
    final List<JsonObject> officers = new ArrayList<>();
    final List<JsonObject> aiRules = new ArrayList<>();
    final List<JsonObject> lyrics = new ArrayList<>();
    JsonArray cleanup = new JsonArray();
    private int answers;

    void load(CloudServer server, CloudFiles files) throws IOException {
        for (JsonElement e : server.readArray("upgrade.json")) {
            JsonObject json = e.getAsJsonObject();
            Upgrade.AppUpgrade release = (Upgrade.AppUpgrade) JsonMessages.toMessage(json, Upgrade.AppUpgrade.newBuilder());
            String path = "apk/" + json.get("package_name").getAsString() + "-" + release.getVersionCode() + ".apk";
            byte[] apk = files.apk(path, json.get("package_name").getAsString(), release.getVersionCode(), release.getVersionName(), json.get("label").getAsString());
            releases.add(new CloudCatalog.Item<>(release.toBuilder().setDownloadUrl(server.getBaseUrl() + "files/" + path)
                    .setSize(apk.length).setMd5(md5(apk)).build(), json));
        }
        for (JsonElement e : server.readArray("infonews.json")) {
            JsonObject item = e.getAsJsonObject();
            int seconds = spokenSeconds(item.get("content").getAsString());
            files.audio("audio/" + item.get("id").getAsString() + ".wav", seconds);
            item.addProperty("audio", server.getBaseUrl() + "files/audio/" + item.get("id").getAsString() + ".wav");
            item.addProperty("seconds", seconds);
            infoNews.add(item);
        }
        for (JsonElement e : server.readArray("news.json")) {
            news.add(new CloudCatalog.Item<>((NewsOuterClass.News) JsonMessages.toMessage(e.getAsJsonObject(), NewsOuterClass.News.newBuilder()), e.getAsJsonObject()));
        }
        for (JsonElement e : server.readArray("weather.json")) {
            places.add(new CloudCatalog.Item<>((Weather.WeatherInfo) JsonMessages.toMessage(e.getAsJsonObject(), Weather.WeatherInfo.newBuilder()), e.getAsJsonObject()));
        }
        for (JsonElement e : server.readArray("almanac.json")) officers.add(e.getAsJsonObject());
        for (JsonElement e : server.readArray("ai.json")) aiRules.add(e.getAsJsonObject());
        for (JsonElement e : server.readArray("lyrics.json")) lyrics.add(e.getAsJsonObject());
        cleanup = server.readArray("cleanup.json");
        for (JsonElement e : server.readArray("pip_apps.json")) {
            JsonObject app = e.getAsJsonObject();
            files.apk(app.get("path").getAsString(), app.get("package_name").getAsString(), app.get("version_code").getAsLong(),
                    app.get("version_name").getAsString(), app.get("label").getAsString());
        }
    }

    /** The answer for one of these endpoints, or null when the path is none of them. */
    Object route(CloudServer server, String method, String path, Map<String, String> params, HttpExchange ex) throws Exception {
        switch (method + " " + path) {
            case "GET /upgrade": {
                server.checkToken(ex, false);
                String channel = params.getOrDefault("channel", String.valueOf(ex.getRequestHeaders().getFirst("X-Channel")));
                JsonObject device = server.deviceOf(ex);
                long installed = device != null && device.has("app_version_code") ? device.get("app_version_code").getAsLong() : 0;
                Upgrade.AppUpgrade newest = null;
                boolean force = false;
                for (CloudCatalog.Item<Upgrade.AppUpgrade> r : releases) {
                    if (!r.get("package_name").equals(LAUNCHER_PACKAGE) || !r.message.getChannel().equals(channel)) continue;
                    if (newest == null || r.message.getVersionCode() > newest.getVersionCode()) newest = r.message;
                    force |= r.message.getForceUpdate() && r.message.getVersionCode() > installed;
                }
                if (newest == null) throw new CloudServer.Answer(404, "no release for channel " + channel);
                return newest.toBuilder().setForceUpdate(force).build();
            }
            case "GET /book/upgrade": {
                server.checkToken(ex, false);
                Upgrade.AppUpgrade newest = null;
                for (CloudCatalog.Item<Upgrade.AppUpgrade> r : releases) {
                    if (r.get("package_name").equals(BOOK_PACKAGE) && (newest == null || r.message.getVersionCode() > newest.getVersionCode())) newest = r.message;
                }
                if (newest == null) throw new CloudServer.Answer(404, "no book app release");
                Map<String, Object> answer = new HashMap<>();
                answer.put("versionName", newest.getVersionName());
                answer.put("versionCode", newest.getVersionCode());
                answer.put("downloadUrl", newest.getDownloadUrl());
                answer.put("updateContent", newest.getUpdateContent());
                answer.put("forceUpdate", newest.getForceUpdate());
                answer.put("md5", newest.getMd5());
                answer.put("size", newest.getSize());
                return answer;
            }
            case "GET /infonews/list": {
                server.checkToken(ex, false);
                long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                InfoNewsOuterClass.InfoNewsList.Builder list = InfoNewsOuterClass.InfoNewsList.newBuilder();
                for (JsonObject item : infoNews) {
                    long released = Math.max(midnight, System.currentTimeMillis() / 1000 - 60 * item.get("minutes_ago").getAsLong());
                    list.addInfoNews(((InfoNewsOuterClass.InfoNews) JsonMessages.toMessage(item, InfoNewsOuterClass.InfoNews.newBuilder())).toBuilder().setReleaseTime(released));
                }
                return list.build();
            }
            case "GET /tools/news": {
                server.checkToken(ex, false);
                NewsOuterClass.NewsList.Builder list = NewsOuterClass.NewsList.newBuilder();
                for (CloudCatalog.Item<NewsOuterClass.News> n : news) if (n.get("source").equals(params.get("type"))) list.addNews(n.message);
                if (list.getNewsCount() == 0) throw new CloudServer.Answer(404, "no such news source: " + params.get("type"));
                return list.build();
            }
            case "GET /tools/weather":
                server.checkToken(ex, false);
                return weather(params.get("longitude"), params.get("latitude"));
            case "GET /tools/huangli":
                server.checkToken(ex, false);
                return huangLi(new Date());
            case "POST /ai/chat":
                server.checkToken(ex, false);
                return chat(server, params.getOrDefault("message", ""));
            case "GET /kugou/search": {
                JsonArray candidates = new JsonArray();
                String keyword = params.getOrDefault("keyword", "");
                for (int i = 0; i < lyrics.size(); i++) {
                    JsonObject song = lyrics.get(i);
                    String title = song.get("title").getAsString();
                    if (keyword.equals(title) || keyword.equals(title + "-" + song.get("artist").getAsString())) {
                        JsonObject candidate = new JsonObject();
                        candidate.addProperty("id", String.valueOf(i + 1));
                        candidate.addProperty("accesskey", md5((i + 1 + title).getBytes(StandardCharsets.UTF_8)));
                        candidates.add(candidate);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 200);
                answer.add("candidates", candidates);
                return answer;
            }
            case "GET /kugou/download": {
                JsonObject answer = new JsonObject();
                int id = params.getOrDefault("id", "").matches("\\d+") ? Integer.parseInt(params.get("id")) : 0;
                JsonObject song = id >= 1 && id <= lyrics.size() ? lyrics.get(id - 1) : null;
                if (song == null || !md5((id + song.get("title").getAsString()).getBytes(StandardCharsets.UTF_8)).equals(params.get("accesskey"))) {
                    answer.addProperty("status", 404);
                    return answer;
                }
                answer.addProperty("status", 200);
                answer.addProperty("fmt", params.getOrDefault("fmt", "lrc"));
                answer.addProperty("content", Base64.getEncoder().encodeToString(song.get("lrc").getAsString().getBytes(StandardCharsets.UTF_8)));
                return answer;
            }
            case "GET /config/api/cleanup/configuration": {
                JsonObject answer = new JsonObject();
                answer.addProperty("success", true);
                answer.add("data", cleanup);
                return answer;
            }
            default:
                return null;
        }
    }

    /** The weather of the place nearest to the coordinates, dated today; its forecast from today on. */
    private Weather.WeatherInfo weather(String longitude, String latitude) throws CloudServer.Answer {
        double lng, lat;
        try {
            lng = Double.parseDouble(longitude);
            lat = Double.parseDouble(latitude);
        } catch (RuntimeException e) {
            throw new CloudServer.Answer(400, "longitude and latitude are needed");
        }
        CloudCatalog.Item<Weather.WeatherInfo> nearest = null;
        double best = Double.MAX_VALUE;
        for (CloudCatalog.Item<Weather.WeatherInfo> p : places) {
            double dx = (p.json.get("longitude").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double dy = p.json.get("latitude").getAsDouble() - lat;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = p;
            }
        }
        if (nearest == null) throw new CloudServer.Answer(404, "no weather data");
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM-dd");
        Weather.WeatherInfo.Builder info = nearest.message.toBuilder().setDate(LocalDate.now().format(day))
                .setReporttime(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        for (int i = 0; i < info.getForecastCount(); i++) {
            info.setForecast(i, info.getForecast(i).toBuilder().setCity(info.getCity()).setDate(LocalDate.now().plusDays(i).format(day)));
        }
        return info.build();
    }

    /** The day's lunar date ("乙巳年十月廿七") and what its officer of the twelve is good for. */
    Wuxing.HuangLi huangLi(Date date) {
        ChineseCalendar lunar = new ChineseCalendar(date);
        int year = lunar.get(ChineseCalendar.YEAR) - 1;
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        String dayName = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : DAYS[day / 10] + "一二三四五六七八九".charAt(day % 10 - 1);
        String yinli = "" + STEMS.charAt(year % 10) + BRANCHES.charAt(year % 12) + "年"
                + (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS.charAt(month) + "月" + dayName;
        // 1970-01-01 was a 辛巳 day, the 18th of the sixty; the first lunar month is the 寅 month
        long epochDay = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
        int dayBranch = (int) Math.floorMod(epochDay + 17, 12L);
        int officer = Math.floorMod(dayBranch - (month + 2), 12);
        return Wuxing.HuangLi.newBuilder().setYinli(yinli).setYi(officers.isEmpty() ? "" : officers.get(officer).get("yi").getAsString()).build();
    }

    /** The answer of the first rule one of whose words the message holds (a rule without words holds for all). */
    private Ai.AIChatResponse chat(CloudServer server, String message) throws CloudServer.Answer {
        for (JsonObject rule : aiRules) {
            JsonArray words = rule.getAsJsonArray("words");
            boolean holds = words.size() == 0;
            for (JsonElement w : words) holds |= message.toUpperCase().contains(w.getAsString().toUpperCase());
            if (!holds) continue;
            if ("LanunchApp".equals(rule.get("type").getAsString())) {
                return Ai.AIChatResponse.newBuilder().setType(Ai.AICmdType.LanunchApp)
                        .setLanunchData(Ai.AIChatResponse.LanunchData.newBuilder().setPackageName(rule.get("package_name").getAsString())).build();
            }
            String content = rule.get("content").getAsString().replace("{message}", message)
                    .replace("{time}", new SimpleDateFormat("H点m分").format(new Date()));
            String path = "audio/ai-" + (++answers) + ".wav";
            server.files.audio(path, spokenSeconds(content));
            return Ai.AIChatResponse.newBuilder().setType(Ai.AICmdType.AudioRes).setAudioData(Ai.AIChatResponse.AudioData.newBuilder()
                    .setAudioUrl(server.getBaseUrl() + "files/" + path).setContent(content)).build();
        }
        throw new CloudServer.Answer(404, "no rule answers");
    }

    /** How long the text takes to say: about four characters a second, at least one second. */
    private static int spokenSeconds(String text) {
        return Math.max(1, (text.length() + 3) / 4);
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
