package com.media.stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.media.stubserver.api.ApiArea.Call;
import com.media.stubserver.api.ApiArea.Failure;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in server, app API area: what each path answers, read from and written to {@link ApiState}.
 * Content kinds: "movies" (videos, short videos and dramas by their "type", with lines), "comics" and
 * "novels" (with chapters), "posts". VIP, coin and trial gates are decided here from the user's state.
 */
final class ApiPaths {

    /** Paths answered without a session. */
    private static final Set<String> OPEN = Set.of("user/login", "system/info", "user/findByAccount", "user/findQrcode");

    private final ApiState state;

    ApiPaths(ApiState state) {
        this.state = state;
    }

    boolean open(String path) {
        return OPEN.contains(path);
    }

    /** The data of the answer, or null for a path this server doesn't know. */
    JsonElement answer(Call call) {
        String path = call.path;
        int slash = path.indexOf('/');
        String area = slash < 0 ? path : path.substring(0, slash);
        String action = slash < 0 ? "" : path.substring(slash + 1);
        String kind = kind(area);
        switch (path) {
            case "user/login": return state.login(call.str("device_id").isEmpty() ? call.deviceId : call.str("device_id"));
            case "system/info": return systemInfo(call);
            case "system/track": return track(call);
            case "system/doLogs": return ok();
            case "system/appHome": return appHome();
            case "movie/aiHome": return aiHome(call);
            case "system/captcha": return state.captchas.issue(call.str("key"));
            case "system/unlock": state.captchas.answer(call.str("key"), call.str("value"), call.deviceId); return ok();
            case "user/follow": return page(followList(call, false), call);
            case "user/fans": return page(followList(call, true), call);
            case "movie/homeTags": return homeTag(call);
            case "movie/homeUp": return homeUp(call);
            case "movie/rankingFilter": return rankingFilter();
            case "user/info": return userView(call.user, call.user);
            case "user/updateInfo": return updateInfo(call);
            case "user/images": return state.array("avatars");
            case "user/home": return userHome(call);
            case "user/doFollow": return follow(call);
            case "user/doSearchUp": return page(filterUsers(call), call);
            case "user/vip": return vipInfo(call);
            case "user/doVip": return buyVip(call);
            case "user/recharge": return recharge(call);
            case "user/doRecharge": return doRecharge(call);
            case "user/orderStatus": return orderStatus(call);
            case "user/reportTypes": return state.array("reportTypes");
            case "user/report": return report(call);
            case "user/doCode": return redeem(call);
            case "user/codeLogs": return page(codeLogs(call), call);
            case "user/findByAccount":
                return state.bind(call.deviceId, state.account(call.str("account_name"), call.str("account_password"), call.str("type").equals("register")));
            case "user/findQrcode": return state.bind(call.deviceId, state.credential(call.str("code")));
            case "user/accountLogs": return page(bills(call, "point"), call);
            case "user/vipLogs": return page(bills(call, "vip"), call);
            case "user/shareInfo": return shareInfo(call);
            case "user/shareLogs": return page(shareLogs(call), call);
            case "user/bindParent": return bindParent(call);
            case "user/subscribe": return page(subscribed(call), call);
            case "user/doSubscribe": return subscribe(call);
            case "movie/doBuy": return buyMovie(call);
            case "movie/doHistory": state.add(call.userId(), "movies:history", call.str("id")); return ok();
            case "movie/douyinFollow": return followShort(call);
            case "movie/ranking": return page(ranking(call), call);
            case "movie/tags": return state.array("tags");
            case "post/categories": return postTags();
            case "comment/logs": return page(comments(call), call);
            case "comment/do": return comment(call);
            case "comment/doLove": return likeComment(call);
            case "movie/download": return page(downloads(call), call);
            case "movie/delDownload": return deleteDownloads(call);
            case "platform/enter": return platformEnter(call);
            case "platform/exit": return platformExit(call);
            case "user/chatMessages": return chatMessages(call);
            case "user/sendMessage": return sendMessage(call);
            case "user/getCustomerUrl": return customerUrl();
            case "im/chatInfo": return imChatInfo(call);
            case "im/precheck": return imPrecheck(call);
            case "im/vip": return state.array("imVip");
            case "im/buyVip": return buyImVip(call);
            case "message/addfriend": return addFriend(call);
            case "post/follow": return followHome(call);
            case "post/home": return postsHome();
            case "comics/blockList": return page(topics(call), call);
            case "post/category": return postCategory(call);
            case "post/fileHome": case "post/imageHome": case "post/gameHome": return squareHome();
            case "post/imageBlock": case "post/gameBlock": return blocks(call);
            case "post/aiConfigs": return aiConfig();
            case "post/doQuyi": case "post/doHuihua": case "post/doChange": case "post/doChangeVideo": return aiJob(call);
            default: break;
        }
        if (kind == null) return null;
        switch (action) {
            case "search": case "blockList": case "my": case "category": return page(items(kind, call), call);
            case "home": case "blockHome": case "aiHome": case "imageHome": case "gameHome": case "fileHome":
                return home(kind, call);
            case "detail": return detail(kind, call);
            case "chapterDetail": return chapter(kind, call);
            case "doFavorite": return toggle(call, kind, "favorite", "has_favorite");
            case "doLove": return toggle(call, kind, "love", "has_love");
            case "favorite": return page(related(kind, call, "favorite"), call);
            case "history": return page(related(kind, call, "history"), call);
            case "buyLogs": return page(related(kind, call, "bought"), call);
            case "doBuy": return buy(kind, call);
            case "dayInfo": return dayInfo();
            case "keywords": return keywords(kind);
            case "filter": return filters(kind);
            case "save": case "add": return save(kind, call);
            case "delete": return delete(kind, call);
            default: return null;
        }
    }

    private static String kind(String area) {
        switch (area) {
            case "movie": return "movies";
            case "comics": return "comics";
            case "novel": return "novels";
            case "post": return "posts";
            default: return null;
        }
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("status", true);
        return ok;
    }

    // ---- lists ----

