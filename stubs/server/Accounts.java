// The account server of the stand-in: accounts, verification codes, captchas, sessions, social sign-in and the Google token exchange.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

final class Accounts {

    static final class Account {
        String id, email, countryCode, cellphone, password, name, sex, birth, address, imageData, imageDataThumb;
        boolean verified;
        final Map<String, String> social = new HashMap<>();
        final Set<String> deviceTokens = new HashSet<>();
    }

    final List<Account> all = new ArrayList<>();
    final Map<String, Account> sessions = new HashMap<>();
    /** Sessions handed out before an account is verified, or to reset a forgotten password. */
    final Map<String, Account> pending = new HashMap<>();
    /** Codes sent by "mail" or "SMS", by e-mail address or phone number. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> googleTokens = new HashMap<>();
    final Set<String> usedGoogleCodes = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;
    boolean log;

    Accounts(JsonObject data) {
        JsonArray list = data.has("accounts") ? data.getAsJsonArray("accounts") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount();
            a.email = str(o, "email");
            a.countryCode = str(o, "countryCode");
            a.cellphone = str(o, "cellphone");
            a.password = str(o, "password");
            a.name = str(o, "name");
            a.sex = str(o, "sex");
            a.birth = str(o, "birth");
            a.address = str(o, "address");
            a.verified = !o.has("verified") || o.get("verified").getAsBoolean();
            if (o.has("social")) {
                for (Map.Entry<String, JsonElement> s : o.getAsJsonObject("social").entrySet()) {
                    a.social.put(s.getKey(), s.getValue().getAsString());
                }
            }
        }
    }

    Reply handle(Req req) {
        String p = req.path;
        boolean post = req.method.equals("POST");
        if (p.equals("captcha")) return Reply.ok(captcha());
        if (p.equals("profile") && !post) return Reply.ok(profile(signedIn(req)));
        if (!post) throw new Fail(404, "找不到", "沒有這個網址：" + p);
        switch (p) {
            case "device/token": return Reply.ok(deviceToken(req));
            case "logout": return Reply.ok(logout(req));
            case "register": return Reply.ok(register(req));
            case "register/verify": return Reply.ok(registerVerify(req));
            case "register/resend": return Reply.ok(resend(req));
            case "register/cancel": return Reply.ok(cancel(req));
            case "register/new": return Reply.ok(registerNew(req));
            case "code": return Reply.ok(sendCode(req));
            case "login": return login(req);
            case "password/forget": return Reply.ok(forget(req, true));
            case "password/forgetnew": return Reply.ok(forget(req, false));
            case "password/reset": return Reply.ok(resetPassword(req));
            case "profile": return Reply.ok(editProfile(req));
            default:
                if (p.startsWith("login/")) return socialLogin(req, p.substring("login/".length()));
                throw new Fail(404, "找不到", "沒有這個網址：" + p);
        }
    }

    // ---- accounts and sessions

    Account signedIn(Req req) {
        String s = req.session();
        Account a = s == null ? null : sessions.get(s);
        if (a == null) throw new Fail(401, "尚未登入", "登入已過期，請重新登入");
        return a;
    }

    Account sessionAccount(String sessionID) {
        return sessionID == null ? null : sessions.get(sessionID);
    }

    Account byEmail(String email) {
        if (email == null) return null;
        for (Account a : all) if (email.equalsIgnoreCase(a.email)) return a;
        return null;
    }

    Account byPhone(String countryCode, String phone) {
        String number = digits(phone);
        if (number.isEmpty()) return null;
        for (Account a : all) {
            if (a.cellphone == null || !digits(a.cellphone).replaceFirst("^0", "").equals(number.replaceFirst("^0", ""))) continue;
            if (countryCode == null || countryCode.isEmpty() || a.countryCode == null || digits(a.countryCode).equals(digits(countryCode))) return a;
        }
        return null;
    }

    Account byId(String id) {
        for (Account a : all) if (a.id.equals(id)) return a;
        return null;
    }

    private Account find(String account, String countryCode) {
        return account.contains("@") ? byEmail(account) : byPhone(countryCode, account);
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = "A" + (++seq);
        all.add(a);
        return a;
    }

    private String newSession(Account a) {
        String s = token(24);
        sessions.put(s, a);
        return s;
    }

    private String newPending(Account a) {
        pending.values().removeIf(x -> x == a);
        String s = token(24);
        pending.put(s, a);
        return s;
    }

    private String sendCodeTo(String to) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(to.toLowerCase(), code);
        if (log) System.out.println("code for " + to + ": " + code);
        return code;
    }

    String codeFor(String to) {
        return to == null ? null : codes.get(to.toLowerCase());
    }

    private static String contact(Account a) {
        return a.email != null ? a.email : a.countryCode + a.cellphone;
    }

    private boolean takeCode(String to, String given) {
        String code = codeFor(to);
        if (code == null || !code.equals(given == null ? null : given.trim())) return false;
        codes.remove(to.toLowerCase());
        return true;
    }

    private void checkCaptcha(Req req) {
        String id = req.need("captchaID");
        String answer = captchas.remove(id);
        if (answer == null || !answer.equalsIgnoreCase(req.need("captcha"))) {
            throw new Fail(400, "圖形驗證碼錯誤", "請重新輸入圖形驗證碼");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw new Fail(400, "密碼太短", "密碼至少需要 6 個字元");
    }

    // ---- endpoints

    private JsonElement deviceToken(Req req) {
        Account a = signedIn(req);
        a.deviceTokens.add(req.need("deviceToken"));
        return new JsonPrimitive(a.id + ":" + a.deviceTokens.size());
    }

    private JsonObject logout(Req req) {
        Account a = signedIn(req);
        sessions.remove(req.session());
        return message("已登出 " + contact(a));
    }

    private JsonObject register(Req req) {
        String email = blankToNull(req.param("email"));
        String phone = blankToNull(req.param("cellphone"));
        String countryCode = blankToNull(req.param("countryCode"));
        if (email == null && phone == null) throw new Fail(400, "資料不完整", "請輸入電子信箱或手機號碼");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "格式錯誤", "電子信箱格式不正確");
        String password = req.need("password");
        checkPassword(password);
        Account a = email != null ? byEmail(email) : byPhone(countryCode, phone);
        if (a != null && a.verified) throw new Fail(409, "帳號已存在", "此帳號已經註冊過了");
        if (a == null) {
            a = newAccount();
            a.email = email;
            a.cellphone = phone;
            a.countryCode = countryCode;
        }
        a.password = password;
        sendCodeTo(contact(a));
        return session(newPending(a));
    }

    private JsonObject registerVerify(Req req) {
        Account a = pending.get(req.need("sessionID"));
        if (a == null || a.verified) throw new Fail(401, "驗證已過期", "請重新寄送驗證碼");
        checkCaptcha(req);
        if (!takeCode(contact(a), req.need("checkCode"))) throw new Fail(400, "驗證碼錯誤", "簡訊或信箱驗證碼不正確");
        a.verified = true;
        String first = req.param("firstName"), last = req.param("lastName");
        if (first != null || last != null) a.name = ((last == null ? "" : last) + (first == null ? "" : first)).trim();
        pending.values().removeIf(x -> x == a);
        return session(newSession(a));
    }

    private JsonObject resend(Req req) {
        Account a = req.param("sessionID") != null ? pending.get(req.param("sessionID")) : null;
        if (a == null && req.param("account") != null) a = find(req.param("account"), req.param("countryCode"));
        if (a == null || a.verified && !pending.containsValue(a)) throw new Fail(404, "找不到帳號", "沒有等待驗證的帳號");
        sendCodeTo(contact(a));
        return session(newPending(a));
    }

    private JsonElement cancel(Req req) {
        Account a = pending.remove(req.need("sessionID"));
        if (a == null || a.verified) throw new Fail(404, "找不到帳號", "沒有等待驗證的帳號");
        all.remove(a);
        codes.remove(contact(a).toLowerCase());
        return new JsonPrimitive("已取消 " + req.need("accountType") + " 帳號 " + contact(a));
    }

    private JsonObject sendCode(Req req) {
        String email = req.need("username");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "格式錯誤", "電子信箱格式不正確");
        Account a = byEmail(email);
        if (a != null && a.verified) throw new Fail(409, "帳號已存在", "此信箱已經註冊過了");
        sendCodeTo(email);
        return message("驗證碼已寄到 " + email);
    }

    private JsonObject registerNew(Req req) {
        String email = req.need("email");
        String password = req.need("password");
        if (!password.equals(req.param("password_confirmation"))) throw new Fail(400, "密碼不一致", "兩次輸入的密碼不同");
        checkPassword(password);
        Account a = byEmail(email);
        if (a != null && a.verified) throw new Fail(409, "帳號已存在", "此信箱已經註冊過了");
        if (!takeCode(email, req.need("checkcode"))) throw new Fail(400, "驗證碼錯誤", "信箱驗證碼不正確");
        if (a == null) {
            a = newAccount();
            a.email = email;
        }
        a.password = password;
        a.verified = true;
        return message("註冊成功：" + email);
    }

    private Reply login(Req req) {
        String account = blankToNull(req.param("account"));
        String password = req.param("password");
        if (account == null || password == null || password.isEmpty()) {
            throw new Fail(400, "資料不完整", "請輸入帳號與密碼", "");
        }
        boolean byPhone = !account.contains("@");
        Account a = find(account, req.param("countryCode"));
        if (a == null) throw new Fail(460, "帳號不存在", "找不到 " + account + " 這個帳號", "");
        if (!password.equals(a.password)) throw new Fail(461, "密碼錯誤", "密碼不正確，請再試一次", "");
        if (!a.verified) throw new Fail(464, "帳號尚未驗證", "請先完成驗證，驗證碼已重新寄出", sendAgain(a));
        return Reply.json(byPhone ? 222 : 200, session(newSession(a)));
    }

    private String sendAgain(Account a) {
        sendCodeTo(contact(a));
        return newPending(a);
    }

    /** 200: a linked account signs in; 220: a new account is made; 221: the provider is linked to the account with the same e-mail. */
    private Reply socialLogin(Req req, String provider) {
        if (!provider.equals("google") && !provider.equals("facebook") && !provider.equals("line")) {
            throw new Fail(404, "找不到", "不支援的登入方式：" + provider, "");
        }
        String id = req.param("id"), token = req.param("token");
        if (id == null || id.isEmpty() || token == null || token.isEmpty()) throw new Fail(400, "資料不完整", "缺少登入憑證", "");
        if (provider.equals("google")) {
            String holder = googleTokens.get(token);
            if (holder == null || !holder.isEmpty() && !holder.equals(id)) {
                throw new Fail(461, "登入憑證無效", "Google 登入已過期，請重新登入", "");
            }
            googleTokens.put(token, id);
        }
        for (Account a : all) {
            if (id.equals(a.social.get(provider))) return Reply.json(200, session(newSession(a)));
        }
        String email = blankToNull(req.param("email"));
        Account a = byEmail(email);
        int status = 221;
        if (a == null) {
            a = newAccount();
            a.email = email;
            a.name = blankToNull(req.param("name"));
            status = 220;
        }
        a.verified = true;
        a.social.put(provider, id);
        if (a.name == null) a.name = blankToNull(req.param("name"));
        return Reply.json(status, session(newSession(a)));
    }

