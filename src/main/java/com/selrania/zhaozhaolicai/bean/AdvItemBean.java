/*
 * Advert entry parsed from a JSON object. The splash screen uses title, link and imgUrl; the other
 * fields appear only in toString. A key is copied only when it is present and not JSON null, so
 * absent keys leave fields null. Any exception stops parsing, and fields set before it are kept.
 */
package com.selrania.zhaozhaolicai.bean;

import java.io.Serializable;

import app.ui.AppConfig;

import org.json.JSONObject;

public class AdvItemBean  implements Serializable {

    /**
     * 广告详情 html
     */
    private String content;
    /**
     * 广告标题
     */
    public String title;
    /**
     * 广告 id
     */
    private String adId;
    /**
     * 广告位置
     */
    private String rowNum;
    /**
     * 总广告条数
     */
    private String rowsCount;
    /**
     * 广告链接地址
     */
    public String link;
    /**
     * 广告图片
     */
    public String imgUrl;



    public AdvItemBean(JSONObject json) {

        try {

            if (!json.isNull("content")) {

                content = json.getString("content");

            }

            if (!json.isNull("title")) {

                title = json.getString("title");

            }

            if (!json.isNull("ad_id")) {

                adId = json.getString("ad_id");

            }

            if (!json.isNull("ROWNUM_")) {

                rowNum = json.getString("ROWNUM_");

            }

            if (!json.isNull("ROWSCOUNT")) {

                rowsCount = json.getString("ROWSCOUNT");

            }

            if (!json.isNull("link")) {

                link = json.getString("link");

            }

            if (!json.isNull("imgurl")) {

                String ss = json.getString("imgurl");

                // The raw imgurl is appended straight to AppConfig.getBaseUrl() with no separator
                // added, so imgUrl is the base string followed by the value exactly as sent.
                imgUrl = AppConfig.getBaseUrl() + ss;

            }



        } catch (Exception e) {

            // Fields parsed so far are kept.

        }

    }
    @Override
    public String toString() {
        // Labels use the JSON key names, not the field names.
        return "AdvItemBean [content=" + content + ", title=" + title
                + ", ad_id=" + adId + ", ROWNUM_=" + rowNum
                + ", ROWSCOUNT=" + rowsCount + ", link="
                + link + ", imgurl=" + imgUrl + "]";
    }
}
