package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;

public final class BankLimitInfo {
    private String maxOneDayOut;
    private String minOneTimeOut;
    public String maxOneDayIn;
    private String bankCode;
    private String bankName;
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
    public String maxOneTimeIn;

    BankLimitInfo() {}

    public static int computeScrollOffset(RecyclerView.u2bb state, u1484 orientation, View startChild, View endChild, RecyclerView.aux layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if(layoutManager.ˊॱ() != 0 && (state.ʽ?state.ˋ - state.ˊ:state.ˎ) != 0 && startChild != null && endChild != null) {
            int minPosition = Math.min(RecyclerView.aux.ॱ(startChild), RecyclerView.aux.ॱ(endChild));
            int maxPosition = Math.max(RecyclerView.aux.ॱ(startChild), RecyclerView.aux.ॱ(endChild));
            int itemsBefore;
            if(reverseLayout) {
                itemsBefore = Math.max(0, (state.ʽ?state.ˋ - state.ˊ:state.ˎ) - maxPosition - 1);
            } else {
                itemsBefore = Math.max(0, minPosition);
            }

            if(!smoothScrollbarEnabled) {
                return itemsBefore;
            } else {
                float laidOutArea = (float)Math.abs(orientation.ˏ(endChild) - orientation.ॱ(startChild));
                float itemRange = (float)(Math.abs(RecyclerView.aux.ॱ(startChild) - RecyclerView.aux.ॱ(endChild)) + 1);
                return Math.round((float)itemsBefore * (laidOutArea / itemRange) + (float)(orientation.ˎ() - orientation.ॱ(startChild)));
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollExtent(RecyclerView.u2bb state, u1484 orientation, View startChild, View endChild, RecyclerView.aux layoutManager, boolean smoothScrollbarEnabled) {
        if(layoutManager.ˊॱ() != 0 && (state.ʽ?state.ˋ - state.ˊ:state.ˎ) != 0 && startChild != null && endChild != null) {
            if(!smoothScrollbarEnabled) {
                return Math.abs(RecyclerView.aux.ॱ(startChild) - RecyclerView.aux.ॱ(endChild)) + 1;
            } else {
                int extend = orientation.ˏ(endChild) - orientation.ॱ(startChild);
                return Math.min(orientation.ॱ(), extend);
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollRange(RecyclerView.u2bb state, u1484 orientation, View startChild, View endChild, RecyclerView.aux layoutManager, boolean smoothScrollbarEnabled) {
        if(layoutManager.ˊॱ() != 0 && (state.ʽ?state.ˋ - state.ˊ:state.ˎ) != 0 && startChild != null && endChild != null) {
            if(!smoothScrollbarEnabled) {
                return state.ʽ?state.ˋ - state.ˊ:state.ˎ;
            } else {
                int laidOutArea = orientation.ˏ(endChild) - orientation.ॱ(startChild);
                byte extra = 1;
                int positionDistance = Math.abs(RecyclerView.aux.ॱ(startChild) - RecyclerView.aux.ॱ(endChild));
                int laidOutRange = (extra + positionDistance);
                float areaPerItem = (float)laidOutArea / (float)laidOutRange;
                int itemCount = state.ʽ?state.ˋ - state.ˊ:state.ˎ;
                return (int)((float)itemCount * areaPerItem);
            }
        } else {
            return 0;
        }
    }

    public BankLimitInfo(JSONObject limit) {
        try {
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
