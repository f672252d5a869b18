// The app-data server of the stand-in: events ("applications") with their information, news, messages, guests, seats, scenes and photo stickers, plans, prints and reports.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.server.Accounts.Account;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class Events {

    private static final String[] MENU = {"message", "news", "image", "scene", "invitation", "location", "basicinfo", "photoalbum", "process", "hosting"};
    private static final int PAGE_SIZE = 20;

    /** The list of each kind of item in an event, and the name of its id field. */
    private static final Map<String, String> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("news", "newsID");
        KINDS.put("message", "messageID");
        KINDS.put("invitation", "inviteID");
        KINDS.put("scene", "sceneID");
        KINDS.put("photosticker", "photostickerID");
    }

    private final Accounts accounts;
    private final StubServer server;
    final Map<String, JsonObject> events = new LinkedHashMap<>();
    final Map<String, JsonArray> plans = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> prints = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final JsonObject categorySample;
    private int seq = 3000;

    Events(JsonObject data, Accounts accounts, StubServer server) {
        this.accounts = accounts;
        this.server = server;
        categorySample = data.has("categorySample") ? data.getAsJsonObject("categorySample") : new JsonObject();
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject().deepCopy();
            String id = ev.get("applicationID").getAsString();
            ev.addProperty("owner", accountIdOf(Accounts.str(ev, "owner")));
            JsonArray friends = new JsonArray();
            if (ev.has("friends")) for (JsonElement f : ev.getAsJsonArray("friends")) friends.add(accountIdOf(f.getAsString()));
            ev.add("friends", friends);
            if (!ev.has("information")) ev.add("information", new JsonObject());
            for (String kind : new String[]{"news", "message", "invitation", "scene", "photosticker", "seat", "album", "albumPhoto"}) {
                if (!ev.has(kind)) ev.add(kind, new JsonArray());
                for (JsonElement item : ev.getAsJsonArray(kind)) item.getAsJsonObject().addProperty("applicationID", id);
            }
            if (!ev.has("updateTime")) ev.addProperty("updateTime", now());
            events.put(id, ev);
        }
    }

    private String accountIdOf(String email) {
        Account a = accounts.byEmail(email);
        if (a == null) throw new IllegalArgumentException("events.json names an unknown account: " + email);
        return a.id;
    }

    Reply handle(Req req) {
        String[] p = req.path.split("/");
        boolean get = req.method.equals("GET");
        if (get && p.length == 2 && p[0].equals("files")) return file(p[1]);
        if (get && p.length == 1 && p[0].equals("applications")) return Reply.ok(appList(req));
        if (get && p.length == 2 && p[0].equals("applications") && p[1].equals("search")) return Reply.ok(search(req));
        if (get && p.length == 3 && p[0].equals("applications")) return Reply.ok(detail(req, p[1], p[2]));
        if (get && req.path.equals("plan/sample")) return Reply.ok(categorySample);
        if (get && req.path.equals("account/primaryid")) return Reply.ok(primaryID(req));
        if (get && req.path.equals("plan")) return Reply.ok(plan(req, false));
        if (get && req.path.equals("photosticker/picture")) return Reply.ok(claimPictures(req, false));
        if (get && req.path.equals("photosticker/pictures")) return Reply.ok(claimPictures(req, true));
        if (get) throw new Fail(404, "找不到", "沒有這個網址：" + req.path);
        switch (req.path) {
            case "plan": return Reply.ok(plan(req, true));
            case "application/manage": return Reply.ok(manageApplication(req, false));
            case "application/manage/bgremover": return Reply.ok(manageApplication(req, true));
            case "news/manage": case "news/upload": return Reply.ok(manage(req, "news"));
            case "invite/manage": return Reply.ok(manage(req, "invitation"));
            case "message/manage": case "message/upload": return Reply.ok(manage(req, "message"));
            case "scene/manage": case "scene/upload": return Reply.ok(manage(req, "scene"));
            case "photosticker/manage": case "photosticker/upload": return Reply.ok(manage(req, "photosticker"));
            case "seat/checkin": return Reply.ok(seat(req, "checkIn"));
            case "seat/changetable": return Reply.ok(seat(req, "seatID"));
            case "photosticker/cloudprint": return Reply.ok(cloudPrint(req));
            case "report": return Reply.ok(report(req));
            default: throw new Fail(404, "找不到", "沒有這個網址：" + req.path);
        }
    }

    // ---- who asks

    /** The signed-in account, or null for a guest without a session; a session that is not known is refused. */
    private Account viewer(String sessionID) {
        if (sessionID == null || sessionID.isEmpty()) return null;
        Account a = accounts.sessionAccount(sessionID);
        if (a == null) throw new Fail(401, "尚未登入", "登入已過期，請重新登入");
        return a;
    }

    private Account signedIn(String sessionID) {
        Account a = viewer(sessionID);
        if (a == null) throw new Fail(401, "尚未登入", "請先登入");
        return a;
    }

    private JsonObject event(String applicationID) {
        JsonObject ev = applicationID == null ? null : events.get(applicationID);
        if (ev == null) throw new Fail(404, "找不到婚禮", "沒有這場婚禮：" + applicationID);
        return ev;
    }

    private static boolean isOwner(JsonObject ev, Account a) {
        return a != null && a.id.equals(Accounts.str(ev, "owner"));
    }

    private static JsonObject ownedEvent(JsonObject ev, Account a) {
        if (!isOwner(ev, a)) throw new Fail(403, "沒有權限", "只有婚禮的主人可以修改");
        return ev;
    }

    // ---- lists of events

    private JsonObject appInfo(JsonObject ev) {
        JsonObject info = ev.getAsJsonObject("information");
        JsonObject o = new JsonObject();
        o.addProperty("applicationID", Accounts.str(ev, "applicationID"));
        o.addProperty("title", Accounts.str(info, "title"));
        o.addProperty("coverUrl", Accounts.str(info, "logo") == null ? "" : Accounts.str(info, "logo"));
        o.addProperty("coverDefault", Accounts.str(info, "coverDefault"));
        o.addProperty("startTime", Accounts.str(info, "startTime"));
        o.addProperty("endTime", Accounts.str(info, "endTime"));
        o.addProperty("updateTime", Accounts.str(ev, "updateTime"));
        return o;
    }

    /** Mine: the events the account owns. Friends: those it has joined, and those named in applicationID (joined now if signed in). */
    private JsonObject appList(Req req) {
        Account a = viewer(req.session());
        List<String> named = new ArrayList<>();
        String ids = Accounts.blankToNull(req.param("applicationID"));
        if (ids != null) for (String id : ids.split(",")) if (events.containsKey(id.trim())) named.add(id.trim());
        if (a != null) for (String id : named) join(events.get(id), a);
        String since = Accounts.blankToNull(req.param("updateTime"));
        JsonArray mine = new JsonArray(), friends = new JsonArray();
        for (JsonObject ev : events.values()) {
            if (since != null && Accounts.str(ev, "updateTime").compareTo(since) <= 0) continue;
            if (isOwner(ev, a)) mine.add(appInfo(ev));
            else if (a != null ? ev.getAsJsonArray("friends").contains(new JsonPrimitive(a.id)) : named.contains(Accounts.str(ev, "applicationID"))) {
                friends.add(appInfo(ev));
            }
        }
        JsonObject o = new JsonObject();
        o.add("mine", mine);
        o.add("friends", friends);
        return o;
    }

    private static void join(JsonObject ev, Account a) {
        JsonArray friends = ev.getAsJsonArray("friends");
        if (!isOwner(ev, a) && !friends.contains(new JsonPrimitive(a.id))) friends.add(a.id);
    }

    private JsonObject search(Req req) {
        String key = req.need("searchKey");
        Account a = viewer(req.session());
        for (JsonObject ev : events.values()) {
            String code = Accounts.str(ev.getAsJsonObject("information"), "code");
            if (code != null && code.equalsIgnoreCase(key)) {
                if (a != null) join(ev, a);
                JsonObject o = new JsonObject();
                o.add("application", appInfo(ev));
                return o;
            }
        }
        throw new Fail(404, "找不到婚禮", "沒有婚禮代碼是 " + key);
    }

    // ---- details

    private JsonObject detail(Req req, String applicationID, String part) {
        JsonObject ev = event(applicationID);
        Account a = viewer(req.session());
        boolean owner = isOwner(ev, a);
        JsonObject o = new JsonObject();
        switch (part) {
            case "all":
            case "cplanner":
                o.add("information", information(ev, owner));
                o.add("message", list(req, ev, "message", owner, a));
                o.add("news", list(req, ev, "news", owner, a));
                o.add("album", list(req, ev, "album", owner, a));
                o.add("albumPhoto", list(req, ev, "albumPhoto", owner, a));
                o.add("seat", seatInfo(ev, owner));
                if (owner) {
                    o.add("inviteTotal", inviteTotal(ev));
                    JsonObject invite = new JsonObject();
                    invite.add("invitation", list(req, ev, "invitation", true, a));
                    o.add("invite", invite);
                }
                o.add("camara", withApp(ev, "camara"));
                o.add("photostickersetting", withApp(ev, "photostickersetting"));
                o.add("photosticker", list(req, ev, "photosticker", owner, a));
                o.add("scene", list(req, ev, "scene", owner, a));
                return o;
            case "information": o.add("information", information(ev, owner)); return o;
            case "seat": o.add("seat", seatInfo(ev, owner)); return o;
            case "invite":
                ownedEvent(ev, a);
                o.add("invitation", list(req, ev, "invitation", true, a));
                return o;
            case "news": case "message": case "album": case "photosticker": case "scene":
                o.add(part, list(req, ev, part, owner, a));
                return o;
            default:
                throw new Fail(404, "找不到", "沒有這個資料：" + part);
        }
    }

    private JsonObject information(JsonObject ev, boolean owner) {
        JsonObject stored = ev.getAsJsonObject("information");
        if (!stored.has("codeImg") && Accounts.str(stored, "code") != null) stored.addProperty("codeImg", qrImage(Accounts.str(stored, "code")));
        JsonObject info = stored.deepCopy();
        info.addProperty("applicationID", Accounts.str(ev, "applicationID"));
        JsonObject permission = new JsonObject();
        for (String m : MENU) permission.addProperty(m, owner ? "1" : "0");
        info.add("permission", permission);
        JsonObject bg = new JsonObject();
        bg.add("backgroundImageUrl", orNull(info.get("backgroundImageUrl")));
        bg.add("backgroundImageOriUrl", orNull(info.has("backgroundImageOriUrl") ? info.get("backgroundImageOriUrl") : info.get("backgroundImageUrl")));
        info.add("backgroundImage", bg);
        return info;
    }

    /** A list of the event, as this viewer may see it, filtered, sorted and paged as the query asks. */
    private JsonArray list(Req req, JsonObject ev, String kind, boolean owner, Account a) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : ev.getAsJsonArray(kind)) {
            JsonObject item = e.getAsJsonObject();
            if (!owner && kind.equals("news") && !"1".equals(Accounts.str(item, "show"))) continue;
            if (!owner && kind.equals("message") && "1".equals(Accounts.str(item, "whisper"))) continue;
            if (!owner && kind.equals("photosticker") && (a == null || !a.id.equals(Accounts.str(item, "accountID")))) continue;
            items.add(item);
        }
        String since = Accounts.blankToNull(req.param("updateTime"));
        String column = Accounts.blankToNull(req.param("filterColumn"));
        String value = req.param("filterValue");
        items.removeIf(item -> since != null && String.valueOf(Accounts.str(item, "updateTime")).compareTo(since) <= 0
                || column != null && !String.valueOf(value).equals(Accounts.str(item, column)));
        String sort = Accounts.blankToNull(req.param("sort"));
        if (sort != null) {
            String field = sort.startsWith("-") ? sort.substring(1) : sort;
            Comparator<JsonObject> by = Comparator.comparing(item -> String.valueOf(Accounts.str(item, field)));
            items.sort(sort.startsWith("-") ? by.reversed() : by);
        }
        String page = Accounts.blankToNull(req.param("page"));
        if (page != null) {
            int from = Math.max(0, (Integer.parseInt(page) - 1) * PAGE_SIZE);
            items = items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject item : items) out.add(item.deepCopy());
        return out;
    }

    private JsonObject seatInfo(JsonObject ev, boolean owner) {
        JsonObject o = new JsonObject();
        o.addProperty("applicationID", Accounts.str(ev, "applicationID"));
        o.add("seatImageUrl", orNull(ev.get("seatImageUrl")));
        JsonArray seats = new JsonArray();
        for (JsonElement s : ev.getAsJsonArray("seat")) {
            JsonObject seat = s.getAsJsonObject().deepCopy();
            JsonArray guests = new JsonArray();
            for (JsonElement i : ev.getAsJsonArray("invitation")) {
                JsonObject inv = i.getAsJsonObject();
                if (!owner || !Accounts.str(seat, "seatID").equals(Accounts.str(inv, "seatID"))) continue;
                JsonObject g = new JsonObject();
                for (String f : new String[]{"checkIn", "inviteID", "vegetarian", "nonvegetarian", "children", "name"}) g.add(f, orNull(inv.get(f)));
                g.addProperty("total", String.valueOf(num(inv, "vegetarian") + num(inv, "nonvegetarian")));
                guests.add(g);
            }
            seat.add("guests", guests);
            seats.add(seat);
        }
        o.add("seat", seats);
        return o;
    }

    /** Guests (invitations), those who said they come, those of them not yet checked in, those checked in, and their meals. */
    private static JsonObject inviteTotal(JsonObject ev) {
        int total = 0, replied = 0, checked = 0, unchecked = 0, veg = 0, nonveg = 0, children = 0;
        for (JsonElement e : ev.getAsJsonArray("invitation")) {
            JsonObject inv = e.getAsJsonObject();
            total++;
            boolean in = "1".equals(Accounts.str(inv, "checkIn"));
            if (in) checked++;
            if (!"1".equals(Accounts.str(inv, "agree"))) continue;
            replied++;
            if (!in) unchecked++;
            veg += num(inv, "vegetarian");
            nonveg += num(inv, "nonvegetarian");
            children += num(inv, "children");
        }
        JsonObject o = new JsonObject();
        o.addProperty("applicationID", Accounts.str(ev, "applicationID"));
        o.addProperty("total", String.valueOf(total));
        o.addProperty("repliedCount", String.valueOf(replied));
        o.addProperty("unchecked", String.valueOf(unchecked));
        o.addProperty("checked", String.valueOf(checked));
        o.addProperty("nonvegetarian", String.valueOf(nonveg));
        o.addProperty("vegetarian", String.valueOf(veg));
        o.addProperty("children", String.valueOf(children));
        return o;
    }

    private static JsonElement withApp(JsonObject ev, String key) {
        if (!ev.has(key)) return JsonNull.INSTANCE;
        JsonObject o = ev.getAsJsonObject(key).deepCopy();
        o.addProperty("applicationID", Accounts.str(ev, "applicationID"));
        return o;
    }

    // ---- changes

    /** Text fields are merged; fileType "1" takes imageData as the cover ("null" removes it), "2" takes combineBackgroundImage as the background (blank removes it). */
    private JsonObject manageApplication(Req req, boolean removeBackground) {
        Account a = signedIn(req.session());
        if (req.json == null || !req.json.isJsonObject()) throw new Fail(400, "格式錯誤", "缺少婚禮資訊");
        JsonObject sent = req.json.getAsJsonObject();
        JsonObject ev = ownedEvent(event(Accounts.str(sent, "applicationID") != null ? Accounts.str(sent, "applicationID") : req.param("applicationID")), a);
        JsonObject info = ev.getAsJsonObject("information");
        String fileType = Accounts.str(sent, "fileType");
        if ("1".equals(fileType) && "null".equals(Accounts.str(sent, "imageData"))) {
            info.remove("logo");
            info.remove("logoOri");
        } else if ("1".equals(fileType) && Accounts.blankToNull(Accounts.str(sent, "imageData")) != null) {
            info.addProperty("logo", store(Accounts.str(sent, "imageData"), "image/jpeg"));
            String ori = Accounts.blankToNull(Accounts.str(sent, "imageDataOri"));
            info.addProperty("logoOri", ori != null ? store(ori, "image/jpeg") : info.get("logo").getAsString());
        }
        if ("2".equals(fileType) && Accounts.blankToNull(Accounts.str(sent, "combineBackgroundImage")) == null) {
            removeBackground = true;
        } else if ("2".equals(fileType)) {
            info.addProperty("backgroundImageUrl", store(Accounts.str(sent, "combineBackgroundImage"), "image/jpeg"));
            String ori = Accounts.blankToNull(Accounts.str(sent, "combineBackgroundImageOri"));
            info.addProperty("backgroundImageOriUrl", ori != null ? store(ori, "image/jpeg") : info.get("backgroundImageUrl").getAsString());
        }
        if (removeBackground) {
            info.remove("backgroundImageUrl");
            info.remove("backgroundImageOriUrl");
        }
        for (Map.Entry<String, JsonElement> f : sent.entrySet()) {
            String k = f.getKey();
            if (f.getValue().isJsonNull() || k.endsWith("Json") || k.startsWith("imageData") || k.startsWith("combineBackground")
                    || k.startsWith("backgroundImage") || k.startsWith("logo") || k.equals("fileType") || k.equals("permission")
                    || k.equals("applicationID") || k.equals("code") || k.equals("codeImg") || k.equals("sessionID")) continue;
            info.add(k, f.getValue().deepCopy());
        }
        ev.addProperty("updateTime", now());
        return new JsonObject();
    }

    /** Add, edit or delete items of one kind; data is the request's JSON, with files[0] and thumbs[0] when uploaded. */
    private JsonObject manage(Req req, String kind) {
        String raw = req.param("data");
        if (raw == null) throw new Fail(400, "資料不完整", "缺少 data");
        JsonObject data = JsonParser.parseString(raw).getAsJsonObject();
        String action = Accounts.str(data, "action");
        Account a = viewer(Accounts.str(data, "sessionID") != null ? Accounts.str(data, "sessionID") : req.bearer);
        JsonObject ev = event(Accounts.str(data, "applicationID"));
        boolean owner = isOwner(ev, a);
        boolean guestMayAdd = kind.equals("message") || kind.equals("photosticker");
        if (!owner && !(guestMayAdd && "add".equals(action)) && !(kind.equals("photosticker") && a != null)) {
            throw new Fail(a == null ? 401 : 403, "沒有權限", "只有婚禮的主人可以修改");
        }
        String idField = KINDS.get(kind);
        JsonArray list = ev.getAsJsonArray(kind);
        JsonArray success = new JsonArray(), fail = new JsonArray();
        JsonArray items = data.has("data") && data.get("data").isJsonArray() ? data.getAsJsonArray("data") : new JsonArray();
        if (items.size() == 0) throw new Fail(400, "資料不完整", "沒有要修改的項目");
        for (int n = 0; n < items.size(); n++) {
            JsonObject item = items.get(n).getAsJsonObject();
            String id = Accounts.str(item, idField);
            JsonObject stored = id == null ? null : find(list, idField, id);
            if ("add".equals(action)) {
                stored = new JsonObject();
                id = (kind.substring(0, 1).toUpperCase()) + (++seq);
                stored.addProperty(idField, id);
                stored.addProperty("applicationID", Accounts.str(ev, "applicationID"));
                stored.addProperty("insertTime", now());
                if (a != null) stored.addProperty("accountID", a.id);
                if (kind.equals("invitation") && Accounts.blankToNull(Accounts.str(item, "name")) == null) {
                    fail.add(failure(null, "賓客姓名不可空白"));
                    continue;
                }
                list.add(stored);
            } else if (stored == null) {
                fail.add(failure(id, "找不到項目：" + id));
                continue;
            } else if (kind.equals("photosticker") && !owner && !a.id.equals(Accounts.str(stored, "accountID"))) {
                fail.add(failure(id, "只能修改自己的照片"));
                continue;
            }
            if ("delete".equals(action)) {
                list.remove(stored);
            } else if ("add".equals(action) || "edit".equals(action)) {
                merge(stored, item, idField, kind, n == 0 ? req : null);
                stored.addProperty("updateTime", now());
            } else {
                throw new Fail(400, "格式錯誤", "不支援的動作：" + action);
            }
            success.add(id);
        }
        ev.addProperty("updateTime", now());
        JsonObject o = new JsonObject();
        o.add("success", success);
        o.add("fail", fail);
        return o;
    }

    private void merge(JsonObject stored, JsonObject item, String idField, String kind, Req upload) {
        for (Map.Entry<String, JsonElement> f : item.entrySet()) {
            String k = f.getKey();
            if (f.getValue().isJsonNull() || k.equals(idField) || k.equals("applicationID") || k.equals("accountID")
                    || k.equals("localID") || k.startsWith("imageData") || k.equals("checked")) continue;
            stored.add(k, f.getValue().deepCopy());
        }
        String relation = Accounts.str(item, "relation");
        if (kind.equals("invitation") && relation != null) {
            stored.addProperty("relationName", relation.equals("1") ? "新郎" : relation.equals("2") ? "新娘" : "");
        }
        String image = kind.equals("news") ? "imgUrl" : kind.equals("message") ? "fileUrl" : "photo";
        String thumb = kind.equals("news") || kind.equals("message") ? "imgUrlThumb" : "photoThumb";
        if (item.has("imageData") && !item.get("imageData").isJsonNull()) {
            String b64 = item.get("imageData").getAsString();
            stored.addProperty(image, b64.isEmpty() ? "" : store(b64, "image/jpeg"));
            String t = Accounts.str(item, "imageDataThumb");
            stored.addProperty(thumb, b64.isEmpty() ? "" : t != null && !t.isEmpty() ? store(t, "image/jpeg") : stored.get(image).getAsString());
        }
        if (upload != null && upload.files.containsKey("files[0]")) {
            stored.addProperty(image, store(upload.files.get("files[0]"), upload.fileTypes.get("files[0]")));
            stored.addProperty(thumb, upload.files.containsKey("thumbs[0]")
                    ? store(upload.files.get("thumbs[0]"), upload.fileTypes.get("thumbs[0]")) : stored.get(image).getAsString());
        }
    }

    private static JsonObject find(JsonArray list, String idField, String id) {
        for (JsonElement e : list) if (id.equals(Accounts.str(e.getAsJsonObject(), idField))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject failure(String id, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("error", error);
        return o;
    }

    /** Check-in sets a guest's checkIn; change table moves the guest to another seat. */
    private JsonObject seat(Req req, String field) {
        if (req.json == null || !req.json.isJsonObject()) throw new Fail(400, "格式錯誤", "缺少資料");
        JsonObject body = req.json.getAsJsonObject();
        Account a = signedIn(Accounts.str(body, "sessionID") != null ? Accounts.str(body, "sessionID") : req.bearer);
        JsonObject ev = ownedEvent(event(Accounts.str(body, "applicationID")), a);
        String inviteID = Accounts.str(body, "inviteID");
        String value = Accounts.str(body, field);
        JsonArray success = new JsonArray(), fail = new JsonArray();
        JsonObject inv = inviteID == null ? null : find(ev.getAsJsonArray("invitation"), "inviteID", inviteID);
        if (inv == null) fail.add(failure(inviteID, "找不到賓客：" + inviteID));
        else if (value == null) fail.add(failure(inviteID, "缺少 " + field));
        else if (field.equals("seatID") && find(ev.getAsJsonArray("seat"), "seatID", value) == null) fail.add(failure(inviteID, "找不到桌次：" + value));
        else {
            inv.addProperty(field, value);
            inv.addProperty("updateTime", now());
            ev.addProperty("updateTime", now());
            success.add(inviteID);
        }
        JsonObject o = new JsonObject();
        o.add("success", success);
        o.add("fail", fail);
        return o;
    }

    /** Photo stickers taken before signing in become the signed-in account's. */
    private JsonObject claimPictures(Req req, boolean many) {
        Account a = signedIn(req.session());
        JsonObject ev = event(req.need("applicationID"));
        List<String> ids = new ArrayList<>();
        if (many) {
            String raw = req.need("photostickerIDs");
            if (raw.startsWith("[")) for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) ids.add(e.getAsString());
            else for (String id : raw.split(",")) ids.add(id.trim());
        } else {
            ids.add(req.need("photostickerID"));
        }
        JsonArray claimed = new JsonArray();
        for (String id : ids) {
            JsonObject sticker = find(ev.getAsJsonArray("photosticker"), "photostickerID", id);
            if (sticker == null) continue;
            String holder = Accounts.str(sticker, "accountID");
            if (holder != null && !holder.equals(a.id)) continue;
            sticker.addProperty("accountID", a.id);
            claimed.add(sticker.deepCopy());
        }
        JsonObject o = new JsonObject();
        if (many) o.add("photosticker", claimed);
        else if (claimed.size() == 0) throw new Fail(404, "找不到照片", "沒有這張照片：" + ids.get(0));
        else o.add("photosticker", claimed.get(0));
        return o;
    }

    private JsonObject cloudPrint(Req req) {
        JsonObject ev = event(req.need("applicationID"));
        Account a = viewer(req.session());
        JsonObject setting = ev.has("photostickersetting") ? ev.getAsJsonObject("photostickersetting") : new JsonObject();
        if ("0".equals(Accounts.str(setting, "cloudPrint"))) throw new Fail(403, "未開放雲端列印", "這場婚禮沒有開放雲端列印");
        String id = req.need("photostickerID");
        JsonObject sticker = find(ev.getAsJsonArray("photosticker"), "photostickerID", id);
        if (sticker == null) throw new Fail(404, "找不到照片", "沒有這張照片：" + id);
        int count;
        try {
            count = Integer.parseInt(req.need("requestCount"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) throw new Fail(400, "格式錯誤", "列印張數不正確");
        String requestID = "P" + (++seq);
        JsonObject print = new JsonObject();
        print.addProperty("requestID", requestID);
        print.addProperty("applicationID", Accounts.str(ev, "applicationID"));
        print.addProperty("photostickerID", id);
        print.addProperty("requestCount", count);
        print.addProperty("accountID", a == null ? null : a.id);
        print.addProperty("ostype", req.param("ostype"));
        print.addProperty("version", req.param("version"));
        print.addProperty("model", req.param("model"));
        prints.add(print);
        sticker.addProperty("cloudPrint", "0");
        JsonObject o = new JsonObject();
        o.addProperty("requestID", requestID);
        return o;
    }

    private JsonObject report(Req req) {
        String email = req.need("email");
        if (!email.contains("@")) throw new Fail(400, "格式錯誤", "電子信箱格式不正確");
        JsonObject r = new JsonObject();
        r.addProperty("questionType", req.need("questionType"));
        r.addProperty("email", email);
        r.addProperty("content", req.need("content"));
        Account a = accounts.sessionAccount(req.session());
        r.addProperty("accountID", a == null ? null : a.id);
        r.addProperty("insertTime", now());
        reports.add(r);
        return new JsonObject();
    }

    // ---- plans: one checklist per account, kept under its primary id

    private JsonObject primaryID(Req req) {
        Account a = signedIn(req.need("sessionID"));
        JsonObject o = new JsonObject();
        o.addProperty("primaryID", a.id);
        return o;
    }

    private JsonObject plan(Req req, boolean edit) {
        Account a = signedIn(req.need("sessionID"));
        String primaryID = req.need("primaryID");
        if (!primaryID.equals(a.id)) throw new Fail(403, "沒有權限", "這不是你的計畫");
        if (edit) {
            JsonElement data = JsonParser.parseString(req.need("data"));
            if (!data.isJsonArray()) throw new Fail(400, "格式錯誤", "計畫必須是分類的清單");
            plans.put(primaryID, data.getAsJsonArray());
        }
        JsonObject o = new JsonObject();
        o.add("data", plans.containsKey(primaryID) ? plans.get(primaryID).deepCopy() : new JsonArray());
        return o;
    }

    // ---- files

    private String store(String base64, String type) {
        return store(Base64.getMimeDecoder().decode(base64), type);
    }

    private String store(byte[] bytes, String type) {
        String id = "F" + (++seq);
        files.put(id, bytes);
        fileTypes.put(id, type == null ? "application/octet-stream" : type);
        return server.fileUrl(id);
    }

    /** A PNG of the QR code of the text, stored as a file. */
    private String qrImage(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return store(out.toByteArray(), "image/png");
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply file(String id) {
        byte[] bytes = files.get(id);
        if (bytes == null) throw new Fail(404, "找不到檔案", "沒有這個檔案：" + id);
        return Reply.bytes(bytes, fileTypes.get(id));
    }

    // ---- small helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int num(JsonObject o, String key) {
        try {
            String v = Accounts.str(o, key);
            return v == null || v.isEmpty() ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }
}