    private JsonObject forget(Req req, boolean withCaptcha) {
        Account a;
        if (withCaptcha) {
            checkCaptcha(req);
            a = find(req.need("account"), req.param("countryCode"));
        } else {
            String email = blankToNull(req.param("email"));
            a = email != null ? byEmail(email) : byPhone(req.param("countryCode"), req.need("phone"));
        }
        if (a == null) throw new Fail(460, "帳號不存在", "找不到這個帳號");
        String to = contact(a);
        sendCodeTo(to);
        JsonObject o = message("重設密碼的驗證碼已寄到 " + to);
        o.addProperty("sessionID", newPending(a));
        return o;
    }

    /** The check code is the reset code that was sent, or (to change it while signed in) the current password. */
    private JsonObject resetPassword(Req req) {
        String s = req.need("sessionID");
        Account a = sessions.containsKey(s) ? sessions.get(s) : pending.get(s);
        if (a == null) throw new Fail(401, "尚未登入", "登入已過期，請重新登入");
        checkCaptcha(req);
        String check = req.need("checkCode");
        String newPassword = req.need("newPassword");
        checkPassword(newPassword);
        boolean ok = check.equals(a.password) || takeCode(contact(a), check);
        if (!ok) throw new Fail(461, "原密碼錯誤", "原密碼或驗證碼不正確");
        a.password = newPassword;
        pending.values().removeIf(x -> x == a);
        return message("密碼已更新");
    }

