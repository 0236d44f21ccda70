/*
 * Bank card record built from a JSON object with lower-case keys. Each field is copied as a string
 * only when its key exists and is not JSON null; missing keys leave the field null. Only the
 * account numbers, bank code, bank name and customer name are public. The mobile, main-card and
 * logo fields are private with no getter in this class.
 */
package com.selrania.zhaozhaolicai.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class BankcardInfoBean implements Serializable {

	/**
	 * 一卡通号
	 */
	public String depositAccount;

	/**
	 * 银行卡号
	 */
	public String bankAccount;

	/**
	 * 银行编号
	 */
	public String bankCode;

	/**
	 * 银行名称
	 */
	public String bankName;

	/**
	 * 银行预留手机号
	 */
	private String bankMobile;

	/**
	 * 是否主卡
	 */
	private String isMain;

	/**
	 * APP 用账户管理中大尺寸的银行标识
	 */
	private String appBankLogoMax;

	/**
	 * 银行卡 logo
	 */
	private String bankLogo;

	/**
	 * 小尺寸银行卡logo
	 */
	private String appBankLogoMin;

	/**
	 * 大尺寸水印银行卡 logo
	 */
	private String appWatermarkLogoMax;

	/**
	 * 客户名称
	 */
	public String custName;

	/**
	 * 水印银行卡logo
	 */
	private String appWatermarkLogo;

	/**
	 * Catches every Exception, so a null json throws NullPointerException inside the try and
	 * yields an empty bean. getString turns numeric JSON values into text.
	 */
	public BankcardInfoBean(JSONObject json) {
		try {

			if (!json.isNull("depositaccount")) {
				depositAccount = json.getString("depositaccount");
			}

			if (!json.isNull("bankaccount")) {
				bankAccount = json.getString("bankaccount");
			}

			if (!json.isNull("bankcode")) {
				bankCode = json.getString("bankcode");
			}

			if (!json.isNull("bankname")) {
				bankName = json.getString("bankname");
			}

			if (!json.isNull("bankmobile")) {
				bankMobile = json.getString("bankmobile");
			}

			if (!json.isNull("ismain")) {
				isMain = json.getString("ismain");
			}

			if (!json.isNull("appbanklogomax")) {
				appBankLogoMax = json.getString("appbanklogomax");
			}

			if (!json.isNull("banklogo")) {
				bankLogo = json.getString("banklogo");
			}

			if (!json.isNull("appbanklogomin")) {
				appBankLogoMin = json.getString("appbanklogomin");
			}

			if (!json.isNull("appwatermarklogomax")) {
				appWatermarkLogoMax = json.getString("appwatermarklogomax");
			}

			if (!json.isNull("custname")) {
				custName = json.getString("custname");
			}

			if (!json.isNull("appwatermarklogo")) {
				appWatermarkLogo = json.getString("appwatermarklogo");
			}

		} catch (Exception e) {
			// Fields parsed so far are kept.
		}

	}

}
