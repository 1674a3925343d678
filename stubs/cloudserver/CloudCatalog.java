package cloudserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.Message;
import com.sf.base.CarService;
import com.sf.base.Inbox;
import com.sf.base.LightAppOuterClass;
import com.sf.base.Result;
import com.sf.base.Wallpapger;
import com.sf.base.appinfo.Sfgj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's cloud API server (see CloudServer): the app store, light
 * apps, wallpapers, backups, car services and inbox, from the data files apps.json, app_types.json,
 * lightapps.json, lightapp_types.json, wallpapers.json, wallpaper_types.json, car_services.json
 * and inbox.json (items are the messages' fields; the extra keys "type", "events", "ratio",
 * "category" and "update_time" are what lists are filtered and ordered by). Each store app's .apk
 * is made by CloudFiles (its size and md5 are the file's). What a signed-in user posts (own
 * wallpapers, backups, share codes, read marks) is kept per user.
 */
final class CloudCatalog {

    static final int PAGE_SIZE = 10;

    /** a catalog item: its message and the data file's item it came from */
    static final class Item<M extends Message> {
        final M message;
        final JsonObject json;

        Item(M message, JsonObject json) {
            this.message = message;
            this.json = json;
        }

        String get(String key) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    final List<Item<Sfgj.AppInfo>> apps = new ArrayList<>();
    /** store category -> the name its group of top apps shows */
    final Map<String, String> appTypes = new LinkedHashMap<>();
    final List<Item<LightAppOuterClass.LightApp>> lightApps = new ArrayList<>();
    final List<LightAppOuterClass.LightAppType> lightAppTypes = new ArrayList<>();
    final List<Item<Wallpapger.SFWallpaper>> wallpapers = new ArrayList<>();
    final List<Wallpapger.SFWallpaperType> wallpaperTypes = new ArrayList<>();
    final List<CarService.CarServiceItem> carServices = new ArrayList<>();
    final List<Inbox.InboxMesage> inbox = new ArrayList<>();
    /** user id -> ids of the wallpapers the user added, newest first */
    final Map<String, List<String>> mineWallpapers = new HashMap<>();
    /** user id -> backed-up package names */
    final Map<String, List<String>> backups = new HashMap<>();
    /** share code -> package names */
    final Map<String, List<String>> shareCodes = new LinkedHashMap<>();
    /** user id -> ids of the inbox messages the user read */
    final Map<String, Set<String>> readMessages = new HashMap<>();

