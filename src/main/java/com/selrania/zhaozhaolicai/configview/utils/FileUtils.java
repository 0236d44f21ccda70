/*
 * Holds one fund record read from a JSONObject. The JSON constructor copies each key that is
 * present and not JSON null into a field, mostly as strings, with ROWSCOUNT read as an int. The
 * no-argument constructor leaves every field null and rowsCount at 0. Two nested unchecked
 * exceptions with no fields are declared alongside.
 */
package com.selrania.zhaozhaolicai.configview.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileUtils
{
    public String fundCode;
    public String fundName;

    public String investAmount;
    private String annualRate;
    public String expireDate;
    private String receivedIncome;
    private String interest;
    public String lastDateInterest;
    public int rowsCount;
    private String remainingPeriod;

    public FileUtils()
    {
    }

    public FileUtils(JSONObject json)
    {
        // Keys are read in this order, and a JSONException silently ends parsing, so fields set
        // before the failure keep their values; for example, a ROWSCOUNT that cannot be read as an
        // int leaves interest, receivedIncome, annualRate, expireDate and fundName null.
        try
        {
            if (!json.isNull("lastDateInterest"))
                lastDateInterest = json.getString("lastDateInterest");
            if (!json.isNull("fundcode"))
                fundCode = json.getString("fundcode");
            if (!json.isNull("remainingperiod"))
                remainingPeriod = json.getString("remainingperiod");
            if (!json.isNull("investamount"))
                investAmount = json.getString("investamount");
            if (!json.isNull("ROWSCOUNT"))
                rowsCount = json.getInt("ROWSCOUNT");
            if (!json.isNull("interest"))
                interest = json.getString("interest");
            if (!json.isNull("receivedincome"))
                receivedIncome = json.getString("receivedincome");
            if (!json.isNull("annualrate"))
                annualRate = json.getString("annualrate");
            if (!json.isNull("expiredate"))
                expireDate = json.getString("expiredate");
            if (!json.isNull("fundname"))
                fundName = json.getString("fundname");
        }
        catch (JSONException ignored)
        {
        }
    }

    public static class CreateFileFailedException extends RuntimeException
    {
    }

    public static class DeleteFileFailedException extends RuntimeException
    {
    }
}
