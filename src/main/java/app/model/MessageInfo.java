package app.model;

import app.util.AddressFormatter;

import logging.LogUtil;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Two-format text holder: the two-argument constructor makes a letter, and the no-argument one
 * makes a ROM info record whose name and content start null. toJson parses content as JSON; it
 * returns null when content is null or empty, and it also returns null, after logging the error,
 * when parsing fails.
 */
public final class MessageInfo {

    // 0: letter (envelope and body), otherwise ROM info (name and version)
    public final int type;

    /**
     * Envelope for a letter, ROM name otherwise.
     */
    public String name;

    /**
     * Letter body or ROM version; toJson also reads it as JSON text.
     */
    public String content;

    public MessageInfo() {
        this.type = 1;
    }

    public MessageInfo(String name, String content) {
        this.type = 0;
        this.name = name;
        this.content = content;
    }

    public JSONObject toJson() {
        String content = this.content;
        // Null and the empty string both skip parsing and yield null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return new JSONObject(content);
        } catch (Exception e) {
            LogUtil.d(e);
            return null;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                // Each branch builds a prefix with the name and passes it, the content and a
                // closing bracket to AddressFormatter.appendAndBuild.
                StringBuilder letter = new StringBuilder("<Letter envelop=");
                letter.append(this.name);
                letter.append(" body=");
                return AddressFormatter.appendAndBuild(letter, this.content, ">");
            default:
                StringBuilder romInfo = new StringBuilder("RomInfo{name=");
                romInfo.append(this.name);
                romInfo.append(", version=");
                return AddressFormatter.appendAndBuild(romInfo, this.content, "}");
        }
    }
}
