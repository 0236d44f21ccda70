/*
 * Holds one product record read from a JSONObject, setting each field only when its key is present
 * and not null. Fields left unset keep Java defaults: null for strings and zero for ints. The
 * label URL is built by prefixing the returned path with ApiConfig.getBaseUrl(). Any exception
 * stops the constructor silently, so fields read after the failing key stay unset.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ProductInfo {
  public String fundCode;
  public String fundName;
  public String fundStatusName;
  public String productSubTitle;
  public String productTitle;
  
  
  public String amountProp;
   public String annualRate; // 年化收益率
   public String deadline;  // 投资期限
  public String deadlineUnitName;  // 期限单位
  public String minTenderedSum; // 起购金额
  public String beginTransTime; // 申购开始时间
  
  private String cancelDate;
  private String categoryId; // 分类ID
  private String categoryName; // 分类名称
  private String cashTypeName;
  private String endTransTime; // 申购结束时间
  private String expireDate; // 到期时间
  private String fundTotalCustomers;
  private String interestDate;
  private String interestMultiple;
  public String labelUrl; // 基础地址加上接口返回的标签路径
  private String beginSeconds;
  private String saleModeName;
  private String sevenDaysIncome;

  
  public int fundStatus;
  
  public int giveFundToVol;
  public String isAlwaysShowFirstPagePush;
  public int hasInvestAmount;
  
  
  
  public int rowCount;

  /**
   * Leaves every field at its Java default.
   */
  public ProductInfo() {}

  public ProductInfo(JSONObject json)
  {
    try
    {
      // isNull is true both for a missing key and for a JSON null, so each check skips absent
      // values instead of letting getString throw.
      if (!json.isNull("cat_id")) {
        categoryId = json.getString("cat_id");
      }
      if (!json.isNull("cat_name")) {
        categoryName = json.getString("cat_name");
      }
      if (!json.isNull("ROWSCOUNT")) {
        // getInt accepts numeric strings such as "12". A non-numeric value throws, the catch
        // swallows it, and every later field stays unset.
        rowCount = json.getInt("ROWSCOUNT");
      }
      if (!json.isNull("begintranstime")) {
    	  beginTransTime = json.getString("begintranstime");
      }
      if (!json.isNull("endtranstime")) {
        endTransTime = json.getString("endtranstime");
      }
      if (!json.isNull("fundname")) {
    	  fundName = json.getString("fundname");
      }
      if (!json.isNull("fundcode")) {
    	  fundCode = json.getString("fundcode");
      }
      if (!json.isNull("fundstatusname")) {
    	  fundStatusName = json.getString("fundstatusname");
      }
      if (!json.isNull("deadlineunitname")) {
    	  deadlineUnitName = json.getString("deadlineunitname");
      }
      if (!json.isNull("expiredate")) {
        expireDate = json.getString("expiredate");
      }
      if (!json.isNull("interestdate")) {
        interestDate = json.getString("interestdate");
      }
      if (!json.isNull("salemodename")) {
        saleModeName = json.getString("salemodename");
      }
      if (!json.isNull("fundtolcust")) {
        fundTotalCustomers = json.getString("fundtolcust");
      }
      if (!json.isNull("fundstatus")) {
    	  fundStatus = json.getInt("fundstatus");
      }
      if (!json.isNull("canceldate")) {
        cancelDate = json.getString("canceldate");
      }
      if (!json.isNull("annualrate")) {
    	  annualRate = json.getString("annualrate");
      }
      if (!json.isNull("deadline")) {
    	  deadline = json.getString("deadline");
      }
      if (!json.isNull("beginseconds")) {
        beginSeconds = json.getString("beginseconds");
      }
      if (!json.isNull("cashtypename")) {
        cashTypeName = json.getString("cashtypename");
      }
      // The JSON key mintendtenderedsum is spelled differently from the field name, so renaming
      // one does not change the other.
      if (!json.isNull("mintendtenderedsum")) {
    	  minTenderedSum = json.getString("mintendtenderedsum");
      }
      if (!json.isNull("interestmultiple")) {
        interestMultiple = json.getString("interestmultiple");
      }
      if (!json.isNull("amountprop")) {
    	  amountProp = json.getString("amountprop");
      }
      if (!json.isNull("hasinvestamount")) {
    	  hasInvestAmount = json.getInt("hasinvestamount");
      }
      // The key here is gavefundtovol, which differs from the field name giveFundToVol.
      if (!json.isNull("gavefundtovol")) {
    	  giveFundToVol = json.getInt("gavefundtovol");
      }
      if (!json.isNull("sevendaysincome")) {
        sevenDaysIncome = json.getString("sevendaysincome");
      }
      // The JSON key is isAlwaysShowFirpagPush, which differs from the field name.
      if (!json.isNull("isAlwaysShowFirpagPush")) {
    	  isAlwaysShowFirstPagePush = json.getString("isAlwaysShowFirpagPush");
      }
      if (!json.isNull("productTitle")) {
    	  productTitle = json.getString("productTitle");
      }
      if (!json.isNull("productSubTitle")) {
    	  productSubTitle = json.getString("productSubTitle");
      }
      // A missing or null labelUrl returns early. Keep this block last, because any key read after
      // it would be skipped whenever these returns fire.
      if (json.isNull("labelUrl")) {
        return;
      }
      String str = json.getString("labelUrl");
      // An empty path also returns early, so labelUrl stays null instead of becoming the bare base
      // URL.
      if (TextUtils.isEmpty(str)) {
        return;
      }
      // The two strings are joined directly with no separator added, so any slash between them
      // must already be in one of them.
      labelUrl = (ApiConfig.getBaseUrl() + str);
      return;
    }
    catch (Exception e) {}
  }
}
