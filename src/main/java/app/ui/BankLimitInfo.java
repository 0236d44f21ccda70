/*
 * Builds a bank's transfer limits and display details from one JSON object by copying each key
 * that is present and not JSON null into a matching String field. Values stay as text and are
 * never parsed as numbers, so callers must convert limits themselves. Keys are read one after
 * another inside a single try block. If any read throws, the exception is swallowed and that field
 * and every later one stay null.
 */
package app.ui;

import org.json.JSONObject;

public final class BankLimitInfo {
    private String maxOneDayOut;
    private String minOneTimeOut;
    /**
     * Public, unlike most limits here, so other classes read it directly; it stays null when the
     * key is absent.
     */
    public String maxOneDayIn;
    private String bankCode;
    private String bankName;
    /**
     * Public and filled from "channelno"; null when that key is missing or JSON null.
     */
    public String channelNo;
    private String maxOneDayTimesOut;
    private String appBankLogoMax;
    private String bankLogo;
    private String appBankLogoMin;
    private String appWatermarkLogoMax;
    private String minOneMonthOut;
    private String maxOneMonthOut;
    private String minOneDayIn;
    private String fromWay;
    private String classification;
    private String minOneMonthIn;
    private String maxOneTimeOut;
    private String minOneTimeIn;
    private String appWatermarkLogo;
    private String maxOneMonthIn;
    /**
     * Public and read last in the constructor, so it is also the first field lost if an earlier
     * read throws.
     */
    public String maxOneTimeIn;

    /**
     * Package-private empty constructor; every field stays null.
     */
    BankLimitInfo() {}

    /**
     * A null argument makes the first isNull call throw NullPointerException, which the catch
     * below absorbs, leaving an object with all fields null.
     */
    public BankLimitInfo(JSONObject limit) {
        try {
            // isNull is true for both a missing key and a JSON null, so neither case reaches
            // getString or overwrites the default null.
            if (!limit.isNull("maxonedayout")) {
                maxOneDayOut = limit.getString("maxonedayout");
            }

            if (!limit.isNull("minonetimeout")) {
                minOneTimeOut = limit.getString("minonetimeout");
            }

            if (!limit.isNull("maxonedayin")) {
                maxOneDayIn = limit.getString("maxonedayin");
            }

            if (!limit.isNull("bankcode")) {
                bankCode = limit.getString("bankcode");
            }

            if (!limit.isNull("bankname")) {
                bankName = limit.getString("bankname");
            }

            if (!limit.isNull("channelno")) {
                channelNo = limit.getString("channelno");
            }

            if (!limit.isNull("maxonedaytimesout")) {
                maxOneDayTimesOut = limit.getString("maxonedaytimesout");
            }

            if (!limit.isNull("appbanklogomax")) {
                appBankLogoMax = limit.getString("appbanklogomax");
            }

            if (!limit.isNull("banklogo")) {
                bankLogo = limit.getString("banklogo");
            }

            if (!limit.isNull("appbanklogomin")) {
                appBankLogoMin = limit.getString("appbanklogomin");
            }

            if (!limit.isNull("appwatermarklogomax")) {
                appWatermarkLogoMax = limit.getString("appwatermarklogomax");
            }

            if (!limit.isNull("minonemonthout")) {
                minOneMonthOut = limit.getString("minonemonthout");
            }

            if (!limit.isNull("maxonemonthout")) {
                maxOneMonthOut = limit.getString("maxonemonthout");
            }

            if (!limit.isNull("minonedayin")) {
                minOneDayIn = limit.getString("minonedayin");
            }

            if (!limit.isNull("fromway")) {
                fromWay = limit.getString("fromway");
            }

            if (!limit.isNull("classification")) {
                classification = limit.getString("classification");
            }

            if (!limit.isNull("minonemonthin")) {
                minOneMonthIn = limit.getString("minonemonthin");
            }

            if (!limit.isNull("maxonetimeout")) {
                maxOneTimeOut = limit.getString("maxonetimeout");
            }

            if (!limit.isNull("minonetimein")) {
                minOneTimeIn = limit.getString("minonetimein");
            }

            if (!limit.isNull("appwatermarklogo")) {
                appWatermarkLogo = limit.getString("appwatermarklogo");
            }

            if (!limit.isNull("maxonemonthin")) {
                maxOneMonthIn = limit.getString("maxonemonthin");
            }

            if (!limit.isNull("maxonetimein")) {
                maxOneTimeIn = limit.getString("maxonetimein");
            }
        } catch (Exception e) {
        }

    }
}
