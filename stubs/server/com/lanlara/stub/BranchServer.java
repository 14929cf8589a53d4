// Stand-in for Branch's link server, plugged in as the Branch SDK's remote interface.
package com.lanlara.stub;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicLong;

import io.branch.referral.network.BranchRemoteInterface;

/**
 * Stand-in for Branch's link server (https://api.branch.io/), which is not reachable from here.
 * The Branch SDK has no base-URL setting, so this plugs in as its remote interface:
 * {@code Branch.getInstance().setBranchRemoteInterface(new BranchServer())}. It answers in memory:
 * session starts (POST v1/install and v1/open) with session, identity and device ids, and short
 * links (POST v1/url) made from the link data sent, the same data always giving the same link.
 * Other calls (v1/close, GETs) get an empty JSON object.
 */
public class BranchServer extends BranchRemoteInterface {

    public static final String LINK_BASE = "https://lanlara.test-app.link/";

    private final AtomicLong nextId = new AtomicLong(1000);
    private final String identityId = String.valueOf(nextId.incrementAndGet());
    private final String deviceFingerprintId = String.valueOf(nextId.incrementAndGet());

    @Override public BranchResponse doRestfulGet(String url) {
        return new BranchResponse("{}", 200);
    }

    @Override public BranchResponse doRestfulPost(String url, JSONObject payload) {
        try {
            String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
            if (path.endsWith("v1/install") || path.endsWith("v1/open")) {
                return new BranchResponse(startSession(path.endsWith("v1/install")).toString(), 200);
            }
            if (path.endsWith("v1/url")) {
                return new BranchResponse(new JSONObject().put("url", makeLink(payload)).toString(), 200);
            }
            return new BranchResponse("{}", 200);
        } catch (JSONException e) {
            return new BranchResponse("{\"error\":{\"message\":" + JSONObject.quote(e.getMessage()) + "}}", 400);
        }
    }

    /**
     * A new session for this device; the app was not opened from a link.
     */
    private JSONObject startSession(boolean firstSession) throws JSONException {
        JSONObject data = new JSONObject()
                .put("+clicked_branch_link", false)
                .put("+is_first_session", firstSession);
        return new JSONObject()
                .put("session_id", String.valueOf(nextId.incrementAndGet()))
                .put("identity_id", identityId)
                .put("device_fingerprint_id", deviceFingerprintId)
                .put("link", LINK_BASE + "a/" + identityId)
                .put("data", data.toString());
    }

    /**
     * The link is the base plus a short hash of the link data (the payload's "data" with its tags,
     * alias, type, duration, channel, feature, stage and campaign), so the same content always
     * gets the same link.
     */
    private String makeLink(JSONObject payload) throws JSONException {
        JSONObject linkData = new JSONObject();
        linkData.put("data", payload.opt("data"));
        for (String key : new String[]{"tags", "alias", "type", "duration", "channel", "feature",
                "stage", "campaign"}) {
            linkData.putOpt(key, payload.opt(key));
        }
        return LINK_BASE + shortHash(linkData.toString());
    }

    private static String shortHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hash = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                hash.append(String.format("%02x", digest[i]));
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
