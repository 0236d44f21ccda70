/*
 * Deposit account record built from a JSON object, mostly with lower-case keys plus a few
 * snake_case limit keys. Each value is stored as a raw string only when its key is present and not
 * JSON null; any other field stays null. Amounts and limits are not converted to numbers here, so
 * callers parse them. The public fields are the only ones readable from outside.
 */
package com.selrania.zhaozhaolicai.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositAccountBean implements Serializable {

    /**
     * 一卡通号
     */
    public String depositAccount;

    /**
     * 身份证号
     */
    private String certificateNo;

    /**
     * 银行卡号
     */
    public String bankAccount;

    /**
     * 银行卡名称
     */
    public String bankName;

    /**
     * 银行通道编号
     */
    private String channelNo;

    /**
     * 持卡人预留手机号
     */
    public String bankMobile;

    /**
     * 卡名称
     */
    private String depositAcctName;

    /**
     * 城市
     */
    private String city;

    /**
     * 签约状态
     */
    private String signStatus;

    /**
     * 银行编号
     */
    public String bankCode;

    /**
     * 资金账号
     */
    private String capitalAccount;

    /**
     * 开户行地址
     */
    private String openBankAddr;

    /**
     * 省份
     */
    private String province;

    /**
     * 证件类型
     */
    private String certificateType;

    /**
     * 转账金额
     */
    public String transferAmt;
    /**
     * Taken from day_bigamt_limit, kept as the raw string.
     */
    public String dayBigamtLimit;
    /**
     * 可转出金额
     */
    public String rwLeft;

    /**
     * Taken from scheduler_bigamt_limit; it is private and never read in this class.
     */
    private String schedulerBigAmtLimit;

    /**
     * Unlike the other beans, only JSONException is caught, so a null json lets a
     * NullPointerException escape the constructor.
     */
    public DepositAccountBean(JSONObject json) {
        try {
            // Keys are read in this fixed order. If a JSONException stops parsing, every field
            // after the failing key stays null.
            if (!json.isNull("depositaccount")) {
                depositAccount = json.getString("depositaccount");
            }

            if (!json.isNull("certificateno")) {
                certificateNo = json.getString("certificateno");
            }

            if (!json.isNull("bankaccount")) {
                bankAccount = json.getString("bankaccount");
            }

            if (!json.isNull("bankname")) {
                bankName = json.getString("bankname");
            }

            if (!json.isNull("channelno")) {
                channelNo = json.getString("channelno");
            }

            if (!json.isNull("depositacctname")) {
                depositAcctName = json.getString("depositacctname");
            }

            if (!json.isNull("city")) {
                city = json.getString("city");
            }

            if (!json.isNull("signstatus")) {
                signStatus = json.getString("signstatus");
            }

            if (!json.isNull("bankcode")) {
                bankCode = json.getString("bankcode");
            }

            if (!json.isNull("bankmobile")) {
                bankMobile = json.getString("bankmobile");
            }

            if (!json.isNull("capitalaccount")) {
                capitalAccount = json.getString("capitalaccount");
            }

            if (!json.isNull("openbankaddr")) {
                openBankAddr = json.getString("openbankaddr");
            }

            if (!json.isNull("province")) {
                province = json.getString("province");
            }

            if (!json.isNull("certificatetype")) {
                certificateType = json.getString("certificatetype");
            }

            // Kept as text exactly as sent, so formatting such as decimal places is preserved.
            if (!json.isNull("transferamt")) {
                transferAmt = json.getString("transferamt");
            }
            // The last three keys use snake_case, unlike the lower-case keys above.
            if (!json.isNull("day_bigamt_limit")) {
                dayBigamtLimit = json.getString("day_bigamt_limit");
            }
            if (!json.isNull("scheduler_bigamt_limit")) {
                schedulerBigAmtLimit = json.getString("scheduler_bigamt_limit");
            }
            if (!json.isNull("rw_left")) {
                rwLeft = json.getString("rw_left");
            }
        } catch (JSONException e) {
            // Fields parsed so far are kept.
        }
    }
}
