/*
 * Stand-in for the shop's back end (with StubBackend): the seeded catalogue from catalogue.json and
 * the state the back end keeps in memory (bags, wishlists, sign-in tokens, addresses, orders, credit
 * applications, loyalty members). Every answer is computed from these.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class Shop {

    /** One colour and size of a product: its 7-character code is the product code plus a two-digit option. */
    static final class Variant {
        final Product product;
        final String option;
        final String colour;
        final String colourCode;
        final String hex;
        final String size;
        int stock;

        Variant(Product product, String option, JsonObject colour, String size, int stock) {
            this.product = product;
            this.option = option;
            this.colour = colour.get("name").getAsString();
            this.colourCode = colour.get("option").getAsString();
            this.hex = colour.get("hex").getAsString();
            this.size = size;
            this.stock = stock;
        }

        String sku7() { return product.code + option; }
        String sku9() { return sku7() + colourCode; }
    }

    static final class Product {
        String code, brand, label, name, category, description, material, care;
        int offer;
        BigDecimal price, wasPrice;
        final List<Variant> variants = new ArrayList<>();
        final List<String> colours = new ArrayList<>();
        final List<JsonObject> reviews = new ArrayList<>();

        double rating() {
            return reviews.stream().mapToInt(r -> r.get("rating").getAsInt()).average().orElse(0);
        }
    }

    static final class Token {
        final String access, refresh, kind, accountRef;
        final long expiresAt;
        /** The scopes granted (space-separated), as the token's scope claim carries them. */
        final String scope;

        Token(String access, String refresh, String kind, String accountRef, long expiresAt, String scope) {
            this.access = access;
            this.refresh = refresh;
            this.kind = kind;
            this.accountRef = accountRef;
            this.expiresAt = expiresAt;
            this.scope = scope;
        }
    }

    static final class Line {
        final Variant variant;
        int quantity;
        BigDecimal unitPrice;

        Line(Variant variant, int quantity, BigDecimal unitPrice) {
            this.variant = variant;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
        }
    }

    static final class Cart {
        final String id;
        String owner;

        Cart(String id) { this.id = id; }

        final Map<String, Line> lines = new LinkedHashMap<>();
        String promoCode;
        String deliveryCode = "STANDARD";
        String nominatedDate;
        JsonObject shippingAddress;
        String parcelShopId;
        String parcelShopName;
    }

    static final class Wishlist {
        final String id;
        String owner;
        final List<String[]> entries = new ArrayList<>(); // {productNo, option, offer}

        Wishlist(String id) { this.id = id; }
    }

    static final int TOKEN_SECONDS = 1800;

    final JsonObject seed;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Variant> variants = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, String> authCodes = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, Wishlist> wishlists = new HashMap<>();
    final Map<String, List<JsonObject>> addresses = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, JsonObject> creditApplications = new HashMap<>();
    final Map<String, JsonObject> loyaltyMembers = new HashMap<>();
    final Map<String, Integer> payloadUses = new HashMap<>();
    final Map<String, String> nonces = new HashMap<>();
    final AtomicInteger counter = new AtomicInteger(1000);

    Shop(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.code = o.get("code").getAsString();
            p.brand = o.get("brand").getAsString();
            p.label = o.get("label").getAsString();
            p.name = o.get("name").getAsString();
            p.category = o.get("category").getAsString();
            p.description = o.get("description").getAsString();
            p.material = o.get("material").getAsString();
            p.care = o.get("care").getAsString();
            p.offer = o.get("offer").getAsInt();
            p.price = o.get("price").getAsBigDecimal();
            p.wasPrice = o.has("wasPrice") ? o.get("wasPrice").getAsBigDecimal() : null;
            JsonArray sizes = o.getAsJsonArray("sizes");
            JsonArray colours = o.getAsJsonArray("colours");
            for (int c = 0; c < colours.size(); c++) {
                JsonObject colour = colours.get(c).getAsJsonObject();
                p.colours.add(colour.get("name").getAsString());
                JsonArray stock = o.getAsJsonObject("stock").getAsJsonArray(colour.get("option").getAsString());
                for (int s = 0; s < sizes.size(); s++) {
                    Variant v = new Variant(p, "" + (c + 1) + (s + 1), colour, sizes.get(s).getAsString(), stock.get(s).getAsInt());
                    p.variants.add(v);
                    variants.put(v.sku7(), v);
                }
            }
            o.getAsJsonArray("reviews").forEach(r -> p.reviews.add(r.getAsJsonObject()));
            products.put(p.code, p);
        }
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject home = c.getAsJsonObject("address").deepCopy();
            home.addProperty("addressId", "ADDR-" + c.get("accountRef").getAsString() + "-1");
            home.addProperty("isDefaultDeliveryAddress", true);
            List<JsonObject> list = new ArrayList<>();
            list.add(home);
            addresses.put(c.get("accountRef").getAsString(), list);
        }
    }

    static JsonObject loadSeed() {
        String override = System.getProperty("stub.backend.catalogue");
        try {
            if (override != null) return parse(Files.newInputStream(Paths.get(override)));
            for (String name : new String[]{"/stubs/backend/catalogue.json", "/backend/catalogue.json", "/catalogue.json"}) {
                InputStream in = Shop.class.getResourceAsStream(name);
                if (in != null) return parse(in);
            }
            Path local = Paths.get("stubs", "backend", "catalogue.json");
            return parse(Files.newInputStream(local));
        } catch (Exception e) {
            throw new IllegalStateException("stub back end: cannot read catalogue.json", e);
        }
    }

    private static JsonObject parse(InputStream in) throws java.io.IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    String nextId(String prefix) {
        return prefix + counter.incrementAndGet();
    }

    // ---- customers and tokens ----

    JsonObject customer(String accountRef) {
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            if (e.getAsJsonObject().get("accountRef").getAsString().equals(accountRef)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject customerByLogin(String username, String password) {
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("username").getAsString().equalsIgnoreCase(username) && c.get("password").getAsString().equals(password)) return c;
        }
        return null;
    }

    /** Issues a token pair; the access token is a JWT-shaped string whose payload carries the account claim. */
    Token issueToken(String kind, String accountRef) {
        return issueToken(kind, accountRef, null);
    }

    /**
     * As an auth server does, a customer's token is granted the realm's default scopes and the scopes the sign-in
     * asked for ([requested], space-separated; none asked gives the defaults with offline access).
     */
    Token issueToken(String kind, String accountRef, String requested) {
        LinkedHashSet<String> granted = new LinkedHashSet<>(List.of("openid", "profile", "email"));
        if (requested == null || requested.isBlank()) granted.add("offline_access");
        else granted.addAll(List.of(requested.trim().split("\\s+")));
        String scope = accountRef != null ? String.join(" ", granted) : "guest";
        long now = System.currentTimeMillis() / 1000;
        // A customer's token is also their ID token, so it carries the claims AppAuth checks (an https issuer, the app as audience).
        JsonObject payload = obj("iss", "https://127.0.0.1/auth/realms/shop", "aud", "shop-app", "azp", "shop-app",
                "sub", accountRef != null ? accountRef : "anonymous-" + UUID.randomUUID(), "iat", now,
                "exp", now + TOKEN_SECONDS, "typ", kind, "scope", scope,
                "ralvavioClaim", accountRef != null ? obj("customerReferenceAccountId", accountRef) : null,
                "email", accountRef != null ? customer(accountRef).get("username").getAsString() : null);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String access = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + UUID.randomUUID().toString().replace("-", "");
        Token t = new Token(access, UUID.randomUUID().toString(), kind, accountRef, now + TOKEN_SECONDS, scope);
        tokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return t;
    }

    Token validToken(String access) {
        Token t = access == null ? null : tokens.get(access);
        return t != null && t.expiresAt > System.currentTimeMillis() / 1000 ? t : null;
    }

    void revoke(String token) {
        Token t = tokens.remove(token);
        if (t == null) t = refreshTokens.get(token);
        if (t != null) {
            tokens.remove(t.access);
            refreshTokens.remove(t.refresh);
        }
    }

    // ---- catalogue answers ----

    JsonObject productJson(Product p, String imageBase) {
        JsonArray vs = new JsonArray();
        for (Variant v : p.variants) {
            vs.add(obj("productVariantCode", v.sku7(), "sku9", v.sku9(), "optionId", v.option, "deliveryCharge", 0, "price", p.price,
                    "wasPrice", p.wasPrice, "onSale", p.wasPrice != null && p.wasPrice.compareTo(p.price) > 0, "size", v.size,
                    "variantImage", images(p.code + "_" + v.colourCode, imageBase), "colour", v.colour,
                    "outOfStockNotReturning", v.stock <= 0, "stockLevel", v.stock));
        }
        return obj("productNumber", p.code, "offerNumber", String.valueOf(p.offer), "productName", p.name, "description", p.description,
                "baseProductImage", images(p.code + "_" + p.variants.get(0).colourCode, imageBase), "material", p.material,
                "careInstructions", p.care, "brands", strings(List.of(p.label)), "currencyCode", "GBP", "colourOptions", strings(p.colours),
                "colourSizes", new JsonArray(), "completeTheSet", new JsonArray(), "productSpecification", new JsonArray(),
                "averageRating", p.rating(), "reviewCount", p.reviews.size(), "variants", vs);
    }

    private static JsonObject images(String stem, String imageBase) {
        return obj("heroImage", imageBase + "/" + stem + ".png", "altImages", strings(List.of(imageBase + "/" + stem + "_alt.png")));
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    String hexFor(String imageName) {
        String stem = imageName.replaceAll("\\.png$", "");
        String[] parts = stem.split("_");
        Product p = products.get(parts[0]);
        if (p != null && parts.length > 1) {
            for (Variant v : p.variants) if (v.colourCode.equals(parts[1])) return v.hex;
        }
        if (stem.matches(".*_[0-9a-fA-F]{6}$")) return stem.substring(stem.length() - 6);
        return String.format("%06x", stem.hashCode() & 0xffffff);
    }

    static String money(BigDecimal v) {
        return "\u00a3" + plain(v);
    }

    /** An amount as the services write a plain price: two decimals, no currency sign. */
    static String plain(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Filters the catalogue by a relative url of the form /search?text=..&colour=..&size=..&sort=..&page=..
     * or /category/path?..., and answers one page with its facets, sort options and paging.
     */
    JsonObject search(String relativeUrl, String brand, int perPage, String imageBase) {
        String path = relativeUrl;
        Map<String, String> q = new LinkedHashMap<>();
        int at = relativeUrl.indexOf('?');
        if (at >= 0) {
            path = relativeUrl.substring(0, at);
            for (String kv : relativeUrl.substring(at + 1).split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                q.put(eq < 0 ? kv : kv.substring(0, eq), eq < 0 ? "" : kv.substring(eq + 1));
            }
        }
        String text = q.getOrDefault("text", "").toLowerCase(Locale.ROOT).trim();
        // The app asks for a category page as /c/<category path> (its own prefix stripped).
        String category = path.startsWith("/c/") ? path.substring(2) : path;
        boolean isSearch = path.isEmpty() || path.equals("/") || path.endsWith("/search") || q.containsKey("text");
        List<Product> hits = new ArrayList<>();
        for (Product p : products.values()) {
            if (brand != null && !brand.isEmpty() && brands().contains(brand) && !p.brand.equals(brand)) continue;
            if (!isSearch && !p.category.startsWith(category)) continue;
            if (!text.isEmpty() && !matchesText(p, text)) continue;
            if (q.containsKey("colour") && !p.colours.contains(q.get("colour"))) continue;
            if (q.containsKey("size") && p.variants.stream().noneMatch(v -> v.size.equals(q.get("size")))) continue;
            hits.add(p);
        }
        String sort = q.getOrDefault("sort", "relevance");
        if (sort.equals("price-asc")) hits.sort((a, b) -> a.price.compareTo(b.price));
        if (sort.equals("price-desc")) hits.sort((a, b) -> b.price.compareTo(a.price));
        if (sort.equals("rating")) hits.sort((a, b) -> Double.compare(b.rating(), a.rating()));
        // Pages count from 1; the app asks for the next one by filling {n} in pageUrl.
        int page = Math.max(1, parseInt(q.get("page"), 1));
        int size = perPage > 0 ? perPage : 24;
        int pages = Math.max(1, (hits.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            Product p = hits.get(i);
            boolean onSale = p.wasPrice != null && p.wasPrice.compareTo(p.price) > 0;
            list.add(obj("pid", p.code, "skuid", p.variants.get(0).sku7(), "productCode", p.variants.get(0).sku7(), "title", p.name,
                    "reviews", p.rating(), "reviewsCount", p.reviews.size(), "priceText", plain(p.price),
                    "wasPriceText", onSale ? plain(p.wasPrice) : null, "savePriceText", onSale ? "Save " + money(p.wasPrice.subtract(p.price)) : null,
                    "onSale", onSale, "thumbImage", imageBase + "/" + p.code + "_" + p.variants.get(0).colourCode + ".png",
                    "multipleColours", p.colours.size() > 1, "hOfferCode", String.valueOf(p.offer)));
        }
        JsonObject r = new JsonObject();
        r.addProperty("productCount", hits.size());
        r.add("products", list);
        r.addProperty("pageUrl", withParam(path, q, "page", "{n}", false));
        r.addProperty("currentPage", page);
        r.addProperty("pageCount", pages);
        JsonArray sorts = new JsonArray();
        String[][] options = {{"relevance", "Most relevant"}, {"price-asc", "Price: low to high"}, {"price-desc", "Price: high to low"}, {"rating", "Top rated"}};
        for (String[] s : options) {
            sorts.add(obj("name", s[1], "url", withParam(path, q, "sort", s[0], true), "selected", s[0].equals(sort)));
        }
        r.add("sortOptions", sorts);
        JsonArray facets = new JsonArray();
        facets.add(facet("Colour", "colour", hits, p -> p.colours, path, q));
        facets.add(facet("Size", "size", hits, p -> p.variants.stream().map(v -> v.size).distinct().toList(), path, q));
        r.add("facets", facets);
        JsonArray selected = new JsonArray();
        JsonObject clear = new JsonObject();
        for (String key : new String[]{"colour", "size"}) {
            if (!q.containsKey(key)) continue;
            JsonArray values = new JsonArray();
            values.add(obj("name", q.get(key), "count", hits.size(), "url", withParam(path, q, key, null, true), "selected", true));
            selected.add(obj("name", key, "type", key, "values", values));
            clear.addProperty(key, withParam(path, q, key, null, true));
        }
        r.add("selectedFacets", selected);
        r.add("facetGroupClearUrl", clear);
        JsonArray crumbs = new JsonArray();
        if (!isSearch) crumbs.add(obj("name", categoryName(category)));
        r.add("breadcrumbs", crumbs);
        return r;
    }

    private interface Values { List<String> of(Product p); }

    private JsonObject facet(String name, String key, List<Product> hits, Values values, String path, Map<String, String> q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Product p : hits) for (String v : values.of(p)) counts.merge(v, 1, Integer::sum);
        JsonArray vs = new JsonArray();
        counts.forEach((v, n) -> vs.add(obj("name", v, "count", n, "url", withParam(path, q, key, v, true), "selected", v.equals(q.get(key)))));
        return obj("name", name, "type", key, "values", vs);
    }

    private static String withParam(String path, Map<String, String> q, String key, String value, boolean resetPage) {
        Map<String, String> copy = new LinkedHashMap<>(q);
        if (value == null) copy.remove(key); else copy.put(key, value);
        if (resetPage) copy.remove("page");
        StringBuilder b = new StringBuilder(path.isEmpty() ? "/search" : path);
        char sep = '?';
        for (Map.Entry<String, String> e : copy.entrySet()) {
            b.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = '&';
        }
        return b.toString();
    }

    private static boolean matchesText(Product p, String text) {
        String hay = (p.name + " " + p.description + " " + p.category + " " + p.label + " " + p.code + " " + String.join(" ", p.colours)).toLowerCase(Locale.ROOT);
        for (String word : text.split("[\\s+]+")) if (!hay.contains(word)) return false;
        return true;
    }

    List<String> suggestions(String q) {
        String needle = q.toLowerCase(Locale.ROOT).trim();
        List<String> out = new ArrayList<>();
        if (needle.isEmpty()) return out;
        for (Product p : products.values()) {
            if (p.name.toLowerCase(Locale.ROOT).contains(needle) && !out.contains(p.name.toLowerCase(Locale.ROOT))) out.add(p.name.toLowerCase(Locale.ROOT));
        }
        for (JsonObject c : allCategories()) {
            String n = c.get("name").getAsString().toLowerCase(Locale.ROOT);
            if (n.contains(needle) && !out.contains(n)) out.add(n);
        }
        return out;
    }

    List<JsonObject> allCategories() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            all.add(e.getAsJsonObject());
            e.getAsJsonObject().getAsJsonArray("children").forEach(c -> all.add(c.getAsJsonObject()));
        }
        return all;
    }

    String categoryName(String path) {
        for (JsonObject c : allCategories()) if (c.get("path").getAsString().equals(path)) return c.get("name").getAsString();
        return path;
    }

    List<String> brands() {
        List<String> codes = new ArrayList<>();
        seed.getAsJsonArray("brands").forEach(b -> codes.add(b.getAsJsonObject().get("code").getAsString()));
        return codes;
    }

    String brandCodeForAlias(String alias) {
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            JsonObject o = b.getAsJsonObject();
            if (o.get("alias").getAsString().equalsIgnoreCase(alias) || o.get("code").getAsString().equalsIgnoreCase(alias)) return o.get("code").getAsString();
        }
        return "";
    }

    List<Product> productsOf(String brand) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) if (brand.isEmpty() || p.brand.equals(brand)) list.add(p);
        return list.isEmpty() ? new ArrayList<>(products.values()) : list;
    }

    /** Whether the category at this path (or one beneath it) holds any of the brand's products. */
    boolean holds(String brand, String path) {
        return productsOf(brand).stream().anyMatch(p -> p.category.startsWith(path));
    }

    // ---- bag ----

    JsonObject delivery(String code) {
        for (JsonElement e : seed.getAsJsonArray("delivery")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return seed.getAsJsonArray("delivery").get(0).getAsJsonObject();
    }

    JsonObject promotion(String code) {
        if (code == null) return null;
        for (JsonElement e : seed.getAsJsonArray("promotions")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    BigDecimal subtotal(Cart cart) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : cart.lines.values()) sum = sum.add(l.unitPrice.multiply(BigDecimal.valueOf(l.quantity)));
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    BigDecimal discount(Cart cart, BigDecimal subtotal) {
        JsonObject promo = promotion(cart.promoCode);
        if (promo == null || subtotal.compareTo(promo.get("minSpend").getAsBigDecimal()) < 0 || !promo.has("percent")) return BigDecimal.ZERO.setScale(2);
        return subtotal.multiply(promo.get("percent").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    BigDecimal shipping(Cart cart, String code, BigDecimal subtotal) {
        if (cart.lines.isEmpty()) return BigDecimal.ZERO.setScale(2);
        JsonObject d = delivery(code);
        JsonObject promo = promotion(cart.promoCode);
        boolean free = (d.has("freeOver") && subtotal.compareTo(d.get("freeOver").getAsBigDecimal()) >= 0)
                || (promo != null && promo.has("freeDelivery") && "STANDARD".equals(d.get("code").getAsString()));
        return free ? BigDecimal.ZERO.setScale(2) : d.get("price").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    BigDecimal total(Cart cart) {
        BigDecimal sub = subtotal(cart);
        return sub.subtract(discount(cart, sub)).add(shipping(cart, cart.deliveryCode, sub));
    }

    JsonObject cartJson(Cart cart) {
        BigDecimal sub = subtotal(cart);
        BigDecimal discount = discount(cart, sub);
        BigDecimal ship = shipping(cart, cart.deliveryCode, sub);
        BigDecimal full = BigDecimal.ZERO;
        JsonObject o = new JsonObject();
        o.addProperty("cartId", cart.id);
        JsonArray entries = new JsonArray();
        for (Line l : cart.lines.values()) {
            boolean inStock = l.variant.stock >= l.quantity;
            entries.add(obj("quantity", l.quantity, "unitPrice", l.unitPrice, "productNo", l.variant.product.code,
                    "productOptionNo", l.variant.option, "bosOfferIntegerValue", l.variant.product.offer, "expressAvailableItem", inStock,
                    "stockStatus", inStock ? "IN_STOCK" : l.variant.stock > 0 ? "LOW_STOCK" : "OUT_OF_STOCK", "delayDays", inStock ? 0 : 14,
                    "nominatedDayDeliveryAvailable", true, "ddExpressAvailable", false, "productType", ""));
            BigDecimal was = l.variant.product.wasPrice != null ? l.variant.product.wasPrice : l.unitPrice;
            full = full.add(was.multiply(BigDecimal.valueOf(l.quantity)));
        }
        o.add("cartEntries", entries);
        o.addProperty("preDiscountOrderValueExcludingShippingCost", sub);
        o.addProperty("discountedVsStandardPriceDifference", full.subtract(sub).add(discount).setScale(2, RoundingMode.HALF_UP));
        o.addProperty("shippingCost", ship);
        o.addProperty("totalDeliveryCharge", ship);
        o.addProperty("orderValue", sub.subtract(discount).add(ship));
        if (cart.promoCode != null) o.addProperty("claimCodeName", cart.promoCode);
        o.addProperty("channel", "MOBILE_APP");
        o.addProperty("freeGiftAdded", false);
        o.addProperty("directDispatchContactNumber", "0800 000 0000");
        o.add("standardDeliveryDetails", obj("standardPandPCost", shipping(cart, "STANDARD", sub),
                "standardOrderValue", sub.subtract(discount).add(shipping(cart, "STANDARD", sub))));
        o.add("expressDeliveryDetails", obj("expressSelected", "EXPRESS".equals(cart.deliveryCode),
                "expressAvailableAtAddress", cart.shippingAddress == null || !"IE".equals(str(cart.shippingAddress, "country")),
                "expressPandPCost", shipping(cart, "EXPRESS", sub), "expressOrderValue", sub.subtract(discount).add(shipping(cart, "EXPRESS", sub))));
        BigDecimal collect = shipping(cart, "CLICK_AND_COLLECT", sub);
        o.add("hpsDeliveryDetails", obj("hpsAvailable", true, "hpsDeliverySelected", "CLICK_AND_COLLECT".equals(cart.deliveryCode),
                "hpsDeliveryCharge", collect, "hpsOrderValue", sub.subtract(discount).add(collect), "prilaRexName", cart.parcelShopName));
        if (cart.shippingAddress != null) o.add("shippingAddress", cart.shippingAddress);
        JsonArray slots = new JsonArray();
        for (int day = 2; day <= 6; day++) {
            slots.add(obj("date", java.time.LocalDate.now().plusDays(day).toString(), "servicePeriod", "NO", "available", true));
        }
        BigDecimal nominated = shipping(cart, "NOM", sub);
        o.add("nominatedDeliveryDetails", obj("nominatedAvailableAtAddress", true, "nominatedDeliverySelected", "NOM".equals(cart.deliveryCode),
                "nominatedDate", cart.nominatedDate, "nominatedTimeOfDay", "NO", "nominatedDeliveryCharge", nominated,
                "nominatedPandPCost", nominated, "nominatedOrderValue", sub.subtract(discount).add(nominated)));
        o.add("nominatedDaySlots", slots);
        return o;
    }

    // ---- loyalty ----

    JsonObject member(String accountRef, boolean create) {
        JsonObject m = loyaltyMembers.get(accountRef);
        if (m == null && create) {
            m = obj("memberId", "LM-" + accountRef, "customerNumber", accountRef, "points", seed.getAsJsonObject("loyalty").get("joinBonus").getAsInt(),
                    "claimedRewards", new JsonArray(), "competitionEntries", new JsonArray(), "events", new JsonArray());
            loyaltyMembers.put(accountRef, m);
        }
        return m;
    }

    /** Records a placed order: stock goes down, loyalty points go up, the bag is emptied. */
    JsonObject placeOrder(Cart cart, String accountRef, String method) {
        JsonObject order = obj("orderNumber", nextId("ORD"), "cartId", cart.id, "accountRef", accountRef, "paymentMethod", method,
                "amount", total(cart), "currency", "GBP");
        JsonArray items = new JsonArray();
        for (Line l : cart.lines.values()) {
            l.variant.stock = Math.max(0, l.variant.stock - l.quantity);
            items.add(l.variant.sku7() + " x" + l.quantity);
        }
        order.add("items", items);
        orders.add(order);
        JsonObject m = accountRef == null ? null : member(accountRef, false);
        if (m != null) {
            int earned = total(cart).intValue() * seed.getAsJsonObject("loyalty").get("pointsPerPound").getAsInt();
            m.addProperty("points", m.get("points").getAsInt() + earned);
        }
        cart.lines.clear();
        cart.promoCode = null;
        return order;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