    private JsonObject profile(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("name", a.name == null ? "" : a.name);
        o.addProperty("email", a.email);
        o.addProperty("countryCode", a.countryCode);
        o.addProperty("cellphone", a.cellphone);
        o.addProperty("sex", a.sex);
        o.addProperty("imageData", a.imageData);
        o.addProperty("imageDataThumb", a.imageDataThumb);
        o.addProperty("birth", a.birth);
        o.addProperty("address", a.address);
        return o;
    }

    private JsonObject editProfile(Req req) {
        Account a = signedIn(req);
        String email = blankToNull(req.param("email"));
        Account other = byEmail(email);
        if (other != null && other != a) throw new Fail(409, "信箱已被使用", "這個電子信箱屬於另一個帳號");
        a.name = req.need("name");
        if (email != null) a.email = email;
        if (req.param("countryCode") != null) a.countryCode = req.param("countryCode");
        if (req.param("cellphone") != null) a.cellphone = req.param("cellphone");
        if (req.param("sex") != null) a.sex = req.param("sex");
        if (req.param("imageData") != null) a.imageData = req.param("imageData");
        if (req.param("imageDataThumb") != null) a.imageDataThumb = req.param("imageDataThumb");
        if (req.param("birth") != null) a.birth = req.param("birth");
        if (req.param("address") != null) a.address = req.param("address");
        return profile(a);
    }