    /** One page: "page" from 1 (0 counts as 1), "page_size" (or "limit", "size"), 20 by default. */
    private static JsonArray page(List<JsonObject> items, Call call) {
        int page = Math.max(1, call.integer("page", 1));
        int size = call.integer("page_size", call.integer("limit", call.integer("size", 20)));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) answer.add(items.get(i));
        return answer;
    }

    /** The items of a kind that match the request's filters, as this user sees them. */
    private List<JsonObject> items(String kind, Call call) {
        String keywords = call.str("keywords").toLowerCase(Locale.ROOT);
        String tag = call.str("tag").isEmpty() ? call.str("cat_id") : call.str("tag");
        String type = call.str("type");
        // The drama tab's pages ("short" position) hold dramas only.
        if (type.isEmpty() && call.str("position").equals("short")) type = "drama";
        String canvas = call.str("canvas");
        String updateDay = call.str("update_day");
        String category = call.str("category");
        String userId = call.path.endsWith("/my") ? call.userId() : call.str("user_id");
        // One's own items by review status ("0" in review, "1" published, "2" refused).
        String status = call.path.endsWith("/my") ? call.str("status") : "";
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.array(kind)) {
            JsonObject item = element.getAsJsonObject();
            if (!status.isEmpty() && !text(item, "status").equals(status)) continue;
            String title = (text(item, "name") + " " + text(item, "title") + " " + text(item, "content")).toLowerCase(Locale.ROOT);
            if (!keywords.isEmpty() && !title.contains(keywords)) continue;
            if (!tag.isEmpty() && !hasTag(item, tag)) continue;
            if (!type.isEmpty() && item.has("type") && !text(item, "type").equals(type)) continue;
            if (!canvas.isEmpty() && !text(item, "canvas").equals(canvas)) continue;
            if (!updateDay.isEmpty() && !text(item, "update_day").equals(updateDay)) continue;
            if (!category.isEmpty() && !text(item, "category").equals(category)) continue;
            if (!userId.isEmpty() && !text(item, "user_id").equals(userId)) continue;
            if (call.str("follow").equals("1") && !state.has(call.userId(), "users:follow", text(item, "user_id"))) continue;
            if (!inPosition(kind, item, call)) continue;
            list.add(view(kind, item, call.user));
        }
        String order = call.str("order");
        if (order.equals("hot") || order.equals("click")) return sorted(list, "click_raw");
        if (order.equals("love")) return sorted(list, "love_raw");
        return list;
    }

    /** A post is in the square's page that the request's "position" names: "normal" (its own when it names none), "file", "image" or "game". */
    private static boolean inPosition(String kind, JsonObject item, Call call) {
        String position = call.str("position");
        if (!kind.equals("posts") || position.isEmpty()) return true;
        return position.equals(text(item, "position").isEmpty() ? "normal" : text(item, "position"));
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String key) {
        list.sort(Comparator.comparingInt((JsonObject item) -> item.has(key) ? item.get(key).getAsInt() : 0).reversed());
        return list;
    }

    private static boolean hasTag(JsonObject item, String tag) {
        for (String key : new String[] {"tags", "categories"}) {
            if (!item.has(key)) continue;
            for (JsonElement element : item.getAsJsonArray(key)) {
                JsonObject value = element.getAsJsonObject();
                if (text(value, "id").equals(tag) || text(value, "name").equals(tag)) return true;
            }
        }
        return false;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private JsonObject home(String kind, Call call) {
        JsonObject home = new JsonObject();
        home.add("banner", state.seed.getAsJsonObject("system").get("ad"));
        JsonArray blocks = new JsonArray();
        for (JsonElement element : state.array("tags")) {
            JsonObject tag = element.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject item : items(kind, call)) {
                if (hasTag(item, text(tag, "name"))) items.add(item);
            }
            if (items.isEmpty()) continue;
            JsonObject block = new JsonObject();
            block.addProperty("id", text(tag, "id"));
            block.addProperty("name", text(tag, "name"));
            // A block of the tag's items (the tag's "style", else a row of two), its "more" list by that tag.
            block.addProperty("style", text(tag, "style").isEmpty() ? "2" : text(tag, "style"));
            block.addProperty("filter", "{\"tag\":\"" + text(tag, "name") + "\"}");
            // The block's first page: the tag's "page_size" items, else all of them; its refresh asks for the next.
            int size = tag.has("page_size") ? tag.get("page_size").getAsInt() : items.size();
            while (items.size() > size) items.remove(items.size() - 1);
            block.addProperty("page", 1);
            block.addProperty("page_size", size);
            block.add("items", items);
            blocks.add(block);
        }
        home.add("block", blocks);
        // The comics home's buttons: its topics and daily-update pages.
        if (kind.equals("comics")) home.add("buttons", state.array("comicsButtons"));
        return home;
    }

    /** The comics topics page's blocks: the comics home's blocks, by tag, each with its comics. */
    private List<JsonObject> topics(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement block : home("comics", call).getAsJsonArray("block")) list.add(block.getAsJsonObject());
        return list;
    }

    /** A tracked click or visit, kept with who made it: {object_type, object_id, object_name, user_id}. */
    private JsonObject track(Call call) {
        JsonObject track = new JsonObject();
        for (String key : new String[] {"object_type", "object_id", "object_name"}) track.addProperty(key, call.str(key));
        track.addProperty("user_id", call.userId());
        state.array("tracks").add(track);
        return ok();
    }

    /** The app centre: the banners, the partner apps as its hot list, and one group of them. */
    private JsonObject appHome() {
        JsonObject home = new JsonObject();
        home.add("banner", state.seed.getAsJsonObject("system").get("ad"));
        home.add("ad_items", state.seed.getAsJsonObject("system").get("ad"));
        home.add("hot_items", state.array("apps"));
        JsonObject group = new JsonObject();
        group.addProperty("name", "Partners");
        group.add("items", state.array("apps"));
        JsonArray groups = new JsonArray();
        groups.add(group);
        home.add("group_items", groups);
        return home;
    }

    /** The posts page's header: the banner, the tags, and the order tabs, each with its list filter. */
    private JsonObject postsHome() {
        JsonObject home = new JsonObject();
        home.add("banner", state.seed.getAsJsonObject("system").get("ad"));
        home.add("categories", postTags());
        // The tags' block: its "more" opens the tag list (post/categories).
        home.addProperty("block_name", "Tags");
        home.addProperty("block_id", "tags");
        JsonArray orders = new JsonArray();
        for (String order : new String[] {"new", "hot", "love"}) {
            JsonObject tab = choice(order, "order", order, order.equals("new"));
            tab.addProperty("filter", "{\"order\":\"" + order + "\"}");
            orders.add(tab);
        }
        home.add("orders", orders);
        home.addProperty("max_show_cat_num", String.valueOf(orders.size()));
        return home;
    }

    /** A square page's header (files, images, games): the banner, a top tab per tag and the order tabs, each a key and value of the list's query. */
    private JsonObject squareHome() {
        JsonObject home = new JsonObject();
        home.add("banner", state.seed.getAsJsonObject("system").get("ad"));
        JsonArray tags = new JsonArray();
        for (JsonElement element : state.array("tags")) {
            String name = text(element.getAsJsonObject(), "name");
            JsonObject tab = choice(name, "tag", name, tags.isEmpty());
            tab.addProperty("key", "tag");
            tags.add(tab);
        }
        home.add("top_nav", tags);
        home.add("child_nav", orderTabs());
        return home;
    }

    /** The order tabs of a post list ("new" first and chosen, then "hot"). */
    private static JsonArray orderTabs() {
        JsonArray orders = new JsonArray();
        for (String order : new String[] {"new", "hot"}) {
            JsonObject tab = choice(order, "order", order, order.equals("new"));
            tab.addProperty("key", "order");
            orders.add(tab);
        }
        return orders;
    }

    /**
     * A post tag's page: the tag (by its id or name, or the tag row's JSON {keywords, id} as the app sends it), its
     * post count, and the order tabs of its post lists.
     */
    private JsonObject postCategory(Call call) {
        String id = call.str("id");
        if (id.startsWith("{")) {
            JsonObject row = com.google.gson.JsonParser.parseString(id).getAsJsonObject();
            id = text(row, "id").isEmpty() ? text(row, "keywords") : text(row, "id");
        }
        JsonObject info = null;
        for (JsonElement element : state.array("tags")) {
            JsonObject tag = element.getAsJsonObject();
            if (text(tag, "id").equals(id) || text(tag, "name").equals(id)) info = tag.deepCopy();
        }
        if (info == null) throw new Failure(404, "no such tag");
        info.addProperty("post_count", postCount(text(info, "name")));
        JsonObject answer = new JsonObject();
        answer.add("cat_info", info);
        answer.add("orders", orderTabs());
        return answer;
    }

    /** The post tags, each with its post count. */
    private JsonArray postTags() {
        JsonArray tags = new JsonArray();
        for (JsonElement element : state.array("tags")) {
            JsonObject tag = element.getAsJsonObject().deepCopy();
            tag.addProperty("post_count", postCount(text(tag, "name")));
            tags.add(tag);
        }
        return tags;
    }

    /** How many posts carry the tag of this name. */
    private String postCount(String name) {
        int count = 0;
        for (JsonElement post : state.array("posts")) if (hasTag(post.getAsJsonObject(), name)) count++;
        return String.valueOf(count);
    }

    /** A home tab's page: the block of the tag its "code" names, or every block for another code. */
    private JsonObject homeTag(Call call) {
        JsonObject home = home("movies", call);
        JsonArray blocks = new JsonArray();
        for (JsonElement block : home.getAsJsonArray("block")) {
            JsonObject tag = block.getAsJsonObject();
            if (text(tag, "id").equals(call.str("code")) || text(tag, "name").equals(call.str("code"))) blocks.add(tag);
        }
        if (!blocks.isEmpty()) home.add("block", blocks);
        return home;
    }

    /** The up-owners' tab: the banner, the up-owners most followed first, and their videos' tabs by order. */
    private JsonObject homeUp(Call call) {
        JsonObject home = new JsonObject();
        home.add("banner", state.seed.getAsJsonObject("system").get("ad"));
        JsonArray ups = new JsonArray();
        for (JsonObject up : sorted(filterUsers(call), "fans")) ups.add(up);
        home.add("ups", ups);
        home.addProperty("up_title", "UP");
        home.addProperty("up_filter", "{}");
        JsonArray menus = new JsonArray();
        for (String order : new String[] {"new", "hot"}) {
            JsonObject menu = choice(order, "order", order, order.equals("new"));
            menu.addProperty("filter", "{\"order\":\"" + order + "\"}");
            menus.add(menu);
        }
        home.add("menus", menus);
        return home;
    }

    /** The ranking's tabs: what movie/ranking ranks by ("type") and over which time ("time"). */
    private static JsonObject rankingFilter() {
        JsonObject filter = new JsonObject();
        JsonArray types = new JsonArray();
        for (String type : new String[] {"click", "love"}) types.add(choice(type, "type", type, type.equals("click")));
        filter.add("type", types);
        JsonArray times = new JsonArray();
        for (String time : new String[] {"day", "week", "month"}) times.add(choice(time, "time", time, time.equals("day")));
        filter.add("time", times);
        return filter;
    }

    /** The ranking: its "type" is what it ranks by, not a kind of movie. */
    private List<JsonObject> ranking(Call call) {
        JsonObject data = call.data.deepCopy();
        data.remove("type");
        List<JsonObject> list = items("movies", new Call(call.path, data, call.deviceId, call.user));
        return sorted(list, call.str("type").equals("love") ? "love_raw" : "click_raw");
    }

    /** The followed feed's header: the banner, the users this user follows and the feed's filter. */
    private JsonObject followHome(Call call) {
        JsonObject home = new JsonObject();
        home.add("banner", state.seed.getAsJsonObject("system").get("ad"));
        JsonArray ups = new JsonArray();
        for (String id : state.ids(call.userId(), "users:follow")) {
            JsonObject up = state.user(id);
            if (up != null) ups.add(userView(up, call.user));
        }
        home.add("up_items", ups);
        home.addProperty("up_title", "UP");
        home.addProperty("up_filter", "{}");
        home.addProperty("post_filter", "{\"follow\":\"1\"}");
        return home;
    }

    /** The blocks of the image or game square: the home blocks, each with its "more" filter. */
    private JsonArray blocks(Call call) {
        JsonArray blocks = home("posts", call).getAsJsonArray("block");
        for (JsonElement element : blocks) {
            JsonObject block = element.getAsJsonObject();
            block.addProperty("style", "0");
            block.addProperty("filter", "{\"tag\":\"" + text(block, "name") + "\"}");
        }
        return blocks;
    }

    /** The AI prices and limits, from the seed's "aiConfig". */
    private JsonObject aiConfig() {
        JsonElement config = state.seed.get("aiConfig");
        if (config == null) throw new Failure(404, "no ai config");
        return config.getAsJsonObject().deepCopy();
    }

    /**
     * An AI request (clothing, drawing, face or face-video change): its price from the config is
     * paid in coins (a drawing costs its price times "num"), and the request is kept as the user's
     * "posts" item with status 0, like a saved post.
     */
    private JsonObject aiJob(Call call) {
        JsonObject config = aiConfig();
        String action = call.path.substring(call.path.indexOf('/') + 1);
        String priceKey;
        switch (action) {
            case "doQuyi": priceKey = "ai_quyi_price"; break;
            case "doHuihua": priceKey = "ai_huihua_price"; break;
            case "doChange": priceKey = "ai_change_price"; break;
            default: priceKey = "ai_change_video_price"; break;
        }
        int price = config.has(priceKey) ? config.get(priceKey).getAsInt() : 0;
        int count = action.equals("doHuihua") ? Math.max(1, call.integer("num", 1)) : 1;
        pay(call.user, price * count);
        JsonObject job = save("posts", call);
        job.addProperty("ai_type", action);
        return job;
    }

    private List<JsonObject> related(String kind, Call call, String relation) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : state.ids(call.userId(), kind + ":" + relation)) {
            JsonObject item = state.find(kind, id);
            if (item != null && inPosition(kind, item, call)) list.add(view(kind, item, call.user));
        }
        return list;
    }

    /** A search page's keywords: {items: [{name}], ads}. */
    private JsonObject keywords(String kind) {
        JsonElement all = state.seed.getAsJsonObject("keywords").get(kind);
        JsonArray items = new JsonArray();
        for (JsonElement word : all == null ? new JsonArray() : all.getAsJsonArray()) {
            JsonObject item = new JsonObject();
            item.add("name", word);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        answer.add("ads", new JsonArray());
        return answer;
    }

    /** The filter groups of a search page, each a list of {name, code, value, select}; the first of a group is its default. */
    private JsonArray filters(String kind) {
        JsonArray filters = new JsonArray();
        JsonArray tags = new JsonArray();
        tags.add(choice("all", "tag", "", true));
        for (JsonElement element : state.array("tags")) {
            String name = text(element.getAsJsonObject(), "name");
            tags.add(choice(name, "tag", name, false));
        }
        filters.add(tags);
        JsonArray orders = new JsonArray();
        for (String order : new String[] {"new", "hot", "love"}) orders.add(choice(order, "order", order, order.equals("new")));
        filters.add(orders);
        return filters;
    }

    private static JsonObject choice(String name, String code, String value, boolean select) {
        JsonObject choice = new JsonObject();
        choice.addProperty("name", name);
        choice.addProperty("code", code);
        choice.addProperty("value", value);
        choice.addProperty("select", select);
        return choice;
    }

    // ---- items as a user sees them ----

    private JsonObject view(String kind, JsonObject item, JsonObject user) {
        JsonObject view = item.deepCopy();
        String id = text(item, "id");
        String userId = user == null ? "" : text(user, "user_id");
        view.remove("chapters");
        view.addProperty("has_favorite", state.has(userId, kind + ":favorite", id));
        view.addProperty("has_love", state.has(userId, kind + ":love", id));
        // A video's "favorite" fields are its likes (its screens show them on the like); a comic's or novel's, its favourites.
        String favorites = kind + (kind.equals("movies") ? ":love" : ":favorite");
        view.addProperty("favorite_raw", state.count(favorites, id));
        view.addProperty("favorite", state.count(favorites, id));
        view.addProperty("favorite_text", String.valueOf(state.count(favorites, id)));
        view.addProperty("love_raw", state.count(kind + ":love", id));
        view.addProperty("love", state.count(kind + ":love", id));
        view.addProperty("click", text(item, "click_raw").isEmpty() ? "0" : text(item, "click_raw"));
        view.addProperty("comment_raw", comments(kind, id).size());
        view.addProperty("comment", comments(kind, id).size());
        String owner = text(item, "user_id");
        JsonObject up = owner.isEmpty() ? null : state.user(owner);
        if (up != null) view.add(kind.equals("posts") ? "user" : "video_user", userView(up, user));
        boolean canView = canView(kind, item, user);
        view.add("can_view", kind.equals("posts") ? new JsonPrimitive(canView) : new JsonPrimitive(canView ? "y" : "n"));
        view.addProperty("has_bought", state.has(userId, kind + ":bought", id) ? "y" : "n");
        // Its time (kept in epoch seconds) as the screens show it.
        if (!text(item, "time").isEmpty()) view.addProperty("time", ApiState.dateTime(item.get("time").getAsLong()));
        if (kind.equals("posts") && !canView) view.remove("files");
        // A post that names no position is a normal one (as the square lists it).
        if (kind.equals("posts") && text(item, "position").isEmpty()) view.addProperty("position", "normal");
        return view;
    }

    /** Free items, VIP items for VIP users, coin items once bought; the owner sees their own. */
    private boolean canView(String kind, JsonObject item, JsonObject user) {
        if (user == null) return false;
        String payType = text(item, "pay_type");
        String userId = text(user, "user_id");
        if (payType.isEmpty() || payType.equals("free") || userId.equals(text(item, "user_id"))) return true;
        if (payType.equals("vip")) return state.isVip(user);
        return state.has(userId, kind + ":bought", text(item, "id"));
    }

    private JsonObject detail(String kind, Call call) {
        JsonObject item = state.find(kind, call.str("id"));
        if (item == null) throw new Failure(404, "not found");
        JsonObject view = view(kind, item, call.user);
        if (kind.equals("movies")) {
            boolean canView = canView(kind, item, call.user);
            String linkId = call.str("link_id");
            JsonArray links = new JsonArray();
            JsonObject chosen = null;
            for (JsonElement element : item.has("links") ? item.getAsJsonArray("links") : new JsonArray()) {
                JsonObject line = element.getAsJsonObject().deepCopy();
                boolean unlocked = canView || text(line, "pay_type").equals("free")
                        || state.has(call.userId(), "movies:bought", text(item, "id") + ":" + text(line, "id"));
                line.addProperty("is_unlock", unlocked ? "y" : "n");
                // The trial: a locked line carries the preview only, for max_preview_time seconds.
                if (!unlocked) line.remove("m3u8_url");
                // The line asked for ("link_id"), else the first, is the selected one and plays first.
                boolean selected = linkId.isEmpty() ? links.size() == 0 : text(line, "id").equals(linkId);
                line.addProperty("is_selected", selected);
                if (selected) chosen = line;
                links.add(line);
            }
            JsonArray playLinks = new JsonArray();
            if (chosen != null) playLinks.add(chosen);
            for (JsonElement line : links) if (line != chosen) playLinks.add(line);
            view.add("links", links);
            view.add("play_links", playLinks);
            // An episode that is free or bought plays in full even where the whole item is not.
            boolean chosenOpen = chosen != null && text(chosen, "is_unlock").equals("y");
            if (!canView && !chosenOpen) {
                // The app's words for the gate: need_vip, else need_buy (a coin item).
                view.addProperty("play_error_type", text(item, "pay_type").equals("vip") ? "need_vip" : "need_buy");
                view.addProperty("play_error", text(item, "pay_type").equals("vip") ? "VIP only" : "buy to watch");
            }
        } else if (item.has("chapters")) {
            JsonArray chapters = new JsonArray();
            int index = 0;
            for (JsonElement element : item.getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject().deepCopy();
                chapter.remove("content");
                chapter.remove("images");
                boolean free = index < (item.has("free_chapter") ? item.get("free_chapter").getAsInt() : Integer.MAX_VALUE);
                chapter.addProperty("can_view", chapterOpen(kind, item, index++, text(chapter, "id"), call));
                if (!chapter.has("type")) chapter.addProperty("type", free ? "free" : "money");
                chapters.add(chapter);
            }
            view.add("chapter", chapters);
            // The reader's "continue" opens the first chapter.
            if (chapters.size() > 0) view.addProperty("last_chapter_id", text(chapters.get(0).getAsJsonObject(), "id"));
        }
        if (!kind.equals("posts")) state.add(call.userId(), kind + ":history", text(item, "id"));
        return view;
    }

    private boolean chapterOpen(String kind, JsonObject item, int index, String chapterId, Call call) {
        int free = item.has("free_chapter") ? item.get("free_chapter").getAsInt() : Integer.MAX_VALUE;
        return index < free || state.isVip(call.user) || state.has(call.userId(), kind + ":bought", chapterId);
    }

    /** A chapter's content: open chapters as they are; a locked one is bought with coins when asked, else refused. */
    private JsonObject chapter(String kind, Call call) {
        String chapterId = call.str("id");
        for (JsonElement element : state.array(kind)) {
            JsonObject item = element.getAsJsonObject();
            JsonArray chapters = item.has("chapters") ? item.getAsJsonArray("chapters") : new JsonArray();
            for (int index = 0; index < chapters.size(); index++) {
                JsonObject chapter = chapters.get(index).getAsJsonObject();
                if (!text(chapter, "id").equals(chapterId)) continue;
                if (!chapterOpen(kind, item, index, chapterId, call)) {
                    if (!call.str("buy").equals("1")) throw new Failure(1003, "chapter locked");
                    pay(call.user, chapter.get("money").getAsInt());
                    state.add(call.userId(), kind + ":bought", chapterId);
                }
                state.add(call.userId(), kind + ":history", text(item, "id"));
                return chapterView(item, chapter);
            }
        }
        throw new Failure(404, "not found");
    }

    /** A chapter as the readers read it: its summary, and under "chapter" its pages ({f, w, h}) or its text. */
    private static JsonObject chapterView(JsonObject item, JsonObject chapter) {
        JsonObject view = chapter.deepCopy();
        view.remove("images");
        view.remove("content");
        view.addProperty("can_view", true);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", text(chapter, "id"));
        detail.addProperty("name", text(chapter, "name"));
        detail.addProperty("img", text(item, "img"));
        if (chapter.has("images")) {
            JsonArray pages = new JsonArray();
            for (JsonElement image : chapter.getAsJsonArray("images")) {
                JsonObject page = new JsonObject();
                page.addProperty("f", image.getAsString());
                page.addProperty("w", 720);
                page.addProperty("h", 1280);
                pages.add(page);
            }
            detail.add("content", pages);
        } else {
            detail.addProperty("content", text(chapter, "content"));
        }
        view.add("chapter", detail);
        return view;
    }

    /** A coin purchase: a chapter of a comic or novel (by the chapter's id), or a post (by its id). */
    private JsonObject buy(String kind, Call call) {
        String id = call.str("id");
        if (kind.equals("posts")) {
            JsonObject item = state.find(kind, id);
            if (item == null) throw new Failure(404, "not found");
            if (!canView(kind, item, call.user)) {
                pay(call.user, item.has("money") ? item.get("money").getAsInt() : 0);
                state.add(call.userId(), kind + ":bought", id);
            }
            return ok();
        }
        for (JsonElement element : state.array(kind)) {
            JsonObject item = element.getAsJsonObject();
            JsonArray chapters = item.has("chapters") ? item.getAsJsonArray("chapters") : new JsonArray();
            for (int index = 0; index < chapters.size(); index++) {
                JsonObject chapter = chapters.get(index).getAsJsonObject();
                if (!text(chapter, "id").equals(id)) continue;
                if (!chapterOpen(kind, item, index, id, call)) {
                    pay(call.user, chapter.has("money") ? chapter.get("money").getAsInt() : 0);
                    state.add(call.userId(), kind + ":bought", id);
                }
                return ok();
            }
        }
        throw new Failure(404, "not found");
    }

    /** The update days of the comics: one tab a weekday, today's selected, each with its list filter. */
    private static JsonArray dayInfo() {
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        int today = java.time.LocalDate.now().getDayOfWeek().getValue();
        JsonArray days = new JsonArray();
        for (int day = 1; day <= names.length; day++) {
            JsonObject tab = choice(names[day - 1], "day_" + day, String.valueOf(day), day == today);
            tab.addProperty("filter", "{\"update_day\":\"" + day + "\"}");
            days.add(tab);
        }
        return days;
    }

    private void pay(JsonObject user, int coins) {
        if (state.balance(user) < coins) throw new Failure(1002, "not enough coins");
        state.addBalance(user, -coins);
    }

    private JsonObject toggle(Call call, String kind, String relation, String flag) {
        String id = call.str("id");
        if (state.find(kind, id) == null) throw new Failure(404, "not found");
        boolean on = state.toggle(call.userId(), kind + ":" + relation, id);
        JsonObject answer = ok();
        // The screens show "status" as the new state of the like or favourite.
        answer.addProperty("status", on);
        answer.addProperty(flag, on);
        answer.addProperty("is_love", relation.equals("love") && on);
        return answer;
    }

    private JsonObject buyMovie(Call call) {
        JsonObject item = state.find("movies", call.str("id"));
        if (item == null) throw new Failure(404, "not found");
        String linkId = call.str("link_id");
        String key = linkId.isEmpty() ? text(item, "id") : text(item, "id") + ":" + linkId;
        // The price its coin dialog shows: the episode's ("link_id") fee, else its money, else the item's money.
        String price = text(item, "money");
        for (JsonElement line : item.has("links") ? item.getAsJsonArray("links") : new JsonArray()) {
            JsonObject link = line.getAsJsonObject();
            if (!linkId.isEmpty() && text(link, "id").equals(linkId)) price = !text(link, "fee").isBlank() ? text(link, "fee") : !text(link, "money").isBlank() ? text(link, "money") : price;
        }
        if (!state.has(call.userId(), "movies:bought", key)) {
            pay(call.user, price.isBlank() ? 0 : Integer.parseInt(price.trim()));
            state.add(call.userId(), "movies:bought", key);
            if (linkId.isEmpty()) state.add(call.userId(), "movies:bought", text(item, "id"));
        }
        return ok();
    }

    /** The short-video follow page: the followed ups and the filter of their short videos, else the ups to follow. */
    private JsonObject followShort(Call call) {
        List<JsonObject> ups = followList(call, false);
        JsonObject answer = new JsonObject();
        answer.addProperty("follow_count", ups.size());
        answer.add("follow_items", page(ups, call));
        answer.add("hot_up_items", page(filterUsers(call), call));
        answer.addProperty("filter", "{\"type\":\"video\",\"canvas\":\"short\",\"follow\":\"1\"}");
        return answer;
    }

    private JsonObject save(String kind, Call call) {
        JsonObject item = new JsonObject();
        for (String key : call.data.keySet()) item.add(key, call.data.get(key));
        item.addProperty("id", state.newId());
        item.addProperty("user_id", call.userId());
        item.addProperty("status", 0);
        item.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        if (kind.equals("posts")) {
            // A post keeps its categories (names joined by commas) as tags and its images (urls joined
            // by commas) and video as files, in the seed's style.
            JsonArray categories = new JsonArray();
            for (String name : call.str("categories").split(",")) {
                for (JsonElement tag : state.array("tags")) {
                    if (text(tag.getAsJsonObject(), "name").equals(name.trim())) categories.add(tag.deepCopy());
                }
            }
            item.add("categories", categories);
            JsonArray files = new JsonArray();
            for (String url : call.str("images").split(",")) {
                if (!url.isBlank()) files.add(file("image", url.trim()));
            }
            if (!call.str("files").isEmpty()) files.add(file("video", call.str("files")));
            item.add("files", files);
        }
        state.array(kind).add(item);
        return view(kind, item, call.user);
    }

    private JsonObject file(String type, String url) {
        JsonObject file = new JsonObject();
        file.addProperty("id", state.newId());
        file.addProperty("type", type);
        file.addProperty("url", url);
        // Where the post's screens read it.
        file.addProperty(type.equals("image") ? "image" : "video_link", url);
        return file;
    }

    private JsonObject delete(String kind, Call call) {
        JsonObject item = state.find(kind, call.str("id"));
        if (item == null || !text(item, "user_id").equals(call.userId())) throw new Failure(403, "not yours");
        state.array(kind).remove(item);
        return ok();
    }

    // ---- comments ----

    private List<JsonObject> comments(String kind, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.array("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (text(comment, "object_type").equals(kind) && text(comment, "object_id").equals(id)) list.add(comment);
        }
        return list;
    }

    private List<JsonObject> comments(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments(kind(call.str("type").isEmpty() ? "movie" : call.str("type")), call.str("id"))) {
            JsonObject view = comment.deepCopy();
            view.addProperty("has_love", state.has(call.userId(), "comments:love", text(comment, "id")));
            view.addProperty("love", state.count("comments:love", text(comment, "id")));
            list.add(view);
        }
        return list;
    }

    private JsonObject comment(Call call) {
        String content = call.str("content").trim();
        if (content.isEmpty()) throw new Failure(1004, "empty comment");
        String kind = kind(call.str("type").isEmpty() ? "movie" : call.str("type"));
        if (kind == null || state.find(kind, call.str("id")) == null) throw new Failure(404, "not found");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", state.newId());
        comment.addProperty("object_type", kind);
        comment.addProperty("object_id", call.str("id"));
        comment.addProperty("user_id", call.userId());
        comment.addProperty("nickname", text(call.user, "nickname"));
        comment.addProperty("img", text(call.user, "img"));
        comment.addProperty("content", content);
        comment.addProperty("is_vip", state.isVip(call.user));
        state.array("comments").add(comment);
        return comment;
    }

    private JsonObject likeComment(Call call) {
        JsonObject answer = ok();
        answer.addProperty("is_love", state.toggle(call.userId(), "comments:love", call.str("id")));
        return answer;
    }

    // ---- users ----

    private JsonObject userView(JsonObject user, JsonObject viewer) {
        JsonObject view = user.deepCopy();
        String id = text(user, "user_id");
        String viewerId = viewer == null ? "" : text(viewer, "user_id");
        view.addProperty("fans", state.count("users:follow", id));
        view.addProperty("follow", state.ids(id, "users:follow").size());
        view.addProperty("is_follow", state.has(viewerId, "users:follow", id));
        view.addProperty("has_follow", state.has(viewerId, "users:follow", id));
        view.addProperty("subscribe_status", state.has(viewerId, "users:subscribe", id));
        // What subscribe charges: the owner's price, else nothing.
        if (!view.has("subscribe_price")) view.addProperty("subscribe_price", "0");
        // The user's works (films and posts) and their likes.
        int love = 0;
        int movies = 0;
        int works = 0;
        for (String kind : new String[] {"movies", "posts"}) {
            for (JsonElement item : state.array(kind)) {
                if (!text(item.getAsJsonObject(), "user_id").equals(id)) continue;
                love += state.count(kind + ":love", text(item.getAsJsonObject(), "id"));
                works++;
                if (kind.equals("movies")) movies++;
            }
        }
        view.addProperty("love", love);
        view.addProperty("movie_count", movies);
        view.addProperty("product", works);
        return view;
    }

    /** Keys as fields ({"nickname": ...}) or one {"field", "value"} pair, as the profile screens send it. */
    private JsonObject updateInfo(Call call) {
        for (String key : new String[] {"nickname", "img", "sign", "sex"}) {
            if (!call.str(key).isEmpty()) call.user.addProperty(key, call.str(key));
            if (call.str("field").equals(key) && !call.str("value").isEmpty()) call.user.addProperty(key, call.str("value"));
        }
        return userView(call.user, call.user);
    }

    private JsonObject userHome(Call call) {
        JsonObject up = state.user(call.str("id"));
        if (up == null) throw new Failure(404, "no such user");
        JsonObject view = userView(up, call.user);
        JsonArray items = new JsonArray();
        for (JsonObject item : items("movies", call)) {
            if (text(item, "user_id").equals(text(up, "user_id"))) items.add(item);
        }
        view.add("items", items);
        return view;
    }

    private JsonObject follow(Call call) {
        String id = call.str("id");
        if (state.user(id) == null) throw new Failure(404, "no such user");
        if (id.equals(call.userId())) throw new Failure(1005, "can't follow yourself");
        boolean on = state.toggle(call.userId(), "users:follow", id);
        JsonObject answer = ok();
        answer.addProperty("follow_type", on ? 1 : 0);
        answer.addProperty("is_follow", on);
        return answer;
    }

    /** The users this user follows, latest first, or (fans) the users who follow this user. */
    private List<JsonObject> followList(Call call, boolean fans) {
        List<JsonObject> list = new ArrayList<>();
        if (fans) {
            for (JsonElement element : state.array("users")) {
                JsonObject user = element.getAsJsonObject();
                if (state.has(text(user, "user_id"), "users:follow", call.userId())) list.add(userView(user, call.user));
            }
        } else {
            for (String id : state.ids(call.userId(), "users:follow")) {
                JsonObject user = state.user(id);
                if (user != null) list.add(userView(user, call.user));
            }
        }
        for (JsonObject user : list) user.addProperty("home_id", text(user, "user_id"));
        return list;
    }

    private List<JsonObject> filterUsers(Call call) {
        String keywords = call.str("keywords").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (!user.has("is_up") || !user.get("is_up").getAsBoolean()) continue;
            if (!text(user, "nickname").toLowerCase(Locale.ROOT).contains(keywords)) continue;
            list.add(userView(user, call.user));
        }
        for (JsonObject user : list) user.addProperty("home_id", text(user, "user_id"));
        return list;
    }

    private JsonObject report(Call call) {
        JsonObject report = new JsonObject();
        for (String key : call.data.keySet()) report.add(key, call.data.get(key));
        report.addProperty("id", state.newId());
        report.addProperty("from_user_id", call.userId());
        state.array("reports").add(report);
        return ok();
    }

    /** A code from the seed's "codes" makes the user VIP, once; a used or unknown code is refused. */
    private JsonObject redeem(Call call) {
        String code = call.str("code").isEmpty() ? call.str("redeem_code") : call.str("code");
        for (JsonElement element : state.array("codes")) {
            JsonObject entry = element.getAsJsonObject();
            if (!text(entry, "code").equals(code)) continue;
            if (entry.has("used_by")) throw new Failure(1007, "code already used");
            entry.addProperty("used_by", call.userId());
            call.user.addProperty("is_vip", true);
            return ok();
        }
        throw new Failure(1008, "no such code");
    }

    /** The codes this user redeemed, latest first: the code and what it gave. */
    private List<JsonObject> codeLogs(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.array("codes")) {
            JsonObject entry = element.getAsJsonObject();
            if (!text(entry, "used_by").equals(call.userId())) continue;
            JsonObject log = new JsonObject();
            log.addProperty("label", text(entry, "code"));
            log.addProperty("tips", "VIP");
            list.add(0, log);
        }
        return list;
    }

    /** The user's paid orders of one type (coins or VIP) as ledger lines, latest first. */
    private List<JsonObject> bills(Call call, String orderType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : state.orders(call.userId())) {
            if (!text(order, "order_type").equals(orderType) || !text(order, "pay_status").equals("success")) continue;
            JsonObject grant = order.getAsJsonObject("grant");
            JsonObject log = new JsonObject();
            log.addProperty("type", orderType.equals("vip") ? text(grant, "group_name") : "recharge");
            log.addProperty("amount", orderType.equals("vip") ? text(grant, "vip_days") : "+" + text(grant, "coins"));
            log.addProperty("time_label", ApiState.dateTime(order.get("pay_at").getAsLong()));
            list.add(0, log);
        }
        return list;
    }

    /** The share page: the user's share code (its id), link and text to copy, how many it invited, and the site. */
    private JsonObject shareInfo(Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("app_name", "stub");
        info.addProperty("share_code", call.userId());
        info.addProperty("share_user_id", call.userId());
        info.addProperty("share_link", "http://127.0.0.1/share?code=" + call.userId());
        info.addProperty("share_num", String.valueOf(shareLogs(call).size()));
        info.addProperty("share_content", "My invite code: " + call.userId());
        info.addProperty("share_job_desc", "Friends who bind your code are listed in your invites");
        info.addProperty("site_url", text(state.seed.getAsJsonObject("system"), "site_url"));
        return info;
    }

    /** The users who bound this user as their inviter. */
    private List<JsonObject> shareLogs(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (!text(user, "parent_id").equals(call.userId())) continue;
            JsonObject log = new JsonObject();
            log.addProperty("name", text(user, "nickname"));
            log.addProperty("time", ApiState.dateTime(user.get("parent_at").getAsLong()));
            list.add(log);
        }
        return list;
    }

    /** Binds the inviter whose share code this is, once; not oneself. */
    private JsonObject bindParent(Call call) {
        String code = call.str("code");
        if (state.user(code) == null) throw new Failure(1009, "no such share code");
        if (code.equals(call.userId())) throw new Failure(1005, "can't bind yourself");
        if (call.user.has("parent_id")) throw new Failure(1006, "inviter already bound");
        call.user.addProperty("parent_id", code);
        call.user.addProperty("parent_at", String.valueOf(System.currentTimeMillis() / 1000));
        return ok();
    }

    private List<JsonObject> subscribed(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : state.ids(call.userId(), "users:subscribe")) {
            JsonObject user = state.user(id);
            if (user == null) continue;
            JsonObject view = userView(user, call.user);
            // Until when the months paid for run.
            view.addProperty("end_time", ApiState.dateTime(subscription(call.userId(), id).get("end").getAsLong()));
            list.add(view);
        }
        return list;
    }

    /** What a user paid for a subscription to an owner: its end (epoch seconds), 0 when never paid. */
    private JsonObject subscription(String userId, String ownerId) {
        for (JsonElement item : state.array("subscriptions")) {
            JsonObject paid = item.getAsJsonObject();
            if (text(paid, "user_id").equals(userId) && text(paid, "owner_id").equals(ownerId)) return paid;
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("user_id", userId);
        paid.addProperty("owner_id", ownerId);
        paid.addProperty("end", 0L);
        state.array("subscriptions").add(paid);
        return paid;
    }

    private JsonObject subscribe(Call call) {
        String id = call.str("id");
        if (state.user(id) == null) throw new Failure(404, "no such user");
        if (id.equals(call.userId())) throw new Failure(1005, "can't subscribe to yourself");
        // A month costs the owner's subscribe_price in coins; a renewal pays again and stays subscribed.
        pay(call.user, state.user(id).has("subscribe_price") ? state.user(id).get("subscribe_price").getAsInt() : 0);
        state.add(call.userId(), "users:subscribe", id);
        // A month on from now, or from the end of the month already paid.
        JsonObject paid = subscription(call.userId(), id);
        paid.addProperty("end", Math.max(System.currentTimeMillis() / 1000, paid.get("end").getAsLong()) + 30 * 86400L);
        JsonObject answer = ok();
        answer.addProperty("is_subscribe", true);
        return answer;
    }

    // ---- money: orders answer unpaid until a test marks them paid ----

    /** The VIP page: the plans as one group, and who is buying. */
    private JsonObject vipInfo(Call call) {
        JsonObject group = new JsonObject();
        group.add("group", state.array("vip"));
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", call.userId());
        info.addProperty("username", text(call.user, "username"));
        info.add("group", groups);
        info.addProperty("maxCountDown", 0);
        return info;
    }

    private JsonObject buyVip(Call call) {
        JsonObject plan = state.find("vip", call.str("group_id"));
        if (plan == null) throw new Failure(404, "no such plan");
        JsonObject grant = new JsonObject();
        grant.addProperty("vip_days", plan.get("day").getAsInt());
        grant.addProperty("group_name", text(plan, "name"));
        return payOrder(state.order(call.userId(), "vip", text(plan, "id"), grant), call);
    }

    /** The coin products, each with its coins as "num" and the payment channels, and the balance. */
    private JsonObject recharge(Call call) {
        JsonArray products = new JsonArray();
        for (JsonElement element : state.array("products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            product.addProperty("num", text(product, "coins"));
            if (!product.has("gift_num")) product.addProperty("gift_num", "0");
            product.add("payments", state.array("payments"));
            products.add(product);
        }
        JsonObject answer = new JsonObject();
        answer.add("products", products);
        answer.add("payments", state.array("payments"));
        answer.addProperty("balance", text(call.user, "balance"));
        return answer;
    }

    private JsonObject doRecharge(Call call) {
        JsonObject product = state.find("products", call.str("product_id"));
        if (product == null) throw new Failure(404, "no such product");
        JsonObject grant = new JsonObject();
        // The product's coins and its gift coins.
        grant.addProperty("coins", product.get("coins").getAsInt() + (product.has("gift_num") ? product.get("gift_num").getAsInt() : 0));
        return payOrder(state.order(call.userId(), "point", text(product, "id"), grant), call);
    }

    private JsonObject payOrder(JsonObject order, Call call) {
        if (state.find("payments", call.str("payment_id")) == null) throw new Failure(404, "no such payment");
        JsonObject pay = new JsonObject();
        pay.addProperty("order_id", text(order, "order_id"));
        pay.addProperty("order_sn", text(order, "order_sn"));
        pay.addProperty("order_type", text(order, "order_type"));
        pay.addProperty("type", "url");
        pay.addProperty("need_jump", true);
        pay.addProperty("url", "about:blank#order-" + text(order, "order_id"));
        return pay;
    }

    private JsonObject orderStatus(Call call) {
        JsonObject order = state.order(call.str("order_id"));
        if (order == null || !text(order, "user_id").equals(call.userId())) throw new Failure(404, "no such order");
        JsonObject data = new JsonObject();
        for (String key : new String[] {"order_id", "order_sn", "order_type", "pay_status", "pay_at"}) data.add(key, order.get(key));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "y");
        answer.add("data", data);
        return answer;
    }

    // ---- offline downloads: an "id" adds the movie to the user's downloads; the list carries each one's playlist url ----

    private List<JsonObject> downloads(Call call) {
        String id = call.str("id");
        if (!id.isEmpty()) {
            if (state.find("movies", id) == null) throw new Failure(404, "no such movie");
            state.add(call.userId(), "movies:download", id);
        }
        List<JsonObject> list = new ArrayList<>();
        for (String movieId : state.ids(call.userId(), "movies:download")) {
            JsonObject movie = state.find("movies", movieId);
            if (movie == null) continue;
            JsonObject item = view("movies", movie, call.user);
            for (JsonElement link : movie.has("links") ? movie.getAsJsonArray("links") : new JsonArray()) {
                item.addProperty("url", text(link.getAsJsonObject(), "m3u8_url"));
                break;
            }
            list.add(item);
        }
        return list;
    }

    /** "ids": the movie ids joined by commas. */
    private JsonObject deleteDownloads(Call call) {
        for (String id : call.str("ids").split(",")) {
            String trimmed = id.trim();
            if (state.has(call.userId(), "movies:download", trimmed)) state.toggle(call.userId(), "movies:download", trimmed);
        }
        return ok();
    }

    // ---- AI platform: entering hands the user's coins to the platform, leaving settles them back ----

    private JsonObject platformEnter(Call call) {
        String code = call.str("code").isEmpty() ? "default" : call.str("code");
        JsonObject wallets = state.seed.has("platformWallets") ? state.seed.getAsJsonObject("platformWallets") : new JsonObject();
        state.seed.add("platformWallets", wallets);
        String key = call.userId() + ":" + code;
        int held = wallets.has(key) ? wallets.get(key).getAsInt() : 0;
        int coins = state.balance(call.user);
        wallets.addProperty(key, held + coins);
        state.addBalance(call.user, -coins);
        JsonObject pending = new JsonObject();
        pending.addProperty("token", "settle-" + state.newId());
        pending.addProperty("expires_in_sec", 600);
        pending.addProperty("op_id", key);
        pending.addProperty("signature", Integer.toHexString(key.hashCode()));
        JsonObject enter = new JsonObject();
        enter.addProperty("auth_url", "/media/platform/" + code + ".html");
        enter.add("pending_settle", pending);
        return enter;
    }

    /** What the platform holds for this user and code goes back to the user; the answer is the balance after it. */
    private JsonObject platformExit(Call call) {
        String code = call.str("code").isEmpty() ? "default" : call.str("code");
        JsonObject wallets = state.seed.has("platformWallets") ? state.seed.getAsJsonObject("platformWallets") : new JsonObject();
        String key = call.userId() + ":" + code;
        if (wallets.has(key)) {
            state.addBalance(call.user, wallets.get(key).getAsInt());
            wallets.remove(key);
        }
        JsonObject exit = new JsonObject();
        exit.addProperty("balance", state.balance(call.user));
        return exit;
    }

    // ---- customer-service chat: the FAQ, and the user's messages with support, newest first ----

    private JsonObject chatMessages(Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : state.array("chatMessages")) {
            JsonObject message = element.getAsJsonObject();
            if (text(message, "owner").equals(call.userId())) mine.add(0, message);
        }
        JsonObject home = new JsonObject();
        if (call.integer("page", 1) <= 1) {
            home.add("faq", state.array("faq"));
            home.addProperty("sys_img", "/media/covers/blue.png");
        }
        home.add("message", page(mine, call));
        return home;
    }

    private JsonObject sendMessage(Call call) {
        String content = call.str("content").trim();
        if (content.isEmpty()) throw new Failure(1004, "empty message");
        JsonObject message = new JsonObject();
        message.addProperty("owner", call.userId());
        message.addProperty("user_id", call.userId());
        message.addProperty("content", content);
        message.addProperty("head_img", text(call.user, "img"));
        message.addProperty("type", call.str("type").isEmpty() ? "text" : call.str("type"));
        message.addProperty("is_me", true);
        if (!call.str("ext").isEmpty()) message.addProperty("ext", call.str("ext"));
        state.array("chatMessages").add(message);
        return ok();
    }

    private JsonObject customerUrl() {
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "/media/support/index.html");
        return answer;
    }

    // ---- private messages: what a user may send to another (the messages go through the messaging server) ----

    private int imSetting(String key) {
        JsonObject im = state.seed.getAsJsonObject("system").getAsJsonObject("im");
        return im == null || !im.has(key) ? 0 : im.get(key).getAsInt();
    }

    private JsonObject imPeer(Call call) {
        JsonObject peer = state.user(call.str("id"));
        if (peer == null || call.str("id").equals(call.userId())) throw new Failure(404, "no such user");
        return peer;
    }

    /**
     * The chat with user "id": greetings left while the peer hasn't answered (and the banner's tip telling them),
     * media once it has, and their quota.
     */
    private JsonObject imChatInfo(Call call) {
        String peer = text(imPeer(call), "user_id");
        boolean answered = !state.ids(peer, "im:sent:" + call.userId()).isEmpty();
        JsonObject info = new JsonObject();
        info.addProperty("to_user_id", Long.parseLong(peer));
        info.addProperty("remain", answered ? imSetting("greet_limit")
                : Math.max(0, imSetting("greet_limit") - state.ids(call.userId(), "im:sent:" + peer).size()));
        info.addProperty("media_status", answered ? "y" : "n");
        if (!answered) info.addProperty("tip", "Free greetings left: " + info.get("remain").getAsInt());
        info.addProperty("image_num", Math.max(0, imSetting("free_images") - state.ids(call.userId(), "im:image:" + peer).size()));
        info.addProperty("video_num", Math.max(0, imSetting("free_videos") - state.ids(call.userId(), "im:video:" + peer).size()));
        // 1 the user follows the peer, 2 the peer follows the user, 3 both (2: the chat offers to follow back)
        info.addProperty("follow_status", (state.has(call.userId(), "users:follow", peer) ? 1 : 0)
                + (state.has(peer, "users:follow", call.userId()) ? 2 : 0));
        return info;
    }

    /**
     * A message of msg_type to user "id" about to be sent: refused (2101) once the free greetings are used
     * while the peer hasn't answered, and a medium (2103) before the peer answers or past its quota; else counted.
     */
    private JsonObject imPrecheck(Call call) {
        JsonObject info = imChatInfo(call);
        String peer = call.str("id");
        String type = call.str("msg_type");
        if (call.str("content").trim().isEmpty()) throw new Failure(1004, "empty message");
        if (info.get("media_status").getAsString().equals("n") && info.get("remain").getAsInt() == 0) {
            throw new Failure(2101, "free greetings used");
        }
        if ((type.equals("image") || type.equals("video"))
                && (info.get("media_status").getAsString().equals("n") || info.get(type + "_num").getAsInt() == 0)) {
            throw new Failure(2103, "no " + type + " messages left");
        }
        String id = state.newId();
        state.add(call.userId(), "im:sent:" + peer, id);
        if (type.equals("image") || type.equals("video")) state.add(call.userId(), "im:" + type + ":" + peer, id);
        JsonObject answer = new JsonObject();
        answer.addProperty("allow", true);
        answer.addProperty("msg_type", type);
        answer.addProperty("cost", 0);
        answer.addProperty("balance", state.balance(call.user));
        return answer;
    }

    /** A social card of the seed's "imVip" bought with coins: its holder is an IM VIP from then on (user/info's is_im_vip). */
    private JsonObject buyImVip(Call call) {
        JsonObject card = state.find("imVip", call.str("id"));
        if (card == null) throw new Failure(404, "no such card");
        pay(call.user, card.get("price").getAsInt());
        call.user.addProperty("is_im_vip", true);
        return ok();
    }

    /** The messaging id of user "to_uid": its user id, as user/info hands out each user's. */
    private JsonObject addFriend(Call call) {
        JsonObject peer = state.user(call.str("to_uid"));
        if (peer == null) throw new Failure(404, "no such user");
        JsonObject answer = new JsonObject();
        answer.addProperty("im_user_id", text(peer, "user_id"));
        return answer;
    }

    // ---- system ----

    /** The AI area: its background and entries (the seed's "aiHome"), the AI videos ("type" ai) and their list's filter. */
    private JsonObject aiHome(Call call) {
        JsonElement seed = state.seed.get("aiHome");
        JsonObject home = seed == null ? new JsonObject() : seed.getAsJsonObject().deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject item : items("movies", call)) {
            if (text(item, "type").equals("ai")) list.add(item);
        }
        home.add("list", list);
        home.addProperty("filter", "{\"type\":\"ai\"}");
        return home;
    }

    /** The settings, with the device's session (its login) when the request names the device. */
    private JsonObject systemInfo(Call call) {
        JsonObject info = state.seed.getAsJsonObject("system").deepCopy();
        if (!call.deviceId.isEmpty()) info.add("token", state.login(call.deviceId));
        if (state.captchas.unlocked(call.deviceId)) info.addProperty("is_verify", false);
        return info;
    }
}
