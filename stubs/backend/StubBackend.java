/*
 * Stand-in for the shop's back end: one small HTTP server (the JDK's HttpServer, bound to 127.0.0.1)
 * serving the paths the app's own services call: CMS/config JSON, navigation, product details,
 * search and predictive search, reviews, OAuth/Keycloak tokens and sign-in pages, attestation nonce,
 * cart, wishlist, delivery, payment, address management and lookup, customer details, credit,
 * loyalty and parcel shops. State lives in Shop; the data is seeded from catalogue.json.
 *
 * Start: StubBackend.start(port) (0 = any free port), or main() on system property
 * stub.backend.port (default 8480). stub.backend.attestation=off turns the attestation check off.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Shop.obj;
import static stubs.backend.Shop.strings;

public final class StubBackend {

    /** Client of the anonymous-token grant; remote_config_defaults.xml names the same pair. */
    static final String APP_CLIENT_ID = "shop-app";
    static final String APP_CLIENT_SECRET = "local-secret";
    /** Uses of one attestation payload before the server answers 429 (attestationMaxUsedCount). */
    static final int MAX_PAYLOAD_USES = 50;
    static final String REALM = "/auth/realms/shop/protocol/openid-connect";
    static final DateTimeFormatter CMS_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.UK);
    static final String[] BFF_SERVICES = {"/product-detail-service/", "/search-service", "/wishlist-service/", "/credit-service/",
            "/address-management-service/", "/customer-details-service/", "/cart-service/", "/delivery-info-service/",
            "/payment-card-service/", "/credit-wrapper-service/", "/promotion-details-service/"};

    private final HttpServer server;
    /** The same routes over TLS (the sign-in realm's clients accept https only), on the next port up. */
    private final HttpsServer tls;
    private final ExecutorService executor;
    private final Shop shop;
    /** Sign-in: the nonce of the authorization request an auth code was issued for, and the access token an id token goes with. */
    private final Map<String, String> codeNonces = new HashMap<>();
    /** The scopes the authorization request an auth code was issued for asked for: its tokens are granted them. */
    private final Map<String, String> codeScopes = new HashMap<>();
    private final Map<String, String> idTokens = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile boolean attestationRequired = !"off".equalsIgnoreCase(System.getProperty("stub.backend.attestation", "on"));

    private StubBackend(int port) throws IOException {
        shop = new Shop(Shop.loadSeed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8, task -> {
            Thread t = new Thread(task, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        try {
            tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", port == 0 ? 0 : port + 1), 0);
        } catch (IOException e) {
            server.stop(0);
            executor.shutdownNow();
            throw e;
        }
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tls.setExecutor(executor);
        tls.createContext("/", this::handle);
        tls.start();
    }

    /** The back end's key and self-signed certificate for 127.0.0.1 (tls.p12); a client that trusts it uses the same context. */
    public static SSLContext tlsContext() {
        try {
            char[] pass = "stubback".toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(StubBackend.class.getResourceAsStream("tls.p12"), pass);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, pass);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("stub back end: cannot load tls.p12", e);
        }
    }

    public int tlsPort() {
        return tls.getAddress().getPort();
    }

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub back end: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The number of the order placed last, or null before any. */
    public String lastOrderNumber() {
        synchronized (shop) {
            return shop.orders.isEmpty() ? null : shop.orders.get(shop.orders.size() - 1).get("orderNumber").getAsString();
        }
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
        executor.shutdownNow();
    }

    /** What a bag holds (sku7 to quantity): the cart of that id, or the one a customer (by sign-in name) owns. */
    public Map<String, Integer> bag(String cartIdOrUsername) {
        Map<String, Integer> lines = new LinkedHashMap<>();
        for (Shop.Cart c : shop.carts.values()) {
            String owner = c.owner == null ? null : shop.customer(c.owner).get("username").getAsString();
            if (c.id.equals(cartIdOrUsername) || cartIdOrUsername.equalsIgnoreCase(owner)) {
                c.lines.values().forEach(l -> lines.put(l.variant.sku7(), l.quantity));
            }
        }
        return lines;
    }

    /** Whether gateway calls must carry an attestationPayload header (on unless stub.backend.attestation=off). */
    public void setAttestationRequired(boolean required) {
        attestationRequired = required;
    }

    public static void main(String[] args) {
        StubBackend backend = start(Integer.getInteger("stub.backend.port", 8480));
        System.out.println("Stub back end listening on " + backend.baseUrl());
    }

    // ---- request plumbing ----

    private static final class Req {
        final HttpExchange ex;
        final String method, path, body, base;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        Matcher m;

        Req(HttpExchange ex, String base) throws IOException {
            this.ex = ex;
            this.base = base;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getRawPath();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parsePairs(ex.getRequestURI().getRawQuery(), query);
            String type = header("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parsePairs(body, form);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            return query.get(name);
        }

        boolean is(String verb, String regex) {
            if (!verb.contains(method)) return false;
            m = Pattern.compile(regex).matcher(path);
            return m.matches();
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = decode(eq < 0 ? kv : kv.substring(0, eq));
            if (!into.containsKey(k)) into.put(k, eq < 0 ? "" : decode(kv.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, "http://127.0.0.1:" + port());
            synchronized (shop) {
                route(r);
            }
        } catch (Exception e) {
            send(ex, 500, "application/json", "{\"code\":\"500\",\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, String type, String body) throws IOException {
        sendBytes(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void json(Req r, int status, Object body) throws IOException {
        send(r.ex, status, "application/json; charset=utf-8", body instanceof String ? (String) body : gson.toJson(body));
    }

    private void error(Req r, int status, String code, String message) throws IOException {
        json(r, status, obj("code", code, "message", message));
    }

    private void html(Req r, int status, String title, String inner) throws IOException {
        send(r.ex, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + inner + "</body></html>");
    }

    private void redirect(Req r, String location) throws IOException {
        r.ex.getResponseHeaders().set("Location", location);
        send(r.ex, 302, "text/plain", "");
    }

    // ---- auth and attestation ----

    private Shop.Token bearer(Req r) {
        String h = r.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? shop.validToken(h.substring(7).trim()) : null;
    }

    /** Answers 401 for a missing or expired token (or a guest token where a customer is needed). */
    private Shop.Token requireToken(Req r, boolean customer) throws IOException {
        Shop.Token t = bearer(r);
        if (t == null || (customer && t.accountRef == null)) {
            json(r, 401, "{\"error\":\"invalid_token\",\"error_description\":\"" + (t == null ? "Token missing or expired" : "Sign-in required") + "\"}");
            return null;
        }
        return t;
    }

    /** Gateway rule: an empty 401 when no attestation payload came, 429 once one payload is over-used. */
    private boolean attested(Req r) throws IOException {
        if (!attestationRequired) return true;
        boolean gateway = false;
        for (String s : BFF_SERVICES) gateway |= r.path.startsWith(s);
        if (!gateway) return true;
        String payload = r.header("attestationPayload");
        if (payload == null || payload.isBlank()) {
            json(r, 401, "{}");
            return false;
        }
        int uses = shop.payloadUses.merge(payload, 1, Integer::sum);
        if (uses > MAX_PAYLOAD_USES) {
            error(r, 429, "429", "Attestation payload use limit reached");
            return false;
        }
        return true;
    }

    private JsonObject tokenJson(Shop.Token t) {
        return tokenJson(t, null);
    }

    /** A customer's tokens carry an OpenID id token for the app's client: issuer the realm (https), the nonce of the sign-in request. */
    private JsonObject tokenJson(Shop.Token t, String nonce) {
        String idToken = null;
        if (t.accountRef != null) {
            long now = System.currentTimeMillis() / 1000;
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            // The id token is unsigned: its header says alg none and the signature part is empty.
            // An OpenID Connect provider uses none only for a client registered to accept it. A
            // client that validates id token signatures rejects this token.
            idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(obj("iss", "https://127.0.0.1:" + tlsPort() + REALM.replace("/protocol/openid-connect", ""),
                    "sub", t.accountRef, "aud", APP_CLIENT_ID, "azp", APP_CLIENT_ID, "iat", now, "exp", now + Shop.TOKEN_SECONDS, "nonce", nonce,
                    "email", Shop.str(shop.customer(t.accountRef), "username")).toString().getBytes(StandardCharsets.UTF_8)) + ".";
            idTokens.put(idToken, t.access);
        }
        return obj("access_token", t.access, "expires_in", Shop.TOKEN_SECONDS, "refresh_expires_in", 86400, "refresh_token", t.refresh,
                "token_type", "Bearer", "id_token", idToken, "not-before-policy", 0,
                "session_state", UUID.randomUUID().toString(), "scope", t.scope);
    }

    // ---- routes ----

    private void route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("/images/")) { image(r); return; }
        if (p.startsWith("/cms/")) { cms(r); return; }
        if (p.startsWith("/site")) { site(r); return; }
        if (p.startsWith("/auth/") || p.startsWith("/oauth/")) { auth(r); return; }
        if (p.startsWith("/Capture/Interactive/")) { addressLookup(r); return; }
        if (!attested(r)) return;
        if (r.is("GET", "/navigation/([^/]+)/?")) { json(r, 200, navigation()); return; }
        if (r.is("GET", "/nonce-request-service/?")) { nonce(r); return; }
        if (p.startsWith("/product-detail-service/") || p.startsWith("/products/")) { products(r); return; }
        if (p.startsWith("/search-service") || p.startsWith("/search-api")) { search(r); return; }
        if (r.is("GET", "/suggest/?")) { suggest(r); return; }
        if (r.is("GET", "/data/reviews.json")) { reviews(r); return; }
        if (p.startsWith("/cart-service/")) { cart(r); return; }
        if (p.startsWith("/wishlist-service/")) { wishlist(r); return; }
        if (p.startsWith("/delivery-info-service/")) { deliveryDetails(r); return; }
        if (p.startsWith("/address-management-service/")) { addresses(r); return; }
        if (p.startsWith("/customer-details-service/")) { customerDetails(r); return; }
        if (p.startsWith("/credit-service/")) { credit(r); return; }
        if (p.startsWith("/payment-card-service/") || p.startsWith("/credit-wrapper-service/") || p.startsWith("/payment-transaction-service/")) { payment(r); return; }
        // Device profiling (ThreatMetrix): the session's attributes are taken; nothing is scored here.
        if (r.is("POST", "/tmx/profile/?")) { json(r, 200, obj("session_id", Shop.str(r.json(), "session_id"), "status", "OK")); return; }
        if (p.startsWith("/promotion-details-service/")) { promotion(r); return; }
        if (p.startsWith("/loyalty/")) { loyalty(r); return; }
        if (r.is("GET", "/faq/?")) { loyaltyFaq(r); return; }
        if (p.startsWith("/customers/") || r.is("POST", "/events/?")) { loyaltyPlatform(r); return; }
        if (p.startsWith("/parcel/")) { parcelShops(r); return; }
        error(r, 404, "404", "No such path: " + r.method + " " + p);
    }

    // ---- CMS and config ----

    private void cms(Req r) throws IOException {
        if (!r.is("GET", "/cms/([^/]+)/([a-z0-9-]+)\\.json")) { error(r, 404, "404", "No such content"); return; }
        String brand = shop.brandCodeForAlias(r.m.group(1));
        switch (r.m.group(2)) {
            case "content" -> json(r, 200, content(brand, r.base));
            case "categories" -> json(r, 200, obj("categories", categories(brand, r.base)));
            case "checkout" -> json(r, 200, "{\"native_checkout_enabled\":true}");
            case "checkout-v2" -> json(r, 200, "{\"native_checkout_enabled_android\":true}");
            case "delivery" -> json(r, 200, obj("deliveryInfo", deliveryInfo()));
            default -> error(r, 404, "404", "No such content");
        }
    }

    /** The CMS home content (also read as the promo/looks config): built from the catalogue's home list. */
    private JsonObject content(String brand, String base) {
        JsonObject o = new JsonObject();
        o.add("categories", categories(brand, base));
        JsonArray items = new JsonArray();
        int order = 0;
        for (JsonElement e : shop.seed.getAsJsonArray("home")) {
            JsonObject h = e.getAsJsonObject();
            String type = h.get("itemType").getAsString();
            order++;
            JsonObject item = obj("id", order, "order", order, "itemType", type, "title", h.get("title").getAsString(),
                    "subtitle", Shop.str(h, "subtitle"), "visibilityOptions", obj("android", true, "customTargets", new JsonObject()),
                    "campaignName", "home-" + order);
            switch (type) {
                case "singleBanner" -> {
                    item.addProperty("imageFile", base + "/images/banner_" + h.get("colour").getAsString() + ".png");
                    item.addProperty("altText", h.get("title").getAsString());
                    item.addProperty("callToAction", Shop.str(h, "subtitle"));
                    item.addProperty("heightRatio", 0.5);
                    item.addProperty("actionType", h.get("actionType").getAsString());
                    item.addProperty("action", h.get("action").getAsString());
                    item.addProperty("relativeUrl", h.get("action").getAsString());
                }
                case "skuCarousel" -> {
                    JsonArray skus = new JsonArray();
                    for (Shop.Product p : shop.productsOf(brand)) skus.add(p.variants.get(0).sku7());
                    item.add("skus", skus);
                }
                case "imageCarousel" -> {
                    JsonArray children = new JsonArray();
                    for (JsonElement c : h.getAsJsonArray("categories")) {
                        String path = c.getAsString();
                        if (!shop.holds(brand, path)) continue;
                        children.add(obj("title", shop.categoryName(path), "imageFile", base + "/images/category_" + shop.hexFor(path) + ".png",
                                "actionType", "query", "action", path, "relativeUrl", path));
                    }
                    item.add("children", children);
                }
                case "influencerCarousel" -> {
                    JsonArray children = new JsonArray();
                    for (JsonElement c : h.getAsJsonArray("influencers")) {
                        JsonObject page = shop.seed.getAsJsonObject("influencers").getAsJsonObject(c.getAsString());
                        children.add(obj("title", page.get("title").getAsString(), "subtitle", page.get("blurb").getAsString(),
                                "imageFile", "images/influencer_" + c.getAsString() + ".png", "actionType", "deeplink", "action", "/influencer/" + c.getAsString()));
                    }
                    item.add("children", children);
                }
                default -> { }
            }
            items.add(item);
        }
        o.add("homeScreenItems", items);
        o.add("loginBanners", new JsonArray());
        o.add("signedOutAccountBanners", new JsonArray());
        o.add("pages", shop.seed.getAsJsonArray("accountPages"));
        o.add("freeFormatPages", shop.seed.getAsJsonArray("freeFormatPages"));
        o.add("influencers", shop.seed.getAsJsonObject("influencers"));
        LocalDateTime now = LocalDateTime.now();
        JsonArray banners = new JsonArray();
        for (JsonElement e : shop.seed.getAsJsonArray("promotions")) {
            JsonObject promo = e.getAsJsonObject();
            banners.add(obj("offerTerms", promo.get("terms").getAsString(), "text", promo.get("title").getAsString(),
                    "offerCode", promo.get("code").getAsString(), "promotionId", promo.get("code").getAsString(),
                    "startDate", now.minusDays(1).format(CMS_TIME), "endDate", now.plusDays(30).format(CMS_TIME),
                    "altText", promo.get("title").getAsString(), "showInBag", true, "showInPlp", true, "android", true,
                    "priority", String.valueOf(banners.size() + 1), "categories", new JsonArray(),
                    "visibilityOptions", obj("android", true, "customTargets", new JsonObject())));
        }
        o.add("promoBanners", banners);
        JsonArray lookList = new JsonArray();
        List<Shop.Product> mine = shop.productsOf(brand);
        for (int i = 0; i + 1 < mine.size() && i < 4; i += 2) {
            JsonArray pins = new JsonArray();
            for (int j = 0; j < 2; j++) pins.add(obj("productCode", mine.get(i + j).variants.get(0).sku7(), "x", 0.3 + 0.4 * j, "y", 0.5));
            lookList.add(obj("fileName", base + "/images/look_" + mine.get(i).variants.get(0).hex + ".png",
                    "title", mine.get(i).name + " and " + mine.get(i + 1).name,
                    "subtitle", Shop.money(mine.get(i).price.add(mine.get(i + 1).price)), "visible", true, "android", true,
                    "position", i / 2, "products", pins));
        }
        o.add("shopTheLook", obj("title", "Shop the look", "subtitle", "Outfits from this season", "android", true, "looks", lookList));
        o.add("deliveryInfo", deliveryInfo());
        return o;
    }

    /** The brand's navigation: only the categories that hold some of its products. */
    private JsonArray categories(String brand, String base) {
        JsonArray out = new JsonArray();
        int priority = 0;
        for (JsonElement e : shop.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!shop.holds(brand, c.get("path").getAsString())) continue;
            JsonObject o = category(c, base, ++priority);
            JsonArray extra = new JsonArray();
            int sub = 0;
            for (JsonElement child : c.getAsJsonArray("children")) {
                if (shop.holds(brand, child.getAsJsonObject().get("path").getAsString())) extra.add(category(child.getAsJsonObject(), base, ++sub));
            }
            o.add("additionalCategories", extra);
            out.add(o);
        }
        return out;
    }

    private JsonObject category(JsonObject c, String base, int priority) {
        String path = c.get("path").getAsString();
        return obj("name", c.get("name").getAsString(), "relativeUrl", path, "priority", priority,
                "fileName", base + "/images/category_" + shop.hexFor(path) + ".png");
    }

    private JsonObject deliveryInfo() {
        JsonObject info = new JsonObject();
        JsonArray methods = new JsonArray();
        for (JsonElement e : shop.seed.getAsJsonArray("delivery")) {
            JsonObject d = e.getAsJsonObject();
            int days = d.get("days").getAsInt();
            methods.add(obj("type", d.get("type").getAsString(), "title", d.get("title").getAsString(),
                    "price", Shop.plain(d.get("price").getAsBigDecimal()), "showInDeliveryReturns", true,
                    "subtitle", "Arrives in " + days + (days == 1 ? " day" : " days")
                            + (d.has("freeOver") ? ", free over " + Shop.money(d.get("freeOver").getAsBigDecimal()) : "")));
        }
        info.add("methods", methods);
        JsonObject first = shop.seed.getAsJsonArray("delivery").get(0).getAsJsonObject();
        info.addProperty("pdpDeliveryPromo", first.has("freeOver") ? "Free standard delivery over " + Shop.money(first.get("freeOver").getAsBigDecimal()) : "");
        info.addProperty("returnsInfo", "Free returns within 28 days.");
        return info;
    }

    private JsonArray navigation() {
        JsonArray nodes = new JsonArray();
        for (JsonElement e : shop.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject n = navNode(c);
            JsonArray children = new JsonArray();
            c.getAsJsonArray("children").forEach(child -> children.add(navNode(child.getAsJsonObject())));
            n.add("navigationNode", children);
            nodes.add(n);
        }
        JsonArray out = new JsonArray();
        out.add(obj("navigationNode", nodes));
        return out;
    }

    private static JsonObject navNode(JsonObject c) {
        return obj("title", c.get("name").getAsString(), "subTitle", "", "altText", c.get("name").getAsString(),
                "urlPath", c.get("path").getAsString().substring(1), "isMobileApp", true, "navigationNode", new JsonArray());
    }

    /** Product and banner art: a plain PNG in the product colour, sized by the image profile in the path. */
    private void image(Req r) throws IOException {
        String[] parts = r.path.split("/");
        String name = parts[parts.length - 1];
        int width = 300;
        if (parts.length > 3) {
            Matcher m = Pattern.compile("_(x?)(\\d)$").matcher(parts[parts.length - 2]);
            width = m.find() ? 150 * Integer.parseInt(m.group(2)) : 300;
        }
        int height = name.startsWith("banner_") ? width / 2 : width * 4 / 3;
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(shop.hexFor(name), 16)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.drawRect(4, 4, width - 9, height - 9);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        sendBytes(r.ex, 200, "image/png", out.toByteArray());
    }

    /** The brand web site pages the app opens in web views, and its token sign-in endpoint. */
    private void site(Req r) throws IOException {
        if (r.is("POST", "/site/?|/site/login/process/?")) { json(r, 200, "{\"status\":\"OK\"}"); return; }
        if (r.is("POST", "/site/login/?")) {
            JsonObject body = r.json();
            String token = Shop.str(body, "access_token");
            Shop.Token t = shop.validToken(token != null ? token : Shop.str(body, "accessToken"));
            if (t == null || t.accountRef == null) { json(r, 401, "{\"error\":\"invalid_token\"}"); return; }
            r.ex.getResponseHeaders().add("Set-Cookie", "SHOPSESSION=" + t.refresh + "; Path=/; HttpOnly");
            json(r, 200, "{\"status\":\"OK\",\"customerNumber\":\"" + t.accountRef + "\"}");
            return;
        }
        String page = r.path.replaceAll("^/site/?", "").replace('-', ' ').replace('/', ' ').trim();
        html(r, 200, page.isEmpty() ? "Home" : page.substring(0, 1).toUpperCase(Locale.ROOT) + page.substring(1),
                "<p>This page of the shop's web site is served by the local stand-in back end.</p>");
    }

    // ---- tokens and sign-in ----

    private void auth(Req r) throws IOException {
        if (r.is("POST", "/oauth/service-token/?")) {
            JsonObject body = r.json();
            if (Shop.str(body, "client_id") == null || Shop.str(body, "client_secret") == null) {
                json(r, 401, "{\"error\":\"invalid_client\"}");
                return;
            }
            json(r, 200, tokenJson(shop.issueToken("service", null)));
            return;
        }
        if (r.is("POST", "/auth/token/?|" + REALM + "/token")) { token(r); return; }
        // The sign-in page is served without checking client_id, response_type or the
        // redirect_uri. An OAuth 2.0 authorization endpoint validates these and refuses a
        // redirect_uri that is not registered for the client.
        if (r.is("GET", REALM + "/auth")) { loginPage(r, r.q("redirect_uri"), r.q("state"), ""); return; }
        if (r.is("POST", REALM + "/auth")) {
            JsonObject c = shop.customerByLogin(r.form.getOrDefault("username", ""), r.form.getOrDefault("password", ""));
            String redirect = r.form.get("redirect_uri");
            if (c == null || redirect == null) { loginPage(r, redirect, r.form.get("state"), "Invalid username or password."); return; }
            String code = UUID.randomUUID().toString();
            shop.authCodes.put(code, c.get("accountRef").getAsString());
            if (!r.form.getOrDefault("nonce", "").isEmpty()) codeNonces.put(code, r.form.get("nonce"));
            if (!r.form.getOrDefault("scope", "").isEmpty()) codeScopes.put(code, r.form.get("scope"));
            String state = r.form.get("state");
            redirect(r, redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + (state != null ? "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8) : ""));
            return;
        }
        if (r.is("GET POST", REALM + "/logout")) {
            Map<String, String> in = r.method.equals("GET") ? r.query : r.form;
            if (in.get("id_token_hint") != null) shop.revoke(idTokens.getOrDefault(in.get("id_token_hint"), in.get("id_token_hint")));
            if (in.get("refresh_token") != null) shop.revoke(in.get("refresh_token"));
            String back = in.getOrDefault("post_logout_redirect_uri", in.get("post_logout_redirect_ur"));
            // Any value containing a colon is followed as the post-logout redirect. OpenID Connect
            // RP-initiated logout redirects only to a URI registered in advance for the client.
            if (back != null && back.contains(":")) redirect(r, back); else html(r, 200, "Signed out", "");
            return;
        }
        if (r.is("POST", REALM + "/revoke")) {
            shop.revoke(r.form.getOrDefault("token", ""));
            json(r, 200, "{}");
            return;
        }
        error(r, 404, "404", "No such auth path");
    }

    private void loginPage(Req r, String redirect, String state, String problem) throws IOException {
        String esc = redirect == null ? "" : redirect.replace("\"", "&quot;");
        html(r, problem.isEmpty() ? 200 : 401, "Sign in", (problem.isEmpty() ? "" : "<p class=\"error\">" + problem + "</p>")
                + "<form method=\"post\"><input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + (state == null ? "" : state.replace("\"", "&quot;")) + "\">"
                + "<input type=\"hidden\" name=\"nonce\" value=\"" + r.form.getOrDefault("nonce", r.query.getOrDefault("nonce", "")).replace("\"", "&quot;") + "\">"
                + "<input type=\"hidden\" name=\"scope\" value=\"" + r.form.getOrDefault("scope", r.query.getOrDefault("scope", "")).replace("\"", "&quot;") + "\">"
                + "<label>Email <input name=\"username\" type=\"email\"></label>"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form>");
    }

    /** OAuth token endpoint: client_credentials (guest), password, authorization_code and refresh_token grants. */
    private void token(Req r) throws IOException {
        Map<String, String> f = r.form.isEmpty() ? new LinkedHashMap<>() : r.form;
        // The token endpoint also takes its parameters as a JSON body when no form came. An OAuth
        // 2.0 token endpoint reads only an application/x-www-form-urlencoded body.
        if (f.isEmpty()) r.json().entrySet().forEach(e -> f.put(e.getKey(), e.getValue().getAsString()));
        String basic = r.header("Authorization");
        if (basic != null && basic.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            f.putIfAbsent("client_id", decode(pair[0]));
            if (pair.length > 1) f.putIfAbsent("client_secret", decode(pair[1]));
        }
        String grant = f.getOrDefault("grant_type", "");
        Shop.Token t = null;
        switch (grant) {
            case "client_credentials" -> {
                if (!APP_CLIENT_ID.equals(f.get("client_id")) || !APP_CLIENT_SECRET.equals(f.get("client_secret"))) {
                    json(r, 401, "{\"error\":\"invalid_client\",\"error_description\":\"Invalid client credentials\"}");
                    return;
                }
                t = shop.issueToken("anonymous", null);
            }
            // The password grant checks only the customer's username and password; the client id
            // and secret are not looked at. An OAuth 2.0 server requires a client that holds
            // credentials, as the client_credentials case shows this one does, to authenticate on
            // this grant as well.
            case "password" -> {
                JsonObject c = shop.customerByLogin(f.getOrDefault("username", ""), f.getOrDefault("password", ""));
                if (c != null) t = shop.issueToken("customer", c.get("accountRef").getAsString(), f.get("scope"));
            }
            // An authorization code is single use here, since it is removed from authCodes on
            // redemption, but nothing else about it is checked. The request's client id and
            // secret, and its redirect_uri, are never compared with those of the authorization
            // request. An OAuth 2.0 server requires that match: redirect_uri must be identical
            // when the authorization request carried one, and the code must have been issued to
            // the requesting client.
            case "authorization_code" -> {
                String account = shop.authCodes.remove(f.getOrDefault("code", ""));
                if (account != null) {
                    json(r, 200, tokenJson(shop.issueToken("customer", account, codeScopes.remove(f.get("code"))), codeNonces.remove(f.get("code"))));
                    return;
                }
            }
            // Any refresh token in refreshTokens is exchanged whatever client presents it, and a
            // scope parameter in the request is ignored, so the old scope is kept. An OAuth 2.0
            // server checks that the refresh token was issued to the authenticated client.
            case "refresh_token" -> {
                Shop.Token old = shop.refreshTokens.get(f.getOrDefault("refresh_token", ""));
                if (old != null) {
                    shop.revoke(old.refresh);
                    t = shop.issueToken(old.kind, old.accountRef, old.scope);
                }
            }
            default -> {
                json(r, 400, "{\"error\":\"unsupported_grant_type\"}");
                return;
            }
        }
        if (t == null) { json(r, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid user credentials\"}"); return; }
        json(r, 200, tokenJson(t));
    }

    private void nonce(Req r) throws IOException {
        if (r.q("deviceId") == null || r.q("deviceId").isEmpty()) { error(r, 400, "400", "deviceId is required"); return; }
        String nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        shop.nonces.put(nonce, r.q("deviceId"));
        json(r, 200, "{\"message\":\"" + nonce + "\"}");
    }

    // ---- products, search, reviews ----

    private void products(Req r) throws IOException {
        List<String> codes = new ArrayList<>();
        if (r.is("GET", "/product-detail-service/product/([^/]+)/([^/?]+)")) codes.add(r.m.group(2));
        else if (r.is("GET", "/product-detail-service/products/([^/]+)/?|/products/([^/]+)/?")) {
            if (r.path.startsWith("/products/") && requireToken(r, false) == null) return;
            for (String c : r.query.getOrDefault("baseProducts", "").split(",")) if (!c.isBlank()) codes.add(c.trim());
        } else { error(r, 404, "404", "No such product path"); return; }
        JsonArray list = new JsonArray();
        for (String code : codes) {
            Shop.Product p = shop.products.get(code.length() > 5 ? code.substring(0, 5).toUpperCase(Locale.ROOT) : code.toUpperCase(Locale.ROOT));
            if (p != null) list.add(shop.productJson(p, r.base + "/images"));
        }
        if (list.isEmpty()) { json(r, 404, "\"Record Not Found\""); return; }
        json(r, 200, obj("products", list));
    }

    private void search(Req r) throws IOException {
        String rel = r.query.getOrDefault("currentRelativeUrl", "");
        if (rel.contains("%")) rel = decode(rel);
        if (rel.isEmpty() && r.q("text") != null) rel = "/search?text=" + r.q("text");
        if (rel.isEmpty()) { error(r, 400, "400", "currentRelativeUrl is required"); return; }
        String brand = r.q("brand") != null ? r.q("brand") : r.query.getOrDefault("baseSite", "");
        int perPage = Shop.parseInt(r.q("selectedProductsPerPage"), 24);
        json(r, 200, shop.search(rel, brand, perPage, r.base + "/images"));
    }

    private void suggest(Req r) throws IOException {
        List<String> found = shop.suggestions(r.query.getOrDefault("q", ""));
        JsonArray list = new JsonArray();
        found.forEach(s -> list.add(obj("q", s)));
        json(r, 200, obj("response", obj("suggestions", list, "numFound", found.size())));
    }

    /** Reviews in the review platform's shape: Filter=ProductId:CODE, limit, Offset. */
    private void reviews(Req r) throws IOException {
        String filter = r.query.getOrDefault("Filter", r.query.getOrDefault("filter", ""));
        String code = filter.contains(":") ? filter.substring(filter.lastIndexOf(':') + 1) : filter;
        Shop.Product p = shop.products.get(code.length() >= 5 ? code.substring(0, 5).toUpperCase(Locale.ROOT) : code);
        int limit = Shop.parseInt(r.q("limit"), 10), offset = Shop.parseInt(r.q("Offset"), 0);
        JsonArray results = new JsonArray();
        int[] distribution = new int[6];
        if (p != null) {
            for (int i = 0; i < p.reviews.size(); i++) {
                JsonObject rv = p.reviews.get(i);
                distribution[rv.get("rating").getAsInt()]++;
                if (i < offset || i >= offset + limit) continue;
                results.add(obj("Id", p.code + "-R" + (i + 1), "ProductId", p.code, "Rating", rv.get("rating").getAsInt(),
                        "Title", rv.get("title").getAsString(), "ReviewText", rv.get("text").getAsString(),
                        "UserNickname", rv.get("author").getAsString(), "TotalPositiveFeedbackCount", rv.get("helpful").getAsInt(),
                        "SubmissionTime", LocalDate.now().minusDays(7L * (i + 1)) + "T10:00:00.000+00:00",
                        "IsRecommended", rv.get("rating").getAsInt() >= 4));
            }
        }
        JsonArray dist = new JsonArray();
        for (int v = 5; v >= 1; v--) dist.add(obj("RatingValue", v, "Count", distribution[v]));
        int total = p == null ? 0 : p.reviews.size();
        int recommended = p == null ? 0 : (int) p.reviews.stream().filter(rv -> rv.get("rating").getAsInt() >= 4).count();
        JsonObject stats = obj("AverageOverallRating", p == null ? 0 : p.rating(), "TotalReviewCount", total, "OverallRatingRange", 5,
                "RecommendedCount", recommended, "RatingDistribution", dist);
        json(r, 200, obj("Results", results, "Includes", obj("Products", obj(code, obj("Id", code, "ReviewStatistics", stats))),
                "Limit", limit, "Offset", offset, "TotalResults", total, "HasErrors", false, "Errors", new JsonArray()));
    }

    // ---- bag ----

    private void cart(Req r) throws IOException {
        Shop.Token t = requireToken(r, false);
        if (t == null) return;
        if (r.is("POST", "/cart-service/cart/?")) {
            JsonObject b = r.json();
            Shop.Cart cart = cartFor(t, Shop.str(b, "cartId"), true);
            if (cart == null) { error(r, 404, "CART_NOT_FOUND", "Cart not found"); return; }
            if (!addLine(r, cart, b, true)) {
                if (cart.lines.isEmpty() && Shop.str(b, "cartId") == null) shop.carts.remove(cart.id);
                return;
            }
            json(r, 200, shop.cartJson(cart));
            return;
        }
        if (r.is("GET", "/cart-service/cart/?")) {
            Shop.Cart cart = cartFor(t, r.q("cartId"), t.accountRef != null);
            if (cart == null) { error(r, 404, "CART_NOT_FOUND", "Cart not found"); return; }
            json(r, 200, shop.cartJson(cart));
            return;
        }
        if (!r.is("PUT PATCH", "/cart-service/cart/([^/]+)(/[a-z-]+)?/?")) { error(r, 404, "404", "No such cart path"); return; }
        Shop.Cart cart = shop.carts.get(r.m.group(1));
        if (cart == null || (cart.owner != null && !cart.owner.equals(t.accountRef))) { error(r, 404, "CART_NOT_FOUND", "Cart not found"); return; }
        String action = r.m.group(2) == null ? "" : r.m.group(2);
        JsonObject b = r.json();
        switch (action) {
            case "" -> { if (!addLine(r, cart, b, false)) return; }
            case "/merge" -> {
                if (t.accountRef == null) { error(r, 401, "401", "Sign-in required"); return; }
                Shop.Cart mine = cartFor(t, null, true);
                if (mine != cart) {
                    for (Shop.Line l : cart.lines.values()) {
                        Shop.Line had = mine.lines.get(l.variant.sku7());
                        if (had == null) mine.lines.put(l.variant.sku7(), new Shop.Line(l.variant, l.quantity, l.unitPrice));
                        else had.quantity = Math.min(had.quantity + l.quantity, Math.max(had.quantity, l.variant.stock));
                    }
                    if (mine.promoCode == null) mine.promoCode = cart.promoCode;
                    shop.carts.remove(cart.id);
                }
                cart = mine;
            }
            case "/promo-code" -> {
                String code = Shop.str(b, "claimCodeName");
                // The app removes a code with the action "Delete"; a refused code is answered with the cart service's promo status 603.
                if ("REMOVE".equalsIgnoreCase(Shop.str(b, "promoCodeAction")) || "DELETE".equalsIgnoreCase(Shop.str(b, "promoCodeAction"))) cart.promoCode = null;
                else {
                    JsonObject promo = shop.promotion(code);
                    if (promo == null) { error(r, 603, "INVALID_PROMO_CODE", "Sorry, that code is not valid"); return; }
                    if (shop.subtotal(cart).compareTo(promo.get("minSpend").getAsBigDecimal()) < 0) {
                        error(r, 603, "PROMO_THRESHOLD_NOT_MET", "Spend " + Shop.money(promo.get("minSpend").getAsBigDecimal()) + " to use this code");
                        return;
                    }
                    cart.promoCode = promo.get("code").getAsString();
                }
            }
            case "/delivery-speed" -> {
                cart.deliveryCode = shop.delivery(Shop.str(b, "deliveryModeCode") == null ? "STANDARD" : Shop.str(b, "deliveryModeCode")).get("code").getAsString();
                cart.nominatedDate = "NOM".equals(cart.deliveryCode) ? Shop.str(b, "nominatedDate") : null;
            }
            case "/shipping-address" -> {
                if (Shop.str(b, "postcode") == null) { error(r, 400, "INVALID_ADDRESS", "Postcode is required"); return; }
                b.remove("siteId");
                cart.shippingAddress = b;
                cart.parcelShopId = null;
                cart.parcelShopName = null;
                if ("CLICK_AND_COLLECT".equals(cart.deliveryCode)) cart.deliveryCode = "STANDARD";
            }
            case "/click-to-collect" -> {
                cart.parcelShopId = Shop.str(b, "prilaRexId");
                cart.parcelShopName = Shop.str(b, "prilaRexName");
                cart.shippingAddress = b.has("shippingAddress") ? b.getAsJsonObject("shippingAddress") : null;
                cart.deliveryCode = "CLICK_AND_COLLECT";
            }
            case "/session-details" -> { }
            default -> { error(r, 404, "404", "No such cart action"); return; }
        }
        json(r, 200, shop.cartJson(cart));
    }

    /** The cart a request means: the given id, else the customer's own, else (when asked) a new one. */
    private Shop.Cart cartFor(Shop.Token t, String cartId, boolean create) {
        if (cartId != null && !cartId.isEmpty()) {
            Shop.Cart c = shop.carts.get(cartId);
            if (c != null && c.owner != null && !c.owner.equals(t.accountRef)) return null;
            if (c != null && c.owner == null && t.accountRef != null && create) c.owner = t.accountRef;
            return c;
        }
        if (t.accountRef != null) {
            for (Shop.Cart c : shop.carts.values()) if (t.accountRef.equals(c.owner)) return c;
        }
        if (!create) return null;
        Shop.Cart c = new Shop.Cart(shop.nextId("CART"));
        c.owner = t.accountRef;
        shop.carts.put(c.id, c);
        return c;
    }

    /** Adds (POST) or sets (PUT) a line's quantity; quantity 0 removes it. Stock is checked. */
    private boolean addLine(Req r, Shop.Cart cart, JsonObject b, boolean add) throws IOException {
        String productNo = Shop.str(b, "skuProductCode") != null ? Shop.str(b, "skuProductCode") : Shop.str(b, "productNo");
        String option = Shop.str(b, "productOptionNo");
        if (productNo == null || option == null) { error(r, 400, "INVALID_REQUEST", "skuProductCode and productOptionNo are required"); return false; }
        String sku7 = productNo.length() >= 7 ? productNo.substring(0, 7) : productNo + option;
        Shop.Variant v = shop.variants.get(sku7.toUpperCase(Locale.ROOT));
        if (v == null) { error(r, 404, "PRODUCT_NOT_FOUND", "No product " + sku7); return false; }
        int quantity = b.has("quantity") ? b.get("quantity").getAsInt() : 1;
        Shop.Line line = cart.lines.get(v.sku7());
        int wanted = add && line != null ? line.quantity + quantity : quantity;
        if (wanted <= 0) { cart.lines.remove(v.sku7()); return true; }
        if (wanted > v.stock) { error(r, 409, "OUT_OF_STOCK", "Only " + v.stock + " left of " + v.product.name); return false; }
        if (line == null) cart.lines.put(v.sku7(), new Shop.Line(v, wanted, v.product.price));
        else line.quantity = wanted;
        return true;
    }

    // ---- wishlist ----

    private void wishlist(Req r) throws IOException {
        Shop.Token t = bearer(r);
        Shop.Wishlist w;
        if (r.is("GET", "/wishlist-service/wishlist/?")) {
            w = shop.wishlists.get(r.query.getOrDefault("wishlistId", ""));
            if (w == null) { error(r, 404, "WISHLIST_NOT_FOUND", "Wishlist not found"); return; }
        } else if (r.is("POST", "/wishlist-service/wishlist/?")) {
            JsonObject b = r.json();
            w = shop.wishlists.get(String.valueOf(Shop.str(b, "wishlistId")));
            if (w == null) {
                w = new Shop.Wishlist(shop.nextId("WL"));
                w.owner = t != null ? t.accountRef : null;
                shop.wishlists.put(w.id, w);
            }
            for (JsonElement e : b.has("products") ? b.getAsJsonArray("products") : new JsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String no = Shop.str(p, "productNo"), opt = Shop.str(p, "productOptionNo");
                if (no == null || !shop.products.containsKey(no)) { error(r, 404, "PRODUCT_NOT_FOUND", "No product " + no); return; }
                removeEntry(w, no, opt);
                w.entries.add(new String[]{no, opt, String.valueOf(shop.products.get(no).offer)});
            }
        } else if (r.is("PUT PATCH", "/wishlist-service/wishlist/([^/]+)(/merge)?/?")) {
            w = shop.wishlists.get(r.m.group(1));
            if (w == null) { error(r, 404, "WISHLIST_NOT_FOUND", "Wishlist not found"); return; }
            JsonObject b = r.json();
            if (r.m.group(2) != null) {
                String account = Shop.str(b, "customerNumber");
                Shop.Wishlist target = null;
                for (Shop.Wishlist other : shop.wishlists.values()) if (account != null && account.equals(other.owner) && other != w) target = other;
                if (target != null) {
                    for (String[] e : w.entries) { removeEntry(target, e[0], e[1]); target.entries.add(e); }
                    shop.wishlists.remove(w.id);
                    w = target;
                } else w.owner = account;
            } else {
                JsonArray changes = b.has("products") ? b.getAsJsonArray("products") : new JsonArray();
                if (!b.has("products")) changes.add(b);
                for (JsonElement e : changes) {
                    JsonObject p = e.getAsJsonObject();
                    String no = Shop.str(p, "productNo"), opt = Shop.str(p, "productOptionNo");
                    if (no == null || !shop.products.containsKey(no)) { error(r, 404, "PRODUCT_NOT_FOUND", "No product " + no); return; }
                    boolean had = removeEntry(w, no, opt);
                    String moved = Shop.str(p, "modifiedProductOptionNo");
                    if (moved != null && had) w.entries.add(new String[]{no, moved, String.valueOf(shop.products.get(no).offer)});
                }
            }
        } else { error(r, 404, "404", "No such wishlist path"); return; }
        JsonArray items = new JsonArray();
        for (String[] e : w.entries) items.add(obj("productNo", e[0], "productOptionNo", e[1], "offerNumber", Integer.parseInt(e[2])));
        json(r, 200, obj("code", "SUCCESS", "message", "OK", "wishlistId", w.id, "wishlistEntries", items));
    }

    private static boolean removeEntry(Shop.Wishlist w, String no, String opt) {
        return w.entries.removeIf(e -> e[0].equals(no) && String.valueOf(e[1]).equals(String.valueOf(opt)));
    }

    // ---- delivery, addresses, customer ----

    private void deliveryDetails(Req r) throws IOException {
        if (requireToken(r, false) == null) return;
        JsonArray modes = new JsonArray();
        for (JsonElement e : shop.seed.getAsJsonArray("delivery")) {
            JsonObject d = e.getAsJsonObject();
            modes.add(obj("deliveryModeCode", d.get("code").getAsString(), "title", d.get("title").getAsString(),
                    "cost", d.get("price").getAsBigDecimal(), "deliveryDate", LocalDate.now().plusDays(d.get("days").getAsInt()).toString()));
        }
        int days = shop.delivery("STANDARD").get("days").getAsInt();
        json(r, 200, obj("standardDeliveryDate", LocalDate.now().plusDays(days).toString(), "deliveryModes", modes));
    }

    private void addresses(Req r) throws IOException {
        Shop.Token t = requireToken(r, true);
        if (t == null) return;
        List<JsonObject> list = shop.addresses.computeIfAbsent(t.accountRef, k -> new ArrayList<>());
        JsonObject c = shop.customer(t.accountRef);
        if (r.is("POST", "/address-management-service/address/lookup/?")) { addressFields(r); return; }
        if (r.is("POST", "/address-management-service/address/?")) {
            JsonObject details = sentAddress(r.json());
            if (Shop.str(details, "postCode") == null && Shop.str(details, "postcode") == null) { error(r, 400, "INVALID_ADDRESS", "Postcode is required"); return; }
            details.addProperty("addressId", shop.nextId("ADDR-" + t.accountRef + "-"));
            if (Boolean.TRUE.equals(details.has("isDefaultDeliveryAddress") && details.get("isDefaultDeliveryAddress").getAsBoolean()))
                list.forEach(a -> a.addProperty("isDefaultDeliveryAddress", false));
            list.add(details);
            // The service answers an added address with the saved address, its id given.
            json(r, 201, addressEntry(details, list, c));
            return;
        } else if (r.is("PUT PATCH DELETE", "/address-management-service/address/([^/]+)/?")) {
            String id = r.m.group(1);
            JsonObject found = list.stream().filter(a -> id.equals(Shop.str(a, "addressId"))).findFirst().orElse(null);
            if (found == null) { error(r, 404, "ADDRESS_NOT_FOUND", "Address not found"); return; }
            if (r.method.equals("DELETE")) list.remove(found);
            else {
                // An update names the address as an added one does.
                sentAddress(r.json()).entrySet().forEach(e -> { if (!e.getKey().equals("addressId")) found.add(e.getKey(), e.getValue()); });
                // The service answers an update with the updated address.
                json(r, 200, addressEntry(found, list, c));
                return;
            }
        } else if (!r.is("GET", "/address-management-service/address/?")) { error(r, 404, "404", "No such address path"); return; }
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(addressEntry(a, list, c));
        json(r, 200, out);
    }

    /** The address an add or update sends: its details, with the recipient and label the customer gave beside them kept. */
    private static JsonObject sentAddress(JsonObject b) {
        if (!b.has("addressDetails")) return b;
        JsonObject details = b.getAsJsonObject("addressDetails");
        for (String k : new String[]{"recipient", "addressLabel"}) if (b.has(k)) details.add("_" + k, b.get(k));
        return details;
    }

    /** One saved address as the service lists it: id, label, format, recipient and its details. */
    private JsonObject addressEntry(JsonObject a, List<JsonObject> list, JsonObject c) {
        JsonObject d = a.deepCopy();
        d.remove("addressId");
        d.remove("_recipient");
        d.remove("_addressLabel");
        if (!d.has("addressType")) d.addProperty("addressType", list.indexOf(a) == 0 ? "ACCOUNT" : "DELIVERY");
        if (!d.has("countryIso")) d.addProperty("countryIso", "GB");
        String label = a.has("isDefaultDeliveryAddress") && a.get("isDefaultDeliveryAddress").getAsBoolean() ? "Home" : "Other";
        return obj("addressId", Shop.str(a, "addressId"),
                "addressLabel", a.has("_addressLabel") ? Shop.str(a, "_addressLabel") : label,
                "addressFormat", "IE".equals(Shop.str(a, "countryIso")) ? "IRISH" : "UK",
                "recipient", a.has("_recipient") ? Shop.str(a, "_recipient") : c.get("firstName").getAsString() + " " + c.get("lastName").getAsString(),
                "addressDetails", d);
    }

    /** The address's other fields for its postcode (county, country), and whether the postcode is a known one. */
    private void addressFields(Req r) throws IOException {
        String postcode = Shop.str(r.json(), "postCode");
        for (JsonElement e : shop.seed.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (postcode == null || !a.get("postcode").getAsString().replace(" ", "").equalsIgnoreCase(postcode.replace(" ", ""))) continue;
            boolean ie = a.has("country") && a.get("country").getAsString().equals("IE");
            json(r, 200, obj("county", a.get("county").getAsString(), "countryName", ie ? "Ireland" : "United Kingdom",
                    "countryIso", ie ? "IE" : "GB", "pafCountryCode", ie ? "IE" : "GB", "isPAFMatched", true));
            return;
        }
        json(r, 200, obj("isPAFMatched", false));
    }

    private void customerDetails(Req r) throws IOException {
        Shop.Token t = requireToken(r, true);
        if (t == null) return;
        JsonObject c = shop.customer(t.accountRef);
        BigDecimal limit = c.get("creditLimit").getAsBigDecimal();
        JsonObject application = shop.creditApplications.get(t.accountRef);
        if (application != null && "ACCEPTED".equals(Shop.str(application, "state"))) limit = application.get("creditLimit").getAsBigDecimal();
        BigDecimal balance = c.get("balance").getAsBigDecimal();
        boolean ordered = shop.orders.stream().anyMatch(x -> t.accountRef.equals(Shop.str(x, "accountRef")));
        JsonObject home = c.getAsJsonObject("address");
        json(r, 200, obj("customerNumber", t.accountRef, "customerAccountId", t.accountRef, "accountRef", t.accountRef,
                "title", c.get("title").getAsString(), "firstName", c.get("firstName").getAsString(), "lastName", c.get("lastName").getAsString(),
                "dateOfBirth", c.get("dateOfBirth").getAsString(), "emailAddress", c.get("username").getAsString(),
                "email", c.get("username").getAsString(), "mobileNumber", c.get("phone").getAsString(),
                "creditAccount", limit.signum() > 0, "creditLimit", limit, "currentBalance", balance,
                "availableCredit", limit.subtract(balance).max(BigDecimal.ZERO), "arrearsStatus", "NO_ARREARS",
                "loyaltyOptIn", c.get("loyaltyOptIn").getAsBoolean() || shop.member(t.accountRef, false) != null ? "OPTED_IN" : "NOT_OPTED_IN",
                "pandpStatusCode", "NOT_TAKEN", "pandpEndDate", "", "previousTelephoneOrderPlaced", false, "estatementsOptIn", true,
                "accountTradingTitleId", "AWL", "gender", "U", "directDebitActiveIndicator", false,
                "dateOfLastOrder", ordered ? LocalDate.now().toString() : "", "statementPref", "EMAIL", "bankruptcyCode", 0,
                "cashIndicator", limit.signum() == 0, "upsellEligible", true, "creditUpsell", limit.signum() == 0, "firstname", c.get("firstName").getAsString(),
                "lastname", c.get("lastName").getAsString(), "previousWebOrderPlaced", ordered,
                "contactDetails", obj("emailAddress", c.get("username").getAsString(), "mobileNumber", c.get("phone").getAsString()),
                "accountAddress", obj("houseNumberAndSuffix", Shop.str(home, "houseNo"), "addressLine1", Shop.str(home, "addressLine1"),
                        "town", Shop.str(home, "town"), "county", Shop.str(home, "county"), "postcode", Shop.str(home, "postCode"), "isoCountryCode", "GB")));
    }

    // ---- credit ----

    private void credit(Req r) throws IOException {
        Shop.Token t = requireToken(r, true);
        if (t == null) return;
        JsonObject c = shop.customer(t.accountRef);
        if (r.is("POST", "/credit-service/credit/credit-check/?")) {
            JsonObject b = r.json();
            JsonObject cart = b.has("cart") ? b.getAsJsonObject("cart") : new JsonObject();
            BigDecimal amount = cart.has("totalCartAmount") ? cart.get("totalCartAmount").getAsBigDecimal() : BigDecimal.ZERO;
            JsonObject time = b.has("timeAtCurrentAddress") ? b.getAsJsonObject("timeAtCurrentAddress") : new JsonObject();
            int months = (time.has("years") ? time.get("years").getAsInt() * 12 : 0) + (time.has("months") ? time.get("months").getAsInt() : 0);
            int age = LocalDate.parse(c.get("dateOfBirth").getAsString()).until(LocalDate.now()).getYears();
            boolean history = months >= 36 || b.has("previousAddress") && !b.get("previousAddress").isJsonNull();
            BigDecimal limit = BigDecimal.valueOf(age >= 25 ? (history ? 1000 : 500) : 250);
            String status = age < 18 ? "FAIL" : amount.compareTo(limit) > 0 ? "FAIL" : history ? "PASS" : "ASSUMED_PASS";
            JsonObject o = obj("customerAccountId", t.accountRef, "creditLimit", limit.toPlainString(), "creditCheckStatus", status,
                    "costOfCredit", Shop.plain(amount.multiply(new BigDecimal("0.249"))),
                    "periodInterestRate", "1.87", "annualInterestRate", "24.9", "variableApr", "24.9");
            JsonObject app = o.deepCopy();
            app.addProperty("state", status.equals("FAIL") ? "DECLINED" : "CHECKED");
            shop.creditApplications.put(t.accountRef, app);
            json(r, 200, o);
            return;
        }
        if (r.is("PUT", "/credit-service/credit/accept-agreement/?")) {
            JsonObject app = shop.creditApplications.get(t.accountRef);
            if (app == null || !"CHECKED".equals(Shop.str(app, "state"))) { error(r, 409, "NO_CREDIT_CHECK", "No passed credit check to accept"); return; }
            app.addProperty("state", "ACCEPTED");
            app.addProperty("automaticIncreases", r.json().has("hasOptedForAutomaticCreditIncreases") && r.json().get("hasOptedForAutomaticCreditIncreases").getAsBoolean());
            json(r, 200, "{\"message\":\"Agreement accepted for " + t.accountRef + "\"}");
            return;
        }
        if (r.is("POST", "/credit-service/document/(explanation|agreement|pcci)/(html|pdf)/?")) {
            JsonObject app = shop.creditApplications.get(t.accountRef);
            String title = switch (r.m.group(1)) { case "explanation" -> "Pre-contract credit explanation"; case "agreement" -> "Credit agreement"; default -> "Pre-contract credit information"; };
            String text = title + " for " + c.get("firstName").getAsString() + " " + c.get("lastName").getAsString()
                    + (app != null ? ": credit limit " + Shop.money(app.get("creditLimit").getAsBigDecimal()) + ", APR " + Shop.str(app, "variableApr") + "% variable" : "");
            if (r.m.group(2).equals("html")) html(r, 200, title, "<p>" + text + "</p>");
            else sendBytes(r.ex, 200, "application/pdf", pdf(text));
            return;
        }
        error(r, 404, "404", "No such credit path");
    }

    /** A one-page PDF holding one line of text. */
    private static byte[] pdf(String text) {
        String safe = text.replace("\\", "").replace("(", "").replace(")", "").replace("\u00a3", "GBP ");
        String stream = "BT /F1 12 Tf 50 780 Td (" + safe + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- payment ----

    private void payment(Req r) throws IOException {
        boolean customerOnly = r.path.startsWith("/payment-card-service/") || r.path.startsWith("/credit-wrapper-service/");
        JsonObject b = r.json();
        // The app's payment-transaction client sends no token (only x-nba-use-app-headers): a payment onto an account names its customer by email.
        if (r.is("POST", "/payment-transaction-service/(card-authentication|card-authorization)/?") && String.valueOf(Shop.str(b, "journeyType")).startsWith("make-a-payment")) {
            accountPayment(r, b);
            return;
        } else if (r.is("GET", "/payment-transaction-service/mid-details/([^/]+)/([^/]+)/?")) {
            // The Google Pay merchant details of a trading title and channel (the wallets it takes), asked without a token as the flex key is.
            json(r, 200, obj("code", "200", "message", "OK", "merchantId", "LOCAL-" + r.m.group(1) + "-" + r.m.group(2),
                    "digitalCardsAllowed", strings(List.of("VISA", "MASTERCARD")), "paymentModesAllowed", strings(List.of("GPay"))));
            return;
        } else if (r.is("POST", "/payment-transaction-service/flexkey/?")) {
            json(r, 200, "{\"keyId\":\"" + UUID.randomUUID() + "\",\"code\":\"200\",\"message\":\"OK\"}");
            return;
        } else if (r.is("POST", "/payment-transaction-service/jwt/?")) {
            // The 3-D Secure session's merchant JWT (unsigned here): its id, issue time and the order's amount.
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String claims = obj("jti", UUID.randomUUID().toString(), "iat", System.currentTimeMillis() / 1000, "iss", "local",
                    "Payload", obj("OrderDetails", obj("Amount", Shop.str(b, "amount"), "OrderNumber", Shop.str(b, "cartId")))).toString();
            String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
            json(r, 200, obj("token", token, "code", "200", "message", "OK"));
            return;
        }
        // The checkout's card authentication and authorisation come without a token too: the cart names its customer.
        boolean cardCheckout = r.is("POST", "/payment-transaction-service/(card-authentication|card-authorization)/?");
        Shop.Token t = cardCheckout ? bearer(r) : requireToken(r, customerOnly);
        if (t == null && !cardCheckout) return;
        if (r.is("GET", "/payment-card-service/card/?")) {
            JsonArray cards = new JsonArray();
            for (JsonObject o : shop.orders) if (t.accountRef.equals(Shop.str(o, "accountRef")) && o.has("card")) cards.add(o.get("card"));
            json(r, 200, obj("cards", cards));
        } else if (r.is("GET", "/payment-card-service/bin/(\\d+)/?")) {
            String bin = r.m.group(1);
            String brand = bin.startsWith("4") ? "VISA" : bin.matches("5[1-5].*|2[2-7].*") ? "MASTERCARD" : null;
            if (brand == null) error(r, 400, "UNSUPPORTED_CARD", "Card type not accepted");
            else json(r, 200, obj("code", "200", "message", "PAYMENT CARD BIN VALIDATION - Card Accepted", "status", "ACCEPTED", "cardType", brand));
        } else if (r.is("PUT PATCH", "/payment-card-service/card/([^/]+)/?")) {
            error(r, 200, "200", "Card " + r.m.group(1) + " updated");
        } else if (r.is("GET", "/credit-wrapper-service/credit-details/?")) {
            JsonObject c = shop.customer(t.accountRef);
            BigDecimal limit = c.get("creditLimit").getAsBigDecimal(), balance = c.get("balance").getAsBigDecimal();
            BigDecimal minimum = balance.multiply(new BigDecimal("0.05")).setScale(2, java.math.RoundingMode.HALF_UP);
            json(r, 200, obj("customerIdentifier", t.accountRef, "creditLimit", limit, "currentBalance", balance, "availableCredit", limit.subtract(balance).max(BigDecimal.ZERO),
                    "minimumPayment", minimum, "arrears", false,
                    "agreementDetails", obj("creditLimit", limit.intValue(), "balance", balance, "availableToSpend", limit.subtract(balance).max(BigDecimal.ZERO),
                            "outstandingBalance", balance, "outstandingInstalment", minimum, "creditMessageType", "credit-checkout")));
        } else if (r.is("POST", "/credit-wrapper-service/pay-via-credit/?")) {
            Shop.Cart cart = shop.carts.get(String.valueOf(Shop.str(b, "cartId")));
            if (cart == null || cart.lines.isEmpty()) { error(r, 404, "CART_NOT_FOUND", "Cart not found or empty"); return; }
            JsonObject c = shop.customer(t.accountRef);
            BigDecimal available = c.get("creditLimit").getAsBigDecimal().subtract(c.get("balance").getAsBigDecimal());
            BigDecimal total = shop.total(cart);
            // A refused payment is answered 200 with the transaction's error code, which the app reads from the body.
            if (total.compareTo(available) > 0) { json(r, 200, obj("code", "CARD_OR_ACCOUNT_ISSUE", "message", "Not enough available credit")); return; }
            c.addProperty("balance", c.get("balance").getAsBigDecimal().add(total));
            JsonObject order = shop.placeOrder(cart, t.accountRef, "CREDIT");
            // Answered as the payment authorisations are: the app takes a 200 as paid only with the payment's status in it.
            String orderNo = order.get("orderNumber").getAsString();
            json(r, 200, obj("cartId", cart.id, "status", "AUTHORIZED", "currency", "GBP", "amount", total, "transactionId", orderNo,
                    "code", "200", "message", orderNo));
        } else if (r.is("POST", "/payment-transaction-service/card-authentication/?")) {
            Shop.Cart cart = shop.carts.get(String.valueOf(Shop.str(b, "cartId")));
            if (cart == null || cart.lines.isEmpty()) { error(r, 404, "CART_NOT_FOUND", "Cart not found or empty"); return; }
            boolean challenge = "0002".equals(Shop.str(b, "panSuffix"));
            json(r, 200, obj("cartId", cart.id, "status", challenge ? "PENDING_AUTHENTICATION" : "AUTHENTICATION_SUCCESSFUL",
                    "acsURL", challenge ? r.base + "/site/3ds-challenge" : null, "processorTransactionId", UUID.randomUUID().toString(),
                    "payload", Base64.getEncoder().encodeToString(cart.id.getBytes(StandardCharsets.UTF_8)), "invokeRingfencing", true,
                    "authenticationTransactionId", UUID.randomUUID().toString()));
        } else if (r.is("POST", "/payment-transaction-service/(card-authorization|digital-authorization)/?")) {
            Shop.Cart cart = shop.carts.get(String.valueOf(Shop.str(b, "cartId")));
            if (cart == null || cart.lines.isEmpty()) { error(r, 404, "CART_NOT_FOUND", "Cart not found or empty"); return; }
            if ("0000".equals(Shop.str(b, "panSuffix"))) { json(r, 200, obj("code", "CARD_OR_ACCOUNT_ISSUE", "message", "Your card was declined")); return; }
            BigDecimal total = shop.total(cart);
            String owner = t != null ? t.accountRef : cart.owner;
            JsonObject order = shop.placeOrder(cart, owner, r.m.group(1).startsWith("card") ? "CARD" : "DIGITAL");
            if (Shop.str(b, "panSuffix") != null && b.has("saveCardIndicator") && b.get("saveCardIndicator").getAsBoolean()) {
                // Listed as the card service lists a saved card: its bin, last four digits, expiry as yyyyMM and billing address.
                JsonObject card = obj("token", UUID.randomUUID().toString(), "cardType", Shop.str(b, "cardType"), "bin", Shop.str(b, "bin"),
                        "panSuffix", Shop.str(b, "panSuffix"), "expiryDate", Shop.str(b, "expiryYear") + Shop.str(b, "expiryMonth"));
                card.add("billingAddress", b.get("billingAddress"));
                order.add("card", card);
            }
            String orderNo = order.get("orderNumber").getAsString();
            json(r, 200, obj("cartId", cart.id, "status", "AUTHORIZED", "currency", "GBP", "amount", total, "transactionId", orderNo,
                    "code", "200", "message", orderNo));
        } else error(r, 404, "404", "No such payment path");
    }

    /**
     * A card payment onto the customer's credit account (make a payment): it authenticates as a card payment does and is
     * authorised when the amount is above zero and no more than the account's balance, which it then lowers.
     */
    private void accountPayment(Req r, JsonObject b) throws IOException {
        JsonObject c = null;
        for (JsonElement e : shop.seed.getAsJsonArray("customers")) if (e.getAsJsonObject().get("username").getAsString().equalsIgnoreCase(String.valueOf(Shop.str(b, "email")))) c = e.getAsJsonObject();
        if (c == null) { error(r, 404, "CUSTOMER_NOT_FOUND", "No account for this payment"); return; }
        BigDecimal amount = b.has("amount") ? b.get("amount").getAsBigDecimal() : BigDecimal.ZERO, balance = c.get("balance").getAsBigDecimal();
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) { error(r, 400, "INVALID_AMOUNT", "The amount must be above zero and no more than the balance"); return; }
        if (r.path.contains("authentication")) {
            json(r, 200, obj("cartId", Shop.str(b, "cartId"), "status", "AUTHENTICATION_SUCCESSFUL", "processorTransactionId", UUID.randomUUID().toString(),
                    "invokeRingfencing", true, "authenticationTransactionId", UUID.randomUUID().toString(), "code", "200", "message", "OK"));
            return;
        }
        if ("0000".equals(Shop.str(b, "panSuffix"))) { json(r, 200, obj("code", "CARD_OR_ACCOUNT_ISSUE", "message", "Your card was declined")); return; }
        c.addProperty("balance", balance.subtract(amount));
        String reference = "PAY" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
        json(r, 200, obj("cartId", Shop.str(b, "cartId"), "status", "AUTHORIZED", "currency", "GBP", "amount", amount, "transactionId", reference, "code", "200", "message", reference));
    }

    private void promotion(Req r) throws IOException {
        if (r.is("POST", "/promotion-details-service/(?:.*/)?delivery-subscription-info/?")) { deliverySubscriptionInfo(r); return; }
        if (!r.is("GET POST", "/promotion-details-service/(?:.*/)?([A-Za-z0-9]+)/?")) { error(r, 404, "404", "No such promotion path"); return; }
        JsonObject promo = shop.promotion(r.m.group(1));
        if (promo == null) { error(r, 404, "PROMOTION_NOT_FOUND", "No such promotion"); return; }
        json(r, 200, obj("code", "SUCCESS", "message", "Success", "promotionCode", promo.get("code").getAsString(),
                "promotionDescription", promo.get("terms").getAsString(), "title", promo.get("title").getAsString(),
                "description", promo.get("title").getAsString(), "terms", promo.get("terms").getAsString(),
                "minimumSpend", promo.get("minSpend").getAsBigDecimal()));
    }

    /**
     * The delivery subscription offer for a bag: offered (banner) to a customer without one, a renewal to one whose
     * subscription ends within 30 days, and a subscription item in the bag of a customer who has one is to be removed.
     */
    private void deliverySubscriptionInfo(Req r) throws IOException {
        JsonObject b = r.json();
        JsonObject ds = shop.seed.getAsJsonObject("deliverySubscription");
        if (Shop.str(b, "websiteIdentifier") == null) { error(r, 400, "INVALID_REQUEST", "websiteIdentifier is required"); return; }
        boolean has = "DS".equals(Shop.str(b, "accountType"));
        boolean renewal = false;
        String end = Shop.str(b, "delvrySubsEndDate");
        if (has && end != null) {
            try {
                renewal = !java.time.LocalDate.parse(end, java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")).isAfter(java.time.LocalDate.now().plusDays(30));
            } catch (java.time.format.DateTimeParseException e) { error(r, 400, "INVALID_DATE", "delvrySubsEndDate must be dd/MM/yyyy"); return; }
        }
        boolean inBag = false;
        if (b.has("productCodes_offerNumber") && b.get("productCodes_offerNumber").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("productCodes_offerNumber")) inBag |= e.getAsString().startsWith(ds.get("productCode").getAsString());
        }
        json(r, 200, obj("bannerIndicator", !has || renewal, "renewalIndicator", renewal, "removeDS", has && !renewal && inBag,
                "price", ds.get("price").getAsBigDecimal(), "currencyCode", "GBP", "productCode", ds.get("productCode").getAsString(),
                "optionCode", ds.get("optionCode").getAsString(), "offerNumber", ds.get("offerNumber").getAsInt(),
                "promotionalText", ds.get("title").getAsString(), "message", renewal ? "Your unlimited delivery ends soon" : ""));
    }

    // ---- loyalty ----

    private void loyalty(Req r) throws IOException {
        Shop.Token t = requireToken(r, true);
        if (t == null) return;
        JsonObject loyalty = shop.seed.getAsJsonObject("loyalty");
        if (r.is("POST", "/loyalty/members/?")) { json(r, 201, shop.member(t.accountRef, true)); return; }
        JsonObject m = shop.member(t.accountRef, false);
        if (m == null) { error(r, 404, "NOT_A_MEMBER", "Join the loyalty scheme first"); return; }
        if (r.is("GET", "/loyalty/members/me/?|/loyalty/points/?")) { json(r, 200, m); return; }
        if (r.is("GET", "/loyalty/rewards/?")) { json(r, 200, loyalty.getAsJsonArray("rewards")); return; }
        if (r.is("GET", "/loyalty/rewards/claimed/?")) { json(r, 200, m.getAsJsonArray("claimedRewards")); return; }
        if (r.is("GET", "/loyalty/competitions/?")) { json(r, 200, loyalty.getAsJsonArray("competitions")); return; }
        if (r.is("GET", "/loyalty/faq/?")) {
            json(r, 200, "[{\"question\":\"How do I earn points?\",\"answer\":\"" + loyalty.get("pointsPerPound").getAsInt() + " point for every pound spent.\"}]");
            return;
        }
        if (r.is("POST", "/loyalty/rewards/([^/]+)/claim/?")) {
            JsonObject reward = null;
            for (JsonElement e : loyalty.getAsJsonArray("rewards")) if (e.getAsJsonObject().get("id").getAsString().equals(r.m.group(1))) reward = e.getAsJsonObject();
            if (reward == null) { error(r, 404, "REWARD_NOT_FOUND", "No such reward"); return; }
            int cost = reward.get("cost").getAsInt(), points = m.get("points").getAsInt();
            if (points < cost) { error(r, 409, "NOT_ENOUGH_POINTS", "You need " + (cost - points) + " more points"); return; }
            m.addProperty("points", points - cost);
            JsonObject claimed = reward.deepCopy();
            claimed.addProperty("claimedOn", LocalDate.now().toString());
            m.getAsJsonArray("claimedRewards").add(claimed);
            json(r, 200, claimed);
            return;
        }
        if (r.is("POST", "/loyalty/competitions/([^/]+)/entries/?")) {
            String id = r.m.group(1);
            boolean exists = false;
            for (JsonElement e : loyalty.getAsJsonArray("competitions")) exists |= e.getAsJsonObject().get("id").getAsString().equals(id);
            if (!exists) { error(r, 404, "COMPETITION_NOT_FOUND", "No such competition"); return; }
            for (JsonElement e : m.getAsJsonArray("competitionEntries")) if (e.getAsString().equals(id)) { error(r, 409, "ALREADY_ENTERED", "Already entered"); return; }
            m.getAsJsonArray("competitionEntries").add(id);
            json(r, 200, m);
            return;
        }
        if (r.is("POST", "/loyalty/events/?")) {
            m.getAsJsonArray("events").add(r.json());
            json(r, 200, m);
            return;
        }
        error(r, 404, "404", "No such loyalty path");
    }

    /**
     * The loyalty platform's FAQ, as the app's signed GET /faq reads it ({"data":[{title, description}]}): built from
     * the seeded scheme. The platform authenticates by the request signature, so an unsigned call is refused.
     */
    private void loyaltyFaq(Req r) throws IOException {
        if (!signed(r)) return;
        JsonObject loyalty = shop.seed.getAsJsonObject("loyalty");
        JsonArray data = new JsonArray();
        data.add(obj("title", "How do I earn points?", "description", loyalty.get("pointsPerPound").getAsInt() + " point for every pound you spend."));
        data.add(obj("title", "What do I get for joining?", "description", loyalty.get("joinBonus").getAsInt() + " points as soon as you join."));
        data.add(obj("title", "What can I spend points on?", "description", loyalty.getAsJsonArray("rewards").size() + " rewards, from "
                + loyalty.getAsJsonArray("rewards").asList().stream().mapToInt(e -> e.getAsJsonObject().get("cost").getAsInt()).min().orElse(0) + " points."));
        json(r, 200, obj("data", data));
    }

    /** The loyalty platform authenticates by the request signature: an unsigned call gets a 401. */
    private boolean signed(Req r) throws IOException {
        String auth = r.header("Authorization");
        if (auth != null && auth.startsWith("DORRANO-HMAC-SHA256 Credential=")) return true;
        error(r, 401, "401", "Unsigned request");
        return false;
    }

    /** The loyalty platform's error body ({"error":{type, code, message}}), its code being the status. */
    private void platformError(Req r, int status, String type, String message) throws IOException {
        json(r, status, obj("error", obj("type", type, "code", status, "message", message)));
    }

    /**
     * The loyalty platform at the paths the app's LoyaltyApi calls (signed, the customer named by account ref):
     * a member's reward and contest activities, claimed rewards, claiming a reward, entering a contest, and the
     * opt-in / opt-out events. Members are the stub's loyalty members (a seeded customer who opted in is one until
     * they opt out); anyone else gets a 401, which the app reads as "not a member yet".
     */
    private void loyaltyPlatform(Req r) throws IOException {
        if (!signed(r)) return;
        JsonObject loyalty = shop.seed.getAsJsonObject("loyalty");
        String now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toString();
        if (r.is("POST", "/events/?")) {
            JsonObject event = r.json();
            String ref = Shop.str(event, "customer"), action = Shop.str(event, "action");
            if (ref == null || shop.customer(ref) == null) { platformError(r, 404, "customer_not_found", "No such customer"); return; }
            if (!"opt_in".equals(action) && !"opt_out".equals(action)) { platformError(r, 400, "invalid_action", "Unknown event action"); return; }
            JsonObject m = shop.member(ref, true);
            m.addProperty("optedOut", "opt_out".equals(action));
            m.getAsJsonArray("events").add(event);
            JsonObject data = event.getAsJsonObject("data");
            json(r, 200, obj("id", m.get("memberId").getAsString(), "created_at", now, "status", "opt_out".equals(action) ? "opted_out" : "active",
                    "score", m.get("points").getAsInt(), "spent", spent(m), "pending", 0, "language", Shop.str(data, "language"),
                    "currency", Shop.str(data, "currency"), "events", new JsonArray()));
            return;
        }
        if (!r.is("GET POST", "/customers/([^/]+)/.*")) { platformError(r, 404, "not_found", "No such loyalty path"); return; }
        String ref = r.m.group(1);
        JsonObject c = shop.customer(ref), m = shop.member(ref, false);
        if (m == null && c != null && c.get("loyaltyOptIn").getAsBoolean()) m = shop.member(ref, true);
        if (m == null || (m.has("optedOut") && m.get("optedOut").getAsBoolean())) { platformError(r, 401, "unauthorized", "Not a member of the loyalty scheme"); return; }
        if (r.is("GET", "/customers/[^/]+/activities/rewards/?")) {
            String fields = r.query.getOrDefault("fields", "");
            JsonArray data = new JsonArray();
            for (JsonElement e : loyalty.getAsJsonArray("rewards")) {
                JsonObject rw = e.getAsJsonObject();
                int cost = rw.get("cost").getAsInt();
                data.add(obj("id", rw.get("id").getAsString(), "type", "coupon", "title", rw.get("title").getAsString(),
                        "description", cost + " points", "points", cost, "status", "active",
                        "image", obj("large", r.base + "/images/reward_" + rw.get("id").getAsString() + ".png"),
                        "instructions", fields.contains("instructions") ? "Swap " + cost + " of your " + m.get("points").getAsInt() + " points for a code to use at checkout." : null,
                        "terms", fields.contains("terms") ? "One code per claim." : null));
            }
            json(r, 200, obj("data", data));
        } else if (r.is("GET", "/customers/[^/]+/rewards/?")) {
            JsonArray data = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("claimedRewards")) {
                JsonObject cl = e.getAsJsonObject();
                String at = cl.get("claimedOn").getAsString();
                data.add(obj("id", cl.get("id").getAsString(), "title", cl.get("title").getAsString(), "created_at", at, "last_claimed_at", at,
                        "claims", 1, "spent", cl.get("cost").getAsInt(), "coupons", arrayOf(obj("code", cl.get("code").getAsString(),
                                "name", cl.get("title").getAsString(), "status", "claimed", "type", "coupon", "created_at", at, "claimed_at", at,
                                "customer", obj("id", ref)))));
            }
            json(r, 200, obj("data", data));
        } else if (r.is("GET", "/customers/[^/]+/activities/contests/?")) {
            JsonArray data = new JsonArray();
            for (JsonElement e : loyalty.getAsJsonArray("competitions")) {
                JsonObject co = e.getAsJsonObject();
                boolean entered = m.getAsJsonArray("competitionEntries").contains(co.get("id"));
                data.add(obj("id", co.get("id").getAsString(), "title", co.get("title").getAsString(), "description", "Closes " + co.get("closes").getAsString(),
                        "status", "active", "image", obj("large", r.base + "/images/contest_" + co.get("id").getAsString() + ".png"),
                        "end_date", co.get("closes").getAsString(), "progress", obj("is_completed", entered, "max", 1, "current", entered ? 1 : 0)));
            }
            json(r, 200, obj("data", data));
        } else if (r.is("POST", "/customers/[^/]+/activities/contests/([^/]+)/enter/?")) {
            JsonPrimitive id = new JsonPrimitive(r.m.group(1));
            if (loyalty.getAsJsonArray("competitions").asList().stream().noneMatch(e -> e.getAsJsonObject().get("id").equals(id))) {
                platformError(r, 404, "contest_not_found", "No such contest");
            } else if (m.getAsJsonArray("competitionEntries").contains(id)) {
                platformError(r, 409, "already_entered", "Already entered");
            } else {
                m.getAsJsonArray("competitionEntries").add(id);
                json(r, 200, obj("id", id.getAsString(), "status", "entered", "created_at", now));
            }
        } else if (r.is("POST", "/customers/[^/]+/activities/rewards/([^/]+)/claim/?")) {
            JsonObject reward = null;
            for (JsonElement e : loyalty.getAsJsonArray("rewards")) if (e.getAsJsonObject().get("id").getAsString().equals(r.m.group(1))) reward = e.getAsJsonObject();
            if (reward == null) { platformError(r, 404, "reward_not_found", "No such reward"); return; }
            int cost = reward.get("cost").getAsInt(), points = m.get("points").getAsInt();
            if (points < cost) { platformError(r, 409, "insufficient_points", "You need " + (cost - points) + " more points"); return; }
            m.addProperty("points", points - cost);
            JsonObject claimed = reward.deepCopy();
            claimed.addProperty("claimedOn", now);
            m.getAsJsonArray("claimedRewards").add(claimed);
            json(r, 200, obj("id", reward.get("id").getAsString(), "spent", cost, "last_claimed_at", now, "coupon", obj("code", reward.get("code").getAsString(),
                    "status", "claimed", "type", "coupon", "currency", "GBP", "created_at", now, "claimed_at", now, "name", reward.get("title").getAsString())));
        } else {
            platformError(r, 404, "not_found", "No such loyalty path");
        }
    }

    private static int spent(JsonObject member) {
        int spent = 0;
        for (JsonElement e : member.getAsJsonArray("claimedRewards")) spent += e.getAsJsonObject().get("cost").getAsInt();
        return spent;
    }

    private static JsonArray arrayOf(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    // ---- address lookup and parcel shops ----

    /** Find (by text, or into a postcode container) and Retrieve, in the lookup service's Items shape. */
    private void addressLookup(Req r) throws IOException {
        JsonArray items = new JsonArray();
        if (r.query.getOrDefault("Key", "").isEmpty()) {
            items.add(obj("Error", "2", "Description", "Unknown key", "Cause", "The key you are using to access the service was not found.",
                    "Resolution", "Please check that the key is correct."));
        } else if (r.path.startsWith("/Capture/Interactive/Find/")) {
            String container = r.q("Container"), text = r.query.getOrDefault("Text", "");
            int limit = Shop.parseInt(r.q("Limit"), 10);
            String countries = r.query.getOrDefault("Countries", "GB").toUpperCase(Locale.ROOT);
            for (JsonElement e : shop.seed.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                String pc = a.get("postcode").getAsString(), key = pc.replace(" ", "").toUpperCase(Locale.ROOT);
                if (!countries.contains(a.has("country") ? a.get("country").getAsString() : "GB")) continue;
                JsonArray numbers = a.getAsJsonArray("numbers");
                if (container != null && !container.isEmpty()) {
                    if (!container.equals("C|" + key)) continue;
                    for (JsonElement n : numbers) {
                        items.add(obj("Id", "A|" + key + "|" + n.getAsString(), "Type", "Address",
                                "Text", n.getAsString() + " " + a.get("street").getAsString(), "Description", a.get("city").getAsString() + ", " + pc));
                    }
                } else {
                    String t = text.replace(" ", "").toUpperCase(Locale.ROOT);
                    if (t.isEmpty() || !(key.startsWith(t) || a.get("street").getAsString().toUpperCase(Locale.ROOT).replace(" ", "").contains(t))) continue;
                    items.add(obj("Id", "C|" + key, "Type", "Postcode", "Text", pc,
                            "Description", a.get("street").getAsString() + ", " + a.get("city").getAsString() + " - " + numbers.size() + " Addresses"));
                }
                if (items.size() >= limit) break;
            }
        } else if (r.path.startsWith("/Capture/Interactive/Retrieve/")) {
            String[] id = r.query.getOrDefault("Id", "").split("\\|");
            for (JsonElement e : shop.seed.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                String pc = a.get("postcode").getAsString();
                if (id.length != 3 || !id[0].equals("A") || !pc.replace(" ", "").equalsIgnoreCase(id[1])) continue;
                boolean known = false;
                for (JsonElement n : a.getAsJsonArray("numbers")) known |= n.getAsString().equals(id[2]);
                if (!known) continue;
                boolean ie = a.has("country") && a.get("country").getAsString().equals("IE");
                String line1 = id[2] + " " + a.get("street").getAsString();
                items.add(obj("Label", line1 + "\n" + a.get("city").getAsString() + "\n" + pc, "SubBuilding", "", "BuildingNumber", id[2],
                        "BuildingName", "", "Company", "", "Line1", line1, "Line2", a.get("district").getAsString(),
                        "Street", a.get("street").getAsString(), "District", a.get("district").getAsString(), "City", a.get("city").getAsString(),
                        "AdminAreaName", a.get("county").getAsString(), "Province", a.get("county").getAsString(), "PostalCode", pc,
                        "CountryIso2", ie ? "IE" : "GB", "CountryName", ie ? "Ireland" : "United Kingdom"));
            }
        }
        json(r, 200, obj("Items", items));
    }

    /** Parcel shops nearest a point or a postcode (its first seeded address's shops), by distance. */
    private void parcelShops(Req r) throws IOException {
        if (!r.is("GET", "/parcel/parcelshops/?")) { error(r, 404, "404", "No such parcel path"); return; }
        if (r.header("apikey") == null || r.header("apikey").isEmpty()) { json(r, 401, "{\"errors\":[{\"code\":\"UNAUTHORISED\",\"message\":\"apikey required\"}]}"); return; }
        double lat, lon;
        if (r.q("latitude") != null) {
            lat = Double.parseDouble(r.q("latitude"));
            lon = Double.parseDouble(r.q("longitude"));
        } else {
            String pc = r.query.getOrDefault("postcode", "").replace(" ", "").toUpperCase(Locale.ROOT);
            JsonObject near = null;
            for (JsonElement e : shop.seed.getAsJsonArray("parcelShops")) {
                String shopPc = e.getAsJsonObject().get("postcode").getAsString().replace(" ", "").toUpperCase(Locale.ROOT);
                String district = shopPc.substring(0, shopPc.length() - 3);
                if (!pc.isEmpty() && pc.startsWith(district) && near == null) near = e.getAsJsonObject();
            }
            if (near == null) { json(r, 200, "[]"); return; }
            lat = near.get("lat").getAsDouble();
            lon = near.get("lon").getAsDouble();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : shop.seed.getAsJsonArray("parcelShops")) {
            JsonObject s = e.getAsJsonObject();
            double dLat = Math.toRadians(s.get("lat").getAsDouble() - lat), dLon = Math.toRadians(s.get("lon").getAsDouble() - lon);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.get("lat").getAsDouble())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            double miles = 3958.8 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
            if (miles > 25) continue;
            JsonArray hours = new JsonArray();
            for (String day : new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"}) {
                hours.add(obj("dayOfWeek", day, "openTime", "09:00", "closeTime", day.equals("SATURDAY") ? "13:00" : "18:00"));
            }
            found.add(obj("prilaRexId", s.get("id").getAsString(), "description", s.get("name").getAsString(),
                    "distance", Math.round(miles * 10) / 10.0, "locationType", "SHOP", "phoneNumber", "0161 000 0000",
                    "services", strings(List.of("PRINT_IN_STORE", "COLLECTION")), "facilities", strings(List.of("PARKING")),
                    "address", obj("line1", s.get("line1").getAsString(), "line2", s.get("line2").getAsString(), "postcode", s.get("postcode").getAsString()),
                    "location", obj("latitude", s.get("lat").getAsDouble(), "longitude", s.get("lon").getAsDouble()), "businessHours", hours));
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        found.stream().limit(Math.max(1, Shop.parseInt(r.q("maxResult"), 10))).forEach(out::add);
        json(r, 200, out);
    }
}