    // ---- Google's token endpoint: single-use codes; a code "<Google user id>.<nonce>" binds the token to that user, any
    // other code gives a token that the first Google sign-in using it binds to its user

    JsonObject googleToken(Req req) {
        String grant = req.param("grant_type");
        String code = req.param("code");
        String client = req.param("client_id");
        // Only the authorization_code grant is accepted here; Google's token endpoint also takes
        // refresh_token grants.
        if (!"authorization_code".equals(grant)) throw google(400, "unsupported_grant_type", "grant_type must be authorization_code");
        if (code == null || code.isEmpty()) throw google(400, "invalid_request", "Missing required parameter: code");
        // Any non-empty client_id passes, and client_secret and redirect_uri are never read,
        // unlike Google, which answers invalid_client for a client it does not know and checks the
        // secret and redirect URI on a code exchange.
        if (client == null || client.isEmpty()) throw google(401, "invalid_client", "The OAuth client was not found.");
        if (!usedGoogleCodes.add(code)) throw google(400, "invalid_grant", "Bad Request");
        // The Google user id is whatever comes before the first dot of the code, so "u42.abc"
        // gives "u42" and "abc" gives "", which socialLogin later binds to the first id that signs
        // in with the token; Google's codes are opaque and name the user who granted them.
        String userId = code.contains(".") ? code.substring(0, code.indexOf('.')) : "";
        String access = "ya29." + token(32);
        googleTokens.put(access, userId);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://accounts.google.com");
        claims.addProperty("aud", client);
        if (!userId.isEmpty()) claims.addProperty("sub", userId);
        // The email claim is added only when an account is linked to this Google id and has an
        // e-mail, whereas Google puts the user's address in the ID token whenever the email scope
        // was granted.
        for (Account a : all) if (!userId.isEmpty() && userId.equals(a.social.get("google")) && a.email != null) claims.addProperty("email", a.email);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3599);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The ID token has the header alg none and an empty third part, so it carries no
        // signature, unlike Google's ID tokens, which are signed with RS256.
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", 3599);
        o.addProperty("token_type", "Bearer");
        o.addProperty("scope", "openid https://www.googleapis.com/auth/userinfo.email");
        o.addProperty("id_token", idToken);
        return o;
    }

    private static Fail google(int status, String error, String description) {
        return new Fail(status, error, description) {
            @Override
            JsonObject body() {
                JsonObject o = new JsonObject();
                o.addProperty("error", error);
                o.addProperty("error_description", description);
                return o;
            }
        };
    }

    // ---- captcha: four digits drawn on a noisy PNG

    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private JsonObject captcha() {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 4; i++) answer.append(random.nextInt(10));
        int scale = 6, w = 4 * 4 * scale + 2 * scale, h = 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            img.setRGB(x, y, random.nextInt(12) == 0 ? 0xB0B0B0 : 0xF4F4F4);
        }
        for (int i = 0; i < 4; i++) {
            String glyph = DIGITS[answer.charAt(i) - '0'];
            int ox = scale + i * 4 * scale, oy = scale + random.nextInt(scale / 2 + 1);
            for (int gy = 0; gy < 5; gy++) for (int gx = 0; gx < 3; gx++) {
                if (glyph.charAt(gy * 3 + gx) != '1') continue;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) {
                    int x = ox + gx * scale + dx, y = oy + gy * scale + dy;
                    if (x < w && y < h) img.setRGB(x, y, 0x303080);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String id = token(16);
        captchas.put(id, answer.toString());
        if (log) System.out.println("captcha " + id + ": " + answer);
        JsonObject o = new JsonObject();
        o.addProperty("captchaID", id);
        o.addProperty("data", Base64.getEncoder().encodeToString(png.toByteArray()));
        return o;
    }

    // ---- small helpers

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static JsonObject session(String s) {
        JsonObject o = new JsonObject();
        o.addProperty("sessionID", s);
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