    void load(CloudServer server) throws IOException {
        for (JsonElement e : server.readArray("apps.json")) {
            Sfgj.AppInfo app = (Sfgj.AppInfo) JsonMessages.toMessage(e.getAsJsonObject(), Sfgj.AppInfo.newBuilder());
            String path = "apk/" + app.getId() + ".apk";
            byte[] apk = server.files.apk(path, app.getPackageName(), app.getVersionCode(), app.getVersionName(), app.getTitle());
            apps.add(new Item<>(app.toBuilder().setDownloadUrl(server.getBaseUrl() + "files/" + path)
                    .setFileSize(apk.length).setFileMd5(CloudTools.md5(apk)).build(), e.getAsJsonObject()));
        }
        for (JsonElement e : server.readArray("app_types.json")) {
            appTypes.put(e.getAsJsonObject().get("type").getAsString(), e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement e : server.readArray("lightapps.json")) {
            lightApps.add(new Item<>((LightAppOuterClass.LightApp) JsonMessages.toMessage(e.getAsJsonObject(), LightAppOuterClass.LightApp.newBuilder()), e.getAsJsonObject()));
        }
        for (JsonElement e : server.readArray("lightapp_types.json")) {
            lightAppTypes.add((LightAppOuterClass.LightAppType) JsonMessages.toMessage(e.getAsJsonObject(), LightAppOuterClass.LightAppType.newBuilder()));
        }
        for (JsonElement e : server.readArray("wallpapers.json")) {
            wallpapers.add(new Item<>((Wallpapger.SFWallpaper) JsonMessages.toMessage(e.getAsJsonObject(), Wallpapger.SFWallpaper.newBuilder()), e.getAsJsonObject()));
        }
        for (JsonElement e : server.readArray("wallpaper_types.json")) {
            wallpaperTypes.add((Wallpapger.SFWallpaperType) JsonMessages.toMessage(e.getAsJsonObject(), Wallpapger.SFWallpaperType.newBuilder()));
        }
        for (JsonElement e : server.readArray("car_services.json")) {
            carServices.add((CarService.CarServiceItem) JsonMessages.toMessage(e.getAsJsonObject(), CarService.CarServiceItem.newBuilder()));
        }
        for (JsonElement e : server.readArray("inbox.json")) {
            inbox.add((Inbox.InboxMesage) JsonMessages.toMessage(e.getAsJsonObject(), Inbox.InboxMesage.newBuilder()));
        }
    }

    /** The answer for a catalog endpoint, or null when the path is none of them. */
    Object route(CloudServer server, String method, String path, Map<String, String> params, com.sun.net.httpserver.HttpExchange ex) throws Exception {
        String call = method + " " + path;
        if (call.startsWith("GET /app/") || call.startsWith("POST /app/") || call.startsWith("GET /lightapp/")
                || call.startsWith("GET /wallpaper/") || call.startsWith("GET /carsrv/")) {
            server.checkToken(ex, false);
        }
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        switch (call) {
            case "GET /app/list": {
                String type = params.getOrDefault("type", "");
                List<Sfgj.AppInfo> list = new ArrayList<>();
                for (Item<Sfgj.AppInfo> a : apps) if (type.isEmpty() || type.equals(a.get("type"))) list.add(a.message);
                return Sfgj.AppInfoList.newBuilder().addAllApps(CloudServer.page(list, page, PAGE_SIZE)).build();
            }
            case "GET /app/tops": {
                Map<String, Sfgj.HotTypeApps.Builder> groups = new LinkedHashMap<>();
                for (String type : appTypes.keySet()) groups.put(type, Sfgj.HotTypeApps.newBuilder().setName(appTypes.get(type)));
                for (Item<Sfgj.AppInfo> a : apps) {
                    Sfgj.HotTypeApps.Builder group = groups.get(a.get("type"));
                    if (group != null && group.getAppsCount() < 6) group.addApps(a.message);
                }
                groups.values().removeIf(g -> g.getAppsCount() == 0);
                Sfgj.HotApps.Builder hot = Sfgj.HotApps.newBuilder();
                for (Sfgj.HotTypeApps.Builder g : groups.values()) hot.addHotApps(g);
                return hot.build();
            }
            case "GET /app/detail": {
                Item<Sfgj.AppInfo> app = findApp(params.get("app_id"), params.get("package_name"));
                if (app == null) throw new CloudServer.Answer(404, "no such app");
                return app.message;
            }
            case "GET /app/related": {
                Item<Sfgj.AppInfo> app = findApp(params.get("app_id"), null);
                if (app == null) throw new CloudServer.Answer(404, "no such app");
                List<Sfgj.AppInfo> list = new ArrayList<>();
                for (Item<Sfgj.AppInfo> a : apps) if (a != app && a.get("type").equals(app.get("type"))) list.add(a.message);
                return Sfgj.AppInfoList.newBuilder().addAllApps(list).build();
            }
            case "POST /app/list_by_pkgs":
                return appsOf(packages(params.get("pkgs")), false);
            case "GET /lightapp/apps_by_type": {
                String type = params.getOrDefault("type", "");
                List<LightAppOuterClass.LightApp> list = new ArrayList<>();
                for (Item<LightAppOuterClass.LightApp> a : lightApps) if (type.isEmpty() || type.equals(a.message.getType())) list.add(a.message);
                return LightAppOuterClass.LightAppList.newBuilder().addAllApps(CloudServer.page(list, page, PAGE_SIZE)).build();
            }
            case "GET /lightapp/apps_by_event": {
                String event = params.getOrDefault("event", "");
                LightAppOuterClass.LightAppList.Builder list = LightAppOuterClass.LightAppList.newBuilder();
                for (Item<LightAppOuterClass.LightApp> a : lightApps) {
                    if (a.json.has("events") && a.json.get("events").toString().contains("\"" + event + "\"")) list.addApps(a.message);
                }
                return list.build();
            }
            case "GET /lightapp/apps_by_ids": {
                List<String> ids = packages(params.get("ids"));
                LightAppOuterClass.LightAppList.Builder list = LightAppOuterClass.LightAppList.newBuilder();
                for (Item<LightAppOuterClass.LightApp> a : lightApps) if (ids.contains(a.message.getId())) list.addApps(a.message);
                return list.build();
            }
            case "GET /lightapp/types":
                return LightAppOuterClass.LightAppTypeList.newBuilder().addAllTypes(lightAppTypes).build();
            case "GET /wallpaper/v2/list": {
                // type "0" static, "1" video; hot "1" recommended (the data's order), "2" newest, "3" most used
                List<Item<Wallpapger.SFWallpaper>> found = new ArrayList<>();
                for (Item<Wallpapger.SFWallpaper> w : wallpapers) {
                    if (matches(params.get("ratio"), w.get("ratio")) && matches(params.get("type"), w.get("type"))
                            && matches(params.get("category"), w.get("category"))) {
                        found.add(w);
                    }
                }
                if ("2".equals(params.get("hot"))) found.sort((a, b) -> Long.compare(b.json.get("update_time").getAsLong(), a.json.get("update_time").getAsLong()));
                if ("3".equals(params.get("hot"))) found.sort((a, b) -> Integer.compare(b.message.getUseCount(), a.message.getUseCount()));
                List<Wallpapger.SFWallpaper> list = new ArrayList<>();
                for (Item<Wallpapger.SFWallpaper> w : found) list.add(w.message);
                return Wallpapger.SFWallPapgerList.newBuilder().addAllList(CloudServer.page(list, page, PAGE_SIZE)).build();
            }
            case "GET /wallpaper/ratio": {
                Set<String> ratios = new LinkedHashSet<>();
                for (Item<Wallpapger.SFWallpaper> w : wallpapers) if (!w.get("ratio").isEmpty()) ratios.add(w.get("ratio"));
                Wallpapger.SFWallpaperRatioList.Builder list = Wallpapger.SFWallpaperRatioList.newBuilder();
                for (String r : ratios) list.addList(Wallpapger.SFWallpaperRatio.newBuilder().setRatio(r));
                return list.build();
            }
            case "GET /wallpaper/type":
                return Wallpapger.SFWallpaperTypeList.newBuilder().addAllList(wallpaperTypes).build();
            case "POST /wallpaper/mine/add": {
                String id = params.get("wallpaper_id");
                if (findWallpaper(id) == null) throw new CloudServer.Answer(404, "no such wallpaper");
                List<String> mine = mineWallpapers.computeIfAbsent(server.checkToken(ex, true), u -> new ArrayList<>());
                mine.remove(id);
                mine.add(0, id);
                return Result.BaseSuccess.getDefaultInstance();
            }
            case "POST /wallpaper/mine/delete": {
                List<String> mine = mineWallpapers.computeIfAbsent(server.checkToken(ex, true), u -> new ArrayList<>());
                if (!mine.remove(params.get("wallpaper_id"))) throw new CloudServer.Answer(404, "not one of your wallpapers");
                return Result.BaseSuccess.getDefaultInstance();
            }
            case "GET /wallpaper/mine/list":
            case "GET /wallpaper/mine/static/list": {
                List<Wallpapger.SFWallpaper> list = new ArrayList<>();
                for (String id : mineWallpapers.getOrDefault(server.checkToken(ex, true), new ArrayList<>())) {
                    Item<Wallpapger.SFWallpaper> w = findWallpaper(id);
                    if (path.contains("static") && "1".equals(w.get("type"))) continue;
                    list.add(w.message);
                }
                boolean sized = path.contains("static");
                return Wallpapger.SFWallPapgerList.newBuilder()
                        .addAllList(sized ? CloudServer.page(list, 1, Integer.parseInt(params.getOrDefault("size", "10"))) : CloudServer.page(list, page, PAGE_SIZE)).build();
            }
            case "POST /tools/apps/backup":
                backups.put(server.checkToken(ex, true), packages(params.get("pkgs")));
                server.backedUp(server.checkToken(ex, true));
                return Result.BaseSuccess.getDefaultInstance();
            case "GET /tools/apps/restore":
                return appsOf(backups.getOrDefault(server.checkToken(ex, true), new ArrayList<>()), true);
            case "POST /tools/apps/code-get": {
                server.checkToken(ex, false);
                String code = String.valueOf(100000 + shareCodes.size() * 7919 % 900000);
                shareCodes.put(code, packages(params.get("pkgs")));
                return Sfgj.AppShare.newBuilder().setCode(code).build();
            }
            case "GET /tools/apps/code-restore": {
                server.checkToken(ex, false);
                List<String> pkgs = shareCodes.get(params.get("code"));
                if (pkgs == null) throw new CloudServer.Answer(404, "no such share code");
                return appsOf(pkgs, true);
            }
            case "GET /carsrv/list":
                return CarService.CarServiceItemList.newBuilder().addAllList(carServices).build();
            case "GET /inbox/message/list": {
                Set<String> read = readMessages.getOrDefault(server.checkToken(ex, true), new LinkedHashSet<>());
                Inbox.InboxMessageList.Builder list = Inbox.InboxMessageList.newBuilder();
                for (Inbox.InboxMesage m : inbox) list.addList(m.toBuilder().setRead(m.getRead() || read.contains(m.getId())));
                return list.build();
            }
            default:
                if (method.equals("POST") && path.startsWith("/inbox/message/") && path.endsWith("/read")) {
                    String id = path.substring("/inbox/message/".length(), path.length() - "/read".length());
                    readMessages.computeIfAbsent(server.checkToken(ex, true), u -> new LinkedHashSet<>()).add(id);
                    return Result.BaseSuccess.getDefaultInstance();
                }
                return null;
        }
    }

    /** How many inbox messages the user has not read. */
    int unread(String userId) {
        Set<String> read = readMessages.getOrDefault(userId, new LinkedHashSet<>());
        int count = 0;
        for (Inbox.InboxMesage m : inbox) if (!m.getRead() && !read.contains(m.getId())) count++;
        return count;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    /** "a,b" or "a, b" -> [a, b] */
    static List<String> packages(String joined) {
        List<String> list = new ArrayList<>();
        if (joined == null) return list;
        for (String p : Arrays.asList(joined.split(","))) if (!p.trim().isEmpty()) list.add(p.trim());
        return list;
    }

    private Item<Sfgj.AppInfo> findApp(String id, String packageName) {
        for (Item<Sfgj.AppInfo> a : apps) {
            if (id != null && !id.isEmpty() ? id.equals(a.message.getId()) : packageName != null && packageName.equals(a.message.getPackageName())) return a;
        }
        return null;
    }

    private Item<Wallpapger.SFWallpaper> findWallpaper(String id) {
        for (Item<Wallpapger.SFWallpaper> w : wallpapers) if (w.message.getId().equals(id)) return w;
        return null;
    }

    /** The store's entries for the packages; with keepUnknown a bare entry for a package the store lacks. */
    private Sfgj.AppInfoList appsOf(List<String> pkgs, boolean keepUnknown) {
        Sfgj.AppInfoList.Builder list = Sfgj.AppInfoList.newBuilder();
        for (String pkg : pkgs) {
            Item<Sfgj.AppInfo> app = findApp(null, pkg);
            if (app != null) list.addApps(app.message);
            else if (keepUnknown) list.addApps(Sfgj.AppInfo.newBuilder().setPackageName(pkg));
        }
        return list.build();
    }
}
